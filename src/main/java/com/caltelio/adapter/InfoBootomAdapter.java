/*
 * Lists support-state records with the user's name, the time and a type name. A record whose
 * typeId is anything other than "1", including null, shows an arrow. Tapping that row builds a
 * dialog with DialogUtils.createTop from the record's typeId and sonInfo, then shows it. For
 * records of type "1" the arrow is hidden and the row takes no tap.
 */
package com.caltelio.adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltelio.bean.B_Details_Bean;
import com.caltelio.utils.DialogUtils;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class InfoBootomAdapter extends RecyclerView.Adapter<InfoBootomAdapter.MyInfoBootomViewHolder> {
    private Context mContext;
    private List<B_Details_Bean.ReValueBean.SupportInfoListBean.SupportStateListBean> list;
    private OnBootomTopClickListener mOnBootomTopClickListener;

    public InfoBootomAdapter(Context mContext, List<B_Details_Bean.ReValueBean.SupportInfoListBean.SupportStateListBean> list, OnBootomTopClickListener onBootomTopClickListener) {
        this.mContext = mContext;
        this.list = list;
        this.mOnBootomTopClickListener = onBootomTopClickListener;
    }

    @Override
    public MyInfoBootomViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        //2.绑定组件布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_info_bootom, parent, false);
        MyInfoBootomViewHolder viewHolder = new MyInfoBootomViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyInfoBootomViewHolder holder, final int position) {
        // The same test is used here and for the click handler below, so the arrow appears exactly
        // on the rows that respond to a tap.
        if(!"1".equals(list.get(position).typeId)){
            holder.iv_right.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the arrow's space, so text on type "1" rows lines
            // up with the others.
            holder.iv_right.setVisibility(View.INVISIBLE);
        }
        holder.tv_info_name.setText(list.get(position).userName);
        holder.tv_info_time.setText(list.get(position).createTime);
        holder.tv_info_desc.setText(list.get(position).typeName);
        if(!"1".equals(list.get(position).typeId)){
            holder.rl_bootomitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The record is read again at click time through the position captured at
                    // bind. The dialog therefore gets whatever the list holds at that index then.
                    String typeId = list.get(position).typeId;
                    B_Details_Bean.ReValueBean.SupportInfoListBean.SupportStateListBean.SonInfo sonInfo = list.get(position).sonInfo;
                    // A new dialog is built on each tap from the type and its nested sonInfo, and
                    // shown at once.
                    Dialog dialog = DialogUtils.createTop(mContext,typeId, sonInfo);
                    dialog.show();

                }
            });
        }else{
            // a recycled holder must not keep the listener of a previous item
            holder.rl_bootomitem.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    // 定义Viewholder ，引用布局内的组件
    static class MyInfoBootomViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_bootomitem;
        TextView tv_info_name;
        TextView tv_info_time;
        TextView tv_info_desc;
        ImageView iv_right;

        public MyInfoBootomViewHolder(View itemView) {
            super(itemView);
            rl_bootomitem = (RelativeLayout) itemView.findViewById(R.id.rl_bootomitem);
            tv_info_name = (TextView) itemView.findViewById(R.id.tv_info_name);
            tv_info_time = (TextView) itemView.findViewById(R.id.tv_info_time);
            tv_info_desc = (TextView) itemView.findViewById(R.id.tv_info_desc);
            iv_right = (ImageView) itemView.findViewById(R.id.iv_right);

        }
    }

    //1:加入当前界面操作的监听接口
    public interface OnBootomTopClickListener {
        /**
         * Takes the position of a tapped row.
         */
        void OnBootomClick(int position);
    }

}
