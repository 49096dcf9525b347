package com.caltelio.repository.view;

import android.view.Gravity;

import com.caltelio.wjdialog.BaseFragmentDialog;

/**
 * The dialog base of the share sheet: a sheet at the bottom of the screen.
 */
public abstract class BaseShareFragmentDialog extends BaseFragmentDialog {

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }
}
