/*
 * Adapts CardInfo records to ListView rows of activity_comcard_item, each showing document type,
 * ICCID, document number, customer name and access number. New rows get a ViewHolder holding their
 * TextViews, stored in the view tag; recycled rows read it back, and every call then writes all
 * five fields from the record at that position.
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

public class ComCardInfoAdapt extends BaseAdapter {

    public LayoutInflater mInflater;
    private List<CardInfo> mData;
    private Context mContext;


    public ComCardInfoAdapt(List<CardInfo> data, Context context) {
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
        // Returns the CardInfo at that position so a caller can read the whole record.
        return mData.get(position);
    }

    //获得唯一标识
    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift when records are added or removed.
        return position;
    }

    /**
     * The record is not consulted; all rows share one layout.
     */
    private View createViewByType(CardInfo entity, int position) {
        return createView(R.layout.activity_comcard_item);
    }

    private View createView(int layoutId) {
        return mInflater.inflate(layoutId, null);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardInfo msg = mData.get(position);
        ViewHolder holder;
        // Lookups run only for a new row; a recycled row reuses the holder from its tag.
        if (convertView == null) {
            convertView = createViewByType(msg, position);
            holder = new ViewHolder();
            holder.document_type = (TextView) convertView
                    .findViewById(R.id.document_type);
            holder.iccid_num = (TextView) convertView
                    .findViewById(R.id.iccid_num);
            holder.document_card_num = (TextView) convertView
                    .findViewById(R.id.document_card_num);
            holder.custom_name = (TextView) convertView
                    .findViewById(R.id.custom_name);
            holder.access_num = (TextView) convertView
                    .findViewById(R.id.access_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All five fields are rewritten because a recycled row still holds the previous record's
        // text.
        holder.iccid_num.setText(msg.getIccid_num());
        holder.document_type.setText(msg.getDocument_type());
        holder.document_card_num.setText(msg.getDocument_card_num());
        holder.custom_name.setText(msg.getCustom_name());
        holder.access_num.setText(msg.getAccess_num());
        return convertView;
    }

    private class ViewHolder {
        TextView item_right_top;
        TextView iccid_num;
        TextView document_type;
        TextView document_card_num;
        TextView custom_name;
        TextView access_num;
    }
}
