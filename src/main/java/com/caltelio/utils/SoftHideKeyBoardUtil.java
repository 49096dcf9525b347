/*
 * Shrinks the scroll container around a focused EditText while the soft keyboard is up, and
 * restores it once the keyboard is gone. A global layout listener on the activity's decor view
 * runs after layout passes. It detects the keyboard by comparing the visible window frame with the
 * cached screen height, then finds the nearest NestedScrollView ancestor of the focused view,
 * falling back to a ScrollView. baseHeight records which container was resized and its heights
 * before the change, so restoreHeight can write the layout height back. isFirst makes every other
 * keyboard-up pass skip the resize.
 */
package com.caltelio.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SoftHideKeyBoardUtil {

    List<EditText> mEditTexts = new ArrayList<EditText>();

    private final Activity mActivity;
    //屏幕高度
    private int mScreenHeight;
    /**
     * Set when a resize is applied and cleared on the next pass, so resizing alternates with
     * skipped passes.
     */
    private boolean isFirst;
    /**
     * The scroll view whose height was changed, its layout height and its measured height before
     * the change.
     */
    private View mResizedView;
    /**
     * The layout-param height that restoreHeight writes back.
     */
    private int mOriginalParamHeight;
    /**
     * The measured pixel height captured before resizing, used as the base for every new height.
     */
    private int mOriginalHeight;

    /**
     * 要求只有ScorllView下有EditText才需要使用该工具类
     */
    public static void assistActivity(Activity activity) {
        // The caller keeps no reference, because the listener registered in the constructor holds
        // this instance for as long as the tree observer keeps that listener.
        new SoftHideKeyBoardUtil(activity);
    }

    private SoftHideKeyBoardUtil(final Activity activity) {
        mActivity = activity;
        mActivity.getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        //判断是否显示软键盘
                        InputMethodManager m = (InputMethodManager) activity
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        // If the input method service is missing, inactive, or the frame check
                        // finds no keyboard, the else branch restores any resized container.
                        if (m != null && m.isActive() && isKeyboardShown()) {//软键盘打开
                            //获取当前获得焦点的view
                            View view = mActivity.getWindow().getDecorView().findFocus();
                            // 当前焦点为输入框时才调整滚动区域高度
                            if (view != null && view instanceof EditText) {
                                NestedScrollView scrollView = getNestedScrollView(view);
                                if (scrollView == null) {
                                    ScrollView scrollView1 = getScrollView(view);
                                    // On the pass after a resize, the flag is cleared instead of
                                    // resizing again. A missing ScrollView ancestor also clears
                                    // the flag.
                                    if (scrollView1 != null && !isFirst) {
                                        isFirst = true;
                                        ViewGroup.LayoutParams layoutParams = scrollView1.getLayoutParams();
                                        // Example: an original height of 1200, a view x of 40 and
                                        // a view height of 100 give 1060. Because the base comes
                                        // from baseHeight, repeating the resize yields the same
                                        // value.
                                        layoutParams.height = (int) (baseHeight(scrollView1) - view.getX() - view.getHeight());
                                        scrollView1.setLayoutParams(layoutParams);
                                    } else {
                                        isFirst = false;
                                    }
                                } else {
                                    if (!isFirst) {
                                        isFirst = true;
                                        ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
                                        layoutParams.height = (int) (baseHeight(scrollView) - view.getX() - view.getHeight());
                                        scrollView.setLayoutParams(layoutParams);
                                    } else {
                                        isFirst = false;
                                    }
                                }
                            }

                        } else {
                            restoreHeight();
                        }
                    }
                });

    }

    private boolean isKeyboardShown() {
        Rect r = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        // The keyboard counts as shown when the visible frame ends above the display height, for
        // example a bottom of 1100 against 1920.
        return r.bottom < getScreenHeight();
    }

    private int baseHeight(View scroll) {
        // Switching to another container first restores the previous one, so at most one view is
        // resized at a time. Both heights are captured before any change is made.
        if (scroll != mResizedView) {
            restoreHeight();
            mResizedView = scroll;
            mOriginalParamHeight = scroll.getLayoutParams().height;
            mOriginalHeight = scroll.getHeight();
        }
        return mOriginalHeight;
    }

    private void restoreHeight() {
        // Does nothing when no view is resized. Clearing mResizedView makes the next baseHeight
        // call capture fresh heights.
        if (mResizedView != null) {
            ViewGroup.LayoutParams lp = mResizedView.getLayoutParams();
            lp.height = mOriginalParamHeight;
            mResizedView.setLayoutParams(lp);
            mResizedView = null;
        }
    }

    private ScrollView getScrollView(View view) {
        if (view.getParent() instanceof ScrollView) {
            return (ScrollView) view.getParent();
        } else {
            // The walk up the parents ends with null at the root view, so the view must be
            // attached to a window.
            if (view.getParent().equals(view.getRootView())) {
                return null;
            } else {
                return getScrollView((View) view.getParent());
            }
        }
    }


    private NestedScrollView getNestedScrollView(View view) {
        if (view.getParent() instanceof NestedScrollView) {
            return (NestedScrollView) view.getParent();
        } else {
            if (view.getParent().equals(view.getRootView())) {
                return null;
            } else {
                return getNestedScrollView((View) view.getParent());
            }
        }
    }

    private EditText getFocusEditText() {
        Iterator<EditText> iterator = mEditTexts.iterator();
        while (iterator.hasNext()) {
            EditText editText = iterator.next();
            if (editText.isFocused()) {
                return editText;
            }
        }
        return null;
    }

    private int getScreenHeight() {
        // The first positive height read from the default display is cached and reused.
        if (mScreenHeight > 0) {
            return mScreenHeight;
        } else {
            mScreenHeight = ((WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
            return mScreenHeight;
        }
    }

}
