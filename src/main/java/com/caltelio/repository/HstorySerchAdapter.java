/*
 * RecyclerView adapter for a list of search history strings, with one row per entry showing the
 * text and a delete area. The list and both callbacks come from the constructor. The adapter keeps
 * the caller's list object itself, so a removal here changes the caller's list. Tapping a row
 * reports its text to the item callback, and tapping delete reports the text to the delete
 * callback before removing it.
 */
package com.caltelio.repository;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class HstorySerchAdapter extends RecyclerView.Adapter<HstorySerchAdapter.MyHstrorSerchViewHolder> {
    private Context mContext;
    private List<String> historyList;
    private OnDelectItemClickListener mDelectItemClickListener;
    private OnItemInfoClickListener mOnItemInfoClickListener;

    /**
     * Both listeners are called without null checks, so they must be non-null before any row is
     * tapped.
     */
    public HstorySerchAdapter(Context mContext, List<String> historyList, OnDelectItemClickListener delectItemClickListener, OnItemInfoClickListener itemInfoClickListener) {
        this.mContext = mContext;
        this.historyList = historyList;
        this.mDelectItemClickListener = delectItemClickListener;
        this.mOnItemInfoClickListener = itemInfoClickListener;
    }

    @Override
    public MyHstrorSerchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHstrorSerchViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hstory_serch, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHstrorSerchViewHolder holder, final int position) {
        //赋值
        holder.tv_title.setText(historyList.get(position));

        holder.ll_delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the removal, so it still receives the entry being
                // deleted.
                mDelectItemClickListener.delectItem(historyList.get(position));
                historyList.remove(position);
            }
        });

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemInfoClickListener.onItemClick(historyList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    public interface OnDelectItemClickListener {
        void delectItem(String item);
    }

    public interface OnItemInfoClickListener {
        void onItemClick(String item);
    }

    static class MyHstrorSerchViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        ImageView iv_delect;
        LinearLayout ll_delect;
        LinearLayout ll_item;

        /**
         * Views are looked up by id in item_hstory_serch; those ids must exist there for the
         * clicks set in onBindViewHolder to work.
         */
        public MyHstrorSerchViewHolder(View itemView) {
            super(itemView);
            iv_delect = itemView.findViewById(R.id.iv_delect);
            ll_delect = itemView.findViewById(R.id.ll_delect);
            tv_title = itemView.findViewById(R.id.tv_title);
            ll_item = itemView.findViewById(R.id.ll_item);
        }
    }
}
