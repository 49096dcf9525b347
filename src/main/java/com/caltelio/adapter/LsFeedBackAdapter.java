/*
 * Shows past feedback, one item_ls_feed row per entry, with the question, the answer and the
 * answer time. setData appends to the list given to the constructor and clear empties it, both in
 * place and each followed by a full redraw. Each text is a fixed label followed by the content,
 * and only the content is tinted.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltelio.bean.LsFeedBackBeans;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class LsFeedBackAdapter extends RecyclerView.Adapter<LsFeedBackAdapter.MyLsFeedBackViewHolder> {

    private Context mContext;
    private List<LsFeedBackBeans.ReValueBean.FbkListBean> list;

    public LsFeedBackAdapter(Context mContext, List<LsFeedBackBeans.ReValueBean.FbkListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void setData(List<LsFeedBackBeans.ReValueBean.FbkListBean> data) {
        list.addAll(data);
        notifyDataSetChanged();

    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public MyLsFeedBackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ls_feed, parent, false);
        MyLsFeedBackViewHolder viewHolder = new MyLsFeedBackViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyLsFeedBackViewHolder holder, int position) {
        String title = "历史问题：" + list.get(position).fbkContent;
        SpannableStringBuilder mSpannable = new SpannableStringBuilder(title);
        // The label 历史问题： is five characters, so the span from 5 to the end greys only the content
        // and leaves the label in the default color. For fbkContent "abc" the title has length 8
        // and the span covers 5 to 8. A null fbkContent is concatenated as the text null and
        // greyed the same way.
        mSpannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.project_808080)), 5, title.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.tv_title.setText(mSpannable);
        String desc = "历史回答：" + list.get(position).recoveryContent;
        SpannableStringBuilder mSpannable1 = new SpannableStringBuilder(desc);
        // The answer uses the same split, because 历史回答： is also five characters long.
        mSpannable1.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.project_808080)), 5, desc.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.tv_desc.setText(mSpannable1);
        holder.tv_time.setText(list.get(position).recoveryTime);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyLsFeedBackViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_desc, tv_time;

        public MyLsFeedBackViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
