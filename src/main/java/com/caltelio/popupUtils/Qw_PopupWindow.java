/*
 * Shows a drop-down list of network entries under an anchor view, using the same layout and
 * dismiss behavior as the day popup. Construction builds the adapter and shows the popup
 * immediately. The popup passes itself to PopupQwAdapter, and the selection listener is stored in
 * that adapter rather than here; setOnMenuItemClickListener returns this so it can be chained onto
 * the constructor.
 */
package com.caltelio.popupUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltelio.adapter.PopupQwAdapter;
import com.caltelio.bean.QueryHeaderBean;
import com.evriren.frame.zswlinternal.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 此页面的入参 传入 popwindow 中需要显示的文字数组
 **/
public class Qw_PopupWindow {
    private Context mContext;
    private PopupWindow mPopupWindow;
    private RecyclerView mRecyclerView;
    private PopupQwAdapter mAdapter;
    private View view;
    /**
     * The empty list is always replaced by the constructor argument before use, including a null
     * argument.
     */
    private List<QueryHeaderBean.ReValueBean.NetworklistBean> dayList = new ArrayList<>();

    public Qw_PopupWindow(Context context, View tv_pop, List<QueryHeaderBean.ReValueBean.NetworklistBean> dayList) {
        mContext = context;
        this.dayList = dayList;
        initPopupWindow(tv_pop);
    }

    private void initPopupWindow(View tv_pop) {
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_pop_item, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.day_recyclerView);
        // Kept local because it is needed only to attach the close click.
        TextView tvpopupwindow = (TextView) view.findViewById(R.id.tvpopupwindow);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Gives the adapter a reference to this popup as well as the data.
        mAdapter = new PopupQwAdapter(mContext, dayList, this);
        mRecyclerView.setAdapter(mAdapter);
        //      点击空白处消失
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        ColorDrawable cd = new ColorDrawable(0x00ffffff);
        // Fully transparent background, which together with focus and outside touch lets a tap
        // outside close the list.
        mPopupWindow.setBackgroundDrawable(cd);
//pop动画修改
        mPopupWindow.setAnimationStyle(R.style.style_pop_animation);
        //根据view的位置对齐
        mPopupWindow.showAsDropDown(tv_pop);
        tvpopupwindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });

    }

    /**
     * Changes the whole window's alpha; context must be an Activity or the cast throws
     * ClassCastException.
     */
    public static void backgroundAlpha(float bgAlpha, Context context) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * 设置 recyclerview 的点击
     */
    public Qw_PopupWindow setOnMenuItemClickListener(OnSelectItemListener listener) {
        mAdapter.setOnMenuItemClickListener(listener);
        return this;
    }

    /**
     * Does nothing when the popup is not showing.
     */
    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * recyclerview 回调接口
     */
    public interface OnSelectItemListener {
        void selectItem(int position);
    }

}
