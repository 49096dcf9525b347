/*
 * Stand-in for com.imageloader's MultiAlbumSelectActivity, a local module of the original build
 * that isn't here (and no library of that name is served). An album picker built in code: a grid
 * of the images that MediaStore lists (newest first); a tap marks or unmarks an image, "完成"
 * returns RESULT_OK with the marked file paths (read them with AlbumUtil.parseResult), "取消"
 * returns RESULT_CANCELED.
 */
package com.imageloader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.imageloader.utils.AlbumUtil;

import java.util.ArrayList;
import java.util.List;

public class MultiAlbumSelectActivity extends Activity {
    private static final int THUMB_SIDE = 240;

    private final List<String> imagePaths = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private final LruCache<String, Bitmap> thumbs = new LruCache<>(60);
    private TextView tvDone;
    private ImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor("#3598FA"));
        int pad = dp(12);
        bar.setPadding(pad, pad, pad, pad);
        TextView tvCancel = barText("取消");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        TextView tvTitle = barText("选择图片");
        tvTitle.setGravity(Gravity.CENTER);
        tvDone = barText("完成");
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected.isEmpty()) {
                    return;
                }
                Intent data = new Intent();
                data.putStringArrayListExtra(AlbumUtil.EXTRA_RESULT, new ArrayList<>(selected));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        bar.addView(tvCancel);
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(tvDone);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        loadImagePaths();
        if (imagePaths.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有找到图片");
            empty.setGravity(Gravity.CENTER);
            root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        } else {
            GridView grid = new GridView(this);
            grid.setNumColumns(3);
            grid.setHorizontalSpacing(dp(2));
            grid.setVerticalSpacing(dp(2));
            adapter = new ImageAdapter();
            grid.setAdapter(adapter);
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String path = imagePaths.get(position);
                    if (!selected.remove(path)) {
                        selected.add(path);
                    }
                    updateDone();
                    adapter.notifyDataSetChanged();
                }
            });
            root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        setContentView(root);
        updateDone();
    }

    private void loadImagePaths() {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor == null) {
                return;
            }
            int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(column);
                if (path != null) {
                    imagePaths.add(path);
                }
            }
        } catch (RuntimeException e) {
            // No permission to read the images, or no media provider: the list stays empty.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void updateDone() {
        tvDone.setText(selected.isEmpty() ? "完成" : "完成(" + selected.size() + ")");
        tvDone.setEnabled(!selected.isEmpty());
    }

    private TextView barText(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return tv;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private Bitmap thumbnail(String path) {
        Bitmap bitmap = thumbs.get(path);
        if (bitmap != null) {
            return bitmap;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.min(options.outWidth, options.outHeight) / (sample * 2) >= THUMB_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null) {
            thumbs.put(path, bitmap);
        }
        return bitmap;
    }

    /** A cell as tall as it is wide. */
    private static class SquareFrame extends FrameLayout {
        SquareFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public Object getItem(int position) {
            return imagePaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SquareFrame cell;
            if (convertView instanceof SquareFrame) {
                cell = (SquareFrame) convertView;
            } else {
                cell = new SquareFrame(parent.getContext());
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setBackgroundColor(Color.LTGRAY);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                TextView check = new TextView(parent.getContext());
                check.setGravity(Gravity.CENTER);
                check.setTextColor(Color.WHITE);
                check.setBackgroundColor(Color.parseColor("#3598FA"));
                check.setText("✓");
                cell.addView(check, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.TOP | Gravity.END));
            }
            String path = imagePaths.get(position);
            ((ImageView) cell.getChildAt(0)).setImageBitmap(thumbnail(path));
            boolean marked = selected.contains(path);
            cell.getChildAt(1).setVisibility(marked ? View.VISIBLE : View.GONE);
            cell.getChildAt(0).setAlpha(marked ? 0.6f : 1f);
            return cell;
        }
    }
}
