/*
 * Lists TravelDetailBean entries as cards with an avatar, a title and a multi-line detail text,
 * and hands a tapped card's bean to an optional OnEventItemClickListener. For each row,
 * onBindViewHolder decides whether the user name shows in place of a picture. It then joins the
 * bean's strokeList into newline-separated text and wires the tap on the card's root layout.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evriren.bean.TravelDetailBean;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.BaseActivity;

import java.util.List;

public class ToadyTravelenevtAdapter extends RecyclerView.Adapter<ToadyTravelenevtAdapter.TodayTraveleventHolder> {
    private static final String TAG=ToadyTravelenevtAdapter.class.getSimpleName();
    private Context context;
    private BaseActivity activity;
    private List<TravelDetailBean>datas;
   private OnEventItemClickListener listener;
    public ToadyTravelenevtAdapter(Context context, BaseActivity activity){
        this.context=context;
        this.activity=activity;
    }
    public void setDatas(List<TravelDetailBean>datas){
        this.datas=datas;
    }
    public void setOnEventItemClickListener(OnEventItemClickListener listener){
        this.listener=listener;
    }
    @Override
    public TodayTraveleventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TodayTraveleventHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_today_travel_enevt,parent,false));
    }

    @Override
    public void onBindViewHolder(TodayTraveleventHolder holder, int position) {
      final  TravelDetailBean travelDetailBean=datas.get(position);
        // The name shows only when imgPath is null or empty. Setting visibility in both branches
        // keeps a recycled row from showing a stale name.
        if(TextUtils.isEmpty(travelDetailBean.imgPath)) {
            holder.tv_name.setVisibility(View.VISIBLE);
            holder.tv_name.setText(travelDetailBean.userName);
        }else {
            holder.tv_name.setVisibility(View.GONE);
        }
        // SimpleDraweeView loads the avatar from this path string; the call is made for every row,
        // whether or not a path is present.
        holder.sdv_head.setImageURI(travelDetailBean.imgPath);
        holder.tv_travel_title.setText(travelDetailBean.travelTitle);
        // Joins strokeList with a newline between entries and none after the last; e.g.
        // ["A","B","C"] gives "A\nB\nC". A null or empty list gives "", which also clears text
        // left by a recycled row.
        StringBuffer sb=new StringBuffer();
       List<String>strokeList=travelDetailBean.strokeList;
        if(strokeList!=null&&strokeList.size()>0){
            for(int i=0;i<strokeList.size();i++){
                String detail=strokeList.get(i);
                // The last index is taken from the same list read through the bean, so only the
                // final entry gets no trailing newline.
                if(i==travelDetailBean.strokeList.size()-1){
                    sb.append(detail);
                }else {
                    sb.append(detail).append("\n");
                }
            }
        }
        holder.tv_travel_detail.setText(sb.toString());
        // The handler goes on ll_root rather than itemView, and only if a listener was set before
        // binding.
        if(listener!=null){
            holder.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onEventItemClickListener(travelDetailBean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound until setDatas supplies one.
        return datas!=null?datas.size():0;
    }
    class  TodayTraveleventHolder extends RecyclerView.ViewHolder{
        LinearLayout ll_root;
        SimpleDraweeView sdv_head;
        TextView tv_name,tv_travel_title,tv_travel_detail;
        TodayTraveleventHolder(View itemView) {
            super(itemView);
            ll_root=(LinearLayout)itemView.findViewById(R.id.ll_root);
            sdv_head=(SimpleDraweeView)itemView.findViewById(R.id.sdv_head);
            tv_name=(TextView)itemView.findViewById(R.id.tv_name);
            tv_travel_title=(TextView)itemView.findViewById(R.id.tv_travel_title);
            tv_travel_detail=(TextView)itemView.findViewById(R.id.tv_travel_detail);
        }
    }
    /**
     * Receives the bean that was bound to the tapped card.
     */
    public interface OnEventItemClickListener{
       void onEventItemClickListener(TravelDetailBean travelDetailBean);
    }
}
