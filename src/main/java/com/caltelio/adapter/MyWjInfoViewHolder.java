/*
 * Binds one questionnaire question. Its title goes into tv_wjTitle, and its answer options go into
 * a nested vertical RecyclerView driven by a Wj_InfoAdapter that also receives the question id.
 * Each setData call builds a new layout manager and adapter, so a recycled holder replaces
 * whatever it showed for the previous question.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltelio.bean.WjInfoBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

/**
 * 问卷Info的item
 */

public class MyWjInfoViewHolder extends RecyclerView.ViewHolder {
    RecyclerView infosRecyclerView;
    TextView tv_wjTitle;
    private Wj_InfoAdapter adapter;
    private String questionId;
    private List<WjInfoBean.ReValueBean.QuestionListBean.ScontentListBean> list;

    public MyWjInfoViewHolder(View itemView) {
        super(itemView);
        tv_wjTitle = (TextView) itemView.findViewById(R.id.tv_wjTitle);
        infosRecyclerView = (RecyclerView) itemView.findViewById(R.id.infosRecyclerView);
    }

    public void setData(Context mContext, WjInfoBean.ReValueBean.QuestionListBean questionListBean) {
        questionId = questionListBean.questionId;
        list = questionListBean.scontentList;
        infosRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // scontentList itself is passed, the same object stored in the list field, so the nested
        // adapter and this holder share one list.
        adapter = new Wj_InfoAdapter(mContext, questionListBean.scontentList,questionId);
        infosRecyclerView.setAdapter(adapter);
        tv_wjTitle.setText(questionListBean.questionTitle);

    }
    }
