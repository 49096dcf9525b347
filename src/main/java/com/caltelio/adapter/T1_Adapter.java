/*
 * Draws a ranked list of companies as horizontal bars. setDatas and setSelectedPos only store
 * values without notifying, so the caller must refresh the adapter afterwards. Each row shows its
 * 1-based rank and the company name. It also shows a bar filled relative to the first entry's
 * value, coloured by selectedPos, and a right-hand figure. A listener set through
 * setOnCompanyClickListener is attached only to rows bound after it is set.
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

public class T1_Adapter extends RecyclerView.Adapter<T1_Adapter.MyTViewHolder> {
    private static final String TAG = "T_Adapter";
    private Context mContext;
    private List<CusDevTopBean> datas;
    /**
     * Values 0 to 3 pick a bar colour. Any other value leaves whatever drawable the holder already
     * had.
     */
    private int selectedPos = 0;

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

    public T1_Adapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Stored, not copied. Null is allowed and gives zero rows.
     */
    public void setDatas(List<CusDevTopBean> datas) {
        this.datas = datas;
    }

    public void setOnCompanyClickListener(OnCompanyItemClickListener listener) {
        this.listener = listener;
    }

    private OnCompanyItemClickListener listener;

    public interface OnCompanyItemClickListener {
        void onCompanyClickListener(CusDevTopBean cusDevTopBean);//对外暴露的接口.声明一个点击事件
    }

    @Override
    public MyTViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_t, parent, false);
        MyTViewHolder viewHolder = new MyTViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyTViewHolder holder, int position) {

        final CusDevTopBean cusDevTopBean = datas.get(position);
        // ProgressBar clamps progress to its max. If the first value is 200, a row with 50 fills a
        // quarter, and a row above 200 shows a full bar.
        int maxCount = datas.get(0).value;//以第一项的值作为进度条的总长度
        // Position 0 shows "1".
        holder.tvNumber.setText((position + 1) + "");
        switch (selectedPos) {
            case 0:
                holder.pb_rest.setProgressDrawable(UIUtils.getDrawable(R.drawable.progressbar_color2));
                break;
            case 1:
                holder.pb_rest.setProgressDrawable(UIUtils.getDrawable(R.drawable.progressbar_color_jihuo));
                break;
            case 2:
                holder.pb_rest.setProgressDrawable(UIUtils.getDrawable(R.drawable.progressbar_color_flow));
                break;
            case 3:
                holder.pb_rest.setProgressDrawable(UIUtils.getDrawable(R.drawable.progressbar_color_kunbang));
                break;
        }
        holder.pb_rest.setMax(maxCount);
        holder.pb_rest.setProgress(cusDevTopBean.value);
        holder.tvName.setText(cusDevTopBean.custName);

        // Values of 1 or below are multiplied by 100, so 1 shows "100" and 0 shows "0". Larger
        // values are passed as text through UIUtils.addComma.
        if (cusDevTopBean.value <= 1) {
            holder.tvRightNumber.setText(String.valueOf(cusDevTopBean.value * 100));
        } else {
            holder.tvRightNumber.setText(UIUtils.addComma(String.valueOf(cusDevTopBean.value)));
        }
        // Rows bound while no listener is set get no click handler until they are bound again.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCompanyClickListener(cusDevTopBean);//点击把当前条目传出去
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero before setDatas is called or after it is given null.
        return datas != null ? datas.size() : 0;
    }

    /**
     * Holds the row's rank, name, figure and bar views, looked up once per inflated item.
     */
    static class MyTViewHolder extends RecyclerView.ViewHolder {
        TextView tvNumber;
        TextView tvName;
        TextView tvRightNumber;
        ProgressBar pb_rest;

        MyTViewHolder(View itemView) {
            super(itemView);
            tvNumber = (TextView) itemView.findViewById(R.id.tv_number);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvRightNumber = (TextView) itemView.findViewById(R.id.tv_right_number);
            pb_rest = (ProgressBar) itemView.findViewById(R.id.pb_rest);
        }
    }
}
