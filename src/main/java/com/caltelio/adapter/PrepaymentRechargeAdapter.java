/*
 * Shows prepaid recharge requests as cards, one per list entry, with the customer name, node type,
 * amounts, dates and party name. Tapping the card opens PrepaymentRechargeDetailsActivity with
 * accessType, processId and currentAuditId as extras. Tapping the right-hand area instead sends
 * the row's arrow image view, processId and custName to the OnItemRightDialogClickListener.
 * setData and clear change the constructor's list in place, so that list must be mutable, and the
 * caller sees the same changes.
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

import com.caltelio.bean.PrepayListBean;
import com.caltelio.view.activity.PrepaymentRechargeDetailsActivity;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class PrepaymentRechargeAdapter extends RecyclerView.Adapter<PrepaymentRechargeAdapter.MyPrepaymentRechargeViewHolder> {

    private Context mContext;
    private List<PrepayListBean.ReValueBean.PrepaidRechargeList> list;
    private OnItemRightDialogClickListener mOnItemRightDialogClickListener;
    /**
     * Fixed at construction. It decides the right-hand area for every row and is passed on to the
     * details screen.
     */
    private String accessType;

    public PrepaymentRechargeAdapter(Context mContext, OnItemRightDialogClickListener onItemDialog, List<PrepayListBean.ReValueBean.PrepaidRechargeList> list, String accessType) {
        this.mContext = mContext;
        this.mOnItemRightDialogClickListener = onItemDialog;
        this.list = list;
        this.accessType = accessType;
    }

    /**
     * Appends instead of replacing: ten rows plus a page of ten gives twenty. Call clear first to
     * start again from an empty list.
     */
    public void setData(List<PrepayListBean.ReValueBean.PrepaidRechargeList> data) {
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Empties the same list object the caller passed in, then redraws.
     */
    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public MyPrepaymentRechargeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_prepayment_recharge, parent, false);
        MyPrepaymentRechargeViewHolder viewHolder = new MyPrepaymentRechargeViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyPrepaymentRechargeViewHolder holder, final int position) {
        // The right-hand area is hidden when the item's nodeTypeId is "99" or accessType is "1" or
        // "2". For example, accessType "3" with nodeTypeId "5" shows it, and accessType "1" hides
        // it on every row. Calling equals on the constant means a null value simply does not
        // match, so the area stays visible.
        if ("99".equals(list.get(position).nodeTypeId) || "1".equals(accessType) || "2".equals(accessType)) {
            holder.rl_right.setVisibility(View.GONE);
        } else {
            holder.rl_right.setVisibility(View.VISIBLE);
        }
        // The listener is attached even when the area is hidden, but a GONE view cannot be tapped.
        // The callback gets the arrow image view together with the two row values.
        holder.rl_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemRightDialogClickListener.OnRightClickItem(holder.iv_right, list.get(position).processId, list.get(position).custName);
            }
        });

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The details screen reads these three extras by key, and auditId comes from
                // currentAuditId.
                Intent intent = new Intent(mContext, PrepaymentRechargeDetailsActivity.class);
                intent.putExtra("accessType", accessType);
                intent.putExtra("processId", list.get(position).processId);
                intent.putExtra("auditId", list.get(position).currentAuditId);
                mContext.startActivity(intent);
            }
        });
        // Each value is shown as it comes from the bean, with no formatting.
        holder.tv_title.setText(list.get(position).custName);
        holder.tv_state.setText(list.get(position).nodeType);
        holder.tv_price.setText(list.get(position).amountOfUse);
        holder.tv_time.setText(list.get(position).dateDeposit);
        holder.tv_ok_price.setText(list.get(position).sumMoney);
        holder.tv_name.setText(list.get(position).nameParty);
        holder.tv_sq_time.setText(list.get(position).createTime);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyPrepaymentRechargeViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_right;
        RelativeLayout rl_right;
        LinearLayout ll_item;
        TextView tv_title;
        TextView tv_state;
        TextView tv_price;
        TextView tv_time;
        TextView tv_ok_price;
        TextView tv_name;
        TextView tv_sq_time;

        public MyPrepaymentRechargeViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_ok_price = (TextView) itemView.findViewById(R.id.tv_ok_price);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_sq_time = (TextView) itemView.findViewById(R.id.tv_sq_time);
            iv_right = (ImageView) itemView.findViewById(R.id.iv_right);
            rl_right = (RelativeLayout) itemView.findViewById(R.id.rl_right);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);

        }
    }

    /**
     * Called when the right-hand area of a row is tapped, with that row's arrow image, processId
     * and custName.
     */
    public interface OnItemRightDialogClickListener {
        void OnRightClickItem(ImageView iv_right, String processId, String custName);
    }
}
