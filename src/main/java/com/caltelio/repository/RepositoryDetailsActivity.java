/*
 * Shows one knowledge-base document's details and handles actions on it. initView reads the launch
 * intent, sets the header and builds the presenter and busy dialog. requestData asks the presenter
 * for details. onCallSuccess fills the views and stores filePdf, noticeId, mFileName, fileTitle
 * and the like and collect flags, which the click handlers read later. onCallError shows a retry
 * state that calls requestData again. Preview opens a viewer once storage permission is granted
 * and also sends a view request. Download reuses a local copy or fetches one. Like and collect
 * flip their stored flags after each successful request.
 */
package com.caltelio.repository;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.bean.SuccessBean;
import com.caltelio.model.CollectModle;
import com.caltelio.model.ZskBootomDzModle;
import com.caltelio.model.ZskDetailsModle;
import com.caltelio.model.ZskYlModle;
import com.caltelio.presenter.CollectPresenter;
import com.caltelio.presenter.ZskBootomDzPresenter;
import com.caltelio.presenter.ZskDetailsPresenter;
import com.caltelio.presenter.ZskYlPresenter;
import com.caltelio.repository.bean.ZskDetailsBeans;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.ToastUtils;
import com.caltelio.view.activity.BaseActivity;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.tbs.TBSViewActivity;
import com.evriren.util.DownloadUtil;
import com.evriren.util.PreferencesUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Implements ZskDetailsModle so the details presenter built in initView reports back through this
 * activity's onCallSuccess and onCallError.
 */
public class RepositoryDetailsActivity extends BaseActivity implements ZskDetailsModle {
    private ZskDetailsPresenter presenter;
    @BindView(R.id.label_layout)
    TagsLayout labelLayout;
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvModdle;
    @BindView(R.id.rl_tj)
    RelativeLayout rl_tj;
    @BindView(R.id.ll_yl)
    LinearLayout ll_yl;
    @BindView(R.id.iv_yl)
    ImageView iv_yl;
    @BindView(R.id.iv_xz)
    ImageView iv_xz;
    @BindView(R.id.iv_sc)
    ImageView iv_sc;
    @BindView(R.id.iv_dz)
    ImageView iv_dz;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * id, webId and FILE_NAME come from the launch intent. id keys the details and preview
     * requests, and webId is only forwarded to ZskTjActivity.
     */
    private String id;
    private String FILE_NAME;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_ll)
    TextView tv_ll;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_bootom_desc)
    TextView tv_bootom_desc;
    @BindView(R.id.ll_tuijian)
    LinearLayout ll_tuijian;
    @BindView(R.id.tv_xz)
    TextView tv_xz;


    private String webId;
    /**
     * Filled by onCallSuccess. filePdf is the file location used for preview and download, and
     * noticeId is sent with like and collect requests. isCollect and isLike hold "1" or "0" and
     * are flipped locally after each successful toggle.
     */
    private String filePdf;
    private String noticeId;
    private String isCollect;
    private String isLike;
    /**
     * Shared busy dialog, shown before download, like and collect requests and dismissed in their
     * callbacks.
     */
    private Dialog logingDialog;




    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_repository_details;
    }

    @Override
    public void initView() {
        // Status 10 is set before any request is made, and 11 only after a successful details
        // response. On error it is 14, with a reload button.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        try {
            id = getIntent().getStringExtra("ID");
            FILE_NAME = getIntent().getStringExtra("FILE_NAME");

        }catch (Exception e){
            e.printStackTrace();
        }

        id = getIntent().getStringExtra("ID");
        webId = getIntent().getStringExtra("webId");
        FILE_NAME =getIntent().getStringExtra("FILE_NAME");
        // Header shows FILE_NAME up to its first dot, so "guide.v2.pdf" shows "guide". The extra
        // must be present and hold a non-dot character, as nextToken throws otherwise.
        tvModdle.setText( new StringTokenizer(FILE_NAME,".").nextToken());
        presenter = new ZskDetailsPresenter(this,this);

        // Recommendations scroll sideways, and nested scrolling is off so this list sends no
        // nested scroll events to an enclosing scrolling parent.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        recyclerView.setNestedScrollingEnabled(false);
        logingDialog = DialogUtils.createLogingDialog(this);


    }

    @Override
    public void requestData() {
        // Details are requested with the phone number stored under "PHONE" plus the intent's ID.
        // filePdf, noticeId, mFileName and fileTitle stay null until this succeeds.
        presenter.requestCallAndSMS(PreferencesUtils.getSharePreStr(this, "PHONE"),id);

    }

    @OnClick({R.id.iv_left, R.id.ll_yl, R.id.iv_yl,R.id.iv_xz,R.id.iv_dz,R.id.iv_sc,R.id.rl_tj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_yl:
            case R.id.iv_yl:
                // An empty filePdf means details have not loaded or carry no file, and then only a
                // toast appears. Otherwise the viewer opens behind a permission check and a
                // preview request is sent.
                if (!TextUtils.isEmpty(filePdf)) {
                    initAskpermission();
                    requestYlData();
                }else {
                    ToastUtils.showTextToast(this,"找不到该文件");
                }
                break;
            case R.id.rl_tj:
                // Passes on the webId from this activity's own intent, not a value from the
                // details response.
                Intent intent = new Intent(this,ZskTjActivity.class);
                intent.putExtra("webId",webId);
                startActivity(intent);
                break;
            case R.id.iv_xz:
                // Download relies on filePdf and mFileName, which onCallSuccess sets together.
                if (!TextUtils.isEmpty(filePdf)){
                    initPdf();
                }else {
                    ToastUtils.showTextToast(this,"找不到该文件");
                }
                break;
            case R.id.iv_dz:
                requestBootomDzData();
                break;
            case R.id.iv_sc:
                requestCollectData();
                break;
        }

    }

    /**
     * Sends the document id with "0" through ZskYlPresenter. Both callbacks are empty, so the
     * reply never changes the screen.
     */
    private void requestYlData() {
        ZskYlPresenter zskYlPresenter = new ZskYlPresenter(this,new ZskYlModle() {
            @Override
            public void onCallSuccess(SuccessBean mPoolBean) {
            }

            @Override
            public void onCallError(String mMassage) {

            }
        });
        zskYlPresenter.requestCallAndSMS(id,"0");
    }


    /**
     * Requests storage write access. Only a grant opens TBSViewActivity with filePdf and
     * FILE_NAME, and a denial shows a toast pointing to settings. The caller calls requestYlData
     * right after without waiting, so that request goes out whatever the user picks.
     */
    private void initAskpermission() {
        AndPermission.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Intent intent = new Intent(RepositoryDetailsActivity.this, TBSViewActivity.class);
                        intent.putExtra("fileUrl", filePdf);
                        intent.putExtra("fileName", FILE_NAME);
                        startActivity(intent);
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ToastUtils.showTextToast(RepositoryDetailsActivity.this, "读取权限被拒绝，请到设置中打开权限");
                    }
                })
                .start();
    }
    /**
     * Local folder where initPdf looks for mFileName to decide whether a download is needed.
     */
    private String download = Environment.getExternalStorageDirectory() + "/download/yqwl/document/";
    private String mFileName;
    /**
     * Shows the busy dialog, then treats a same-named file in the download folder as already
     * downloaded and reports success at once. Otherwise DownloadUtil fetches filePdf under
     * mFileName and its success callback closes the dialog.
     */
    private void initPdf(){
        if(logingDialog!=null){
            logingDialog.show();
        }
        filePdf.lastIndexOf("/");
        File pdfFile = new File(download, mFileName);
        if (pdfFile.exists()) {
            ToastUtils.showTextToast(RepositoryDetailsActivity.this,"下载成功");
            logingDialog.dismiss();
        } else {
            DownloadUtil downloadUtil=new DownloadUtil(this,filePdf,mFileName,new DownloadUtil.OnFileDownloadSuccessListener(){
                @Override
                public void onDownloadSuccess(File pdfFile) {
                    ToastUtils.showTextToast(RepositoryDetailsActivity.this,"下载成功");
                    logingDialog.dismiss();
                }
            });
            downloadUtil.showDownloadDialog();
        }

    }
    private String fileTitle;
    @Override
    public void onCallSuccess(ZskDetailsBeans mPoolBean) {
        // Same first-dot rule as the header title. fileTitle is later sent as the title when
        // collecting.
        fileTitle = new StringTokenizer(mPoolBean.re_value.fileName, ".").nextToken();
        tv_title.setText(fileTitle);
        String differMonth = TimeDifferenceUtils.getOverTime("2019-04-13 22:18:10");
        Log.i("哈哈哈","多少天==="+differMonth);
        Log.i("哈哈哈","多少天==="+TimeDifferenceUtils.getOverTime(mPoolBean.re_value.createTime));
        // The time label prefers updateTime and falls back to createTime when updateTime is null
        // or empty, formatting either through TimeDifferenceUtils.getOverTime.
        if(!TextUtils.isEmpty(mPoolBean.re_value.updateTime)){
            tv_time.setText(""+TimeDifferenceUtils.getOverTime(mPoolBean.re_value.updateTime));
        }else {
            tv_time.setText(""+TimeDifferenceUtils.getOverTime(mPoolBean.re_value.createTime));
        }

        tv_xz.setText("浏览量 "+mPoolBean.re_value.fileViewCount);
        tv_ll.setText("下载量 "+mPoolBean.re_value.fileDownloadCount);

        tv_desc.setText(mPoolBean.re_value.fileDesc);
        // mFileName keeps the full name with extension; it becomes the local download file name
        // and the bottom label.
        mFileName = mPoolBean.re_value.fileName;
        tv_bootom_desc.setText(mFileName);
        // The tag row appears only when fileLabel has entries, and initTags rebuilds it from
        // scratch.
        if(mPoolBean.re_value.fileLabel.size()>0){
            initTags(mPoolBean.re_value.fileLabel);
            labelLayout.setVisibility(View.VISIBLE);
        }else {
            labelLayout.setVisibility(View.GONE);
        }
        List<ZskDetailsBeans.ReValueBean.RecommandListBean> list = mPoolBean.re_value.recommandList;
        // The recommendation section is hidden for an empty list; otherwise BootomInfosAdapter
        // fills the horizontal list.
        if(list.size()>0){
            BootomInfosAdapter adapter = new BootomInfosAdapter(this,list);
            recyclerView.setAdapter(adapter);
            ll_tuijian.setVisibility(View.VISIBLE);
        }else {
            ll_tuijian.setVisibility(View.GONE);
        }

        // These values feed the click handlers. Icons use the s_ drawable for "1" and the z_
        // drawable for any other value, null included.
        filePdf = mPoolBean.re_value.filePdf;
        noticeId = mPoolBean.re_value.id;
        isCollect = mPoolBean.re_value.isCollect;
        isLike = mPoolBean.re_value.isLike;
        iv_sc.setImageResource(("1".equals(mPoolBean.re_value.isCollect))? R.drawable.s_sc:R.drawable.z_sc);
        iv_dz.setImageResource(("1".equals(mPoolBean.re_value.isLike))?R.drawable.s_dz:R.drawable.z_dz);
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
    }

    @Override
    public void onCallError(String mMassage) {
        // The reload listener is set again on every error. Reload returns to the loading state and
        // repeats requestData, so a later success replaces this state.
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
    /**
     * Clears old tag views first so a repeated load does not duplicate tags, then adds one styled
     * TextView per tag. Size uses COMPLEX_UNIT_PX because getDimension already returns pixels, and
     * passing it as sp would scale it a second time.
     */
    private  void initTags(List<String> tags) {
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelLayout.removeAllViews();

        for (int i = 0; i < tags.size(); i++) {
            TextView textView = new TextView(this);
            textView.setText(tags.get(i));
            textView.setTextColor(getResources().getColor(R.color.new_base_color));
            textView.setPadding(getResources().getDimensionPixelSize(R.dimen.m6dp),getResources().getDimensionPixelSize(R.dimen.m6dp),getResources().getDimensionPixelSize(R.dimen.m6dp),getResources().getDimensionPixelSize(R.dimen.m6dp));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.m10sp));
            textView.setBackgroundResource(R.drawable.bg_rep_details);

            labelLayout.addView(textView, lp);
        }

    }

    /**
     * Toggles collection. On success the icon and isCollect flip from the value seen before the
     * request: "0" becomes "1", and any other value, null included, becomes "0". The server's
     * re_msg is then shown. An error only shows a toast and closes the dialog, leaving isCollect
     * unchanged.
     */
    private void requestCollectData() {
        if(logingDialog!=null){
            logingDialog.show();
        }
        CollectPresenter collectPresenter = new CollectPresenter(this, new CollectModle() {
            @Override
            public void onCallSuccess(SuccessBean mPoolBean) {
                if("0".equals(isCollect)){
                    iv_sc.setImageResource(R.drawable.s_sc);
                    isCollect ="1";
                }else {
                    iv_sc.setImageResource(R.drawable.z_sc);
                    isCollect ="0";
                }
                ToastUtils.showTextToast(RepositoryDetailsActivity.this,mPoolBean.re_msg);
                logingDialog.dismiss();
            }

            @Override
            public void onCallError(String mMassage) {
                ToastUtils.showTextToast(RepositoryDetailsActivity.this,"网络异常!稍后重试");
                logingDialog.dismiss();
            }
        });
        // The action code "2", noticeId and fileTitle all come from the last successful details
        // load.
        collectPresenter.requestCallAndSMS(PreferencesUtils.getSharePreStr(this, "PHONE"),"2",noticeId,fileTitle);
    }

    /**
     * Same toggle for likes: success flips iv_dz and isLike, "0" to "1" and anything else to "0".
     * The request carries the stored phone number and noticeId.
     */
    private void requestBootomDzData() {
        if(logingDialog!=null){
            logingDialog.show();
        }
        ZskBootomDzPresenter zskBootomDzPresenter = new ZskBootomDzPresenter(this, new ZskBootomDzModle() {
            @Override
            public void onCallSuccess(SuccessBean mPoolBean) {
                if("0".equals(isLike)){
                    iv_dz.setImageResource(R.drawable.s_dz);
                    isLike = "1";
                }else {
                    iv_dz.setImageResource(R.drawable.z_dz);
                    isLike = "0";
                }
                ToastUtils.showTextToast(RepositoryDetailsActivity.this,mPoolBean.re_msg);
                logingDialog.dismiss();
            }

            @Override
            public void onCallError(String mMassage) {
                ToastUtils.showTextToast(RepositoryDetailsActivity.this,"网络异常!稍后重试");
                logingDialog.dismiss();
            }
        });
        zskBootomDzPresenter.requestCallAndSMS(PreferencesUtils.getSharePreStr(this, "PHONE"),noticeId);
    }
}
