/*
 * Lists template entries, each with a checkbox, a delete area and tappable text. Selection lives
 * in each bean's isFlag field: selectPosition sets exactly one flag true, setTitleFlag clears them
 * all, and both redraw every row so the checkbox images follow the flags. Clicks go to the two
 * listeners given to the constructor. A checkbox tap reports the entry's templateContent, a delete
 * tap reports the row position, and a tap on the text opens a DialogUtils.createYY dialog showing
 * that content.
 */
package com.caltelio.repository;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltelio.repository.bean.ApprovalTemplListBeans;
import com.caltelio.utils.DialogUtils;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class SpyjAdapter extends RecyclerView.Adapter<SpyjAdapter.MyPopViewHolder> {
    public Context mContext;
    private List<ApprovalTemplListBeans.ReValueBean.TempListBean> list;
    private OnTitleCheckBoxListener mOnTitleCheckBoxListener;
    private OnDelectInfosListener mOnDelectInfosListener;


    public SpyjAdapter(Context mContex, List<ApprovalTemplListBeans.ReValueBean.TempListBean> list, OnTitleCheckBoxListener mOnTitleCheckBoxListener, OnDelectInfosListener mOnDelectInfosListener) {
        this.mContext = mContex;
        this.list = list;
        this.mOnTitleCheckBoxListener = mOnTitleCheckBoxListener;
        this.mOnDelectInfosListener = mOnDelectInfosListener;
    }

    /**
     * Clears every selection so that no row shows the selected image, for when the caller switches
     * to its own free-text choice.
     */
    public void setTitleFlag() {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isFlag = false;
        }
        notifyDataSetChanged();
    }


    @Override
    public MyPopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_spyj_infos, parent, false);
        MyPopViewHolder viewHolder = new MyPopViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyPopViewHolder holder, final int position) {
        holder.tvName.setText(list.get(position).templateContent);
        // Entries whose optionType is "0" hide the delete area, so they cannot be removed from
        // this list; any other value, including null, shows it.
        holder.ll_delect.setVisibility("0".equals(list.get(position).optionType) ? View.GONE : View.VISIBLE);
        holder.iv_checkBox.setImageDrawable(list.get(position).isFlag ? mContext.getResources().getDrawable(R.drawable.i_select) : mContext.getResources().getDrawable(R.drawable.i_normal));
        holder.iv_checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks this row as the only selected one before reporting its content, so the
                // flags are already updated when the listener runs.
                selectPosition(position);
                mOnTitleCheckBoxListener.OnTitleClick(list.get(position).templateContent);
            }
        });
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = DialogUtils.createYY(mContext, list.get(position).templateContent);
                dialog.show();
            }
        });
        holder.ll_delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only reports the position; removing the entry and refreshing the adapter is up
                // to the listener.
                mOnDelectInfosListener.OnDelectClick(position);
            }
        });

    }

    /**
     * Single-choice update, e.g. with 3 entries and position 1 the flags become false, true,
     * false.
     */
    private void selectPosition(int position) {
        for (int i = 0; i < list.size(); i++) {
            if (position == i) {
                list.get(i).isFlag = true;
            } else {
                list.get(i).isFlag = false;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class MyPopViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_checkBox;
        TextView tvName;
        LinearLayout ll_delect;

        public MyPopViewHolder(View itemView) {
            super(itemView);
            ll_delect = itemView.findViewById(R.id.ll_delect);
            tvName = itemView.findViewById(R.id.tvName);
            iv_checkBox = itemView.findViewById(R.id.iv_checkBox);

        }
    }

    /**
     * Receives the templateContent of the entry whose checkbox was tapped.
     */
    public interface OnTitleCheckBoxListener {
        void OnTitleClick(String title);
    }

    /**
     * Receives the adapter position of the entry whose delete area was tapped; the implementation
     * removes the entry itself.
     */
    public interface OnDelectInfosListener {
        void OnDelectClick(int position);
    }

}
