/*
 * Shows selected people as avatar items, each with userName and either an avatar that Glide loads
 * from userImg or, when userImg is exactly "", a text placeholder showing the name. Tapping an
 * item sends its position to the OnDelectClickListener. Data arrives through setDataList, which
 * swaps the list reference without any notify call, so the caller has to refresh the adapter
 * afterwards. The list starts empty, so the count is 0 until data is set.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.caltelio.bean.FQ_Bean_Select;
import com.evriren.frame.zswlinternal.R;

import java.util.ArrayList;
import java.util.List;

public class ProjectBootomAdapter extends RecyclerView.Adapter<ProjectBootomAdapter.MyProjectBootomHolder> {

    private Context mContext;
    /**
     * Starts empty so getItemCount returns 0 before setDataList is called.
     */
    private List<FQ_Bean_Select> list = new ArrayList<>();
    private OnDelectClickListener mOnDelectClickListener;

    public ProjectBootomAdapter(Context mContext, OnDelectClickListener onDelectClickListener) {
        this.mContext = mContext;
        this.mOnDelectClickListener = onDelectClickListener;
    }

    /**
     * Replaces the reference only; rows on screen do not change until the caller calls
     * notifyDataSetChanged.
     */
    public void setDataList(List<FQ_Bean_Select> data) {
        this.list = data;
    }

    @Override
    public MyProjectBootomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_project_bootom, parent, false);
        MyProjectBootomHolder viewHolder = new MyProjectBootomHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyProjectBootomHolder holder, final int position) {

        // Only the empty string picks the text placeholder. A null userImg does not match here and
        // goes to the Glide branch.
        if ("".equals(list.get(position).userImg)) {
            // Clearing cancels any load still pending for this recycled view, so an earlier row's
            // avatar cannot arrive late and cover the placeholder.
            Glide.clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
            holder.tv_not_image.setText(list.get(position).userName);
            holder.tv_not_image.setVisibility(View.VISIBLE);
        } else {
            holder.tv_not_image.setVisibility(View.GONE);
            // user_avatar shows while the image loads and again if the load fails. asBitmap
            // decodes the image as a single still bitmap.
            Glide.with(mContext)
                    .load(list.get(position).userImg)
                    .asBitmap()
                    .placeholder(R.drawable.user_avatar)
                    .error(R.drawable.user_avatar)
                    .into(holder.imageView);
        }

        holder.tv_name.setText(list.get(position).userName);
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured at bind time and passed to the caller's delete
                // listener.
                mOnDelectClickListener.OnItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyProjectBootomHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item;
        TextView tv_not_image;
        RoundedImageView imageView;
        TextView tv_name;

        public MyProjectBootomHolder(View itemView) {
            super(itemView);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_not_image = (TextView) itemView.findViewById(R.id.tv_not_image);
            imageView = (RoundedImageView) itemView.findViewById(R.id.imageView);
        }
    }

    public interface OnDelectClickListener {
        void OnItemClickListener(int position);
    }
}
