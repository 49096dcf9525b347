package com.evriren.frame;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * The description lines of the selected chart tab, one text row each.
 */
public class HorizontalTabDetailAdapter extends RecyclerView.Adapter<HorizontalTabDetailAdapter.DetailHolder> {
    private List<String> datas;
    private Context context;

    public HorizontalTabDetailAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
    }

    @Override
    public DetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                context.getResources().getDisplayMetrics());
        textView.setPadding(padding * 2, padding, padding * 2, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new DetailHolder(textView);
    }

    @Override
    public void onBindViewHolder(DetailHolder holder, int position) {
        holder.tvDetail.setText(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    class DetailHolder extends RecyclerView.ViewHolder {
        TextView tvDetail;

        DetailHolder(TextView itemView) {
            super(itemView);
            tvDetail = itemView;
        }
    }
}
