/*
 * Shows the options of one multiple-choice exam question as a list of checkboxes and keeps each
 * option's isChecked flag in step with its checkbox. The caller supplies the option list through
 * setDatas and may register an OnCheckedListener. onBindViewHolder copies the stored flag into the
 * recycled checkbox. A user toggle writes back into the same option object, then notifies the
 * listener with the row's layout position, so checked state lives in the shared option objects
 * rather than in the views.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.evriren.bean.EaxmInfoBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class ExamMultiChooseAdapter extends RecyclerView.Adapter<ExamMultiChooseAdapter.ExamMultiHolder> {

    private Context context;
    /**
     * Held by reference and shared with the caller; setDatas does not refresh the list, so call
     * notifyDataSetChanged after replacing it.
     */
    private List<EaxmInfoBean.ReValueBean.ExamQuesListBean.QuesOptionBean> datas;

    public void setDatas(List<EaxmInfoBean.ReValueBean.ExamQuesListBean.QuesOptionBean> datas) {
        this.datas = datas;
    }

    public ExamMultiChooseAdapter(Context context) {
        this.context = context;
    }

    private OnCheckedListener mListener;

    /**
     * Each callback fires once per user toggle, after the option's isChecked flag has already been
     * updated.
     */
    public interface OnCheckedListener {
        void onChecked(int pos, EaxmInfoBean.ReValueBean.ExamQuesListBean.QuesOptionBean optionBean);

        void onUnChecked(int pos, EaxmInfoBean.ReValueBean.ExamQuesListBean.QuesOptionBean optionBean);
    }

    public void setOnCheckedListener(OnCheckedListener listener) {
        mListener = listener;
    }

    @Override
    public ExamMultiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_recycler_exam_child_multi, parent, false);
        return new ExamMultiHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ExamMultiHolder holder, int position) {
        final EaxmInfoBean.ReValueBean.ExamQuesListBean.QuesOptionBean quesOptionBean = datas.get(position);
        // The row title joins optionKey and listKey with a fixed separator character.
        holder.tvChildTitle.setText(quesOptionBean.optionKey+"、"+quesOptionBean.listKey);
        // Clearing the old listener first stops setChecked below from firing the listener left by
        // this holder's previous row, which would otherwise overwrite that row's flag and report a
        // toggle nobody made.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        holder.mCheckBox.setChecked(quesOptionBean.isChecked);

        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    quesOptionBean.isChecked = true;
                    // The position is read from the holder at click time rather than captured at
                    // bind time, so it follows the row if items have moved since binding.
                    if (mListener != null)
                        mListener.onChecked(holder.getLayoutPosition(), quesOptionBean);
                } else {
                    quesOptionBean.isChecked = false;
                    if (mListener != null) {
                        mListener.onUnChecked(holder.getLayoutPosition(), quesOptionBean);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions; RecyclerView only uses them when stable ids are turned on.
        return position;
    }

    class ExamMultiHolder extends RecyclerView.ViewHolder {
        TextView tvChildTitle;
        CheckBox mCheckBox;

        ExamMultiHolder(View itemView) {
            super(itemView);
            tvChildTitle = (TextView) itemView.findViewById(R.id.tv_child_title);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.cb_select);
        }
    }
}
