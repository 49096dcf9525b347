/*
 * Shows day entries in a popup list, one row per entry, with its SORT_NAME and a left check icon
 * that is visible only when the entry's day_Flag is true. Tapping a row does not change the
 * selection here; it only passes the row position to the OnDayItemClickListener given to the
 * constructor. The flags change only through setSelectCheck, which marks one row and redraws the
 * list. The flags live on the bean objects themselves, so whoever holds the same list sees the
 * same selection.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltelio.bean.QueryHeaderBean;
import com.caltelio.popupUtils.Day_PopupWindow;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class PopupDayAdapter extends RecyclerView.Adapter<PopupDayAdapter.MyPopupDayViewHolder> {

    private Context mContext;
    private List<QueryHeaderBean.ReValueBean.DatelistBean> dayList;
    private Day_PopupWindow mDay_PopupWindow;
    private OnDayItemClickListener mOnDayItemClickListener;

    public PopupDayAdapter(Context mContext, List<QueryHeaderBean.ReValueBean.DatelistBean> dayList, OnDayItemClickListener mOnDayItemClickListener) {
        this.mContext = mContext;
        this.dayList = dayList;
        this.mOnDayItemClickListener = mOnDayItemClickListener;
    }

    /**
     * Keeps the caller's list reference instead of copying it, then redraws every row; a null list
     * is allowed, since getItemCount then reports 0.
     */
    public void setData(List<QueryHeaderBean.ReValueBean.DatelistBean> data) {
        this.dayList = data;
        notifyDataSetChanged();
    }

    @Override
    public MyPopupDayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_popup_day, parent, false);
        MyPopupDayViewHolder viewHolder = new MyPopupDayViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyPopupDayViewHolder holder, final int position) {
        // INVISIBLE rather than GONE keeps the icon's space, so names line up whether or not a row
        // is checked.
        if (dayList.get(position).day_Flag) {
            holder.iv_left.setVisibility(View.VISIBLE);
        } else {
            holder.iv_left.setVisibility(View.INVISIBLE);
        }
        holder.tv_name.setText(dayList.get(position).SORT_NAME);
        // A new listener is set on each bind, so a recycled row always reports the position it was
        // last bound to.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnDayItemClickListener.OnItemClickPosition(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dayList != null ? dayList.size() : 0;
    }

    /**
     * Makes the flags a single choice: with three items and position 1 they become false, true,
     * false. A position outside 0..size-1, such as -1, clears every flag. The whole list is then
     * redrawn.
     */
    public void setSelectCheck(int selectCheckPosition) {
        for (int i = 0; i < dayList.size(); i++) {
            if (i == selectCheckPosition) {
                dayList.get(i).day_Flag = true;
            } else {
                dayList.get(i).day_Flag = false;
            }
        }
        notifyDataSetChanged();
    }

    static class MyPopupDayViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_left;
        TextView tv_name;
        LinearLayout ll_item;

        public MyPopupDayViewHolder(View itemView) {
            super(itemView);
            iv_left = (ImageView) itemView.findViewById(R.id.iv_left);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnDayItemClickListener {
        void OnItemClickPosition(int position);
    }
}
