/*
 * Lists experts with a check box each and writes each box's state back into the entry's isFlag. A
 * check change is reported to the caller with the row position. A row tap opens
 * FQSpecialistMemberActivity for that expert, passing along the province given to the constructor.
 * Experts with no members show neither the box nor the arrow.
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

import com.caltelio.bean.FQBean;
import com.caltelio.utils.SmoothCheckBox;
import com.caltelio.view.activity.FQSpecialistMemberActivity;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class FQMemberAdapter extends
        RecyclerView.Adapter<FQMemberAdapter.MyTeamMemberViewHolder> {
    private Context mContext;
    private List<FQBean.ReValueBean.ExpertInfosBean> list;
    private String province;
    private OnItemCheckListener mOnItemCheckListener;

    public FQMemberAdapter(Context mContext, OnItemCheckListener mOnItemCheckListener, List<FQBean.ReValueBean.ExpertInfosBean> list,String province) {
        this.mContext = mContext;
        this.mOnItemCheckListener = mOnItemCheckListener;
        this.list = list;
        this.province = province;
    }

    @Override
    public MyTeamMemberViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_team_member, parent, false);
        MyTeamMemberViewHolder viewHolder = new MyTeamMemberViewHolder(
                view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyTeamMemberViewHolder holder, final int position) {
        // INVISIBLE for the box keeps its space, so names stay lined up with rows that do show a
        // box, while GONE removes the arrow entirely.
        if(list.get(position).memberCount == 0){
            holder.right_imageView.setVisibility(View.GONE);
            holder.scb.setVisibility(View.INVISIBLE);
        }else{
            holder.right_imageView.setVisibility(View.VISIBLE);
            holder.scb.setVisibility(View.VISIBLE);
        }
        holder.tv_name.setText(list.get(position).expertName);
        // The old listener must be removed before setChecked, otherwise a recycled holder's
        // previous listener would fire and write this row's state into another row's isFlag.
        holder.scb.setOnCheckedChangeListener(null);
        holder.scb.setChecked(list.get(position).isFlag);
        holder.scb.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // The flag is stored before the caller is told, so the caller reads the new value
                // when it handles the position.
                list.get(position).isFlag = isChecked;
                mOnItemCheckListener.OnItemCheck(position);
            }
        });
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen receives the expert's ID, the expert's name as "title", and
                // the shared province.
                Intent intent = new Intent(mContext, FQSpecialistMemberActivity.class);
                intent.putExtra("expertId" ,list.get(position).expertId);
                intent.putExtra("title", list.get(position).expertName);
                intent.putExtra("province",province);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyTeamMemberViewHolder extends RecyclerView.ViewHolder {
        SmoothCheckBox scb;
        TextView tv_name;
        TextView tv_select;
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
    public interface OnItemCheckListener{
        void OnItemCheck(int postion);
    }
}
