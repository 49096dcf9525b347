/*
 * Shows TeamMemberBean rows as three read-only texts: user type, user names and remarks. It has no
 * tap handling. setDatas only swaps the list reference, so callers notify the adapter after
 * changing data, and a null list shows no rows.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriren.bean.TeamMemberBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class TeamMemberAdapter extends RecyclerView.Adapter<TeamMemberAdapter.TeamMemberHolder> {

    private Context context;
    private List<TeamMemberBean>datas;
    public void setDatas(List<TeamMemberBean>datas){
        this.datas=datas;
    }
    public TeamMemberAdapter(Context context){
        this.context=context;
    }
    @Override
    public TeamMemberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeamMemberHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_team_member,parent,false));
    }

    @Override
    public void onBindViewHolder(TeamMemberHolder holder, int position) {
        // Runs only while datas is non-null, because getItemCount returns 0 otherwise.
        TeamMemberBean teamMemberBean=datas.get(position);
        holder.tvUserType.setText(teamMemberBean.userTypemc);
        holder.tvUserName.setText(teamMemberBean.userNames);
        holder.tvRemark.setText(teamMemberBean.userRemarks);
    }

    @Override
    public int getItemCount() {
        return datas!=null?datas.size():0;
    }
    /**
     * Finds the three text views once for each created row.
     */
    class  TeamMemberHolder extends RecyclerView.ViewHolder{
        TextView tvUserType,tvUserName,tvRemark;
        TeamMemberHolder(View itemView) {
            super(itemView);
            tvUserType=(TextView)itemView.findViewById(R.id.tv_user_type);
            tvUserName=(TextView)itemView.findViewById(R.id.tv_user_name);
            tvRemark=(TextView)itemView.findViewById(R.id.tv_beizhu);
        }
    }
}
