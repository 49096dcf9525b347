/*
 * Shows a list of project records in a RecyclerView, one item_wride row per entry, and opens
 * RecordDetailsActivity for the tapped record. Rows are filled from the adapter's own list, which
 * callers grow with setData and empty with clear. Both methods redraw every row through
 * notifyDataSetChanged, so a fresh load needs clear first, otherwise the new entries are appended
 * after the old ones.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.caltelio.bean.ProjectBraceBean;
import com.caltelio.utils.CommenUtils;
import com.caltelio.view.activity.RecordDetailsActivity;
import com.evriren.frame.zswlinternal.R;

import java.util.ArrayList;
import java.util.List;

public class WrideAdapter extends RecyclerView.Adapter<WrideAdapter.MyPopViewHolder> {

    /**
     * Owned by the adapter and never null, so getItemCount returns 0 before the first setData.
     */
    private List<ProjectBraceBean.ReValueBean.ProjectInfoListBean> list=new ArrayList<>();
    public Context mContext;

    public WrideAdapter(Context mContex) {
        mContext = mContex;
        }


    private OnLogClickListener mOnLogClickListener;
    public interface OnLogClickListener{
        public void OnLogItemClick(int position);
    }


    /**
     * Appends rather than replaces: two calls with 10 entries each leave 20 rows.
     */
    public void setData(List<ProjectBraceBean.ReValueBean.ProjectInfoListBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public MyPopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_wride,parent,false);
        MyPopViewHolder viewHolder=new MyPopViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final MyPopViewHolder holder, final int position) {
        holder.tvTitle.setText(list.get(position).projectName);
        // The time text goes through CommenUtils.getSubText, while the detail screen receives the
        // raw createTime further down.
        holder.tvTime.setText(CommenUtils.getSubText(list.get(position).createTime));
        holder.tvName.setText(list.get(position).sponsorName);
        // The listener captures the bound position and reads the entry again at tap time, passing
        // its id, name, sponsor name and creation time as extras keyed projectId, projectName,
        // infos_left and infos_right.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, RecordDetailsActivity.class);
                intent.putExtra("projectId", list.get(position).projectId);
                intent.putExtra("projectName", list.get(position).projectName);
                intent.putExtra("infos_left",list.get(position).sponsorName);
                intent.putExtra("infos_right",list.get(position).createTime);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's views once per inflated layout; the rounded image view is looked up but
     * never set by onBindViewHolder.
     */
    static class MyPopViewHolder extends RecyclerView.ViewHolder{
        RoundedImageView title_info_imageView;
        TextView tvTitle;
        TextView tvTime;
        TextView tvName;
        LinearLayout ll_item;

        public MyPopViewHolder(View itemView) {
            super(itemView);
            ll_item =  itemView.findViewById(R.id.ll_item);
            title_info_imageView=itemView.findViewById(R.id.title_info_imageView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
