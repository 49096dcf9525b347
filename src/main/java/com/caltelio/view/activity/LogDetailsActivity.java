/*
 * Shows one log entry. initView reads the log id from the launching Intent, puts the screen in the
 * loading state and sets up a horizontal photo strip, then requestData asks the presenter for the
 * entry by that id. The presenter answers through onCallSuccess or onCallError. These fill the
 * header text views and the photo adapter, or switch the LoadDataLayout to an empty or
 * network-error state. Tapping a photo opens ImageActivity with the tapped position and the whole
 * files list, so filesList must already have been filled by a successful response.
 */
package com.caltelio.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.adapter.LogImageAdapter;
import com.caltelio.bean.LogImageBean;
import com.caltelio.model.LogDetailsModle;
import com.caltelio.presenter.LogDetailsPresenter;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.ToastUtils;
import com.evriren.frame.zswlinternal.R;

import java.io.Serializable;
import java.util.List;

public class LogDetailsActivity extends BaseActivity implements LogImageAdapter.OnItemDelectClickListener,LogDetailsModle{
    /**
     * Null when the launching Intent has no "logId" extra; it is sent unchanged with every
     * request, including retries.
     */
    private String logId;//日志Id
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvModdle;
    @BindView(R.id.ll_piuck)
    LinearLayout ll_piuck;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title_time)
    TextView tv_title_time;
    @BindView(R.id.tv_title_time1)
    TextView tv_title_time1;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_depict)
    TextView tv_depict;
    @BindView(R.id.tv_d)
    TextView tv_d;
    @BindView(R.id.store_photo_recycler)
    RecyclerView store_photo_recycler;//相片列表
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    private LogDetailsPresenter logDetailsPresenter;
    /**
     * Set only when a successful response has at least one file; otherwise it stays null.
     */
    private List<LogImageBean.ReValueBean.FilesListBean> filesList;//图片列表
    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_log_detail;
    }
    @Override
    public void initView() {
        // The loading state stays until onCallSuccess or onCallError replaces it.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        try {
            logId=getIntent().getStringExtra("logId");
        }catch (Exception e){
            e.printStackTrace();
        }
        tvModdle.setText("日志详情");
        //线性管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        store_photo_recycler.setLayoutManager(linearLayoutManager);
        logDetailsPresenter=new LogDetailsPresenter(this,this);
        tv_d.setText("日志详情");
    }
    @Override
    public void requestData() {
        // Also called from the reload button after an error, reusing the same logId.
        logDetailsPresenter.requestCallAndSMS(logId);
    }
    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
    /**
     * 图片点击事件
     * @param position
     */
    @Override
    public void OnItemImageViewDelect(int position) {
        Intent intent=new Intent(this,ImageActivity.class);
        intent.putExtra("position",position);
        // The cast works only if the list object implements Serializable; ImageActivity gets the
        // list under "imageList" along with the tapped index.
        intent.putExtra("imageList", (Serializable) filesList);
        startActivity(intent);
    }
    /**
     * 请求成功
     * @param mPoolBean
     */
    @Override
    public void onCallSuccess(LogImageBean mPoolBean) {
        // "0" marks success. Any other code shows the empty state without a reload button and
        // toasts the server's re_msg.
        if("0".equals(mPoolBean.re_code)){
            setTitleUI(mPoolBean.re_value);
            // With no files, the whole photo container ll_piuck is hidden and no adapter is set,
            // so photo clicks cannot happen.
            if(mPoolBean.re_value.filesList.size()>0){
                filesList=mPoolBean.re_value.filesList;
                LogImageAdapter adapterMember = new LogImageAdapter(LogDetailsActivity.this, filesList,this);
                store_photo_recycler.setAdapter(adapterMember);
            }else {
                ll_piuck.setVisibility(View.GONE);
            }
           loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        }else{
            loadDataLayout.setStatus(LoadDataLayout.EMPTY);
            loadDataLayout.setReloadBtnVisible(false);
            ToastUtils.showTextToast(this, mPoolBean.re_msg);
        }
    }
    /**
     * 请求失败
     * @param mMassage
     */
    @Override
    public void onCallError(String mMassage) {
        loadDataLayout.setStatus(LoadDataLayout.NO_NETWORK);
        loadDataLayout.setReloadBtnBackgroundResource(R.drawable.bg_error);
        // A new listener is set on each error; it goes back to loading and repeats the request for
        // the same logId.
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {//点击重新加载按钮回调
            @Override
            public void onReload(View v, int status) {
                loadDataLayout.setStatus(LoadDataLayout.LOADING);
                requestData();
            }
        });
    }
    /**
     * Copies six fields of the response into the header views; onCallSuccess calls it before it
     * looks at the file list.
     */
    public void  setTitleUI( LogImageBean.ReValueBean bean){
        tv_title.setText(bean.projectName);
        tv_title_time.setText(bean.createUserName);
        tv_title_time1.setText(bean.proCreateTime);
        tv_start_time.setText(bean.startTime);
        tv_end_time.setText(bean.endTime);
        tv_depict.setText(bean.logDetails);
    }
}
