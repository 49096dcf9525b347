/*
 * Lists experts from FQBean in item_team_member rows, one per entry. Each row shows the expert's
 * name, and the right-hand image appears only when memberCount is not zero. Every bind hides the
 * checkbox but still copies isFlag into it. A row tap opens GhInfoActivity with the expert's id
 * and name, the name under the title key.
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
import com.caltelio.view.activity.GhInfoActivity;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class GhAdapter extends RecyclerView.Adapter<GhAdapter.MyTeamMemberViewHolder> {
    private Context mContext;
    /**
     * Shared with the caller, not copied.
     */
    private List<FQBean.ReValueBean.ExpertInfosBean> list;

    public GhAdapter(Context mContext, List<FQBean.ReValueBean.ExpertInfosBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public MyTeamMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_team_member, parent, false);
        MyTeamMemberViewHolder viewHolder = new MyTeamMemberViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyTeamMemberViewHolder holder, final int position) {
        // Both branches set visibility, so a recycled holder never keeps the image state of a row
        // with a different memberCount.
        if (list.get(position).memberCount == 0) {
            holder.right_imageView.setVisibility(View.GONE);

        } else {
            holder.right_imageView.setVisibility(View.VISIBLE);
        }
        holder.scb.setVisibility(View.GONE);
        holder.tv_name.setText(list.get(position).expertName);
        // Setting the state even though the box is hidden keeps a recycled holder from carrying
        // over another entry's check.
        holder.scb.setChecked(list.get(position).isFlag);

        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(mContext, GhInfoActivity.class);
                // Extras are read from the list when the row is tapped, at the position captured
                // when it was bound, so the id and the title come from the same entry.
                intent.putExtra("expertId",list.get(position).expertId);
                intent.putExtra("title",list.get(position).expertName);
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
}
