/*
 * Shows one notice's title, author, time, body, favourite state and attachment strip, loaded by
 * noticeId from the launching intent. When the caller passes isRead "0", requestData first fires a
 * separate request that marks the notice read, with its result ignored. The favourite icon toggles
 * through requestCollectData, which flips the locally held isCollect flag on success. Attachment
 * taps come back from FjAdapter through OnItemImageViewDelect. Images open in an image viewer;
 * other files ask for storage permission and then open in TBSViewActivity.
 */
package com.caltelio.view.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.adapter.FjAdapter;
import com.caltelio.bean.NoticeDetailBean;
import com.caltelio.bean.SuccessBean;
import com.caltelio.model.ClickNoticeReadModle;
import com.caltelio.model.CollectModle;
import com.caltelio.model.NoticeModle;
import com.caltelio.presenter.ClickNoticeReadPresenter;
import com.caltelio.presenter.CollectPresenter;
import com.caltelio.presenter.NoticeDetailPresenter;
import com.caltelio.utils.CommenUtils;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.ToastUtils;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.tbs.TBSViewActivity;
import com.evriren.util.PreferencesUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

/**
 * 公告详情
 */


public class AnnouncementDetailsActivity extends BaseActivity implements FjAdapter.OnItemDelectClickListener {

    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;
    @BindView(R.id.ll_fj)
    LinearLayout ll_fj;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.store_photo_recycler)
    RecyclerView store_photo_recycler;
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;

    // 电话号码
    private String phoneNum;
    //公告id
    private String noticeId;
    //是否收藏
    private String isCollect;
    /**
     * Read state passed by the caller. Only the value "0" triggers the read-marking request; a
     * missing extra leaves it null and skips it.
     */
    private String isRead;
    //附件集合
    private List<NoticeDetailBean.ReValueBean.NoticeInfoBean.FileListBean> fileList;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_announcemment_details;
    }

    @Override
    public void initView() {
        // The loading state stays until the detail request either fills the views or fails.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        // 用户手机号码
        phoneNum = PreferencesUtils.getSharePreStr(this, "PHONE");
        try {
            // 获取intent跳转数据
            noticeId = getIntent().getStringExtra("noticeId");
            isRead = getIntent().getStringExtra("isRead");
        } catch (Exception e) {
            e.printStackTrace();
        }
        //附件列表
        store_photo_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tvMiddle.setText("公告详情");

    }

    @Override
    public void requestData() {
        // Sits inside requestData, so a reload after a network error sends the read-marking
        // request again.
        if ("0".equals(isRead)) {
            requestClickNoticeReadData();
        }
        NoticeDetailPresenter mPresenter = new NoticeDetailPresenter(this, new NoticeModle() {
            @Override
            public void onCallSuccess(NoticeDetailBean mPoolBean) {
                // A response without noticeInfo shows the server message as a toast. The load
                // status is not changed in that case, so the loading state remains.
                if (mPoolBean.re_value.noticeInfo != null) {
                    tv_title.setText(mPoolBean.re_value.noticeInfo.noticeTitle);
                    tv_name.setText(mPoolBean.re_value.noticeInfo.initUserName);
                    tv_time.setText(mPoolBean.re_value.noticeInfo.noticeTime);
                    tv_text.setText(mPoolBean.re_value.noticeInfo.noticeContent);
                    isCollect = mPoolBean.re_value.noticeInfo.isCollect;
                    // Only "1" shows the selected icon; any other value, including null, shows the
                    // normal one.
                    iv_collect.setImageResource("1".equals(mPoolBean.re_value.noticeInfo.isCollect) ? R.drawable.ax_select : R.drawable.ax_nonal);
                    loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                    // The attachment strip stays hidden unless at least one file came back.
                    // fileList is assigned only here, so the adapter that calls
                    // OnItemImageViewDelect always has it set.
                    if (mPoolBean.re_value.noticeInfo.fileList.size() > 0) {
                        fileList = mPoolBean.re_value.noticeInfo.fileList;
                        FjAdapter fjAdapter = new FjAdapter(AnnouncementDetailsActivity.this, AnnouncementDetailsActivity.this, fileList);
                        store_photo_recycler.setAdapter(fjAdapter);
                        ll_fj.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.showTextToast(AnnouncementDetailsActivity.this, mPoolBean.re_msg);
                }

            }

            @Override
            public void onCallError(String mMassage) {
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

        });
        mPresenter.requestCallAndSMS(phoneNum, noticeId);

    }

    /**
     * Sends the toggle request and updates the icon from the local isCollect value, not from the
     * response. "0" becomes "1" with the selected icon; any other value becomes "0" with the
     * normal icon.
     */
    private void requestCollectData() {
        CollectPresenter mPresenter = new CollectPresenter(this, new CollectModle() {
            @Override
            public void onCallSuccess(SuccessBean mPoolBean) {
                if ("0".equals(isCollect)) {
                    iv_collect.setImageResource(R.drawable.ax_select);
                    isCollect = "1";
                } else {
                    iv_collect.setImageResource(R.drawable.ax_nonal);
                    isCollect = "0";
                }
                ToastUtils.showTextToast(AnnouncementDetailsActivity.this, mPoolBean.re_msg);
            }

            @Override
            public void onCallError(String mMassage) {
                ToastUtils.showTextToast(AnnouncementDetailsActivity.this, "网络异常!稍后重试");
            }

        });
        mPresenter.requestCallAndSMS(phoneNum, "1", noticeId, "");
    }

    // 点击公告已读
    private void requestClickNoticeReadData() {
        // Fire-and-forget: both callbacks are empty, so the outcome does not affect the screen.
        ClickNoticeReadPresenter mPresenter = new ClickNoticeReadPresenter(this, new ClickNoticeReadModle() {
            @Override
            public void onCallSuccess(SuccessBean mPoolBean) {

            }

            @Override
            public void onCallError(String mMassage) {

            }

        });
        mPresenter.requestCallAndSMS(phoneNum, noticeId);
    }

    /**
     * Called by FjAdapter with the tapped attachment's index into fileList.
     * CommenUtils.isImageFile decides by the file URL which viewer to open.
     */
    @Override
    public void OnItemImageViewDelect(int positon) {
        //判断附件类型
        if (CommenUtils.isImageFile(fileList.get(positon).fileUrl)) {
            //图片格式
            Intent intentImageView = new Intent(this, Gg_Image_Activity.class);
            intentImageView.putExtra("ImageUrl", fileList.get(positon).fileUrl);
            startActivity(intentImageView);
        } else {
            //其它格式
            //6.0请求权限
            AndPermission.with(this)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // 权限申请成功回调
                            // 这里的permissions就是允许的权限。
                            Intent intent = new Intent(AnnouncementDetailsActivity.this, TBSViewActivity.class);
                            // Reads fileList at the captured position only once permission is
                            // granted, so the list must still hold that entry then.
                            intent.putExtra("fileUrl", fileList.get(positon).fileUrl);
                            intent.putExtra("fileName", fileList.get(positon).fileName);
                            startActivity(intent);

                        }
                    })
                    .onDenied(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // 权限申请失败回调。
                            ToastUtils.showTextToast(AnnouncementDetailsActivity.this, "读取权限被拒绝，请到设置中打开权限");
                        }
                    })
                    .start();

        }
    }

    /**
     * The back arrow closes the screen, and the heart icon sends a favourite toggle each time it
     * is tapped.
     */
    @OnClick({R.id.iv_left, R.id.iv_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                this.finish();
                break;
            case R.id.iv_collect:
                requestCollectData();
                break;

        }
    }
}
