package com.caltelio.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps a screen's content and switches between it and a loading, empty or error view.
 * setStatus(SUCCESS) shows the children from the layout; the other states hide them and show a
 * status view, the empty and error ones with a reload button that calls the OnReloadListener.
 */
public class LoadDataLayout extends FrameLayout {

    public static final int LOADING = 10;
    public static final int SUCCESS = 11;
    public static final int EMPTY = 12;
    public static final int ERROR = 13;
    public static final int NO_NETWORK = 14;

    private LinearLayout statusView;
    private ProgressBar progressBar;
    private TextView statusText;
    private Button reloadBtn;

    private int status = SUCCESS;
    private String emptyText = "暂无数据";
    private boolean reloadBtnVisible = true;
    private OnReloadListener onReloadListener;

    public LoadDataLayout(Context context) {
        super(context);
        init(context);
    }

    public LoadDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        int pad = dp(16);
        statusView = new LinearLayout(context);
        statusView.setOrientation(LinearLayout.VERTICAL);
        statusView.setGravity(Gravity.CENTER);
        statusView.setPadding(pad, pad, pad, pad);
        statusView.setBackgroundColor(Color.WHITE);
        statusView.setClickable(true);

        progressBar = new ProgressBar(context);
        statusView.addView(progressBar, new LinearLayout.LayoutParams(dp(40), dp(40)));

        statusText = new TextView(context);
        statusText.setTextColor(Color.parseColor("#999999"));
        statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        statusText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textLp.topMargin = dp(12);
        statusView.addView(statusText, textLp);

        reloadBtn = new Button(context);
        reloadBtn.setText("重新加载");
        reloadBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadListener != null) {
                    onReloadListener.onReload(v, status);
                }
            }
        });
        LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        btnLp.topMargin = dp(12);
        statusView.addView(reloadBtn, btnLp);

        statusView.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The status view goes on top of the children from the layout.
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        apply();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Built in code (no inflation): add the status view once.
        if (statusView.getParent() == null) {
            addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            apply();
        }
    }

    /**
     * LOADING (10), SUCCESS (11), EMPTY (12), ERROR (13) or NO_NETWORK (14). Each new status shows
     * the reload button again; callers hide it after the status where they don't want it.
     */
    public void setStatus(int status) {
        this.status = status;
        this.reloadBtnVisible = true;
        apply();
    }

    public int getStatus() {
        return status;
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.onReloadListener = listener;
    }

    public void setReloadBtnBackgroundResource(int resId) {
        reloadBtn.setBackgroundResource(resId);
    }

    /**
     * Shows or hides the reload button of the empty and error views.
     */
    public void setReloadBtnVisible(boolean visible) {
        reloadBtnVisible = visible;
        apply();
    }

    public void setEmptyText(String text) {
        emptyText = text;
        apply();
    }

    private void apply() {
        boolean content = status == SUCCESS;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != statusView) {
                child.setVisibility(content ? VISIBLE : GONE);
            }
        }
        if (content) {
            statusView.setVisibility(GONE);
            return;
        }
        statusView.setVisibility(VISIBLE);
        statusView.bringToFront();
        progressBar.setVisibility(status == LOADING ? VISIBLE : GONE);
        if (status == LOADING) {
            statusText.setText("加载中...");
            reloadBtn.setVisibility(GONE);
        } else if (status == EMPTY) {
            statusText.setText(emptyText);
            reloadBtn.setVisibility(reloadBtnVisible ? VISIBLE : GONE);
        } else {
            statusText.setText(status == NO_NETWORK ? "网络异常，请检查网络后重试" : "加载失败");
            reloadBtn.setVisibility(reloadBtnVisible ? VISIBLE : GONE);
        }
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public interface OnReloadListener {
        void onReload(View v, int status);
    }
}
