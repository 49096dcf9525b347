/*
 * Lists process records from HomeProcessBean as rows showing operate time, title, tag, status name
 * and user name. setDatas takes the list and the click listener together. Tapping a row's ll_item
 * layout passes that row's bean to the listener.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriren.bean.HomeProcessBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class HomeCommenAdapter extends RecyclerView.Adapter<HomeCommenAdapter.HomeCommenHolder> {

    private Context context;
    private List<HomeProcessBean> datas;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Sets both list and listener without refreshing the view, so call notifyDataSetChanged after
     * it; the listener is later called with no null check, so it must be non-null whenever rows
     * can be clicked.
     */
    public void setDatas(List<HomeProcessBean> datas,OnItemClickListener listener) {
        this.datas = datas;
        mOnItemClickListener=listener;
    }



    public HomeCommenAdapter(Context context) {
        this.context = context;
    }
    public interface OnItemClickListener{

        void OnItemClick(HomeProcessBean bean);
    }

    @Override
    public HomeCommenHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_recycler_home_commen, parent, false);
        return new HomeCommenHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HomeCommenHolder holder, int position) {
        // Final so the click handler reports the bean bound to this holder at its last bind.
        final HomeProcessBean homeProcessBean=datas.get(position);
        holder.tvTime.setText(homeProcessBean.operateTime);
        holder.tvTitle.setText(homeProcessBean.title);
        holder.tvLabel.setText(homeProcessBean.col_tag);
        holder.tvState.setText(homeProcessBean.status_name);
        holder.tvPeoplename.setText(homeProcessBean.userName);
        // Only taps on the ll_item layout are reported; parts of the row outside it have no
        // listener.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.OnItemClick(homeProcessBean);
            }
        });
    }

    class HomeCommenHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvTitle;
        TextView tvLabel;
        TextView tvPeoplename;
        TextView tvState;
        LinearLayout ll_item;

        HomeCommenHolder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvLabel = (TextView) itemView.findViewById(R.id.tv_label);
            tvPeoplename = (TextView) itemView.findViewById(R.id.tv_people_name);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setDatas is called.
        return datas != null ? datas.size() : 0;
    }
}
