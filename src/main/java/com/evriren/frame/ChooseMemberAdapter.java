/*
 * Shows contacts as selectable rows with avatar, name and check box, and keeps the chosen ones in
 * a set. Selection state lives in checkedBeans rather than in the views, so onBindViewHolder
 * restores each recycled row's check box and background from the set and then installs a listener
 * that adds or removes that row's bean.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evriren.bean.ContactBean;
import com.evriren.frame.zswlinternal.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChooseMemberAdapter extends RecyclerView.Adapter<ChooseMemberAdapter.ChooseMemberHolder> {

    private Context context;
    private List<ContactBean> datas;
    /**
     * Membership uses ContactBean's equals and hashCode; the set is kept across setDatas calls.
     */
    private final Set<ContactBean> checkedBeans = new HashSet<>();

    public ChooseMemberAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only swaps the list reference; nothing is redrawn until the caller notifies the adapter.
     */
    public void setDatas(List<ContactBean> datas) {
        this.datas = datas;
    }

    @Override
    public ChooseMemberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseMemberHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_choose_member, parent, false));
    }

    @Override
    public void onBindViewHolder(final ChooseMemberHolder holder, int position) {
        final ContactBean bean = datas.get(position);
        holder.sdvHead.setImageBitmap(bean.contactBitmap);
        holder.tvName.setText(bean.contactName);
        // The old listener is detached first so that setChecked on a recycled holder does not fire
        // the previous row's listener and add or remove the wrong bean.
        holder.cbChoose.setOnCheckedChangeListener(null);
        boolean checked = checkedBeans.contains(bean);
        holder.cbChoose.setChecked(checked);
        // The row background's selected state mirrors the check box so the highlight matches the
        // set.
        holder.llBg.setSelected(checked);
        holder.cbChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkedBeans.add(bean);
                    holder.llBg.setSelected(true);
                } else {
                    checkedBeans.remove(bean);
                    holder.llBg.setSelected(false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty.
        return null != datas ? datas.size() : 0;
    }

    class ChooseMemberHolder extends RecyclerView.ViewHolder {
        LinearLayout llBg;
        SimpleDraweeView sdvHead;
        TextView tvName;
        CheckBox cbChoose;

        ChooseMemberHolder(View itemView) {
            super(itemView);
            llBg = (LinearLayout) itemView.findViewById(R.id.ll_bg);
            sdvHead = (SimpleDraweeView) itemView.findViewById(R.id.sdv_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            cbChoose = (CheckBox) itemView.findViewById(R.id.cb_select);
        }
    }
}
