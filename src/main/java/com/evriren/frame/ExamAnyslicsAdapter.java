/*
 * Shows a list of already answered exam questions, each with the learner's answer, the correct
 * answer and an explanation, using one of two row layouts picked from the question's quesType.
 * Question types "0", "1" and "3" get a row with a nested, non-scrolling RecyclerView that hands
 * the question's quesOption list to ExamChooseAnyslicsAdapter, and every other type gets a
 * text-only row. setDatas only stores the list reference and does not refresh the view, so a
 * caller that swaps the list after the adapter is attached must notify it itself.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriren.bean.ExamDetailBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

/**
 * <p>描述：作业解析</p>
 */
public class ExamAnyslicsAdapter extends RecyclerView.Adapter {
    //choose
    private static final int CHOOSE_TYPE = 0;
    //fill
    private static final int FILL_TYPE = 1;


    /**
     * Used to inflate both row layouts and handed on to the nested option adapter created in each
     * bind.
     */
    private Context context;

    /**
     * Null until setDatas is called, which getItemCount treats as an empty list.
     */
    private List<ExamDetailBean.ReValueBean.ExamAnswerListBean> datas;


    public ExamAnyslicsAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<ExamDetailBean.ReValueBean.ExamAnswerListBean> datas) {
        this.datas = datas;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than CHOOSE_TYPE gets the fill layout, so this branch must stay in
        // step with the values getItemViewType returns.
        return viewType == CHOOSE_TYPE ? new ChooseHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_exam_choose_anyslics, parent, false)) : new FillHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_exam_fill_anyslics, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes datas directly, which only happens after getItemCount has reported a
        // positive size, so datas is non-null here.
        ExamDetailBean.ReValueBean.ExamAnswerListBean examAnswerListBean = datas.get(position);

        // The title is prefixed with the 1-based position, so position 0 with title "X" shows
        // "1、X".
        if (holder instanceof ChooseHolder) {
            ((ChooseHolder) holder).tv_question_title.setText((position + 1) + "、" + examAnswerListBean.quesTitle);
            ((ChooseHolder) holder).tv_your_answer.setText(examAnswerListBean.quesPersonAnswer);
            ((ChooseHolder) holder).tv_right_answer.setText(examAnswerListBean.quesAnswer);
            ((ChooseHolder) holder).tv_answer_anyslics.setText(examAnswerListBean.quesAnswerDesc);
            // Turning off vertical scrolling on the inner list leaves vertical scrolling to the
            // outer list.
            final LinearLayoutManager manager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            ((ChooseHolder) holder).rv_choose.setLayoutManager(manager);
            // A new inner adapter and layout manager are built on every bind, so a recycled row
            // never keeps the options of the question it showed before.
            ExamChooseAnyslicsAdapter chooseAnyslicsAdapter = new ExamChooseAnyslicsAdapter(context);
            chooseAnyslicsAdapter.setDatas(examAnswerListBean.quesOption);
            ((ChooseHolder) holder).rv_choose.setAdapter(chooseAnyslicsAdapter);
        } else if (holder instanceof FillHolder) {
            ((FillHolder) holder).tv_question_title.setText((position + 1) + "、" + examAnswerListBean.quesTitle);
            ((FillHolder) holder).tv_your_answer.setText(examAnswerListBean.quesPersonAnswer);
            ((FillHolder) holder).tv_right_answer.setText(examAnswerListBean.quesAnswer);
            ((FillHolder) holder).tv_answer_anyslics.setText(examAnswerListBean.quesAnswerDesc);
        }
    }

    @Override
    public int getItemViewType(int position) {
        ExamDetailBean.ReValueBean.ExamAnswerListBean examAnswerListBean = datas.get(position);
        String quesType = examAnswerListBean.quesType;
        // The string literal is the receiver of equals, so a null quesType does not throw and
        // falls through to FILL_TYPE.
        if ("0".equals(quesType) || "1".equals(quesType) || "3".equals(quesType)) {
            return CHOOSE_TYPE;
        } else {
            return FILL_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    /**
     * 选择
     */
    private class ChooseHolder extends RecyclerView.ViewHolder {
        TextView tv_question_title;
        TextView tv_your_answer;
        TextView tv_right_answer;
        TextView tv_answer_anyslics;
        /**
         * Holds the option rows of a choice question and is filled in onBindViewHolder.
         */
        RecyclerView rv_choose;

        ChooseHolder(View itemView) {
            super(itemView);
            tv_question_title = itemView.findViewById(R.id.tv_question_title);
            tv_right_answer = itemView.findViewById(R.id.tv_right_answer);
            tv_your_answer = itemView.findViewById(R.id.tv_your_answer);
            tv_answer_anyslics = itemView.findViewById(R.id.tv_answer_anyslics);
            rv_choose = itemView.findViewById(R.id.rv_choose);
        }
    }

    /**
     * 简答，填空
     */
    private class FillHolder extends RecyclerView.ViewHolder {
        TextView tv_question_title;
        TextView tv_your_answer;
        TextView tv_right_answer;
        TextView tv_answer_anyslics;

        /**
         * Uses the same four view ids as ChooseHolder, so both item layouts must define them.
         */
        FillHolder(View itemView) {
            super(itemView);
            tv_question_title = itemView.findViewById(R.id.tv_question_title);
            tv_your_answer = itemView.findViewById(R.id.tv_your_answer);
            tv_right_answer = itemView.findViewById(R.id.tv_right_answer);
            tv_answer_anyslics = itemView.findViewById(R.id.tv_answer_anyslics);
        }
    }
}
