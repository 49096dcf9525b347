/*
 * Shows BusinessRiskBean titles and values in a RecyclerView whose rows alternate between two
 * layouts, a left-style row and a right-style row. getItemViewType picks the layout from the row's
 * position, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the same
 * two fields in either holder. The list is supplied through setDatas and read on each bind.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriren.bean.BusinessRiskBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

/**
 * Declared with the raw adapter type because two holder classes are used, which is why binding has
 * to check the holder's class.
 */
public class BusinessRiskAdapter extends RecyclerView.Adapter {
    private static final int TYPE_LEFT = 0;
    private static final int TYPE_RIGHT = 1;
    private Context context;
    private List<BusinessRiskBean> datas;

    public BusinessRiskAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<BusinessRiskBean> datas) {
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns TYPE_LEFT or TYPE_RIGHT, so one of these two branches is
        // taken.
        if (viewType == TYPE_LEFT) {
            return new BusinessRiskLeftHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_business_risk_left, parent, false));
        } else if (viewType == TYPE_RIGHT) {
            return new BusinessRiskRightHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_business_risk_right, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BusinessRiskBean businessRiskBean = datas.get(position);
        // Both holders bind title and value the same way; only the inflated layout differs.
        if (holder instanceof BusinessRiskLeftHolder) {
            ((BusinessRiskLeftHolder) holder).tvName.setText(businessRiskBean.title);
            ((BusinessRiskLeftHolder) holder).tvValue.setText(businessRiskBean.value);
        } else if (holder instanceof BusinessRiskRightHolder) {
            ((BusinessRiskRightHolder) holder).tvName.setText(businessRiskBean.title);
            ((BusinessRiskRightHolder) holder).tvValue.setText(businessRiskBean.value);
        }
    }

    @Override
    public int getItemCount() {
        return (datas != null ? datas.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions get the left layout and odd positions the right one; position 3 gives 3 %
        // 2 = 1, so TYPE_RIGHT.
        return (position % 2 == 0 ? TYPE_LEFT : TYPE_RIGHT);
    }

    private class BusinessRiskLeftHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvValue;

        BusinessRiskLeftHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvValue = (TextView) itemView.findViewById(R.id.tv_value);
        }
    }

    private class BusinessRiskRightHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvValue;

        BusinessRiskRightHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvValue = (TextView) itemView.findViewById(R.id.tv_value);
        }
    }
}
