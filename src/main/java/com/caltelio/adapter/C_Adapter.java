/*
 * Lists CMP account records in one of two modes chosen by accessType. In mode "11" each row shows
 * a right-hand action area, and tapping the row opens Cmp_sp_Activity with the whole record. In
 * any other mode the action area is hidden, and tapping opens CmpDetailsActivity with the record's
 * possId. Taps on the action area are forwarded to OnItemRightDialogClickListener with the row's
 * icon and record. The constructor's list is used in place: setData appends to it and clear
 * empties it, each followed by a full refresh.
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
import com.caltelio.view.activity.Cmp_sp_Activity;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class C_Adapter extends RecyclerView.Adapter<C_Adapter.MyPrepaymentRechargeViewHolder> {

    private Context mContext;
    private OnItemRightDialogClickListener mOnItemRightDialogClickListener;
    private OnItemBootomClickListener mOnItemBootomClickListener;
    private List<CmpListBean.ReValueBean.CmpaccountListBean> list;
    private String accessType;//11 表示审核列表 其他 表示CMP账号申请列表

    /**
     * Both listeners are stored as given. The right-area listener is called on every tap of that
     * area, so it must be non-null whenever that area can be shown.
     */
    public C_Adapter(Context mContext, OnItemRightDialogClickListener mOnItemRightDialogClickListener,
                     OnItemBootomClickListener mOnItemBootomClickListener, List<CmpListBean.ReValueBean.CmpaccountListBean> list, String accessType) {
        this.mContext = mContext;
        this.mOnItemRightDialogClickListener = mOnItemRightDialogClickListener;
        this.mOnItemBootomClickListener = mOnItemBootomClickListener;
        this.list = list;
        this.accessType = accessType;
    }

    /**
     * Adds after the current entries of the shared list. Call clear first to replace the page
     * instead of extending it.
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_c_infos, parent, false);
        MyPrepaymentRechargeViewHolder viewHolder = new MyPrepaymentRechargeViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyPrepaymentRechargeViewHolder holder, final int position) {
        // Visibility is set in both branches on every bind because holders are recycled. A null
        // accessType takes the display branch, since the literal is the receiver of equals.
        if ("11".equals(accessType)) {//审核
            holder.rl_right.setVisibility(View.VISIBLE);
        } else {//展示
            holder.rl_right.setVisibility(View.GONE);
        }

        // The listener is attached even when rl_right is GONE. It can only fire in mode "11",
        // because a view that is gone receives no taps.
        holder.rl_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the icon view and the record read at the position captured
                // when this row was bound.
                mOnItemRightDialogClickListener.OnRightClickItem(holder.iv_right, list.get(position));
            }
        });

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("11".equals(accessType)) {//审核
                    Intent intent = new Intent(mContext, Cmp_sp_Activity.class);
                    CmpListBean.ReValueBean.CmpaccountListBean cmpaccountListBean = list.get(position);
                    // The whole record travels as an Intent extra under the key
                    // cmpaccountListBean. This compiles only because the bean type is Serializable
                    // or Parcelable.
                    intent.putExtra("cmpaccountListBean", cmpaccountListBean);
                    mContext.startActivity(intent);
                } else {//展示
                    Intent intent = new Intent(mContext, CmpDetailsActivity.class);
                    // Display mode sends only the record's possId, under the key id.
                    intent.putExtra("id", list.get(position).possId);
                    mContext.startActivity(intent);
                }

            }
        });

        // The view names do not match their fields: tv_price shows ptzh, tv_time shows
        // comanyJieRu, tv_ok_price shows cusProCity and tv_sq_time shows launchTime.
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
     * Callback for taps on the right-hand area; it receives the icon and the full record rather
     * than just an id.
     */
    public interface OnItemRightDialogClickListener {
        void OnRightClickItem(ImageView view, CmpListBean.ReValueBean.CmpaccountListBean cmpaccountListBean);
    }

    public interface OnItemBootomClickListener {
        void OnBootomClickItem(String bootomTitle, String OrderInternalCodeS);
    }

    static class MyPrepaymentRechargeViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_state, tv_price, tv_time, tv_ok_price, tv_name, tv_sq_time, tv_jd;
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
            tv_jd = (TextView) itemView.findViewById(R.id.tv_jd);
            iv_right = (ImageView) itemView.findViewById(R.id.iv_right);
            rl_right = (RelativeLayout) itemView.findViewById(R.id.rl_right);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
}
