/*
 * Lists contacts; each row shows the contact's name, a bitmap avatar and a call icon. Tapping the
 * call icon passes the adapter's context and the contact's contactNums to
 * DialogUtil.showCallContactDialog. Tapping elsewhere on the row goes to the optional
 * OnItemClickListener with the whole ContactBean. setDatas only stores the list, so a notify call
 * has to follow it.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evriren.bean.ContactBean;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.DialogUtil;

import java.util.List;

public class MobileContactAdapter extends RecyclerView.Adapter<MobileContactAdapter.MobileContactHolder> {

    private Context context;
    private List<ContactBean> datas;
    private OnItemClickListener listener;

    public MobileContactAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public void setDatas(List<ContactBean> datas) {
        this.datas = datas;
    }

    @Override
    public MobileContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MobileContactHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_mobile_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(MobileContactHolder holder, int position) {
        final ContactBean contactBean = datas.get(position);
        holder.tvName.setText(contactBean.contactName);
        // The avatar comes from a decoded Bitmap rather than a URI, so SimpleDraweeView is used
        // here as a plain ImageView.
        holder.sdvHead.setImageBitmap(contactBean.contactBitmap);
        // The call icon's listener is set on every bind, regardless of the item listener. Its
        // captured contactBean therefore always matches the row's current position after
        // recycling.
        holder.imgContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showCallContactDialog(context,contactBean.contactNums);
            }
        });
        // Unlike the call icon's listener, the row listener is attached only if it was set before
        // binding.
        if(listener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(contactBean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    class MobileContactHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvHead;
        TextView tvName;
        ImageView imgContact;

        MobileContactHolder(View itemView) {
            super(itemView);
            sdvHead = (SimpleDraweeView) itemView.findViewById(R.id.sdv_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            imgContact = (ImageView) itemView.findViewById(R.id.img_call);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(ContactBean contactBean);
    }

}
