/*
 * Shows the exams currently open to the user and lets them start one after confirming a name and
 * an area. initView builds the list and then sends two requests: one for the exam list and one for
 * the area tree. Both responses are decoded with Des3.decode and read as JSON, where re_code "0"
 * means success. The exam-list response fills mPersonName, personProvince and personCity, which
 * prefill the confirmation dialog; the area tree builds an AreaPickerView whose callback
 * overwrites province, city and choosedArea. Tapping an exam in state "1" opens that dialog, whose
 * OK button opens ExamIntroductionActivity, and the image button reloads the list for a typed exam
 * code.
 */
package com.evriren.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evriren.bean.ExamBean;
import com.evriren.frame.ExaminationAdapter;
import com.evriren.frame.Transparent10ItemDecoration;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.ExamIntroductionActivity;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.LoadingDialog;
import com.evriren.view.adress_pick_view.AddressBean;
import com.evriren.view.adress_pick_view.AreaPickerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述：正在考试Fragment
 */

public class BeingExamFragment extends BaseFragment {


    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.img_exam)
    ImageView mImgExam;
    /**
     * Filled from personName on each successful exam-list response and used only to prefill the
     * name field of the confirmation dialog.
     */
    private String mPersonName;
    /**
     * personProvince and personCity are first set by the exam-list response and then overwritten
     * by each area-picker selection, so the extras sent when an exam starts come from whichever of
     * the two wrote last.
     */
    private String personProvince;
    private String personCity;
    /**
     * Set to the code of the tapped exam; initData reads it while it is still empty, so the first
     * list request carries an empty code.
     */
    private String examCode = "";
    /**
     * Backing list handed to the adapter; the exam-list response clears and refills it in place
     * rather than assigning a new list.
     */
    private List<ExamBean> examBeanDatas = new ArrayList<>();
    private ExaminationAdapter mAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Area tree parsed from the org-list response. Picker indexes are looked up in it as province,
     * then getChild for the city, then getChildren for the district.
     */
    private List<AddressBean> addressBeans;
    /**
     * Stays null until the area request succeeds; the dialog's area row checks this and shows an
     * error toast instead of opening the picker.
     */
    private AreaPickerView areaPickerView;
    /**
     * Only the picker callback sets this. The dialog's OK button is therefore refused until the
     * user has picked an area at least once, even though the area label is prefilled from the
     * server.
     */
    private String choosedArea = "";
    /**
     * Last index array reported by the picker, passed back through setSelect so the picker reopens
     * on the previous choice; null before the first pick.
     */
    private int[] selectedAreaIndexes;
    /**
     * Area label of the most recently built confirmation dialog; the picker callback writes the
     * picked area into it.
     */
    private TextView mChoosedArea;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_examination;
    }

    /**
     * Creates the loading dialog and the vertical list, then registers the tap listener and fires
     * both requests; the adapter must exist before initListener, which registers on it.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(mActivity);
        loadingDialog.setTitle(getString(com.chad.library.R.string.loading));

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new ExaminationAdapter(mActivity);
        mAdapter.setDatas(examBeanDatas);

        mSwipeTarget.addItemDecoration(new Transparent10ItemDecoration(mActivity));
        mSwipeTarget.setLayoutManager(manager);
        mSwipeTarget.setAdapter(mAdapter);
        initListener();
        initData();
    }

    private void initListener() {
        mAdapter.setOnExamClickListener(new ExaminationAdapter.OnExamClickListener() {
            @Override
            public void onExamClick(final ExamBean examBean) {
                // Only an exam whose examState is "1" records its code and opens the dialog; any
                // other state just shows a toast and leaves examCode unchanged.
                if ("1".equals(examBean.examState)) {
                    examCode = examBean.examCode;
                    showChooseNameAndAreaDialog(examBean);
                } else {
                    ToastUtil.showToast(mActivity, getString(R.string.cannot_exam_at_present));
                }
            }
        });
    }

    /**
     * Builds a non-cancelable dialog that closes only through the close icon or a valid OK. OK
     * needs a non-blank trimmed name and a picked area, then starts ExamIntroductionActivity with
     * the name, personProvince, personCity and the tapped ExamBean.
     */
    private void showChooseNameAndAreaDialog(final ExamBean examBean) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_choose_area, null);
        final AlertDialog dialog = new AlertDialog.Builder(mActivity, R.style.AlertDialogStyle)
                .setView(view)
                .create();
        LinearLayout rlBg = (LinearLayout) view.findViewById(R.id.ll_content);
        WindowManager windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Content width is 88 percent of the display width, truncated to an int: a 1080 px wide
        // display gives 950 px, while the height wraps the content.
        rlBg.setLayoutParams(new LinearLayout.LayoutParams((int) (display.getWidth() * 0.88), LinearLayout.LayoutParams.WRAP_CONTENT));
        mChoosedArea = (TextView) view.findViewById(R.id.tv_area);
        final EditText editName = (EditText) view.findViewById(R.id.edt_name);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        editName.setText(mPersonName);
        // Province and city are shown as one joined string, for example "A" and "B" give "AB";
        // this text does not set choosedArea.
        mChoosedArea.setText(personProvince + personCity);
        ImageView imgClose = (ImageView) view.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout llChooseArea = (LinearLayout) view.findViewById(R.id.ll_choose_area);
        llChooseArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes focus out of the name field before the picker dialog appears over it.
                editName.clearFocus();
                if (areaPickerView == null) {
                    ToastUtil.showToast(mActivity, getString(R.string.get_area_error));
                    return;
                }
                // Reopens the picker on the last selection; selectedAreaIndexes is null until the
                // first pick.
                areaPickerView.setSelect(selectedAreaIndexes);
                areaPickerView.show();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = editName.getText().toString().trim();
                // The checks run in order, so a blank name is reported before a missing area, and
                // a failed check leaves the dialog open for correction.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast(mActivity, getString(R.string.plz_input_name));
                } else if (TextUtils.isEmpty(choosedArea)) {
                    ToastUtil.showToast(mActivity, getString(R.string.plz_choose_area));
                } else {
                    // The activity starts, and the dialog is dismissed, only after both checks
                    // pass.
                    Intent intent = new Intent(mActivity, ExamIntroductionActivity.class);
                    intent.putExtra("name", name);
                    intent.putExtra("personProvince", personProvince);
                    intent.putExtra("personCity", personCity);
                    intent.putExtra("examBean", examBean);
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        });
        // Back presses and outside taps cannot close this dialog.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Both requests start together, and their callbacks run in whichever order the responses
     * arrive.
     */
    private void initData() {
        requestBeingExamUrl(examCode);
        requestAreaUrl();
    }

    /**
     * Fetches the org list with an empty body and no loading dialog. On re_code "0", the orgList
     * array inside re_value is handed to initAreaChoose as JSON text. A missing re_value or
     * orgList makes the chained lookups throw; the catch turns this into the area error toast and
     * leaves areaPickerView null.
     */
    private void requestAreaUrl() {
        OkHttpUtil.postAddHeader(mActivity, null, "http://api.example:9090/uapi/api/lorestoresservice/exam/getOrgListApi", "", new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        JSONObject valueObj = resultObj.optJSONObject("re_value");
                        JSONArray jsonArray = valueObj.optJSONArray("orgList");
                        initAreaChoose(jsonArray.toString());
                    } else {
                        ToastUtil.showToast(mActivity, re_msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.get_area_error));
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.showToast(mActivity, error);
            }
        });
    }

    /**
     * Parses the JSON array with Gson into AddressBean items and builds the picker over them; an
     * empty string only shows the error toast and leaves the picker null.
     */
    private void initAreaChoose(String area_json) {
        if (TextUtils.isEmpty(area_json)) {
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.get_area_error));
        } else {
            Gson gson = new Gson();
            addressBeans = gson.fromJson(area_json, new TypeToken<List<AddressBean>>() {}.getType());
            areaPickerView = new AreaPickerView(mActivity, R.style.BoDialog, addressBeans);
            areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
                @Override
                public void callback(int... value) {
                    // The picker may report three indexes (province, city, district) or fewer;
                    // both branches take personProvince from index 0 and personCity from index 1.
                    selectedAreaIndexes = value;
                    if (value.length == 3) {
                        // Example: value {2, 0, 5} joins the names of addressBeans[2], its
                        // child[0] and that child's children[5] into choosedArea and the label,
                        // while province and city keep only the first two names.
                        choosedArea = addressBeans.get(value[0]).getName() + addressBeans.get(value[0]).getChild().get(value[1]).getName()
                                + addressBeans.get(value[0]).getChild().get(value[1]).getChildren().get(value[2]).getName();
                        personProvince = addressBeans.get(value[0]).getName();
                        personCity = addressBeans.get(value[0]).getChild().get(value[1]).getName();
                        mChoosedArea.setText(addressBeans.get(value[0]).getName() + addressBeans.get(value[0]).getChild().get(value[1]).getName()
                                + addressBeans.get(value[0]).getChild().get(value[1]).getChildren().get(value[2]).getName());
                    } else {
                        // A result of any length other than 3 uses only the first two indexes, so
                        // choosedArea and the label hold province plus city.
                        choosedArea = addressBeans.get(value[0]).getName() + addressBeans.get(value[0]).getChild().get(value[1]).getName();
                        personProvince = addressBeans.get(value[0]).getName();
                        personCity = addressBeans.get(value[0]).getChild().get(value[1]).getName();
                        mChoosedArea.setText(addressBeans.get(value[0]).getName() + addressBeans.get(value[0]).getChild().get(value[1]).getName());
                    }
                }
            });
        }
    }

    /**
     * 获取正在考试列表
     *
     * @param examCode 邀请码
     */
    private void requestBeingExamUrl(String examCode) {
        // The spinner appears before encoding, and both callbacks dismiss it.
        loadingDialog.show();
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            // The body is the JSON {"examCode": code} encoded with Des3.encode; if encoding
            // throws, param stays empty and the post is still sent.
            jsonParam.put("examCode", examCode);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mActivity, loadingDialog, "http://api.example:9090/uapi/api/lorestoresservice/exam/getWaitExamListApi", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                try {
                    // Any parse failure, including a missing re_value or a non-object list entry,
                    // lands in the catch and is reported with the time-out message.
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        JSONObject valueObj = resultObj.optJSONObject("re_value");
                        // These three fields are refreshed on every successful load, including a
                        // reload by exam code, which replaces any province and city the user
                        // picked earlier.
                        mPersonName = valueObj.optString("personName");
                        personProvince = valueObj.optString("personProvince");
                        personCity = valueObj.optString("personCity");
                        JSONArray examList = valueObj.optJSONArray("examList");
                        // Cleared before refilling, so each successful response replaces the whole
                        // list; an absent or empty examList leaves it empty, and the adapter is
                        // still notified.
                        examBeanDatas.clear();
                        if (examList != null && examList.length() > 0) {
                            for (int i = 0; i < examList.length(); i++) {
                                JSONObject examObj = (JSONObject) examList.get(i);
                                String examIsmulti = examObj.optString("examIsmulti");
                                String examPageNum = examObj.optString("examPageNum");
                                String examIsopen = examObj.optString("examIsopen");
                                String examState = examObj.optString("examState");
                                String examStateName = examObj.optString("examStateName");
                                String examStartEndFormat = examObj.optString("examStartEndFormat");
                                String examCode = examObj.optString("examCode");
                                String examName = examObj.optString("examName");
                                String examDesc = examObj.optString("examDesc");
                                String examLast = examObj.optString("examLast");
                                String id = examObj.optString("id");
                                // optString turns absent keys into empty strings, so a sparse
                                // entry still builds an ExamBean.
                                ExamBean examBean = new ExamBean(examIsmulti, examPageNum, examIsopen, examState, examStateName, examStartEndFormat, examCode, examName, examDesc, examLast, id);
                                examBeanDatas.add(examBean);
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
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.time_out));
                }
            }

            @Override
            public void onFailure(String error) {
                // On a network failure the current list is kept; the spinner is dismissed and a
                // time-out toast shown.
                loadingDialog.dismiss();
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.time_out));
            }
        });

    }

    /**
     * Butter Knife routes clicks on img_exam here, and the switch has that single case.
     */
    @OnClick(R.id.img_exam)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_exam:
                showExamCodeDialog();
                break;
        }
    }

    /**
     * Asks for an exam code in a dialog sized like the confirmation dialog, but this one stays
     * cancelable. A non-blank trimmed code dismisses it and reloads the list with that code, which
     * is passed straight to the request and not stored in the examCode field.
     */
    private void showExamCodeDialog() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_exam_code, null);
        final AlertDialog dialog = new AlertDialog.Builder(mActivity, R.style.AlertDialogStyle)
                .setView(view)
                .create();
        LinearLayout rlBg = (LinearLayout) view.findViewById(R.id.ll_content);
        WindowManager windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        rlBg.setLayoutParams(new LinearLayout.LayoutParams((int) (display.getWidth() * 0.88), LinearLayout.LayoutParams.WRAP_CONTENT));
        ImageView imgClose = (ImageView) view.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final EditText edtExamCode = (EditText) view.findViewById(R.id.edt_exam_code);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_ok);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String examCode = edtExamCode.getText().toString().trim();
                if (TextUtils.isEmpty(examCode)) {
                    ToastUtil.showToast(mActivity, getString(R.string.plz_input_exam_code));
                } else {
                    dialog.dismiss();
                    requestBeingExamUrl(examCode);
                }
            }
        });
        dialog.show();
    }
}
