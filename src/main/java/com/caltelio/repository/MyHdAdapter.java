/*
 * Supplies a RecyclerView with a constant four rows inflated from item_my_hd. Tapping a row's
 * ll_item container opens MyHd_Details_Activity. The view holder looks up its text views once, but
 * onBindViewHolder never writes to them, so each row shows what the layout itself holds.
 */
package com.caltelio.repository;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;

public class MyHdAdapter extends RecyclerView.Adapter<MyHdAdapter.MyQuizViewHolder>{
    private Context mContext;
    public MyHdAdapter(Context mContext) {
        this.mContext=mContext;
    }

    @Override
    public MyQuizViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params and leaves attaching it to the RecyclerView, which requires that.
        View view=LayoutInflater.from(mContext).inflate(R.layout.item_my_hd,parent,false);
        MyQuizViewHolder viewHolder=new MyQuizViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyQuizViewHolder holder, int position) {
        // Each bind sets a new listener, replacing the one left from the row's previous position.
        // position is unused, so every row opens the same screen with no extras.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext,MyHd_Details_Activity.class);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count does not depend on any data: four rows are created whatever this adapter is
        // given.
        return 4;
    }

    /**
     * Holds the looked-up child views so binding does not repeat findViewById. ll_item is the one
     * actually used, as the click target.
     */
    static class MyQuizViewHolder extends RecyclerView.ViewHolder{
        TextView tv_title;
        TextView tv_desc;
        TextView tv_dz;
        TextView tv_pl;
        TextView tv_sc;
        LinearLayout ll_item;
        public MyQuizViewHolder(View itemView) {
            super(itemView);
            tv_title=(TextView)itemView.findViewById(R.id.tv_title);
            tv_desc=(TextView)itemView.findViewById(R.id.tv_desc);
            tv_dz=(TextView)itemView.findViewById(R.id.tv_dz);
            tv_pl=(TextView)itemView.findViewById(R.id.tv_pl);
            tv_sc=(TextView)itemView.findViewById(R.id.tv_sc);
            ll_item=(LinearLayout)itemView.findViewById(R.id.ll_item);
        }
    }
}
