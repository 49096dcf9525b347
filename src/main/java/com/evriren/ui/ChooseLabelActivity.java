/*
 * Lets the user pick labels from a list fetched from the server and returns the picks to the
 * caller. Labels passed in under the "labels" extra pre-fill the selection map, which is keyed by
 * supportId, and their names decide which fetched rows start checked. The adapter's check and
 * uncheck callbacks add and remove map entries. The finish button returns the map's values as a
 * parcelable list under the same "labels" extra, with RESULT_OK.
 */
package com.evriren.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.evriren.bean.SupportPeopleBean;
import com.evriren.frame.SetMealItemDecoration;
import com.evriren.frame.SupportPeopleAdapter;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.UIUtils;
import com.evriren.util.des.Des3;
import com.evriren.view.IotTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChooseLabelActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Rows shown by the adapter; they are filled only from the server response.
     */
    private List<SupportPeopleBean> supportPeopleBeanList = new ArrayList<>();
    private ImageView imgBack;
    private RecyclerView rvLabels;
    private SupportPeopleAdapter adapter;
    private IotTextView iotTvfinish;
    /**
     * The current selection, keyed by supportId. If the same id is checked twice, the map keeps
     * one entry, and the later bean replaces the earlier one.
     */
    private Map<String,SupportPeopleBean> labelNameMap = new HashMap<>();
    private String labels = "";
    /**
     * Names of the labels passed in; they are used only to decide which fetched rows start
     * checked.
     */
    private List<String> names = new ArrayList<>();
    private ArrayList<SupportPeopleBean> labels1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_label);
        // The extra may be absent, in which case the result is null and nothing is pre-selected.
        labels1 = getIntent().getParcelableArrayListExtra("labels");
        if (labels1!=null) {
            for (int i=0;i<labels1.size();i++) {
                SupportPeopleBean supportPeopleBean = labels1.get(i);
                // Pre-selected labels stay in the map even when the server list has no row for
                // them, so they are still returned on finish.
                labelNameMap.put(supportPeopleBean.supportId,supportPeopleBean);
                names.add(supportPeopleBean.supportName);
            }
        }
        initView();
        initListener();
        initData();
    }

    private void initView() {
        imgBack = findViewById(R.id.tv_back);
        iotTvfinish = findViewById(R.id.tv_finish);

        rvLabels = findViewById(R.id.rv_labels);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new SupportPeopleAdapter(context);
        adapter.setDatas(supportPeopleBeanList);
        rvLabels.setLayoutManager(manager);
        rvLabels.addItemDecoration(new SetMealItemDecoration(context, 1));
        rvLabels.setAdapter(adapter);
    }

    private void initListener() {
        imgBack.setOnClickListener(this);
        iotTvfinish.setOnClickListener(this);
        // The adapter reports each checkbox change, and the map is the only record of the
        // selection that finish reads.
        adapter.setOnCheckedListener(new SupportPeopleAdapter.OnPeopleCheckedListener() {
            @Override
            public void onChecked(int pos, SupportPeopleBean supportPeopleBean) {

                labelNameMap.put(supportPeopleBean.supportId,supportPeopleBean);
            }

            @Override
            public void onUnChecked(int pos, SupportPeopleBean supportPeopleBean) {

                labelNameMap.remove(supportPeopleBean.supportId);
            }
        });
    }

    private void initData() {
        requestCardTypeUrl("10035");
    }

    /**
     * Sends the dimcode as a JSON object encoded with Des3.encode. If encoding throws, params
     * keeps its initial value and the request is still sent.
     */
    private void requestCardTypeUrl(String type) {

        JSONObject jsonObject = new JSONObject();
        String params = "";
        try {
            jsonObject.put("dimcode", type);
            params = Des3.encode(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = "http://app-server.example:9090/uapp/loginApp/IqueryDimSelect.action";

        OkHttpUtil.postAddHeader(context, null, url, params, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");

                    String[] nameArry = labels.split(",");
                    if ("0".equals(re_code)) {
                        JSONObject valueObj = resultObj.optJSONObject("re_value");
                        JSONArray dataArray = valueObj.optJSONArray("data");
                        if (dataArray != null && dataArray.length() > 0) {
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject dataObj = (JSONObject) dataArray.get(i);
                                String id = dataObj.optString("ID");
                                String name = dataObj.optString("NAME");
                                SupportPeopleBean supportPeopleBean;

                                // Checked state matches by name, while the map is keyed by id. A
                                // passed-in label named "A" checks every fetched row named "A",
                                // whatever its ID.
                                if (names.contains(name)) {

                                    supportPeopleBean = new SupportPeopleBean(id, name, true);
                                } else {
                                    supportPeopleBean = new SupportPeopleBean(id, name, false);
                                }

                                // Rows are appended; the request is made once from onCreate, so
                                // the list is not duplicated.
                                supportPeopleBeanList.add(supportPeopleBean);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty or missing data array shows the not-found toast, and so
                            // does any exception in the catch below.
                            ToastUtil.showToast(context, UIUtils.getResString(R.string.not_find_card_types));
                        }
                    } else if ("-3".equals(re_code)||"-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(context, re_msg);
                        SysUtils.backLoginActivity(ChooseLabelActivity.this);
                    } else {
                        ToastUtil.showToast(context, re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, UIUtils.getResString(R.string.not_find_card_types));
                }
            }

            @Override
            public void onFailure(String error) {
                // Network failures show the error text from OkHttpUtil directly.
                ToastUtil.showToast(context, error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                // Back closes without calling setResult, so the caller receives no selection.
                finish();
                break;
            case R.id.tv_finish:
                // The result order follows HashMap iteration, not the order in which labels were
                // checked or shown.
                Collection<SupportPeopleBean> collection = labelNameMap.values();
                ArrayList<SupportPeopleBean> choosedLables = new ArrayList<>(collection);
                // The launching intent is reused as the result, so its other extras go back with
                // it, and "labels" is overwritten.
                Intent intent = getIntent();
                intent.putParcelableArrayListExtra("labels",choosedLables);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
