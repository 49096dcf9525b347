/*
 * Binds a list of SelectCheckBean rows into a RecyclerView. Each row shows a title, an ld_name
 * label, an editable remark and a horizontal strip of photos. Remark edits are written straight
 * back into the row's bz_infos, so the caller's list always holds what the user typed. Taps on the
 * add-photo icon and on the row go out through two listener interfaces with the row position; the
 * caller then changes the list and calls setList or setImageUrlData to redraw. Each bind builds a
 * fresh NextPhotoImageAdapter over the row's imageurlBeanList, and deleting a photo there edits
 * that list in place and redraws every row.
 */
package com.caltelio.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltelio.bean.ImageUrlBean;
import com.caltelio.bean.SelectCheckBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class NexBraceAdapter extends RecyclerView.Adapter<NexBraceAdapter.MyNexBraceViewHolder> {

    private Context mContext;
    /**
     * The caller's list is stored by reference, so the caller and this adapter share it; setList
     * and the remark watcher both change it directly.
     */
    private List<SelectCheckBean> list;
    private OnAddImageUrlClickListener mOnAddImageUrlClickListener;
    private OnAddTitleClickListener mOnAddTitleClickListener;

    public NexBraceAdapter(Context mContext, List<SelectCheckBean> list, OnAddImageUrlClickListener mOnAddImageUrlClickListener, OnAddTitleClickListener mOnAddTitleClickListener) {
        this.mContext = mContext;
        this.list = list;
        this.mOnAddImageUrlClickListener = mOnAddImageUrlClickListener;
        this.mOnAddTitleClickListener = mOnAddTitleClickListener;
    }

    /**
     * Appends one row to the end and redraws every row; this adapter has no way to remove or
     * replace rows.
     */
    public void setList(SelectCheckBean selectCheckBeans) {
        list.add(selectCheckBeans);
        notifyDataSetChanged();
    }

    /**
     * The id is just the position, so an id belongs to a slot, not to a row's data.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only redraws. The loop calls notifyDataSetChanged once when index_position is in 0 to
     * list.size()-1, for example 2 with 5 rows. Any other value, such as -1 or 5, leaves the views
     * as they are.
     */
    public void setImageUrlData(List<String> selectData, int index_position) {
        Log.i("index_position", "index_position == " + index_position);
        for (int i = 0; i < list.size(); i++) {
            if (i == index_position) {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public MyNexBraceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflater = LayoutInflater.from(mContext).inflate(R.layout.item_nex_brace, parent, false);
        MyNexBraceViewHolder viewHolder = new MyNexBraceViewHolder(inflater);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyNexBraceViewHolder holder, final int position) {
        holder.tv_title.setText(list.get(position).titleName);
        holder.tv_ldr.setText(list.get(position).ld_name);
        // The holder keeps its last watcher so it can be removed before setText. Without this,
        // setting the new row's text would fire the old watcher, which would write that text into
        // the row the holder showed before, and watchers would pile up on recycled views.
        if (holder.depictWatcher != null) {
            holder.et_depict.removeTextChangedListener(holder.depictWatcher);
        }
        // Only an exact empty string clears the field and shows the hint; any other value, null
        // included, goes to setText.
        if ("".equals(list.get(position).bz_infos)) {
            holder.et_depict.setText("");
            holder.et_depict.setHint("备注说明");
        } else {
            holder.et_depict.setText(list.get(position).bz_infos);
        }
        holder.et_depict.addTextChangedListener(holder.depictWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Writes each change into the row whose position was captured when this watcher
                // was attached.
                list.get(position).bz_infos = editable.toString();
            }
        });


        holder.store_photo_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row's current photo count along with its position.
                mOnAddImageUrlClickListener.onItem_ImageUrl_ClickListener(position, list.get(position).imageurlBeanList.size());
            }
        });

        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnAddTitleClickListener.onTitleSelect_ClickListener(position);
            }
        });
        // The row's own list is handed to the inner adapter, and the delete callback below removes
        // items from this same list.
        final List<ImageUrlBean> imageurlBeanList = list.get(position).imageurlBeanList;
        holder.store_photo_recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // A new inner adapter is created on every bind and stored in the shared photoAdapter
        // field, replacing the one from the previous bind.
        photoAdapter = new NextPhotoImageAdapter(mContext, new NextPhotoImageAdapter.OnItemDelectClickListener() {
            @Override
            public void OnItemImageViewDelect(int index) {
                // Removing from the row's list and then redrawing the outer list rebuilds this
                // row's inner adapter from the shorter list.
                imageurlBeanList.remove(index);
                notifyDataSetChanged();
                // Same four-photo rule as after setAdapter below, applied at once to the tapped
                // row's icon.
                if (imageurlBeanList.size() == 4) {
                    holder.store_photo_add.setVisibility(View.GONE);
                } else {
                    holder.store_photo_add.setVisibility(View.VISIBLE);
                }
            }
        });

        photoAdapter.setList(imageurlBeanList);
        holder.store_photo_recycler.setAdapter(photoAdapter);
        // The add icon is hidden only at exactly four photos: with 3 it shows, with 4 it hides,
        // and any other count, 5 included, shows it again.
        if (photoAdapter.getItemCount() == 4) {
            holder.store_photo_add.setVisibility(View.GONE);
        } else {
            holder.store_photo_add.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the inner adapter from the most recent bind only.
     */
    private NextPhotoImageAdapter photoAdapter;

    public interface OnAddImageUrlClickListener {
        void onItem_ImageUrl_ClickListener(int position, int imageurlSize);
    }

    public interface OnAddTitleClickListener {
        void onTitleSelect_ClickListener(int position);
    }

    /**
     * depictWatcher stays null until the holder's first bind and is replaced on each later bind.
     */
    static class MyNexBraceViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        ImageView store_photo_add;
        TextView tv_ldr;
        RecyclerView store_photo_recycler;
        EditText et_depict;
        RelativeLayout rl_item;
        TextWatcher depictWatcher;

        public MyNexBraceViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            store_photo_add = (ImageView) itemView.findViewById(R.id.store_photo_add);
            store_photo_recycler = (RecyclerView) itemView.findViewById(R.id.store_photo_recycler);
            tv_ldr = (TextView) itemView.findViewById(R.id.tv_ldr);
            rl_item = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            et_depict = (EditText) itemView.findViewById(R.id.et_depict);
        }
    }
}
