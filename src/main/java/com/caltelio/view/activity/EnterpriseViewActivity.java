/*
 * Shows an enterprise dashboard: four summary counters, a map page in a DWebView driven through a
 * JavaScript bridge, and a five-tab pager of top-customer lists, all filtered by region, time and
 * network type. initView sets up the web view and the pager, then initData loads the filter
 * choices and sends two Des3-encrypted POSTs. One POST feeds the counters and the map; the other
 * fills the list of the selected tab. Every request reads the filter values from shared fields
 * (timeType, regionCode, netType, showType, fragmentSelPos). Each filter or tab change updates
 * those fields first and then sends the matching requests again.
 */
package com.caltelio.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdato.JsApi;
import com.caltelio.adapter.T_ExaminePagerAdapter;
import com.caltelio.bean.BusinessBean;
import com.caltelio.bean.EnterpriseTopBean;
import com.caltelio.bean.QueryHeaderBean;
import com.caltelio.model.BuspostureModle;
import com.caltelio.model.QueryHeaderModle;
import com.caltelio.popupUtils.City_PopupWindow;
import com.caltelio.popupUtils.Day_PopupWindow;
import com.caltelio.popupUtils.Qw_PopupWindow;
import com.caltelio.presenter.BusposturePresenter;
import com.caltelio.presenter.QueryHeaderPresenter;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.WrapContentHeightViewPager;
import com.caltelio.view.fragment.T_Fragment;
import com.evriren.bean.CusDevTopBean;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.HorizontalChartActivity;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.LoadingDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;
import wendu.dsbridge.OnReturnValue;

public class EnterpriseViewActivity extends BaseActivity implements BuspostureModle{

    private static final String TAG = "EnterpriseViewActivity";
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;
    @BindView(R.id.tv_choose_city)
    TextView tv_choose_city;
    @BindView(R.id.ll_choose_city)
    LinearLayout ll_choose_city;
    @BindView(R.id.ll_choose_date)
    LinearLayout ll_choose_date;
    @BindView(R.id.tv_choosed_date)
    TextView tv_choosed_date;
    @BindView(R.id.ll_choose_net)
    LinearLayout ll_choose_net;
    @BindView(R.id.tv_choose_net)
    TextView tv_choose_net;
    @BindView(R.id.img_question)
    ImageView img_question;
    @BindView(R.id.ll_kehu)
    LinearLayout ll_kehu;
    @BindView(R.id.tv_kehu_num)
    TextView tv_kehu_num;
    @BindView(R.id.ll_kaika)
    LinearLayout ll_kaika;
    @BindView(R.id.tv_kaika_num)
    TextView tv_kaika_num;
    @BindView(R.id.ll_chuz)
    LinearLayout ll_chuz;
    @BindView(R.id.tv_chuz_num)
    TextView tv_chuz_num;
    @BindView(R.id.ll_qianf)
    LinearLayout ll_qianf;
    @BindView(R.id.tv_qianf_num)
    TextView tv_qianf_num;
    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.view_one)
    View view_one;
    @BindView(R.id.ll_two)
    LinearLayout ll_two;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.view_two)
    View view_two;
    @BindView(R.id.ll_three)
    LinearLayout ll_three;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.view_three)
    View view_three;
    @BindView(R.id.ll_four)
    LinearLayout ll_four;
    @BindView(R.id.tv_four)
    TextView tv_four;
    @BindView(R.id.view_four)
    View view_four;
    @BindView(R.id.ll_five)
    LinearLayout ll_five;
    @BindView(R.id.tv_five)
    TextView tv_five;
    @BindView(R.id.view_five)
    View view_five;
    @BindView(R.id.dwebview)
    DWebView webView;
    @BindView(R.id.tv_look_more)
    TextView tv_look_more;
    @BindView(R.id.WrapContentHeightViewPager)
    WrapContentHeightViewPager WrapContentHeightViewPager;
    /**
     * Whole decoded response of the summary request, kept as the "jso" member of jsonParamWeb.
     */
    private JSONObject responseStr;
    /**
     * Payload for the map page's "onlocalMpp" handler. It is null until the first summary response
     * arrives, which is what onPageFinished checks before pushing it.
     */
    private JSONObject jsonParamWeb;

    private List<QueryHeaderBean.ReValueBean.ArealistBean> arealist;
    private List<QueryHeaderBean.ReValueBean.DatelistBean> datelist;
    private Date currentDate;
    private List<QueryHeaderBean.ReValueBean.NetworklistBean> networklist;
    private ArrayList<T_Fragment> mFragments = new ArrayList<T_Fragment>();
    private EnterpriseTopBean topBean1;
    private EnterpriseTopBean topBean2;
    private EnterpriseTopBean topBean3;
    private EnterpriseTopBean topBean4;
    /**
     * Ranking type sent to the top-list request. setTextAndViewState sets it from the selected
     * tab, and it starts at "0" to match tab 0.
     */
    private String showType = "0";
    private String netType;
    /**
     * Time filter sent in every request. It is replaced by a datelist SORT_ID or by the date
     * string picked in the date popup.
     */
    private String timeType = "1";
    /**
     * Region filter sent in every request until the city popup or a map click replaces it.
     */
    private String regionCode = "8100000";
    private BusposturePresenter presenter;
    private List<CusDevTopBean> cusDevTopBeanList = new ArrayList<>();
    private String orgName;
    private String orgId;
    private LoadingDialog loadingDialog;
    private String helpDescStr;
    /**
     * Row indexes last chosen in the two-level city popup (this one and selectRightPositon),
     * passed back so the popup reopens on the same entry.
     */
    private int selectLeftPositon;
    /**
     * Index of the pager tab whose list is shown. Each top-list request passes it as pos, so the
     * response is handed to the matching fragment.
     */
    private int fragmentSelPos = 0;
    private int selectRightPositon;
    /**
     * Set once the map page has finished loading. The summary response pushes to the page on its
     * own only when this is true or the call came from a change, which covers a response arriving
     * after the page load; onPageFinished covers the opposite order.
     */
    private boolean mapPageLoaded;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_enterprise_view;
    }

    /**
     * Order matters. The net type label is set from the intent first. The loading dialog must
     * exist before initializeView shows it. The pager and its five fragments must exist before the
     * page listener and initData can target them.
     */
    @Override
    public void initView() {
        try {
            netType = getIntent().getStringExtra("companyselectedNetType");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only "1", "2" and "3" change the label; any other value leaves the text from the layout.
        setChoosedNetType(netType);

        topBean1 = new EnterpriseTopBean();
        topBean2 = new EnterpriseTopBean();
        topBean3 = new EnterpriseTopBean();
        topBean4 = new EnterpriseTopBean();

        orgName = PreferencesUtils.getSharePreStr(this, "OPRATER_ORGNAME");
        tv_choose_city.setText(orgName);
        orgId = PreferencesUtils.getSharePreStr(this, "OPRATER_ORGID");

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setTitle(getString(com.chad.library.R.string.loading));

        initializeView();
        tvMiddle.setText("企业视图");

        // Builds the five fragments. setTextAndViewState(0) below then sets showType to "0" to
        // match the first tab.
        initViewPager();
        //默认显示哪个textview
        setTextAndViewState(0);

        WrapContentHeightViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping updates the shared position and showType before the request, so the
                // response is routed to the page now visible and carries that tab's ranking type.
                fragmentSelPos = position;
                setTextAndViewState(position);
                requestCompanyViewCusDevUrl(timeType, regionCode, netType, showType, false, position, "1");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs last so that the dialog, pager and web view used by the response callbacks are
        // already in place.
        initData();
    }

    /**
     * Configures the map web view, loads the local map page at the country level (中国, China), and
     * registers the JavaScript callback for regions picked on the map.
     */
    private void initializeView() {

        webView.setScrollContainer(false);//禁止上下滑动（同时禁止左右滑动）
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        //与js交互时用到
        webView.getSettings().setJavaScriptEnabled(true);
        // On API 11 through 16 the listed JavaScript interface names are removed so the page
        // cannot reach them; from API 17 on this step is skipped.
        if (hasHoneycomb() && !hasJellyBeanMR1()) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }
        // This client only cancels on certificate errors. It is replaced a few lines below by the
        // client that also tracks page load, so only the later one receives callbacks.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

                // 证书错误时取消加载
                handler.cancel();
            }

        });
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        // 不支持缩放
        webSetting.setSupportZoom(false);
        // 设置出现缩放工具
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        //设置支持自动打开新的窗口
        webSetting.setSupportMultipleWindows(true);
        // 显示或隐藏放大缩小控件
        webSetting.setDisplayZoomControls(false);
        webSetting.setAppCacheEnabled(true);

        // Images fetched over the network are not loaded; the map page itself comes from app
        // assets.
        webSetting.setBlockNetworkImage(true);
        webSetting.setAllowFileAccess(false);

        // Registers JsApi as the bridge object the page calls into. Its city listener, set below,
        // is how map clicks reach this activity.
        webView.setJavascriptInterface(new JsApi(this,null));
        // Passing false clears only the in-memory cache; disk cache files stay.
        webView.clearCache(false);

        // Overwrites the title set in initView, so the first spinner reads as map loading. The
        // spinner stays up until the page's onlocalMpp handler returns, because the initial
        // top-list request is made with isInit true and does not dismiss it.
        loadingDialog.setTitle(getString(R.string.map_loading));
        loadingDialog.show();
        //加载网页路径，中国层级
        webView.loadUrl("file:///android_asset/web/html5app_map/custDevMap.html?regionName=中国");

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Marks the page ready before checking for data, so a summary response that
                // arrives later pushes the data itself.
                mapPageLoaded = true;
                // No summary response yet. requestCompanyViewUrl will push the payload when it
                // arrives, because mapPageLoaded is now true.
                if (jsonParamWeb == null) {
                    return;
                }
                // The dialog is dismissed only when the page's handler returns a value.
                webView.callHandler("onlocalMpp", new Object[]{jsonParamWeb}, new OnReturnValue() {

                    @Override
                    public void onValue(String resultData) {
                        loadingDialog.dismiss();
                    }


                });

            }

            // Any certificate error cancels the request rather than proceeding.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);

                handler.cancel();

            }
        });

        //省市选中的监听
        JsApi.setOnCityClickListener(new JsApi.OnSetCityClicklListener() {
            // The listener is registered through a static method. onDestroy passes null to it, so
            // the registration does not outlive this activity.
            @Override
            public void onResultListener(final JSONObject result) {
                // The map result is applied on the UI thread because it updates views, the dialog
                // and the web view.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        orgName = result.optString("regionName");
                        tv_choose_city.setText(orgName);
                        regionCode = result.optString("regionCode");

                        loadingDialog.setTitle(getString(R.string.map_loading));
                        loadingDialog.show();

                        // Both calls pass true. For the summary, isClick true pushes the new data
                        // to the map without waiting for mapPageLoaded. For the top list, isInit
                        // true leaves the dialog open for the map handler to dismiss. The list
                        // request reuses the current tab through fragmentSelPos.
                        requestCompanyViewUrl(timeType, regionCode, netType,true);
                        requestCompanyViewCusDevUrl(timeType, regionCode, netType, showType,true,fragmentSelPos,"1");
                    }
                });
            }
        });

    }

    /**
     * The header request and both data requests are started together. The summary passes isClick
     * false, so its map push waits for mapPageLoaded. The top list targets tab 0 with isInit true,
     * so its response does not close the map spinner.
     */
    private void initData() {
        initHeaderData();//日期、地市、网络类型
        //加载数据
        requestCompanyViewUrl(timeType, regionCode, netType,false);

        requestCompanyViewCusDevUrl(timeType, regionCode, netType, showType,true,0,"1");
    }

    private void setChoosedNetType(String type) {
        switch (type) {
            case "1":
                tv_choose_net.setText(getString(R.string.whole_net));
                break;
            case "2":
                tv_choose_net.setText(getString(R.string.broadband));
                break;
            case "3":
                tv_choose_net.setText(getString(R.string.nb));
                break;
        }
    }


    /**
     * Loads the choices for the three filter popups. Only re_code "0" stores them; until that
     * happens the lists stay null.
     */
    private void initHeaderData() {
        //通过查询头接口获取日期、地市、网络类型数据
        QueryHeaderPresenter queryHeaderPresenter = new QueryHeaderPresenter(this, new QueryHeaderModle() {
            @Override
            public void onSuccess(QueryHeaderBean mPoolBean) {
                if ("0".equals(mPoolBean.re_code)) {
                    arealist = mPoolBean.re_value.arealist;
                    // The first region entry and the first date entry are flagged, so the popups
                    // open with a default already highlighted.
                    if (arealist != null && arealist.size()>0) {
                        arealist.get(0).qg_isFlag = true;
                    }
                    datelist = mPoolBean.re_value.datelist;
                    networklist = mPoolBean.re_value.networklist;
                    // Called after networklist is assigned, since it flags an entry in that list.
                    setNetSelectPos();
                    datelist.get(0).day_Flag = true;
                }

            }

            @Override
            public void onError(String mMassage) {

            }
        });
        queryHeaderPresenter.requestQueryHeader(orgId);
    }

    /**
     * Flags the network entry that matches netType. It relies on networklist holding types "1",
     * "2" and "3" at indexes 0, 1 and 2; for example, netType "2" flags networklist.get(1). Any
     * other value flags nothing.
     */
    private void setNetSelectPos() {
        switch (netType) {
            case "1":
                networklist.get(0).isFlag = true;
                break;
            case "2":
                networklist.get(1).isFlag = true;
                break;
            case "3":
                networklist.get(2).isFlag = true;
                break;
        }
    }

    @Override
    public void requestData() {

    }

    //请求客户发展TOP接口
    private void requestCompanyViewCusDevUrl(String timeType3, String regionCode3, String netType3,
                                             String showType,final boolean isInit, final int pos, final String countType) {
        // Posts the filters plus showType and countType, Des3-encrypted, to the top-list endpoint.
        // On re_code "0" it rebuilds cusDevTopBeanList from re_value.top10 and hands it to the
        // fragment at pos. When isInit is false, the title is reset to the plain loading text and
        // the response dismisses the dialog. When it is true, the response leaves the dialog
        // showing for the map handler to close.
        if (!isInit) {
            loadingDialog.setTitle(getString(com.chad.library.R.string.loading));
        }
        // The dialog is shown whichever way isInit is set.
        loadingDialog.show();
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("timeType", timeType3);
            jsonParam.put("regionCode", regionCode3);
            jsonParam.put("netType", netType3);
            jsonParam.put("showType", showType);
            jsonParam.put("countType", countType);

            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The response body is a Des3-encoded string; it is decoded before being parsed as JSON.
        OkHttpUtil.postAddHeader(this, null, "http://api.example:9090/uappapi/enterview/getEnterpriseViewByTwoTopApi", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                if (!isInit) {
                    loadingDialog.dismiss();
                }
                try {
                    String decodeStr = Des3.decode(result);
                    JSONObject resultObj = new JSONObject(decodeStr);
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        // The list is cleared only on success, so an error response leaves the
                        // previous entries in place.
                        cusDevTopBeanList.clear();
                        JSONObject valueObj = resultObj.optJSONObject("re_value");
                        // maxCount is stored in every bean next to its own value. For example,
                        // with maxCount 200 an entry with value 50 becomes CusDevTopBean(custName,
                        // 50, 200).
                        int maxCount = valueObj.optInt("maxCount");
                        JSONArray top10 = valueObj.optJSONArray("top10");
                        if (top10 != null && top10.length() > 0) {
                            for (int i = 0; i < top10.length(); i++) {
                                JSONObject topObj = (JSONObject) top10.get(i);
                                String custName = topObj.optString("custName");
                                int value = topObj.optInt("value");
                                //封装bean
                                CusDevTopBean cusDevTopBean = new CusDevTopBean(custName, value, maxCount);
                                // Entries keep the server's order in top10; an empty or absent
                                // array leaves the list empty, and the fragment is still refreshed
                                // with it.
                                cusDevTopBeanList.add(cusDevTopBean);
                            }
                        }
                        //刷新数据
                        refreshFragmentViewPos(pos);

                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        // Codes -3, -4 and -5 show the server message and return the user to the
                        // login screen; any other non-zero code only shows the message.
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                        SysUtils.backLoginActivity(EnterpriseViewActivity.this);
                    } else {
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                    }

                } catch (Exception e) {
                    // A decode or parse failure is reported with the time-out text.
                    e.printStackTrace();
                    ToastUtil.showToast(getApplicationContext(), getString(R.string.time_out));
                }
            }

            @Override
            public void onFailure(String error) {
                // On failure the dialog follows the same isInit rule as on success.
                if (!isInit) {
                    loadingDialog.dismiss();
                }
                ToastUtil.showToast(EnterpriseViewActivity.this, getString(R.string.time_out));
            }
        });
    }

    //刷新每个fragment的数据
    private void refreshFragmentViewPos(int pos) {
        // Routes the shared list to the fragment at pos, and each case passes its own index as the
        // second argument; for example, pos 2 calls mFragments.get(2).setData(list, 2). Positions
        // outside 0 to 4 do nothing.
        switch (pos) {
            case 0:
                mFragments.get(0).setData(cusDevTopBeanList,0);
                break;
            case 1:
                mFragments.get(1).setData(cusDevTopBeanList,1);
                break;
            case 2:
                mFragments.get(2).setData(cusDevTopBeanList,2);
                break;
            case 3:
                mFragments.get(3).setData(cusDevTopBeanList,3);
                break;
            case 4:
                mFragments.get(4).setData(cusDevTopBeanList,4);
                break;
        }
    }

    //请求企业视图接口
    private void requestCompanyViewUrl(String timeType2, String regionCode2, String netType2,final boolean isClick) {
        // Posts timeType, regionCode and netType, Des3-encrypted, to the summary endpoint. The
        // decoded response is pushed to the map; on re_code "0" it is also read into the four
        // counters and the help text. isClick true marks a user or map change, and the map is then
        // updated at once without waiting for mapPageLoaded.
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("timeType", timeType2);
            jsonParam.put("regionCode", regionCode2);
            jsonParam.put("netType", netType2);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(this, null, "http://api.example:9090/uappapi/enterview/getEnterpriseViewByTwoApi", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {

                try {
                    String decodeStr = Des3.decode(result);
                    JSONObject resultObj = new JSONObject(decodeStr);

                    // The map payload is built and pushed before re_code is checked, so the page
                    // is given the response whatever its code.
                    responseStr = resultObj;
                    jsonParamWeb = new JSONObject();
                    jsonParamWeb.put("jso", responseStr);
                    // These values come from the fields, not the method parameters. Every caller
                    // passes the current fields, so they match the request at the time of the
                    // call.
                    jsonParamWeb.put("netType", netType);
                    jsonParamWeb.put("timeType", timeType);
                    jsonParamWeb.put("regionCode", regionCode);
                    jsonParamWeb.put("regionName",orgName);

                    // When neither condition holds, the payload stays in jsonParamWeb and
                    // onPageFinished sends it.
                    if (isClick || mapPageLoaded) {
                        webView.callHandler("onlocalMpp", new Object[]{jsonParamWeb}, new OnReturnValue() {

                            @Override
                            public void onValue(String resultData) {
                                loadingDialog.dismiss();
                            }
                        });
                    }

                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        // re_value.orgTitle carries the help text and four keyed objects, each
                        // with an id and a display value.
                        JSONObject re_value = resultObj.optJSONObject("re_value");
                        JSONObject orgTitle = re_value.optJSONObject("orgTitle");
                        helpDescStr = orgTitle.optString("help");

                        // CUSTCOUNT, DDUSERCOUNT, CZSRCOUNT and APPCUSTCOUNT fill topBean1 to
                        // topBean4 in that order. setTopView writes their values to the kehu,
                        // kaika, chuz and qianf counters. The click handlers pass the matching id
                        // as methodType.
                        JSONObject custcount = orgTitle.optJSONObject("CUSTCOUNT");
                        topBean1.id = custcount.optString("id");
                        topBean1.value = custcount.optString("value");

                        JSONObject ddusercount = orgTitle.optJSONObject("DDUSERCOUNT");
                        topBean2.id = ddusercount.optString("id");
                        topBean2.value = ddusercount.optString("value");

                        JSONObject czsrcount = orgTitle.optJSONObject("CZSRCOUNT");
                        topBean3.id = czsrcount.optString("id");
                        topBean3.value = czsrcount.optString("value");

                        JSONObject appcustcount = orgTitle.optJSONObject("APPCUSTCOUNT");
                        topBean4.id = appcustcount.optString("id");
                        topBean4.value = appcustcount.optString("value");

                        setTopView(topBean1, topBean2, topBean3, topBean4);

                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                        SysUtils.backLoginActivity(EnterpriseViewActivity.this);
                    } else {
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse error closes the dialog here, since the exception can happen before
                    // the map push whose handler would otherwise close it.
                    loadingDialog.dismiss();
                }

            }

            @Override
            public void onFailure(String error) {
                // A network failure closes the dialog whatever opened it, including the initial
                // map spinner.
                loadingDialog.dismiss();
                ToastUtil.showToast(EnterpriseViewActivity.this, getString(R.string.time_out));
            }
        });
    }

    private void setTopView(EnterpriseTopBean topBean1, EnterpriseTopBean topBean2, EnterpriseTopBean topBean3, EnterpriseTopBean topBean4) {
        tv_kehu_num.setText(topBean1.value);
        tv_kaika_num.setText(topBean2.value);
        tv_chuz_num.setText(topBean3.value);
        tv_qianf_num.setText(topBean4.value);
    }

    /**
     * Handles the back button, the five tab headers, the four counters, the three filter pickers,
     * the help icon and the see-more link.
     */
    @OnClick({R.id.iv_left, R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four, R.id.ll_five, R.id.ll_kehu,
            R.id.ll_kaika, R.id.ll_chuz, R.id.ll_qianf,R.id.ll_choose_date,R.id.ll_choose_city,
            R.id.ll_choose_net,R.id.img_question,R.id.tv_look_more})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_one:
                // Each tab header sets the shared position and showType before moving the pager
                // and sending the request, so the request carries that tab's ranking type.
                fragmentSelPos = 0;
                setTextAndViewState(fragmentSelPos);
                WrapContentHeightViewPager.setCurrentItem(fragmentSelPos);
                requestCompanyViewCusDevUrl(timeType, regionCode, netType, showType, false, fragmentSelPos, "1");

                break;
            case R.id.ll_two:
                fragmentSelPos = 1;
                setTextAndViewState(fragmentSelPos);
                WrapContentHeightViewPager.setCurrentItem(fragmentSelPos);
                requestCompanyViewCusDevUrl(timeType, regionCode, netType, showType, false, fragmentSelPos, "1");

                break;
            case  R.id.tv_look_more://查看更多
                //查询条件地市、日期、网络类型、企业top模块类型

                intent = new Intent(this,CustomDevTop50Activity.class);
                // The top-50 screen receives the tab index, not showType, along with the current
                // filters.
                intent.putExtra("fragmentSelPos",fragmentSelPos);
                intent.putExtra("timeType",timeType);
                intent.putExtra("regionCode",regionCode);
                intent.putExtra("netType",netType);
                startActivity(intent);
                overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
                break;
            case R.id.ll_three:
                fragmentSelPos = 2;
                setTextAndViewState(fragmentSelPos);
                WrapContentHeightViewPager.setCurrentItem(fragmentSelPos);
                requestCompanyViewCusDevUrl(timeType, regionCode, netType, showType, false, fragmentSelPos, "1");
                break;
            case R.id.ll_four:
                fragmentSelPos = 3;
                setTextAndViewState(fragmentSelPos);
                WrapContentHeightViewPager.setCurrentItem(fragmentSelPos);
                requestCompanyViewCusDevUrl(timeType, regionCode, netType, showType, false, fragmentSelPos, "1");
                break;
            case R.id.ll_five:
                fragmentSelPos = 4;
                setTextAndViewState(fragmentSelPos);
                WrapContentHeightViewPager.setCurrentItem(fragmentSelPos);
                requestCompanyViewCusDevUrl(timeType, regionCode, netType, showType, false, fragmentSelPos, "1");
                break;
            case R.id.ll_chuz:
                //查询条件地市、日期、网络类型、方法类型
                intent = new Intent(this, HorizontalChartActivity.class);
                // All four counters open the same chart screen with the same filter extras. Only
                // methodType differs, and it is the id stored by the last successful summary
                // response.
                intent.putExtra("methodType", topBean3.id);
                intent.putExtra("timeType",timeType);
                intent.putExtra("regionCode",regionCode);
                intent.putExtra("netType",netType);
                startActivity(intent);

                break;
            case R.id.ll_choose_date:
                showDayPopup();
                break;
            case R.id.ll_choose_city:
                showCityPopup();
                break;
            case R.id.ll_choose_net:
                showNetPopup();
                break;
            case R.id.img_question:
                // helpDescStr comes from the last successful summary response; before one arrives
                // it is null.
                Dialog dialog = DialogUtils.createZB(this, helpDescStr);
                dialog.show();
                break;
            case  R.id.ll_kehu:
                //查询条件地市、日期、网络类型、方法类型
                intent = new Intent(this,HorizontalChartActivity.class);
                intent.putExtra("methodType",topBean1.id);
                intent.putExtra("timeType",timeType);
                intent.putExtra("regionCode",regionCode);
                intent.putExtra("netType",netType);
                startActivity(intent);
                break;
            case R.id.ll_kaika:
                //查询条件地市、日期、网络类型、方法类型
                intent = new Intent(this,HorizontalChartActivity.class);
                intent.putExtra("methodType",topBean2.id);
                intent.putExtra("timeType",timeType);
                intent.putExtra("regionCode",regionCode);
                intent.putExtra("netType",netType);
                startActivity(intent);
                break;

            case R.id.ll_qianf:
                //查询条件地市、日期、网络类型、方法类型
                intent = new Intent(this,HorizontalChartActivity.class);
                intent.putExtra("methodType",topBean4.id);
                intent.putExtra("timeType",timeType);
                intent.putExtra("regionCode",regionCode);
                intent.putExtra("netType",netType);
                startActivity(intent);
                break;
        }
    }

    //显示哪个textview
    private void setTextAndViewState(int i) {
        // Maps a tab index to showType and highlights that header with an underline: 0→"0", 1→"1",
        // 2→"3", 3→"4", 4→"5", so "2" is never sent. Indexes outside 0 to 4 change nothing.
        switch (i) {
            case 0:
                showType = "0";
                tv_one.setTextColor(getResources().getColor(R.color.coror_000000));
                tv_two.setTextColor(getResources().getColor(R.color.project_808080));
                tv_three.setTextColor(getResources().getColor(R.color.project_808080));
                tv_four.setTextColor(getResources().getColor(R.color.project_808080));
                tv_five.setTextColor(getResources().getColor(R.color.project_808080));
                view_one.setVisibility(View.VISIBLE);
                view_two.setVisibility(View.INVISIBLE);
                view_three.setVisibility(View.INVISIBLE);
                view_four.setVisibility(View.INVISIBLE);
                view_five.setVisibility(View.INVISIBLE);
                break;
            case 1:
                showType = "1";
                tv_two.setTextColor(getResources().getColor(R.color.coror_000000));
                tv_one.setTextColor(getResources().getColor(R.color.project_808080));
                tv_three.setTextColor(getResources().getColor(R.color.project_808080));
                tv_four.setTextColor(getResources().getColor(R.color.project_808080));
                tv_five.setTextColor(getResources().getColor(R.color.project_808080));
                view_two.setVisibility(View.VISIBLE);
                view_one.setVisibility(View.INVISIBLE);
                view_three.setVisibility(View.INVISIBLE);
                view_four.setVisibility(View.INVISIBLE);
                view_five.setVisibility(View.INVISIBLE);
                break;
            case 2:
                showType = "3";
                tv_three.setTextColor(getResources().getColor(R.color.coror_000000));
                tv_two.setTextColor(getResources().getColor(R.color.project_808080));
                tv_one.setTextColor(getResources().getColor(R.color.project_808080));
                tv_four.setTextColor(getResources().getColor(R.color.project_808080));
                tv_five.setTextColor(getResources().getColor(R.color.project_808080));
                view_three.setVisibility(View.VISIBLE);
                view_two.setVisibility(View.INVISIBLE);
                view_one.setVisibility(View.INVISIBLE);
                view_four.setVisibility(View.INVISIBLE);
                view_five.setVisibility(View.INVISIBLE);
                break;
            case 3:
                showType = "4";
                tv_four.setTextColor(getResources().getColor(R.color.coror_000000));
                tv_two.setTextColor(getResources().getColor(R.color.project_808080));
                tv_three.setTextColor(getResources().getColor(R.color.project_808080));
                tv_one.setTextColor(getResources().getColor(R.color.project_808080));
                tv_five.setTextColor(getResources().getColor(R.color.project_808080));
                view_four.setVisibility(View.VISIBLE);
                view_two.setVisibility(View.INVISIBLE);
                view_three.setVisibility(View.INVISIBLE);
                view_one.setVisibility(View.INVISIBLE);
                view_five.setVisibility(View.INVISIBLE);
                break;
            case 4:
                showType = "5";
                tv_five.setTextColor(getResources().getColor(R.color.coror_000000));
                tv_two.setTextColor(getResources().getColor(R.color.project_808080));
                tv_three.setTextColor(getResources().getColor(R.color.project_808080));
                tv_four.setTextColor(getResources().getColor(R.color.project_808080));
                tv_one.setTextColor(getResources().getColor(R.color.project_808080));
                view_five.setVisibility(View.VISIBLE);
                view_two.setVisibility(View.INVISIBLE);
                view_three.setVisibility(View.INVISIBLE);
                view_four.setVisibility(View.INVISIBLE);
                view_one.setVisibility(View.INVISIBLE);
                break;
        }
    }

    //遍历viewpager
    private void initViewPager() {
        // Creates five fragments, one per tab. The offscreen limit of 4 keeps all five pages
        // retained, so refreshFragmentViewPos can reach any of them.
        for (int i = 0; i < 5; i++) {
            T_Fragment instance = T_Fragment.getInstance(i);
            mFragments.add(instance);
        }
        T_ExaminePagerAdapter mPagerAdapter = new T_ExaminePagerAdapter(getSupportFragmentManager(), mFragments);
        WrapContentHeightViewPager.setAdapter(mPagerAdapter);
        WrapContentHeightViewPager.setOffscreenPageLimit(4);
        WrapContentHeightViewPager.setCurrentItem(0);
    }

    @Override
    public void onCallSuccess(BusinessBean mPoolBean) {

    }

    @Override
    public void onCallError(String mMassage) {

    }

    //日期弹窗
    private void showDayPopup() {

        // datelist comes from the header request, and currentDate holds the last custom date
        // picked. Both are handed to the popup so it can show and highlight the choices.
        Day_PopupWindow dayPopupWindow = new Day_PopupWindow(this, ll_choose_date, datelist, currentDate);
        dayPopupWindow.setOnDaySelectClickListenr(new Day_PopupWindow.OnSelectItemListener() {
            @Override
            public void selectItem(int position, String time, Date date) {
                String sort_name = datelist.get(position).SORT_NAME;
                // Index 2 takes the date chosen in the popup: its string becomes timeType and the
                // label, and currentDate is kept so the popup reopens on it. Other entries use
                // their SORT_ID; for example, choosing entry 0 sends datelist.get(0).SORT_ID and
                // shows its SORT_NAME.
                if (position == 2) {
                    currentDate = date;
                    timeType = time;
                    tv_choosed_date.setText(time);
                } else {
                    timeType = datelist.get(position).SORT_ID;
                    tv_choosed_date.setText(sort_name);
                }

                // The summary goes first with isClick true so the map refreshes immediately, then
                // the list for the current tab is requested.
                requestCompanyViewUrl(timeType, regionCode, netType,true);

                requestCompanyViewCusDevUrl(timeType, regionCode, netType, showType, false, fragmentSelPos, "1");
            }
        });
    }

    //网络类型
    private void showNetPopup() {
        Qw_PopupWindow qwPopupWindow = new Qw_PopupWindow(this, ll_choose_net, networklist);
        qwPopupWindow.setOnMenuItemClickListener(new Qw_PopupWindow.OnSelectItemListener() {
            @Override
            public void selectItem(int position) {
                String sort_name = networklist.get(position).SORT_NAME;
                // netType takes the server's SORT_ID. From then on it is what every request, the
                // see-more link and the counter screens send.
                netType = networklist.get(position).SORT_ID;
                tv_choose_net.setText(sort_name);
                //请求接口
                requestCompanyViewUrl(timeType, regionCode, netType,true);
                requestCompanyViewCusDevUrl(timeType, regionCode, netType, showType, false, fragmentSelPos, "1");
            }
        });
    }


    //地市选择城市
    private void showCityPopup() {

        City_PopupWindow cityPopupWindow = new City_PopupWindow(this, ll_choose_city, arealist, selectLeftPositon, selectRightPositon);
        cityPopupWindow.setOnPopupOnClickListener(new City_PopupWindow.OnPopupOnClickListener() {
            @Override
            public void setCheckListener(int left_position, int right_position) {
                selectLeftPositon = left_position;
                selectRightPositon = right_position;
                // The region is read from the sub-list of the chosen area. For example, left 1 and
                // right 3 read arealist.get(1).list.get(3) for both the code and the name.
                regionCode = arealist.get(left_position).list.get(right_position).SORT_ID;
                orgName = arealist.get(left_position).list.get(right_position).SORT_NAME;
                tv_choose_city.setText(arealist.get(left_position).list.get(right_position).SORT_NAME);

                requestCompanyViewUrl(timeType, regionCode, netType,true);
                requestCompanyViewCusDevUrl(timeType, regionCode, netType, showType,false,fragmentSelPos,"1");
            }
        });

    }

    /**
     * True on SDK 11 and above; together with hasJellyBeanMR1 it bounds the interface removal in
     * initializeView.
     */
    private boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /**
     * True on SDK 17 and above, where initializeView skips removing the interfaces.
     */
    private boolean hasJellyBeanMR1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    @Override
    public void onDestroy() {
        // Clears the JsApi city listener before teardown, so map callbacks no longer reach this
        // activity.
        JsApi.setOnCityClickListener(null);
        super.onDestroy();
    }
}
