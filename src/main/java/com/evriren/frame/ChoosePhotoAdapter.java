/*
 * Lists chosen photo files followed by one extra camera tile at the end. getItemCount adds one to
 * the file count and getItemViewType marks the position equal to that count as the last item, so
 * onCreateViewHolder inflates the camera layout there and the photo layout everywhere else. The
 * delete icon on a photo removes its file from the shared list and redraws; a tap on the camera
 * tile is forwarded to the OnUploadClickListener if one is set.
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
import com.evriren.view.IotImageView;

import java.io.File;
import java.util.List;

public class ChoosePhotoAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<File> datas;
    private static final int TYPE_NOT_LAST = 0;
    private static final int TYPE_IS_LAST = 1;
    private OnUploadClickListener listener;

    public ChoosePhotoAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<File> datas) {
        this.datas = datas;
    }

    /**
     * Returns the same list object given to setDatas, so deletions made here are visible to the
     * caller; that list must support remove.
     */
    public List<File> getDatas() {
        return datas;
    }

    public void setListener(OnUploadClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_NOT_LAST ? new ChoosePhotoHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_recycler_photo, parent, false)) :
                new LastHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_carmera, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChoosePhotoHolder) {
            // Only photo holders index into datas; the camera tile sits at position datas.size(),
            // one past the last file.
            final File file = datas.get(position);
            ((ChoosePhotoHolder) holder).sdvWashPic.setImageURI(Uri.fromFile(file));
            ((ChoosePhotoHolder) holder).iotImgdel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because earlier deletions shift items;
                    // notifyDataSetChanged then rebinds all rows, including the camera tile at its
                    // new position.
                    datas.remove(holder.getLayoutPosition());
                    notifyDataSetChanged();
                }
            });
        } else if (holder instanceof LastHolder) {
            ((LastHolder) holder).iotImgUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the camera tap is ignored.
                    if (null != listener) {
                        listener.onUploadClick(v);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Example: three files give four items, positions 0 to 2 photos and 3 the camera; with no
        // list set there is only the camera at 0.
        return null != datas ? datas.size() + 1 : 1;
    }

    /**
     * 判断最后一个item应该加载哪种布局
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // Matches getItemCount: the last index equals the file count, or 0 when datas is null.
        return position == (null != datas ? datas.size() : 0) ? TYPE_IS_LAST : TYPE_NOT_LAST;
    }

    /**
     * ViewHolder
     */
    private class ChoosePhotoHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvWashPic;
        ImageView iotImgdel;

        ChoosePhotoHolder(View itemView) {
            super(itemView);
            sdvWashPic = (SimpleDraweeView) itemView.findViewById(R.id.sdv_photo);
            iotImgdel = (ImageView) itemView.findViewById(R.id.iot_img_del);
        }
    }

    private class LastHolder extends RecyclerView.ViewHolder {
        IotImageView iotImgUpload;

        LastHolder(View itemView) {
            super(itemView);
            iotImgUpload = (IotImageView) itemView.findViewById(R.id.iot_img_carmera);
        }
    }

    /**
     * 上传点击
     */
    public interface OnUploadClickListener {
        void onUploadClick(View view);
    }
}
