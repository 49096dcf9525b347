/*
 * Shows a fixed list of four group rows inflated from item_recycler_my_groups, with no data
 * source. Binding only wires the row click to the optional listener. The listener's callback takes
 * no arguments, so the receiver cannot tell which row was tapped.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evriren.frame.zswlinternal.R;

/**
 * 我的群组
 */

public class MyGroupsAdapter extends RecyclerView.Adapter<MyGroupsAdapter.MyGroupHolder> {
    private Context context;

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClickListener();
    }

    public MyGroupsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyGroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyGroupHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_my_groups, parent, false));
    }

    @Override
    public void onBindViewHolder(MyGroupHolder holder, int position) {
        // The listener is attached only if it was set before the row binds; rows bound earlier
        // need a rebind to get it.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClickListener();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at four regardless of any content; this number alone decides how many rows are
        // inflated.
        return 4;
    }

    class MyGroupHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView sdvGroup;
        TextView tvGroupName;
        TextView tvMemberNum;

        MyGroupHolder(View itemView) {
            super(itemView);
            tvGroupName = (TextView) itemView.findViewById(R.id.tv_group_name);
            tvMemberNum = (TextView) itemView.findViewById(R.id.tv_group_member_num);
        }
    }

}
