/*
 * Draws ranked rows, each with a name, a value text and a progress bar scaled against the largest
 * number in a second list. topList and persslist are matched by index, so persslist must have at
 * least as many entries as topList. Example: persslist [20, 50, 10] gives a bar maximum of 50, so
 * row 0 fills 20/50, that is 40 percent.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caltelio.bean.LindanalyListBean;
import com.evriren.frame.zswlinternal.R;

import java.util.Collections;
import java.util.List;

public class Hy_Adapter extends RecyclerView.Adapter<Hy_Adapter.MyTViewHolder> {
    private Context mContext;
    private List<LindanalyListBean.ReValueBean.TopListBean> topList;
    private List<Integer> persslist;

    public Hy_Adapter(Context mContext, List<LindanalyListBean.ReValueBean.TopListBean> topList, List<Integer> persslist) {
        this.mContext = mContext;
        this.topList = topList;
        this.persslist = persslist;
    }

    @Override
    public MyTViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        //2.绑定组件布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hy, parent, false);
        MyTViewHolder viewHolder = new MyTViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyTViewHolder holder, int position) {
        holder.tvName.setText(topList.get(position).MODALITY_NAME);
        // The maximum is set before the progress, so the value is measured on the right scale. It
        // is recomputed by a full scan of persslist for each bound row.
        holder.pb_rest.setMax(getMaxValue(persslist));
        holder.pb_rest.setProgress(persslist.get(position));
        holder.tvRightNumber.setText(topList.get(position).TARG_VAL);

    }

    @Override
    public int getItemCount() {
        return topList.size();
    }

    // 定义Viewholder ，引用布局内的组件
    static class MyTViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvNumber;
        TextView tvRightNumber;
        ProgressBar pb_rest;

        public MyTViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvRightNumber = (TextView) itemView.findViewById(R.id.tv_right_number);
            pb_rest = (ProgressBar) itemView.findViewById(R.id.pb_rest);
        }
    }

    //取最大值
    private int getMaxValue(List<Integer> value){
        // Collections.max throws NoSuchElementException on an empty list and NullPointerException
        // on a null element, so every value must be present.
        int max = Collections.max(value);
        return max;
    }
}
