package com.evriren.frame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evriren.bean.ZhiBiao;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

/**
 * Grid of indicators: one cell a ZhiBiao, with its image, its two titles and their values.
 */
public class FragmentViewAdapter extends BaseAdapter {
    private Context context;
    private List<ZhiBiao> zhiBiaos;

    public FragmentViewAdapter(Context context, List<ZhiBiao> zhiBiaos) {
        this.context = context;
        this.zhiBiaos = zhiBiaos;
    }

    @Override
    public int getCount() {
        return zhiBiaos.size();
    }

    @Override
    public Object getItem(int position) {
        return zhiBiaos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fragment_view, parent, false);
        }
        ZhiBiao zhiBiao = zhiBiaos.get(position);
        Glide.with(context).load(zhiBiao.getImgUrl()).into((ImageView) convertView.findViewById(R.id.img_zhibiao));
        ((TextView) convertView.findViewById(R.id.tv_day_name)).setText(zhiBiao.getDayName());
        ((TextView) convertView.findViewById(R.id.tv_day_date)).setText(zhiBiao.getDayDate());
        ((TextView) convertView.findViewById(R.id.tv_month_name)).setText(zhiBiao.getMonthName());
        ((TextView) convertView.findViewById(R.id.tv_month_date)).setText(zhiBiao.getMonthDate());
        return convertView;
    }
}
