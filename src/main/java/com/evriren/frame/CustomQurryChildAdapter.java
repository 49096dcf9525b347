/*
 * Renders QurryInfoChildBean entries as title and value pairs, one row each. CustomQurryAdapter
 * uses it as the inner list of each of its rows and passes the bean's childBeanList. A null list
 * gives zero rows.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriren.bean.QurryInfoChildBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class CustomQurryChildAdapter extends RecyclerView.Adapter<CustomQurryChildAdapter.QurryChildHolder>{

    private Context context;
    private List<QurryInfoChildBean> datas;

    public CustomQurryChildAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<QurryInfoChildBean> datas) {
        this.datas = datas;
    }

    @Override
    public QurryChildHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QurryChildHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_chidinfo, parent, false));
    }

    @Override
    public void onBindViewHolder(QurryChildHolder holder, int position) {
        // Title and value are set directly from the bean's fields.
        QurryInfoChildBean qurryInfoChildBean = datas.get(position);
        holder.tvTitle.setText(qurryInfoChildBean.title);
        holder.tvValue.setText(qurryInfoChildBean.value);
    }

    @Override
    public int getItemCount() {
        // A null child list, for example one missing from a parent bean, gives zero rows.
        return datas!=null?datas.size():0;
    }

    class QurryChildHolder extends RecyclerView.ViewHolder{
        TextView tvTitle;
        TextView tvValue;
        QurryChildHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvValue = (TextView) itemView.findViewById(R.id.tv_value);
        }
    }
}
