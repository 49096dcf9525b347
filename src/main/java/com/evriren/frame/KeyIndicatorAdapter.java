/*
 * Shows the key indicator list. The owner passes a context, then a list of KeyIndicatorBean
 * through setDatas and optionally a click listener. RecyclerView calls onCreateViewHolder to
 * inflate item_recycler_key_indicator, and onBindViewHolder copies one bean's name, value, unit,
 * period type and percent into that row's views. setDatas only stores the reference and does not
 * notify, so the caller must follow it with notifyDataSetChanged or a similar call. Until a list
 * is set, the adapter still reports four rows, which are inflated but left unbound.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evriren.bean.KeyIndicatorBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

/**
 * 重点关注的指标
 */
public class KeyIndicatorAdapter extends RecyclerView.Adapter<KeyIndicatorAdapter.KeyIndicatorHolder> {
    private static final String TAG = KeyIndicatorAdapter.class.getSimpleName();

    /**
     * Null until setDatas is called; while null, getItemCount reports four rows and
     * onBindViewHolder leaves them as inflated.
     */
    private List<KeyIndicatorBean> datas;

    private Context context;

    private OnItemClickListener listener;

    public KeyIndicatorAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<KeyIndicatorBean> datas) {
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(KeyIndicatorBean keyIndicatorBean);
    }

    @Override
    public KeyIndicatorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new KeyIndicatorHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_key_indicator, parent, false));
    }

    @Override
    public void onBindViewHolder(KeyIndicatorHolder holder, int position) {
        // The guard is needed because getItemCount returns 4 when datas is null, so binding runs
        // for positions 0 to 3 with no list behind them.
        if (datas != null) {
            final KeyIndicatorBean keyIndicatorBean = datas.get(position);
            holder.tvKeyName.setText(keyIndicatorBean.targetName);
            holder.tvCountvalue.setText(keyIndicatorBean.targetValue);
            holder.tvValueunit.setText(keyIndicatorBean.targetUnit);
            holder.tvDayormonth.setText(keyIndicatorBean.targetTypeMc);
            holder.tvTrendmonth.setText(keyIndicatorBean.percent);
            // Only the exact string "+" selects the up arrow; "-", an empty string or null all
            // give the down arrow.
            holder.imgTrend.setImageResource("+".equals(keyIndicatorBean.sign) ? R.drawable.trend_up : R.drawable.trend_down);
            // The click listener is attached at bind time, so a listener set after rows are bound
            // reaches them only when they are bound again.
            if(listener != null){
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClickListener(keyIndicatorBean);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // The fallback of 4 keeps a fixed block of placeholder rows before data arrives; once a
        // list is set, the count is its size, which may be 0.
        return datas != null ? datas.size() : 4;
    }

    class KeyIndicatorHolder extends RecyclerView.ViewHolder {

        TextView tvKeyName;
        TextView tvCountvalue;
        TextView tvValueunit;
        TextView tvDayormonth;
        ImageView imgTrend;
        TextView tvTrendmonth;

        KeyIndicatorHolder(View itemView) {
            super(itemView);
            tvKeyName = (TextView) itemView.findViewById(R.id.tv_key_name);
            tvCountvalue = (TextView) itemView.findViewById(R.id.tv_count_value);
            tvValueunit = (TextView) itemView.findViewById(R.id.tv_value_unit);
            tvDayormonth = (TextView) itemView.findViewById(R.id.tv_day_or_month);
            tvTrendmonth = (TextView) itemView.findViewById(R.id.tv_trend_percent);
            imgTrend = (ImageView) itemView.findViewById(R.id.img_trend);
        }
    }
}
