/*
 * Lists customers, one row per CustInfoBean, showing the customer name and the certificate
 * address. The tapped bean is handed to an OnListItemClickListener. A null list gives zero rows.
 * The listener must be set before binding, because rows bound while it is null get no new click
 * handler.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriren.bean.CustInfoBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

/**
 * 客户列表
 */
public class CustomListAdapter extends RecyclerView.Adapter<CustomListAdapter.CustomListHolder> {
    private Context context;
    private List<CustInfoBean> datas;
    private OnListItemClickListener listItemClickListener;

    public CustomListAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<CustInfoBean> datas) {
        this.datas = datas;
    }
    public void setOnListItemClickListener(OnListItemClickListener listItemClickListener){
        this.listItemClickListener = listItemClickListener;
    }

    @Override
    public CustomListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomListHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_custom_list, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomListHolder holder, int position) {
        // The bean is final so the click handler reports the customer of this row.
        final CustInfoBean custInfoBean = datas.get(position);
        holder.tvCompanyname.setText(custInfoBean.custName);
        holder.tvCompanyaddr.setText(custInfoBean.certAddress);
        // When no listener is set, this row gets no new click handler.
        if (listItemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listItemClickListener.onListItemClickListener(custInfoBean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return datas!=null?datas.size():0;
    }

    class CustomListHolder extends RecyclerView.ViewHolder{
        TextView tvCompanyname;
        TextView tvCompanyaddr;
        CustomListHolder(View itemView) {
            super(itemView);
            tvCompanyname = (TextView) itemView.findViewById(R.id.tv_company_name);
            tvCompanyaddr = (TextView) itemView.findViewById(R.id.tv_company_addr);
        }
    }

    /**
     * Receives the CustInfoBean of the row that was tapped.
     */
    public interface OnListItemClickListener{
        void onListItemClickListener(CustInfoBean custInfoBean);
    }
}
