/*
 * Drives the right-hand list of a two-level picker. setData replaces the rows with one left-side
 * group's children and remembers that group's index. Each row's right_isFlag decides whether its
 * marker shows. A tap makes that row the single selected one, then reports both indexes through
 * the listener installed with setOnRightSelectClickListenr.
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

import java.util.ArrayList;
import java.util.List;

public class RighterAdapter extends RecyclerView.Adapter<RighterAdapter.MyPopupDayViewHolder> {

    /**
     * Owned by the adapter, so setData copies entries into it. The element objects are still the
     * caller's beans, so setRightSelectCheck changes right_isFlag on them.
     */
    private List<QueryHeaderBean.ReValueBean.ArealistBean.ListBean> rightList = new ArrayList<>();
    private Context mContext ;
    /**
     * Index of the left-side group whose children are shown. It is passed back unchanged with each
     * right-side tap.
     */
    private int leftPositon;
    private OnRightClickListener mOnRightClickListener;

    public RighterAdapter(Context mContext) {
        this.mContext = mContext;
    }
    public void setData(List<QueryHeaderBean.ReValueBean.ArealistBean.ListBean> data,int leftPositon) {
        rightList.clear();
        rightList.addAll(data);
        this.leftPositon = leftPositon;
        notifyDataSetChanged();
    }

    public void clearn() {
        // Empties the rows without notifying the RecyclerView. A later setData or notify call
        // redraws them.
        rightList.clear();
    }


    @Override
    public MyPopupDayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_p_city,parent,false);
        MyPopupDayViewHolder viewHolder = new MyPopupDayViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyPopupDayViewHolder holder, final int position) {
        if (rightList.get(position).right_isFlag){
            holder.iv_left.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE keeps the marker's space in the layout, unlike GONE.
            holder.iv_left.setVisibility(View.INVISIBLE);
        }
        holder.tv_name.setText(rightList.get(position).SORT_NAME);
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selection is updated before the callback, so the listener sees the new flags.
                // The listener must be set before any tap, since it is called without a check.
                setRightSelectCheck(position);
                mOnRightClickListener.onRightItemSelect(leftPositon,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return rightList.size();
    }
    public void setRightSelectCheck(int selectCheckPosition) {
        // Exactly the chosen index gets true and all others get false. With 3 rows and index 1,
        // the flags become false, true, false. An index outside the list clears them all.
        for (int i = 0; i < rightList.size(); i++) {
            if (i==selectCheckPosition){
                rightList.get(i).right_isFlag = true;
            }else {
                rightList.get(i).right_isFlag = false;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 点击回调
     */
    public interface OnRightClickListener {
        void onRightItemSelect(int leftPositon,int RightPosition);

    }

    /**
     * 设置右边Item点击监听
     */
    public void setOnRightSelectClickListenr(OnRightClickListener onRightClickListener) {
        mOnRightClickListener = onRightClickListener;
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

}
