/*
 * Shows one member's profile and, below it, a list of that member's project experience, both
 * looked up by the "memberPhone" extra. initView reads that key and prepares the list. requestData
 * starts two presenter requests with it, and the results come back through the two onSuccess
 * overloads, told apart by bean type. The profile result fills the header views and stores the
 * phone, fax and email values that the call, SMS and mail buttons read later. The list result
 * fills the RecyclerView or shows the empty-data text. Both presenters report failure through the
 * one shared onError, which changes nothing on screen.
 */
package com.caltelio.view.front_line_support.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.caltelio.adapter.PopInfoAdapter;
import com.caltelio.bean.PeopleInfoBean;
import com.caltelio.bean.PeopleListBean;
import com.caltelio.model.PeopleListModle;
import com.caltelio.model.PeopleModle;
import com.caltelio.presenter.PeopleListPresenter;
import com.caltelio.presenter.PeoplePresenter;
import com.caltelio.utils.CommenUtils;
import com.caltelio.utils.DialogUtils;
import com.caltelio.view.activity.BaseActivity;
import com.caltelio.view.activity.GdProjectListActivity;
import com.evriren.frame.zswlinternal.R;

public class PeopleInfoActivity extends BaseActivity implements PeopleModle, PeopleListModle {
    @BindView(R.id.iv_p_imageView)
    RoundedImageView iv_p_imageView;
    @BindView(R.id.tv_p_name)
    TextView tv_p_name;
    @BindView(R.id.tv_p_title)
    TextView tv_p_title;
    @BindView(R.id.tv_p_desc)
    TextView tv_p_desc;
    @BindView(R.id.tv_p_phone)
    TextView tv_p_phone;
    @BindView(R.id.tv_p_email)
    TextView tv_p_email;
    @BindView(R.id.tv_p_domain)
    TextView tv_p_domain;
    @BindView(R.id.tv_p_address)
    TextView tv_p_address;
    @BindView(R.id.tv_p_bootom_name)
    TextView tv_p_bootom_name;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.people_recyclerView)
    RecyclerView people_recyclerView;
    @BindView(R.id.tv_moddle)
    TextView tv_moddle;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_sms)
    LinearLayout ll_sms;
    @BindView(R.id.ll_mailbox)
    LinearLayout ll_mailbox;
    @BindView(R.id.tv_notData)
    TextView tv_notData;

    @BindView(R.id.tv_not_image)
    TextView tv_not_image;
    @BindView(R.id.tv_gd)
    TextView tvGd;
    private PeoplePresenter mPeoplePresenter;
    private PeopleListPresenter mPeopleListPresenter;

    /**
     * Contact values copied from the profile in setData. They stay null until a profile with code
     * "0" and a non-null re_value arrives, so the call, SMS and mail buttons pass null before
     * then.
     */
    private String email;
    private String phoneNum;
    private String fxPhone;
    /**
     * Key taken from the launching intent; it is sent in both requests and forwarded to
     * GdProjectListActivity.
     */
    private String memberPhone;

    /**
     * Held in a field so the anonymous click listener can dismiss the dialog it belongs to.
     */
    private Dialog phoneDiaog;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_people_info;
    }

    @Override
    public void initView() {
        // Must run before requestData, which sends this value in both requests.
        memberPhone = getIntent().getStringExtra("memberPhone");
        tv_moddle.setText("个人主页");
        people_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off so the list moves with its enclosing scrolling layout
        // instead of scrolling on its own.
        people_recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void requestData() {
        // Each presenter gets this activity as its callback target, so each result lands in the
        // onSuccess overload that matches its bean type.
        mPeoplePresenter = new PeoplePresenter(this, this);
        mPeoplePresenter.requestPeopleInfo(memberPhone);
        mPeopleListPresenter = new PeopleListPresenter(this, this);
        mPeopleListPresenter.requestPeopleListInfo(memberPhone, "1", "3");
    }

    @OnClick({R.id.iv_left, R.id.ll_phone, R.id.ll_sms, R.id.ll_mailbox, R.id.tv_gd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_phone://打电话
                showPhoneDialog();
                break;
            case R.id.ll_sms://发短信
                CommenUtils.sendSMS(this, phoneNum);
                break;
            case R.id.ll_mailbox://发邮件
                CommenUtils.sendEmail(this, email);
                break;
            case R.id.tv_gd:
                Intent intent = new Intent(PeopleInfoActivity.this, GdProjectListActivity.class);
                intent.putExtra("memberPhone", memberPhone);
                // The shown name, trimmed, becomes the next screen's title; before the profile
                // loads, this is whatever text the layout gave the name view.
                intent.putExtra("title", tv_p_name.getText().toString().trim());
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds a new dialog on each tap that offers the main number and the fax number. Each option
     * dials its number and closes the dialog; cancel only closes it.
     */
    private void showPhoneDialog() {
        phoneDiaog = DialogUtils.createNavigationDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        phoneDiaog.dismiss();
                        break;
                    case R.id.tv_phone:
                        CommenUtils.callPhone(PeopleInfoActivity.this, phoneNum);
                        phoneDiaog.dismiss();
                        break;
                    case R.id.tv_phone1://传真电话
                        CommenUtils.callPhone(PeopleInfoActivity.this, fxPhone);
                        phoneDiaog.dismiss();
                        break;
                }
            }
        }, phoneNum, fxPhone);
        phoneDiaog.show();
    }

    @Override
    public void onSuccess(PeopleInfoBean mPeopleInfoBean) {
        if (mPeopleInfoBean != null) {
            if ("0".equals(mPeopleInfoBean.re_code)) {
                if (mPeopleInfoBean.re_value != null) {
                    setData(mPeopleInfoBean);
                }
            }
        }
    }

    /**
     * Failures from either request end here and change nothing, so the header keeps its layout
     * text and tv_notData keeps its current visibility.
     */
    @Override
    public void onError(String mMassage) {
    }

    @Override
    public void onSuccess(PeopleListBean mPeopleListBean) {
        if (mPeopleListBean != null) {
            if (mPeopleListBean.re_value != null && mPeopleListBean.re_value.projectExperienceList != null
                    && mPeopleListBean.re_value.projectExperienceList.size() > 0) {
                PopInfoAdapter adapter = new PopInfoAdapter(this, mPeopleListBean.re_value.projectExperienceList);
                people_recyclerView.setAdapter(adapter);
                tv_notData.setVisibility(View.GONE);
            } else {
                tv_notData.setVisibility(View.VISIBLE);
            }
        } else {
            tv_notData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs data.re_value to be non-null, which onSuccess checks before calling this.
     */
    public void setData(PeopleInfoBean data) {

        phoneNum = data.re_value.phoneNum;
        fxPhone = data.re_value.fxPhone;
        email = data.re_value.email;
        // Only an exactly empty imgUrl swaps the avatar for the name text; a null imgUrl takes the
        // Glide branch.
        if ("".equals(data.re_value.imgUrl)) {
            tv_not_image.setVisibility(View.VISIBLE);
            tv_not_image.setText(data.re_value.accName);
        } else {
            tv_not_image.setVisibility(View.GONE);
            // Glide loads the URL as a bitmap into the rounded view and shows the default avatar
            // while loading and if loading fails.
            Glide.with(this).load(data.re_value.imgUrl).asBitmap().placeholder(R.drawable.user_avatar).error(R.drawable.user_avatar).into(iv_p_imageView);
        }
        tv_p_name.setText(data.re_value.accName);
        tv_p_title.setText(data.re_value.department);
        tv_p_desc.setText(data.re_value.expertName);
        tv_p_phone.setText(data.re_value.phoneNum);
        tv_p_email.setText(data.re_value.email);
        tv_p_domain.setText(data.re_value.beGoodAt);
        tv_p_address.setText(data.re_value.ProvCity);
    }
}
