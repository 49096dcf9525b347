/*
 * Lists product offers from ZTG_Bean in item_fragment_two rows, each showing the offer name, its
 * start and end dates and its status name. Binding copies those four fields straight into text
 * views with no formatting, and rows have no click handling.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltelio.bean.ZTG_Bean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class FragmentTwoAdapter extends RecyclerView.Adapter<FragmentTwoAdapter.MyFragmentTwoViewHolder> {
    private Context mContext;
    /**
     * Shares the caller's list; getItemCount returns its size, so an empty list gives no rows.
     */
    private List<ZTG_Bean.ReValueBean.ProdOfferInfoListBean> list;

    public FragmentTwoAdapter(Context mContext, List<ZTG_Bean.ReValueBean.ProdOfferInfoListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public MyFragmentTwoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_two, parent, false);
        MyFragmentTwoViewHolder viewHolder = new MyFragmentTwoViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyFragmentTwoViewHolder holder, int position) {

        // Dates are shown exactly as startDt and endDt hold them; nothing here parses or reorders
        // them.
        holder.tv_title.setText(list.get(position).prodOfferName);
        holder.tv_one_time.setText(list.get(position).startDt);
        holder.tv_two_time.setText(list.get(position).endDt);
        holder.tv_state.setText(list.get(position).statusName);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyFragmentTwoViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView_infos;
        TextView tv_title;
        TextView tv_one_time;
        TextView tv_two_time;
        TextView tv_state;

        /**
         * Looks up the four text views once per holder, so binding only has to set text.
         */
        public MyFragmentTwoViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_one_time = (TextView) itemView.findViewById(R.id.tv_one_time);
            tv_two_time = (TextView) itemView.findViewById(R.id.tv_two_time);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
        }
    }

}
