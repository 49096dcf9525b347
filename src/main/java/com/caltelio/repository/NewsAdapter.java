/*
 * Shows a list of file entries in a RecyclerView, each row giving the file name with its view and
 * download counts. Tapping a row opens RepositoryDetailsActivity with that entry's id and name and
 * the webId given at construction. The adapter keeps the very list passed to its constructor and
 * changes it in place: setData appends a page and clear empties it, each followed by a full
 * refresh, so any caller holding the same list sees these changes.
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
import com.caltelio.bean.ZskListInfosBeans;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

/**
 * 资料--资讯适配器
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.MyNewsViewHolder> {
    private Context mContext;
    private List<ZskListInfosBeans.ReValueBean.ResListBean> list;
    /**
     * Passed unchanged as the "webId" extra to every detail screen launched from this adapter.
     */
    private String webId;

    public NewsAdapter(Context mContext, List<ZskListInfosBeans.ReValueBean.ResListBean> list,String webId) {
        this.mContext = mContext;
        this.list = list;
        this.webId=webId;
    }

    /**
     * Appends rather than replaces, so successive pages add to the end; call clear first to
     * replace the contents.
     */
    public void setData(List<ZskListInfosBeans.ReValueBean.ResListBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }


    @Override
    public MyNewsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are read.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_news, viewGroup, false);
        MyNewsViewHolder viewHolder = new MyNewsViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyNewsViewHolder holder, final int position) {
        holder.tv_title.setText(list.get(position).fileName);
        // An empty or null count hides its label with INVISIBLE rather than GONE, so the row keeps
        // its space; both branches set visibility because holders are reused, and a row hidden
        // earlier would otherwise stay hidden when recycled for an entry that has a count.
        if(TextUtils.isEmpty(list.get(position).fileViewCount)){
            holder.tv_ll.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_ll.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(list.get(position).fileDownloadCount)){
            holder.tv_sc.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_sc.setVisibility(View.VISIBLE);
        }
        //浏览
        holder.tv_ll.setText("浏览 "+list.get(position).fileViewCount);
        //下载
        holder.tv_sc.setText("下载 "+list.get(position).fileDownloadCount);
        // A new listener replaces the previous one on each bind; it reads the list at the position
        // given to this bind.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,RepositoryDetailsActivity.class);
                // RecommendInfosAdapter opens the same screen with the same "ID" and "FILE_NAME"
                // keys but without "webId".
                intent.putExtra("ID",list.get(position).id);
                intent.putExtra("FILE_NAME",list.get(position).fileName);
                intent.putExtra("webId",webId);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list, so it changes after setData or clear.
        return list.size();

    }

    /**
     * Looks up each row's views once when the row is inflated, so binding does not search the view
     * tree again.
     */
    static class MyNewsViewHolder extends RecyclerView.ViewHolder{
        TextView tv_title, tv_ll, tv_sc;
        RoundedImageView imageView;
        LinearLayout ll_bootom, ll_item;

        public MyNewsViewHolder(View itemView) {
            super(itemView);
            tv_title=(TextView)itemView.findViewById(R.id.tv_title);
            tv_ll=(TextView)itemView.findViewById(R.id.tv_ll);
            tv_sc=(TextView)itemView.findViewById(R.id.tv_sc);
            imageView=(RoundedImageView)itemView.findViewById(R.id.photo_imageView);
            ll_bootom=(LinearLayout)itemView.findViewById(R.id.ll_bootom);
            ll_item=(LinearLayout)itemView.findViewById(R.id.ll_item);


        }
    }
}
