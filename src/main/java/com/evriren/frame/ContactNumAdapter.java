/*
 * Shows a list of phone-number strings, one text row each, and reports the tapped number to an
 * OnItemClickListener. A null list gives no rows. The listener has to be set before rows are
 * bound, because rows bound while it is null get no new click handler.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;

import java.util.List;

/**
 *电话号码
 */
public class ContactNumAdapter extends RecyclerView.Adapter<ContactNumAdapter.ContactNumHolder>{

    private Context context;
    private List<String> datas;
    private OnItemClickListener listener;

    public ContactNumAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
    }

    @Override
    public ContactNumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactNumHolder(LayoutInflater.from(context).inflate(R.layout.item_contact_num, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactNumHolder holder, int position) {
        // num is final so the click handler reports the string that was bound at this position.
        final String num = datas.get(position);
        holder.tvContactNum.setText(num);

        if (listener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClickListener(num);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads from it.
        return datas!=null?datas.size():0;
    }

    class ContactNumHolder extends RecyclerView.ViewHolder{
        TextView tvContactNum;
        ContactNumHolder(View itemView) {
            super(itemView);
            tvContactNum = (TextView) itemView.findViewById(R.id.tv_contact_num);
        }
    }

    public interface OnItemClickListener{
        void onItemClickListener(String contactNum);
    }
}
