/*
 * Shows the signed-in user's profile and routes taps to other screens or to logout. On creation it
 * looks up the user by the phone stored under "PHONE", fills the labels, and caches the avatar URL
 * and user name in preferences. onResume redraws the avatar area from that cache, so both paths
 * share the HEAD_URL and STAR_USER_NAME keys. When the avatar URL is empty, tvName shows the user
 * name in its place. Logout clears the stored login flag, the password and the push tags and
 * alias, and opens the login screen.
 */
package com.evriren.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.view.SimpleDraweeView;
import com.caltelio.view.activity.ProjectBraceActivity;
import com.evriren.config.MyApplication;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.CostCalculationActivity;
import com.evriren.ui.LookHeadActivity;
import com.evriren.ui.MoreProcessOrMatterActivity;
import com.evriren.ui.MyDownLoadActivity;
import com.evriren.ui.MySettingActivity;
import com.evriren.ui.NewLoginActivity;
import com.evriren.util.DialogUtil;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.des.Des3;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.json.JSONObject;

/**
 * 描述：我的界面
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "MineFragment";
    private TextView tvExit;
    private SimpleDraweeView sdvHead;
    private TextView tvUsername;
    private TextView tvPhone;
    private TextView tvDepartment;
    private TextView tvGoodarea;
    private LinearLayout llMyprocess;
    private LinearLayout llMymatter;
    private LinearLayout llMycollection;
    private LinearLayout llMyproject;
    private LinearLayout llSetting;
    /**
     * Text fallback for the avatar: visible with the user name only when there is no avatar URL.
     */
    private TextView tvName;
    private LinearLayout llMydownload;//我的下载 控件

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        sdvHead = (SimpleDraweeView) view.findViewById(R.id.sdv_head);
        tvUsername = (TextView) view.findViewById(R.id.tv_user_name);
        tvPhone = (TextView) view.findViewById(R.id.tv_phone);
        tvDepartment = (TextView) view.findViewById(R.id.tv_department);
        tvGoodarea = (TextView) view.findViewById(R.id.tv_good_area);
        llMyprocess = (LinearLayout) view.findViewById(R.id.ll_my_process);
        llMymatter = (LinearLayout) view.findViewById(R.id.ll_my_matter);
        llMycollection = (LinearLayout) view.findViewById(R.id.ll_my_collection);
        llMyproject = (LinearLayout) view.findViewById(R.id.ll_my_project);
        llMydownload= (LinearLayout) view.findViewById(R.id.ll_my_download);
        llSetting = (LinearLayout) view.findViewById(R.id.ll_my_setting);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvExit = (TextView) view.findViewById(R.id.tv_exit);

        initListener();

        // Runs after the listeners are attached; the labels keep their layout content until the
        // reply arrives.
        initData();

    }

    /**
     * The login phone stored under "PHONE" is the only input to the profile lookup.
     */
    private void initData() {
        String loginName = PreferencesUtils.getSharePreStr(mActivity, "PHONE");
        requestUserInfoUrl(loginName);
    }

    //根据手机号查询用户信息
    private void requestUserInfoUrl(final String currentPhone) {
        // If encoding throws, param stays empty and the lookup is still sent.
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("currentPhone", currentPhone);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // No loading dialog is passed, so the lookup runs without any progress display.
        OkHttpUtil.postAddHeader(mActivity, null, "http://app.example:9090/uappapi/project/getEmpInfoByPhoneApi", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");

                    // Only code "0" updates anything; every other code, including those that send
                    // LeaveApplyFragment back to login, changes nothing here.
                    if ("0".equals(re_code)) {
                        // A missing re_value makes the next line throw, and the catch swallows it
                        // with no message.
                        JSONObject valueObj = resultObj.optJSONObject("re_value");
                        String post = valueObj.optString("post");// 岗位
                        String userPhone = valueObj.optString("userPhone");
                        String userName = valueObj.optString("userName");
                        String department = valueObj.optString("department");// 部门
                        String userImgPic = valueObj.optString("userImgPic");
                        // Cached so that onResume can redraw the avatar and the fallback name
                        // without another request.
                        PreferencesUtils.putSharePre(mActivity, "HEAD_URL", userImgPic);// 头像
                        PreferencesUtils.putSharePre(mActivity, "STAR_USER_NAME", userName);

                        sdvHead.setImageURI(userImgPic);
                        // Same rule as in onResume: an empty URL shows the name text, otherwise
                        // the image stands alone.
                        if (TextUtils.isEmpty(userImgPic)) {
                            tvName.setVisibility(View.VISIBLE);
                            tvName.setText(userName);
                        } else {
                            tvName.setVisibility(View.GONE);
                        }
                        tvUsername.setText(userName);
                        tvPhone.setText(userPhone);
                        tvDepartment.setText(department);
                        tvGoodarea.setText(post);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A network failure leaves the profile labels unchanged, with no message.
            @Override
            public void onFailure(String error) {

            }
        });
    }

    private void initListener() {
        llMyprocess.setOnClickListener(this);
        llMymatter.setOnClickListener(this);
        llMycollection.setOnClickListener(this);
        llMyproject.setOnClickListener(this);
        llSetting.setOnClickListener(this);
        llMydownload.setOnClickListener(this);
        sdvHead.setOnClickListener(this);
        tvExit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.sdv_head:
                intent = new Intent(mActivity, LookHeadActivity.class);
                startActivity(intent);
                mActivity.overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
                break;
            case R.id.tv_exit:
                // 退出
                DialogUtil.showChooseDialog(mActivity, "",
                        "确定退出？", "", "", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Runs only after the user confirms in the dialog: the application
                                // exit comes first, then the login screen is started and the
                                // stored login flag and password are blanked.
                                MyApplication.getInstance().exit();
                                PreferencesUtils.getSharePreStr(mActivity, "LOGIN_TYPE");
                                SysUtils.startActivity(mActivity, NewLoginActivity.class, true);
                                PreferencesUtils.putSharePre(mActivity, "ISLOGIN", "");
                                PreferencesUtils.putSharePre(mActivity, "LOGIN_PWD", "");

                                //清除Tag
                                JPushInterface.cleanTags(mActivity, 5);
                                //别名
                                JPushInterface.deleteAlias(mActivity, 6);
                            }
                        });
                break;
            case R.id.ll_my_process:
                // Both entries open the same activity; the "tag" extra, "0" here and "1" below, is
                // the only difference between them.
                Intent intent1 = new Intent(mActivity, MoreProcessOrMatterActivity.class);
                intent1.putExtra("tag", "0");
                startActivity(intent1);
                mActivity.overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
                break;
            case R.id.ll_my_matter:
                Intent intent2 = new Intent(mActivity, MoreProcessOrMatterActivity.class);
                intent2.putExtra("tag", "1");
                startActivity(intent2);
                mActivity.overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
                break;
            case R.id.ll_my_collection:
                SysUtils.startActivity(mActivity, CostCalculationActivity.class);
                break;
            case R.id.ll_my_project:
                SysUtils.startActivity(mActivity, ProjectBraceActivity.class);
                break;
            case R.id.ll_my_download:
                // The download list opens only once read access to external storage is granted; a
                // denial shows an error dialog instead and nothing opens.
                AndPermission.with(mActivity).permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                SysUtils.startActivity(mActivity, MyDownLoadActivity.class);
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                DialogUtil.showErrorMsg(mActivity, "存储权限被拒绝，请到设置中打开权限");
                            }
                        }).start();
                break;
            case R.id.ll_my_setting:
                SysUtils.startActivity(mActivity, MySettingActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read from the cache on every resume, so values written by the profile reply show when
        // the user returns; before the first reply, it shows whatever an earlier session stored.
        String headUrl = PreferencesUtils.getSharePreStr(mActivity, "HEAD_URL");
        String userName = PreferencesUtils.getSharePreStr(mActivity, "STAR_USER_NAME");

        sdvHead.setImageURI(headUrl);
        if (!TextUtils.isEmpty(headUrl)) {
            tvName.setVisibility(View.GONE);
        } else {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(userName);
        }
    }

}
