/*
 * Adapts a list of CardInfo records to ListView rows, each showing ICCID, certification status,
 * certification time and access number. getView inflates activity_percard_item for new rows and
 * caches their TextViews in a ViewHolder stored as the view tag, so recycled rows skip the lookups
 * and only rebind text.
 */
package com.evriren.frame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evriren.bean.CardInfo;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class CardInfoAdapt extends BaseAdapter {
    private List<CardInfo> mData;
    private Context mContext;
    public LayoutInflater mInflater;

    public CardInfoAdapt(List<CardInfo> data, Context context) {
        this.mData = data;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids move when entries are added or removed.
        return position;
    }

    /**
     * The entry and position are not consulted; every row uses the same layout, so one view type
     * is enough.
     */
    private View createViewByType(CardInfo entity, int position) {
        return createView(R.layout.activity_percard_item);
    }

    private View createView(int layoutId) {
        return mInflater.inflate(layoutId, null);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardInfo msg = mData.get(position);
        ViewHolder holder;
        // A null convertView means no recycled row is available; otherwise the holder saved in its
        // tag is reused.
        if (convertView == null) {
            convertView = createViewByType(msg, position);
            holder = new ViewHolder();
            holder.iccid_num = (TextView) convertView
                    .findViewById(R.id.iccid_num);
            holder.t_ifCertify = (TextView) convertView
                    .findViewById(R.id.t_ifCertify);
            holder.t_ifCertify_time = (TextView) convertView
                    .findViewById(R.id.t_ifCertify_time);
            holder.access_num = (TextView) convertView
                    .findViewById(R.id.access_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All four fields are set on every call because a recycled row still shows the previous
        // entry's text.
        holder.iccid_num.setText(msg.getIccid_num());
        holder.t_ifCertify.setText(msg.getT_ifCertify());
        holder.t_ifCertify_time.setText(msg.getT_ifCertify_time());
        holder.access_num.setText(msg.getAccess_num());
        return convertView;
    }

    private class ViewHolder {
        TextView iccid_num;
        TextView t_ifCertify;
        TextView t_ifCertify_time;
        TextView access_num;
    }

}
