package com.caltelio.repository;

import android.content.Context;

/**
 * Rows of the question list of FragmentQuiz: the same rows as BaseInfoAdapter (item_my_quiz; a tap
 * opens MyQuizDetailsActivity2).
 */
public class QuizInfoAdapter extends BaseInfoAdapter {

    public QuizInfoAdapter(Context mContext) {
        super(mContext);
    }
}
