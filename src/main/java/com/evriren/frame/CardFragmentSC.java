/*
 * Loads a card-type summary for the operator's organization and fills a dashboard fragment with
 * it. onCreateView binds every view field, then calls queryCusInfoDM, which posts an encrypted
 * request and, on a "0" result code, decrypts the reply and hands its parts to three parsers:
 * parseZhiBiao fills the grid from list1, parseRate builds a sectioned four-span RecyclerView from
 * list2 and list3, and parseRingData chooses between the two-ring layout and the plain layout from
 * progresss. The view fields and the two backing lists are shared by these steps, so the query
 * must run only after the views are bound. Any exception thrown while decrypting or parsing ends
 * in one "data parse failed" toast.
 */
package com.evriren.frame;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriren.bean.FeatureBean;
import com.evriren.bean.ZhiBiao;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.StringUtil;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.CircleProgressView;
import com.evriren.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment also serves as the item-click listener handed to MyRecyclerViewAdapter in
 * parseRate.
 */
public class CardFragmentSC extends Fragment implements MyRecyclerViewAdapter.OnItemClickListener {
    CircleProgressView circle_left, circle_right;
    RecyclerView home_recyclerView;
    LinearLayout ll_circle;
    //左右两个圆环都出现情况下的布局
    LinearLayout ll_circle_big;
    //圆环布局中的数据
    TextView tv_title3, tv_title4, tv_title5, tv_value3, tv_value4, tv_value5;
    //无圆环数据时的布局
    LinearLayout ll_nocircle;
    TextView nocircle_tv_title3, nocircle_tv_title4, nocircle_tv_title5, nocircle_tv_value3, nocircle_tv_value4, nocircle_tv_value5;
    /**
     * Backing list for the grid adapter; parseZhiBiao clears and refills it on each successful
     * response.
     */
    List<ZhiBiao> zhiBiaos = new ArrayList<ZhiBiao>();
    MyRecyclerViewAdapter myRecyclerViewAdapter;
    /**
     * Backing list for the RecyclerView; the span lookup in parseRate reads it by adapter
     * position, so it must hold exactly the adapter's items in the same order.
     */
    List<FeatureBean> rcy_featureBeens = new ArrayList<FeatureBean>();
    MyGridView gridView;

    @Nullable

    @Override

    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment's returned view is
        // added to the container by the framework itself.
        View view = inflater.inflate(R.layout.fragment_special, container, false);
        gridView = (MyGridView) view.findViewById(R.id.gridview);
        home_recyclerView = (RecyclerView) view.findViewById(R.id.home_recyclerView);
        circle_left = (CircleProgressView) view.findViewById(R.id.circle_left);
        circle_right = (CircleProgressView) view.findViewById(R.id.circle_right);
        ll_circle = (LinearLayout) view.findViewById(R.id.ll_circle);
        ll_circle_big = (LinearLayout) view.findViewById(R.id.ll_circle_big);
        tv_title3 = (TextView) view.findViewById(R.id.title3);
        tv_title4 = (TextView) view.findViewById(R.id.title4);
        tv_title5 = (TextView) view.findViewById(R.id.title5);
        tv_value3 = (TextView) view.findViewById(R.id.value3);
        tv_value4 = (TextView) view.findViewById(R.id.value4);
        tv_value5 = (TextView) view.findViewById(R.id.value5);
        ll_nocircle = (LinearLayout) view.findViewById(R.id.ll_nocircle);
        nocircle_tv_title3 = (TextView) view.findViewById(R.id.nocircle_title3);
        nocircle_tv_title4 = (TextView) view.findViewById(R.id.nocircle_title4);
        nocircle_tv_title5 = (TextView) view.findViewById(R.id.nocircle_title5);

        nocircle_tv_value3 = (TextView) view.findViewById(R.id.nocircle_value3);
        nocircle_tv_value4 = (TextView) view.findViewById(R.id.nocircle_value4);
        nocircle_tv_value5 = (TextView) view.findViewById(R.id.nocircle_value5);
        view.findViewById(R.id.title3);
        // Started only after every field above is bound, because the response callback writes
        // straight into these views.
        queryCusInfoDM();
        return view;

    }

    @Override
    public void onItemClick(ImageView view, int position) {

    }

    /**
     * Builds the request body with orgId and cardType "0", encrypts it with Des3 and posts it; the
     * reply is handled in the callback below.
     */
    public void queryCusInfoDM() {
        // The organization id is read from shared preferences under the key "OPRATER_ORGID".
        String orgId = PreferencesUtils.getSharePreStr(getActivity(), "OPRATER_ORGID");
        JSONObject jsonObject = new JSONObject();
        String params = "";
        try {
            jsonObject.put("orgId", orgId);
            jsonObject.put("cardType", "0");
            // If building or encrypting throws, params stays "" and the request is still posted
            // with that empty body.
            params = Des3.encode(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String path = "http://api.example:9090/uapp/sysApp/queryCusInfoDMByCType.action";
        OkHttpUtil.postAddHeader(getActivity(), null, path, params, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String json) {
                // The reply body is Des3-encrypted JSON, so it is decoded before parsing; a
                // failure here or in any parser called below is caught and shown as the
                // parse-failure toast.
                try {
                    // 解密
                    JSONObject resultObj = new JSONObject(
                            Des3.decode(json));
                    // optJSONObject returns null when re_value is absent, so a "0" code without it
                    // throws at the next lookup and ends in the catch block.
                    JSONObject re_value = resultObj.optJSONObject("re_value");
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    // "0" marks success; the sections are then rebuilt in the order grid, warning
                    // list, rings.
                    if ("0".equals(re_code)) {
                        JSONArray list1 = re_value.optJSONArray("list1");
                        parseZhiBiao(list1);
                        JSONArray list2 = re_value.optJSONArray("list2");//业务质态预警
                        JSONArray list3 = re_value.optJSONArray("list3");//业务风险预警
                        parseRate(list2, list3);
                        JSONObject progresss = re_value.optJSONObject("progresss");//圆环
                        parseRingData(progresss);

                    } else if ("-3".equals(re_code) || "-4".equals(re_code)
                            || "-5".equals(re_code)) {
                        // Codes -3, -4 and -5 show the server message and then go back to the
                        // login screen through SysUtils.backLoginActivity; every other nonzero
                        // code only shows the message.
                        ToastUtil.showToast(getActivity(),
                                re_msg);
                        SysUtils.backLoginActivity(getActivity());
                    } else {
                        ToastUtil.showToast(getActivity(),
                                re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(getActivity(), "数据解析失败");
                }

            }

            @Override
            public void onFailure(String erroeMsg) {

            }
        });
    }

    /**
     * Turns each list1 object into a ZhiBiao and installs a fresh FragmentViewAdapter on the grid.
     * A null array throws at length(), which the caller's catch reports as a parse failure; a
     * missing key inside an object reads as "" through optString.
     */
    public void parseZhiBiao(JSONArray array) {
        // Cleared first so a repeated response replaces the items instead of appending to them.
        zhiBiaos.clear();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            String image = object.optString("image");
            String title = object.optString("title");
            String title2 = object.optString("title2");
            String value = object.optString("value");
            String value2 = object.optString("value2");
            // The constructor takes image, title, value, title2, value2, which is not the order
            // the keys are read above.
            ZhiBiao zhiBiao = new ZhiBiao(image, title, value, title2, value2);
            zhiBiaos.add(zhiBiao);
        }

        // A new adapter is built per response instead of notifying the old one, so the grid always
        // shows the just-refilled list.
        FragmentViewAdapter gridViewAdapter = new FragmentViewAdapter(getActivity(), zhiBiaos);
        gridView.setAdapter(gridViewAdapter);

    }

    /**
     * 解析圆环数据
     *
     * @param progresss
     */
    public void parseRingData(JSONObject progresss) {
        // All ten keys are read with optString, so missing ones become "".
        String title1 = progresss.optString("title1");
        String value1 = progresss.optString("value1");
        String title2 = progresss.optString("title2");
        String value2 = progresss.optString("value2");
        String title3 = progresss.optString("title3");
        String value3 = progresss.optString("value3");
        String title4 = progresss.optString("title4");
        String value4 = progresss.optString("value4");
        String title5 = progresss.optString("title5");
        String value5 = progresss.optString("value5");
        // An empty value1 selects the plain layout, which shows only items 3 to 5; titles 1 and 2
        // and value2 are not used in that case.
        if (StringUtil.isNullOrEmpty(value1)) {
            ll_circle_big.setVisibility(View.GONE);
            ll_nocircle.setVisibility(View.VISIBLE);
            nocircle_tv_title3.setText(title3);
            nocircle_tv_title4.setText(title4);
            nocircle_tv_title5.setText(title5);
            nocircle_tv_value3.setText(value3);
            nocircle_tv_value4.setText(value4);
            nocircle_tv_value5.setText(value5);
        } else {
            ll_circle_big.setVisibility(View.VISIBLE);
            ll_nocircle.setVisibility(View.GONE);
            // Values are fractions scaled to whole percent and truncated by the int cast: "0.756"
            // gives 75.6 and then 75. A non-numeric value1 or value2 throws NumberFormatException,
            // which the caller's catch turns into the parse-failure toast.
            int left_progress = (int) (Float.parseFloat(value1) * 100);
            int right_progress = (int) (Float.parseFloat(value2) * 100);
            // Each ring gets its fixed color from resources before its label and progress are set.
            circle_left.setRingColor(getResources().getColor(R.color.home_circlring_left));
            circle_left.setmTxtHint1(title1);
            circle_left.setProgress(left_progress);
            // invalidate makes the ring redraw with the new progress.
            circle_left.invalidate();
            circle_right.setRingColor(getResources().getColor(R.color.home_circlring_right));
            circle_right.setmTxtHint1(title2);
            circle_right.setProgress(right_progress);
            circle_right.invalidate();
            tv_title3.setText(title3);
            tv_title4.setText(title4);
            tv_title5.setText(title5);
            tv_value3.setText(value3);
            tv_value4.setText(value4);
            tv_value5.setText(value5);
        }

    }

    /**
     * 解析业务质态与业务风险预警数据
     */
    public void parseRate(JSONArray list2, JSONArray list3) {
        // Cleared so a repeated response rebuilds both sections from scratch.
        rcy_featureBeens.clear();
        //业务质态
        FeatureBean featureBeanTitle = new FeatureBean("业务质态", "H", "");
        rcy_featureBeens.add(featureBeanTitle);
        // A null list2 or list3 throws here, and the caller's catch reports it as a parse failure.
        for (int i = 0; i < list2.length(); i++) {
            JSONObject jsonObject = list2.optJSONObject(i);
            String image = jsonObject.optString("image");
            String title = jsonObject.optString("title");
            String value = jsonObject.optString("value");
            FeatureBean featureBean = new FeatureBean("T", image, title, value);
            rcy_featureBeens.add(featureBean);
        }

        FeatureBean featureBeanTitle2 = new FeatureBean("业务风险", "H", "");
        rcy_featureBeens.add(featureBeanTitle2);
        for (int i = 0; i < list3.length(); i++) {
            JSONObject jsonObject = list3.optJSONObject(i);
            String image = jsonObject.optString("image");
            String title = jsonObject.optString("title");
            String value = jsonObject.optString("value");
            FeatureBean featureBean = new FeatureBean("T", image, title, value);
            rcy_featureBeens.add(featureBean);
        }

        // Four spans per row; the span lookup below gives each entry its share of them.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4) {

            @Override

            public boolean canScrollVertically() {

                //不需要这个recyclerview能够垂直滚动,返回false

                return false;

            }

        };
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 4 spans, "H" and "F" entries fill a whole row, "T" entries take half (two
                // per row) and "C" entries a quarter (four per row). Example: a section with three
                // T items lays out as its header row, then two items, then one item.
                String moduleType = rcy_featureBeens.get(position).getModuleType();
                int spanCount = 0;
                switch (moduleType) {
                    case "C":
                        spanCount = 1;
                        break;
                    case "T":
                        spanCount = 2;
                        break;
                    case "H":
                        spanCount = 4;
                        break;
                    case "F":
                        spanCount = 4;
                        break;
                }
                return spanCount;
            }
        });
        // The fragment itself is passed as the item-click listener, so taps arrive in onItemClick.
        myRecyclerViewAdapter = new MyRecyclerViewAdapter(rcy_featureBeens, getActivity(), this);
        home_recyclerView.setLayoutManager(gridLayoutManager);
        home_recyclerView.setAdapter(myRecyclerViewAdapter);
    }
}
