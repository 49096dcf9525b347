/*
 * Shows prepayment recharge requests as rows in a RecyclerView, fills each row from one list
 * entry, and routes clicks to two caller-supplied listeners or to one of two detail screens. The
 * accessType and showType strings are fixed for the adapter's lifetime and decide, per row, which
 * action controls are shown and which screen a row tap opens. The list passed to the constructor
 * is kept by reference, so setData and clear change the caller's list too.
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
import com.caltelio.view.activity.Yf_Sp_Activity;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

/**
 * Each row's controls depend on two modes: accessType "1" allows the right-hand action for
 * approval types "1", "2" and "6", and showType "3" shows the progress label and always hides that
 * action.
 */
public class D_Adapter extends
		RecyclerView.Adapter<D_Adapter.MyPrepaymentRechargeViewHolder> {
	private Context mContext;
	private List<PrepayListBean.ReValueBean.PrepaidRechargeList> list;
	private OnItemRightDialogClickListener mOnItemRightDialogClickListener;
	private OnItemBootomClickListener mOnItemBootomClickListener;
	private String accessType;
	private String showType;

	public D_Adapter(Context mContext, OnItemRightDialogClickListener mOnItemRightDialogClickListener, List<PrepayListBean.ReValueBean.PrepaidRechargeList> list, String accessType, String showType, OnItemBootomClickListener mOnItemBootomClickListener ) {
		this.mContext = mContext;
		this.mOnItemRightDialogClickListener = mOnItemRightDialogClickListener;
		this.list = list;
		this.accessType = accessType;
		this.showType = showType;
		this.mOnItemBootomClickListener = mOnItemBootomClickListener;
	}

	/**
	 * Appends rather than replaces, so a refresh must call clear first, or the old rows stay ahead
	 * of the new ones.
	 */
	public void setData(List<PrepayListBean.ReValueBean.PrepaidRechargeList> data) {
		list.addAll(data);
		notifyDataSetChanged();
	}

	public void clear() {
		list.clear();
		notifyDataSetChanged();
	}

	@Override
	public MyPrepaymentRechargeViewHolder onCreateViewHolder(
			ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.item_prepayment_recharge, parent, false);
		MyPrepaymentRechargeViewHolder viewHolder = new MyPrepaymentRechargeViewHolder(
				view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(MyPrepaymentRechargeViewHolder holder, final int position) {
		// Visibility is set on every bind because holders are reused and keep whatever an earlier
		// row left. Example: accessType "1", approvalType "2", showType "3" makes rl_right visible
		// here and then hides it again below.
		if("1".equals(accessType)){
			if("1".equals(list.get(position).approvalType) || "2".equals(list.get(position).approvalType) || "6".equals(list.get(position).approvalType)){
				holder.rl_right.setVisibility(View.VISIBLE);
			}else{
				holder.rl_right.setVisibility(View.GONE);
			}
		}else{
			holder.rl_right.setVisibility(View.GONE);
		}
		// This check runs after the accessType block, so showType "3" wins over it.
		if("3".equals(showType)){
			holder.tv_jd.setVisibility(View.VISIBLE);
			holder.rl_right.setVisibility(View.GONE);
		}

		// All three click handlers read the list at the position captured during this bind, not at
		// the holder's current position.
		holder.tv_jd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mOnItemBootomClickListener.OnBootomClickItem(list.get(position).processId,list.get(position).currentAuditId);
			}
		});
		holder.rl_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The right-side listener gets the whole entry, the arrow image view, and the
				// entry's processId and currentAuditId.
				mOnItemRightDialogClickListener.OnRightClickItem(list.get(position), holder.iv_right,list.get(position).processId,list.get(position).currentAuditId);
			}
		});
		holder.ll_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// With accessType "2" or showType "3" the detail screen gets only the IDs; in
				// every other case the editing screen gets the whole entry under "D_Bean".
				if("2".equals(accessType) || "3".equals(showType)){
					Intent intent = new Intent(mContext, PrepaymentRechargeDetailsActivity.class);
					intent.putExtra("accessType", accessType);
					intent.putExtra("processId", list.get(position).processId);
					intent.putExtra("auditId", list.get(position).currentAuditId);
					mContext.startActivity(intent);
				}else{
					Intent intent = new Intent(mContext, Yf_Sp_Activity.class);
					intent.putExtra("D_Bean", list.get(position));
					mContext.startActivity(intent);
				}
			}
		});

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
		TextView tv_title;//标题
		TextView tv_state;//状态
		TextView tv_price;//使用金额(元)
		TextView tv_time;//款项到账日期
		TextView tv_ok_price;//合同金额(元)
		TextView tv_name;//款项实际收款人名称
		TextView tv_sq_time;//申请时间
		TextView tv_jd;//进度
		RelativeLayout rl_right;
		ImageView iv_right;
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

	public interface OnItemRightDialogClickListener {
		void OnRightClickItem(PrepayListBean.ReValueBean.PrepaidRechargeList item, ImageView view, String processId, String auditId);
	}
	public interface OnItemBootomClickListener {
		void OnBootomClickItem(String processId, String auditId);
	}
}
