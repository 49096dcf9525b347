/*
 * Screen for composing a question. The user types text with a live character count, searches to
 * show a fixed set of tags, picks tags into a removable row, and attaches up to four photos from
 * the camera or a picker screen. After each change, initTags redraws the whole selected-tag row
 * from selectTagsList. Photo paths build up in selectPathList: onActivityResult adds to it and
 * OnItemImageViewDelect removes from it, and each time the add button is hidden once the adapter
 * shows four items. A photo is added in this order: showPhotoDialog, a runtime permission request,
 * enterCamera or enterPhoto, then onActivityResult.
 */
package com.caltelio.repository;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.caltelio.repository.adapter.QuestionPhotoImageAdapter;
import com.caltelio.repository.view.QuestionFragmentDialog;
import com.caltelio.selectphoto.activity.PhotoSelectActivity;
import com.caltelio.selectphoto.bean.PhotoInfo;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.ToastUtils;
import com.caltelio.view.activity.BaseActivity;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.compat.StatusBarModeUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Also serves as the photo adapter's delete callback, which initPhotoView passes in as the second
 * constructor argument.
 */
public class AskQuestionActivity extends BaseActivity implements QuestionPhotoImageAdapter.OnItemDelectClickListener {

    /**
     * Request codes that let onActivityResult tell a picker result from a camera result.
     */
    private static final int SELECT_PHOTO_CODE =1;
    private static final int CAMERA_REQUEST =2;
    @BindView(R.id.et_feedbackText)
    EditText et_feedbackText;
    @BindView(R.id.et_bq)
    EditText et_bq;
    @BindView(R.id.tv_left_text)
    TextView tv_left_text;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    @BindView(R.id.label_layout)
    TagsLayout labelLayout;
    @BindView(R.id.label_layout_nomal)
    TagsLayout nomalLabelLayout;
    @BindView(R.id.tv_small)
    TextView tv_small;
    @BindView(R.id.tv_big)
    TextView tv_big;

    @BindView(R.id.store_photo_recycler)
    RecyclerView store_photo_recycler;
    @BindView(R.id.store_photo_add)
    ImageView store_photo_add;

    /**
     * Tags the user has chosen, in the order they were picked; initSerchTags rejects a tag already
     * in it, so it holds no duplicates.
     */
    private List<String> selectTagsList = new ArrayList<>();
    /**
     * Paths of attached photos in the order they were added, from both the picker and the camera.
     */
    private List<String> selectPathList = new ArrayList<>();
    private QuestionPhotoImageAdapter photoAdapter;
    /**
     * File name of the pending camera shot; onActivityResult rebuilds the full path from it rather
     * than reading the result Intent.
     */
    private String mCameraImg;

    /**
     * Kept in a field so the dialog's own click listener can dismiss it.
     */
    private Dialog photoDialog;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_my_tw;
    }

    @Override
    public void initView() {
        // Caps the body at 49 characters, so the counter set in afterTextChanged runs from 0 to
        // 49.
        et_feedbackText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(49)});
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
        StatusBarModeUtil.setStatusBarMode(this, true);
        // Listeners are attached before initPhotoView sets up the photo list; both rely on views
        // already bound.
        initEdTextListener();
        initPhotoView();
    }

    @Override
    public void requestData() {
    }

    //初始化EdText的监听
    private void initEdTextListener() {
        // Only the keyboard's search action triggers the tag search. Returning true consumes that
        // action, and any other action is left to the default handling.
        et_bq.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    requestCommintData();
                    handled = true;
                }
                return handled;
            }
        });

        //内容EditText的监听
        et_feedbackText.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                if (view.getId() == R.id.et_feedbackText) {
                    if (canVerticalScroll(et_feedbackText)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
        et_feedbackText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length, for example 12 after typing 12 characters; the length
                // filter keeps it at most 49.
                tv_small.setText(editable.toString().length()+"");
            }
        });
    }

    /**
     * Hides the keyboard first so the tag list that initSerchTags builds is not covered by it.
     */
    private void requestCommintData() {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_bq.getWindowToken(), 0);
        //显示可选标签
        initSerchTags();
    }

    /**
     * Reached through the debounced listeners that AskQuestionActivity_ViewBinding attaches to
     * these three views.
     */
    @OnClick({R.id.tv_left_text, R.id.tv_right_text,R.id.store_photo_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left_text:
                finish();
                break;
            case R.id.store_photo_add:
                showPhotoDialog();
                break;
            case R.id.tv_right_text:
                showQuestionDialog();
                break;
        }
    }

    /**
     * Opens a new dialog on each tap; nothing in this class keeps a reference to it.
     */
    private void showQuestionDialog() {
        QuestionFragmentDialog questionFragmentDialog = new QuestionFragmentDialog();
        questionFragmentDialog.showDialog(this);
    }

    /**
     * 功能描述:显示已选标签，点击可移除
     */
    private void initTags() {
        // Redraws the selected row from selectTagsList, one chip per tag with a trailing × sign.
        // removeAllViews runs first so redraws never stack old chips.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelLayout.removeAllViews();
        for (int i = 0; i < selectTagsList.size(); i++) {
            TextView tv = new TextView(this);
            tv.setText(selectTagsList.get(i) + "\u00D7");
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setPadding(getResources().getDimensionPixelSize(R.dimen.m6dp),
                    getResources().getDimensionPixelSize(R.dimen.m6dp),
                    getResources().getDimensionPixelSize(R.dimen.m6dp),
                    getResources().getDimensionPixelSize(R.dimen.m6dp));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.m12sp));
            tv.setBackgroundResource(R.drawable.bg_serch_select);
            // The captured index matches the list because every removal redraws the row and
            // reassigns indexes. Removal by value is exact since the list holds no duplicates.
            final int finalI= i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String content = selectTagsList.get(finalI);
                    selectTagsList.remove(content);
                    initTags();
                }
            });
            labelLayout.addView(tv, lp);
        }
    }
    /**
     * 功能描述: 初始化可选标签
     */
    private void initSerchTags() {
        // Builds the same sixteen fixed tags on every search, whatever text was typed. Clearing
        // the layout first keeps repeated searches from stacking copies.
        final List<String> serchTags =new ArrayList<>();
        serchTags.add("安其拉");
        serchTags.add("鲁班");
        serchTags.add("不知火舞");
        serchTags.add("珠穆朗玛峰");
        serchTags.add("后裔");
        serchTags.add("我有一只小毛驴");
        serchTags.add("骚白");
        serchTags.add("李信");
        serchTags.add("吕布");
        serchTags.add("李白");
        serchTags.add("王昭君");
        serchTags.add("韩信");
        serchTags.add("娜可露露");
        serchTags.add("狄仁杰");
        serchTags.add("李元芳");
        serchTags.add("诸葛亮");
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nomalLabelLayout.removeAllViews();
        for (int i = 0; i < serchTags.size(); i++) {
            TextView tv = new TextView(this);
            tv.setText(serchTags.get(i) + "＋");
            tv.setTextColor(getResources().getColor(R.color.new_base_color));
            tv.setPadding(getResources().getDimensionPixelSize(R.dimen.m6dp),
                    getResources().getDimensionPixelSize(R.dimen.m6dp),
                    getResources().getDimensionPixelSize(R.dimen.m6dp),
                    getResources().getDimensionPixelSize(R.dimen.m6dp));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.m12sp));
            tv.setBackgroundResource(R.drawable.bg_serch_nomal);
            final int finalI= i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String content = serchTags.get(finalI);
                    // A tag already chosen shows a toast instead of being added again. Either way
                    // the selected row is redrawn.
                    if (selectTagsList.size()>0){
                        if (selectTagsList.contains(content)){
                            ToastUtils.showTextToast(AskQuestionActivity.this,"您已经添加过此标签");
                        }else {
                            selectTagsList.add(content);
                        }
                    }else {
                        selectTagsList.add(content);
                    }
                    initTags();
                }
            });
            nomalLabelLayout.addView(tv, lp);
        }
    }
    /**
     * 功能描述:判断EditText 是否可以滑动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;
        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    private void initPhotoView() {
        // A horizontal strip of thumbnails. Nested scrolling is off so it does not hand scroll
        // distance to an enclosing scrolling parent.
        store_photo_recycler.setLayoutManager(new LinearLayoutManager(AskQuestionActivity.this, LinearLayoutManager.HORIZONTAL, false));
        store_photo_recycler.setNestedScrollingEnabled(false);
        photoAdapter = new QuestionPhotoImageAdapter(this,this);
        store_photo_recycler.setAdapter(photoAdapter);
        store_photo_recycler.setFocusableInTouchMode(false);
        store_photo_recycler.requestFocus();
    }

    /**
     * 功能描述:显示 图片上传选择对话框
     */
    private void showPhotoDialog() {
        // The camera needs WRITE_EXTERNAL_STORAGE as well as CAMERA because the shot is written
        // under DCIM on external storage. The album needs only READ_EXTERNAL_STORAGE. The dialog
        // is dismissed right after the request starts, before the grant result arrives.
        photoDialog = DialogUtils.createPhotoDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_photograph: //拍照
                        AndPermission.with(AskQuestionActivity.this)
                                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .onGranted(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        enterCamera();
                                    }
                                }).onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                ToastUtils.showTextToast(AskQuestionActivity.this, "权限被拒绝，请到设置中打开权限");
                            }
                        }).start();
                        photoDialog.dismiss();
                        break;
                    case R.id.tv_photo: //相册
                        AndPermission.with(AskQuestionActivity.this)
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .onGranted(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        enterPhoto();
                                    }
                                }).onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                ToastUtils.showTextToast(AskQuestionActivity.this, "权限被拒绝，请到设置中打开权限");
                            }
                        }).start();
                        photoDialog.dismiss();
                        break;
                    case R.id.tv_cancel: //取消
                        photoDialog.dismiss();
                        break;
                }
            }
        });
        photoDialog.show();
    }
    /**
     * 拍照
     */
    private void enterCamera() {
        //定义一个file
        mCameraImg = null;
        // Creates DCIM/Camera on external storage if it is missing, so the camera app has
        // somewhere to write the file.
        String cameraPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/DCIM/Camera/";
        File desDir = new File(cameraPath);
        if (!desDir.exists()) {
            desDir.mkdirs();
        }
        // Name is IMG_, then a timestamp formatted yyyyMMdd_HHmmss, then .jpg, to the second.
        mCameraImg = "IMG_"
                + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())
                + ".jpg";
        File localFile = new File(cameraPath, mCameraImg);

        // 封装调用相机activity
        Intent cameraIntent =
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri cameraUri;

        // 判断安卓版本，7.0及以上通过FileProvider生成Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraUri = FileProvider.getUriForFile(AskQuestionActivity.this, "com.evriren.frame.zswlinternal.fileprovide", localFile);
        } else {
            cameraUri = Uri.fromFile(localFile);
        }

        // EXTRA_OUTPUT makes the camera app write the full image to this file, which
        // onActivityResult later finds by mCameraImg.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(cameraIntent, CAMERA_REQUEST);
    }

    /**
     * 相册
     */
    private void enterPhoto() {
        Intent it = new Intent(AskQuestionActivity.this, PhotoSelectActivity.class);
        // Limits the picker to the slots left under four. Example: 1 photo already attached gives
        // a maximum of 3.
        int  photoMaxSizeBis=4-photoAdapter.getItemCount();
        it.putExtra("photo_max_size", photoMaxSizeBis);
        startActivityForResult(it, SELECT_PHOTO_CODE);
        photoDialog.dismiss();
    }

    //上传图片返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so selectPathList and the add button stay
        // unchanged.
        if (resultCode==RESULT_OK){//回调成功
            switch (requestCode){
                //相册选择图片回调
                case SELECT_PHOTO_CODE:
                    if (data.getExtras()!=null){
                        // Unchecked cast of the picker's result list stored under
                        // photo_select_result. New paths are appended, so earlier picks are kept.
                        List<PhotoInfo> selectPhotoList = (List<PhotoInfo>) data.getExtras().getSerializable("photo_select_result");
                        if (selectPhotoList!=null&&selectPhotoList.size()!=0){
                            for (PhotoInfo photoInfo:selectPhotoList){
                                selectPathList.add(photoInfo.getPhotoPath());
                            }
                            for (int i = 0; i <selectPathList.size(); i++) {
                                Log.i("photo","photo"+"=="+selectPathList.get(i));
                            }
                            photoAdapter.setList(selectPathList);
                            photoAdapter.notifyDataSetChanged();
                            // The add button hides only when the count is exactly four, the same
                            // limit enterPhoto uses.
                            if (photoAdapter.getItemCount()==4){
                                store_photo_add.setVisibility(View.GONE);
                            }else {
                                store_photo_add.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    break;
                //相机拍照回调
                case CAMERA_REQUEST:
                    if (mCameraImg != null) {
                        String cameraPat = Environment.getExternalStorageDirectory()
                                .getAbsolutePath() + "/DCIM/Camera/";
                        // The media scanner broadcast makes the new file visible to gallery apps.
                        // localUri.getPath() gives the absolute file path added to the list.
                        Uri localUri = Uri.fromFile(new File(cameraPat + mCameraImg));
                        Intent localIntent = new Intent(
                                "android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                                localUri);
                        sendBroadcast(localIntent);
                        selectPathList.add(localUri.getPath());
                        photoAdapter.setList(selectPathList);
                        photoAdapter.notifyDataSetChanged();
                        if (photoAdapter.getItemCount()==4){
                            store_photo_add.setVisibility(View.GONE);
                        }else {
                            store_photo_add.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void OnItemImageViewDelect(int position) {
        selectPathList.remove(position);
        photoAdapter.notifyDataSetChanged();
        if (photoAdapter.getItemCount()==4){
            store_photo_add.setVisibility(View.GONE);
        }else {
            store_photo_add.setVisibility(View.VISIBLE);
        }
    }
}
