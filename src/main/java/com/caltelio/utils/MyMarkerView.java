package com.caltelio.utils;

import android.content.Context;
import android.widget.TextView;

import com.caltelio.bean.LabelBean;
import com.evriren.frame.zswlinternal.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * The marker shown over a touched pie slice: the slice's name, value and percent in the layout's
 * TextView tvContent, centred above the touch point.
 */
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (tvContent != null) {
            Object data = e.getData();
            if (data instanceof LabelBean) {
                LabelBean bean = (LabelBean) data;
                tvContent.setText(bean.name + "\n" + bean.number + "  " + bean.yValues + "%");
            } else {
                tvContent.setText(String.valueOf(e.getY()));
            }
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
