/*
 * Supplies a fixed 15 rows of the static item_title layout, with no data behind them.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evriren.frame.zswlinternal.R;

public class TitleAdapter extends RecyclerView.Adapter<TitleAdapter.MyTitleViewHolder> {
    public Context mContext;
    public TitleAdapter(Context mContex) {
        mContext = mContex;
    }
    @Override
    public MyTitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_title, parent, false);
        MyTitleViewHolder viewHolder = new MyTitleViewHolder(view);
        return viewHolder;
    }

    /**
     * Nothing is bound because each row is the same static layout, so recycled holders need no
     * reset.
     */
    @Override
    public void onBindViewHolder(MyTitleViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Fixed count; no list backs this adapter.
        return 15;
    }

    static class MyTitleViewHolder extends RecyclerView.ViewHolder {
        public MyTitleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
