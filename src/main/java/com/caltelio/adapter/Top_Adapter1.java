/*
 * Shows each title entry of the given list as a row with a name, a value and a unit, with a
 * divider between rows. The list is fixed at construction and read by position on each bind.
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
import com.evriren.util.UIUtils;

import java.util.List;

public class Top_Adapter1 extends RecyclerView.Adapter<Top_Adapter1.MyTopViewHolder> {
    private Context mContext;
    /**
     * Must not be null, since getItemCount calls size() on it directly.
     */
    private List<CpInfosBean.ReValueBean.CruxPdBean.TitleListBean> titleList;

    public Top_Adapter1(Context mContext, List<CpInfosBean.ReValueBean.CruxPdBean.TitleListBean> titleList) {
        this.mContext = mContext;
        this.titleList = titleList;
    }

    @Override
    public MyTopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyTopViewHolder viewHolder;
        // Inflated with attachToRoot false, because the RecyclerView adds the row view itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_recycler1, parent, false);
        viewHolder = new MyTopViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyTopViewHolder holder, int position) {
        // The divider is hidden only on the last row, so no line trails the list.
        holder.view_line.setVisibility(position == titleList.size() - 1 ? View.GONE : View.VISIBLE);

        holder.tv_title.setText(titleList.get(position).custTitleName);
        holder.tv_number.setText(titleList.get(position).custTitleValue);
        // The unit is put into the R.string.kuohao format through UIUtils.format rather than shown
        // as stored.
        holder.tv_dw.setText(UIUtils.format(R.string.kuohao, titleList.get(position).custTitleComp));
    }

    @Override
    public int getItemCount() {
        return titleList.size();
    }

    static class MyTopViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_number, tv_dw;
        View view_line;

        public MyTopViewHolder(View v) {
            super(v);
            this.tv_title = (TextView) v.findViewById(R.id.tv_title);
            this.tv_number = (TextView) v.findViewById(R.id.tv_number);
            this.view_line = v.findViewById(R.id.view_line);
            this.tv_dw = (TextView) v.findViewById(R.id.tv_dw);

        }
    }
}
