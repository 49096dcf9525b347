/*
 * Lists PeopleListBean project experience entries, showing each projectName and createTime.
 * Tapping a row opens ProjectDetailsActivity with that entry's projectId in the "projectId" extra.
 * The adapter exposes no method to change its list, so it shows whatever the list passed to the
 * constructor holds when it binds.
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
import com.caltelio.bean.PeopleListBean;
import com.caltelio.view.activity.ProjectDetailsActivity;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class PopInfoAdapter extends RecyclerView.Adapter<PopInfoAdapter.MyPopViewHolder> {

    public Context mContext;
    /**
     * Held by reference; getItemCount reads its size each time it is asked.
     */
    private List<PeopleListBean.ReValueBean.ProjectExperienceListBean> projectExperienceList;


    public PopInfoAdapter(Context mContex, List<PeopleListBean.ReValueBean.ProjectExperienceListBean> projectExperienceList) {
        this.mContext = mContex;
        this.projectExperienceList = projectExperienceList;
    }

    @Override
    public MyPopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_info, parent, false);
        MyPopViewHolder viewHolder = new MyPopViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(MyPopViewHolder holder, final int position) {

        holder.tvTitle.setText(projectExperienceList.get(position).projectName);
        holder.tvTime.setText(projectExperienceList.get(position).createTime);
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ProjectDetailsActivity.class);
                // The value is read from the list when the tap happens, not when the row was
                // bound.
                intent.putExtra("projectId", projectExperienceList.get(position).projectId);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return projectExperienceList.size();
    }


    /**
     * Caches its views once in the constructor so each bind avoids another findViewById lookup.
     */
    static class MyPopViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item;
        View viewline;
        RoundedImageView title_info_imageView;

        TextView tvTitle, tvTime;

        public MyPopViewHolder(View itemView) {
            super(itemView);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            viewline = itemView.findViewById(R.id.viewline);
            title_info_imageView = (RoundedImageView) itemView.findViewById(R.id.title_info_imageView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
        }
    }
}
