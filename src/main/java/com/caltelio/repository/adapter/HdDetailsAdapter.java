/*
 * Builds RecyclerView rows from item_hd_details and keeps each row's title and time text views in
 * a holder, so they are looked up once per inflated view rather than on every bind.
 */
package com.caltelio.repository.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;

public class HdDetailsAdapter extends
        RecyclerView.Adapter<HdDetailsAdapter.MyQuizViewHolder> {

    private Context mContext;

    public HdDetailsAdapter(Context context) {
        mContext = context;
    }

    @Override
    public MyQuizViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against the parent with attachToRoot false applies the layout's parameters
        // while leaving the attaching to RecyclerView, which adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_hd_details, parent, false);
        MyQuizViewHolder viewHolder = new MyQuizViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyQuizViewHolder holder, int position) {


    }

    @Override
    public int getItemCount() {
        return 6;
    }

    static class MyQuizViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_time;

        public MyQuizViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);


        }
    }

}
