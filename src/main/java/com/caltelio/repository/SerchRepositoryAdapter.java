/*
 * Shows a single row that holds a nested RecyclerView, filled by SerchRepositoryInfosAdapter with
 * fixed DemoBean sample entries rather than loaded data. Tapping ll_gd toggles one shared isFlag.
 * When isFlag is false, the label becomes "收起" and a second set of two entries is passed to the
 * nested adapter. When it is true, the label becomes "更多", the nested adapter is cleared, and the
 * original entries are passed in again. Each bind creates a new nested adapter over the same list.
 */
package com.caltelio.repository;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltelio.repository.bean.DemoBean;
import com.evriren.frame.zswlinternal.R;

import java.util.ArrayList;
import java.util.List;

public class SerchRepositoryAdapter extends RecyclerView.Adapter<SerchRepositoryAdapter.MySerchRepositoryViewHolder> {

    private Context mContext;
    /**
     * Sample entries shared by every bind. The collapse branch adds two more entries to it on each
     * use.
     */
    private List<DemoBean> list = new ArrayList<>();
    /**
     * Extra entries for the expanded state. It is cleared before each refill, so it holds exactly
     * two entries when passed on.
     */
    private List<DemoBean> addList = new ArrayList<>();
    /**
     * Expanded or collapsed state. It lives in the adapter rather than the holder, so it persists
     * across rebinds of the single row.
     */
    private boolean isFlag;

    public SerchRepositoryAdapter(Context mContext) {
        this.mContext = mContext;
        list.add(new DemoBean("李白", true));
        list.add(new DemoBean("鲁班", true));
    }

    @Override
    public MySerchRepositoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_serch_repository, parent, false);
        MySerchRepositoryViewHolder viewHolder = new MySerchRepositoryViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MySerchRepositoryViewHolder holder, int position) {
        // The nested adapter is created inside the bind, so a rebind replaces its contents with
        // the list as it stands then.
        holder.itemRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        final SerchRepositoryInfosAdapter adapter = new SerchRepositoryInfosAdapter(mContext, list);
        holder.itemRecyclerView.setAdapter(adapter);
        holder.ll_gd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFlag) {
                    holder.tv_state.setText("更多");
                    adapter.clearn();
                    list.add(new DemoBean("李白", true));
                    list.add(new DemoBean("鲁班", true));
                    adapter.setData(list);
                } else {
                    addList.clear();
                    holder.tv_state.setText("收起");
                    addList.add(new DemoBean("后裔", true));
                    addList.add(new DemoBean("李元芳", true));
                    adapter.setData(addList);
                }
                isFlag = !isFlag;
            }
        });

    }

    @Override
    public int getItemCount() {
        // A fixed count of one: the outer list is only a container for the nested list.
        return 1;
    }


    static class MySerchRepositoryViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tv_state;
        RecyclerView itemRecyclerView;
        LinearLayout ll_gd;

        public MySerchRepositoryViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            itemRecyclerView = (RecyclerView) itemView.findViewById(R.id.item_recyclerView);
            ll_gd = (LinearLayout) itemView.findViewById(R.id.ll_gd);
        }
    }
}
