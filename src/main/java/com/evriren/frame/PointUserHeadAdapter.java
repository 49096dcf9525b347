/*
 * Shows a row of user heads. Each row loads an image from the bean's img_url or, if that is empty,
 * shows the like_name text instead, never both. Data arrives through setDatas and a click listener
 * through setOnHeadClickListener, and a clicked row hands its bean back to that listener. Both
 * should be set before rows bind, since each row picks up the listener present at its bind.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evriren.bean.PointUserBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class PointUserHeadAdapter extends RecyclerView.Adapter<PointUserHeadAdapter.PointUserHeadHolder>
{
    private Context context;
    private List<PointUserBean> datas;
    /**
     * Keeps the caller's list reference only; as with any RecyclerView adapter, the caller must
     * notify the adapter for a change to appear.
     */
    public void setDatas(List<PointUserBean> datas)
    {
        this.datas = datas;
    }
    public PointUserHeadAdapter(Context context)
    {
        this.context = context;
    }
    private OnHeadClickListener listener;

    public void setOnHeadClickListener(OnHeadClickListener listener)
    {
        this.listener = listener;
    }
    @Override
    public PointUserHeadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PointUserHeadHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_point_user_head,parent,false));
    }

    @Override
    public void onBindViewHolder(PointUserHeadHolder holder, int position)
    {
        final PointUserBean pointUserBean = datas.get(position);
        // TextUtils.isEmpty treats null and "" alike, so a missing URL also falls into the name
        // branch. Each branch clears the field the other one sets, so a recycled row never keeps
        // an old image or name.
        if(TextUtils.isEmpty(pointUserBean.img_url))
        {
            holder.tvName.setText(pointUserBean.like_name);
            // The cast selects the String overload of setImageURI; passing null removes any image
            // a recycled row still holds.
            holder.sdvHead.setImageURI((String) null);
        }
        else
        {
            holder.sdvHead.setImageURI(pointUserBean.img_url);
            holder.tvName.setText("");
        }

        // With no listener at bind time the row gets no click handler, and a listener set later
        // reaches only rows bound afterwards.
        if(listener != null)
        {
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    listener.onHeadClick(pointUserBean);
                }
            });
        }
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as empty, so the adapter can be attached before setDatas is called.
        return datas !=null ? datas.size() : 0;
    }


    class PointUserHeadHolder extends RecyclerView.ViewHolder{
        SimpleDraweeView sdvHead;
        TextView tvName;
        PointUserHeadHolder(View itemView)
        {
            super(itemView);
            sdvHead = (SimpleDraweeView) itemView.findViewById(R.id.sdv_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnHeadClickListener
    {
        void onHeadClick(PointUserBean pointUserBean);
    }
}
