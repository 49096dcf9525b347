/*
 * Lists the functional products from ZTG_Bean in item_fragment_three rows, one row per entry, with
 * the product name as title and the product number as description. Rows are display-only and have
 * no click handling.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltelio.bean.ZTG_Bean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class FragmentThreeAdapter extends RecyclerView.Adapter<FragmentThreeAdapter.MyInfosViewHolder> {

    private Context mContext;
    /**
     * Held by reference and read at bind time, so changes show only after the caller notifies the
     * adapter.
     */
    private List<ZTG_Bean.ReValueBean.FunProdInfoListBean> list;

    public FragmentThreeAdapter(Context mContext, List<ZTG_Bean.ReValueBean.FunProdInfoListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public MyInfosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_three, parent, false);
        MyInfosViewHolder viewHolder = new MyInfosViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyInfosViewHolder holder, int position) {
        holder.tv_name.setText(list.get(position).productName);
        // The product number goes into the view named tv_desc; the row has no separate number
        // field.
        holder.tv_desc.setText(list.get(position).productNbr);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyInfosViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_desc;

        public MyInfosViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
        }
    }
}
