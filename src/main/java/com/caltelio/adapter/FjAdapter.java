/*
 * Shows a list of attached files in a RecyclerView, one item_fj row per entry of the list handed
 * to the constructor. Each row is bound from the entry at its position. Entries whose fileUrl
 * CommenUtils.isImageFile accepts show a Glide-loaded thumbnail, and the rest show the file's name
 * instead. Taps on a row are not handled here but are forwarded, as the row's position, to the
 * OnItemDelectClickListener given by the caller.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.caltelio.bean.NoticeDetailBean;
import com.caltelio.utils.CommenUtils;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class FjAdapter extends RecyclerView.Adapter<FjAdapter.MyLogImageViewViewHolder> {
    private Context mContext;
    private OnItemDelectClickListener mOnItemDelectClickListener;
    /**
     * Held by reference, not copied. Binding and getItemCount read it directly, so after changing
     * it the caller must notify the adapter.
     */
    private List<NoticeDetailBean.ReValueBean.NoticeInfoBean.FileListBean> fileList;


    public FjAdapter(Context mContext, OnItemDelectClickListener mOnItemDelectClickListener, List<NoticeDetailBean.ReValueBean.NoticeInfoBean.FileListBean> fileList) {
        this.mContext = mContext;
        this.mOnItemDelectClickListener = mOnItemDelectClickListener;
        this.fileList = fileList;

    }


    @Override
    public MyLogImageViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fj, parent, false);
        MyLogImageViewViewHolder viewViewHolder = new MyLogImageViewViewHolder(view);
        return viewViewHolder;
    }

    @Override
    public void onBindViewHolder(MyLogImageViewViewHolder holder, final int position) {

        // The load runs for every row, including non-image files whose thumbnail view is hidden
        // below. One drawable serves as both the placeholder and the error image.
        Glide.with(mContext).load(fileList.get(position).fileUrl).asBitmap().placeholder(R.drawable.bg_image_error).error(R.drawable.bg_image_error).into(holder.imageView);
        //删除
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position this row had when it was bound, and the listener decides
                // what the tap means.
                mOnItemDelectClickListener.OnItemImageViewDelect(position);
            }
        });

        // Both branches set the visibility of both views because holders are recycled. A row that
        // last showed a document must get its thumbnail back when it now shows an image.
        if (CommenUtils.isImageFile(fileList.get(position).fileUrl)) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.ll_xz.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.GONE);
            holder.ll_xz.setVisibility(View.VISIBLE);
            holder.tv_name.setText(fileList.get(position).fileName);
        }


    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }

    // 自定义接口，用于回调条目点击事件
    public interface OnItemDelectClickListener {
        void OnItemImageViewDelect(int position);
    }

    static class MyLogImageViewViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;
        RelativeLayout rl_item;
        LinearLayout ll_xz;
        TextView tv_name, tv_xzll;

        public MyLogImageViewViewHolder(View itemView) {
            super(itemView);
            imageView = (RoundedImageView) itemView.findViewById(R.id.photo_imageView);
            rl_item = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            ll_xz = (LinearLayout) itemView.findViewById(R.id.ll_xz);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_xzll = (TextView) itemView.findViewById(R.id.tv_xzll);
        }
    }
}
