/*
 * Shows the options of one single-choice exam question, each with a selectable image, and leaves
 * only the tapped option's isSelectChecked flag true after a tap. A tap walks the whole option
 * list, sets the flag on the tapped row and clears it on every other row, and redraws all rows. It
 * then passes the tapped option to the optional OnSingleChooseListener. onBindViewHolder reads the
 * flag back into the image's selected state.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evriren.bean.EaxmInfoBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class ExamSingleChooseAdapter extends RecyclerView.Adapter<ExamSingleChooseAdapter.ExamSingleHolder> {

    private Context context;
    /**
     * Held by reference; setDatas does not refresh the list, so call notifyDataSetChanged after
     * it.
     */
    private List<EaxmInfoBean.ReValueBean.ExamQuesListBean.QuesOptionBean> datas;
    private int select_pos = -1;

    public void setDatas(List<EaxmInfoBean.ReValueBean.ExamQuesListBean.QuesOptionBean> datas) {
        this.datas = datas;
    }

    public ExamSingleChooseAdapter(Context context) {
        this.context = context;
    }

    private OnSingleChooseListener mListener;

    public interface OnSingleChooseListener {
        void onSingleChooseListener( EaxmInfoBean.ReValueBean.ExamQuesListBean.QuesOptionBean optionBean);
    }

    public void setOnSingleChooseListener(OnSingleChooseListener listener) {
        mListener = listener;
    }

    @Override
    public ExamSingleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_recycler_exam_child_single, parent, false);
        return new ExamSingleHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ExamSingleHolder holder, int position) {
        final  EaxmInfoBean.ReValueBean.ExamQuesListBean.QuesOptionBean quesOptionBean=datas.get(position);
        holder.tvChildTitle.setText(quesOptionBean.optionKey+"、"+quesOptionBean.listKey);
        // Setting the selected state on every bind keeps recycled views from showing an earlier
        // row's choice.
        holder.imgSingleChoose.setSelected(quesOptionBean.isSelectChecked);
        holder.imgSingleChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with three options and a tap on the second row: layout position 1 gives
                // flags false, true, false, whatever they held before.
                for (int i = 0; i < datas.size(); i++) {
                    datas.get(i).isSelectChecked=i==holder.getLayoutPosition();
                }
                // A full refresh is needed because the previously selected row, bound to another
                // holder, must also redraw as unselected.
                notifyDataSetChanged();
                if(mListener!=null)
                    mListener.onSingleChooseListener(quesOptionBean);
            }
        });
    }
    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ExamSingleHolder extends RecyclerView.ViewHolder {
        TextView tvChildTitle;
        ImageView imgSingleChoose;

        ExamSingleHolder(View itemView) {
            super(itemView);
            tvChildTitle = (TextView) itemView.findViewById(R.id.tv_child_title);
            imgSingleChoose = (ImageView) itemView.findViewById(R.id.img_single_choose);
        }
    }

}
