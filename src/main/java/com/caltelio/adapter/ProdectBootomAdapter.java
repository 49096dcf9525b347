/*
 * Shows a read-only list of order detail lines. Each row puts actionClassCd, custOrderName and
 * specName into three text views. The list is kept by reference from the constructor, and there is
 * no click handling or reload method.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltelio.bean.ProdectOrdeterDetailsBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class ProdectBootomAdapter extends RecyclerView.Adapter<ProdectBootomAdapter.MyProdectViewHolder> {
    private Context mContext;
    private List<ProdectOrdeterDetailsBean.ReValueBean.OrderDetailListBean> list;

    public ProdectBootomAdapter(Context mContext, List<ProdectOrdeterDetailsBean.ReValueBean.OrderDetailListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public MyProdectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_prodect_order_details, parent, false);
        MyProdectViewHolder viewHolder = new MyProdectViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyProdectViewHolder holder, int position) {

        // Values are shown exactly as the bean holds them, with no formatting.
        holder.tv_dl.setText(list.get(position).actionClassCd);
        holder.tv_lx.setText(list.get(position).custOrderName);
        holder.tv_name.setText(list.get(position).specName);
    }

    @Override
    public int getItemCount() {
        // Needs a non-null list, because size is read without a check.
        return list.size();
    }

    /**
     * Looks up the three text views once for each inflated row, so binding only sets text.
     */
    static class MyProdectViewHolder extends RecyclerView.ViewHolder {

        TextView tv_dl;
        TextView tv_lx;
        TextView tv_name;

        public MyProdectViewHolder(View itemView) {
            super(itemView);
            tv_dl = (TextView) itemView.findViewById(R.id.tv_dl);
            tv_lx = (TextView) itemView.findViewById(R.id.tv_lx);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
