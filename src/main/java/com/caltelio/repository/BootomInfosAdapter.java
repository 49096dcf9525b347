/*
 * Lists recommended items by file name. Tapping a row opens RepositoryDetailsActivity with that
 * item's id and file name.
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
import com.caltelio.repository.bean.ZskDetailsBeans;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class BootomInfosAdapter extends RecyclerView.Adapter<BootomInfosAdapter.MyRecommendInfosViewHolder> {

    private Context mContext;
    /**
     * Held by reference from the caller, so changes to it appear only after the caller notifies
     * the adapter.
     */
    private List<ZskDetailsBeans.ReValueBean.RecommandListBean> list;

    public BootomInfosAdapter(Context context, List<ZskDetailsBeans.ReValueBean.RecommandListBean> mlist) {
        mContext = context;
        list = mlist;
    }

    @Override
    public MyRecommendInfosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the row take layout params from the parent while RecyclerView
        // attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bootom_rep, parent,false);
        MyRecommendInfosViewHolder viewHolder = new MyRecommendInfosViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyRecommendInfosViewHolder holder, final int position) {

        holder.tv_infos.setText(list.get(position).fileName);

        // A new listener is set on each bind. It captures the position it was bound with and reads
        // the item from the list when clicked.
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RepositoryDetailsActivity.class);
                // The details screen receives the item under the keys ID and FILE_NAME.
                intent.putExtra("ID",list.get(position).id);
                intent.putExtra("FILE_NAME",list.get(position).fileName);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once per inflated row, so rebinding does not search the view tree
     * again.
     */
    static class MyRecommendInfosViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView photo_imageView;
        TextView tv_infos;
        RelativeLayout rl_item;

        public MyRecommendInfosViewHolder(View itemView) {
            super(itemView);
            photo_imageView = (RoundedImageView) itemView.findViewById(R.id.photo_imageView);
            tv_infos = (TextView) itemView.findViewById(R.id.tv_infos);
            rl_item = (RelativeLayout) itemView.findViewById(R.id.rl_item);
        }
    }
}
