/*
 * Renders an exam's questions so the learner can answer them, and collects the answers in mBeanMap
 * keyed by quesId. quesType "1" uses a multi-select row backed by ExamMultiChooseAdapter, "0" and
 * "3" use a single-choice row backed by ExamSingleChooseAdapter, and any other type uses a
 * free-text row. Every time an answer is added, changed or cleared, the registered listener gets
 * the current number of answered questions. getAnswerMapStr turns the collected answers into a
 * JSON array for submission. Rows read the list set by setDatas, so it must be set before the list
 * is shown.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evriren.bean.EaxmInfoBean;
import com.evriren.bean.ExamAnswerBean;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>描述：考试主页面</p>
 */
public class ExamInfoAdapter extends RecyclerView.Adapter {

    //单选,判断
    private static final int SINGLE_SELECTION = 1;
    //多选
    private static final int MULTIPLE_SELECTION = 0;
    //简答，填空
    private static final int FILL_IN_BLANK = 2;

    private Context context;

    private List<EaxmInfoBean.ReValueBean.ExamQuesListBean> datas;

    private static final String TAG = "ExamInfoAdapter";

    /**
     * Holds at most one answer per question, because entries are keyed by quesId. Multi-select
     * answers with no checked option and free-text answers with empty text are removed, so size()
     * counts those questions only while they have content. Single-choice entries are never removed
     * once set.
     */
    private Map<String, ExamAnswerBean> mBeanMap = new HashMap<>();

    /**
     * Optional. Answers are still recorded while it is null, just not reported.
     */
    private OnAnswerNumChangeListener mListener;


    public ExamInfoAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<EaxmInfoBean.ReValueBean.ExamQuesListBean> datas) {
        this.datas = datas;
    }

    public void setOnAnswerNumChangeListener(OnAnswerNumChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Multi-select and single-choice rows inflate the same layout and differ only in holder
        // class. Any view type other than 0 or 1 gets the fill-blank layout.
        return viewType == MULTIPLE_SELECTION ? new MultiHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_exam_multi_or_single, parent, false))
                : viewType == SINGLE_SELECTION ? new SingleHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_exam_multi_or_single, parent, false))
                : new FillBlankHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_exam_fill_blank, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final EaxmInfoBean.ReValueBean.ExamQuesListBean examQuesListBean = datas.get(position);
        // The view type is computed again from the same position, so it picks the holder class
        // that onCreateViewHolder built and the casts below match.
        if (getItemViewType(position) == MULTIPLE_SELECTION) {
//            多选题
            ((MultiHolder) holder).tvTitle.setText((position + 1) + "、" + examQuesListBean.quesTitle + "（可多选）");

            final LinearLayoutManager manager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            // A fresh inner adapter is made on each bind, so a recycled row only shows and reports
            // this question's options.
            final ExamMultiChooseAdapter multiChooseAdapter = new ExamMultiChooseAdapter(context);
            multiChooseAdapter.setDatas(examQuesListBean.quesOption);
            multiChooseAdapter.setHasStableIds(true);
            ((MultiHolder) holder).rvQuesttionList.setLayoutManager(manager);
            ((MultiHolder) holder).rvQuesttionList.setAdapter(multiChooseAdapter);

            // Holds the options checked for this question and starts from those already checked.
            final SparseArray<String> multiStr = new SparseArray<>();
            // Seeded from isChecked so that the answer built on the next change still includes
            // options that were checked before this bind. For example, if options 0 and 2 are
            // checked and then option 1 is checked, the answer uses keys 0, 1 and 2.
            for (int i = 0; i < examQuesListBean.quesOption.size(); i++) {
                if (examQuesListBean.quesOption.get(i).isChecked) multiStr.put(i, examQuesListBean.quesOption.get(i).optionKey);
            }

            multiChooseAdapter.setOnCheckedListener(new ExamMultiChooseAdapter.OnCheckedListener() {
                @Override
                public void onChecked(int pos, EaxmInfoBean.ReValueBean.ExamQuesListBean.QuesOptionBean quesOptionBean) {

                    // SparseArray keeps its keys sorted, so the answer lists options in option
                    // order whatever the tap order. Tapping option 2 ("C") and then option 0 ("A")
                    // gives "A;C".
                    multiStr.put(pos, quesOptionBean.optionKey);
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < multiStr.size(); i++) {
                        int key = multiStr.keyAt(i);
                        // Entries are separated by ";" with no separator after the last one. A
                        // single entry gives just its key.
                        if (i == multiStr.size() - 1) {
                            sb.append(multiStr.get(key));
                        } else {
                            sb.append(multiStr.get(key) + ";");
                        }

                    }
                    LogUtil.e(sb.toString());
                    ExamAnswerBean answerBean = new ExamAnswerBean(examQuesListBean.quesId, sb.toString());
                    // put replaces any earlier answer for this question, so the reported count
                    // only rises when the first option is checked.
                    mBeanMap.put(examQuesListBean.quesId, answerBean);
                    if (mListener != null) {
                        mListener.onAnswerNumChangeListener(mBeanMap.size());
                    }

                }

                @Override
                public void onUnChecked(int pos, EaxmInfoBean.ReValueBean.ExamQuesListBean.QuesOptionBean quesOptionBean) {
                    // The option is removed by its position. Removing a position that is not
                    // present changes nothing.
                    multiStr.remove(pos);
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < multiStr.size(); i++) {
                        int key = multiStr.keyAt(i);
                        if (i == multiStr.size() - 1) {
                            sb.append(multiStr.get(key));
                        } else {
                            sb.append(multiStr.get(key) + ";");
                        }

                    }
                    LogUtil.e(sb.toString());
                    ExamAnswerBean answerBean = new ExamAnswerBean(examQuesListBean.quesId, sb.toString());
                    // Once the last checked option is cleared, the question counts as unanswered
                    // again and the count drops.
                    if (multiStr.size() == 0) {
                        mBeanMap.remove(examQuesListBean.quesId);
                    } else {
                        mBeanMap.put(examQuesListBean.quesId, answerBean);
                    }
                    if(mListener!=null){
                        mListener.onAnswerNumChangeListener(mBeanMap.size());
                    }
                }
            });
        } else if (getItemViewType(position) == SINGLE_SELECTION) {
//            单选

            if ("3".equals(examQuesListBean.quesType)) {
                ((SingleHolder) holder).tvTitle.setText((position + 1) + "、" + examQuesListBean.quesTitle + "（判断）");
            } else {
                ((SingleHolder) holder).tvTitle.setText((position + 1) + "、" + examQuesListBean.quesTitle + "（单选）");
            }

            final LinearLayoutManager manager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            final ExamSingleChooseAdapter singleChooseAdapter = new ExamSingleChooseAdapter(context);
            singleChooseAdapter.setDatas(examQuesListBean.quesOption);
            singleChooseAdapter.setHasStableIds(true);
            ((SingleHolder) holder).rvQuesttionList.setLayoutManager(manager);
            ((SingleHolder) holder).rvQuesttionList.setAdapter(singleChooseAdapter);

            singleChooseAdapter.setOnSingleChooseListener(new ExamSingleChooseAdapter.OnSingleChooseListener() {
                @Override
                public void onSingleChooseListener(EaxmInfoBean.ReValueBean.ExamQuesListBean.QuesOptionBean quesOptionBean) {
                    ExamAnswerBean examAnswerBean = new ExamAnswerBean(examQuesListBean.quesId, quesOptionBean.optionKey);

                    // The chosen optionKey replaces any earlier pick for this question, so the
                    // count only rises on the first pick.
                    mBeanMap.put(examQuesListBean.quesId, examAnswerBean);
                  if(mListener!=null){
                      mListener.onAnswerNumChangeListener(mBeanMap.size());
                  }

                }
            });
        } else if (getItemViewType(position) == FILL_IN_BLANK) {
            // quesType "2" gets the fill-in hint and title suffix. Every other type that reaches
            // this branch gets the short-answer hint and suffix.
            if ("2".equals(examQuesListBean.quesType)) {
                ((FillBlankHolder) holder).edtAnswer.setHint(context.getString(R.string.plz_input_your_answer_fill_tip));
                ((FillBlankHolder) holder).tvTitle.setText((position + 1) + "、" + examQuesListBean.quesTitle + "（填空）");
            } else {
                ((FillBlankHolder) holder).edtAnswer.setHint(context.getString(R.string.plz_input_your_answer));
                ((FillBlankHolder) holder).tvTitle.setText((position + 1) + "、" + examQuesListBean.quesTitle + "（简答）");
            }
            // A recycled row drops the watcher of the question it showed before and shows this
            // question's own answer.
            ((FillBlankHolder) holder).edtAnswer.removeTextChangedListener(((FillBlankHolder) holder).watcher);
            // The stored answer is loaded after the old watcher is detached and before the new one
            // is attached, so filling the field does not fire a watcher or touch mBeanMap.
            ExamAnswerBean answered = mBeanMap.get(examQuesListBean.quesId);
            ((FillBlankHolder) holder).edtAnswer.setText(answered != null ? answered.optionKey : "");
            ((FillBlankHolder) holder).edtAnswer.addTextChangedListener(((FillBlankHolder) holder).watcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Empty text removes the answer and reports the lower count. Non-empty text is
                    // handled in afterTextChanged.
                    if (TextUtils.isEmpty(s)) {
                        mBeanMap.remove(examQuesListBean.quesId);
                        if(mListener!=null){
                            mListener.onAnswerNumChangeListener(mBeanMap.size());
                        }
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // a cleared answer was already removed in onTextChanged
                    if (TextUtils.isEmpty(s)) {
                        return;
                    }
                    // Every edit replaces the stored answer with the full current text and reports
                    // the count, so the listener can be called with an unchanged number.
                    ExamAnswerBean answerBean = new ExamAnswerBean(examQuesListBean.quesId, s.toString());
                    mBeanMap.put(examQuesListBean.quesId, answerBean);

                    if(mListener!=null){
                        mListener.onAnswerNumChangeListener(mBeanMap.size());
                    }
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        EaxmInfoBean.ReValueBean.ExamQuesListBean examQuesListBean = datas.get(position);
        String quesType = examQuesListBean.quesType;
        // Only "1" is multi-select and only "0" or "3" is single-choice. Any other value,
        // including null, is a free-text question.
        if ("1".equals(quesType)) {
            return MULTIPLE_SELECTION;
        } else if ("0".equals(quesType) || "3".equals(quesType)) {
            return SINGLE_SELECTION;
        } else {
            return FILL_IN_BLANK;
        }
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, which stays stable only while the list is not reordered or
        // changed.
        return position;
    }



    /**
     * 多选
     */
    private class MultiHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        RecyclerView rvQuesttionList;

        MultiHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_question_title);
            rvQuesttionList = (RecyclerView) itemView.findViewById(R.id.rv_multi_choose);
        }
    }

    /**
     * 单选,判断
     */
    private class SingleHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        RecyclerView rvQuesttionList;

        SingleHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_question_title);
            rvQuesttionList = (RecyclerView) itemView.findViewById(R.id.rv_multi_choose);
        }
    }


    /**
     * 填空，简答
     */
    private class FillBlankHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        EditText edtAnswer;
        /**
         * The watcher currently attached to edtAnswer, kept so the next bind can detach it. It
         * stays null until the row is first bound.
         */
        TextWatcher watcher;

        FillBlankHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_question_title);
            edtAnswer = (EditText) itemView.findViewById(R.id.edt_answer);
        }
    }


    /**
     * 获取提交答案字符串
     *
     * @return json String
     */
    public String getAnswerMapStr() {

        List<ExamAnswerBean> examAnswerBeen = new ArrayList<>();
        // Answers come out in HashMap iteration order, not in question order.
        for (Map.Entry<String, ExamAnswerBean> entry : mBeanMap.entrySet()) {
            ExamAnswerBean answerBean = entry.getValue();
            examAnswerBeen.add(answerBean);
        }
        // Gson writes each ExamAnswerBean as one array element. With no answers the result is
        // "[]".
        return new Gson().toJson(examAnswerBeen);
    }

    public interface OnAnswerNumChangeListener {
        void onAnswerNumChangeListener(int num);
    }

}
