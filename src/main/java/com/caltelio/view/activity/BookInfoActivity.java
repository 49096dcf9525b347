/*
 * Loads one person's profile for the phoneNum passed in the intent and lets the user call, text or
 * mail that person. initView reads the number and creates the presenter, and requestData hands the
 * number to it, so initView has to run first. A reply whose re_code is "0" goes through setUI,
 * which fills the labels and saves the phone numbers and email that the click handlers and the
 * call dialog use later. Any other code only shows re_msg in a toast.
 */
package com.caltelio.view.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.caltelio.bean.BookInfoBean;
import com.caltelio.model.BookInfoModle;
import com.caltelio.presenter.BookInfoPresenter;
import com.caltelio.utils.CommenUtils;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.ToastUtils;
import com.evriren.frame.zswlinternal.R;

/**
 * 类描述：个人主页
 */
public class BookInfoActivity extends BaseActivity implements BookInfoModle {
    /**
     * Created in initView with this activity as both context and callback, so its replies come
     * back to onSuccess and onError.
     */
    private BookInfoPresenter bookInfoPresenter;
    @BindView(R.id.iv_p_imageView)
    RoundedImageView iv_p_imageView;
    @BindView(R.id.tv_not_image)
    TextView tv_not_image;
    @BindView(R.id.tv_p_name)
    TextView tv_p_name;
    @BindView(R.id.tv_p_title)
    TextView tv_p_title;
    @BindView(R.id.tv_p_xm)
    TextView tv_p_xm;
    @BindView(R.id.tv_p_qy)
    TextView tv_p_qy;
    @BindView(R.id.tv_bm)
    TextView tv_bm;
    @BindView(R.id.tv_p_phone)
    TextView tv_p_phone;
    @BindView(R.id.tv_p_dh)
    TextView tv_p_dh;
    @BindView(R.id.tv_p_gh)
    TextView tv_p_gh;
    @BindView(R.id.tv_p_emil)
    TextView tv_p_emil;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_sms)
    LinearLayout ll_sms;
    @BindView(R.id.ll_mailbox)
    LinearLayout ll_mailbox;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
      TextView tvMiddle;
    /**
     * Key for the profile request, read once from the intent extra "phoneNum"; it stays null if
     * the extra is absent or reading it throws.
     */
    private String phoneNum;
    /**
     * Filled only by setUI, so they stay null until a successful reply arrives; the SMS, mail and
     * call actions pass whatever they hold at click time.
     */
    private String phoneNum_s,fxPhone_s,email;
    /**
     * Holds the most recently built dialog so the button listener inside it can dismiss it.
     */
    private Dialog phoneDiaog;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_book_info;
    }

    @Override
    public void initView() {
        try {
            phoneNum = getIntent().getStringExtra("phoneNum");
        } catch (Exception e) {
            e.printStackTrace();
        }
        bookInfoPresenter=new BookInfoPresenter(this,this);
         tvMiddle.setText("个人主页");

    }

    @Override
    public void requestData() {
        // Only the number from the intent is sent; the reply arrives asynchronously in onSuccess
        // or onError.
        bookInfoPresenter.requestBookInfoData(phoneNum);

    }

    @Override
    public void onSuccess(BookInfoBean mPoolBean) {
        // "0" is the success code; the body is read from re_value only in that branch.
        if ("0".equals(mPoolBean.re_code)){
            setUI(mPoolBean);
        }else{
            ToastUtils.showTextToast(this,mPoolBean.re_msg);
        }

    }

    @Override
    public void onError(String mMassage) {

    }


    @OnClick({R.id.iv_left,R.id.ll_phone, R.id.ll_sms, R.id.ll_mailbox})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_phone:
                // The dialog offers both saved numbers instead of dialling straight away.
                showPhoneDialog();
                break;
            case R.id.ll_sms:
                CommenUtils.sendSMS(this,phoneNum_s);
                break;
            case R.id.ll_mailbox:
                CommenUtils.sendEmail(this,email);
                break;
        }
    }

    public void setUI(BookInfoBean bookInfoBean){
        // fxPhone_s takes shortNum, the same value shown in tv_p_dh, while tv_p_gh shows fxPhone.
        phoneNum_s=bookInfoBean.re_value.phoneNum;
        fxPhone_s=bookInfoBean.re_value.shortNum;
        email=bookInfoBean.re_value.email;
        // An empty picture value hides the image behind a text label showing the name; any other
        // value, null included, is handed to Glide.
        if ("".equals(bookInfoBean.re_value.uesrPic)){
            tv_not_image.setVisibility(View.VISIBLE);
            tv_not_image.setText(bookInfoBean.re_value.accName);
        }else{
            tv_not_image.setVisibility(View.GONE);
            // Both the placeholder and the error image are the default avatar, so a slow or failed
            // load still shows an avatar.
            Glide.with(this).load(bookInfoBean.re_value.uesrPic).asBitmap().placeholder(R.drawable.user_avatar).error(R.drawable.user_avatar).into(iv_p_imageView);

        }
        tv_p_name.setText(bookInfoBean.re_value.accName);
        tv_p_title.setText(bookInfoBean.re_value.post);
        // tv_p_xm gets accName, the same value as tv_p_name; tv_p_qy is not set here.
        tv_p_xm.setText(bookInfoBean.re_value.accName);
        tv_bm.setText(bookInfoBean.re_value.department);
        tv_p_phone.setText(bookInfoBean.re_value.phoneNum);
        tv_p_dh.setText(bookInfoBean.re_value.shortNum);
        tv_p_gh.setText(bookInfoBean.re_value.fxPhone);
        tv_p_emil.setText(bookInfoBean.re_value.email);

    }

    //拨打电话
    private void showPhoneDialog() {
        // A new dialog is built on every click with the two current numbers; the listener tells
        // its buttons apart by view id.
        phoneDiaog = DialogUtils.createNavigationDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        phoneDiaog.dismiss();
                        break;
                    case R.id.tv_phone:
                        CommenUtils.callPhone(BookInfoActivity.this, phoneNum_s);
                        // Each button dismisses the dialog after acting, so one tap both dials and
                        // closes it.
                        phoneDiaog.dismiss();
                        break;
                    case R.id.tv_phone1:
                        CommenUtils.callPhone(BookInfoActivity.this, fxPhone_s);
                        phoneDiaog.dismiss();
                        break;
                }
            }
        }, phoneNum_s, fxPhone_s);
        phoneDiaog.show();
    }
}
