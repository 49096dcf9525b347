/*
 * Binds a list of project entries into RecyclerView rows, each showing score, type tag, title,
 * city, scene, creation time, a horizontal strip of liker avatars and a like icon whose drawable
 * follows the entry's isLike flag. The adapter keeps a reference to the caller's list, so setData
 * and clear change that same list and then notify the RecyclerView. A row tap opens
 * ProjectDetailsActivity. The like and pf views pass the click to the two listeners given to the
 * constructor and leave the follow-up work to the caller. Both the xrz view's visibility and its
 * click depend on stored preferences compared with the entry's initUserPhone.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltelio.bean.ProjectBraceBean;
import com.caltelio.utils.ToastUtils;
import com.caltelio.view.activity.ProjectDetailsActivity;
import com.caltelio.view.activity.RecordDetailsActivity;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import java.util.List;

public class ProjectBraceAdapter extends RecyclerView.Adapter<ProjectBraceAdapter.MyProjectBraceViewHolder> {
    private Context mContext;
    private List<ProjectBraceBean.ReValueBean.ProjectInfoListBean> list;
    /**
     * Receives like taps. It must be non-null, because the click handler set in onBindViewHolder
     * calls it without a check.
     */
    private OnItemGoodClickListener mOnItemGoodClickListener;
    private OnItemPfClickListener mOnItemPfClickListener;

    public ProjectBraceAdapter(Context mContext, List<ProjectBraceBean.ReValueBean.ProjectInfoListBean> list,OnItemGoodClickListener mOnItemGoodClickListener,OnItemPfClickListener mOnItemPfClickListener) {
        // The list is stored as given, not copied, so the caller and this adapter see every later
        // append or clear.
        this.mContext = mContext;
        this.mOnItemGoodClickListener = mOnItemGoodClickListener;
        this.list = list;
        this.mOnItemPfClickListener = mOnItemPfClickListener;
    }

    /**
     * 加载更多设置数据(刷新adapter)
     */
    public void setData(List<ProjectBraceBean.ReValueBean.ProjectInfoListBean> data) {
        // start is read before addAll, so it is the index of the first appended item. With 10 rows
        // and 5 new ones, rows 10 to 14 are announced as inserted and the existing rows are not
        // rebound.
        int start = list.size();
        list.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void clear() {
        // Empties the shared list and triggers a full rebind, after which getItemCount returns 0.
        list.clear();
        notifyDataSetChanged();
    }
    @Override
    public MyProjectBraceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while the parent
        // still supplies layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_project_brace, parent, false);
        MyProjectBraceViewHolder viewHolder = new MyProjectBraceViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyProjectBraceViewHolder holder, final int position) {
        // Preferences are read on every bind, so a change to PHONE or isAdb shows up on the next
        // rebind without recreating the adapter.
        String phoneNum = PreferencesUtils.getSharePreStr(mContext, "PHONE");
        String isAdb = PreferencesUtils.getSharePreStr(mContext, "isAdb");
        // Every path sets a visibility, so a recycled holder never keeps the previous row's state.
        // Example: isAdb is "1" and PHONE equals initUserPhone, so the view shows. Any isAdb value
        // other than "0" takes the same phone comparison, and "0" always hides it.
        if ("0".equals(isAdb)){
            holder.iv_xrz.setVisibility(View.GONE);
        }else {
            holder.iv_xrz.setVisibility(View.VISIBLE);
            if (phoneNum.equals(list.get(position).initUserPhone)){
                holder.iv_xrz.setVisibility(View.VISIBLE);
            }else {
                holder.iv_xrz.setVisibility(View.GONE);
            }
        }
        holder.tv_fs.setText(list.get(position).totalScore);
        // An empty or null projectTypeName hides the tag instead of showing a blank label, because
        // TextUtils.isEmpty treats both the same.
        if (!TextUtils.isEmpty(list.get(position).projectTypeName)){
            holder.tv_right_lx.setText(list.get(position).projectTypeName);
            holder.tv_right_lx.setVisibility(View.VISIBLE);
        }else {
            holder.tv_right_lx.setVisibility(View.GONE);
        }
        holder.tv_title.setText(list.get(position).projectName);
        // The city, scene and creation time are each prefixed with a fixed label string.
        holder.tv_city.setText("所属城市："+list.get(position).City);
        holder.tv_project.setText("所属场景："+list.get(position).Scene);
        holder.tv_create_time.setText("创建时间："+list.get(position).createTime);
        List<ProjectBraceBean.ReValueBean.ProjectInfoListBean.LikeInfoBean.LikeListBean> likeList = list.get(position).likeInfo.likeList;
        // A new horizontal layout manager and HeadImageAdapter are attached on every bind, so the
        // nested avatar strip always shows this row's likeList and not a recycled row's.
        holder.item_recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        HeadImageAdapter imageAdapter = new HeadImageAdapter(mContext, likeList);
        holder.item_recyclerView.setAdapter(imageAdapter);
        // isLike 0 selects the unliked drawable, and any other value shows the selected one.
        if (list.get(position).likeInfo.isLike==0){
            holder.good.setImageResource(R.drawable.dz_icon);
        }else {
            holder.good.setImageResource(R.drawable.dz_select_icon);
        }
        holder.good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The second argument is the entry's current isLike value, read at tap time, so
                // the listener can tell which way to toggle.
                mOnItemGoodClickListener.onGoodClick(position, list.get(position).likeInfo.isLike);
            }
        });
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ProjectDetailsActivity.class);
                intent.putExtra("projectId",list.get(position).projectId);
                mContext.startActivity(intent);
            }
        });
        holder.iv_pf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemPfClickListener.onPfClick(list.get(position).projectId);
            }
        });
        holder.iv_xrz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // PHONE is read again and compared at click time. Only the entry's initUserPhone
                // owner reaches RecordDetailsActivity, with name, id, sponsorName and createTime
                // as extras. Anyone else gets a toast instead.
                String phoneNum = PreferencesUtils.getSharePreStr(mContext, "PHONE");
                if (phoneNum.equals(list.get(position).initUserPhone)){
                    Intent intet1 = new Intent(mContext, RecordDetailsActivity.class);
                    intet1.putExtra("projectName", list.get(position).projectName);
                    intet1.putExtra("projectId", list.get(position).projectId);
                    intet1.putExtra("infos_left", list.get(position).sponsorName);
                    intet1.putExtra("infos_right", list.get(position).createTime);
                    mContext.startActivity(intet1);
                }else {
                    ToastUtils.showTextToast(mContext, "您不是项目发起人!无法写日志");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches each row's child views once per inflated layout, so binds avoid repeated
     * findViewById. iv_pf and iv_xrz hold the ll_pf and ll_xrz containers.
     */
    static class MyProjectBraceViewHolder extends RecyclerView.ViewHolder {
        RecyclerView item_recyclerView;
        ImageView good;
        LinearLayout iv_pf;
        LinearLayout iv_xrz;
        LinearLayout ll_item;
        TextView tv_title;
        TextView tv_city;
        TextView tv_project;
        TextView tv_create_time;
        TextView tv_text;
        TextView tv_right_lx;
        TextView tv_fs;
        public MyProjectBraceViewHolder(View itemView) {
            super(itemView);
            item_recyclerView = (RecyclerView)itemView.findViewById(R.id.item_recyclerView);
            good = (ImageView) itemView.findViewById(R.id.good);
            iv_pf = (LinearLayout) itemView.findViewById(R.id.ll_pf);
            iv_xrz = (LinearLayout) itemView.findViewById(R.id.ll_xrz);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_city = (TextView) itemView.findViewById(R.id.tv_city);
            tv_project = (TextView) itemView.findViewById(R.id.tv_project);
            tv_create_time = (TextView) itemView.findViewById(R.id.tv_create_time);
            tv_text = (TextView) itemView.findViewById(R.id.tv_text);
            tv_right_lx = (TextView) itemView.findViewById(R.id.tv_right_lx);
            tv_fs = (TextView) itemView.findViewById(R.id.tv_fs);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
    /**
     * The second parameter receives the entry's isLike value from onBindViewHolder.
     */
    public interface OnItemGoodClickListener{
        void onGoodClick(int itemPosition,int layoutPosition);
    }
    public interface OnItemPfClickListener{
        void onPfClick(String projectId);
    }

}
