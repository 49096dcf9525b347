/*
 * Shows today's leave entries. Each row has an avatar, the leave title and a multi-line detail
 * built from the entry's leaveInfo strings. When an entry has no image path, the name TextView is
 * shown with userName; otherwise it is hidden. Row clicks pass the whole bean to an
 * OnEventItemClickListener, if one was set before binding. setDatas stores the list reference
 * without notifying.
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
import com.evriren.bean.LeaveEventBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

/**
 * 今日请假
 */

public class LeaveEventAdapter extends RecyclerView.Adapter<LeaveEventAdapter.LeaveEventHolder> {

    private Context context;
    private List<LeaveEventBean> datas;
    private OnEventItemClickListener listener;

    public LeaveEventAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<LeaveEventBean> datas) {
        this.datas = datas;
    }

    public void setOnEventItemClickListener(OnEventItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnEventItemClickListener {
        void onEventItemClickListener(LeaveEventBean leaveEventBean);
    }

    @Override
    public LeaveEventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LeaveEventHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_today_leave_enevt, parent, false));
    }

    @Override
    public void onBindViewHolder(LeaveEventHolder holder, int position) {
        final LeaveEventBean leaveEventBean = datas.get(position);
        // Both branches set visibility because holders are recycled. A row that once hid its name
        // must be made visible again when it is bound to an entry without an image.
        if(TextUtils.isEmpty(leaveEventBean.imgPath)){
            holder.tv_name.setVisibility(View.VISIBLE);
            holder.tv_name.setText(leaveEventBean.userName);
        }else{
            holder.tv_name.setVisibility(View.GONE);
        }
        holder.sdv_head.setImageURI(leaveEventBean.imgPath);
        holder.tv_leave_title.setText(leaveEventBean.leaveTitle);
        // Joins the lines with "\n" between them and none after the last. For example,
        // ["A","B","C"] becomes "A\nB\nC"; a null or empty list leaves the detail blank.
        StringBuffer sb = new StringBuffer();
        List<String> strokeList = leaveEventBean.leaveInfo;
        if (strokeList != null && strokeList.size() > 0) {
            for (int i = 0; i < strokeList.size(); i++) {
                String detail = strokeList.get(i);
                // This compares against leaveInfo, the same list as strokeList, so only the last
                // index gets no trailing newline.
                if (i == leaveEventBean.leaveInfo.size() - 1)
                    sb.append(detail);
                else
                    sb.append(detail).append("\n");
            }
        }
        holder.tv_leave_detail.setText(sb.toString());
        // The listener is attached only if it exists when the row binds. It captures this row's
        // bean, and a later rebind replaces it with the new bean.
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
        TextView tv_leave_title;
        TextView tv_leave_detail;

        LeaveEventHolder(View itemView) {
            super(itemView);
            sdv_head = (SimpleDraweeView) itemView.findViewById(R.id.sdv_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_leave_title = (TextView) itemView.findViewById(R.id.tv_leave_title);
            tv_leave_detail = (TextView) itemView.findViewById(R.id.tv_leave_detail);
        }
    }

}
