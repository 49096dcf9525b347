/*
 * Shows CmpTypeBean entries in a popup list, one row per entry, with its name and a left check
 * icon that is visible when isFlag is true. A tap dismisses the Ywlx_PopupWindow passed to the
 * constructor, sends the position to the OnSelectItemListener, and then makes that row the only
 * flagged one. The listener comes only from setOnMenuItemClickListener and must be set before rows
 * can be tapped. Selection state is kept on the bean objects in the caller's list.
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

import com.caltelio.bean.CmpTypeBean;
import com.caltelio.popupUtils.Ywlx_PopupWindow;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class PopupYwlxAdapter extends RecyclerView.Adapter<PopupYwlxAdapter.MyPopupDayViewHolder> {

    private Context mContext;
    private List<CmpTypeBean> dayList;
    private Ywlx_PopupWindow mDay_PopupWindow;
    /**
     * Assigned only through setOnMenuItemClickListener.
     */
    private Ywlx_PopupWindow.OnSelectItemListener onMenuItemClickListener;

    public PopupYwlxAdapter(Context mContext, List<CmpTypeBean> dayList, Ywlx_PopupWindow mDay_PopupWindow) {
        this.mContext = mContext;
        this.dayList = dayList;
        this.mDay_PopupWindow = mDay_PopupWindow;
    }

    public void setData(List<CmpTypeBean> data) {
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
    public void onBindViewHolder(MyPopupDayViewHolder holder, final int position) {
        // INVISIBLE keeps the row layout the same whether or not the icon shows.
        if (dayList.get(position).isFlag) {
            holder.iv_left.setVisibility(View.VISIBLE);
        } else {
            holder.iv_left.setVisibility(View.INVISIBLE);
        }
        holder.tv_name.setText(dayList.get(position).name);
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order is: close the popup, report the position, then record the choice in
                // the flags.
                mDay_PopupWindow.dismiss();
                onMenuItemClickListener.selectItem(position);
                setSelectCheck(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null here, because its size is read without a check.
        return dayList.size();
    }

    /**
     * Gives exactly one true flag for an in-range position: with three items and position 0 the
     * flags are true, false, false. An out-of-range position clears them all. The list is not
     * redrawn, so visible rows change only when they are bound again.
     */
    public void setSelectCheck(int selectCheckPosition) {
        for (int i = 0; i < dayList.size(); i++) {
            if (i == selectCheckPosition) {
                dayList.get(i).isFlag = true;
            } else {
                dayList.get(i).isFlag = false;
            }
        }
    }

    public void setOnMenuItemClickListener(Ywlx_PopupWindow.OnSelectItemListener mOnMenuItemClickListener) {
        onMenuItemClickListener = mOnMenuItemClickListener;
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

    public interface OnDayItemClickListener {
        void OnItemClickPosition(int position);
    }
}
