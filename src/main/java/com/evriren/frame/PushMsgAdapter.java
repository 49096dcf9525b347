/*
 * Binds PushMsgBean rows to a title, a message body and an unread marker, and forwards row taps to
 * an optional OnItemClickListener. The data list and listener are both set from outside. setDatas
 * does not notify the RecyclerView, so callers trigger the refresh.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evriren.bean.PushMsgBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class PushMsgAdapter extends RecyclerView.Adapter<PushMsgAdapter.PushMsgHolder> {
    private Context context;
    private List<PushMsgBean> datas;
    private PushMsgAdapter.OnItemClickListener listener;
    public PushMsgAdapter(Context context) {
        this.context=context;
    }
    public void setDatas(List<PushMsgBean> datas) {
        this.datas = datas;
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }

    @Override
    public PushMsgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  new PushMsgHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_push_msg,parent,false));
    }

    @Override
    public void onBindViewHolder(PushMsgHolder holder, int position) {
        final PushMsgBean pushMsgBean= datas.get(position);
        holder.tvTitle.setText(pushMsgBean.push_title);
        holder.tvContent.setText(pushMsgBean.push_msg);
        // The marker shows only when read_state is exactly "0"; any other value, null included,
        // hides it. The else branch is what stops a recycled row that was unread from keeping its
        // marker.
        if("0".equals(pushMsgBean.read_state)){
            holder.imgReadState.setVisibility(View.VISIBLE);
        }else {
            holder.imgReadState.setVisibility(View.GONE);
        }
        // A tap handler is attached only if a listener was set before binding; it captures the
        // bean bound at this position.
        if(listener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(pushMsgBean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound until setDatas supplies one.
        return datas!=null?datas.size():0;
    }
    class  PushMsgHolder extends RecyclerView.ViewHolder{
        TextView tvTitle,tvContent;
        ImageView imgReadState;
        PushMsgHolder(View itemView) {
            super(itemView);
            tvTitle=(TextView)itemView.findViewById(R.id.tv_title);
            tvContent=(TextView)itemView.findViewById(R.id.tv_content);
            imgReadState=(ImageView)itemView.findViewById(R.id.tv_read_state);
        }
    }
    public interface OnItemClickListener{
       void onItemClick(PushMsgBean pushMsgBean);
    }
}
