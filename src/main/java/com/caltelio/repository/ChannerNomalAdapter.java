/*
 * Displays the addable channels as rows with a name and an add area, and forwards a tap on the add
 * area to the owner as the row position. It renders the list it was given without copying it, so
 * the owner changes that list and then calls notifyDataSetChanged.
 */
package com.caltelio.repository;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltelio.repository.bean.ChanneNomalBeans;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class ChannerNomalAdapter extends RecyclerView.Adapter<ChannerNomalAdapter.MyChannerSelectViewHolder> {
    private Context mContext;
    private List<ChanneNomalBeans> nomalList;
    private OnChannerAddListener mOnChannerAddListener;


    /**
     * nomalList is kept as the same list object the caller owns.
     */
    public ChannerNomalAdapter(Context mContext, List<ChanneNomalBeans> nomalList, OnChannerAddListener mOnChannerAddListener) {
        this.mContext = mContext;
        this.nomalList = nomalList;
        this.mOnChannerAddListener = mOnChannerAddListener;
    }

    @Override
    public ChannerNomalAdapter.MyChannerSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannerNomalAdapter.MyChannerSelectViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_channer_nomal, parent, false));
    }

    @Override
    public void onBindViewHolder(ChannerNomalAdapter.MyChannerSelectViewHolder holder, final int position) {
        holder.tv_infos.setText(nomalList.get(position).name);
        // The position is the one captured when this row was bound; the owner uses it to index its
        // own list.
        holder.ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnChannerAddListener.OnAddItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return nomalList.size();
    }


    static class MyChannerSelectViewHolder extends RecyclerView.ViewHolder {
        TextView tv_infos;
        LinearLayout ll_add;

        public MyChannerSelectViewHolder(View itemView) {
            super(itemView);
            tv_infos = (TextView) itemView.findViewById(R.id.tv_infos);

            ll_add = (LinearLayout) itemView.findViewById(R.id.ll_add);

        }
    }

    /**
     * Called with the position of the row whose add area was tapped.
     */
    public interface OnChannerAddListener {
        void OnAddItemClick(int position);
    }


}
