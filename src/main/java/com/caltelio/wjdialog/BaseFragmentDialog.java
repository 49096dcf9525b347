package com.caltelio.wjdialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the sheet dialogs: the subclass builds the view (initView), names the window animation
 * (initAnimations) and the dim amount (initBackgroundAlpha), and adjusts the Dialog once it exists
 * (initDialog). The sheet spans the screen width at the top (getGravity); subclasses set their
 * data before showDialog, and the view is built when the dialog is shown.
 */
public abstract class BaseFragmentDialog extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = getGravity();
            lp.dimAmount = initBackgroundAlpha();
            lp.windowAnimations = initAnimations();
            window.setAttributes(lp);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        initDialog();
    }

    /**
     * Shows the dialog in the activity's support fragment manager.
     */
    public void showDialog(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), getClass().getSimpleName());
    }

    /**
     * Where the sheet sits on the screen.
     */
    protected int getGravity() {
        return Gravity.TOP;
    }

    protected abstract View initView(LayoutInflater inflater);

    /**
     * The window animation style.
     */
    public abstract int initAnimations();

    /**
     * Runs on start, when getDialog() is there.
     */
    public abstract void initDialog();

    /**
     * The dim amount behind the dialog, 0..1.
     */
    public abstract float initBackgroundAlpha();
}
