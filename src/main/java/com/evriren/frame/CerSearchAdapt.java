/*
 * Feeds CerSearchBean results into a ListView, one activity_cer_search_item row per bean showing
 * ICCID, user name, ID card number, certification source and time, ICCID state and access number.
 * Row views are created once and recycled: getView stores a ViewHolder with the seven TextViews in
 * the view's tag, reads it back for recycled rows, and then writes every field of the current
 * bean.
 */
package com.evriren.frame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evriren.bean.CerSearchBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class CerSearchAdapt extends BaseAdapter {
    public LayoutInflater mInflater;
    private List<CerSearchBean> mData;
    private Context mContext;


    public CerSearchAdapt(List<CerSearchBean> data, Context context) {
        this.mData = data;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    //获得某一位置的数据
    @Override
    public Object getItem(int position) {
        // Returns the bean itself, so a caller can fetch the result shown at a given position.
        return mData.get(position);
    }

    //获得唯一标识
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Always the same layout whatever the bean, which keeps recycled rows interchangeable.
     */
    private View createViewByType(CerSearchBean entity, int position) {
        return createView(R.layout.activity_cer_search_item);
    }

    private View createView(int layoutId) {
        return mInflater.inflate(layoutId, null);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CerSearchBean msg = mData.get(position);
        ViewHolder holder;
        // Only a fresh row needs the findViewById lookups; a recycled one already carries its
        // holder as its tag.
        if (convertView == null) {
            convertView = createViewByType(msg, position);
            holder = new ViewHolder();
            holder.iccid_num = (TextView) convertView
                    .findViewById(R.id.iccid_num);
            holder.user_name = (TextView) convertView
                    .findViewById(R.id.user_name);
            holder.idcard_num = (TextView) convertView
                    .findViewById(R.id.idcard_num);
            holder.cer_from = (TextView) convertView
                    .findViewById(R.id.cer_from);
            holder.cer_time = (TextView) convertView
                    .findViewById(R.id.cer_time);
            holder.iccid_state = (TextView) convertView
                    .findViewById(R.id.iccid_state);

            holder.access_num = (TextView) convertView
                    .findViewById(R.id.access_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is rewritten because a recycled row keeps the text of the bean it showed
        // before.
        holder.iccid_num.setText(msg.getIccid_num());
        holder.user_name.setText(msg.getUser_name());
        holder.idcard_num.setText(msg.getIdcard_num());
        holder.cer_from.setText(msg.getCer_from());
        holder.cer_time.setText(msg.getCer_time());
        holder.iccid_state.setText(msg.getIccid_State());
        holder.access_num.setText(msg.getAccess_num());
        return convertView;
    }

    /**
     * Caches the row's seven TextViews so rebinding avoids repeated view lookups.
     */
    private class ViewHolder {
        TextView iccid_num;
        TextView user_name;
        TextView idcard_num;
        TextView cer_from;
        TextView cer_time;
        TextView iccid_state;
        TextView access_num;
    }

}
