/*
 * Shows the questions of a WjInfoBean survey, choosing one of three holder types per question from
 * its topicId. getItemViewType maps the id to a type, and onCreateViewHolder inflates the matching
 * layout and holder. onBindViewHolder recomputes the type to cast the holder and passes it the
 * question through setData. The bean and its re_value must be non-null; only a null question list
 * is treated as empty.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.caltelio.bean.WjInfoBean;
import com.evriren.frame.zswlinternal.R;

public class WjInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private WjInfoBean bean;
    //多布局的类型
    final int SINGLE_SELECTION_TYPE = 0;
    final int CHECKBOX_TYPE = 1;
    final int TEXT_TYPE = 2;
    public WjInfoAdapter(Context context, WjInfoBean bean) {
        this.mContext = context;
        this.bean = bean;
    }

    //根据题目的topicId判断显示哪种布局
    @Override
    public int getItemViewType(int position) {
        // "0" means single selection, "1" checkbox and "2" text. Any other id falls back to single
        // selection.
        int itemViewType;
        // Comparing against the literal first means a null topicId fails every test and ends in
        // the default branch.
        if ("0".equals(bean.re_value.questionList.get(position).topicId)) {
            itemViewType = SINGLE_SELECTION_TYPE;
        } else if ("1".equals(bean.re_value.questionList.get(position).topicId)) {
            itemViewType = CHECKBOX_TYPE;
        } else if ("2".equals(bean.re_value.questionList.get(position).topicId)) {
            itemViewType = TEXT_TYPE;
        } else {
          itemViewType = SINGLE_SELECTION_TYPE;
        }
        return itemViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Single-selection and checkbox questions inflate the same item_title_wjinfo layout and
        // differ only in holder class; text questions use item_text_type3. The trailing null is
        // never reached, since getItemViewType returns only these three types.
        return viewType == SINGLE_SELECTION_TYPE ? new MyWjInfoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_title_wjinfo, parent, false)) : (CHECKBOX_TYPE == viewType ? new MyWjInfoViewHolder2(LayoutInflater.from(mContext).inflate(R.layout.item_title_wjinfo, parent, false)) : (TEXT_TYPE == viewType ? new MyWjInfoViewHolder3(LayoutInflater.from(mContext).inflate(R.layout.item_text_type3, parent, false)) : null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch recomputes the view type, so the cast matches the holder created for that
        // type.
        if (getItemViewType(position) == SINGLE_SELECTION_TYPE) {
            MyWjInfoViewHolder viewHolder = (MyWjInfoViewHolder) holder;
            WjInfoBean.ReValueBean.QuestionListBean questionListBean = bean.re_value.questionList.get(position);
            viewHolder.setData(mContext, questionListBean);
        } else if (getItemViewType(position) == CHECKBOX_TYPE) {
            WjInfoBean.ReValueBean.QuestionListBean questionListBean = bean.re_value.questionList.get(position);
            MyWjInfoViewHolder2 viewHolder = (MyWjInfoViewHolder2) holder;
            viewHolder.setData(mContext, questionListBean);
        } else if (getItemViewType(position) == TEXT_TYPE) {
            WjInfoBean.ReValueBean.QuestionListBean questionListBean = bean.re_value.questionList.get(position);
            MyWjInfoViewHolder3 viewHolder = (MyWjInfoViewHolder3) holder;
            viewHolder.setData(mContext, questionListBean);
        }
    }


    @Override
    public int getItemCount() {
        // A null question list counts as zero rows.
        return bean.re_value.questionList != null ? bean.re_value.questionList.size() : 0;
    }
}
