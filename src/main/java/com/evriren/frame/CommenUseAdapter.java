/*
 * Fills a RecyclerView with one row per FeatureBean, followed by one extra trailing row that uses
 * its own layout. When the list is null or empty, that trailing row is the only row. getItemCount
 * and getItemViewType both treat position datas.size() as the trailing row, and onCreateViewHolder
 * chooses the holder class from that type. Clicks go to the OnCommenItemClickListener: data rows
 * pass their bean, and the trailing row calls the method that takes no argument. setDatas and
 * setOnCommenItemClickListener only store their values, so a change shows up at the next bind.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evriren.bean.FeatureBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

/**
 * 常用
 */
public class CommenUseAdapter extends RecyclerView.Adapter {
    private List<FeatureBean> datas;
    private Context context;
    /**
     * View type returned by getItemViewType for rows backed by a list item.
     */
    private final int TYPE_NOMAL = 0;
    /**
     * View type for the trailing row at position datas.size(), or for every row when the list is
     * null.
     */
    private final int TYPE_LAST = 1;
    private OnCommenItemClickListener listener;

    public CommenUseAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<FeatureBean> datas) {
        this.datas = datas;
    }

    public void setOnCommenItemClickListener(OnCommenItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two that getItemViewType returns.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_NOMAL) {
            holder = new CommenUseHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_commen_use, parent, false));

        } else if (viewType == TYPE_LAST) {
            holder = new LastPosHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_last_application, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // With no data, getItemCount is 1 and the single row is the trailing one, so its click
        // goes straight to onLastPositionClickListener.
        if (datas == null || datas.size() == 0) {
            if (listener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onLastPositionClickListener();
                    }
                });
            }
        } else {
            FeatureBean featureBean = null;
            // The trailing row has no bean, so featureBean stays null for it. With 3 items,
            // positions 0 to 2 are filled from the list and position 3 is the trailing row.
            if (position != datas.size()) {
                featureBean = datas.get(position);
                if (holder instanceof CommenUseHolder) {
                    String featureImg = featureBean.getFeatureImg();
                    // An empty image address clears the view's current image.
                    if (!TextUtils.isEmpty(featureImg)) {
                        ((CommenUseHolder) holder).sdvApp.setImageURI(featureImg);
                    } else {
                        ((CommenUseHolder) holder).sdvApp.setImageURI((String) null);
                    }
                    ((CommenUseHolder) holder).tvName.setText(featureBean.getFeatureName());
                }
            }

            if (listener != null) {
                // The anonymous click handler needs a final copy of the bean chosen above.
                final FeatureBean finalFeatureBean = featureBean;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The handler checks the holder's layout position at click time, not the
                        // bound position. With 3 items, a tap on position 3 calls
                        // onLastPositionClickListener, and taps on positions 0 to 2 pass the bean
                        // captured when the row was bound.
                        if (holder.getLayoutPosition() == datas.size()) {
                            listener.onLastPositionClickListener();
                        } else {
                            listener.onCommenUseClickListener(finalFeatureBean);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null list gives TYPE_LAST for every position. An empty list also gives TYPE_LAST at
        // position 0, because 0 equals the size.
        return datas == null || position == datas.size() ? TYPE_LAST : TYPE_NOMAL;
    }

    @Override
    public int getItemCount() {
        // Example: a null or empty list gives 1 row, and three items give 4 rows.
        return datas == null || datas.size() <= 0 ? 1 : datas.size() + 1;
    }

    /**
     * 普通Holder
     */
    private class CommenUseHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvApp;
        TextView tvName;

        CommenUseHolder(View itemView) {
            super(itemView);
            sdvApp = (SimpleDraweeView) itemView.findViewById(R.id.sdv_application);
            tvName = (TextView) itemView.findViewById(R.id.tv_application_name);
        }
    }

    /**
     * 最后一个控件
     */
    private class LastPosHolder extends RecyclerView.ViewHolder {

        LastPosHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 点击回调
     */
    public interface OnCommenItemClickListener {
        /**
         * Called with the bean of the tapped data row.
         */
        void onCommenUseClickListener(FeatureBean featureBean);

        /**
         * Called when the trailing row is tapped, including when it is the only row.
         */
        void onLastPositionClickListener();
    }
}
