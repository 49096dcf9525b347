/*
 * Shows a list of entries in a RecyclerView, each row giving an entry's DEPARMENT text and its
 * DECOUNT number, and reports row taps to the caller. The caller supplies the list and an
 * OnItemCheckListener at construction. onCreateViewHolder inflates item_address_book.
 * onBindViewHolder fills the row from the entry at that position and wires the row's click to the
 * listener with that position.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltelio.bean.AddressBookBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

/**
 * 描述:通讯录
 */

public class AddressBookAdapter extends RecyclerView.Adapter<AddressBookAdapter.MyAddBressookViewHolder> {
    private Context mContext;
    /**
     * The caller's list is held by reference, so getItemCount and every bind read it as it stands.
     */
    private List<AddressBookBean.ReValueBean.EmpListBean>list;
    /**
     * Called without a null check, so it must be set before any row is tapped.
     */
    private OnItemCheckListener mOnItemCheckListener;

    public AddressBookAdapter(Context context, List<AddressBookBean.ReValueBean.EmpListBean> list,OnItemCheckListener mOnItemCheckListener) {
        mContext=context;
        this.list=list;
        this.mOnItemCheckListener=mOnItemCheckListener;
    }

    @Override
    public MyAddBressookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       // attachToRoot is false, so the parent supplies layout params while the RecyclerView
       // attaches the view itself.
       View view= LayoutInflater.from(mContext).inflate(R.layout.item_address_book,
               parent,false);
        MyAddBressookViewHolder viewHolder=new MyAddBressookViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyAddBressookViewHolder holder, final int position) {
        holder.tvName.setText(list.get(position).DEPARMENT);
        // Appending an empty string turns the number into text, because an int passed straight to
        // setText would be taken as a string resource id.
        holder.tvNumber.setText(list.get(position).DECOUNT+"");
        // A new listener replaces the old one on each bind, so a recycled row reports the position
        // it shows now.
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemCheckListener.OnItemCheck(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Tells the hosting screen which adapter position was tapped.
     */
    public interface OnItemCheckListener {
        void OnItemCheck(int position);
    }
    /**
     * Looks the three row views up once per inflated view so later binds reuse them.
     */
    static class MyAddBressookViewHolder extends RecyclerView.ViewHolder{
        TextView tvName;
        TextView tvNumber;
        RelativeLayout rlItem;
        public MyAddBressookViewHolder(View itemView) {
            super(itemView);
            tvName=itemView.findViewById(R.id.tv_name);
            tvNumber=itemView.findViewById(R.id.tv_number);
            rlItem=itemView.findViewById(R.id.rl_item);
        }
    }
}
