/*
 * Binds expert entries to selectable rows and writes each row's check state back into the entry's
 * isFlag. The list shared with the OnItemCheckListener owner thereby records what is selected.
 * projectSelectedType sets the starting state on every bind. The SmoothCheckBox and the tv_select
 * control then change isFlag and report the position. Rows with a nonzero memberCount also open
 * SpecialistMemberActivity for that expert.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltelio.bean.PoolBean;
import com.caltelio.utils.SmoothCheckBox;
import com.caltelio.view.activity.SpecialistMemberActivity;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class TeamMemberAdapter extends RecyclerView.Adapter<TeamMemberAdapter.MyTeamMemberViewHolder> {
    private Context mContext;
    private OnItemCheckListener mOnItemCheckListener;
    private List<PoolBean.ReValueBean.ExpertInfosBean> list;

    /**
     * Called after isFlag has been updated for the given position, so the implementer can read the
     * new state from the list.
     */
    public interface OnItemCheckListener {
        void OnItemCheck(int pos);
    }

    public TeamMemberAdapter(Context mContext, OnItemCheckListener mOnItemCheckListener, List<PoolBean.ReValueBean.ExpertInfosBean> list) {
        this.mContext = mContext;
        this.mOnItemCheckListener = mOnItemCheckListener;
        this.list = list;
    }

    @Override
    public MyTeamMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_team_member, parent, false);
        MyTeamMemberViewHolder viewHolder = new MyTeamMemberViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyTeamMemberViewHolder holder, final int position) {
        // Reset first because a recycled holder may still show tv_select from a row of type "1".
        holder.tv_select.setVisibility(View.GONE);
        // "0" leaves the row unchecked. "1" also leaves it unchecked, but marks isBanXuan and
        // shows tv_select. Any other value, null included, checks it; for example "2" gives a
        // checked box that is then disabled.
        if ("0".equals(list.get(position).projectSelectedType)) {
            list.get(position).isFlag = false;//可以点击  未被选中
        } else if ("1".equals(list.get(position).projectSelectedType)) {
            list.get(position).isBanXuan = "2";//选中状态
            list.get(position).isFlag = false;
            holder.tv_select.setVisibility(View.VISIBLE);
        } else {
            list.get(position).isFlag = true;//按钮不可以点击 但是选中了
        }
        holder.tv_name.setText(list.get(position).expertName);
        // The old listener is removed before setChecked so that restoring this row's state on a
        // recycled holder does not call a listener bound for another position.
        holder.scb.setOnCheckedChangeListener(null);
        holder.scb.setChecked(list.get(position).isFlag);
        holder.tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping tv_select forces the row to checked, reports it and hides the control
                // until the next bind shows it again for type "1".
                list.get(position).isFlag = true;//已禁选的人，全选的时候可点击
                holder.scb.setChecked(list.get(position).isFlag, true);
                mOnItemCheckListener.OnItemCheck(position);
                holder.tv_select.setVisibility(View.GONE);
            }
        });
        if ("2".equals(list.get(position).projectSelectedType)) {
            holder.scb.setEnabled(false);//重复选中
        } else {
            holder.scb.setEnabled(true);
            holder.scb.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                    // isBanXuan is set to "2" only in the type "1" branch above, so for those rows
                    // any change of the box shows tv_select again.
                    if (list.get(position).isBanXuan == "2") {
                        holder.tv_select.setVisibility(View.VISIBLE);
                    }
                    list.get(position).isFlag = isChecked;
                    mOnItemCheckListener.OnItemCheck(position);
                }
            });
        }

        // Rows without members can be neither checked nor opened. The box is INVISIBLE, so it
        // keeps its space, and the row click is removed so a recycled holder keeps no earlier
        // listener.
        if (list.get(position).memberCount == 0) {
            holder.right_imageView.setVisibility(View.GONE);
            holder.scb.setVisibility(View.INVISIBLE);
            holder.rl_item.setOnClickListener(null);
        } else {
            holder.right_imageView.setVisibility(View.VISIBLE);
            holder.scb.setVisibility(View.VISIBLE);
            holder.rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, SpecialistMemberActivity.class);
                    intent.putExtra("expertId", list.get(position).expertId);
                    intent.putExtra("title", list.get(position).expertName);
                    intent.putExtra("isFlag", list.get(position).isFlag);
                    // projectId is always read from the first entry, not from the tapped one.
                    intent.putExtra("projectId", list.get(0).projectId);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyTeamMemberViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_select;
        SmoothCheckBox scb;
        RelativeLayout rl_item;
        ImageView right_imageView;

        public MyTeamMemberViewHolder(View itemView) {
            super(itemView);
            scb = (SmoothCheckBox) itemView.findViewById(R.id.scb);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_select = (TextView) itemView.findViewById(R.id.tv_select);
            rl_item = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            right_imageView = (ImageView) itemView.findViewById(R.id.right_imageView);
        }
    }
}
