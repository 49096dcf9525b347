/*
 * Shows one row per document entry with its title and counts, and opens a detail screen when a row
 * is tapped. The adapter shares the caller's list instead of copying it: setData appends into it,
 * clear empties it, and both redraw every row. The tap handler reads the entry's id and file name
 * from that list at the row's position and starts RepositoryDetailsActivity with them as extras.
 */
package com.caltelio.repository;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.caltelio.repository.bean.ZskTjBeans;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class ZskTjAdapter extends RecyclerView.Adapter<ZskTjAdapter.MyNewsViewHolder> {

    private Context mContext;
    private List<ZskTjBeans.ReValueBean.RecommandListBean> list;

    public ZskTjAdapter(Context context, List<ZskTjBeans.ReValueBean.RecommandListBean> list) {
        this.mContext = context;
        this.list = list;
    }

    /**
     * 添加数据
     */
    public void setData(List<ZskTjBeans.ReValueBean.RecommandListBean> datas) {
        // Appends so that paging adds to the shown rows; for example, 10 rows plus a page of 10
        // gives 20.
        list.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clear() {
        // Clears the same list object the caller passed in, so the caller's reference becomes
        // empty too.
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public MyNewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it, because the RecyclerView adds it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_news, parent, false);
        MyNewsViewHolder viewHolder = new MyNewsViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyNewsViewHolder holder, final int position) {
        holder.tv_title.setText(list.get(position).fileName);
        // An empty or null view count is shown as 0, so an entry without the value still shows a
        // number after the label.
        if (!TextUtils.isEmpty(list.get(position).fileViewCount)) {
            holder.tv_ll.setText("浏览 " + list.get(position).fileViewCount);
        } else {
            holder.tv_ll.setText("浏览 " + 0);
        }
        holder.tv_sc.setText("下载 " + list.get(position).fileDownloadCount);
        // A new listener is set on each bind, so a recycled row opens the entry it now shows
        // rather than the one it showed before.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, RepositoryDetailsActivity.class);
                // The detail screen receives the entry under the keys "ID" and "FILE_NAME", read
                // from the list when the tap happens.
                intent.putExtra("ID", list.get(position).id);
                intent.putExtra("FILE_NAME", list.get(position).fileName);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Child views are looked up once per inflated row and reused on every bind.
     */
    static class MyNewsViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_ll;
        TextView tv_sc;
        RoundedImageView imageView;
        LinearLayout ll_bootom;
        LinearLayout ll_item;

        public MyNewsViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_ll = (TextView) itemView.findViewById(R.id.tv_ll);
            tv_sc = (TextView) itemView.findViewById(R.id.tv_sc);
            imageView = (RoundedImageView) itemView.findViewById(R.id.photo_imageView);
            ll_bootom = (LinearLayout) itemView.findViewById(R.id.ll_bootom);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }

}
