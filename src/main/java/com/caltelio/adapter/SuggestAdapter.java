/*
 * Shows five rows of the item_text layout exactly as inflated. No data is held and binding sets
 * nothing, so every row looks the same.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evriren.frame.zswlinternal.R;

public class SuggestAdapter extends RecyclerView.Adapter<SuggestAdapter.MyTextViewHolder> {
    private Context mContext;

    public SuggestAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public MyTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_text, parent, false);
        MyTextViewHolder viewHolder = new MyTextViewHolder(view);
        return viewHolder;
    }

    /**
     * Nothing to bind, so rows keep their inflated content.
     */
    @Override
    public void onBindViewHolder(MyTextViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Fixed at five whatever the screen holds.
        return 5;
    }

    static class MyTextViewHolder extends RecyclerView.ViewHolder {

        public MyTextViewHolder(View itemView) {
            super(itemView);
        }
    }
}
