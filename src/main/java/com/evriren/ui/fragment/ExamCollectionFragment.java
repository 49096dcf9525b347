/*
 * Shows the history of exams as a paged list with pull-to-refresh, load-more and a name search
 * triggered by Enter. Every path calls requestHistoryExamUrl, which clears the list for page 1,
 * posts the Des3-encoded page number, code and name, and on success appends the retList parsed by
 * Gson. All paths share the pageNo field: refresh and search reset it to 1, load-more increments
 * it, and a failed later page rolls it back. Tapping a row opens ExamDetailsActivity for that
 * record's personPageId.
 */
package com.evriren.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.evriren.bean.ExamHistoryBean;
import com.evriren.frame.ExamHistoryAdapter;
import com.evriren.frame.Transparent10ItemDecoration;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.ExamDetailsActivity;
import com.evriren.util.LogUtil;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 描述：历史考试Fragment
 */

public class ExamCollectionFragment extends BaseFragment {


    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.edt_custom_name)
    EditText mEdtCustomName;
    private ExamHistoryAdapter mAdapter;
    /**
     * Page last requested, starting at 1; load-more raises it, refresh and search reset it, and a
     * failed later page lowers it so the next load-more retries that page.
     */
    private int pageNo = 1;
    private LoadingDialog loadingDialog;
    private String examCode = "";
    /**
     * Search text from the last Enter press, kept for refresh and load-more so later pages stay
     * filtered by it.
     */
    private String examName = "";
    /**
     * Accumulates rows across pages and is cleared only when page 1 is requested.
     */
    private List<ExamHistoryBean.ReValueBean.RetListBean> mRetListBeen =
            new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_examination;
    }

    /**
     * Sets up the list and listeners before initData sends the first page-1 request.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(mActivity);
        loadingDialog.setTitle(getString(com.chad.library.R.string.loading));

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new ExamHistoryAdapter(mActivity);
        mAdapter.setDatas(mRetListBeen);

        mSwipeTarget.setLayoutManager(manager);
        mSwipeTarget.addItemDecoration(new Transparent10ItemDecoration
                (mActivity));
        mSwipeTarget.setAdapter(mAdapter);
        initListener();
        initData();
    }

    private void initListener() {
        mSwipeToLoadLayout.setOnRefreshListener(new MyRefreshListener());
        mSwipeToLoadLayout.setOnLoadMoreListener(new MyLoadMoreListener());
        mAdapter.setOnHistoryClickListener(new ExamHistoryAdapter
                .OnHistoryClickListener() {
            @Override
            public void onHistoryClickListener(ExamHistoryBean
                                                       .ReValueBean
                                                       .RetListBean
                                                       retListBean) {
                // Only personPageId is passed to the details screen.
                Intent intent = new Intent(mActivity, ExamDetailsActivity
                        .class);
                intent.putExtra("personPageId", retListBean.personPageId);
                startActivity(intent);
            }
        });

        mEdtCustomName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int
                    count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEdtCustomName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to the Enter key-down event makes one press trigger one search
                // instead of one per down and up; returning false leaves the key to the EditText's
                // default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() ==
                        KeyEvent.ACTION_DOWN) {
                    pageNo = 1;
                    examName = mEdtCustomName.getText().toString().trim();
                    requestHistoryExamUrl(pageNo, examCode, examName);
                }
                return false;
            }
        });

    }

    private void initData() {
        // Loads page 1 with empty code and name filters.
        requestHistoryExamUrl(pageNo, examCode, examName);
    }

    /**
     * 考试历史查询
     *
     * @param pageNo   页码
     * @param examCode 邀请码
     * @param examName 考试名
     */
    private void requestHistoryExamUrl(int pageNo, String examCode, String
            examName) {
        // The spinner shows for every request, including pulls that already show the layout's own
        // indicator.
        loadingDialog.show();
        // Page 1 wipes the rows as the request starts, before any response, so refresh and search
        // begin from an empty list even if the call then fails.
        if (pageNo == 1) {
            mRetListBeen.clear();
            mAdapter.notifyDataSetChanged();
        }
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            // pageNo is sent as a string, so page 3 becomes "3". The JSON is logged and then
            // Des3-encoded, and if encoding throws, param stays empty and the post still goes out.
            jsonParam.put("pageNo", String.valueOf(pageNo));
            jsonParam.put("examCode", examCode);
            jsonParam.put("examName", examName);
            LogUtil.e(jsonParam.toString());
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mActivity, loadingDialog, "http://api.example:9090/uapi/api/lorestoresservice/exam/getHistoryExamApi", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                // Both the refresh and load-more indicators are stopped on every outcome, so
                // whichever gesture started the request ends.
                mSwipeToLoadLayout.setRefreshing(false);
                mSwipeToLoadLayout.setLoadingMore(false);
                try {
                    LogUtil.e(Des3.decode(result));
                    Gson gson = new Gson();
                    // Gson maps the decoded body onto ExamHistoryBean; a missing re_value makes
                    // the retList access throw, which is reported below as a parse failure.
                    ExamHistoryBean examHistoryBean = gson.fromJson(Des3
                            .decode(result), ExamHistoryBean.class);
                    String re_code = examHistoryBean.re_code;
                    String re_msg = examHistoryBean.re_msg;
                    if ("0".equals(examHistoryBean.re_code)) {

                        // Non-empty pages are appended. An empty page after page 1 only shows a
                        // no-more-data toast, while an empty page 1 leaves the list empty; pageNo
                        // here is the requested page, not the field.
                        if (examHistoryBean.re_value.retList != null &&
                                examHistoryBean.re_value.retList.size() > 0) {
                            mRetListBeen.addAll(examHistoryBean.re_value.retList);
                        } else {
                            if (pageNo != 1) {
                                ToastUtil.showToast(mActivity, getString(R.string.no_more_data));
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(mActivity, re_msg);
                        SysUtils.backLoginActivity(mActivity);
                    } else {
                        ToastUtil.showToast(mActivity, re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(mActivity, "数据解析失败");
                }
            }

            @Override
            public void onFailure(String error) {
                loadingDialog.dismiss();
                mSwipeToLoadLayout.setRefreshing(false);
                mSwipeToLoadLayout.setLoadingMore(false);
                // Rolls the field back only when a later page failed and nothing has changed the
                // field since. Example: the field is 3 and page 3 fails, so it returns to 2 and
                // the next load-more asks for 3 again; if a refresh had set it to 1 meanwhile, it
                // is left alone.
                if (pageNo > 1 && ExamCollectionFragment.this.pageNo == pageNo) {
                    ExamCollectionFragment.this.pageNo--;
                }
                ToastUtil.showToast(mActivity, error);
            }
        });

    }

    private class MyLoadMoreListener implements OnLoadMoreListener {
        @Override
        public void onLoadMore() {
            // Waits 1000 ms on the layout's handler, then advances pageNo and requests the next
            // page with the current filters.
            mSwipeToLoadLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageNo++;
                    requestHistoryExamUrl(pageNo, examCode, examName);
                }
            }, 1000);
        }
    }

    private class MyRefreshListener implements OnRefreshListener {
        @Override
        public void onRefresh() {
            // Also waits 1000 ms, then resets to page 1, which clears the rows and reloads with
            // the current code and name.
            mSwipeToLoadLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageNo = 1;
                    requestHistoryExamUrl(pageNo, examCode, examName);
                }
            }, 1000);
        }
    }
}
