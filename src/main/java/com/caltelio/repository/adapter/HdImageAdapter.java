/*
 * Shows one Glide-loaded image per entry of a caller-supplied list of paths or URLs. Tapping an
 * image opens Image_Activity with the tapped index and the whole list, so the viewer can start at
 * that image.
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

public class HdImageAdapter extends
        RecyclerView.Adapter<HdImageAdapter.MyHdImageViewHolder> {

    private Context mContext;
    private List<String> list;
    public HdImageAdapter(Context context,  List<String> list ) {
        mContext = context;
        // The list is kept by reference, not copied, so the caller's later changes show up once
        // the adapter is notified.
        this.list = list;
    }

    @Override
    public MyHdImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_hd_image, parent, false);
        MyHdImageViewHolder viewHolder = new MyHdImageViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyHdImageViewHolder holder, final  int position) {

        // The same drawable serves as the placeholder while loading and as the fallback when the
        // load fails.
        Glide.with(mContext).load(list.get(position)).asBitmap()
                .placeholder(R.drawable.bg_image_error)
                .error(R.drawable.bg_image_error)
                .into(holder.imageView);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, Image_Activity.class);
                // position is fixed when the row is bound. The caller must notify the adapter
                // after changing the list, so rows are rebound with their current indexes.
                intent.putExtra("position",position);
                // The cast throws ClassCastException unless the list's class implements
                // Serializable, as ArrayList does.
                intent.putExtra("imageList", (Serializable) list);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyHdImageViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;

        public MyHdImageViewHolder(View itemView) {
            super(itemView);
            imageView = (RoundedImageView) itemView.findViewById(R.id.imageView);

        }
    }

}
