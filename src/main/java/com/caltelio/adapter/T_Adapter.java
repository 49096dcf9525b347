/*
 * Shows a ranked list of CusDevTopBean entries as numbered rows, each with a name, a progress bar
 * and a value label. The caller picks the bar drawable once, through selectedPos at construction,
 * and supplies the list later through setDatas. Every bar is scaled against the first entry's
 * value.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evriren.bean.CusDevTopBean;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.UIUtils;

import java.util.List;

public class T_Adapter extends RecyclerView.Adapter<T_Adapter.MyTViewHolder> {
    private static final String TAG = T_Adapter.class.getSimpleName();
    private Context mContext;
    /**
     * Fixed for the adapter's lifetime. Only 0, 1, 3 and 4 pick a drawable; any other value keeps
     * the drawable the inflated layout already has.
     */
    private int selectedPos = 0;
    private List<CusDevTopBean> datas;

    public T_Adapter(Context mContext, int selectedPos) {
        this.mContext = mContext;
        this.selectedPos = selectedPos;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged afterwards for the list
     * to redraw.
     */
    public void setDatas(List<CusDevTopBean> datas) {
        this.datas = datas;
    }

    @Override
    public MyTViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_t, parent, false);
        MyTViewHolder viewHolder = new MyTViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyTViewHolder holder, int position) {
        CusDevTopBean cusDevTopBean = datas.get(position);
        // Bind only runs when getItemCount is above zero, so index 0 exists. Each bar uses the
        // first entry's value as its maximum: with a first value of 200, an entry of 50 fills a
        // quarter of its bar.
        int maxCount = datas.get(0).value;
        // The rank shown is 1-based, so position 0 reads 1.
        holder.tvNumber.setText((position + 1) + "");

        switch (selectedPos) {
            case 0:
                holder.pb_rest.setProgressDrawable(UIUtils.getDrawable(R.drawable.progressbar_color2));//客户签约
                break;
            case 1:
                holder.pb_rest.setProgressDrawable(UIUtils.getDrawable(R.drawable.progressbar_color_jihuo));//客户激活
                break;
            case 3:
                holder.pb_rest.setProgressDrawable(UIUtils.getDrawable(R.drawable.progressbar_color_flow));//流量
                break;
            case 4:
                holder.pb_rest.setProgressDrawable(UIUtils.getDrawable(R.drawable.progressbar_color_kunbang));//捆包营销
                break;
        }
        holder.pb_rest.setMax(maxCount);
        holder.pb_rest.setProgress(cusDevTopBean.value);
        holder.tvName.setText(cusDevTopBean.custName);
        // Values of 1 or less are multiplied by 100, so 1 shows as 100 and 0 as 0. Larger values
        // go through UIUtils.addComma instead.
        if (cusDevTopBean.value <= 1) {
            holder.tvRightNumber.setText(String.valueOf(cusDevTopBean.value * 100));
        } else {
            holder.tvRightNumber.setText(UIUtils.addComma(String.valueOf(cusDevTopBean.value)));
        }

    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }


    static class MyTViewHolder extends RecyclerView.ViewHolder {
        TextView tvNumber,tvName,tvRightNumber;
        ProgressBar pb_rest;

        public MyTViewHolder(View itemView) {
            super(itemView);
            tvNumber = (TextView) itemView.findViewById(R.id.tv_number);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvRightNumber = (TextView) itemView.findViewById(R.id.tv_right_number);
            pb_rest = (ProgressBar) itemView.findViewById(R.id.pb_rest);
        }
    }
}
