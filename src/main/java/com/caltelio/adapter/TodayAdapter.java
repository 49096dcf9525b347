/*
 * Binds OvertimeInfoBean records to rows showing their update time, patch-card type and remark,
 * and gives the time row one of two fixed captions chosen by type. The caller supplies the records
 * through setDatas after construction. Until then the list is null and the adapter reports no
 * rows.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltelio.bean.TodayBeans;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class TodayAdapter extends RecyclerView.Adapter<TodayAdapter.LeaveCalendarHolder> {
    private Context context;
    private List<TodayBeans.ReValueBean.TimeInfo2Bean.OvertimeInfoBean> datas;
    public TodayAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only swaps the reference; call notifyDataSetChanged afterwards to redraw.
     */
    public void setDatas(List<TodayBeans.ReValueBean.TimeInfo2Bean.OvertimeInfoBean> datas) {
        this.datas = datas;
    }

    @Override
    public LeaveCalendarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LeaveCalendarHolder(LayoutInflater.from(context).inflate(R.layout.item_to_day, parent, false));
    }

    @Override
    public void onBindViewHolder(final LeaveCalendarHolder holder, final int position) {
        holder.updateTime.setText(datas.get(position).updateTime);//日期
        holder.tv_leave_type.setText(datas.get(position).patchCardType);//补卡类型
        holder.patchCardRemake.setText(datas.get(position).patchCardRemake);//备注
        // TextUtils.isEmpty treats null and "" alike, so either one hides the whole remark row
        // rather than leaving an empty label.
        if(!TextUtils.isEmpty(datas.get(position).patchCardRemake)){
            holder.ll_patchCardRemake.setVisibility(View.VISIBLE);
        }else{
            holder.ll_patchCardRemake.setVisibility(View.GONE);
        }
        // Only the exact string "2" picks the first caption; null or any other type falls to the
        // second.
        if("2".equals(datas.get(position).type)){//type 2 补卡，其他为打卡
            holder.tv_two.setText("补卡时间：");
        }else{
            holder.tv_two.setText("打卡时间：");
        }
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setDatas call, gives zero rows, so onBindViewHolder is
        // never reached without data.
        return datas != null ? datas.size() : 0;
    }

    class LeaveCalendarHolder extends RecyclerView.ViewHolder {
        TextView updateTime;//日期
        TextView tv_two;//打卡时间
        TextView tv_leave_type;//补卡类型
        TextView patchCardRemake;//备注
        LinearLayout ll_patchCardRemake;//备注整个Layout

        LeaveCalendarHolder(View itemView) {
            super(itemView);
            updateTime = (TextView)itemView.findViewById(R.id.updateTime);
            tv_two = (TextView)itemView.findViewById(R.id.tv_two);
            tv_leave_type = (TextView) itemView.findViewById(R.id.tv_leave_type);
            patchCardRemake = (TextView) itemView.findViewById(R.id.patchCardRemake);
            ll_patchCardRemake = (LinearLayout) itemView.findViewById(R.id.ll_patchCardRemake);
        }
    }
}
