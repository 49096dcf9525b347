/*
 * Lists the options of one answered choice question inside an ExamAnyslicsAdapter row, one row per
 * option with its label and a selected-state image. The parent adapter creates a fresh instance on
 * each bind and passes in the option list before attaching it.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evriren.bean.ExamDetailBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

/**
 * <p>描述：解析内嵌</p>
 */
public class ExamChooseAnyslicsAdapter extends RecyclerView.Adapter<ExamChooseAnyslicsAdapter.ExamChooseAnyslicsHolder> {
    private Context context;

    private List<ExamDetailBean.ReValueBean.ExamAnswerListBean.QuesOptionBean> datas;


    public ExamChooseAnyslicsAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<ExamDetailBean.ReValueBean.ExamAnswerListBean.QuesOptionBean> datas) {
        this.datas = datas;
    }

    @Override
    public ExamChooseAnyslicsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamChooseAnyslicsHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_exam_child_single, parent, false));
    }

    @Override
    public void onBindViewHolder(ExamChooseAnyslicsHolder holder, int position) {
        ExamDetailBean.ReValueBean.ExamAnswerListBean.QuesOptionBean quesOptionBean = datas.get(position);
        // Joins optionKey and listKey with "、", so "A" and "Paris" show as "A、Paris".
        holder.tvChildTitle.setText(quesOptionBean.optionKey+"、"+quesOptionBean.listKey);
        // Only the exact string "1" marks the image selected. Null, "0" or any other value
        // unselects it, which also clears the state a recycled row had before.
        holder.imgSingleChoose.setSelected("1".equals(quesOptionBean.selected));
    }

    @Override
    public int getItemCount() {
        // There are no rows until setDatas has been given a non-null list.
        return datas != null ? datas.size() : 0;
    }

    class ExamChooseAnyslicsHolder extends RecyclerView.ViewHolder {
        TextView tvChildTitle;
        ImageView imgSingleChoose;

        ExamChooseAnyslicsHolder(View itemView) {
            super(itemView);
            tvChildTitle = (TextView) itemView.findViewById(R.id.tv_child_title);
            imgSingleChoose = itemView.findViewById(R.id.img_single_choose);
        }
    }
}
