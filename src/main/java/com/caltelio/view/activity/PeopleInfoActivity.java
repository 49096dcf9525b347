/*
 * Shows one person's profile page, keyed by the memberPhone extra. initView reads that key and
 * sets up the list. requestData then starts two presenters with it: one for the profile and one
 * for the project-experience list, and each answers through its own onSuccess overload. The
 * profile callback stores the phone numbers and email that the call, SMS and mail buttons use
 * later, so those actions have real values only after the profile request has succeeded.
 * requestData relies on initView having run first, since memberPhone is read there.
 */
package com.caltelio.view.activity;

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
import com.evriren.frame.zswlinternal.R;

/**
 * 人员个人介绍的界面
 */

public class PeopleInfoActivity extends BaseActivity implements PeopleModle,PeopleListModle {

    @BindView(R.id.iv_p_imageView)//个人头像
    RoundedImageView iv_p_imageView;
    @BindView(R.id.tv_p_name)//个人名称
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
    @BindView(R.id.ll_phone)//电话
            LinearLayout ll_phone;
    @BindView(R.id.ll_sms)//短信
            LinearLayout ll_sms;
    @BindView(R.id.ll_mailbox)//邮件
            LinearLayout ll_mailbox;
    @BindView(R.id.tv_notData)
    TextView tv_notData;
    @BindView(R.id.tv_not_image)
    TextView tv_not_image;
    @BindView(R.id.tv_gd)
            TextView tvGd;

    private Dialog phoneDiaog;
    /**
     * phoneNum, fxPhone and email are written only by setData and stay null until a profile
     * response with code "0" arrives.
     */
    private String phoneNum;
    private String fxPhone;
    private String email;
    /**
     * Key for both requests, and it is forwarded to the work-order list screen.
     */
    private String memberPhone;
    private PeoplePresenter mPeoplePresenter;
    private PeopleListPresenter mPeopleListPresenter;
    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_people_info;
    }

    @Override
    public void initView() {
        try {
            // Null when the extra is missing; that null is then sent to both presenters.
            memberPhone=getIntent().getStringExtra("memberPhone");
        } catch (Exception e) {
            e.printStackTrace();
        }

        tv_moddle.setText("个人主页");

        people_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        people_recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void requestData() {
        mPeoplePresenter = new PeoplePresenter(this,this);
        mPeoplePresenter.requestPeopleInfo(memberPhone);

        mPeopleListPresenter = new PeopleListPresenter(this,this);
        mPeopleListPresenter.requestPeopleListInfo(memberPhone,"1","3");

    }

    /**
     * One handler serves all five clickable views and branches on the clicked view's id.
     */
    @OnClick({R.id.iv_left, R.id.ll_phone, R.id.ll_sms, R.id.ll_mailbox,R.id.tv_gd})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_phone://电话
                showPhoneDialog();
                break;
            case R.id.ll_sms://短信
                CommenUtils.sendSMS(this, phoneNum);
                break;
            case R.id.tv_gd://工单
                Intent intent = new Intent(this, GdProjectListActivity.class);
                intent.putExtra("memberPhone",memberPhone);
                // Uses whatever setData last wrote into the name view, trimmed; before the profile
                // loads, this is the layout's initial text.
                intent.putExtra("title",tv_p_name.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.ll_mailbox://邮件
                CommenUtils.sendEmail(this, email);
                break;

        }
    }



    /**
     * Builds a new dialog on every tap and keeps it in phoneDiaog so the row listener can dismiss
     * it; the field is already set by the time any row inside the shown dialog can be clicked.
     * Both numbers go to the dialog builder, and each row dials its matching number, then closes
     * the dialog.
     */
    private void showPhoneDialog() {
        phoneDiaog = DialogUtils.createNavigationDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        phoneDiaog.dismiss();
                        break;
                    case R.id.tv_phone://手机
                        CommenUtils.callPhone(PeopleInfoActivity.this, phoneNum);
                        phoneDiaog.dismiss();
                        break;
                    case R.id.tv_phone1://工作
                        CommenUtils.callPhone(PeopleInfoActivity.this, fxPhone);
                        phoneDiaog.dismiss();
                        break;
                }
            }
        }, phoneNum, fxPhone);
        phoneDiaog.show();
    }



    //插入数据
    @Override
    public void onSuccess(PeopleInfoBean mPeopleInfoBean) {
        // Putting the literal first keeps a null re_code from throwing. Any other code, or a
        // missing re_value, leaves the page unchanged.
        if (mPeopleInfoBean != null && "0".equals(mPeopleInfoBean.re_code)) {
            if (mPeopleInfoBean.re_value != null) {

                setData(mPeopleInfoBean);

            }
        }
    }

    @Override
    public void onError(String mMassage) {

    }

    @Override
    public void onSuccess(PeopleListBean mPeopleListBean) {
        // The adapter is set only when the experience list exists and has at least one entry; in
        // every other case only the no-data text is made visible.
        if (mPeopleListBean!=null&& mPeopleListBean.re_value!=null&& mPeopleListBean.re_value.projectExperienceList!=null&& mPeopleListBean.re_value.projectExperienceList.size()>0) {
            PopInfoAdapter adapter = new PopInfoAdapter(this, mPeopleListBean.re_value.projectExperienceList);
            people_recyclerView.setAdapter(adapter);
            tv_notData.setVisibility(View.GONE);
        }else {
            tv_notData.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Expects data.re_value to be non-null, as onSuccess checks before calling. Contact details
     * are cached first so the click actions can use them, then the avatar is chosen.
     */
    public void setData(PeopleInfoBean data) {
        phoneNum = data.re_value.phoneNum;
        fxPhone = data.re_value.fxPhone;
        email = data.re_value.email;

        // Only the exact empty string picks the text placeholder showing the name; a null imgUrl
        // goes to the Glide branch. There, user_avatar serves as both the loading placeholder and
        // the error image, so a failed load still shows the default avatar.
        if ("".equals(data.re_value.imgUrl)){
            tv_not_image.setVisibility(View.VISIBLE);
            tv_not_image.setText(data.re_value.accName);
        }else{
            tv_not_image.setVisibility(View.GONE);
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
