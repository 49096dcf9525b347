/*
 * Loads one CMP process record by id and fills a detail screen with it. initView reads the id from
 * the Intent and the phone number from preferences, sets the loading state and creates the
 * presenter with this activity as its callback. requestData then asks the presenter for the
 * record. The answer arrives in onCallSuccess, which calls setUI to fill the text fields, the
 * attachment image list and the task list, or in onCallError, which shows a reload button that
 * repeats the request. Tapping an image opens Image_Activity with the URL list.
 */
package com.caltelio.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.adapter.BaseImageAdapter;
import com.caltelio.adapter.CmpInfoAdapter;
import com.caltelio.bean.CmpDetailsBean;
import com.caltelio.model.CmpDetailsModle;
import com.caltelio.presenter.CmpDetailsPresenter;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.ToastUtils;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CmpDetailsActivity extends BaseActivity implements BaseImageAdapter.OnItemDelectClickListener, CmpDetailsModle {

    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.tv_moddle)
    TextView tvModdle;
    @BindView(R.id.iv_left)
    ImageView iv_left;

    @BindView(R.id.tv_project_name)
    TextView tv_project_name;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_number)
    TextView tv_number;

    @BindView(R.id.tv_jrh)
    TextView tv_jrh;
    @BindView(R.id.tv_right_time)
    TextView tv_right_time;
    @BindView(R.id.tv_right_mc)
    TextView tv_right_mc;
    @BindView(R.id.tv_right_price)
    TextView tv_right_price;
    @BindView(R.id.tv_lcid)
    TextView tv_lcid;
    @BindView(R.id.tv_khjlsj)
    TextView tv_khjlsj;
    @BindView(R.id.tv_desc)
    TextView tv_desc;

    @BindView(R.id.tv_right_apizh)
    TextView tv_right_apizh;
    @BindView(R.id.tv_problemDesc)
    TextView tv_problemDesc;
    @BindView(R.id.rl_apizh)
    RelativeLayout rl_apizh;

    @BindView(R.id.store_photo_recycler)
    RecyclerView store_photo_recycler;
    @BindView(R.id.tv_notData)
    TextView tv_notData;
    @BindView(R.id.text_recyclerView)
    RecyclerView text_recyclerView;


    /**
     * Record id from the Intent extra "id". It is null if the extra is absent and is passed to the
     * presenter as is.
     */
    private String id;
    private String accessType;


    private String processId;
    private String auditId;
    private String phoneNum;
    /**
     * Image URLs shown in store_photo_recycler and handed to Image_Activity. setUI appends to this
     * list, so each successful response adds its file URL after any earlier ones.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Created in initView and used by requestData, so initView must run before any request.
     */
    private CmpDetailsPresenter presenter;
    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_cmp_details;
    }

    @Override
    public void initView() {
        try{
            this.id = getIntent().getStringExtra("id");
        }catch (Exception e){
            e.printStackTrace();
        }

        // Phone number read from the preference key "PHONE" and sent with every request, including
        // reloads.
        phoneNum = PreferencesUtils.getSharePreStr(this, "PHONE");

        // The screen stays in the loading state until onCallSuccess or onCallError changes it.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        store_photo_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        text_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off on both lists so that they scroll with their parent
        // layout instead of on their own.
        text_recyclerView.setNestedScrollingEnabled(false);
        store_photo_recycler.setNestedScrollingEnabled(false);
        // The activity is both the context and the CmpDetailsModle callback, so results come back
        // to onCallSuccess and onCallError.
        presenter = new CmpDetailsPresenter(this, this);
    }

    @Override
    public void requestData() {
        presenter.requestCallAndSMS(phoneNum, id);
    }
    @OnClick({ R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * 点击查看大图
     * @param position
     */
    @Override
    public void OnItemImageViewDelect(int position) {
        // The viewer receives the clicked position and the whole URL list. The list can be sent as
        // Serializable because it is an ArrayList.
        Intent intent =new Intent(this, Image_Activity.class);
        intent.putExtra("position",position);
        intent.putExtra("imageList", (Serializable) list);
        startActivity(intent);
    }

    /**
     * Fills the screen from bean.re_value. The API-account row and the problem description appear
     * only when processType is "5", and each description view stays hidden when its text is empty.
     */
    public void setUI(CmpDetailsBean bean){
        if ("5".equals(bean.re_value.processType)){
            rl_apizh.setVisibility(View.VISIBLE);
            tv_right_apizh.setText(bean.re_value.cusName);
            if (!TextUtils.isEmpty(bean.re_value.problemDesc)){
                String str = "问题描述：" + bean.re_value.problemDesc;
                SpannableStringBuilder mSpannable = new SpannableStringBuilder(str);
                // The prefix 问题描述： is five characters long, so the span from index 5 to the end
                // colours only the description. For a description of 超时 the string has 7
                // characters, and indexes 5 and 6 are coloured.
                mSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.rz_text_title)), 5,str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_problemDesc.setText(mSpannable);
                tv_problemDesc.setVisibility(View.VISIBLE);
            }
        }
        tvModdle.setText(bean.re_value.cusName);
        tv_project_name.setText(bean.re_value.cusName);

        tv_name.setText(bean.re_value.processTypeName);
        tv_number.setText(bean.re_value.ptzh);
        tv_lcid.setText(bean.re_value.id);
        tv_jrh.setText(bean.re_value.companyJieRu);

        tv_right_time.setText(bean.re_value.cusProCity);
        tv_right_mc.setText(bean.re_value.cusManagerName);
        tv_khjlsj.setText(bean.re_value.cusManagerMobile);
        tv_right_price.setText(bean.re_value.cusManagerEmail);

        if (!TextUtils.isEmpty(bean.re_value.desc)){
            String str = "信息描述：" + bean.re_value.desc;
            SpannableStringBuilder mSpannable = new SpannableStringBuilder(str);
            // The same five-character rule applies here: only the text after 信息描述： takes the title
            // colour.
            mSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.rz_text_title)), 5,str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_desc.setText(mSpannable);
            tv_desc.setVisibility(View.VISIBLE);
        }

        // A non-empty file URL is added to the horizontal image list, with this activity as the
        // click listener. Otherwise the no-data text is shown instead.
        if(!TextUtils.isEmpty(bean.re_value.xlsFileInfo.fileUrl)){
            list.add(bean.re_value.xlsFileInfo.fileUrl);
            BaseImageAdapter adapter = new BaseImageAdapter(this,  list, this);
            store_photo_recycler.setAdapter(adapter);
        }else {
            tv_notData.setVisibility(View.VISIBLE);
        }

        // With an empty task list no adapter is set, and text_recyclerView stays blank.
        if (bean.re_value.taskList.size()>0){
            List<CmpDetailsBean.ReValueBean.TaskListBean> taskList = bean.re_value.taskList;
            CmpInfoAdapter bootomTextAdapter = new CmpInfoAdapter(this,taskList);
            text_recyclerView.setAdapter(bootomTextAdapter);
        }
    }
    @Override
    public void onCallSuccess(final CmpDetailsBean mPoolBean) {
        // Only re_code "0" counts as success. The presenter shows re_msg for any other code and
        // calls onCallError.
        if ("0".equals(mPoolBean.re_code)) {
            setUI(mPoolBean);
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        } else {
            // For any other code, the message is shown as a toast and the load status is not
            // changed here.
            ToastUtils.showTextToast(this, mPoolBean.re_msg);
        }
    }

    @Override
    public void onCallError(String mMassage) {
        // Each error replaces the reload listener. A reload puts the layout back into loading and
        // repeats requestData with the same phone number and id.
        loadDataLayout.setStatus(LoadDataLayout.NO_NETWORK);
        loadDataLayout.setReloadBtnBackgroundResource(R.drawable.bg_error);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                loadDataLayout.setStatus(LoadDataLayout.LOADING);
                requestData();
            }
        });
    }
}
