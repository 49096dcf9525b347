package com.caltelio.repository;

import android.view.Gravity;

import com.caltelio.wjdialog.BaseFragmentDialog;

/**
 * The dialog base of the channel dialog: a sheet at the bottom of the screen.
 */
public abstract class BaseFragmentDialog1 extends BaseFragmentDialog {

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }
}
