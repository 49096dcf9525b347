/*
 * Renders the task history of one CMP record as a vertical list. Each row shows the task user's
 * name, status name and time. The first row gets a different background from the rest, and an
 * extra comment area appears only for tasks that have a comment. The list is kept by reference and
 * this class has no update methods, so changes come only from the caller mutating that list and
 * refreshing the adapter.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltelio.bean.CmpDetailsBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class CmpInfoAdapter extends RecyclerView.Adapter<CmpInfoAdapter.MyTextViewHolder> {

    private Context mContext;
    private List<CmpDetailsBean.ReValueBean.TaskListBean> list;

    public CmpInfoAdapter(Context mContext, List<CmpDetailsBean.ReValueBean.TaskListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public MyTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the item_prepay_bootom_text layout, so every id looked up in MyTextViewHolder
        // must exist in that layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_prepay_bootom_text, parent, false);
        MyTextViewHolder viewHolder = new MyTextViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyTextViewHolder holder, int position) {

        holder.tv_bootom_name1.setText(list.get(position).taskUserName);
        holder.tv_bootom_desc1.setText(list.get(position).taskStatusName);
        holder.tv_bootom_time1.setText(list.get(position).taskTime);

        // Row 0 gets bg_left_one and every later row gets bg_left_three. The else branch is needed
        // because a holder first bound at position 0 can be recycled to a later position.
        if (position == 0) {
            holder.tv_bootom_name1.setBackground(mContext.getResources().getDrawable(R.drawable.bg_left_one));
        } else {
            holder.tv_bootom_name1.setBackground(mContext.getResources().getDrawable(R.drawable.bg_left_three));
        }

        // TextUtils.isEmpty treats null and an empty string alike, so a task without a comment
        // hides rl_bootom. The text is set only when the area is shown, so a hidden area may still
        // hold an earlier row's text.
        if (!TextUtils.isEmpty(list.get(position).taskComment)) {
            holder.tv_bootom2_infos.setText(list.get(position).taskComment);
            holder.rl_bootom.setVisibility(View.VISIBLE);
        } else {
            holder.rl_bootom.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyTextViewHolder extends RecyclerView.ViewHolder {
        TextView tv_bootom_name1, tv_bootom_desc1, tv_bootom_time1, tv_bootom2_infos;
        RelativeLayout rl_bootom;

        public MyTextViewHolder(View itemView) {
            super(itemView);
            tv_bootom_name1 = (TextView) itemView.findViewById(R.id.tv_bootom_name1);
            tv_bootom_desc1 = (TextView) itemView.findViewById(R.id.tv_bootom_desc1);
            tv_bootom_time1 = (TextView) itemView.findViewById(R.id.tv_bootom_time1);
            tv_bootom2_infos = (TextView) itemView.findViewById(R.id.tv_bootom2_infos);
            rl_bootom = (RelativeLayout) itemView.findViewById(R.id.rl_bootom);
        }
    }
}
