/*
 * Binds a ranked list of CusDevTopBean items into rows that each show a name, a number and a
 * progress bar. The caller supplies the list through setDatas and a mode index through
 * setSelectedPos. Both are read only when rows are bound, so the caller has to trigger a rebind
 * after changing them. Each bar is scaled against the value of the first list item, and a click on
 * a row hands that row's bean to the registered listener.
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

public class Top50Adapter extends RecyclerView.Adapter<Top50Adapter.MyTViewHolder> {

    private Context mContext;
    private List<CusDevTopBean> datas;
    /**
     * Picks the progress drawable in onBindViewHolder; 0 is the default.
     */
    private int selectedPos = 0;
    private OnTopItemClickListener listener;

    public Top50Adapter(Context context) {
        this.mContext = context;

    }

    /**
     * Stores the reference without notifying the adapter; a null list makes getItemCount return 0.
     */
    public void setDatas(List<CusDevTopBean> datas) {
        this.datas = datas;
    }


    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

    public void setOnTopItemClickListener(OnTopItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyTViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        MyTViewHolder myViewHolder;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_t, parent, false);
        myViewHolder = new MyTViewHolder(view);

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyTViewHolder holder, int position) {
        final CusDevTopBean cusDevTopBean = datas.get(position);
        // The rank number view is hidden on every row.
        holder.tvNumber.setVisibility(View.GONE);

        // Only 0, 1, 3 and 4 set a drawable; for any other value the bar keeps whatever drawable
        // the recycled holder already had.
        switch (selectedPos) {
            case 0:
                holder.pb_rest.setProgressDrawable(UIUtils.getDrawable(R.drawable.progressbar_color2));

                break;
            case 1:
                holder.pb_rest.setProgressDrawable(UIUtils.getDrawable(R.drawable.progressbar_color_jihuo));

                break;
            case 3:
                holder.pb_rest.setProgressDrawable(UIUtils.getDrawable(R.drawable.progressbar_color_flow));

                break;
            case 4:
                holder.pb_rest.setProgressDrawable(UIUtils.getDrawable(R.drawable.progressbar_color_kunbang));
                break;


        }
        // Every bar uses the first item's value as its maximum, so a first value of 200 and a row
        // value of 50 give a bar one quarter full.
        int maxCount = datas.get(0).value;

        holder.pb_rest.setMax(maxCount);
        holder.pb_rest.setProgress(cusDevTopBean.value);
        holder.tvName.setText(cusDevTopBean.custName);
        // Values up to 1 are shown multiplied by 100, so 1 becomes "100" and 0 stays "0"; larger
        // values go through UIUtils.addComma.
        if (cusDevTopBean.value <= 1) {
            holder.tvRightNumber.setText(String.valueOf(cusDevTopBean.value * 100));
        } else {
            holder.tvRightNumber.setText(UIUtils.addComma(String.valueOf(cusDevTopBean.value)));
        }
        // The click handler is attached only if a listener was set before this row was bound.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClickListener(cusDevTopBean);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    class MyTViewHolder extends RecyclerView.ViewHolder {
        TextView tvNumber, tvName, tvRightNumber;
        ProgressBar pb_rest;

        MyTViewHolder(View itemView) {
            super(itemView);
            this.tvNumber = (TextView) itemView.findViewById(R.id.tv_number);
            this.tvName = (TextView) itemView.findViewById(R.id.tv_name);
            this.tvRightNumber = (TextView) itemView.findViewById(R.id.tv_right_number);
            this.pb_rest = (ProgressBar) itemView.findViewById(R.id.pb_rest);

        }
    }

    public interface OnTopItemClickListener {
        void onItemClickListener(CusDevTopBean cusDevTopBean);
    }
}
