/*
 * Supplies a RecyclerView with four rows inflated from item_my_quiz, each wired to open
 * MyQuizDetailsActivity2 when its ll_item container is tapped. Nothing is written into a row's
 * text views, so the rows show whatever item_my_quiz itself defines. It has the same structure as
 * MyHdAdapter apart from the row layout and the target screen.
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

/**
 * 我的问题
 */

public class MyQuizAdapter extends RecyclerView.Adapter<MyQuizAdapter.MyQuizViewHolder>{
    /**
     * Used both to inflate rows and to start the detail screen, so it is the Context the owning
     * screen passes in, here MyQuizActivity.
     */
    private Context mContext;
    public MyQuizAdapter(Context mContext) {
        this.mContext=mContext;
    }

    @Override
    public MyQuizViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself. parent is still
        // passed so the row's layout params resolve against the list.
        View view=LayoutInflater.from(mContext).inflate(R.layout.item_my_quiz,parent,false);
        MyQuizViewHolder viewHolder=new MyQuizViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyQuizViewHolder holder, int position) {
        // Each bind replaces the container's listener. The row position plays no part in what is
        // opened.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every position opens the same MyQuizDetailsActivity2 without extras. If mContext
                // is not an Activity, the start needs FLAG_ACTIVITY_NEW_TASK.
                Intent intent=new Intent(mContext,MyQuizDetailsActivity2.class);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A fixed count: four rows are created whatever happens elsewhere.
        return 4;
    }

    /**
     * Looks up each child view once per inflated row, so rebinding a recycled row does not search
     * the tree again.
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
