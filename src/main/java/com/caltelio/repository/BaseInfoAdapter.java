package com.caltelio.repository;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;

/**
 * Rows of the saved items (我的收藏, and the list of FragmentHdCg). There is no backing data yet:
 * four rows of item_my_quiz, and a tap on any row opens MyQuizDetailsActivity2 without extras.
 */
public class BaseInfoAdapter extends RecyclerView.Adapter<BaseInfoAdapter.InfoViewHolder> {
    private Context mContext;
    private final int layoutId;
    private final Class<?> detailActivity;

    public BaseInfoAdapter(Context mContext) {
        this(mContext, R.layout.item_my_quiz, MyQuizDetailsActivity2.class);
    }

    /**
     * Rows of the given layout (with the ids of item_my_quiz); a tap opens detailActivity.
     */
    protected BaseInfoAdapter(Context mContext, int layoutId, Class<?> detailActivity) {
        this.mContext = mContext;
        this.layoutId = layoutId;
        this.detailActivity = detailActivity;
    }

    @Override
    public InfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new InfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InfoViewHolder holder, int position) {
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, detailActivity));
            }
        });
    }

    @Override
    public int getItemCount() {
        return 4;
    }

    static class InfoViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_desc;
        TextView tv_dz;
        TextView tv_pl;
        TextView tv_sc;
        LinearLayout ll_item;

        public InfoViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            tv_dz = (TextView) itemView.findViewById(R.id.tv_dz);
            tv_pl = (TextView) itemView.findViewById(R.id.tv_pl);
            tv_sc = (TextView) itemView.findViewById(R.id.tv_sc);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
}
