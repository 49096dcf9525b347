/*
 * Shows network entries in a popup list, one row per entry, with its SORT_NAME and a left check
 * icon that is visible when isFlag is true. Tapping a row handles the whole choice here: it
 * dismisses the Qw_PopupWindow passed to the constructor, reports the position to the
 * OnSelectItemListener, and then flags that row as the only selected one. The listener is set only
 * through setOnMenuItemClickListener, and the click handler calls it directly, so it must be
 * registered before any row can be tapped. The flags live on the shared bean objects, so a later
 * bind of the same list shows the stored choice.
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
import com.caltelio.popupUtils.Qw_PopupWindow;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class PopupQwAdapter extends RecyclerView.Adapter<PopupQwAdapter.MyPopupDayViewHolder> {

    private Context mContext;
    private List<QueryHeaderBean.ReValueBean.NetworklistBean> dayList;
    private Qw_PopupWindow mDay_PopupWindow;
    /**
     * Set only by setOnMenuItemClickListener, not by the constructor.
     */
    private Qw_PopupWindow.OnSelectItemListener onMenuItemClickListener;

    public PopupQwAdapter(Context mContext, List<QueryHeaderBean.ReValueBean.NetworklistBean> dayList, Qw_PopupWindow mDay_PopupWindow) {
        this.mContext = mContext;
        this.dayList = dayList;
        this.mDay_PopupWindow = mDay_PopupWindow;
    }

    public void setData(List<QueryHeaderBean.ReValueBean.NetworklistBean> data) {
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
        // INVISIBLE keeps the icon's space, so unchecked rows stay aligned with the checked one.
        if (dayList.get(position).isFlag) {
            holder.iv_left.setVisibility(View.VISIBLE);
        } else {
            holder.iv_left.setVisibility(View.INVISIBLE);
        }
        holder.tv_name.setText(dayList.get(position).SORT_NAME);
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup closes first, then the listener gets the position, and only then are
                // the flags updated.
                mDay_PopupWindow.dismiss();
                onMenuItemClickListener.selectItem(position);
                setSelectCheck(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dayList != null ? dayList.size() : 0;
    }

    /**
     * Marks only the given position: with four items and position 2 the flags become false, false,
     * true, false. There is no notifyDataSetChanged here, so rows already on screen keep their old
     * icons until they are bound again.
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

    public void setOnMenuItemClickListener(Qw_PopupWindow.OnSelectItemListener mOnMenuItemClickListener) {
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
