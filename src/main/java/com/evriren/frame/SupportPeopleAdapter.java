/*
 * Shows SupportPeopleBean names, each with a checkbox, and reports user check changes through
 * OnPeopleCheckedListener along with the row's layout position. Each checkbox starts from the
 * bean's isChecked flag. The adapter never writes back to the bean, so the listener has to update
 * isChecked, or the choice is lost when the row is recycled and rebound.
 */
package com.evriren.frame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.evriren.bean.SupportPeopleBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class SupportPeopleAdapter extends RecyclerView.Adapter<SupportPeopleAdapter.SupportPeopleHolder> {
    private Context context;
    private List<SupportPeopleBean> datas;
    private OnPeopleCheckedListener listener;
    public SupportPeopleAdapter(Context context){
        this.context=context;
    }
    public void setDatas(List<SupportPeopleBean>datas){
        this.datas=datas;
    }
    public void setOnCheckedListener(OnPeopleCheckedListener listener){
        this.listener=listener;
    }
    @Override
    public SupportPeopleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SupportPeopleHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_support_people,parent,false));
    }

    @Override
    public void onBindViewHolder(final SupportPeopleHolder holder, int position) {
        final SupportPeopleBean supportPeopleBean=datas.get(position);
        holder.tvName.setText(supportPeopleBean.supportName);
        // drop the recycled view's old listener so binding does not report a change
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(supportPeopleBean.isChecked);
        // Attached only after setChecked, so restoring the stored state at bind time never reaches
        // the listener; only later changes, such as user taps, do.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    if(listener!=null){
                        // getLayoutPosition is read at tap time, not captured at bind time, so it
                        // gives the row's current place in the laid-out list.
                        listener.onChecked(holder.getLayoutPosition(),supportPeopleBean);
                    }
                }else {
                    if(listener!=null){
                        listener.onUnChecked(holder.getLayoutPosition(),supportPeopleBean);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so binding never runs before setDatas.
        return datas!=null?datas.size():0;
    }
    class SupportPeopleHolder extends RecyclerView.ViewHolder{
        TextView tvName;
        CheckBox checkBox;
        SupportPeopleHolder(View itemView) {
            super(itemView);
            tvName=(TextView) itemView.findViewById(R.id.tv_people_name);
            checkBox=(CheckBox) itemView.findViewById(R.id.cb_select);
        }
    }
    /**
     * pos is the layout position when the change happened; the bean is the one bound to that row.
     */
    public interface OnPeopleCheckedListener{
       void onChecked(int pos,SupportPeopleBean supportPeopleBean);
       void onUnChecked(int pos,SupportPeopleBean supportPeopleBean);
    }
}
