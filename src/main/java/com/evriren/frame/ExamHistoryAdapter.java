/*
 * Shows past exam attempts as a list, one row per entry with the exam name, the time used and the
 * state name, and passes row taps to an optional OnHistoryClickListener. It reuses the
 * item_recycler_examination layout and hides that layout's tv_exam_limit view. setDatas only
 * stores the list reference, so the caller has to refresh the view after changing data.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriren.bean.ExamHistoryBean;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.UIUtils;

import java.util.List;

/**
 * <p>描述：考试历史记录</p>
 */
public class ExamHistoryAdapter extends RecyclerView.Adapter<ExamHistoryAdapter.ExamHistoryHolder> {

    private Context context;

    private List<ExamHistoryBean.ReValueBean.RetListBean> datas;

    /**
     * Optional. Taps are ignored while it is null.
     */
    private OnHistoryClickListener mListener;

    public ExamHistoryAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<ExamHistoryBean.ReValueBean.RetListBean> datas) {
        this.datas = datas;
    }

    public void setOnHistoryClickListener(OnHistoryClickListener listener) {
        this.mListener = listener;
    }
    @Override
    public ExamHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamHistoryHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_examination, parent, false));
    }

    @Override
    public void onBindViewHolder(ExamHistoryHolder holder, int position) {
        final ExamHistoryBean.ReValueBean.RetListBean retListBean = datas.get(position);
        // Hidden again on every bind, so a recycled row never shows it.
        holder.tv_exam_limit.setVisibility(View.GONE);
        // personStartEndForamt is put into the use_time string resource through UIUtils.format.
        holder.tv_duration_time.setText(UIUtils.format(R.string.use_time,retListBean.personStartEndForamt));
        holder.tv_exam_title.setText(retListBean.examName);
        holder.tv_click_exam.setText(retListBean.examStateName);
        // A new listener is set on every bind and captures this row's entry, so a recycled view
        // reports the item it currently shows. mListener is read at tap time, so a listener
        // registered after binding still gets the taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    mListener.onHistoryClickListener(retListBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    class ExamHistoryHolder extends RecyclerView.ViewHolder {
        TextView tv_exam_limit;
        TextView tv_exam_title;
        TextView tv_duration_time;
        TextView tv_click_exam;

        ExamHistoryHolder(View itemView) {
            super(itemView);
            tv_exam_limit = itemView.findViewById(R.id.tv_exam_limit);
            tv_exam_title = itemView.findViewById(R.id.tv_exam_title);
            tv_duration_time = itemView.findViewById(R.id.tv_duration_time);
            tv_click_exam = itemView.findViewById(R.id.tv_click_exam);
        }
    }

    /**
     * Receives the history entry of the row that was tapped.
     */
    public interface OnHistoryClickListener {
        void onHistoryClickListener(ExamHistoryBean.ReValueBean.RetListBean retListBean);
    }
}
