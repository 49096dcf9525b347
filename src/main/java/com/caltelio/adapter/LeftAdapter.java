/*
 * Shows a list of areas in which a row displays its marker only while its qg_isFlag is true. A tap
 * on a row first calls setLeftSelectCheck, which makes that row the only flagged one, clears
 * right_isFlag on every entry of each area's nested list and redraws all rows. Only then is the
 * position reported to the listener set through setOnLeftSelectClickListener, so the listener
 * already sees the new flags.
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
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class LeftAdapter extends RecyclerView.Adapter<LeftAdapter.MyPopupDayViewHolder> {
    private Context mContext;
    private List<QueryHeaderBean.ReValueBean.ArealistBean> leftList;

    public LeftAdapter(Context mContext, List<QueryHeaderBean.ReValueBean.ArealistBean> leftList) {
        this.mContext = mContext;
        this.leftList = leftList;
    }


    @Override
    public MyPopupDayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_p_city, parent, false);
        MyPopupDayViewHolder viewHolder = new MyPopupDayViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyPopupDayViewHolder holder, final int position) {
        // 判断当前的item是否被选中
        if (leftList.get(position).qg_isFlag) {//可见
            holder.iv_left.setVisibility(View.VISIBLE);
        } else {//不可见
            // INVISIBLE rather than GONE keeps the marker's space, so unselected rows lay out the
            // same as the selected one.
            holder.iv_left.setVisibility(View.INVISIBLE);
        }
        holder.tv_name.setText(leftList.get(position).SORT_NAME);
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setLeftSelectCheck(position);
                // There is no null check here, so a listener must be registered before the first
                // tap or this call throws a NullPointerException.
                mOnLeftClickItemListener.OnLeftClickListener(position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return leftList != null ? leftList.size() : 0;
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


    // 左边的item条目点击回调接口
    public interface OnLeftClickItemListener {
        void OnLeftClickListener(int position);

    }

    private OnLeftClickItemListener mOnLeftClickItemListener;


    public void setOnLeftSelectClickListener(OnLeftClickItemListener mOnLeftClickItemListener) {
        this.mOnLeftClickItemListener = mOnLeftClickItemListener;
    }

    /**
     * 方法目的：改变左侧状态
     *
     * @param selectCheckPosition
     */
    public void setLeftSelectCheck(int selectCheckPosition) {
        // Example with three areas and selectCheckPosition 1: the flags become false, true, false,
        // and every nested right_isFlag becomes false. Unlike getItemCount, this loop needs
        // leftList and each area's nested list to be non-null.
        for (int i = 0; i < leftList.size(); i++) {
            // 当左侧条目是所选中的条目设置为true
            if (i == selectCheckPosition) {
                leftList.get(i).qg_isFlag = true;
            } else {
                leftList.get(i).qg_isFlag = false;
            }
            for (int j = 0; j < leftList.get(i).list.size(); j++) {
                leftList.get(i).list.get(j).right_isFlag=false;
            }
        }


        // A full refresh is used because both the newly selected row and the previously selected
        // one change.
        notifyDataSetChanged();
    }


}
