/*
 * Runs the search screen. Before a search it shows the stored search history; after one it shows
 * paged results or an empty state. A search can start from the keyboard's search action, a tapped
 * history entry or the voice dialog. Each of these resets pageNo to 1, clears the old results and
 * calls requestSerchData. That method saves the keyword in RecordDao, hides the history and
 * keyboard, and asks ZskSerchPresenter for one page. Its callback fills SerchAdapters or shows the
 * empty panel. Load-more and refresh work through the same pageNo, list and adapter state. dao and
 * logingDialog are set in initView, and requestHistoryData and requestSerchData depend on both.
 */
package com.caltelio.repository;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.model.ZskSerchModle;
import com.caltelio.presenter.ZskSerchPresenter;
import com.caltelio.repository.bean.SerchBeans;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.ToastUtils;
import com.caltelio.view.activity.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evriren.frame.zswlinternal.R;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class SerchRepositoryActivity extends BaseActivity implements HstorySerchAdapter.OnDelectItemClickListener, HstorySerchAdapter.OnItemInfoClickListener {

    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.serch_recyclerView)
    RecyclerView serch_recyclerView;
    @BindView(R.id.history_recyclerView)
    RecyclerView history_recyclerView;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.iv_delect)
    ImageView iv_delect;
    @BindView(R.id.iv_history_delect)
    ImageView iv_history_delect;
    @BindView(R.id.tv_finsh)
    TextView tv_finsh;
    @BindView(R.id.llSerch)
    LinearLayout llSerch;
    @BindView(R.id.ll_ontData)
    LinearLayout ll_ontData;
    @BindView(R.id.rl_root)
    LinearLayout rl_root;
    @BindView(R.id.iv_yytx)
    ImageView iv_yytx;
    /**
     * The current page as returned by the last successful call. The callback reassigns it, and the
     * reset paths clear it before clearing the adapter.
     */
    private List<SerchBeans.ReValueBean.ListBean> list;
    private SerchAdapters adapter;
    /**
     * pageNo is 1-based and is sent as a string together with pageSize, which is 10 rows per page.
     */
    private int pageNo = 1, pageSize = 10;
    private Dialog logingDialog;
    private List<String> historyList;
    /**
     * Stores the search history. Every search either refreshes or inserts the keyword here, and
     * the history list and its delete actions read from it.
     */
    private RecordDao dao;
    private HstorySerchAdapter historyAdapter;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_serch_repository;
    }

    @Override
    public void initView() {
        serch_recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        history_recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        initEdTextListener();
        initListener();
        dao = RecordDao.getInstance(this);
        logingDialog = DialogUtils.createLogingDialog(this);
    }

    /**
     * Load-more moves to the next page before requesting it, and requestSerchData rolls pageNo
     * back on failure. Example: loading page 2 fails, pageNo returns to 1, and the next load-more
     * asks for page 2 again.
     */
    private void initListener() {
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNo++;
                requestSerchData();
            }
        });

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                if (null != adapter) {
                    list.clear();
                    adapter.clear();
                    requestSerchData();
                    mSmartRefreshLayout.setLoadmoreFinished(false);
                }
            }
        });
    }

    private void initEdTextListener() {
        et_title.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a search; returning false for other actions
                // leaves them to default handling. The reset happens before requestSerchData so
                // the request asks for page 1 into an empty adapter.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNo = 1;
                    if (null != adapter) {
                        list.clear();
                        adapter.clear();
                        mSmartRefreshLayout.setLoadmoreFinished(false);
                    }
                    requestSerchData();
                    return true;
                }
                return false;
            }
        });
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear-text icon is visible only while the field holds text.
                iv_history_delect.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Performs one page request for the trimmed field text. Blank input shows a toast, decrements
     * pageNo and stops both refresh and load-more animations, so a pending load-more does not
     * leave the page counter advanced.
     */
    private void requestSerchData() {
        if (TextUtils.isEmpty(et_title.getText().toString().trim())) {
            ToastUtils.showTextToast(this, "输入内容不能为空");
            pageNo--;
            mSmartRefreshLayout.finishLoadmore();
            mSmartRefreshLayout.finishRefresh();
            return;
        }
        if (null != logingDialog)
            logingDialog.show();
        // The keyword is recorded before the request is sent, so it stays in the history even if
        // the call fails.
        if (dao.hasData(et_title.getText().toString().trim())) {
            dao.updateData(et_title.getText().toString().trim());
        } else {
            dao.insertData(et_title.getText().toString().trim());
        }
        llSerch.setVisibility(View.GONE);
        serch_recyclerView.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_title.getWindowToken(), 0);
        ZskSerchPresenter zskSerchPresenter = new ZskSerchPresenter(this, new ZskSerchModle() {
            @Override
            public void onCallSuccess(SerchBeans mPoolBean) {
                // A non-empty page either creates the adapter on the first result or appends
                // through setData. An empty page after page 1 marks load-more finished so no
                // further pages are asked for. An empty page 1 shows the no-data panel and
                // disables pull-to-refresh.
                list = mPoolBean.re_value.list;
                if (list.size() > 0) {
                    if (null == adapter) {
                        adapter = new SerchAdapters(SerchRepositoryActivity.this, list, et_title.getText().toString().trim());
                        serch_recyclerView.setAdapter(adapter);
                    } else {
                        adapter.setData(list, et_title.getText().toString().trim());
                    }
                    ll_ontData.setVisibility(View.GONE);
                    serch_recyclerView.setVisibility(View.VISIBLE);
                    mSmartRefreshLayout.setEnableRefresh(true);
                } else {
                    if (pageNo != 1) {
                        mSmartRefreshLayout.setLoadmoreFinished(true);
                        mSmartRefreshLayout.finishLoadmore();
                    } else {
                        serch_recyclerView.setVisibility(View.GONE);
                        ll_ontData.setVisibility(View.VISIBLE);
                        mSmartRefreshLayout.setEnableRefresh(false);
                    }
                }
                // Both animations are stopped on every success path, whichever gesture started the
                // request.
                mSmartRefreshLayout.finishLoadmore();
                mSmartRefreshLayout.finishRefresh();
                logingDialog.dismiss();

            }

            @Override
            public void onCallError(String mMassage) {
                // Undoes the page increment so that a retry asks for the same page again.
                pageNo--;
                mSmartRefreshLayout.finishLoadmore();
                mSmartRefreshLayout.finishRefresh();
                logingDialog.dismiss();

            }
        });
        zskSerchPresenter.requestCallAndSMS(et_title.getText().toString().trim(), pageNo + "", pageSize + "");

    }

    /**
     * Reloads the history from the dao and rebuilds the history adapter with this activity as both
     * the delete and the click listener. With no history, neither the history nor the results are
     * shown; the no-data panel appears and pull-to-refresh is disabled.
     */
    private void requestHistoryData() {
        historyList = dao.qurryData();
        if (historyList.size() == 0) {
            llSerch.setVisibility(View.GONE);
            serch_recyclerView.setVisibility(View.GONE);
            ll_ontData.setVisibility(View.VISIBLE);
            mSmartRefreshLayout.setEnableRefresh(false);
        } else {
            llSerch.setVisibility(View.VISIBLE);
            serch_recyclerView.setVisibility(View.GONE);
            ll_ontData.setVisibility(View.GONE);
        }
        historyAdapter = new HstorySerchAdapter(this, historyList, this, this);
        history_recyclerView.setAdapter(historyAdapter);
    }

    @Override
    public void requestData() {
        requestHistoryData();
    }

    @OnClick({R.id.iv_delect, R.id.tv_finsh, R.id.iv_history_delect, R.id.iv_yytx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Deletes all stored history and switches to the empty state.
            case R.id.iv_delect:
                dao.deleteData();
                llSerch.setVisibility(View.GONE);
                serch_recyclerView.setVisibility(View.GONE);
                ll_ontData.setVisibility(View.VISIBLE);
                mSmartRefreshLayout.setEnableRefresh(false);
                break;
            case R.id.tv_finsh:
                finish();
                break;
            case R.id.iv_history_delect:
                // Clears the field and returns to the history view, reloading it so it includes
                // keywords saved by earlier searches.
                et_title.setText("");
                llSerch.setVisibility(View.VISIBLE);
                serch_recyclerView.setVisibility(View.GONE);
                requestHistoryData();

                break;
            case R.id.iv_yytx:
                // The voice dialog opens only after RECORD_AUDIO is granted; a denial shows a
                // toast instead.
                AndPermission.with(this)
                        .permission(Manifest.permission.RECORD_AUDIO)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                showYYTXDialog();
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                ToastUtils.showTextToast(SerchRepositoryActivity.this, "麦克风权限被拒绝，请到设置中打开权限");
                            }
                        })
                        .start();
                break;
            default:
                break;

        }

    }

    /**
     * Text chosen in the voice dialog becomes the keyword, with the cursor at its end, and starts
     * a fresh page-1 search using the same reset steps as the keyboard search action.
     */
    private void showYYTXDialog() {
        ZskYYDialog zskYYDialog = new ZskYYDialog();
        zskYYDialog.showDialog(this);
        zskYYDialog.setOnAddTabsClickListener(new ZskYYDialog.OnSetTextClickListener() {
            @Override
            public void setSelectTabs(boolean isFlag, String tabs) {
                et_title.setText(tabs);
                et_title.setSelection(et_title.getText().length());
                pageNo = 1;
                if (null != adapter) {
                    list.clear();
                    adapter.clear();
                    mSmartRefreshLayout.setLoadmoreFinished(false);
                }
                requestSerchData();

            }
        });
    }

    // 删除
    @Override
    public void delectItem(String info) {
        // Panel visibility depends on a fresh dao query rather than the list held by the history
        // adapter.
        dao.deleteData(info);
        historyAdapter.notifyDataSetChanged();
        if (dao.qurryData().size() == 0) {
            llSerch.setVisibility(View.GONE);
        } else {
            llSerch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(String info) {
        // Puts the history entry into the field before resetting, because requestSerchData reads
        // the keyword from the field.
        et_title.setText(info);
        et_title.setSelection(info.length());
        pageNo = 1;
        if (null != adapter) {
            list.clear();
            adapter.clear();
            mSmartRefreshLayout.setLoadmoreFinished(false);
        }
        requestSerchData();

    }
}
