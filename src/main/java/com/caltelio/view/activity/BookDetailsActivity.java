/*
 * Shows the member list of one department, named by the "deparment" extra, and lets the user
 * search it by keyword. The presenter reports to this class through onSuccess and onError.
 * is_serch decides whether results and errors update the full-screen LoadDataLayout (first load)
 * or only show toasts (search). Tapping a member's phone button opens a dialog that dials either
 * the long number or the short number from the current list.
 */
package com.caltelio.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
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
import com.caltelio.utils.CommenUtils;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.ToastUtils;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class BookDetailsActivity extends BaseActivity implements A_B_ListModle, Serch_BookAdapter.OnItemPhoneClickListener {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_title_number)
    TextView tvTitleNumber;
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;
    @BindView(R.id.iv_serch)
    ImageView iv_serch;
    @BindView(R.id.et_serch)
    EditText et_serch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    private A_B_List_Presenter presenter;
    private String deparment;
    /**
     * This is replaced by every non-empty result, so the positions in onItemPhoneClick always
     * refer to the most recent result set shown.
     */
    private List<BookListBean.ReValueBean.DepMemberListBean> list;
    private Serch_BookAdapter adapter;
    private Dialog phoneDiaog;
    //   默认不是搜索
    private boolean is_serch = false;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_book_details;
    }

    @Override
    public void initView() {
        try {
            deparment = getIntent().getStringExtra("deparment");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvMiddle.setText(deparment);
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The presenter is created here because BaseActivity calls requestData right after
        // initView, and requestData uses it.
        presenter = new A_B_List_Presenter(this, this);

        initEditTextListener();
    }

    /**
     * 初始化EditText
     */
    private void initEditTextListener() {
        et_serch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_DOWN makes one Enter press start one search, even though
                // the key's up event also arrives. Returning false still lets the EditText handle
                // the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    requestSerch();
                }
                return false;
            }
        });
    }

    @Override
    public void requestData() {
        // An empty keyword loads the whole department; requestSerch sends the typed keyword
        // instead.
        presenter.requestData(deparment, "");
    }


    @Override
    public void onSuccess(BookListBean mPoolBean) {
        // A re_code other than "0" is ignored, so the layout keeps whatever status it had, such as
        // LOADING.
        if ("0".equals(mPoolBean.re_code)) {
            if (mPoolBean.re_value.depMemberList.size() > 0) {
                tvTitleNumber.setText("共" + mPoolBean.re_value.depMemberList.size() + "人");
                list = mPoolBean.re_value.depMemberList;
                // A new adapter is built for each result, so search results replace the list
                // rather than merging with it.
                adapter = new Serch_BookAdapter(this, this);
                adapter.setData(list);
                recyclerView.setAdapter(adapter);
                if (!is_serch) {
                    loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                }
            } else {
                // An empty search clears the list and shows a toast; an empty first load shows the
                // EMPTY state without a reload button.
                if (is_serch) {
                    recyclerView.setAdapter(null);
                    ToastUtils.showTextToast(BookDetailsActivity.this, "暂无搜到任何相关内容");
                } else {
                    loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                    loadDataLayout.setReloadBtnVisible(false);
                }
            }
        }
    }

    @Override
    public void onError(String mMassage) {
        if (is_serch) {
            ToastUtils.showTextToast(this, "网络异常!稍后重试");
        } else {
            loadDataLayout.setStatus(LoadDataLayout.NO_NETWORK);
            loadDataLayout.setReloadBtnBackgroundResource(R.drawable.bg_error);
            // Reload sets the status back to LOADING and calls requestData again, which always
            // repeats the full-department query with an empty keyword.
            loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
                @Override
                public void onReload(View view, int status) {
                    loadDataLayout.setStatus(LoadDataLayout.LOADING);
                    requestData();
                }
            });
        }
    }

    @OnClick({R.id.iv_left, R.id.iv_serch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                this.finish();
                break;
            case R.id.iv_serch:
                requestSerch();
                break;
        }
    }

    /**
     * 点击搜索人
     */
    private void requestSerch() {
//        先隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before the empty check, so it closes even when the search is
        // refused.
        imm.hideSoftInputFromWindow(et_serch.getWindowToken(), 0);
        if ("".equals(et_serch.getText().toString().trim())) {
            ToastUtils.showTextToast(BookDetailsActivity.this, "搜索内容不能为空");
        } else {
            // is_serch must be set before the request, because the callbacks read it to choose
            // toast handling over the layout states.
            is_serch = true;
            presenter.requestData(deparment, et_serch.getText().toString().trim());
        }
    }


    @Override
    public void onItemPhoneClick(final int position) {
        new Intent(this, BookInfoActivity.class);
        //两个电话按钮点击事件
        phoneDiaog = DialogUtils.createNavigationDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (v.getId()) {
                    //取消按钮
                    case R.id.tv_cancel:
                        phoneDiaog.dismiss();
                        break;
                    //  拨打电话
                    case R.id.tv_phone:
                        //去电
                        CommenUtils.callPhone(BookDetailsActivity.this, list.get(position).PHONE_NBR);
                        phoneDiaog.dismiss();
                        break;
                    case R.id.tv_phone1:
                        //去电
                        CommenUtils.callPhone(BookDetailsActivity.this, list.get(position).SHORT_NBR);
                        phoneDiaog.dismiss();
                        break;
                }
            }
        }, list.get(position).PHONE_NBR, list.get(position).SHORT_NBR);
        phoneDiaog.show();

    }
}
