/*
 * Lists the options of a multiple-choice question, each with a check icon and an optional text
 * field whose input is stored in the option's ramake. Tapping a row toggles that option's
 * isCheck_Flag. selectCheckPosition then updates its text field visibility and rebinds the list,
 * while other options keep their state, so several can be checked at once. The current TextWatcher
 * is kept in the EditText's tag rather than in a holder field.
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

public class Wj_InfoAdapter2 extends RecyclerView.Adapter<Wj_InfoAdapter2.My_WjInfoViewHolder> {

    private Context mContext;
    private List<WjInfoBean.ReValueBean.QuestionListBean.ScontentListBean> list;

    public Wj_InfoAdapter2(Context mContext, List<WjInfoBean.ReValueBean.QuestionListBean.ScontentListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public My_WjInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        My_WjInfoViewHolder viewHolder;
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_wj_infos, parent, false);
        viewHolder = new My_WjInfoViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(My_WjInfoViewHolder holder, final int position) {
        holder.tv_lect_name.setText(list.get(position).scontentText);
        // Field visibility and icon come from the bean on every bind, overriding whatever a
        // recycled holder last showed.
        if (!list.get(position).isCheckVisibility) {
            holder.et_text.setVisibility(View.GONE);
        } else {
            holder.et_text.setVisibility(View.VISIBLE);
        }
        if (!list.get(position).isCheck_Flag) {
            holder.iv_right_iamgeView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.i_normal));
        } else {
            holder.iv_right_iamgeView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.i_select));
        }

        holder.et_text.setOnTouchListener(onTouchListener);
        // On a fresh holder the tag is null, so instanceof fails and nothing is removed. Later
        // binds detach the previous watcher before setText, so it cannot copy this option's text
        // into the previous option's ramake.
        if (holder.et_text.getTag() instanceof TextWatcher) {
            holder.et_text.removeTextChangedListener((TextWatcher) holder.et_text.getTag());
        }
        holder.et_text.setText(list.get(position).ramake);
        TextWatcher watcher = new TextWatcher() {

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
        holder.et_text.addTextChangedListener(watcher);
        // Saved as the tag so the next bind of this holder can find and remove it.
        holder.et_text.setTag(watcher);
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped before selectCheckPosition, which reads it to decide
                // visibility.
                list.get(position).isCheck_Flag = !list.get(position).isCheck_Flag;
                selectCheckPosition(position);
            }
        });
    }

    private void selectCheckPosition(int selectCheckPosition) {
        // Only the tapped index changes: its field shows when isShowText is "1" and the option is
        // now checked. Tapping an unchecked option of that kind checks it and shows the field.
        // Tapping again unchecks it and hides the field, while the typed ramake stays in the bean.
        for (int i = 0; i < list.size(); i++) {
            if (i == selectCheckPosition) {
                if ("1".equals(list.get(i).isShowText) && list.get(i).isCheck_Flag) {
                    list.get(i).isCheckVisibility = true;
                } else {
                    list.get(i).isCheckVisibility = false;
                }
            }
        }
        // Rebinds every row, which also refreshes the position captured by each row's watcher and
        // click handler.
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

        public My_WjInfoViewHolder(View v) {
            super(v);
            this.tv_lect_name = (TextView) v.findViewById(R.id.tv_lect_name);
            this.iv_right_iamgeView = (ImageView) v.findViewById(R.id.iv_right_iamgeView);
            this.rl_item = (LinearLayout) v.findViewById(R.id.rl_item);
            this.et_text = (EditText) v.findViewById(R.id.et_text);

        }
    }
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // Keeps the parent chain from intercepting while the finger is down, so a drag
                // inside the EditText stays with it. On release, interception is allowed again,
                // and returning false lets the EditText process the event itself.
                view.getParent().requestDisallowInterceptTouchEvent(true);
            } else if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        }
    };
}
