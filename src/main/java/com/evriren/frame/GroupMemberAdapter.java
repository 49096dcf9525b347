package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;

/**
 * 组成员: the member rows of a group, as MyGroupsAdapter shows the groups; a long press asks to
 * delete the member.
 */
public class GroupMemberAdapter extends RecyclerView.Adapter<GroupMemberAdapter.GroupMemberHolder> {
    private Context context;

    private OnItemClickListener listener;
    private OnItemLongClickListener longClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener();
    }

    public interface OnItemLongClickListener {
        void onItemLongClickListener();
    }

    public GroupMemberAdapter(Context context) {
        this.context = context;
    }

    @Override
    public GroupMemberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupMemberHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_group_member, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupMemberHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClickListener();
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onItemLongClickListener();
                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Four rows, as in MyGroupsAdapter: there is no member list to show.
        return 4;
    }

    class GroupMemberHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        GroupMemberHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
