/*
 * Lists the files in a fixed download folder on external storage in a vertical RecyclerView and
 * closes with a slide animation when back is tapped. The views are bound through ButterKnife, and
 * the listing is read once in onCreate.
 */
package com.evriren.ui;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.frame.FileAdapter;
import com.evriren.frame.Transparent10ItemDecoration;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.FileUtils;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;

import java.io.File;
import java.util.List;

public class MyDownLoadActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    ImageView mTvBack;
    @BindView(R.id.rv_file_list)
    RecyclerView mRvFileList;

    /**
     * Built once when the activity is created, from the external storage root plus a fixed
     * document subfolder.
     */
    private String path = Environment.getExternalStorageDirectory() + "/download/yqwl/document/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_download);
        // Binding must come before initData, which uses mRvFileList.
        ButterKnife.bind(this);
        StatusBarCompat.setOverlay(this, true);
        StatusBarModeUtil.setStatusBarMode(this, false);
        initData();
    }

    private void initData() {
        // Listed only here, so files added while the screen is open do not appear until it is
        // created again.
        List<File> files = FileUtils.listFilesInDir(path);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        FileAdapter fileAdapter = new FileAdapter(context);
        fileAdapter.setDatas(files);
        mRvFileList.setLayoutManager(manager);
        mRvFileList.addItemDecoration(new Transparent10ItemDecoration(context));
        mRvFileList.setAdapter(fileAdapter);

    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
        overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
    }
}
