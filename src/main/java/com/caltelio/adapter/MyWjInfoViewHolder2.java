/*
 * Binds one questionnaire question the way MyWjInfoViewHolder does, but through Wj_InfoAdapter2,
 * which gets only the option list and no question id. The holder keeps no state beyond its two
 * views.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltelio.bean.WjInfoBean;
import com.evriren.frame.zswlinternal.R;

/**
 * 问卷Info的item
 */

public class MyWjInfoViewHolder2 extends RecyclerView.ViewHolder {
    RecyclerView infosRecyclerView;
    TextView tv_wjTitle;

    public MyWjInfoViewHolder2(View itemView) {
        super(itemView);
        tv_wjTitle = (TextView) itemView.findViewById(R.id.tv_wjTitle);
        infosRecyclerView = (RecyclerView) itemView.findViewById(R.id.infosRecyclerView);
    }

    public void setData(Context mContext, WjInfoBean.ReValueBean.QuestionListBean questionListBean) {
        // A fresh layout manager and adapter are set on every bind, replacing whatever a recycled
        // holder showed for its previous question.
        infosRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        Wj_InfoAdapter2 adapter = new Wj_InfoAdapter2(mContext, questionListBean.scontentList);
        infosRecyclerView.setAdapter(adapter);
        tv_wjTitle.setText(questionListBean.questionTitle);

    }

}
