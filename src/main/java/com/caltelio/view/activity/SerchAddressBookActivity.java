/*
 * Searches the address book by typed text and lists the matching department members. Enter in
 * et_serch or a tap on iv_serch reaches requestSerch, which hides the keyboard, rejects blank text
 * and hands the trimmed text to requestSerchData. That method shows a loading dialog created once
 * and reused, and asks A_B_List_Presenter for matches. On code "0" it puts them into a new
 * Serch_BookAdapter or clears the list. Phone taps from the adapter arrive in onItemPhoneClick,
 * which does nothing.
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

import com.caltelio.adapter.Serch_BookAdapter;
import com.caltelio.bean.BookListBean;
import com.caltelio.model.A_B_ListModle;
import com.caltelio.presenter.A_B_List_Presenter;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.ToastUtils;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

/*
* 通讯录查询
* */
public class SerchAddressBookActivity extends BaseActivity implements Serch_BookAdapter.OnItemPhoneClickListener {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tv_moddle;
    @BindView(R.id.iv_serch)
    ImageView iv_serch;
    @BindView(R.id.serch_recyclerView)
    RecyclerView serch_recyclerView;
    @BindView(R.id.et_serch)
    EditText et_serch;
    private Serch_BookAdapter adapter;
    /**
     * Members from the latest successful search, handed to the adapter with setData.
     */
    private List<BookListBean.ReValueBean.DepMemberListBean> list;
    private int pageNo = 1;
    private int pageSize = 1999;
    /**
     * Built on the first search and reused, so a second search shows the same dialog again.
     */
    private Dialog logingDialog;
    private Dialog phoneDiaog;

    @Override
    public int generateContentLayoutId() {
        // Uses the same layout as SerchActivity; this screen neither binds nor uses its tv_note.
        return R.layout.activity_serch;
    }

    @Override
    public void initView() {
        tv_moddle.setText("通讯录查询");
        serch_recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        initEditTextListener();
    }

    private void initEditTextListener() {
        et_serch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Enter triggers a search on key down only. Returning false leaves the key to the
                // EditText as well.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    requestSerch();
                }
                return false;
            }
        });
    }

    private void requestSerch() {
        //关闭软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_serch.getWindowToken(), 0);
        // Blank or whitespace-only input only shows a toast; the keyboard is hidden in both cases.
        if ("".equals(et_serch.getText().toString().trim())) {
            ToastUtils.showTextToast(this, "搜索内容不能为空");
        } else {
            requestSerchData(et_serch.getText().toString().trim());
        }
    }

    /**
     * Left empty, so the screen loads nothing until a search runs.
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

    private void requestSerchData(String serctText) {
        if (logingDialog == null) {
            logingDialog = DialogUtils.createLogingDialog(this);
        }
        logingDialog.show();
        A_B_List_Presenter mA_B_List_Presenter = new A_B_List_Presenter(this, new A_B_ListModle() {
            @Override
            public void onSuccess(BookListBean mPoolBean) {
                // The presenter shows re_msg for a code other than "0" and calls onError.
                if ("0".equals(mPoolBean.re_code)) {
                    list = mPoolBean.re_value.depMemberList;
                    // An empty result clears the rows of the previous search and shows a toast.
                    if (list.size() > 0) {
                        // Each non-empty result gets a new adapter rather than updating the
                        // previous one.
                        adapter = new Serch_BookAdapter(SerchAddressBookActivity.this, SerchAddressBookActivity.this);
                        adapter.setData(list);
                        serch_recyclerView.setAdapter(adapter);
                    } else {
                        serch_recyclerView.setAdapter(null);
                        ToastUtils.showTextToast(SerchAddressBookActivity.this, "暂无搜到任何相关内容");
                    }
                }
                // Dismissed on every success callback, whatever the code.
                logingDialog.dismiss();
            }

            @Override
            public void onError(String mMassage) {
                logingDialog.dismiss();
            }
        });
        // The first argument is sent empty; only the search text varies between requests.
        mA_B_List_Presenter.requestData("", serctText);
    }

    /**
     * Phone taps on a row are accepted but ignored.
     */
    @Override
    public void onItemPhoneClick(int postition) {

    }
}
