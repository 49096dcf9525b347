/*
 * Builds the home screen from several parts: a gallery of indicator pages, two notice marquees, an
 * image banner, a grid of frequently used features, and lists of in-progress and pending
 * processes. initView wires the views and adapters, then starts the indicator request and the
 * notice request, while onResume and onHiddenChanged fetch the feature grid and process lists
 * again. Each network callback writes into fragment-level lists and beans, and the adapters and
 * the gallery's selection listener read them, so a gallery page shows new numbers the next time it
 * is selected. A Timer thread posts messages to a Handler that advances the gallery; touch,
 * onPause and tab clicks hold or delay that. The ORG_LEVEL preference chooses between an endless
 * six-page gallery (level 3 or below) and a single support page (above 3).
 */
package com.evriren.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.caltelio.bean.NoticeIndexBean;
import com.caltelio.model.NoticeIndexModle;
import com.caltelio.presenter.NoticeIndexPresenter;
import com.caltelio.view.activity.AnnouncementActivity;
import com.caltelio.view.activity.AnnouncementDetailsActivity;
import com.caltelio.view.activity.BraceCoordinateDetailsActivity;
import com.caltelio.view.activity.BusinessQualityActivity;
import com.caltelio.view.activity.EnterpriseViewActivity;
import com.caltelio.view.activity.IndustryAnalysisActivity;
import com.caltelio.view.activity.LandMarkDetailsActivity;
import com.caltelio.view.activity.MyExsMineActivity;
import com.caltelio.view.activity.MyExsMineLcbActivity;
import com.caltelio.view.activity.ProjectBraceActivity;
import com.caltelio.view.activity.RiskpreventionActivity;
import com.caltelio.wjdialog.BannerImageHolderView;
import com.caltelio.wjdialog.RxTextViewVerticalMore;
import com.evriren.bean.AnalysisBean;
import com.evriren.bean.AnalysisChildBean;
import com.evriren.bean.BusinessQualityBean;
import com.evriren.bean.CompanyViewBean;
import com.evriren.bean.FeatureBean;
import com.evriren.bean.HomeBusinessDevBean;
import com.evriren.bean.HomeProcessBean;
import com.evriren.bean.RiskPreventBean;
import com.evriren.bean.SupportBean;
import com.evriren.frame.CommenUseAdapter;
import com.evriren.frame.HomeCommenAdapter;
import com.evriren.frame.MyAPPItemDecoration;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.CEOBussinessDevActivity;
import com.evriren.ui.EditMyApplication;
import com.evriren.ui.ExaminationActivity;
import com.evriren.ui.MoreProcessOrMatterActivity;
import com.evriren.util.DialogUtil;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.UIUtils;
import com.evriren.util.des.Des3;
import com.evriren.view.CircleProgressViewTwo;
import com.evriren.view.IotImageView;
import com.evriren.view.MyGalleryView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The class is also the click listener for the "more" links and the announcement headers; see
 * onClick for the id-to-screen mapping.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "HomeFragment";
    private IotImageView iotImgSetting;
    private RecyclerView rvCommenuse;
    private RecyclerView rvInroute;
    private RecyclerView rvPending;
    private CommenUseAdapter commenUseAdapter;
    /**
     * Built in initListener and attached to the gallery; it fills and wires whichever page becomes
     * selected.
     */
    private AdapterView.OnItemSelectedListener mOnItemSelectedListener;
    private ArrayList<String> titleList = new ArrayList<>();
    private GalleryViewAdapter galleryViewAdapter;
    /**
     * Banner image URLs, rebuilt in initGgData in the same order as lunboList, so a banner index
     * is also a lunboList index.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * The same list instance is handed to commenUseAdapter in initView, so requestCommenUseUrl
     * only has to refill it and notify; it holds at most seven features.
     */
    private List<FeatureBean> commenBeanList = new ArrayList<>();
    ConvenientBanner fundConvenientBanner;
    private RxTextViewVerticalMore mUpview1;
    private RxTextViewVerticalMore mUpview2;
    private LinearLayout llTopbar;
    private TextView tvTopbg;
    private LinearLayout ll_gg_gd;
    private LinearLayout ll_sj_gd;
    private TextView tvTotalnum;
    private TextView tvProcessnum;
    private TextView tvFinsishnum;
    private ProgressBar progressBar;
    private NestedScrollView scrollView;
    private LinearLayout llMoreCommenUse;
    private LinearLayout llMoreInRoute;
    private LinearLayout llMorePending;
    private LinearLayout llContent;
    private LinearLayout llEmptyroute;
    private LinearLayout llEmptypending;
    private HomeCommenAdapter routeAdapter;
    /**
     * Latest support counters from requestNewBannerUrl; null until that request succeeds, and
     * gallery page 0 leaves its widgets untouched while it is null.
     */
    private SupportBean supportBean;
    private HomeCommenAdapter pendingAdapter;
    private MyGalleryView myGalleryView;
    /**
     * The sortId of the tab last picked on each gallery page. The matching detail screen receives
     * it on item click; it stays "1" until a tab is clicked while the list holds an entry at that
     * tab's index.
     */
    private String selectedNetType = "1";
    private String qulaityselectedNetType = "1";
    private String companyselectedNetType = "1";
    private String industryselectedNetType = "1";
    private String riskselectedNetType = "1";
    private int isMonthSelected = 0;
    /**
     * Each group of three ints is a one-hot tab state for one gallery page (whole net, broadband,
     * nb). 1 marks the picked tab and the whole-net tab starts picked. The flags outlive the page
     * views, so onItemSelected can restore the tab highlight whenever a page is shown again.
     */
    private int isBusinessdevwholenetSelected = 1;
    private int isBusinessdevbroadbandSelected = 0;
    private int isBusinessdevnbSelected = 0;

    private int isBusinessquawholenetSelected = 1;
    private int isBusinessquabroadbandSelected = 0;
    private int isBusinessquanbSelected = 0;

    private int isBusinessviewwholenetSelected = 1;
    private int isBusinessviewbroadbandSelected = 0;
    private int isBusinessviewnbSelected = 0;

    private int isIndusAnlawholenetSelected = 1;
    private int isIndusAnlabroadbandSelected = 0;
    private int isIndusAnlanbSelected = 0;
    private int isRiskprewholenetSelected = 1;
    private int isRiskprebroadbandSelected = 0;
    private int isRiskprenbSelected = 0;
    /**
     * Backing lists shared with routeAdapter and pendingAdapter; the request callbacks clear and
     * refill them in place.
     */
    private List<HomeProcessBean> processBeanListRoute = new ArrayList<>();
    private List<HomeProcessBean> processBeanListMatter = new ArrayList<>();
    /**
     * Stays 0 when the preference is empty, which counts as level 3 or below and so gets the
     * six-page autoplaying gallery.
     */
    private int orgLevel;
    /**
     * One Timer for the fragment's view lifetime: created in initView, reused by reStartTimer,
     * cancelled in onDestroyView.
     */
    private Timer timer;
    /**
     * Shared between the Timer thread and the UI thread: touch, onPause and onResume set it, and
     * each task run checks it before posting.
     */
    private boolean mAutoPlayAble = true;
    private boolean mIsAutoPlaying = false;
    /**
     * Message code that the Timer task posts and mAutoPlayHandler matches.
     */
    private final int AUTOPLAY = 2;
    /**
     * Indicator lists filled by requestNewBannerUrl. Index 0, 1 and 2 feed the whole-net,
     * broadband and nb tabs of the matching gallery page.
     */
    private List<BusinessQualityBean> qualityBeanlist = new ArrayList<>();
    private List<CompanyViewBean> companyViewBeanList = new ArrayList<>();
    private List<AnalysisBean> analysisBeanList = new ArrayList<>();
    private List<RiskPreventBean> riskPreventBeanList = new ArrayList<>();
    private List<HomeBusinessDevBean> devBeanList = new ArrayList<>();
    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * constructs the fragment. Timer ticks therefore reach the gallery on that thread and not on
     * the Timer thread.
     */
    private Handler mAutoPlayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case AUTOPLAY:
                    // Sends a right-arrow key event to the gallery, the key a Gallery uses to move
                    // to the next item. With the endless count this moves, for example, from
                    // position 5 to 6, which maps back to page 0.
                    myGalleryView.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Read once in initView and used only as the argument of the notice request.
     */
    private String phoneNum;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The same ORG_LEVEL preference decides the gallery page count, the autoplay timer and
        // whether support counters go to the single-page widgets.
        String orglevel = PreferencesUtils.getSharePreStr(mActivity, "ORG_LEVEL");
        phoneNum = PreferencesUtils.getSharePreStr(mActivity, "PHONE");

        // An empty value leaves orgLevel at 0. A non-numeric value makes Integer.valueOf throw
        // NumberFormatException out of initView.
        if (!TextUtils.isEmpty(orglevel)) {
            orgLevel = Integer.valueOf(PreferencesUtils.getSharePreStr(mActivity, "ORG_LEVEL"));
        }
        mUpview1 = (RxTextViewVerticalMore) view.findViewById(R.id.upview1);
        mUpview2 = (RxTextViewVerticalMore) view.findViewById(R.id.upview2);
        fundConvenientBanner = (ConvenientBanner) view.findViewById(R.id.fund_convenientBanner);
        ll_gg_gd = (LinearLayout) view.findViewById(R.id.ll_gg_gd);
        ll_sj_gd = (LinearLayout) view.findViewById(R.id.ll_sj_gd);
        tvTopbg = (TextView) view.findViewById(R.id.tv_top_bg);
        llTopbar = (LinearLayout) view.findViewById(R.id.ll_top_bar);
        scrollView = (NestedScrollView) view.findViewById(wendu.ixdato.R.id.scrollView);
        iotImgSetting = (IotImageView) view.findViewById(R.id.iot_img_setting);
        llMoreCommenUse = (LinearLayout) view.findViewById(R.id.ll_more_commen_use);
        llMoreInRoute = (LinearLayout) view.findViewById(R.id.ll_more_in_route);
        llMorePending = (LinearLayout) view.findViewById(R.id.ll_more_pending_matter);
        llContent = (LinearLayout) view.findViewById(R.id.ll_content);
        llEmptyroute = (LinearLayout) view.findViewById(R.id.ll_route_process_empty);
        llEmptypending = (LinearLayout) view.findViewById(R.id.ll_pending_matter_empty);

        myGalleryView = (MyGalleryView) view.findViewById(R.id.gallery_view);

        // The adapter reads orgLevel, so it must be created after the preference has been parsed
        // above.
        galleryViewAdapter = new GalleryViewAdapter();
        myGalleryView.setAdapter(galleryViewAdapter);
        //默认选中第一项
        myGalleryView.setSelection(0);

        // Holds autoplay while a finger is on the gallery; the listener returns false so the
        // gallery still scrolls.
        myGalleryView.setOnTouchListener(onTouchListener);

        // The Timer is created for every org level, so onDestroyView always has one to cancel, but
        // tasks are scheduled on it only for the multi-page gallery.
        timer = new Timer();
        // Only the looping gallery (level 3 or below) autoplays; the single support page has
        // nothing to advance to.
        if (orgLevel <= 3) {
            task = new TimerTask() {
                @Override
                public void run() {
                    if (mAutoPlayAble && !mIsAutoPlaying) {
                        Message message = new Message();
                        message.what = AUTOPLAY;
                        mAutoPlayHandler.sendMessage(message);
                    }
                }
            };
            // First tick after 1.5 s, then every 14 s: at 1.5 s, 15.5 s, 29.5 s and so on. Each
            // tick posts AUTOPLAY only if autoplay is allowed at that moment.
            timer.schedule(task, 1500, 14000);
        }

        rvCommenuse = (RecyclerView) view.findViewById(R.id.rv_commen_use);
        // Four columns. canScrollVertically returns false so the grid does not scroll by itself
        // and vertical drags are left to the enclosing NestedScrollView.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager.setOrientation(LinearLayout.VERTICAL);
        // The adapter is given the commenBeanList instance itself, which requestCommenUseUrl later
        // clears and refills.
        commenUseAdapter = new CommenUseAdapter(mActivity);
        //将List数据灌入Adapter中
        commenUseAdapter.setDatas(commenBeanList);

        rvCommenuse.addItemDecoration(new MyAPPItemDecoration(mActivity));
        rvCommenuse.setLayoutManager(gridLayoutManager);
        rvCommenuse.setAdapter(commenUseAdapter);

        rvInroute = (RecyclerView) view.findViewById(R.id.rv_route_process);
        // Like the grid, the route list does not scroll by itself and relies on the outer scroll
        // view.
        LinearLayoutManager routeManager = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        routeManager.setOrientation(LinearLayout.VERTICAL);
        routeAdapter = new HomeCommenAdapter(mActivity);
        // In-progress items open a detail screen chosen by tag_id: "1" sends the item id as
        // supportId and "2" sends it as milestoneId, both with the title as projectName. Any other
        // tag_id does nothing.
        routeAdapter.setDatas(processBeanListRoute, new HomeCommenAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(HomeProcessBean homeProcessBean) {
                switch (homeProcessBean.tag_id) {
                    case "1":
                        Intent intent = new Intent(getActivity(), BraceCoordinateDetailsActivity.class);
                        intent.putExtra("supportId", homeProcessBean.id);
                        intent.putExtra("projectName", homeProcessBean.title);
                        startActivity(intent);
                        break;
                    case "2":
                        Intent intent1 = new Intent(getActivity(), LandMarkDetailsActivity.class);
                        intent1.putExtra("milestoneId", homeProcessBean.id);
                        intent1.putExtra("projectName", homeProcessBean.title);
                        startActivity(intent1);
                        break;
                }
            }
        });
        rvInroute.setLayoutManager(routeManager);
        rvInroute.setAdapter(routeAdapter);

        rvPending = (RecyclerView) view.findViewById(R.id.rv_pending_matter);
        LinearLayoutManager pendingManager = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        pendingManager.setOrientation(LinearLayout.VERTICAL);
        pendingAdapter = new HomeCommenAdapter(mActivity);
        // Pending items also route on tag_id: "1" and "2" open two approval screens with the id as
        // approvalId, and "3" opens ExaminationActivity with no extras. Other values are ignored.
        pendingAdapter.setDatas(processBeanListMatter, new HomeCommenAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(HomeProcessBean homeProcessBean) {
                switch (homeProcessBean.tag_id) {
                    case "1":
                        Intent intent = new Intent(getActivity(), MyExsMineActivity.class);
                        intent.putExtra("approvalId", homeProcessBean.id);
                        startActivity(intent);
                        break;
                    case "2":
                        Intent intent1 = new Intent(getActivity(), MyExsMineLcbActivity.class);
                        intent1.putExtra("approvalId", homeProcessBean.id);
                        startActivity(intent1);
                        break;
                    case "3":
                        SysUtils.startActivity(mActivity, ExaminationActivity.class);
                        break;
                }
            }
        });
        rvPending.setLayoutManager(pendingManager);
        rvPending.setAdapter(pendingAdapter);
        // initListener must run after all adapters exist, because it registers a callback on
        // commenUseAdapter. The two data calls come last so their callbacks find every view
        // already set up.
        initListener();
        initScrollView();
        initData();
        initGgData();
    }

    /**
     * Notice list behind the banner, kept from the last successful notice response; the banner
     * click and the announcement headers read it. It is null before that response arrives.
     */
    private List<NoticeIndexBean.ReValueBean.LunboListBean> lunboList;

    /**
     * Sets up the banner pages from image URLs, with a two-image page indicator aligned right. A
     * tap opens the notice whose position matches the tapped page.
     */
    private void initBanner(List<String> lunboList) {
        // With a null or empty list the banner is left as it is, so a missing carousel never
        // clears earlier pages.
        if (lunboList != null && lunboList.size() > 0) {
            fundConvenientBanner.setPages(
                    new CBViewHolderCreator<BannerImageHolderView>() {
                        @Override
                        public BannerImageHolderView createHolder() {
                            return new BannerImageHolderView();
                        }
                    }, lunboList)
                    //设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的指示器,不需要圆点指示器可用不设
                    .setPageIndicator(new int[]{R.drawable.bg_two, R.drawable.bg_one})
                            //设置指示器的方向
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            Intent intent = new Intent(getActivity(), AnnouncementDetailsActivity.class);
                            // The position indexes the lunboList field, not the URL list passed
                            // in. This works because initGgData builds the URL list from lunboList
                            // one-to-one and in the same order.
                            intent.putExtra("noticeId", HomeFragment.this.lunboList.get(position).noticeId);
                            startActivity(intent);
                        }
                    });
        }
    }

    /**
     * 公告代办
     */
    private void initGgData() {
        // Fetches notices for the signed-in phone number through NoticeIndexPresenter. On success
        // it fills both marquees from indexNoticeList and builds the banner from lunboList. Each
        // part is updated only when its list is present and non-empty, so a partial response keeps
        // the other part unchanged.
        NoticeIndexPresenter indexPresenter = new NoticeIndexPresenter(getActivity(),
                new NoticeIndexModle() {
                    @Override
                    public void onCallSuccess(NoticeIndexBean mPoolBean) {
                        if (mPoolBean.re_value != null && mPoolBean.re_value.indexNoticeList != null) {
                            List<NoticeIndexBean.ReValueBean.IndexNoticeListBean> indexNoticeList = mPoolBean.re_value.indexNoticeList;

                            if (indexNoticeList.size() > 0) {

                                List<View> views = new ArrayList<View>();

                                // The same notice list builds two view sets: the first marquee
                                // shows title and content with no tap action, and the second shows
                                // titles only and opens the notice on tap.
                                setUPMarqueeView(views, 11, indexNoticeList);
                                mUpview1.setViews(views);

                                List<View> views1 = new ArrayList<View>();
                                setUPMarqueeView1(views1, 11, indexNoticeList);
                                mUpview2.setViews(views1);
                            }
                        }
                        // Stores the carousel list in the field before building the banner,
                        // because the banner's click handler and the announcement headers read the
                        // field.
                        if (mPoolBean.re_value != null && mPoolBean.re_value.lunboList != null) {
                            lunboList = mPoolBean.re_value.lunboList;
                            if (lunboList.size() > 0) {
                                // Cleared first so a repeated response replaces the URLs instead
                                // of appending, which keeps the banner index aligned with
                                // lunboList.
                                list.clear();
                                for (int i = 0; i < lunboList.size(); i++) {
                                    list.add(lunboList.get(i).fileUrl);
                                }
                                initBanner(list);
                            }
                        }
                    }

                    // A failed notice request changes nothing; the marquees and banner keep
                    // whatever they showed before.
                    @Override
                    public void onCallError(String mMassage) {

                    }
                });
        // The request goes out after the callback is set up, so results arrive through the model
        // above.
        indexPresenter.requestCallAndSMS(phoneNum);

    }

    /**
     * Builds one view per notice for the second marquee, showing only the title in tv1. The second
     * row (rl2) is hidden, and tapping the first row (rl) opens that notice's detail screen by
     * noticeId.
     */
    private void setUPMarqueeView1(List<View> views, int size, List<NoticeIndexBean.ReValueBean.IndexNoticeListBean> indexNoticeList) {

        for (int i = 0; i < indexNoticeList.size(); i++) {
            // Copied into a final local so each click handler keeps its own index rather than the
            // loop variable.
            final int position = i;

            // Inflated without a parent; the marquee view adds each row itself through setViews.
            LinearLayout moreView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_view, null);
            TextView tv1 = (TextView) moreView.findViewById(R.id.tv1);
            TextView view1 = (TextView) moreView.findViewById(R.id.tv2);
            tv1.setText(indexNoticeList.get(i).noticeTitle);
            moreView.findViewById(R.id.rl2).setVisibility(View.GONE);
            moreView.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), AnnouncementDetailsActivity.class);
                    intent.putExtra("noticeId", indexNoticeList.get(position).noticeId);
                    startActivity(intent);
                }
            });
            moreView.findViewById(R.id.rl2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            views.add(moreView);
        }
    }

    /**
     * Builds one view per notice for the first marquee, with the title in tv1 and the content in
     * tv2. Both rows get empty click handlers, so taps are taken but do nothing.
     */
    private void setUPMarqueeView(List<View> views, int size, List<NoticeIndexBean.ReValueBean.IndexNoticeListBean> indexNoticeList) {

        for (int i = 0; i < indexNoticeList.size(); i++) {
            LinearLayout moreView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_view, null);
            TextView tv1 = (TextView) moreView.findViewById(R.id.tv1);
            TextView tv2 = (TextView) moreView.findViewById(R.id.tv2);
            tv1.setText(indexNoticeList.get(i).noticeTitle);
            tv2.setText(indexNoticeList.get(i).noticeContent);
            moreView.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            moreView.findViewById(R.id.rl2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            views.add(moreView);
        }
    }


    /**
     * Requests the indicator data once when the view is created, for the operator org id stored in
     * preferences.
     */
    private void initData() {
        requestNewBannerUrl(PreferencesUtils.getSharePreStr(mActivity, "OPRATER_ORGID"), true);
    }

    /**
     * Registers this fragment for the "more" and announcement headers. It also installs the
     * gallery's selection and click listeners and the feature grid callbacks.
     */
    private void initListener() {
        iotImgSetting.setOnClickListener(this);
        llMoreCommenUse.setOnClickListener(this);
        llMoreInRoute.setOnClickListener(this);
        llMorePending.setOnClickListener(this);
        ll_gg_gd.setOnClickListener(this);
        ll_sj_gd.setOnClickListener(this);

        // Gallery positions repeat every six. For example, position 13 gives 13 % 6 = 1, the
        // business-development page. Each time a page is selected, its tab highlight is restored
        // from the flag fields, its numbers are drawn from the current list, and its three tab
        // click listeners are replaced.
        mOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //画廊循环展示六页
                if (position % 6 == 1) {
                    // Page 1, business development. The views are looked up in the selected item
                    // view, so the listeners always act on the page on screen.
                    final TextView tvWholeNet = (TextView) view.findViewById(R.id.tv_whole_net);
                    final TextView tvBroadband = (TextView) view.findViewById(R.id.tv_broad_band);
                    final TextView tvNb = (TextView) view.findViewById(R.id.tv_nb);
                    // Restores the tab highlight from the flags, since the page view may have been
                    // rebuilt or reused since the last selection.
                    tvWholeNet.setSelected(isBusinessdevwholenetSelected == 1);
                    tvBroadband.setSelected(isBusinessdevbroadbandSelected == 1);
                    tvNb.setSelected(isBusinessdevnbSelected == 1);
                    // UIUtils draws the page from the whole devBeanList and the three flags, so
                    // the same call serves both first display and tab switches.
                    UIUtils.setBusinessDevView(view, devBeanList, isBusinessdevwholenetSelected, isBusinessdevbroadbandSelected, isBusinessdevnbSelected);

                    tvWholeNet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A click on the tab already picked does nothing and does not delay
                            // autoplay.
                            if (!tvWholeNet.isSelected()) {
                                // The sortId is taken only if the list has an entry at this tab's
                                // index (0 here). If the list is shorter, the previous sortId is
                                // kept while the tab still switches.
                                if (devBeanList.size() >= 1) {
                                    selectedNetType = devBeanList.get(0).sortId;
                                }
                                tvWholeNet.setSelected(true);
                                tvBroadband.setSelected(false);
                                tvNb.setSelected(false);
                                isBusinessdevwholenetSelected = 1;
                                isBusinessdevbroadbandSelected = 0;
                                isBusinessdevnbSelected = 0;
                                // Redraws with the new flags. Without this the tab highlight would
                                // change but the numbers would stay on the old tab.
                                UIUtils.setBusinessDevView(view, devBeanList, isBusinessdevwholenetSelected, isBusinessdevbroadbandSelected, isBusinessdevnbSelected);
                                // Each tab switch pushes the next autoplay step 8 s away, so the
                                // page does not move on right after a choice.
                                reStartTimer();
                            }
                        }
                    });
                    tvBroadband.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!tvBroadband.isSelected()) {
                                if (devBeanList.size() >= 2) {
                                    selectedNetType = devBeanList.get(1).sortId;
                                }
                                tvWholeNet.setSelected(false);
                                tvBroadband.setSelected(true);
                                tvNb.setSelected(false);
                                isBusinessdevwholenetSelected = 0;
                                isBusinessdevbroadbandSelected = 1;
                                isBusinessdevnbSelected = 0;
                                UIUtils.setBusinessDevView(view, devBeanList, isBusinessdevwholenetSelected, isBusinessdevbroadbandSelected, isBusinessdevnbSelected);

                                reStartTimer();
                            }
                        }
                    });
                    tvNb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!tvNb.isSelected()) {
                                if (devBeanList.size() >= 3) {
                                    selectedNetType = devBeanList.get(2).sortId;
                                }
                                tvWholeNet.setSelected(false);
                                tvBroadband.setSelected(false);
                                tvNb.setSelected(true);
                                isBusinessdevwholenetSelected = 0;
                                isBusinessdevbroadbandSelected = 0;
                                isBusinessdevnbSelected = 1;
                                UIUtils.setBusinessDevView(view, devBeanList, isBusinessdevwholenetSelected, isBusinessdevbroadbandSelected, isBusinessdevnbSelected);
                                reStartTimer();
                            }
                        }
                    });
                } else if (position % 6 == 0) {
                    // Page 0, support counters. Locals with the same names as the fragment fields
                    // are used so this page's widgets are filled without touching the single-page
                    // fields.
                    ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pb_rest);
                    TextView tvTotalnum = (TextView) view.findViewById(R.id.tv_total_num);
                    TextView tvProcessnum = (TextView) view.findViewById(R.id.tv_processing_num);
                    TextView tvFinsishnum = (TextView) view.findViewById(R.id.tv_finish_num);
                    if (supportBean != null) {
                        // Progress is ongoingPercent times 1000, so "0.35" gives 350.
                        // Float.parseFloat throws NumberFormatException on text that is not a
                        // number.
                        progressBar.setProgress((int) (1000 * Float.parseFloat(supportBean.ongoingPercent)));
                        tvTotalnum.setText(supportBean.totalNum);
                        tvProcessnum.setText(supportBean.ongoingNum);
                        tvFinsishnum.setText(supportBean.completeNum);
                    }
                } else if (position % 6 == 2) {
                    // Page 2, business quality: three percentage texts, each paired with a
                    // circular progress view.
                    final TextView tvWholeNet = (TextView) view.findViewById(R.id.tv_whole_net);
                    final TextView tvBroadband = (TextView) view.findViewById(R.id.tv_broad_band);
                    final TextView tvNb = (TextView) view.findViewById(R.id.tv_nb);
                    final TextView tvOutaccount = (TextView) view.findViewById(R.id.tv_out_account_percent);
                    final TextView tvJihuo = (TextView) view.findViewById(R.id.tv_jihuo_percent);
                    final TextView tvActive = (TextView) view.findViewById(R.id.tv_active_percent);
                    final CircleProgressViewTwo outAccCircle = (CircleProgressViewTwo) view.findViewById(R.id.circle_view_out_account);
                    final CircleProgressViewTwo jihuoCircle = (CircleProgressViewTwo) view.findViewById(R.id.circle_view_jihuo);
                    final CircleProgressViewTwo activeCircle = (CircleProgressViewTwo) view.findViewById(R.id.circle_view_active);

                    tvWholeNet.setSelected(isBusinessquawholenetSelected == 1);
                    tvBroadband.setSelected(isBusinessquabroadbandSelected == 1);
                    tvNb.setSelected(isBusinessquanbSelected == 1);
                    // Draws the page from the whole list and the three flags when it is selected,
                    // before any tab click.
                    UIUtils.setBusinessQualityView(isBusinessquawholenetSelected, isBusinessquabroadbandSelected, isBusinessquanbSelected,
                            qualityBeanlist, tvOutaccount, tvJihuo, tvActive, outAccCircle, jihuoCircle, activeCircle);
                    tvWholeNet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!tvWholeNet.isSelected()) {
                                if (qualityBeanlist.size() >= 1) {
                                    qulaityselectedNetType = qualityBeanlist.get(0).sortId;
                                }
                                tvWholeNet.setSelected(true);
                                tvBroadband.setSelected(false);
                                tvNb.setSelected(false);
                                isBusinessquawholenetSelected = 1;
                                isBusinessquabroadbandSelected = 0;
                                isBusinessquanbSelected = 0;
                                // A tab click draws straight from the single bean at that tab's
                                // index. If the list is too short, the tab switches but the
                                // figures are not redrawn.
                                if (qualityBeanlist.size() >= 1) {
                                    BusinessQualityBean businessQualityBean = qualityBeanlist.get(0);
                                    UIUtils.setBusinessChoosedView(businessQualityBean, tvOutaccount, tvJihuo, tvActive, outAccCircle, jihuoCircle, activeCircle);
                                }
                                reStartTimer();
                            }
                        }
                    });
                    tvBroadband.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!tvBroadband.isSelected()) {
                                if (qualityBeanlist.size() >= 2) {
                                    qulaityselectedNetType = qualityBeanlist.get(1).sortId;
                                }
                                tvWholeNet.setSelected(false);
                                tvBroadband.setSelected(true);
                                tvNb.setSelected(false);
                                isBusinessquawholenetSelected = 0;
                                isBusinessquabroadbandSelected = 1;
                                isBusinessquanbSelected = 0;
                                if (qualityBeanlist.size() >= 2) {
                                    BusinessQualityBean businessQualityBean = qualityBeanlist.get(1);
                                    UIUtils.setBusinessChoosedView(businessQualityBean, tvOutaccount, tvJihuo, tvActive, outAccCircle, jihuoCircle, activeCircle);
                                }
                                reStartTimer();
                            }
                        }
                    });
                    tvNb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!tvNb.isSelected()) {
                                if (qualityBeanlist.size() >= 3) {
                                    qulaityselectedNetType = qualityBeanlist.get(2).sortId;
                                }
                                tvWholeNet.setSelected(false);
                                tvBroadband.setSelected(false);
                                tvNb.setSelected(true);
                                isBusinessquawholenetSelected = 0;
                                isBusinessquabroadbandSelected = 0;
                                isBusinessquanbSelected = 1;
                                if (qualityBeanlist.size() >= 3) {
                                    BusinessQualityBean businessQualityBean = qualityBeanlist.get(2);
                                    UIUtils.setBusinessChoosedView(businessQualityBean, tvOutaccount, tvJihuo, tvActive, outAccCircle, jihuoCircle, activeCircle);
                                }
                                reStartTimer();
                            }
                        }
                    });
                } else if (position % 6 == 4) {
                    // Page 4, business view: user count, arrears user count and out-account
                    // income.
                    final TextView tvWholeNet = (TextView) view.findViewById(R.id.tv_whole_net);
                    final TextView tvBroadband = (TextView) view.findViewById(R.id.tv_broad_band);
                    final TextView tvNb = (TextView) view.findViewById(R.id.tv_nb);
                    final TextView tvUsernum = (TextView) view.findViewById(R.id.tv_user_num);
                    final TextView tvQianfeinum = (TextView) view.findViewById(R.id.tv_arrears_user_num);
                    final TextView tvOutaccincome = (TextView) view.findViewById(R.id.tv_out_account_income);

                    tvWholeNet.setSelected(isBusinessviewwholenetSelected == 1);
                    tvBroadband.setSelected(isBusinessviewbroadbandSelected == 1);
                    tvNb.setSelected(isBusinessviewnbSelected == 1);
                    // Draws the page from the whole list and the flags when it is selected.
                    UIUtils.setCompanyView(isBusinessviewwholenetSelected, isBusinessviewbroadbandSelected, isBusinessviewnbSelected, companyViewBeanList, tvUsernum, tvQianfeinum, tvOutaccincome);
                    tvWholeNet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!tvWholeNet.isSelected()) {

                                tvWholeNet.setSelected(true);
                                tvBroadband.setSelected(false);
                                tvNb.setSelected(false);
                                isBusinessviewwholenetSelected = 1;
                                isBusinessviewbroadbandSelected = 0;
                                isBusinessviewnbSelected = 0;
                                // Unlike the other pages, this page sets its sortId and redraws
                                // inside the same size check, so both wait for data at that tab's
                                // index.
                                if (companyViewBeanList.size() >= 1) {
                                    companyselectedNetType = companyViewBeanList.get(0).sortId;
                                    CompanyViewBean companyViewBean = companyViewBeanList.get(0);
                                    UIUtils.setCompanyChoosedView(companyViewBean, tvUsernum, tvQianfeinum, tvOutaccincome);
                                }

                                reStartTimer();
                            }
                        }
                    });
                    tvBroadband.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!tvBroadband.isSelected()) {
                                tvWholeNet.setSelected(false);
                                tvBroadband.setSelected(true);
                                tvNb.setSelected(false);
                                isBusinessviewwholenetSelected = 0;
                                isBusinessviewbroadbandSelected = 1;
                                isBusinessviewnbSelected = 0;
                                if (companyViewBeanList.size() >= 2) {
                                    companyselectedNetType = companyViewBeanList.get(1).sortId;
                                    CompanyViewBean companyViewBean = companyViewBeanList.get(1);
                                    UIUtils.setCompanyChoosedView(companyViewBean, tvUsernum, tvQianfeinum, tvOutaccincome);
                                }
                                reStartTimer();
                            }
                        }
                    });
                    tvNb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!tvNb.isSelected()) {
                                tvWholeNet.setSelected(false);
                                tvBroadband.setSelected(false);
                                tvNb.setSelected(true);
                                isBusinessviewwholenetSelected = 0;
                                isBusinessviewbroadbandSelected = 0;
                                isBusinessviewnbSelected = 1;
                                if (companyViewBeanList.size() >= 3) {
                                    companyselectedNetType = companyViewBeanList.get(2).sortId;
                                    CompanyViewBean companyViewBean = companyViewBeanList.get(2);
                                    UIUtils.setCompanyChoosedView(companyViewBean, tvUsernum, tvQianfeinum, tvOutaccincome);
                                }
                                reStartTimer();
                            }
                        }
                    });
                } else if (position % 6 == 5) {
                    // Page 5, industry analysis. Each AnalysisBean carries a child list, and
                    // UIUtils draws it from the list and the flags.
                    final TextView tvWholeNet = (TextView) view.findViewById(R.id.tv_whole_net);
                    final TextView tvBroadband = (TextView) view.findViewById(R.id.tv_broad_band);
                    final TextView tvNb = (TextView) view.findViewById(R.id.tv_nb);

                    tvWholeNet.setSelected(isIndusAnlawholenetSelected == 1);
                    tvBroadband.setSelected(isIndusAnlabroadbandSelected == 1);
                    tvNb.setSelected(isIndusAnlanbSelected == 1);
                    // Draws the page from the whole list and the flags when it is selected; tab
                    // clicks repeat this call with new flags.
                    UIUtils.setAnalysisView(view, analysisBeanList, isIndusAnlawholenetSelected, isIndusAnlabroadbandSelected, isIndusAnlanbSelected);
                    tvWholeNet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!tvWholeNet.isSelected()) {
                                if (analysisBeanList.size() >= 1) {
                                    industryselectedNetType = analysisBeanList.get(0).sortId;
                                }
                                tvWholeNet.setSelected(true);
                                tvBroadband.setSelected(false);
                                tvNb.setSelected(false);
                                isIndusAnlawholenetSelected = 1;
                                isIndusAnlabroadbandSelected = 0;
                                isIndusAnlanbSelected = 0;

                                UIUtils.setAnalysisView(view, analysisBeanList, isIndusAnlawholenetSelected, isIndusAnlabroadbandSelected, isIndusAnlanbSelected);

                                reStartTimer();
                            }
                        }
                    });
                    tvBroadband.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (!tvBroadband.isSelected()) {
                                if (analysisBeanList.size() >= 2) {
                                    industryselectedNetType = analysisBeanList.get(1).sortId;
                                }
                                tvWholeNet.setSelected(false);
                                tvBroadband.setSelected(true);
                                tvNb.setSelected(false);
                                isIndusAnlawholenetSelected = 0;
                                isIndusAnlabroadbandSelected = 1;
                                isIndusAnlanbSelected = 0;
                                UIUtils.setAnalysisView(view, analysisBeanList, isIndusAnlawholenetSelected, isIndusAnlabroadbandSelected, isIndusAnlanbSelected);
                                reStartTimer();
                            }
                        }
                    });
                    tvNb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!tvNb.isSelected()) {
                                if (analysisBeanList.size() >= 3) {
                                    industryselectedNetType = analysisBeanList.get(2).sortId;
                                }
                                tvWholeNet.setSelected(false);
                                tvBroadband.setSelected(false);
                                tvNb.setSelected(true);
                                isIndusAnlawholenetSelected = 0;
                                isIndusAnlabroadbandSelected = 0;
                                isIndusAnlanbSelected = 1;
                                UIUtils.setAnalysisView(view, analysisBeanList, isIndusAnlawholenetSelected, isIndusAnlabroadbandSelected, isIndusAnlanbSelected);

                                reStartTimer();
                            }
                        }
                    });
                } else if (position % 6 == 3) {
                    // Page 3, risk prevention. The tab logic matches page 1 and the drawing goes
                    // through setRiskPreView.
                    final TextView tvWholeNet = (TextView) view.findViewById(R.id.tv_whole_net);
                    final TextView tvBroadband = (TextView) view.findViewById(R.id.tv_broad_band);
                    final TextView tvNb = (TextView) view.findViewById(R.id.tv_nb);
                    tvWholeNet.setSelected(isRiskprewholenetSelected == 1);
                    tvBroadband.setSelected(isRiskprebroadbandSelected == 1);
                    tvNb.setSelected(isRiskprenbSelected == 1);
                    // Draws the page from the current riskPreventBeanList and the restored flags.
                    UIUtils.setRiskPreView(view, riskPreventBeanList, isRiskprewholenetSelected, isRiskprebroadbandSelected, isRiskprenbSelected);
                    tvWholeNet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (!tvWholeNet.isSelected()) {
                                if (riskPreventBeanList.size() >= 1) {
                                    riskselectedNetType = riskPreventBeanList.get(0).sortId;
                                }
                                tvWholeNet.setSelected(true);
                                tvBroadband.setSelected(false);
                                tvNb.setSelected(false);
                                isRiskprewholenetSelected = 1;
                                isRiskprebroadbandSelected = 0;
                                isRiskprenbSelected = 0;
                                UIUtils.setRiskPreView(view, riskPreventBeanList, isRiskprewholenetSelected, isRiskprebroadbandSelected, isRiskprenbSelected);
                                reStartTimer();
                            }
                        }
                    });
                    tvBroadband.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!tvBroadband.isSelected()) {
                                if (riskPreventBeanList.size() >= 2) {
                                    riskselectedNetType = riskPreventBeanList.get(1).sortId;
                                }
                                tvWholeNet.setSelected(false);
                                tvBroadband.setSelected(true);
                                tvNb.setSelected(false);
                                isRiskprewholenetSelected = 0;
                                isRiskprebroadbandSelected = 1;
                                isRiskprenbSelected = 0;
                                UIUtils.setRiskPreView(view, riskPreventBeanList, isRiskprewholenetSelected, isRiskprebroadbandSelected, isRiskprenbSelected);
                                reStartTimer();
                            }
                        }
                    });
                    tvNb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!tvNb.isSelected()) {
                                if (riskPreventBeanList.size() >= 3) {
                                    riskselectedNetType = riskPreventBeanList.get(2).sortId;
                                }
                                tvWholeNet.setSelected(false);
                                tvBroadband.setSelected(false);
                                tvNb.setSelected(true);
                                isRiskprewholenetSelected = 0;
                                isRiskprebroadbandSelected = 0;
                                isRiskprenbSelected = 1;
                                UIUtils.setRiskPreView(view, riskPreventBeanList, isRiskprewholenetSelected, isRiskprebroadbandSelected, isRiskprenbSelected);
                                reStartTimer();
                            }
                        }
                    });
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
        myGalleryView.setOnItemSelectedListener(mOnItemSelectedListener);
        // A tap on a gallery page first logs a click with that page's fixed module id. It then
        // opens the page's detail screen, passing the sortId of the tab last picked there. Page 0
        // passes nothing.
        myGalleryView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (position % 6 == 0) {

                    requestClickRecordUrl("222");
                    SysUtils.startActivity(mActivity, ProjectBraceActivity.class);
                } else if (position % 6 == 1) {
                    requestClickRecordUrl("218");
                    // The extra key here is "netType", while the other pages use their field name
                    // as the key.
                    Intent ceoIntent = new Intent(mActivity, CEOBussinessDevActivity.class);
                    ceoIntent.putExtra("netType", selectedNetType);
                    startActivity(ceoIntent);
                    // Slide-in-from-right and out-to-left transition, used for every detail screen
                    // opened from the gallery.
                    mActivity.overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
                } else if (position % 6 == 2) {
                    requestClickRecordUrl("219");
                    Intent intent = new Intent(mActivity, BusinessQualityActivity.class);
                    intent.putExtra("qulaityselectedNetType", qulaityselectedNetType);
                    startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
                } else if (position % 6 == 3) {
                    requestClickRecordUrl("220");
                    Intent intent = new Intent(mActivity, RiskpreventionActivity.class);
                    intent.putExtra("riskselectedNetType", riskselectedNetType);
                    startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
                } else if (position % 6 == 4) {
                    requestClickRecordUrl("221");
                    Intent intent = new Intent(mActivity, EnterpriseViewActivity.class);
                    intent.putExtra("companyselectedNetType", companyselectedNetType);
                    startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
                } else if (position % 6 == 5) {
                    requestClickRecordUrl("223");
                    Intent intent = new Intent(mActivity, IndustryAnalysisActivity.class);
                    intent.putExtra("industryselectedNetType", industryselectedNetType);
                    startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
                }
            }
        });


        // Feature grid callbacks: a feature tap goes through onItemClick(FeatureBean), and the
        // adapter's last-position tap opens EditMyApplication.
        commenUseAdapter.setOnCommenItemClickListener(new CommenUseAdapter.OnCommenItemClickListener() {
            @Override
            public void onCommenUseClickListener(FeatureBean featureBean) {
                onItemClick(featureBean);
            }

            @Override
            public void onLastPositionClickListener() {
                SysUtils.startActivity(mActivity, EditMyApplication.class, true);
            }
        });
    }

    /**
     * Replaces the running autoplay task so the next gallery step comes 8 s after this call, then
     * every 14 s. A TimerTask cannot be scheduled again once cancelled, so a new task is built
     * each time. This needs the Timer from initView and must run before onDestroyView cancels it.
     */
    private void reStartTimer() {
        // Cancelling the old task first keeps one autoplay task on the Timer; otherwise each tab
        // click would add another 14 s cycle.
        if (task != null) {
            task.cancel();
        }
        task = new TimerTask() {
            @Override
            public void run() {
                if (mAutoPlayAble && !mIsAutoPlaying) {
                    Message message = new Message();
                    message.what = AUTOPLAY;
                    mAutoPlayHandler.sendMessage(message);
                }
            }
        };
        // For example, a click at 20 s gives steps at 28 s, 42 s, 56 s and so on, ignoring the
        // earlier 1.5 s + 14 s schedule.
        timer.schedule(task, 8000, 14000);
    }

    /**
     * Logs the click by module id, then chooses how to open the feature. A non-empty alert_content
     * always wins and is shown in a fault dialog instead of opening anything.
     */
    private void onItemClick(FeatureBean featureBean) {
        requestClickRecordUrl(featureBean.getModuleId());
        String web_url = featureBean.getModule_url();
        String android_url = featureBean.getAndroid_url();
        String JumpType = featureBean.getJumpType();
        String userId = featureBean.getUserId();
        String alert_content = featureBean.getAlert_content();
        if (TextUtils.isEmpty(alert_content)) {
            // JumpType "0" opens module_url in the web screen, "1" starts a native screen by class
            // name, and "2" shows the coming-soon dialog. Any other value does nothing after the
            // click log.
            if ("0".equals(JumpType)) {
                SysUtils.startWebActivity(mActivity, web_url);
            } else if ("1".equals(JumpType)) {
                Intent intent = new Intent();
                intent.putExtra("userId", userId);
                // android_url is a full class name inside the fixed package given here, so the
                // server chooses which native screen opens. userId is passed as an extra.
                intent.setClassName("com.evriren.frame.zswlinternal", android_url);
                // resolveActivity returns null when no activity matches the class name, and in
                // that case the tap does nothing instead of throwing ActivityNotFoundException.
                if (mActivity.getPackageManager().resolveActivity(intent, 0) != null) {
                    startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
                }
            } else if ("2".equals(JumpType)) {
                DialogUtil.showBeCommingSoonDialog(mActivity);
            }
        } else {
            DialogUtil.showSystemFaultDialog(mActivity, alert_content);
        }
    }

    /**
     * Posts a click-log record holding only module_id, with the JSON encoded by Des3.encode. The
     * reply is decoded and parsed but not used, and failures are dropped, so logging never affects
     * the screen.
     */
    private void requestClickRecordUrl(String module_id) {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("module_id", module_id);
            // If encoding throws, param stays an empty string and the request is still sent with
            // it.
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mActivity, null, "http://api.example:9090/uappapi/syslog/insertClickLog", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The parse result is not kept; a reply that fails to decode or parse only
                    // prints a stack trace.
                    new JSONObject(Des3.decode(result));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }


    /**
     * Shows or hides the top bar's background according to scroll position. The bar starts fully
     * transparent, matching a scrollView at rest at the top.
     */
    private void initScrollView() {
        // mutate() gives this view its own drawable state, so changing the alpha does not change
        // other views that share the same background resource.
        llTopbar.getBackground().mutate().setAlpha(0);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Below 20 px (for example scrollY = 15) the bar is clear and tvTopbg is opaque;
                // from 20 px on the two swap. The check runs on every scroll change, so crossing
                // the line in either direction flips them.
                if (scrollY >= 0 && scrollY < 20) {
                    llTopbar.getBackground().mutate().setAlpha(0);
                    tvTopbg.getBackground().mutate().setAlpha(255);
                } else if (scrollY >= 20) {
                    llTopbar.getBackground().mutate().setAlpha(255);
                    tvTopbg.getBackground().mutate().setAlpha(0);
                }
            }
        });
    }

    /**
     * Fetches the feature grid for the STAR_USER_ID staff member, using the same Des3
     * encode/decode envelope and re_code handling as the other requests in this class.
     */
    private void requestCommenUseUrl() {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("staffId", PreferencesUtils.getSharePreStr(mActivity, "STAR_USER_ID"));
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mActivity, null, "http://api.example:9090/uapp/sysApp/queryShowModuleApp.action", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    JSONObject re_value = resultObj.optJSONObject("re_value");
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");

                    // re_code "0" means success, "-3", "-4" and "-5" show re_msg and return to
                    // login, and any other code only shows re_msg.
                    if ("0".equals(re_code)) {
                        // The shared list is cleared in place, so the adapter, which holds this
                        // same instance, sees the new set after notify.
                        commenBeanList.clear();
                        JSONArray jsonArray = re_value.optJSONArray("list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            String featureName = jsonObject.optString("MODULE_NAME");
                            String featureImg = jsonObject.optString("IMG_URL");
                            String moduleType = jsonObject.optString("MODULE_TYPE");
                            String webUrl = jsonObject.optString("MODULE_URL");
                            String androidUrl = jsonObject.optString("ANDROID_URL");
                            String moduleId = jsonObject.optString("MODULE_ID");
                            jsonObject.optString("SYSTEM_ID");
                            String jumpType = jsonObject.optString("JUMP_TYPE");
                            String user_id = jsonObject.optString("USER_ID");
                            String alert_content = jsonObject.optString("ALERT_CONTENT");
                            FeatureBean featureBean = new FeatureBean(featureImg, featureName, webUrl, androidUrl, moduleId, moduleType, jumpType, user_id, alert_content);

                            // Only the first seven entries are kept. With nine entries, for
                            // example, all nine are parsed but items 8 and 9 are dropped.
                            if (commenBeanList.size() < 7) {
                                commenBeanList.add(featureBean);
                            }
                        }
                        // One notify after the loop redraws the whole grid from the refilled list.
                        commenUseAdapter.notifyDataSetChanged();
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(mActivity, re_msg);
                        SysUtils.backLoginActivity(mActivity);
                    } else {
                        ToastUtil.showToast(mActivity, re_msg);
                    }
                } catch (Exception e) {
                    // Any exception while decoding or reading the reply, including a missing
                    // re_value on success, is shown to the user as its toString text.
                    ToastUtil.showToast(mActivity, e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
                // A transport failure shows the app's system_update string, not the error text.
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.system_update));
            }
        });
    }

    /**
     * 请求几大指标接口
     *
     * @param orgId
     */
    private void requestNewBannerUrl(String orgId, final boolean isInitView) {

        // Fetches all indicator blocks for one org id (support, qualit, company, analysis, risk,
        // develop) and stores them in the fragment's beans and lists. It redraws directly only the
        // single support page. Gallery pages pick up the new lists the next time onItemSelected
        // runs for them.
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("orgId", orgId);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mActivity, null, "http://api.example:9090/uappapi/bussApp/queryFirstLevelPageApi", param,
                new OkHttpRequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject resultObj = new JSONObject(Des3.decode(result));

                            String re_code = resultObj.optString("re_code");
                            String re_msg = resultObj.optString("re_msg");

                            if ("0".equals(re_code)) {
                                JSONObject valueObj = resultObj.optJSONObject("re_value");
                                // Every block is read with optJSONObject and then used straight
                                // away, so a missing block raises NullPointerException. The catch
                                // below turns that into the time-out toast.
                                JSONObject support = valueObj.optJSONObject("support");

                                String totalNum = support.optString("totalNum");
                                String ongoingNum = support.optString("ongoingNum");
                                String completeNum = support.optString("completeNum");
                                String ongoingPercent = support.optString("ongoingPercent");
                                // The bean is always replaced, so gallery page 0 shows these
                                // counters the next time it is built or selected.
                                supportBean = new SupportBean(totalNum, ongoingNum, completeNum, ongoingPercent);

                                // Above level 3 the gallery is a single page whose widgets are
                                // fragment fields, so they are filled here straight away. See
                                // setFrontLineView(SupportBean) for the order it needs.
                                if (orgLevel > 3) {
                                    setFrontLineView(supportBean);
                                }
                                JSONObject qualit = valueObj.optJSONObject("qualit");
                                JSONArray list = qualit.optJSONArray("list");
                                // Each list is cleared and refilled only when the reply has a
                                // non-empty list for it; an empty or missing list keeps the
                                // previous entries. List order decides tabs: entry 0 is whole net,
                                // 1 is broadband, 2 is nb.
                                if (list != null && list.length() > 0) {
                                    qualityBeanlist.clear();
                                    for (int i = 0; i < list.length(); i++) {
                                        JSONObject listObj = (JSONObject) list.get(i);
                                        String activeRate = listObj.optString("activeRate");
                                        String sortId = listObj.optString("sortId");
                                        String activationRate = listObj.optString("activationRate");
                                        String outaccRate = listObj.optString("outaccRate");
                                        BusinessQualityBean qualityBean = new BusinessQualityBean(activeRate, sortId, activationRate, outaccRate);

                                        qualityBeanlist.add(qualityBean);
                                    }
                                }

                                JSONObject company = valueObj.optJSONObject("company");
                                JSONArray list1 = company.optJSONArray("list");
                                if (list1 != null && list1.length() > 0) {
                                    companyViewBeanList.clear();
                                    for (int i = 0; i < list1.length(); i++) {
                                        JSONObject list1Obj = (JSONObject) list1.get(i);
                                        String outAccIncome = list1Obj.optString("outAccIncome");
                                        String sortId = list1Obj.optString("sortId");
                                        String arrCustCount = list1Obj.optString("arrCustCount");
                                        String custCount = list1Obj.optString("custCount");

                                        CompanyViewBean companyViewBean = new CompanyViewBean(outAccIncome, sortId, arrCustCount, custCount);
                                        companyViewBeanList.add(companyViewBean);
                                    }
                                }

                                JSONObject analysis = valueObj.optJSONObject("analysis");
                                JSONArray list2 = analysis.optJSONArray("list");
                                // Cleared only when the reply has entries, as with the other
                                // blocks.
                                if (list2 != null && list2.length() > 0) {
                                    analysisBeanList.clear();
                                    for (int i = 0; i < list2.length(); i++) {
                                        JSONObject list2Obj = (JSONObject) list2.get(i);
                                        String sortId = list2Obj.optString("sortId");
                                        JSONArray childList = list2Obj.optJSONArray("list");
                                        // An entry with no child rows is skipped, so the entries
                                        // after it move down one index and end up on a different
                                        // tab than their position in the reply.
                                        if (childList != null && childList.length() > 0) {
                                            List<AnalysisChildBean> childBeanList = new ArrayList<AnalysisChildBean>();
                                            for (int j = 0; j < childList.length(); j++) {
                                                JSONObject childObj = (JSONObject) childList.get(j);
                                                String pct_val = childObj.optString("PCT_VAL");
                                                String industry_name = childObj.optString("INDUSTRY_NAME");
                                                String color = childObj.optString("COLOR");
                                                String targ_val = childObj.optString("TARG_VAL");
                                                AnalysisChildBean analysisChildBean = new AnalysisChildBean(pct_val, industry_name, color, targ_val);
                                                childBeanList.add(analysisChildBean);
                                            }
                                            AnalysisBean analysisBean = new AnalysisBean(sortId, childBeanList);
                                            analysisBeanList.add(analysisBean);
                                        }
                                    }
                                }

                                JSONObject risk = valueObj.optJSONObject("risk");
                                JSONArray list3 = risk.optJSONArray("list");
                                if (list3 != null && list3.length() > 0) {
                                    riskPreventBeanList.clear();
                                    for (int i = 0; i < list3.length(); i++) {
                                        JSONObject list3Obj = (JSONObject) list3.get(i);
                                        String realRate = list3Obj.optString("realRate");
                                        String sortId = list3Obj.optString("sortId");
                                        String minRate = list3Obj.optString("minRate");
                                        String cardBindRate = list3Obj.optString("cardBindRate");
                                        RiskPreventBean riskPreventBean = new RiskPreventBean(realRate, sortId, minRate, cardBindRate);
                                        riskPreventBeanList.add(riskPreventBean);
                                    }
                                }
                                JSONObject develop = valueObj.optJSONObject("develop");
                                JSONArray list4 = develop.optJSONArray("list");
                                // Business-development rows go to devBeanList, which page 1 and
                                // its tab clicks read.
                                if (list4 != null && list4.length() > 0) {
                                    devBeanList.clear();
                                    for (int i = 0; i < list4.length(); i++) {
                                        JSONObject list4Obj = (JSONObject) list4.get(i);
                                        String userArrive = list4Obj.optString("userArrive");
                                        String netgrowthSeque = list4Obj.optString("netgrowthSeque");
                                        String sortId = list4Obj.optString("sortId");
                                        String netgrowthYear = list4Obj.optString("netgrowthYear");
                                        String netgrowthComrate = list4Obj.optString("netgrowthComrate");
                                        String growthRate = list4Obj.optString("growthRate");
                                        String addSub = list4Obj.optString("addSub");
                                        String activeArrive = list4Obj.optString("activeArrive");
                                        HomeBusinessDevBean homeBusinessDevBean = new HomeBusinessDevBean(userArrive, netgrowthSeque, sortId, netgrowthYear, netgrowthComrate, growthRate, addSub, activeArrive);
                                        devBeanList.add(homeBusinessDevBean);
                                    }
                                }
                            } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                                ToastUtil.showToast(mActivity, re_msg);
                                SysUtils.backLoginActivity(mActivity);
                            } else {
                                ToastUtil.showToast(mActivity, re_msg);
                            }
                        } catch (Exception e) {
                            // Parse or structure errors are reported with the same time-out
                            // message as a network failure.
                            e.printStackTrace();
                            ToastUtil.showToast(mActivity, mActivity.getString(R.string.time_out));
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtil.showToast(mActivity, mActivity.getString(R.string.time_out));
                    }
                });
    }

    /**
     * 移动办公－在途流程
     */
    private void requestRouteProcessUrl() {
        // Fetches in-progress processes with an empty request body. On success the backing list is
        // replaced and the section shows either the list with its "more" link or the empty
        // placeholder.
        OkHttpUtil.postAddHeader(mActivity, null, "http://api.example:9090/uappapi/homeApp/queryFlowProcessApi", "", new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        // Cleared before the size check, so an empty reply also drops the old
                        // items from the backing list.
                        processBeanListRoute.clear();
                        JSONArray processList = resultObj.optJSONObject("re_value").optJSONArray("processList");
                        // With items, the placeholder is hidden and the list and "more" link are
                        // shown before filling; with none, the reverse happens.
                        if (processList != null && processList.length() > 0) {
                            llEmptyroute.setVisibility(View.GONE);
                            llMoreInRoute.setVisibility(View.VISIBLE);
                            rvInroute.setVisibility(View.VISIBLE);
                            for (int i = 0; i < processList.length(); i++) {
                                JSONObject processObj = (JSONObject) processList.get(i);
                                String status_name = processObj.optString("status_name");
                                String operateTime = processObj.optString("operateTime");
                                String tag_id = processObj.optString("tag_id");
                                String col_tag = processObj.optString("col_tag");
                                String title = processObj.optString("title");
                                String userName = processObj.optString("userName");
                                String id = processObj.optString("id");
                                HomeProcessBean homeProcessBean = new HomeProcessBean(status_name, operateTime, tag_id, col_tag, title, userName, id);
                                processBeanListRoute.add(homeProcessBean);
                            }
                            // One notify after the loop lets the adapter redraw from the refilled
                            // shared list.
                            routeAdapter.notifyDataSetChanged();
                        } else {
                            llEmptyroute.setVisibility(View.VISIBLE);
                            llMoreInRoute.setVisibility(View.GONE);
                            rvInroute.setVisibility(View.GONE);
                        }
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(mActivity, re_msg);
                        SysUtils.backLoginActivity(mActivity);
                    } else {
                        ToastUtil.showToast(mActivity, re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.time_out));
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.time_out));
            }
        });
    }

    /**
     * 移动办公－待办事项
     */
    private void requestPenddingMatterUrl() {
        // The pending-items twin of requestRouteProcessUrl: same flow and visibility rule, reading
        // pendingList into processBeanListMatter.
        OkHttpUtil.postAddHeader(mActivity, null, "http://api.example:9090/uappapi/homeApp/queryPendingProcessApi", "", new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        // Cleared before the size check, as in the route request.
                        processBeanListMatter.clear();
                        JSONArray pendingList = resultObj.optJSONObject("re_value").optJSONArray("pendingList");
                        if (pendingList != null && pendingList.length() > 0) {
                            llEmptypending.setVisibility(View.GONE);
                            llMorePending.setVisibility(View.VISIBLE);
                            rvPending.setVisibility(View.VISIBLE);
                            for (int i = 0; i < pendingList.length(); i++) {
                                JSONObject pendingObj = (JSONObject) pendingList.get(i);
                                String status_name = pendingObj.optString("status_name");
                                String operateTime = pendingObj.optString("operateTime");
                                String tag_id = pendingObj.optString("tag_id");
                                String col_tag = pendingObj.optString("col_tag");
                                String title = pendingObj.optString("title");
                                String userName = pendingObj.optString("userName");
                                String id = pendingObj.optString("id");
                                HomeProcessBean homeProcessBean = new HomeProcessBean(status_name, operateTime, tag_id, col_tag, title, userName, id);
                                processBeanListMatter.add(homeProcessBean);
                            }
                            pendingAdapter.notifyDataSetChanged();
                        } else {
                            llEmptypending.setVisibility(View.VISIBLE);
                            llMorePending.setVisibility(View.GONE);
                            rvPending.setVisibility(View.GONE);
                        }
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(mActivity, re_msg);
                        SysUtils.backLoginActivity(mActivity);
                    } else {
                        ToastUtil.showToast(mActivity, re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.time_out));
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.time_out));
            }
        });
    }


    /**
     * Routes this fragment's header and "more" clicks by view id; other ids fall through without
     * action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sj_gd:
                // Both announcement headers open the same screen with the current lunboList as a
                // Serializable extra. Before the notice reply arrives the list is still null and
                // null is what is sent.
                startActivity(new Intent(getActivity(), AnnouncementActivity.class).putExtra("list", (Serializable) lunboList));
                break;
            case R.id.ll_more_commen_use:
                // Hands over to the activity's work section instead of opening a new screen.
                getMainfragmentActivity().switchWorkFragment();
                break;
            case R.id.ll_gg_gd:
                Intent intent = new Intent(getActivity(), AnnouncementActivity.class);
                intent.putExtra("list", (Serializable) lunboList);
                startActivity(intent);
                break;
            case R.id.ll_more_pending_matter:
                Intent pendingIntent = new Intent(mActivity, MoreProcessOrMatterActivity.class);
                // MoreProcessOrMatterActivity takes "tag": "1" for pending items, and "0" below
                // for in-progress processes.
                pendingIntent.putExtra("tag", "1");
                startActivity(pendingIntent);
                mActivity.overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
                break;
            case R.id.ll_more_in_route:
                Intent routeIntent = new Intent(mActivity, MoreProcessOrMatterActivity.class);
                routeIntent.putExtra("tag", "0");
                startActivity(routeIntent);
                mActivity.overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
                break;
        }
    }

    /**
     * 前线支撑
     *
     * @param supportBean
     */
    private void setFrontLineView(SupportBean supportBean) {
        // Fills the single-page support widgets, using the same 1000x progress scaling as gallery
        // page 0. The four widget fields are assigned only in GalleryViewAdapter.getView when
        // orgLevel is above 3, so that page must have been built before this runs.
        progressBar.setProgress((int) (1000 * Float.parseFloat(supportBean.ongoingPercent)));
        tvTotalnum.setText(supportBean.totalNum);
        tvProcessnum.setText(supportBean.ongoingNum);
        tvFinsishnum.setText(supportBean.completeNum);
    }

    /**
     * 前线支撑
     */
    private void setFrontLineView(View convertView, SupportBean supportBean) {
        // Looks up the widgets inside the given page view, so it fills a recycled or new page
        // without touching the fragment fields.
        ProgressBar progressBar = (ProgressBar) convertView.findViewById(R.id.pb_rest);
        TextView tvTotalnum = (TextView) convertView.findViewById(R.id.tv_total_num);
        TextView tvProcessnum = (TextView) convertView.findViewById(R.id.tv_processing_num);
        TextView tvFinsishnum = (TextView) convertView.findViewById(R.id.tv_finish_num);
        // While the indicator request has not yet returned, the page keeps its layout defaults.
        if (supportBean != null) {
            progressBar.setProgress((int) (1000 * Float.parseFloat(supportBean.ongoingPercent)));
            tvTotalnum.setText(supportBean.totalNum);
            tvProcessnum.setText(supportBean.ongoingNum);
            tvFinsishnum.setText(supportBean.completeNum);
        }
    }


    /**
     * Initial autoplay task; initView replaces it for levels 3 and below, and reStartTimer cancels
     * and replaces whatever task is current.
     */
    private TimerTask task = new TimerTask() {
        @Override
        public void run() {
            if (mAutoPlayAble && !mIsAutoPlaying) {
                Message message = new Message();
                message.what = AUTOPLAY;
                mAutoPlayHandler.sendMessage(message);
            }
        }
    };

    /**
     * Holds autoplay while a finger is down or moving on the gallery and allows it again on lift
     * or cancel. Timer ticks that come during a touch are skipped, not queued.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    mAutoPlayAble = false;
                }
                break;
                case MotionEvent.ACTION_MOVE:
                    mAutoPlayAble = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    mAutoPlayAble = true;
                    break;
                default:
                    break;
            }
            // Returning false leaves the event to the gallery, which still handles its own
            // scrolling and taps.
            return false;
        }
    };

    /**
     * On pause autoplay is held and the banner stops turning, so neither keeps moving while the
     * fragment is not shown.
     */
    @Override
    public void onPause() {
        super.onPause();
        // The Timer keeps firing, but each tick sees this false and posts nothing.
        mAutoPlayAble = false;
        if (fundConvenientBanner != null) {
            fundConvenientBanner.stopTurning();
        }
    }

    /**
     * On resume autoplay is allowed again, the feature grid and both process lists are fetched
     * again, and the banner turns every 3 s. The indicator blocks are not requested here; that
     * happens in initView and when the fragment is shown again.
     */
    @Override
    public void onResume() {
        super.onResume();
        mAutoPlayAble = true;
        requestCommenUseUrl();
        requestRouteProcessUrl();
        requestPenddingMatterUrl();

        if (fundConvenientBanner != null) {
            // Null-checked because the banner field is set only once initView has run.
            fundConvenientBanner.startTurning(3000);
        }

    }

    /**
     * Called when a fragment transaction hides or shows this fragment instead of pausing it.
     * Becoming visible again fetches everything shown on this screen except the notices.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            requestCommenUseUrl();
            // Indicators are requested again only here and in initData, always for the stored
            // operator org id.
            requestNewBannerUrl(PreferencesUtils.getSharePreStr(mActivity, "OPRATER_ORGID"), false);
            requestRouteProcessUrl();
            requestPenddingMatterUrl();
        }
    }

    /**
     * Cancelling the Timer ends all scheduled autoplay tasks when the view goes away. reStartTimer
     * must not run after this, since a cancelled Timer takes no new tasks.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Feeds the gallery either one support page (level above 3) or six page types repeated
     * endlessly (level 3 or below). Positions are folded with % 6 to choose the layout.
     */
    private class GalleryViewAdapter extends BaseAdapter {
        private DisplayMetrics displayMetrics;

        /**
         * Integer.MAX_VALUE lets the gallery keep moving right through the six pages without
         * reaching an end; a single page is returned for higher levels.
         */
        @Override
        public int getCount() {
            if (orgLevel > 3) {
                return 1;
            } else {
                return Integer.MAX_VALUE;
            }
        }

        /**
         * Returns the folded position as an Integer; for example, position 8 gives 2. For levels
         * above 3 the raw position is returned.
         */
        @Override
        public Object getItem(int position) {
            if (orgLevel <= 3) {
                if (position >= 6) {
                    position = position % 6;
                }
            }
            return position;
        }

        /**
         * Every item reports id 0.
         */
        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Inflates a page layout by folded position only when no view is handed in; a view passed
         * back by the gallery is returned unchanged. The numbers and tabs are filled in by
         * onItemSelected, except page 0, which also gets the support counters here.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (orgLevel <= 3) {
                // For example, position 13 folds to 1 and gets the business-development layout.
                if (position >= 6) {
                    position = position % 6;
                }
                if (convertView == null) {
                    switch (position) {
                        case 0:
                            convertView = LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.item_frontline_support_gallery, parent, false);

                            // Page 0 is filled at inflation so it shows the counters even before
                            // it is selected; with a null supportBean only the layout is shown.
                            setFrontLineView(convertView, supportBean);
                            break;
                        case 1:
                            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_business_develop,
                                    parent, false);
                            break;
                        case 2:
                            convertView = LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.item_home_business_quality, parent, false);
                            break;
                        case 3:
                            convertView = LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.item_home_risk_prevention, parent, false);
                            break;
                        case 4:
                            convertView = LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.item_home_business_view, parent, false);
                            break;
                        case 5:
                            convertView = LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.item_home_industry_analysis, parent, false);

                            break;
                    }
                }
            } else {
                // Only position 0 exists here, since getCount returns 1 at this level.
                if (convertView == null) {
                    switch (position) {
                        case 0:
                            convertView = LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.item_frontline_support_gallery, parent, false);

                            // The widgets are kept in fragment fields so that requestNewBannerUrl,
                            // through setFrontLineView(SupportBean), can fill this page when the
                            // data arrives.
                            progressBar = (ProgressBar) convertView.findViewById(R.id.pb_rest);
                            tvTotalnum = (TextView) convertView.findViewById(R.id.tv_total_num);
                            tvProcessnum = (TextView) convertView.findViewById(R.id.tv_processing_num);
                            tvFinsishnum = (TextView) convertView.findViewById(R.id.tv_finish_num);

                            break;
                    }
                }
            }
            return convertView;
        }
    }
}
