/*
 * Shows images from a list of selected paths in item_hd_image2 rows, each loaded with Glide.
 * Tapping an image starts Image_Activity with its index and the full list, the same flow as
 * HdImageAdapter.
 */
package com.caltelio.repository.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.caltelio.view.activity.Image_Activity;
import com.evriren.frame.zswlinternal.R;

import java.io.Serializable;
import java.util.List;

public class HdImageAdapter2 extends
        RecyclerView.Adapter<HdImageAdapter2.MyHdImageViewHolder> {

    private Context mContext;
    private List<String> selectPathList;
    public HdImageAdapter2(Context context,  List<String> selectPathList ) {
        mContext = context;
        // selectPathList is held, not copied. getItemCount reads its size, so an empty list yields
        // no rows and a null one throws when the RecyclerView asks for the count.
        this.selectPathList = selectPathList;
    }

    @Override
    public MyHdImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_hd_image2, parent, false);
        MyHdImageViewHolder viewHolder = new MyHdImageViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyHdImageViewHolder holder, final int position) {

        // Loading as a bitmap with one drawable for both placeholder and error means a broken path
        // shows the same image as a pending one.
        Glide.with(mContext).load(selectPathList.get(position)).asBitmap()
                .placeholder(R.drawable.bg_image_error)
                .error(R.drawable.bg_image_error)
                .into(holder.imageView);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, Image_Activity.class);
                intent.putExtra("position",position);
                // Image_Activity receives the list itself, so its class must be Serializable for
                // the cast. The index must still match the list when the tap happens.
                intent.putExtra("imageList", (Serializable) selectPathList);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return selectPathList.size();
    }

    static class MyHdImageViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;

        public MyHdImageViewHolder(View itemView) {
            super(itemView);
            imageView = (RoundedImageView) itemView.findViewById(R.id.imageView);

        }
    }

}
