/*
 * Lists exams as cards, one per ExamBean, showing the exam's name, time limit, start-to-end span
 * and a state label that also acts as the button. The limit and span are filled into string
 * resource templates through UIUtils.format. Tapping the state label hands that row's ExamBean to
 * the registered OnExamClickListener, if one is set, and the caller decides what follows.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriren.bean.ExamBean;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.UIUtils;

import java.util.List;

public class ExaminationAdapter extends RecyclerView.Adapter<ExaminationAdapter.ExaminationHolder> {

    /**
     * Held by reference; setDatas does not refresh the list, so call notifyDataSetChanged after
     * it.
     */
    private List<ExamBean> datas;
    private Context context;

    public void setDatas(List<ExamBean> datas) {
        this.datas = datas;
    }

    public ExaminationAdapter(Context context) {
        this.context = context;
    }

    private OnExamClickListener mOnExamClickListener;

    public interface OnExamClickListener {
        void onExamClick(ExamBean examBean);
    }

    public void setOnExamClickListener(OnExamClickListener listener) {
        mOnExamClickListener = listener;
    }


    @Override
    public ExaminationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_recycler_examination, parent, false);
        return new ExaminationHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ExaminationHolder holder, int position) {
        // Captured as final so the click handler below reports the bean this holder was bound to;
        // each rebind replaces the handler with one for the new bean.
        final ExamBean examBean=datas.get(position);
        holder.tv_exam_limit.setText(UIUtils.format(R.string.exam_limit_time, examBean.examLast));
        holder.tv_exam_title.setText(examBean.examName);
        holder.tv_duration_time.setText(UIUtils.format(R.string.duration_time, examBean.examStartEndFormat));
        holder.tv_click_exam.setText(examBean.examStateName);
        // Only the state label is clickable, not the whole card.
        holder.tv_click_exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnExamClickListener!=null)
                    mOnExamClickListener.onExamClick(examBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return datas != null ? datas.size() : 0;
    }

    class ExaminationHolder extends RecyclerView.ViewHolder {

        TextView tv_exam_limit;
        TextView tv_exam_title;
        TextView tv_duration_time;
        TextView tv_click_exam;

        ExaminationHolder(View itemView) {
            super(itemView);
            tv_exam_limit = (TextView) itemView.findViewById(R.id.tv_exam_limit);
            tv_exam_title = (TextView) itemView.findViewById(R.id.tv_exam_title);
            tv_duration_time = (TextView) itemView.findViewById(R.id.tv_duration_time);
            tv_click_exam = (TextView) itemView.findViewById(R.id.tv_click_exam);
        }
    }
}
