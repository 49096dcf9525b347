/*
 * Shows picked image files as thumbnails, each with a delete button that removes the file from the
 * list. The list is shared with the caller, so removals here are visible there; the files
 * themselves are not deleted.
 */
package com.evriren.frame;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evriren.frame.zswlinternal.R;

import java.io.File;
import java.util.List;

public class ImageUploadAdapter extends RecyclerView.Adapter<ImageUploadAdapter.ImgUploadHolder> {

    private Context context;
    private List<File> datas;

    public void setDatas(List<File> datas) {
        // Held by reference; setDatas does not refresh the list, so call notifyDataSetChanged
        // after it.
        this.datas = datas;
    }

    public ImageUploadAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ImgUploadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_recycler_img_upload, parent, false);
        return new ImgUploadHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ImgUploadHolder holder, int position) {
        File file=datas.get(position);
        // A file Uri makes the drawee view load the image straight from local storage.
        holder.sdvImg.setImageURI(Uri.fromFile(file));
        holder.imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's layout position is read at tap time, so the removed entry is the
                // one on screen even after earlier deletes have shifted rows.
                datas.remove(holder.getLayoutPosition());
                // A full refresh rebinds every row so the later thumbnails move up into the freed
                // slot.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    class ImgUploadHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvImg;
        ImageView imgDel;

        ImgUploadHolder(View itemView) {
            super(itemView);
            sdvImg = (SimpleDraweeView) itemView.findViewById(R.id.sdv_wash_pic);
            imgDel = (ImageView) itemView.findViewById(R.id.img_delete);
        }
    }

}
