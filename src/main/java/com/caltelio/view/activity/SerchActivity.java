/*
 * Searches the pool list by typed text and shows the matches in a vertical list, with a dialog to
 * call either phone number of a row. Enter in et_serch or a tap on iv_serch goes through
 * requestSerch, which hides the keyboard, rejects blank text and passes the trimmed text to
 * requestSerchData. That method shows one shared loading dialog and asks PoolFragmentPresenter for
 * page 1 with page size 1999. A code of "0" replaces list and the adapter, and phone taps from the
 * adapter come back through onItemPhoneClick to showPhoneDialog, which reads list at the tapped
 * position.
 */
package com.caltelio.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.adapter.PoolAdapter;
import com.caltelio.bean.PoolListBean;
import com.caltelio.model.PoolFragmentModle;
import com.caltelio.presenter.PoolFragmentPresenter;
import com.caltelio.utils.CommenUtils;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.ToastUtils;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

/**
 * Acts as its own PoolAdapter row listener, so each new adapter is given this activity to report
 * phone taps.
 */
public class SerchActivity extends BaseActivity implements PoolAdapter.OnItemPhoneClickListener {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tv_moddle;
    @BindView(R.id.tv_note)
    TextView tv_note;
    @BindView(R.id.iv_serch)
    ImageView iv_serch;
    @BindView(R.id.serch_recyclerView)
    RecyclerView serch_recyclerView;
    @BindView(R.id.et_serch)
    EditText et_serch;
    private PoolAdapter adapter;
    /**
     * Rows of the latest successful search; showPhoneDialog reads the tapped row from here, so it
     * must match the adapter that raised the tap.
     */
    private List<PoolListBean.ReValueBean.MemberInfosBean> list;
    private int pageNo = 1;
    /**
     * With pageNo fixed at 1, a page size of 1999 means one request per search and no further
     * pages are ever fetched.
     */
    private int pageSize = 1999;
    /**
     * A fresh dialog is built for each tap and kept here so its click listener can dismiss it.
     */
    private Dialog phoneDiaog;
    /**
     * Created on the first search and reused for every later one.
     */
    private Dialog logingDialog;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_serch;
    }

    @Override
    public void initView() {
        tv_moddle.setText("资源查询");
        serch_recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        initEditTextListener();
    }

    private void initEditTextListener() {
        et_serch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only the key-down of Enter starts a search. Returning false still lets the
                // EditText handle the key.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    requestSerch();
                }
                return false;
            }
        });
    }

    /**
     * Left empty, so nothing is loaded until the user runs a search.
     */
    @Override
    public void requestData() {

    }

    @OnClick({R.id.iv_left, R.id.iv_serch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_serch:
                requestSerch();
                break;
            default:
                break;
        }
    }

    private void requestSerch() {
        //关闭软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_serch.getWindowToken(), 0);
        // Whitespace-only input such as "   " trims to "" and only shows a toast; the keyboard is
        // hidden either way.
        if ("".equals(et_serch.getText().toString().trim())) {
            ToastUtils.showTextToast(this, "搜索内容不能为空");
        } else {
            requestSerchData(et_serch.getText().toString().trim());
        }
    }

    private void requestSerchData(String serctText) {
        if (logingDialog == null) {
            logingDialog = DialogUtils.createLogingDialog(this);
        }
        logingDialog.show();
        // A new presenter with its own callback is built for each search.
        PoolFragmentPresenter mPoolFragmentPresenter = new PoolFragmentPresenter(this, new PoolFragmentModle() {
            @Override
            public void onSuccess(PoolListBean mPoolBean) {
                // Any other code leaves the list and tv_note as they were and only closes the
                // dialog.
                if ("0".equals(mPoolBean.re_code)) {
                    list = mPoolBean.re_value.memberInfos;
                    // A non-empty result gets a new adapter and hides tv_note; an empty one hides
                    // the list and shows tv_note.
                    if (list.size() > 0) {
                        adapter = new PoolAdapter(SerchActivity.this, list, SerchActivity.this);
                        serch_recyclerView.setAdapter(adapter);
                        serch_recyclerView.setVisibility(View.VISIBLE);
                        tv_note.setVisibility(View.GONE);
                    } else {
                        serch_recyclerView.setVisibility(View.GONE);
                        tv_note.setVisibility(View.VISIBLE);
                    }
                }
                if (logingDialog != null) {
                    logingDialog.dismiss();
                }
            }

            @Override
            public void onError(String mMassage) {
                logingDialog.dismiss();
            }
        });
        // Only page number, page size and search text are non-empty; e.g. a search for "abc" is
        // sent with "1" and "1999".
        mPoolFragmentPresenter.requestListPool("", "", pageNo + "", pageSize + "", serctText, "", "");
    }

    @Override
    public void onItemPhoneClick(int position) {
        showPhoneDialog(position);
    }

    private void showPhoneDialog(final int position) {
        // The dialog shows the row's memberPhoneNum and memberFxPhone; tv_phone dials the first,
        // tv_phone1 the second, and tv_cancel only closes it.
        phoneDiaog = DialogUtils.createNavigationDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        phoneDiaog.dismiss();
                        break;
                    case R.id.tv_phone:
                        CommenUtils.callPhone(SerchActivity.this, list.get(position).memberPhoneNum);
                        phoneDiaog.dismiss();
                        break;
                    case R.id.tv_phone1:
                        CommenUtils.callPhone(SerchActivity.this, list.get(position).memberFxPhone);
                        phoneDiaog.dismiss();
                        break;
                }
            }
        }, list.get(position).memberPhoneNum, list.get(position).memberFxPhone);
        phoneDiaog.show();
    }
}
