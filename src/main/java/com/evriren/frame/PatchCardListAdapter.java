/*
 * Lists patch-card records, one row per AllDayPatchBean, with a Fresco avatar, title, card type
 * and time. When a record has no image path, the user's name is shown in place of the picture. A
 * listener set through setOnEventItemClickListener gets the tapped row's bean. It is attached only
 * on binds that happen after it is set.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evriren.bean.AllDayPatchBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class PatchCardListAdapter extends RecyclerView.Adapter<PatchCardListAdapter.LeaveEventHolder> {
    /**
     * Read only during binding; while it is null, newly bound rows are not clickable.
     */
    private OnEventItemClickListener listener;

    public interface OnEventItemClickListener {
        void onEventItemClickListener(AllDayPatchBean allDayPatchBean);
    }

    private List<AllDayPatchBean> datas;
    private Context context;

    public PatchCardListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference without notifying; null gives zero rows.
     */
    public void setDatas(List<AllDayPatchBean> datas) {
        this.datas = datas;
    }

    public void setOnEventItemClickListener(OnEventItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public LeaveEventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LeaveEventHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_all_patch, parent, false));
    }

    @Override
    public void onBindViewHolder(LeaveEventHolder holder, int position) {
        final AllDayPatchBean leaveEventBean = datas.get(position);
        // Null or empty imgPath shows the user name as text. Otherwise the name is hidden, and
        // visibility is set in both branches so a recycled row never keeps the other state.
        if (TextUtils.isEmpty(leaveEventBean.imgPath)) {
            holder.tv_name.setVisibility(View.VISIBLE);
            holder.tv_name.setText(leaveEventBean.userName);
        } else {
            holder.tv_name.setVisibility(View.GONE);
        }
        // The avatar URI is set for every row, whether or not the name fallback is shown.
        holder.sdv_head.setImageURI(leaveEventBean.imgPath);
        holder.overTimeTitle.setText(leaveEventBean.overTimeTitle);
        holder.patchCardType.setText(leaveEventBean.patchCardType);
        holder.patchTime.setText(leaveEventBean.patchTime);

        // Rows bound while no listener is set keep whatever click handler their holder got on an
        // earlier bind.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onEventItemClickListener(leaveEventBean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    class LeaveEventHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdv_head;
        TextView tv_name;
        TextView overTimeTitle;
        TextView patchCardType;
        TextView patchTime;

        LeaveEventHolder(View itemView) {
            super(itemView);
            sdv_head = itemView.findViewById(R.id.sdv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            overTimeTitle = itemView.findViewById(R.id.overTimeTitle);
            patchCardType = itemView.findViewById(R.id.patchCardType);
            patchTime = itemView.findViewById(R.id.patchTime);
        }
    }
}
