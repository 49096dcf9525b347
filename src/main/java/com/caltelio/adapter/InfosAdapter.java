/*
 * Produces exactly three rows from the item_p_infos layout. onBindViewHolder sets nothing, so each
 * row shows only what the layout itself defines.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;

public class InfosAdapter extends RecyclerView.Adapter<InfosAdapter.MyInfosViewHolder> {
    private Context mContext;
    public InfosAdapter(Context mContext ) {
        this.mContext = mContext;
    }

    @Override
    public MyInfosViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        //2.绑定组件布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_p_infos, parent, false);
        MyInfosViewHolder viewHolder = new MyInfosViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyInfosViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is fixed at three and does not depend on any data.
        return 3;
    }

    // 定义Viewholder ，引用布局内的组件
    static class MyInfosViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_desc;

        public MyInfosViewHolder(View itemView) {
            super(itemView);
            // The holder looks up the two text views once, so later binds need no further
            // searches.
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);


        }
    }
}
