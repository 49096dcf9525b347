/*
 * Lists milestone approval entries in one of two modes chosen by approvalShowPage. In mode 1 each
 * row shows a right-hand area whose tap passes the position, the row's image view, both ids and
 * the project name to the listener. A tap on the whole row then opens MyExsMineLcbActivity with
 * the approvalId. In any other mode that area is gone and a row tap opens LandMarkDetailsActivity
 * with the milestoneId and project name. setData and clear change the caller's own list in place
 * and then refresh every row.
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
import com.caltelio.view.activity.LandMarkDetailsActivity;
import com.caltelio.view.activity.MyExsMineLcbActivity;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class LCB_Adapter extends RecyclerView.Adapter<LCB_Adapter.MyZcViewHolder> {
    private Context mContex;
    private List<ZcBean.ReValueBean.ApprovalListBean> list;
    private OnItemRightClickListener mOnItemRightClickListener;
    /**
     * Compared only with 1: the value 1 selects the approval mode, and every other value selects
     * the milestone-detail mode.
     */
    private int approvalShowPage;

    public LCB_Adapter(Context mContext, List<ZcBean.ReValueBean.ApprovalListBean> list, OnItemRightClickListener onItemRightClickListener, int approvalShowPage) {
        this.mContex = mContext;
        this.list = list;
        this.mOnItemRightClickListener = onItemRightClickListener;
        this.approvalShowPage = approvalShowPage;
    }

    /**
     * Appends rather than replaces. With 10 rows shown, setData with 10 more gives 20, so call
     * clear first to replace the page.
     */
    public void setData(List<ZcBean.ReValueBean.ApprovalListBean> data) {
        list.addAll(data);
        // notifyDataSetChanged rebinds every visible row, since no range of changed items is
        // given.
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();

    }

    @Override
    public MyZcViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        //2.绑定组件布局
        View view = LayoutInflater.from(mContex).inflate(R.layout.item_exsmine, parent, false);
        MyZcViewHolder viewHolder = new MyZcViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyZcViewHolder holder, final int position) {
        // Visibility is set on every bind because the holder may be reused.
        if (1 == approvalShowPage) {
            holder.rl_right_item.setVisibility(View.VISIBLE);
        } else {
            holder.rl_right_item.setVisibility(View.GONE);
        }
        holder.tv_project.setText(list.get(position).projectName);
        holder.tv_title.setText(list.get(position).custName);
        // The left label is a fixed string and the milestone name comes from the entry.
        holder.tv_state_left.setText("里程碑");
        holder.tv_state.setText(list.get(position).milestoneName);
        holder.tv_name.setText(list.get(position).sponsorName);
        // String concatenation turns a null createTime into the text "null" after the prefix.
        holder.tv_time.setText("创建时间：" + list.get(position).createTime);

        //右侧点击事件
        holder.rl_right_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this row's own image view, so the listener can act on the row that was
                // tapped, along with the ids read at click time.
                mOnItemRightClickListener.OnRightClick(position, holder.iv_item, list.get(position).approvalId, list.get(position).milestoneId, list.get(position).projectName);
            }
        });
        //列表item整条
        holder.ll_all_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // approvalShowPage is set only in the constructor, so this gives the same mode
                // that bound the row.
                if (1 == approvalShowPage) {
                    Intent intent = new Intent(mContex, MyExsMineLcbActivity.class);
                    intent.putExtra("approvalId", list.get(position).approvalId);
                    mContex.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContex, LandMarkDetailsActivity.class);
                    // Both extras are read by the detail screen; the project name here is the
                    // entry's own, unlike LandMarkAdapter's.
                    intent.putExtra("milestoneId", list.get(position).milestoneId);
                    intent.putExtra("projectName", list.get(position).projectName);
                    mContex.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //1:加入当前界面操作的监听接口
    public interface OnItemRightClickListener {
        void OnRightClick(int position, ImageView itemImage, String approvalId, String milestoneId, String projectName);
    }

    // 定义Viewholder ，引用布局内的组件
    static class MyZcViewHolder extends RecyclerView.ViewHolder {
        TextView tv_project;
        TextView tv_title;
        TextView tv_state_left;
        TextView tv_state;
        TextView tv_name;
        TextView tv_time;
        ImageView iv_item;
        RelativeLayout rl_right_item;//行背景，用于设置消失
        LinearLayout ll_all_item;

        public MyZcViewHolder(View itemView) {
            super(itemView);
            tv_project = (TextView) itemView.findViewById(R.id.tv_project);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_state_left = (TextView) itemView.findViewById(R.id.tv_state_left);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            iv_item = (ImageView) itemView.findViewById(R.id.iv_item);
            rl_right_item = (RelativeLayout) itemView.findViewById(R.id.rl_right_item);
            ll_all_item = (LinearLayout) itemView.findViewById(R.id.ll_all_item);
        }
    }
}
