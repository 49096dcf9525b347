/*
 * Shows a row of text tabs and highlights one at a time through the TextView's selected state.
 * selectPostion marks the highlighted tab and starts at the first one. A tap stores the tapped
 * position and redraws every tab so the old one loses its highlight, then tells the
 * OnTabClickListener.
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

public class HorizontalTabTitleAdapter extends RecyclerView.Adapter<HorizontalTabTitleAdapter.TabHolder> {
    private List<String> datas;
    private Context context;
    private OnTabClickListener listener;
    /**
     * Index into datas of the highlighted tab; it is not checked against the list size, so a list
     * shorter than it just shows no highlight.
     */
    private int selectPostion = 0;

    public void setDatas(List<String> datas) {
        this.datas = datas;
    }

    public HorizontalTabTitleAdapter(Context context) {
        this.context = context;
    }

    public interface OnTabClickListener {
        void onTabClickListener(int position);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    @Override
    public TabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_recycler_horizontal_tab_title, parent, false);
        return new TabHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final TabHolder holder, int position) {
        String title = datas.get(position);
        holder.tvTab.setText(title);
        if (position == selectPostion)
            holder.tvTab.setSelected(true);
        else holder.tvTab.setSelected(false);
        // The click handler is attached only when a listener is already set at bind time, so a
        // listener set later takes effect only for rows bound after that.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPostion = holder.getLayoutPosition();
                    notifyDataSetChanged();
                    listener.onTabClickListener(holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    class TabHolder extends RecyclerView.ViewHolder {
        TextView tvTab;

        TabHolder(View itemView) {
            super(itemView);
            tvTab = (TextView) itemView.findViewById(R.id.tv_tab);
        }
    }

}
