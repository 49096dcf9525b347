/*
 * Shows a list of FeatureBean entries as icon-and-name rows in a RecyclerView and reports a tapped
 * row's bean to a registered listener. The caller supplies the list with setDatas and the listener
 * with setOnCommenItemClickListener. onBindViewHolder reads both each time a row is bound, so both
 * must be set before rows are bound to affect them.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evriren.bean.FeatureBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class WorkCommenUseAdapter extends RecyclerView.Adapter<WorkCommenUseAdapter.WorkCommenUseHolder> {

    private Context                     context;
    /**
     * Held by reference, not copied, and null until setDatas is called; getItemCount treats null
     * as zero rows.
     */
    private List<FeatureBean>           datas;
    private OnCommenItemClickListener   listener;

    class WorkCommenUseHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView    sdvApp;
        TextView            tvName;

        WorkCommenUseHolder(View itemView) {
            super(itemView);

            sdvApp = (SimpleDraweeView) itemView.findViewById(R.id.sdv_application);
            tvName = (TextView) itemView.findViewById(R.id.tv_application_name);
        }
    }

    public WorkCommenUseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not notify the adapter, so the caller must call a notify method afterwards for visible
     * rows to change.
     */
    public void setDatas(List<FeatureBean> datas) {
        this.datas = datas;
    }

    public interface OnCommenItemClickListener {
        void onCommenItemClick(FeatureBean featureBean);
    }

    public void setOnCommenItemClickListener(OnCommenItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public WorkCommenUseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkCommenUseHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_work_commen_use, parent, false));
    }

    @Override
    public void onBindViewHolder(WorkCommenUseHolder holder, final int position) {
        // Final so that the click handler below reports the bean bound at this position.
        final FeatureBean featureBean = datas.get(position);
        holder.sdvApp.setImageURI(featureBean.getFeatureImg());
        holder.tvName.setText(featureBean.getFeatureName());
        // Rows bound while no listener is set get no click handler, and a listener registered
        // later reaches only rows bound after that.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCommenItemClick(featureBean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }
}
