/*
 * Shows department rows, each with a name, a count and a check icon. Tapping the icon flips that
 * row's isCheakFlag in the list given at construction, then passes the position to
 * OnItemCheckListener. The adapter does not redraw the row itself, so the listener has to refresh
 * it for the new icon to show. Tapping anywhere else on the row opens SharePeooleDetailsActivity
 * for that department, carrying the projectId fixed at construction.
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

import com.caltelio.bean.AddressBookBean;
import com.caltelio.view.activity.SharePeooleDetailsActivity;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class SharePeopleAdapter extends RecyclerView.Adapter<SharePeopleAdapter.MyAddBressookViewHolder> {
    private List<AddressBookBean.ReValueBean.EmpListBean> list;
    private  OnItemCheckListener mOnItemCheckListener;
    private Context mContext;
    private String projectId;
    /**
     * The list is stored, not copied, so the caller and the adapter read and write the same flags.
     * The listener may be null; clicks then still toggle the flag.
     */
    public SharePeopleAdapter(Context mContext, List<AddressBookBean.ReValueBean.EmpListBean> list, OnItemCheckListener mOnItemCheckListener,String projectId) {
        this.mContext = mContext;
        this.list = list;
        this.mOnItemCheckListener=mOnItemCheckListener;
        this.projectId=projectId;
    }

    @Override
    public MyAddBressookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_address_book, parent, false);
        MyAddBressookViewHolder viewHolder = new MyAddBressookViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyAddBressookViewHolder holder, final int position) {
        // Forced visible on each bind, so any recycled holder shows the icon.
        holder.iv_left_iamgeView.setVisibility(View.VISIBLE);
        // The icon is picked from the flag on every bind, so a recycled holder never keeps another
        // row's image.
        if (!list.get(position).isCheakFlag){
            holder.iv_left_iamgeView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.check_nomal));
        }else {
            holder.iv_left_iamgeView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.check_select));
        }
        holder.iv_left_iamgeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag flips before the callback, so the listener already sees the new state.
                list.get(position).isCheakFlag=!list.get(position).isCheakFlag;
                if (mOnItemCheckListener!=null){
                    mOnItemCheckListener.OnItemCheck(position);
                }
            }
        });
     holder.tvName.setText(list.get(position).DEPARMENT);
     // Concatenating with "" passes text to setText. This matters if DECOUNT is numeric, because
     // setText(int) treats an int as a string resource id.
     holder.tvNumber.setText(list.get(position).DECOUNT + "");
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SharePeooleDetailsActivity.class);
                // The extra keys "deparment" and "projectId" are what the opened activity has to
                // read.
                intent.putExtra("deparment",list.get(position).DEPARMENT);
                intent.putExtra("projectId",projectId);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so whoever changes that list must notify
        // the adapter.
        return list.size();
    }

    /**
     * Looks up the four row views once per inflated item so binding does no view searches.
     */
    static class MyAddBressookViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvNumber;
        RelativeLayout rlItem;
       ImageView iv_left_iamgeView;
        public MyAddBressookViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvNumber = (TextView) itemView.findViewById(R.id.tv_number);
            rlItem = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            iv_left_iamgeView = (ImageView) itemView.findViewById(R.id.iv_left_iamgeView);

        }
    }
    /**
     * Called with the row's position after its flag has already been flipped.
     */
    public  interface  OnItemCheckListener{
        void OnItemCheck(int position);
    }
}
