/*
 * Lists notices in a RecyclerView, showing each one's title, time, pinned label and unread dot,
 * and opens AnnouncementDetailsActivity when a row is tapped. The adapter works directly on the
 * list it is given. setData appends a page of entries and clear empties the list, and each is
 * followed by the matching change notification so the view refreshes. A tap sends the notice id
 * and its read flag to the detail screen, then marks the entry read locally and rebinds, so the
 * dot goes away without a reload.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltelio.bean.NoticeListBeanInfos;
import com.caltelio.view.activity.AnnouncementDetailsActivity;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

/**
 * 描述:公司公告
 */

public class AnnouncementAdapter extends RecyclerView.Adapter<AnnouncementAdapter.MyAnnouncemmentViewHolder> {
    private Context mCOntext;
    /**
     * The caller's list, which setData and clear change in place.
     */
    private List<NoticeListBeanInfos.ReValueBean.NoticeListBean>list;

    public AnnouncementAdapter(Context mCOntext, List<NoticeListBeanInfos.ReValueBean.NoticeListBean> list) {
        this.mCOntext = mCOntext;
        this.list = list;
    }

    @Override
    public MyAnnouncemmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCOntext).inflate(R.layout.item_announcemment, parent, false);
        MyAnnouncemmentViewHolder viewHolder = new MyAnnouncemmentViewHolder(view);
        return viewHolder;
    }

    public void setData(List<NoticeListBeanInfos.ReValueBean.NoticeListBean>data){
        // The old size is taken before the append, so it is the first new index. For example, with
        // 10 items and 5 added, rows 10 to 14 are reported inserted. Empty data inserts nothing,
        // and null data makes addAll throw.
        int start = list.size();
        list.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void clear() {
        list.clear();
        // A full refresh is used because every row is removed.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyAnnouncemmentViewHolder holder, final int position) {
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras carry the read flag as it was before this tap, because it is only
                // changed after the activity is started.
                Intent intent=new Intent(mCOntext, AnnouncementDetailsActivity.class);
                intent.putExtra("noticeId",list.get(position).noticeId);
                intent.putExtra("isRead",list.get(position).isRead);
                mCOntext.startActivity(intent);
                // Marks the entry read locally, and the full rebind then hides its unread dot.
                list.get(position).isRead="1";
                notifyDataSetChanged();
            }
        });
        holder.tv_title.setText(list.get(position).noticeTitle);
        holder.tv_time.setText(list.get(position).noticeTime);
        // The pinned label is shown only when isTop equals that exact literal. Null or any other
        // value hides it.
        holder.tv_state.setVisibility("已置顶".equals(list.get(position).isTop)?View.VISIBLE:View.GONE);
        // The dot shows only for isRead "0". INVISIBLE rather than GONE keeps its space, so the
        // row layout does not shift once it is read.
        holder.y_view.setVisibility("0".equals(list.get(position).isRead)?View.VISIBLE:View.INVISIBLE);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyAnnouncemmentViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_state;
        TextView tv_time;
        LinearLayout ll_item;
        View y_view;

        public MyAnnouncemmentViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_time = itemView.findViewById(R.id.tv_time);
            ll_item = itemView.findViewById(R.id.ll_item);
            y_view=itemView.findViewById(R.id.y_view);

        }
    }
}
