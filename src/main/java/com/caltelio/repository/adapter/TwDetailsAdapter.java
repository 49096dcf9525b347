/*
 * Builds six item_list_details rows. Tapping a row's iv_dian icon hands that same row's
 * iv_left_dian view to an OnItemLeftDialogClickListener, together with two fixed string values,
 * and the owner decides what to show for it.
 */
package com.caltelio.repository.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;

public class TwDetailsAdapter extends
        RecyclerView.Adapter<TwDetailsAdapter.MyQuizViewHolder> {

    private Context mContext;
    private OnItemLeftDialogClickListener mOnItemLeftDialogClickListener;
    public TwDetailsAdapter(Context context,OnItemLeftDialogClickListener mOnItemLeftDialogClickListener) {
        mContext = context;
        this.mOnItemLeftDialogClickListener=mOnItemLeftDialogClickListener;
    }

    @Override
    public MyQuizViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_list_details, parent, false);
        MyQuizViewHolder viewHolder = new MyQuizViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyQuizViewHolder holder, int position) {
        holder.iv_dian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so the constructor must receive a
                // non-null one.
                mOnItemLeftDialogClickListener.OnLeftClickItem(holder.iv_left_dian,"2","5");


            }
        });

    }

    @Override
    public int getItemCount() {
        return 6;
    }






    public interface OnItemLeftDialogClickListener {
        void OnLeftClickItem(ImageView leftDian,String docid,  String time);
    }

    static class MyQuizViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_time;
        ImageView iv_left_dian;
        ImageView iv_dian;
        /**
         * All four views are looked up once per inflated row. The ids must exist in
         * item_list_details, or the fields stay null and binding or clicking fails.
         */
        public MyQuizViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            iv_left_dian = (ImageView) itemView.findViewById(R.id.iv_left_dian);
            iv_dian = (ImageView) itemView.findViewById(R.id.iv_dian);

        }
    }

}
