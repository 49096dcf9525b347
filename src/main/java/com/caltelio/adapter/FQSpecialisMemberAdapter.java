/*
 * Lists members of a selectable pool, each with a check icon, an avatar or name placeholder, a
 * name and a phone number. Check state lives in each entry's isCheakFlag: setCheckAllBox sets it
 * in bulk, an icon tap flips one entry, and onBindViewHolder draws the icon from the flag. Only
 * members whose memberProjectType is 0 are affected by the bulk setter.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.caltelio.bean.PoolListBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class FQSpecialisMemberAdapter extends
		RecyclerView.Adapter<FQSpecialisMemberAdapter.FQMySpecialisMemberViewHolder> {

	private Context mContext;
	private List<PoolListBean.ReValueBean.MemberInfosBean> list;
	private OnCheckBoxItemClickListener mOnCheckBoxItemClickListener;

	public FQSpecialisMemberAdapter(Context mContext, List<PoolListBean.ReValueBean.MemberInfosBean> list,
									OnCheckBoxItemClickListener mOnCheckBoxItemClickListener) {
		this.mContext = mContext;
		this.list = list;
		this.mOnCheckBoxItemClickListener = mOnCheckBoxItemClickListener;
	}

	/**
	 * An IS_Check_Type of 1 checks, and any other value unchecks, only entries with
	 * memberProjectType 0; all other entries keep their flag. Example: types [0, 1, 0] with
	 * argument 1 leave entries 0 and 2 checked and entry 1 unchanged.
	 */
	public void setCheckAllBox(final int IS_Check_Type) {
		for (int i = 0; i < list.size(); i++) {
			if (1 == IS_Check_Type) {
				if(list.get(i).memberProjectType == 0){
					list.get(i).isCheakFlag = true;
				}
			} else {
				if(list.get(i).memberProjectType == 0){
					list.get(i).isCheakFlag = false;
				}
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public FQSpecialisMemberAdapter.FQMySpecialisMemberViewHolder onCreateViewHolder(
			ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.item_fq_specialis_member, parent, false);
		FQSpecialisMemberAdapter.FQMySpecialisMemberViewHolder viewHolder = new FQSpecialisMemberAdapter.FQMySpecialisMemberViewHolder(
				view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(final FQSpecialisMemberAdapter.FQMySpecialisMemberViewHolder holder, final int position) {
		if (!list.get(position).isCheakFlag) {
			holder.iv_left_iamgeView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.check_nomal));
		} else {
			holder.iv_left_iamgeView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.check_select));
		}

		holder.iv_left_iamgeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The tap changes only the flag and calls the listener; the icon is redrawn the
				// next time this row is bound.
				list.get(position).isCheakFlag = !list.get(position).isCheakFlag;
				mOnCheckBoxItemClickListener.OnCheckBoxItemClick(position);
			}
		});

		// An exactly empty URL shows the name text in place of a picture, while any other value,
		// including null, goes to Glide.
		if ("".equals(list.get(position).memberImgUrl)) {
			// Clearing the Glide request stops a load started for this reused view's earlier row
			// from filling in the picture later.
			Glide.clear(holder.imageView);
			holder.imageView.setImageDrawable(null);
			holder.tv_not_image.setText(list.get(position).memberName);
			holder.tv_not_image.setVisibility(View.VISIBLE);
		} else {
			holder.tv_not_image.setVisibility(View.GONE);
			// The user_avatar drawable stands in while the picture loads and also replaces it if
			// loading fails.
			Glide.with(mContext).load(list.get(position).memberImgUrl)
					.asBitmap().placeholder(R.drawable.user_avatar).error(R.drawable.user_avatar)
					.into(holder.imageView);
		}
		holder.tvName.setText(list.get(position).memberName);
		holder.tvPhone.setText(list.get(position).memberPhoneNum);
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	static class FQMySpecialisMemberViewHolder extends RecyclerView.ViewHolder {
		TextView tvName;
		TextView tvPhone;
		RoundedImageView imageView;
		TextView tv_not_image;
		ImageView iv_left_iamgeView ;
		ImageView ivCheck;

		public FQMySpecialisMemberViewHolder(View itemView) {
			super(itemView);
			tvName = (TextView) itemView.findViewById(R.id.tv_name);
			tvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
			imageView = (RoundedImageView) itemView.findViewById(R.id.imageView);
			tv_not_image = (TextView) itemView.findViewById(R.id.tv_not_image);
			iv_left_iamgeView = (ImageView) itemView.findViewById(R.id.iv_left_iamgeView);
			ivCheck = (ImageView) itemView.findViewById(R.id.iv_check);
		}
	}

	public interface OnCheckBoxItemClickListener {
		void OnCheckBoxItemClick(int position);
	}
}
