/*
 * Fills the inner grid of one recommendation group: each cell shows a file name from the group's
 * dataList, and tapping a cell opens RepositoryDetailsActivity with that file's ID and FILE_NAME.
 * RecommendAdapter creates a new instance each time it binds a row and passes the row's list
 * straight in, so this adapter reads that same list.
 */
package com.caltelio.repository;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.caltelio.bean.Zsk_Tj_Beans;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

/**
 * 资料--推荐适配器--下面的九宫格
 */
public class RecommendInfosAdapter extends RecyclerView.Adapter<RecommendInfosAdapter.MyRecommendInfosViewHolder> {
    private Context mContext;
    private List<Zsk_Tj_Beans.ReValueBean.ResListBean.DataListBean> dataList;

    public RecommendInfosAdapter(Context mContext, List<Zsk_Tj_Beans.ReValueBean.ResListBean.DataListBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    public RecommendInfosAdapter.MyRecommendInfosViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_infos_recommend, viewGroup, false);
        RecommendInfosAdapter.MyRecommendInfosViewHolder viewHolder = new RecommendInfosAdapter.MyRecommendInfosViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecommendInfosAdapter.MyRecommendInfosViewHolder holder, final int position) {
        // The text comes from the upper-case FILE_NAME field of the data bean.
        holder.tv_infos.setText(dataList.get(position).FILE_NAME);
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No "webId" extra is added here, unlike NewsAdapter, so the detail screen gets
                // only ID and FILE_NAME from this grid.
                Intent intent = new Intent(mContext,RepositoryDetailsActivity.class);
                intent.putExtra("ID",dataList.get(position).ID);
                intent.putExtra("FILE_NAME",dataList.get(position).FILE_NAME);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The cell count is the group's list size; a group with 9 files gives a full 3-by-3 grid.
        return dataList.size();

    }


    /**
     * Finds each cell's views once, when the cell is inflated.
     */
    static class MyRecommendInfosViewHolder extends RecyclerView.ViewHolder{
        RoundedImageView photo_imageView;
        TextView tv_infos;
        RelativeLayout rl_item;
        public MyRecommendInfosViewHolder(View itemView) {
            super(itemView);
            photo_imageView=(RoundedImageView)itemView.findViewById(R.id.photo_imageView);
            tv_infos=(TextView)itemView.findViewById(R.id.tv_infos);
            rl_item=(RelativeLayout)itemView.findViewById(R.id.rl_item);


        }
    }
}
