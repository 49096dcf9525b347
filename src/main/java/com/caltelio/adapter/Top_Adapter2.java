/*
 * Lists head entries as rows of name, value and unit, each with a coloured dot and a divider below
 * every row but the last. The dot colour depends only on the row position, not on the data.
 * Reordering the list therefore changes which entry gets which colour.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltelio.bean.CpInfosBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class Top_Adapter2 extends RecyclerView.Adapter<Top_Adapter2.MyTopViewHolder> {

    private Context mContext;
    /**
     * Must be non-null; it is read directly through size() and get(position).
     */
    private List<CpInfosBean.ReValueBean.DeveListBean.HeadListBean> headList;

    public Top_Adapter2(Context mContext, List<CpInfosBean.ReValueBean.DeveListBean.HeadListBean> headList) {
        this.mContext = mContext;
        this.headList = headList;
    }

    @Override
    public MyTopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyTopViewHolder viewHolder;
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_recycler2, parent, false);
        viewHolder = new MyTopViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyTopViewHolder holder, int position) {

        // The divider is hidden only on the last row; with three entries, only position 2 has
        // none.
        holder.view_line.setVisibility(position == headList.size() - 1 ? View.GONE : View.VISIBLE);
        holder.tv_title.setText(headList.get(position).targetName);
        // Value and unit are shown as stored, with no formatting applied.
        holder.tv_number.setText(headList.get(position).targetValue);
        holder.tv_dw.setText(headList.get(position).targetUnit);
        // Only positions 0 to 2 set a dot background. From position 3 on nothing is set here, so a
        // recycled row keeps the background of the row it last showed.
        switch (position) {
            case 0:
                holder.view_dian.setBackground(mContext.getResources().getDrawable(R.drawable.shape_round_arrival));
                break;
            case 1:
                holder.view_dian.setBackground(mContext.getResources().getDrawable(R.drawable.shape_round_year_growth));
                break;
            case 2:
                holder.view_dian.setBackground(mContext.getResources().getDrawable(R.drawable.shape_round_jihuo));
                break;
        }

    }

    @Override
    public int getItemCount() {
        return headList.size();
    }


    static class MyTopViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_number, tv_dw;
        View view_line, view_dian;

        public MyTopViewHolder(View v) {
            super(v);
            this.tv_title = (TextView) v.findViewById(R.id.tv_title);
            this.tv_number = (TextView) v.findViewById(R.id.tv_number);
            this.view_line = v.findViewById(R.id.view_line);
            this.view_dian = v.findViewById(R.id.view_dian);
            this.tv_dw = (TextView) v.findViewById(R.id.tv_dw);
        }
    }
}
