package com.evriren.ui.tbs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.DownloadUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Locale;

/**
 * 文档查看: shows a document of the download folder. With a "fileUrl" extra the file is downloaded
 * there first (unless it is there already); "fileName" names it. PDFs are shown page by page,
 * images and text files as they are; other kinds get a button that opens them in another app.
 */
public class TBSViewActivity extends BaseActivity {

    private static final int MAX_TEXT_LENGTH = 200 * 1024;

    private LinearLayout llContent;
    private TextView tvTip;
    private TextView tvOpenOther;
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tbs_view);
        setDefaultStatusBarColor();
        ImageView tvBack = (ImageView) findViewById(R.id.tv_back);
        tvBack.setOnClickListener(this);
        TextView tvTitle = (TextView) findViewById(R.id.menu_title);
        llContent = (LinearLayout) findViewById(R.id.ll_content);
        tvTip = (TextView) findViewById(R.id.tv_tip);
        tvOpenOther = (TextView) findViewById(R.id.tv_open_other);
        tvOpenOther.setOnClickListener(this);
        tvOpenOther.setVisibility(View.GONE);

        String fileUrl = getIntent().getStringExtra("fileUrl");
        String fileName = getIntent().getStringExtra("fileName");
        if (TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(fileUrl)) {
            fileName = fileUrl.substring(fileUrl.lastIndexOf('/') + 1);
        }
        if (TextUtils.isEmpty(fileName)) {
            showTip("文件不存在");
            return;
        }
        tvTitle.setText(fileName);
        File local = new File(DownloadUtil.downloadDir(), fileName);
        if (local.isFile()) {
            showFile(local);
        } else if (!TextUtils.isEmpty(fileUrl)) {
            showTip("正在下载...");
            new DownloadUtil(this, fileUrl, fileName, new DownloadUtil.OnFileDownloadSuccessListener() {
                @Override
                public void onDownloadSuccess(File downloaded) {
                    if (!isFinishing()) {
                        showFile(downloaded);
                    }
                }
            }).showDownloadDialog();
        } else {
            showTip("文件不存在");
        }
    }

    private void showTip(String tip) {
        tvTip.setVisibility(View.VISIBLE);
        tvTip.setText(tip);
    }

    private void showFile(File file) {
        this.file = file;
        llContent.removeAllViews();
        tvTip.setVisibility(View.GONE);
        String extension = extensionOf(file.getName());
        boolean shown;
        if ("pdf".equals(extension)) {
            shown = showPdf(file);
        } else if ("jpg".equals(extension) || "jpeg".equals(extension) || "png".equals(extension)
                || "gif".equals(extension) || "bmp".equals(extension) || "webp".equals(extension)) {
            shown = showImage(BitmapFactory.decodeFile(file.getAbsolutePath()));
        } else if ("txt".equals(extension) || "log".equals(extension) || "csv".equals(extension)
                || "json".equals(extension) || "xml".equals(extension)) {
            shown = showText(file);
        } else {
            shown = false;
        }
        if (!shown) {
            showTip("此文件无法在应用内预览");
        }
        tvOpenOther.setVisibility(View.VISIBLE);
    }

    private boolean showPdf(File file) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        ParcelFileDescriptor descriptor = null;
        PdfRenderer renderer = null;
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                int pageWidth = Math.min(width, Math.max(1, page.getWidth()));
                int height = (int) ((long) pageWidth * page.getHeight() / Math.max(1, page.getWidth()));
                Bitmap bitmap = Bitmap.createBitmap(pageWidth, Math.max(1, height), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                Bitmap compact = bitmap.copy(Bitmap.Config.RGB_565, false);
                if (compact != null) {
                    bitmap.recycle();
                    bitmap = compact;
                }
                showImage(bitmap);
            }
            return renderer.getPageCount() > 0;
        } catch (Throwable e) {
            e.printStackTrace();
            llContent.removeAllViews();
            return false;
        } finally {
            try {
                if (renderer != null) {
                    renderer.close();
                }
                if (descriptor != null) {
                    descriptor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean showImage(Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        ImageView imageView = new ImageView(this);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        llContent.addView(imageView, params);
        return true;
    }

    private boolean showText(File file) {
        StringBuilder text = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            char[] buffer = new char[4096];
            int len;
            while ((len = reader.read(buffer)) != -1 && text.length() < MAX_TEXT_LENGTH) {
                text.append(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        TextView textView = new TextView(this);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setText(text);
        llContent.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return true;
    }

    private static String extensionOf(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
    }

    /**
     * Hands the file to an app that can show it, through the app's file provider.
     */
    private void openWithOtherApp() {
        if (file == null) {
            return;
        }
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensionOf(file.getName()));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, "com.evriren.frame.zswlinternal.fileprovide", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, mimeType == null ? "*/*" : mimeType);
            startActivity(Intent.createChooser(intent, "选择打开方式"));
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            e.printStackTrace();
            showTip("没有可以打开此文件的应用");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.tv_open_other:
                openWithOtherApp();
                break;
            default:
                break;
        }
    }
}
