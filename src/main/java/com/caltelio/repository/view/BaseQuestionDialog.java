package com.caltelio.repository.view;

import com.caltelio.wjdialog.BaseFragmentDialog;

/**
 * The dialog base of the question dialog: the top sheet of BaseFragmentDialog.
 */
public abstract class BaseQuestionDialog extends BaseFragmentDialog {
}
