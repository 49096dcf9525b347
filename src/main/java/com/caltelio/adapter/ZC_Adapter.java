/*
 * Lists support entries for two screens in a RecyclerView, switched by approvalShowPage, which is
 * fixed at construction. When it is 1, each row shows a right-hand area that forwards taps to the
 * OnItemRightClickListener, and tapping the row opens MyExsMineActivity for its approval. For any
 * other value that area is hidden and the row opens BraceCoordinateDetailsActivity for its support
 * record. The constructor keeps the caller's list, so setData and clear change that same list and
 * then redraw every row.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltelio.bean.ZcBean;
import com.caltelio.view.activity.BraceCoordinateDetailsActivity;
import com.caltelio.view.activity.MyExsMineActivity;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

/*
 *
 *
 * 支撑 审批列表
 */

public class ZC_Adapter extends RecyclerView.Adapter<ZC_Adapter.MyZcViewHolder> {
    private List<ZcBean.ReValueBean.ApprovalListBean> list;
    private OnItemRightClickListener mOnItemRightClickListener;
    private Context mContex;
    /**
     * Only the value 1 counts as approval mode; 0 or any other number behaves as support mode.
     */
    private int approvalShowPage;// 1是审批   0是支撑


    public ZC_Adapter(Context mContext, List<ZcBean.ReValueBean.ApprovalListBean> list, OnItemRightClickListener mOnItemRightClickListener, int approvalShowPage) {
        mContex = mContext;
        this.list = list;
        this.mOnItemRightClickListener = mOnItemRightClickListener;
        this.approvalShowPage = approvalShowPage;
    }


    /**
     * Appends to the caller's list, so clear must come first to replace its contents.
     */
    public void setData(List<ZcBean.ReValueBean.ApprovalListBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public MyZcViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContex).inflate(R.layout.item_exsmine, parent, false);
        MyZcViewHolder viewHolder = new MyZcViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyZcViewHolder holder, final int position) {
        // Both branches set visibility explicitly, so the right-hand area shows exactly when the
        // adapter is in approval mode.
        if (1 == approvalShowPage) {
            holder.rl_right_item.setVisibility(View.VISIBLE);
        } else {
            holder.rl_right_item.setVisibility(View.GONE);
        }

        holder.tv_project.setText(list.get(position).projectName);
        holder.tv_title.setText(list.get(position).custName);
        // The label text is fixed for every row, while the value next to it comes from
        // supportType.
        holder.tv_state_left.setText("支撑类型");
        holder.tv_state.setText(list.get(position).supportType);
        holder.tv_name.setText(list.get(position).sponsorName);
        holder.tv_time.setText("创建时间：" + list.get(position).createTime);

        // The listener receives the row's image view so it can change that icon itself. It is
        // called without a null check, so the adapter must be built with a non-null listener, even
        // though the area can only be tapped while visible in approval mode.
        holder.rl_right_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemRightClickListener.OnRightClick(position, holder.iv_item, list.get(position).approvalId, list.get(position).supportId, list.get(position).projectName);
            }
        });

        holder.ll_all_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Approval mode passes just approvalId; support mode passes the project name and
                // supportId, the same extras ZcThreeAdapter sends to
                // BraceCoordinateDetailsActivity.
                if (1 == approvalShowPage) {
                    Intent intent = new Intent(mContex, MyExsMineActivity.class);
                    intent.putExtra("approvalId", list.get(position).approvalId);
                    mContex.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContex, BraceCoordinateDetailsActivity.class);
                    intent.putExtra("projectName", list.get(position).projectName);
                    intent.putExtra("supportId", list.get(position).supportId);
                    mContex.startActivity(intent);
                }
            }
        });


    }


    static class MyZcViewHolder extends RecyclerView.ViewHolder {
        TextView tv_state_left, tv_project, tv_title, tv_state, tv_name, tv_time;
        RelativeLayout rl_right_item;
        ImageView iv_item;
        LinearLayout ll_all_item;

        public MyZcViewHolder(View itemView) {
            super(itemView);
            tv_project = itemView.findViewById(R.id.tv_project);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_state_left = itemView.findViewById(R.id.tv_state_left);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_item = itemView.findViewById(R.id.iv_item);
            rl_right_item = itemView.findViewById(R.id.rl_right_item);
            ll_all_item = itemView.findViewById(R.id.ll_all_item);

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Implemented by the hosting screen to handle the right-hand action of a row, identified by
     * its position and by both its approval and support ids.
     */
    public interface OnItemRightClickListener {
        public void OnRightClick(int position, ImageView right_imageView, String approvalId, String supportId, String projectName);
    }

}
