/*
 * Lists support records. Each row shows supportTypeName and remake, plus two nested RecyclerViews:
 * a horizontal strip of the record's photos and a vertical list of its supportStateList through
 * InfoBootomAdapter. Every bind builds new layout managers and adapters for the record at that
 * position, so the nested lists always match the row they sit in after recycling. A photo tap
 * opens Image_Activity with the tapped index and the record's list of URL strings.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltelio.bean.B_Details_Bean;
import com.caltelio.view.activity.Image_Activity;
import com.evriren.frame.zswlinternal.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:支护信息列表adapter
 */
public class BraceCoordinateInfoAdapter extends RecyclerView.Adapter<BraceCoordinateInfoAdapter.MyCoordinateInfoViewHolder> {
    private Context mContext;
    /**
     * The empty ArrayList is replaced in the constructor by the caller's list, which is then used
     * directly.
     */
    private List<B_Details_Bean.ReValueBean.SupportInfoListBean> list = new ArrayList<>();

    public BraceCoordinateInfoAdapter(Context mContext, List<B_Details_Bean.ReValueBean.SupportInfoListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public MyCoordinateInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_brace_info, parent, false);
        MyCoordinateInfoViewHolder viewHolder = new MyCoordinateInfoViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(MyCoordinateInfoViewHolder holder, final int position) {
        holder.tv_title.setText(list.get(position).supportTypeName);
        holder.tv_desc.setText(list.get(position).remake);
        // Each record's fileList must be non-null, since its size is read without a check.
        List<B_Details_Bean.ReValueBean.SupportInfoListBean.FileListBean> fileList = list.get(position).fileList;
        // An empty file list hides the photo strip with GONE so that it takes no space. Setting
        // VISIBLE otherwise restores strips hidden by an earlier bind of a recycled row.
        if (fileList.size() == 0) {
            holder.store_photo_recycler.setVisibility(View.GONE);
        } else {
            holder.store_photo_recycler.setVisibility(View.VISIBLE);
        }
        // A fresh layout manager on each bind resets the strip to horizontal for the record now
        // shown.
        holder.store_photo_recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Reduces the file entries to their URL strings for BaseImageAdapter. For example, three
        // entries give three strings, and a tap on the second sends position 1 with all three
        // strings.
        final List<String> file_List = new ArrayList<>();
        for (int i = 0; i < fileList.size(); i++) {
            file_List.add(fileList.get(i).fileUrl);
        }
        BaseImageAdapter adapter = new BaseImageAdapter(mContext, file_List, new BaseImageAdapter.OnItemDelectClickListener() {
            @Override
            public void OnItemImageViewDelect(int position) {
                Intent intent = new Intent(mContext, Image_Activity.class);
                intent.putExtra("position", position);
                // The ArrayList of strings satisfies the Serializable cast.
                intent.putExtra("imageList", (Serializable) file_List);
                mContext.startActivity(intent);
            }
        });
        // Replaces any adapter left from this holder's earlier record.
        holder.store_photo_recycler.setAdapter(adapter);

        // The record's state entries go to InfoBootomAdapter, which is laid out vertically beneath
        // the photos.
        List<B_Details_Bean.ReValueBean.SupportInfoListBean.SupportStateListBean>supportStateList= list.get(position).supportStateList;
        holder.bootom_recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        InfoBootomAdapter bootomAdapter=new InfoBootomAdapter(mContext,supportStateList,new InfoBootomAdapter.OnBootomTopClickListener(){


            @Override
            public void OnBootomClick(int position) {

            }
        });
        holder.bootom_recycler.setAdapter(bootomAdapter);


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyCoordinateInfoViewHolder extends RecyclerView.ViewHolder {
        /**
         * The nested lists are looked up once here, and each bind gives them fresh adapters.
         */
        RecyclerView store_photo_recycler,bootom_recycler;
        TextView tv_title, tv_desc;


        public MyCoordinateInfoViewHolder(View itemView) {
            super(itemView);
            store_photo_recycler = itemView.findViewById(R.id.store_photo_recycler);
            bootom_recycler = itemView.findViewById(R.id.bootom_recycler);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_desc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
