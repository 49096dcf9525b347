/*
 * Fills a ListView with SysLisBean rows, each showing a system icon, type name, user name and
 * role. getView inflates a row only when no convertView is offered, caches the row's views in a
 * ViewHolder stored as the view's tag, and reuses them for recycled rows. removeItem deletes an
 * entry from the list given to the constructor and redraws.
 */
package com.evriren.frame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evriren.bean.SysLisBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class SysListAdapt extends BaseAdapter {
    /**
     * Must be non-null: getCount calls size() on it directly, with no empty fallback.
     */
    private List<SysLisBean> mData;
    private Context mContext;
    public LayoutInflater mInflater;

    public SysListAdapt(List<SysLisBean> data, Context context) {
        super();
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
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id shifts after a removal above it.
        return position;
    }
    /**
     * List.remove(Object) drops the first entry equal to msgList. The list is the one passed to
     * the constructor, so the caller's list loses the entry too, and notifyDataSetChanged redraws
     * the ListView.
     */
    public void removeItem(SysLisBean msgList) {
        this.mData.remove(msgList);
        notifyDataSetChanged();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SysLisBean msg = mData.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView =  mInflater.inflate(R.layout.syslist_list_item, null);
            holder = new ViewHolder();
            holder.iv_sys_icon= (ImageView) convertView.findViewById(R.id.iv_sys_icon);
            holder.tv_sys_typename= (TextView) convertView.findViewById(R.id.tv_sys_typename);
            holder.tv_sys_username= (TextView) convertView.findViewById(R.id.tv_sys_username);
            holder.tv_sys_role= (TextView) convertView.findViewById(R.id.tv_sys_role);
            // The tag keeps the holder with the view so recycled rows skip findViewById.
            convertView.setTag(holder);
        } else {
            holder =  (ViewHolder) convertView.getTag();
        }
        // Picks the icon by exact type-name text: two known names map to their drawables. Any
        // other name clears the image so a recycled row does not keep an old icon.
        if("掌上物联".equals(msg.getSysTypeName())){
            holder.iv_sys_icon.setImageResource(R.drawable.new_app_img);
        }else if("生产辅助系统".equals(msg.getSysTypeName())){
            holder.iv_sys_icon.setImageResource(R.drawable.scfz_sys);
        }else{
            holder.iv_sys_icon.setImageDrawable(null);
        }
        holder.tv_sys_typename.setText(msg.getSysTypeName());
        holder.tv_sys_username.setText(msg.getSysUserName());
        holder.tv_sys_role.setText(msg.getSysRole());
        return convertView;
    }
    private class ViewHolder {
        ImageView iv_sys_icon;
        TextView tv_sys_typename;
        TextView tv_sys_username;
        TextView tv_sys_role;
    }
}
