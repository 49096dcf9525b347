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
 * Rows of the question list of FragmentQuiz. There is no backing data yet: four rows of
 * item_my_quiz, and a tap on any row opens MyQuizDetailsActivity2 without extras.
 */
public class QuizInfoAdapter extends RecyclerView.Adapter<QuizInfoAdapter.InfoViewHolder> {
    private Context mContext;

    public QuizInfoAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public InfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_quiz, parent, false);
        return new InfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InfoViewHolder holder, int position) {
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, MyQuizDetailsActivity2.class));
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
