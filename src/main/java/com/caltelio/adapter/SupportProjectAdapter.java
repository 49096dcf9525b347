/*
 * Lists support entries, showing each entry's time, expert and title with a check icon drawn from
 * its isFlag. A tap on the icon does not change the flag here. It only reports the position to
 * OnLeftClickListener, which must update the flag and refresh the adapter for the icon to change.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltelio.bean.Support_list_Bean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class SupportProjectAdapter extends RecyclerView.Adapter<SupportProjectAdapter.MySupportProjectViewHolder> {
    private List<Support_list_Bean.ReValueBean.SupportListBean> list;
    private Context mContext;
    private OnLeftClickListener mOnLeftClickListener;

    /**
     * The listener is called without a null check, so it must be non-null whenever an icon can be
     * tapped.
     */
    public SupportProjectAdapter(Context mContext, List<Support_list_Bean.ReValueBean.SupportListBean> list, OnLeftClickListener mOnLeftClickListener) {
        this.mContext = mContext;
        this.list = list;
        this.mOnLeftClickListener = mOnLeftClickListener;
    }

    @Override
    public MySupportProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_support_project, parent, false);
        MySupportProjectViewHolder viewHolder = new MySupportProjectViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MySupportProjectViewHolder holder, final int position) {
        holder.tv_time.setText(list.get(position).createTime);
        holder.tv_desc.setText(list.get(position).supportExpert);
        holder.tv_title.setText(list.get(position).supportTitle);
        // Read on every bind, so refreshing after the listener changes isFlag redraws the icon.
        if (list.get(position).isFlag) {
            holder.iv_left_iamgeView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.check_select));
        } else {
            holder.iv_left_iamgeView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.check_nomal));
        }
        holder.iv_left_iamgeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes only the position; no state changes in the adapter.
                mOnLeftClickListener.OnClickSelectListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's four views once per inflated item.
     */
    static class MySupportProjectViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_left_iamgeView;
        TextView tv_time, tv_title, tv_desc;

        public MySupportProjectViewHolder(View itemView) {
            super(itemView);
            iv_left_iamgeView = (ImageView) itemView.findViewById(R.id.iv_left_iamgeView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
        }
    }

    public interface OnLeftClickListener {
        void OnClickSelectListener(int position);
    }
}
