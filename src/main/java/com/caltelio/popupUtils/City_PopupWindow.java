/*
 * Shows a two-level area picker as a drop-down under an anchor view: a left list of top-level
 * entries and a right list holding the sub-items of the chosen left entry. The constructor stores
 * the caller's list and initial positions, then builds and shows the popup immediately. Checked
 * state lives in flag fields on the list's own items (qg_isFlag on left entries, right_isFlag on
 * sub-items); the selection methods rewrite these flags in place and the adapters read them.
 * Tapping a left row reloads the right adapter; tapping a right row reports the (left, right) pair
 * through OnPopupOnClickListener and closes the popup, so that listener must be set right after
 * construction.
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

import com.caltelio.adapter.LeftAdapter;
import com.caltelio.adapter.RighterAdapter;
import com.caltelio.bean.QueryHeaderBean;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class City_PopupWindow{
    private Context mContext;
    private PopupWindow mPopupWindow;
    /**
     * Owned by the caller and mutated in place: every selection method rewrites flags on these
     * items, so the caller sees the changes.
     */
    private List<QueryHeaderBean.ReValueBean.ArealistBean> leftList;
    /**
     * Initial positions, used once to set the first flags and to scroll both lists into view.
     */
    private int selectLeftPositon;
    private int selectRightPositon;
  private RecyclerView left_recyclerView;
    private  RecyclerView right_recyclerView;
    private LeftAdapter leftAdapter;
    private RighterAdapter righterAdapter;
    private TextView tvpopupwindow;
    private View view;
    /**
     * Stays hidden until a left row is tapped, then is made visible.
     */
    private View right_view;
    private OnPopupOnClickListener mOnPopupOnClickListener;

    public City_PopupWindow(Context context, View tv_pop, List<QueryHeaderBean.ReValueBean.ArealistBean> leftList, int selectLeftPositon,int selectRightPositon) {
        mContext = context;
        this.leftList=leftList;
        this.selectLeftPositon=selectLeftPositon;
        this.selectRightPositon=selectRightPositon;
        initPopupWindow(tv_pop);
    }

    private void initPopupWindow(View tv_pop) {
        // Inflated with no parent; the popup's own width and height decide the size.
        view = LayoutInflater.from(mContext).inflate(R.layout.city_popup, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        tvpopupwindow = (TextView) view.findViewById(R.id.tvpopupwindow);
        right_view = view.findViewById(R.id.right_view);
        left_recyclerView = (RecyclerView) view.findViewById(R.id.left_recyclerView);
        right_recyclerView=(RecyclerView) view.findViewById(R.id.right_recyclerView);
        left_recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        right_recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Flags are set before the adapters exist, so the first bind already shows the initial
        // checks.
        setLeftSelectCheck(selectLeftPositon,selectRightPositon);
        leftAdapter = new LeftAdapter(mContext,leftList);
        left_recyclerView.setAdapter(leftAdapter);
        righterAdapter = new RighterAdapter(mContext);
        // The right adapter is attached only when there is data; selectLeftPositon must be a valid
        // index here. Example: with 3 entries and selectLeftPositon 1, the right list shows the
        // sub-items of entry 1.
        if(leftList != null && leftList.size() > 0){
            righterAdapter.setData(leftList.get(selectLeftPositon).list,selectLeftPositon);
            right_recyclerView.setAdapter(righterAdapter);
        }

        // Scrolls each list so the preselected row is visible when the popup opens.
        left_recyclerView.smoothScrollToPosition(selectLeftPositon);
        right_recyclerView.smoothScrollToPosition(selectRightPositon);
        //左侧省级适配器监听
        leftAdapter.setOnLeftSelectClickListener(new LeftAdapter.OnLeftClickItemListener() {
            @Override
            public void OnLeftClickListener(int leftPosition) {
                // Only the right list's data changes here; no flags are touched. leftPosition goes
                // to the right adapter so that a right tap can report which left entry it belongs
                // to.
                List<QueryHeaderBean.ReValueBean.ArealistBean.ListBean> rightList = leftList.get(leftPosition).list;
                righterAdapter.setData(rightList,leftPosition);
                right_view.setVisibility(View.VISIBLE);
            }
        });
        righterAdapter.setOnRightSelectClickListenr(new RighterAdapter.OnRightClickListener() {
            @Override
            public void onRightItemSelect(int leftPosition, int rightPosition) {
                // Called with no null check, so a right tap before setOnPopupOnClickListener
                // throws.
                mOnPopupOnClickListener.setCheckListener(leftPosition,rightPosition);
                dismiss();
            }
        });
//      点击空白处消失
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        ColorDrawable cd = new ColorDrawable(0x00ffffff);
        mPopupWindow.setBackgroundDrawable(cd);
        int[] location = new int[2];
        tv_pop.getLocationOnScreen(location);
//pop动画修改
        mPopupWindow.setAnimationStyle(R.style.style_pop_animation);

        // Anchored below tv_pop, left-aligned with it.
        mPopupWindow.showAsDropDown(tv_pop);
        // The view with id tvpopupwindow acts as a close control.
        tvpopupwindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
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
     * Does nothing when the popup is not showing, so repeated calls are harmless.
     */
    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
    public void setOnPopupOnClickListener(OnPopupOnClickListener mOnPopupOnClickListener) {
        this.mOnPopupOnClickListener = mOnPopupOnClickListener;
    }
    public interface OnPopupOnClickListener {
        void setCheckListener(int leftPosition, int rightPosition);
    }
    //设置左侧 右侧勾选
    public void setSelectCheck(int selectLeftPositon, int selectRightPosition){
        for (int i = 0; i < leftList.get(selectLeftPositon).list.size(); i++) {
            if(i==selectRightPosition){
                leftList.get(selectLeftPositon).list.get(i).right_isFlag=true;
            }else{
                leftList.get(selectLeftPositon).list.get(i).right_isFlag=false;
            }
        }
        righterAdapter.notifyDataSetChanged();
    }

    //设置左侧 右侧勾选
    public void setinitData(int leftSelectPosition, int rightSelectPosition){
        for (int i = 0; i < leftList.size(); i++) {
            if( i == leftSelectPosition){
                leftList.get(i).qg_isFlag=true;
            }else{
                leftList.get(i).qg_isFlag=false;
            }
            for (int j = 0; j < leftList.get(i).list.size(); j++) {
                if( i == leftSelectPosition && j == rightSelectPosition){
                    leftList.get(i).list.get(j).right_isFlag=true;
                }else{
                    leftList.get(i).list.get(j).right_isFlag=false;
                }
            }
        }
    }
    //设置左侧勾选
    public void setLeftSelectCheck(int selectCheckPosition,int selectRightPositon){
        if(leftList==null || leftList.size()==0){
            return;
        }
        for (int i = 0; i < leftList.size(); i++) {

                if(i==selectCheckPosition){
                    leftList.get(i).qg_isFlag = true;
                }else{
                    leftList.get(i).qg_isFlag=false;
                }
            for (int j = 0; j < leftList.get(i).list.size(); j++) {
                if(i==selectCheckPosition && j==selectRightPositon){
                    leftList.get(i).list.get(j).right_isFlag=true;
                }else{
                    leftList.get(i).list.get(j).right_isFlag=false;
                }
            }
        }
    }

}
