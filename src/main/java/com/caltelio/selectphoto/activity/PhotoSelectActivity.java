package com.caltelio.selectphoto.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltelio.selectphoto.bean.PhotoInfo;
import com.caltelio.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The gallery picker: lists the device's pictures (newest first) and lets the user tick up to
 * "photo_max_size" of them. "完成" returns RESULT_OK with "photo_select_result", an ArrayList of
 * PhotoInfo in the order they were ticked.
 */
public class PhotoSelectActivity extends Activity {

    public static final String EXTRA_MAX_SIZE = "photo_max_size";
    public static final String EXTRA_RESULT = "photo_select_result";
    private static final int REQUEST_STORAGE = 1;

    private int maxSize;
    private final List<String> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private PhotoAdapter adapter;
    private TextView tvTitle;
    private TextView tvDone;
    private TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxSize = getIntent().getIntExtra(EXTRA_MAX_SIZE, 1);
        setContentView(buildView());
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            loadPhotos();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadPhotos();
            } else {
                ToastUtils.showTextToast(this, "存储权限被拒绝，无法读取图片");
                tvEmpty.setText("没有读取图片的权限");
            }
        }
    }

    private View buildView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor("#3598FA"));
        TextView tvBack = barText("返回");
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        tvTitle = barText("");
        tvTitle.setGravity(Gravity.CENTER);
        tvDone = barText("完成");
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        bar.addView(tvBack, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp(48)));
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, dp(48), 1));
        bar.addView(tvDone, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp(48)));
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(48)));

        FrameLayout content = new FrameLayout(this);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setHorizontalSpacing(dp(2));
        grid.setVerticalSpacing(dp(2));
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        adapter = new PhotoAdapter();
        grid.setAdapter(adapter);
        content.addView(grid, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        tvEmpty = new TextView(this);
        tvEmpty.setText("正在读取图片...");
        tvEmpty.setTextColor(Color.parseColor("#999999"));
        tvEmpty.setGravity(Gravity.CENTER);
        grid.setEmptyView(tvEmpty);
        content.addView(tvEmpty, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        updateTitle();
        return root;
    }

    private TextView barText(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setPadding(dp(16), 0, dp(16), 0);
        return tv;
    }

    /**
     * Reads the picture paths from MediaStore on a worker thread.
     */
    private void loadPhotos() {
        new Thread() {
            @Override
            public void run() {
                final List<String> found = new ArrayList<>();
                Cursor cursor = null;
                try {
                    cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[]{MediaStore.Images.Media.DATA}, null, null,
                            MediaStore.Images.Media.DATE_ADDED + " DESC");
                    while (cursor != null && cursor.moveToNext()) {
                        String path = cursor.getString(0);
                        if (path != null && new File(path).exists()) {
                            found.add(path);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) cursor.close();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        photos.clear();
                        photos.addAll(found);
                        tvEmpty.setText("没有图片");
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }.start();
    }

    private void toggle(String path) {
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxSize) {
            ToastUtils.showTextToast(this, "最多只能选择" + maxSize + "张图片");
            return;
        } else {
            selected.add(path);
        }
        updateTitle();
        adapter.notifyDataSetChanged();
    }

    private void updateTitle() {
        tvTitle.setText("选择图片(" + selected.size() + "/" + maxSize + ")");
    }

    private void finishWithResult() {
        ArrayList<PhotoInfo> result = new ArrayList<>();
        for (String path : selected) {
            result.add(new PhotoInfo(path));
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT, result);
        setResult(RESULT_OK, data);
        finish();
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Cell cell = convertView instanceof Cell ? (Cell) convertView : new Cell();
            final String path = photos.get(position);
            cell.bind(path, selected.indexOf(path));
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(path);
                }
            });
            return cell;
        }
    }

    /**
     * A square thumbnail with the tick number in its corner.
     */
    private class Cell extends FrameLayout {
        private final ImageView image;
        private final TextView mark;

        Cell() {
            super(PhotoSelectActivity.this);
            setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.parseColor("#EEEEEE"));
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mark = new TextView(getContext());
            mark.setTextColor(Color.WHITE);
            mark.setGravity(Gravity.CENTER);
            mark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            LayoutParams markLp = new LayoutParams(dp(22), dp(22), Gravity.TOP | Gravity.END);
            markLp.setMargins(dp(4), dp(4), dp(4), dp(4));
            addView(mark, markLp);
        }

        void bind(String path, int index) {
            Glide.with(PhotoSelectActivity.this).load(new File(path)).centerCrop().into(image);
            if (index >= 0) {
                mark.setText(String.valueOf(index + 1));
                mark.setBackgroundColor(Color.parseColor("#3598FA"));
            } else {
                mark.setText("");
                mark.setBackgroundColor(Color.parseColor("#66000000"));
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Square cells: the height follows the column width.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
