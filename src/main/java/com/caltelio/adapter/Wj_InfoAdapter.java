/*
 * Lists the options of one single-choice question, each with a selection icon and an optional text
 * field whose input is saved into the option's ramake. Tapping a row calls setSelectPosition,
 * which marks that option alone as selected, decides whether its text field shows, clears all
 * others and rebinds the whole list. The flags live in the option beans themselves, so the
 * selection survives view recycling.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltelio.bean.WjInfoBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class Wj_InfoAdapter extends RecyclerView.Adapter<Wj_InfoAdapter.My_WjInfoViewHolder> {

    private Context mContext;
    private List<WjInfoBean.ReValueBean.QuestionListBean.ScontentListBean> list;
    private OnSelectClickListener mOnSelectClickListener;
    private String questionId;

    public Wj_InfoAdapter(Context mContext, List<WjInfoBean.ReValueBean.QuestionListBean.ScontentListBean> list, String questionId) {

        this.mContext = mContext;
        this.list = list;
        this.mOnSelectClickListener = mOnSelectClickListener;
        this.questionId = questionId;
    }

    @Override
    public My_WjInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        My_WjInfoViewHolder viewHolder;
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_wj_infos, parent, false);
        viewHolder = new My_WjInfoViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final My_WjInfoViewHolder holder, final int position) {
        holder.tv_lect_name.setText(list.get(position).scontentText);
        // Visibility and icon are reset from the bean on every bind, because a recycled holder
        // still shows its previous option's state.
        if (!list.get(position).isVisibility) {
            holder.et_text.setVisibility(View.GONE);
        } else {
            holder.et_text.setVisibility(View.VISIBLE);
        }
        if (!list.get(position).isSelect_Flag) {
            holder.iv_right_iamgeView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.i_normal));
        } else {
            holder.iv_right_iamgeView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.i_select));
        }
        holder.et_text.setOnTouchListener(onTouchListener);
        // The old watcher has to be removed before setText. Otherwise setting this option's text
        // would fire it and overwrite the previous option's ramake, and watchers would pile up on
        // the reused EditText.
        if (holder.textWatcher != null) {
            holder.et_text.removeTextChangedListener(holder.textWatcher);
        }
        holder.et_text.setText(list.get(position).ramake);
        //放在adapter里监听holder持有的EditText的变化
        holder.textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //利用editable直接将得到的文本存放在条目的ramake属性中
                list.get(position).ramake = editable.toString();
            }
        };
        // The watcher writes to the position captured at this bind. It is kept on the holder so
        // the next bind can detach it.
        holder.et_text.addTextChangedListener(holder.textWatcher);

        // Uses the position captured at bind time; setSelectPosition then rebinds every row, which
        // refreshes those captures.
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelectPosition(position);
            }
        });
    }

    public void setSelectPosition(int selectPosition) {
        // Take three options where option 1 has isShowText "1": clicking it sets the flags to
        // false, true, false and shows only option 1's field. If the chosen option's isShowText is
        // not "1", its isVisibility is left as it was. Typed ramake text is kept on deselect.
        for (int i = 0; i < list.size(); i++) {
            if (i == selectPosition) {
                list.get(i).isSelect_Flag = true;
                if ("1".equals(list.get(i).isShowText)) {
                    list.get(i).isVisibility = true;
                }
            } else {
                list.get(i).isSelect_Flag = false;
                list.get(i).isVisibility = false;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class My_WjInfoViewHolder extends RecyclerView.ViewHolder {
        TextView tv_lect_name;
        EditText et_text;
        ImageView iv_right_iamgeView;
        LinearLayout rl_item;
        TextWatcher textWatcher;

        public My_WjInfoViewHolder(View v) {
            super(v);
            this.tv_lect_name = (TextView) v.findViewById(R.id.tv_lect_name);
            this.et_text = (EditText) v.findViewById(R.id.et_text);
            this.iv_right_iamgeView = (ImageView) v.findViewById(R.id.iv_right_iamgeView);
            this.rl_item = (LinearLayout) v.findViewById(R.id.rl_item);
        }
    }

    /**
     * 思路：监听列表条目中EditText的触摸事件，
     * 按下时请求父布局不拦截事件，抬起时恢复拦截
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // ViewGroup passes this request on up through its own parents, so no ancestor
                // steals the drag.
                view.getParent().requestDisallowInterceptTouchEvent(true);
            } else if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Returning false leaves the event to the EditText, so cursor placement and text
            // scrolling still work.
            return false;
        }
    };

    interface OnSelectClickListener {
        void OnSelectPosition(int selectPosition);
    }
}
