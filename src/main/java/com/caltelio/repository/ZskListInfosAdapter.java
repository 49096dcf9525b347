/*
 * Shows one row per document entry in a RecyclerView, with the title and the view and download
 * counts. The adapter keeps the caller's list reference itself, so setData appends into that same
 * list, clear empties it, and each then asks for a redraw of every row. getItemCount reads the
 * size of that list, so any change to the list needs one of these notify calls before the next
 * layout.
 */
package com.caltelio.repository;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.caltelio.bean.ZskListInfosBeans;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class ZskListInfosAdapter extends RecyclerView.Adapter<ZskListInfosAdapter.MyNewsViewHolder> {

	private Context mContext;
	private List<ZskListInfosBeans.ReValueBean.ResListBean> list;

	public ZskListInfosAdapter(Context context, List<ZskListInfosBeans.ReValueBean.ResListBean> list) {
		this.mContext = context;
		this.list = list;
	}

	/**
	 * 添加数据
	 */
	public void setData(List<ZskListInfosBeans.ReValueBean.ResListBean> datas) {
		// Appends after the existing rows so that pages build up, for example 10 shown plus a page
		// of 10 gives 20 rows.
		list.addAll(datas);
		notifyDataSetChanged();
	}

	/**
	 * 清空数据
	 */
	public void clear() {
		list.clear();
		notifyDataSetChanged();
	}

	@Override
	public MyNewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Passing false for attachToRoot applies the parent's layout params but leaves it to the
		// RecyclerView to add the row.
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_zsk_list_infos, parent, false);
		MyNewsViewHolder viewHolder = new MyNewsViewHolder(view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(MyNewsViewHolder holder, int position) {
		holder.tv_title.setText(list.get(position).fileName);
		// Each count is shown after a fixed label prefix, so a count of 5 renders as that label
		// followed by a space and 5.
		holder.tv_ll.setText("浏览 "+list.get(position).fileViewCount);
		holder.tv_sc.setText("下载 "+list.get(position).fileDownloadCount);

	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	/**
	 * Caches the child views of an inflated row so that binding a recycled row sets text without
	 * searching the layout again.
	 */
	static class MyNewsViewHolder extends RecyclerView.ViewHolder {
		TextView tv_title;
		TextView tv_ll;
		TextView tv_sc;
		RoundedImageView imageView;
		LinearLayout ll_bootom;
		TextView tv_name;
		TextView tv_time;

		public MyNewsViewHolder(View itemView) {
			super(itemView);
			tv_title = (TextView)itemView.findViewById(R.id.tv_title);
			tv_ll = (TextView)itemView.findViewById(R.id.tv_ll);
			tv_sc = (TextView)itemView.findViewById(R.id.tv_sc);
			imageView = (RoundedImageView)itemView.findViewById(R.id.photo_imageView);
			ll_bootom = (LinearLayout)itemView.findViewById(R.id.ll_bootom);
			tv_name = (TextView)itemView.findViewById(R.id.tv_name);
			tv_time = (TextView)itemView.findViewById(R.id.tv_time);
		}
	}

}
