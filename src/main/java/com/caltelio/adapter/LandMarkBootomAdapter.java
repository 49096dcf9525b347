/*
 * Displays a list of examine-info records in a RecyclerView, one item_bootom_land row per record.
 * onCreateViewHolder inflates a row and MyBootomViewHolder looks up its four text views once, so
 * onBindViewHolder only copies the approver name, update time, approval state and remark of the
 * record at that position into them.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltelio.bean.LandMarkDetailsBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class LandMarkBootomAdapter extends RecyclerView.Adapter<LandMarkBootomAdapter.MyBootomViewHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied, so later changes the caller makes to this list appear after
     * the next notify call. It must not be null, because getItemCount calls size() on it without a
     * check.
     */
    private List<LandMarkDetailsBean.ReValueBean.ExamineInfoListBean> list;

    public LandMarkBootomAdapter(Context mContext, List<LandMarkDetailsBean.ReValueBean.ExamineInfoListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public MyBootomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bootom_land, parent, false);
        MyBootomViewHolder viewHolder = new MyBootomViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyBootomViewHolder holder, int position) {
        holder.tv_people.setText(list.get(position).approvalName);
        holder.tv_time.setText(list.get(position).updateTime);
        holder.tv_state.setText(list.get(position).approvalState);
        holder.tv_desc.setText(list.get(position).approvalRemake);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class MyBootomViewHolder extends RecyclerView.ViewHolder {
        TextView tv_people, tv_time, tv_state, tv_desc;

        public MyBootomViewHolder(View itemView) {
            super(itemView);
            tv_people = (TextView) itemView.findViewById(R.id.tv_people);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
        }
    }
}
