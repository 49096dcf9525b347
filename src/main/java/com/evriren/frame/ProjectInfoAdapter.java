/*
 * Lists ZhaiYaoInfoBean rows in three layouts: a heading row with only a title, a title and value
 * row, and a second title and value layout for long values. getItemViewType decides the layout per
 * bean, onCreateViewHolder inflates the layout for that code, and onBindViewHolder fills fields by
 * holder class. The list must come through setDatas before binding, since type lookup reads it
 * directly.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriren.bean.ZhaiYaoInfoBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class ProjectInfoAdapter extends RecyclerView.Adapter
{
    /**
     * Codes shared by getItemViewType and onCreateViewHolder; each maps to one layout and one
     * holder class.
     */
    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;
    private static final int TYPE_THREE = 3;
    private Context context;

    private List<ZhaiYaoInfoBean> datas;

    public void setDatas(List<ZhaiYaoInfoBean> datas)
    {
        this.datas = datas;
    }

    public ProjectInfoAdapter(Context context)
    {
        this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // The chain covers the three codes getItemViewType can return: TYPE_ONE, TYPE_TWO and
        // TYPE_THREE.
        return viewType == TYPE_ONE ? new TypeOneHolder(LayoutInflater.from(context).inflate(R.layout.item_project_info,parent,false))
                : viewType == TYPE_TWO ? new TypeTwoHolder(LayoutInflater.from(context).inflate(R.layout.item_project_info_one,parent,false))
                : viewType == TYPE_THREE ? new TypeThreeHolder(LayoutInflater.from(context).inflate(R.layout.item_project_info_three,parent,false)) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ZhaiYaoInfoBean zhaiYaoInfoBean = datas.get(position);
        // A heading row sets only its title; the bean's value is ignored for it even when present.
        if(holder instanceof TypeOneHolder)
        {
            ((TypeOneHolder) holder).tvTitle.setText(zhaiYaoInfoBean.title);
        }
        else if(holder instanceof TypeTwoHolder)
        {
            ((TypeTwoHolder) holder).tvTitle.setText(zhaiYaoInfoBean.title);
            ((TypeTwoHolder) holder).tvValue.setText(zhaiYaoInfoBean.value);
        }
        else if(holder instanceof TypeThreeHolder)
        {
            ((TypeThreeHolder) holder).tvTitle.setText(zhaiYaoInfoBean.title);
            ((TypeThreeHolder) holder).tvValue.setText(zhaiYaoInfoBean.value);
        }
    }

    @Override
    public int getItemCount()
    {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public int getItemViewType(int position)
    {
        // name "1" is tested first, so a heading bean never has its value length read. For the
        // rest, a value of 26 characters gives TYPE_TWO and one of 27 gives TYPE_THREE.
        // Non-heading beans need a non-null value, since length() is called on it.
        return "1".equals(datas.get(position).name) ? TYPE_ONE : datas.get(position).value.length()>26 ? TYPE_THREE : TYPE_TWO;
    }

    private class TypeOneHolder extends RecyclerView.ViewHolder
    {
        TextView tvTitle;
        TypeOneHolder(View itemView)
        {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    private class TypeTwoHolder extends RecyclerView.ViewHolder
    {
        TextView tvTitle;
        TextView tvValue;
        TypeTwoHolder(View itemView)
        {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvValue = (TextView) itemView.findViewById(R.id.tv_value);
        }
    }

    private class TypeThreeHolder extends RecyclerView.ViewHolder
    {
        private TextView tvTitle;
        private TextView tvValue;

        public TypeThreeHolder(View itemView)
        {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvValue = (TextView) itemView.findViewById(R.id.tv_value);
        }
    }
}
