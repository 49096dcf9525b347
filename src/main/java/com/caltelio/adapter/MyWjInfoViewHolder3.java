package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltelio.bean.WjInfoBean;
import com.evriren.frame.zswlinternal.R;

/**
 * 问卷Info的item: a free-text question (topicId "2"). The typed text is kept in allRamake, which
 * the questionnaire reads when it is submitted ("" = not answered).
 */
public class MyWjInfoViewHolder3 extends RecyclerView.ViewHolder {
    TextView tv_wjTitle;
    EditText et_answer;
    private WjInfoBean.ReValueBean.QuestionListBean question;

    public MyWjInfoViewHolder3(View itemView) {
        super(itemView);
        tv_wjTitle = (TextView) itemView.findViewById(R.id.tv_wjTitle);
        et_answer = (EditText) itemView.findViewById(R.id.et_answer);
        // One watcher per holder; it writes to whichever question the holder shows.
        et_answer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (question != null) {
                    question.allRamake = s.toString().trim();
                }
            }
        });
    }

    public void setData(Context mContext, WjInfoBean.ReValueBean.QuestionListBean questionListBean) {
        // Detached first, so restoring the text of the new question does not write to the old one.
        question = null;
        tv_wjTitle.setText(questionListBean.questionTitle);
        if (questionListBean.allRamake == null) {
            questionListBean.allRamake = "";
        }
        et_answer.setText(questionListBean.allRamake);
        question = questionListBean;
    }
}
