/*
 * Shows a full-width drop-down popup under a given anchor view, listing CmpTypeBean items in a
 * vertical RecyclerView through PopupYwlxAdapter. The popup is created and shown in the
 * constructor. Callers then attach an item listener with setOnMenuItemClickListener, which
 * forwards it to the adapter, and can close the popup with dismiss. A static helper sets the alpha
 * of an Activity's window.
 */
package com.caltelio.popupUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltelio.adapter.PopupYwlxAdapter;
import com.caltelio.bean.CmpTypeBean;
import com.evriren.frame.zswlinternal.R;

import java.util.ArrayList;
import java.util.List;

public class Ywlx_PopupWindow {
    private PopupWindow mPopupWindow;
    private RecyclerView mRecyclerView;
    private Context mContext;
    private PopupYwlxAdapter mAdapter;
    /**
     * Starts as an empty list but is replaced by the list the constructor receives, which is then
     * handed to the adapter.
     */
    private List<CmpTypeBean> dayList = new ArrayList<>();
    private View view;

    public Ywlx_PopupWindow(Context context, View tv_pop, List<CmpTypeBean> dayList) {
        mContext = context;
        this.dayList = dayList;
        initPopupWindow(tv_pop);
    }

    private void initPopupWindow(View tv_pop) {
        view = LayoutInflater.from(mContext).inflate(R.layout.ywlx_pop_item, null);
        // Width matches the parent and height wraps the list. The final true makes the window
        // focusable, and setFocusable repeats that below.
        mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.day_recyclerView);
        TextView tvpopupwindow = (TextView) view.findViewById(R.id.tvpopupwindow);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter receives this popup instance. It exists once the constructor returns, which
        // setOnMenuItemClickListener depends on.
        mAdapter = new PopupYwlxAdapter(mContext, dayList, this);
        mRecyclerView.setAdapter(mAdapter);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A fully transparent background. PopupWindow needs a background for outside touches to
        // dismiss it on older platform versions.
        ColorDrawable cd = new ColorDrawable(0x00ffffff);
        mPopupWindow.setBackgroundDrawable(cd);
        mPopupWindow.setAnimationStyle(R.style.style_pop_animation);
        // Shown at once below the anchor, aligned to its left edge.
        mPopupWindow.showAsDropDown(tv_pop);
        // The tvpopupwindow view in the layout acts as a close control.
        tvpopupwindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
    }

    public static void backgroundAlpha(float bgAlpha, Context mContext) {
        // mContext must be an Activity, or the cast throws ClassCastException. bgAlpha 1.0 is
        // opaque, and lower values fade the whole window.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    public interface OnSelectItemListener {
        void selectItem(int postion);
    }
    /**
     * Returns this so the call can be chained after the constructor.
     */
    public Ywlx_PopupWindow setOnMenuItemClickListener(final OnSelectItemListener listener) {
        mAdapter.setOnMenuItemClickListener(listener);
        return this;
    }

    public void dismiss() {
        // Guarded, so calling dismiss twice, or after an outside touch has closed the window, does
        // nothing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
