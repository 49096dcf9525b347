/*
 * Lists CMP account records in a single display mode. Each row shows the same seven fields as
 * C_Adapter's rows. Tapping the row opens CmpDetailsActivity with the record's possId, and tapping
 * the right-hand area hands that icon and possId to OnItemRightDialogClickListener. Whether the
 * right-hand area appears depends on each record's possStatusId rather than on a screen-wide mode.
 * The constructor's list is used in place, so setData and clear change it for the caller as well.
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

import com.caltelio.bean.CmpListBean;
import com.caltelio.view.activity.CmpDetailsActivity;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class CmpAdapter extends RecyclerView.Adapter<CmpAdapter.MyPrepaymentRechargeViewHolder> {

    private Context mContext;
    private OnItemRightDialogClickListener mOnItemRightDialogClickListener;
    /**
     * This is the caller's instance, not a copy, and it must be non-null because getItemCount
     * reads its size.
     */
    private List<CmpListBean.ReValueBean.CmpaccountListBean> list;

    public CmpAdapter(Context mContext, OnItemRightDialogClickListener mOnItemRightDialogClickListener,
                      List<CmpListBean.ReValueBean.CmpaccountListBean> list) {
        this.mContext = mContext;
        this.mOnItemRightDialogClickListener = mOnItemRightDialogClickListener;
        this.list = list;
    }

    /**
     * Adds after the current entries; call clear first to replace them.
     */
    public void setData(List<CmpListBean.ReValueBean.CmpaccountListBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public MyPrepaymentRechargeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cmp, parent, false);
        MyPrepaymentRechargeViewHolder viewHolder = new MyPrepaymentRechargeViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyPrepaymentRechargeViewHolder holder, final int position) {
        // Only status "2" hides the action area; any other value, including null, shows it,
        // because the comparison starts from the literal. Both branches run on every bind, so a
        // recycled holder never keeps the previous row's visibility.
        if ("2".equals(list.get(position).possStatusId)) {
            holder.rl_right.setVisibility(View.GONE);
        } else {
            holder.rl_right.setVisibility(View.VISIBLE);
        }

        holder.rl_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the possId string is passed, not the record, read at the position captured
                // when the row was bound.
                mOnItemRightDialogClickListener.OnRightClickItem(holder.iv_right, list.get(position).possId);
            }
        });

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //展示 列表详情
                Intent intent = new Intent(mContext, CmpDetailsActivity.class);
                // The details screen gets the id under the key id, the same key C_Adapter uses in
                // its display mode.
                intent.putExtra("id", list.get(position).possId);
                mContext.startActivity(intent);

            }
        });

        // tv_price shows ptzh, tv_time shows comanyJieRu and tv_ok_price shows cusProCity, so
        // these view names do not describe their content.
        holder.tv_title.setText(list.get(position).cusName);
        holder.tv_state.setText(list.get(position).possStatusName);
        holder.tv_price.setText(list.get(position).ptzh);
        holder.tv_time.setText(list.get(position).comanyJieRu);
        holder.tv_ok_price.setText(list.get(position).cusProCity);
        holder.tv_name.setText(list.get(position).cusManagerName);
        holder.tv_sq_time.setText(list.get(position).launchTime);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Receives the tapped icon and the record's possId.
     */
    public interface OnItemRightDialogClickListener {
        void OnRightClickItem(ImageView view, String id);
    }

    static class MyPrepaymentRechargeViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_state, tv_price, tv_time, tv_ok_price, tv_name, tv_sq_time;
        ImageView iv_right;
        RelativeLayout rl_right;
        LinearLayout ll_item;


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
}
