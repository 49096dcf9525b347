/*
 * Shows nine rows inflated from item_operation in a RecyclerView. The count is fixed at 9 rather
 * than taken from any data, and onBindViewHolder sets nothing, so each row shows its views as the
 * layout defines them.
 */
package com.caltelio.repository;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evriren.frame.zswlinternal.R;

/**
 * 资料--运营适配器
 */
public class OperationAdapter extends RecyclerView.Adapter<OperationAdapter.OperationViewHolder> {
    private Context mContext;

    /**
     * Only the context is kept; it is used to inflate rows.
     */
    public OperationAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public OperationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_operation, viewGroup, false);
        OperationViewHolder viewHolder = new OperationViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(OperationViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Fixed at nine rows regardless of any data.
        return 9;
    }

    /**
     * Finds each row's views once, when the row is inflated.
     */
    static class OperationViewHolder extends RecyclerView.ViewHolder{
        TextView tv_title, tv_ll, tv_sc, tv_xz;
        RoundedImageView imageView;

        public OperationViewHolder(View itemView) {
            super(itemView);
            tv_title=(TextView)itemView.findViewById(R.id.tv_title);
            tv_ll=(TextView)itemView.findViewById(R.id.tv_ll);
            tv_sc=(TextView)itemView.findViewById(R.id.tv_sc);
            tv_xz=(TextView)itemView.findViewById(R.id.tv_xz);
            imageView=(RoundedImageView)itemView.findViewById(R.id.photo_imageView);
        }
    }
}
