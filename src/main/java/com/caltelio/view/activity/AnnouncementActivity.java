/*
 * Shows a paged list of notices with a banner of featured notices on top, plus a right-side drawer
 * for filtering by title and pinned state. initView reads the banner items from the launching
 * intent and wires up the switch, the refresh layout, the search field and the banner. Each fetch
 * goes through requestData, which reads the shared fields pageNo, pageSize, noticeTitle, isTop and
 * isLoadmore. Refresh, the drawer's confirm button and the keyboard search all reset to page 1,
 * clear the adapter and re-enable load-more before fetching. Load-more only advances pageNo.
 */
package com.caltelio.view.activity;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.caltelio.adapter.AnnouncementAdapter;
import com.caltelio.bean.NoticeIndexBean;
import com.caltelio.bean.NoticeListBeanInfos;
import com.caltelio.model.NoticeListModle;
import com.caltelio.presenter.NoticeListPresenter;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.SwitchButton;
import com.caltelio.wjdialog.BannerImageHolderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告列表
 */

public class AnnouncementActivity extends BaseActivity {


    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.sb)
    SwitchButton sb;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.ll_screen)
    LinearLayout ll_screen;
    @BindView(R.id.gg_recyclerView)
    RecyclerView gg_recyclerView;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_succes)
    TextView tv_succes;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.ed_title)
    EditText ed_title;
    @BindView(R.id.fund_convenientBanner)
    ConvenientBanner fundConvenientBanner;

    /**
     * Holds only the most recent page returned by the server. It is replaced on each successful
     * response, not accumulated here.
     */
    private List<NoticeListBeanInfos.ReValueBean.NoticeListBean>list;
    /**
     * Banner items passed in under the "list" extra. Index i here matches index i in imageList,
     * and the banner click handler relies on that to find the noticeId.
     */
    private List<NoticeIndexBean.ReValueBean.LunboListBean> lunboList;
    //电话号码
    private String phoneNum;
    // 页码
    private int pageNo = 1;
    //    每页总数
    private int pageSize = 10;
    //置顶
    private String isTop = "";
    //    公告标题
    private String noticeTitle = "";
    //是否加载更多（true：是、false：否
    private boolean isLoadmore;
    /**
     * Created lazily on the first non-empty page and reused afterwards. Refresh and search call
     * clear() on it before refetching page 1.
     */
    private AnnouncementAdapter adapter;
    private ArrayList<String> imageList=new ArrayList<>();

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_announcement;
    }

    @Override
    public void initView() {
        // The cast assumes the caller put a serializable List of banner beans under "list".
        lunboList= (List<NoticeIndexBean.ReValueBean.LunboListBean>) getIntent().getSerializableExtra("list");
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        sb.setChecked(false);
        // 用户手机号码
        phoneNum = PreferencesUtils.getSharePreStr(this, "PHONE");
        //禁止手势滑动打开侧边栏
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //设置集合布局样式
        gg_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A checked switch sends isTop "0" and an unchecked one sends "1". Until the switch is
        // toggled or reset, isTop stays the empty string it started with.
        sb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isTop = "0";
                } else {
                    isTop = "1";
                }
            }
        });
        //禁用嵌套滑动
        gg_recyclerView.setNestedScrollingEnabled(false);
        // 下拉刷新和上拉加载更多
        initListener();
        // 搜索
        initEditTextListener();
        //图片轮播
        if (lunboList.size()>0) {
            // Copies each banner's fileUrl in order, so banner position N maps back to
            // lunboList.get(N).
            for (int i = 0; i < lunboList.size(); i++) {
                imageList.add(lunboList.get(i).fileUrl);
            }
            initBanner(imageList);

        }
    }

    /**
     * Does nothing for a null or empty list. The pages are built by BannerImageHolderView from the
     * URL strings, with a two-drawable page indicator aligned to the right.
     */
    private void initBanner(List<String> imageUrl) {
        if (imageUrl != null && imageUrl.size() > 0) {
            fundConvenientBanner.setPages(new CBViewHolderCreator<BannerImageHolderView>() {
                @Override
                public BannerImageHolderView createHolder() {
                    return new BannerImageHolderView();
                }
            }, imageUrl).setPageIndicator(new int[]{R.drawable.bg_two, R.drawable.bg_one}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
            fundConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Opens the detail screen with only a noticeId and no "isRead" extra. As a
                    // result, the detail screen's read-marking request is not sent for notices
                    // opened from the banner.
                    Intent intent=new Intent(AnnouncementActivity.this,AnnouncementDetailsActivity.class);
                    intent.putExtra("noticeId",lunboList.get(position).noticeId);
                    startActivity(intent);
                }
            });
        }
    }


    /**
     * Builds a new presenter on every call and sends the current filter state as strings. For
     * example, on the second load-more with no filters it sends pageNo "3", pageSize "10",
     * noticeTitle "" and isTop as last set.
     */
    @Override
    public void requestData() {
        NoticeListPresenter mPresenter = new NoticeListPresenter(this, new NoticeListModle() {
            @Override
            public void onCallSuccess(NoticeListBeanInfos mPoolBean) {
                list = mPoolBean.re_value.noticeList;
                // A non-empty page is handed to the adapter. On the first page this creates the
                // adapter and attaches it to the RecyclerView.
                if (list.size() > 0) {
                    if (adapter == null) {
                        adapter = new AnnouncementAdapter(AnnouncementActivity.this,list);
                        gg_recyclerView.setAdapter(adapter);
                    } else {
                        adapter.setData(list);
                    }
                    loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                } else {
                    // An empty page means different things by context. During load-more it means
                    // the end was reached, so load-more is switched off. Otherwise there are no
                    // notices at all, so the empty state is shown without a reload button.
                    if (isLoadmore) {
                        mSmartRefreshLayout.setLoadmoreFinished(true);//设置是否启用没有更多数据（释放加载更多）
                        mSmartRefreshLayout.finishLoadmore();
                    } else {
                        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                        loadDataLayout.setReloadBtnVisible(false);
                    }
                }
                // Both indicators are stopped on every success path, whichever action started the
                // request.
                mSmartRefreshLayout.finishLoadmore();
                mSmartRefreshLayout.finishRefresh();

            }

            @Override
            public void onCallError(String mMassage) {
                // On failure the reload button reruns requestData with the same page and filters,
                // so a failed load-more retries the page that was already incremented.
                loadDataLayout.setStatus(LoadDataLayout.NO_NETWORK);
                loadDataLayout.setReloadBtnBackgroundResource(R.drawable.bg_error);
                loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
                    @Override
                    public void onReload(View v, int status) {
                        loadDataLayout.setStatus(LoadDataLayout.LOADING);
                        requestData();
                    }
                });
                mSmartRefreshLayout.finishLoadmore();
                mSmartRefreshLayout.finishRefresh();
            }

        });
        mPresenter.requestCallAndSMS(phoneNum, pageNo + "", pageSize + "", noticeTitle, isTop);

    }

    /**
     * Connects the two gestures of the SmartRefreshLayout to requestData. They differ only in how
     * they set pageNo and isLoadmore.
     */
    private void initListener() {
        //上拉加载更多
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNo++;
                isLoadmore = true;
                requestData();
            }
        });
        //下拉刷新
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over: page 1, cleared list, and load-more re-enabled in
                // case a previous empty page had turned it off.
                pageNo = 1;
                isLoadmore = false;
                if (adapter != null) {
                    adapter.clear();
                }
                requestData();
                mSmartRefreshLayout.setLoadmoreFinished(false);
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.ll_screen, R.id.tv_cancel, R.id.tv_succes})
    public void onViewClicked(View view) {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden before any of the four clicks is handled, so it does not stay
        // open over the drawer or the next screen.
        imm.hideSoftInputFromWindow(ed_title.getWindowToken(), 0);

        switch (view.getId()) {
            case R.id.iv_left:
                this.finish();
                break;

            case R.id.ll_screen:
                //筛选
                showDrawerLayout();

                break;
            // Resetting only clears the filter state and the text field; it does not fetch. The
            // new values take effect on the next confirm, search, refresh or load-more.
            case R.id.tv_cancel:
                //重置
                ed_title.setText("");
                noticeTitle = "";
                isTop = "1";
                sb.setChecked(false);
                isLoadmore = false;
                break;
            // Confirm applies the drawer filters the same way the keyboard search action does,
            // then closes the drawer on the END side.
            case R.id.tv_succes:
                //确定
                noticeTitle = ed_title.getText().toString().trim();
                isLoadmore = false;
                if (adapter != null) {
                    adapter.clear();
                }
                pageNo = 1;
                requestData();
                mSmartRefreshLayout.setLoadmoreFinished(false);
                mDrawerLayout.closeDrawer(Gravity.END);

                break;
        }
    }

    // 监听软键盘搜索
    private void initEditTextListener() {
        ed_title.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed. Returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(ed_title.getWindowToken(), 0);
                    noticeTitle = ed_title.getText().toString().trim();
                    // 关闭侧边栏
                    mDrawerLayout.closeDrawer(Gravity.END);
                    isLoadmore = false;
                    if (adapter != null) {
                        adapter.clear();
                    }
                    pageNo = 1;
                    requestData();
                    mSmartRefreshLayout.setLoadmoreFinished(false);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Toggles the END-side drawer. Gestures are locked in initView, so this is how the drawer is
     * opened.
     */
    private void showDrawerLayout() {
        if (!mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.openDrawer(Gravity.END);
        } else {
            mDrawerLayout.closeDrawer(Gravity.END);
        }
    }
}
