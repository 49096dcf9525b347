package com.caltelio.selectphoto.activity;

import static testsupport.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.caltelio.view.activity.FeedBackActivity;
import com.caltelio.view.activity.ImageActivity;
import com.caltelio.view.activity.LogDetailsActivity;
import com.caltelio.view.activity.ProjectDetailsActivity;
import com.caltelio.view.activity.Image_Activity;
import com.caltelio.view.activity.Shown;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import testsupport.Backend;
import testsupport.Screens;

/** Pictures attached from the album (MediaStore) through the photo dialog, then viewed full-screen. */
@RunWith(RobolectricTestRunner.class)
public class PhotoSelectActivityTest {

    /** The device's pictures, as MediaStore lists them: their file paths, newest first. */
    public static class Album extends ContentProvider {
        static final List<String> PATHS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : PATHS) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putSharePre(app, "PHONE", "13800000000");
        Backend.fresh();
        Album.PATHS.clear();
        Album.PATHS.add(picture("site.jpg"));
        Album.PATHS.add(picture("meter.jpg"));
        Album.PATHS.add(picture("gate.jpg"));
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private String picture(String name) throws IOException {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file.getPath();
    }

    @Test
    public void picksTwoPicturesAndViewsOneFullScreen() {
        Intent intent = new Intent(app, FeedBackActivity.class);
        intent.putExtra("projectId", "71");
        FeedBackActivity feedback = Screens.open(intent);

        Shown.tap(feedback.findViewById(R.id.store_photo_add));
        Shown.tap(Shown.dialog().findViewById(R.id.tv_photo));
        Intent asked = shadowOf(feedback).peekNextStartedActivityForResult().intent;
        assertEquals(4, asked.getIntExtra("photo_max_size", 0));
        PhotoSelectActivity album = Screens.next(feedback);
        GridView grid = (GridView) ((android.view.ViewGroup) ((android.view.ViewGroup) ((android.view.ViewGroup)
                album.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)).getChildAt(0);
        Backend.until(() -> grid.getAdapter().getCount() == 3);
        grid.getAdapter().getView(2, null, grid).performClick();
        grid.getAdapter().getView(0, null, grid).performClick();
        assertNotNull(withText(album.getWindow().getDecorView(), "选择图片(2/4)"));
        Shown.tap(withText(album.getWindow().getDecorView(), "完成"));
        shadowOf(feedback).receiveResult(asked, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());

        RecyclerView photos = feedback.findViewById(R.id.store_photo_recycler);
        assertEquals(2, photos.getAdapter().getItemCount());
        Shown.tap(Shown.row(photos, 1).findViewById(R.id.rl_item));
        Image_Activity viewer = Screens.next(feedback);
        assertEquals("2", ((TextView) viewer.findViewById(R.id.tvsmall)).getText().toString());
        assertEquals("2", ((TextView) viewer.findViewById(R.id.tvbig)).getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
    }

    @Test
    public void viewsTheSecondPictureOfAProjectLog() throws Exception {
        server.BackendServer backend = Backend.fresh();
        backend.put(com.caltelio.view.activity.ProjectDetailsActivityTest.DETAILS, com.caltelio.view.activity.ProjectDetailsActivityTest.PROJECT
                .replace("\"logList\":[]", "\"logList\":[{\"logId\":\"41\",\"logDetails\":\"Site survey\",\"createTime\":\"2024-05-02\"}]"));
        backend.put("uappapi/prolog/getProjectLogDetailsApi", "{\"re_code\":\"0\",\"re_value\":{\"projectName\":\"Smart park\",\"logDetails\":\"Site survey\","
                + "\"filesList\":[{\"fileId\":\"1\",\"fileUrl\":\"/f/1.jpg\"},{\"fileId\":\"2\",\"fileUrl\":\"/f/2.jpg\"}]}}");
        ProjectDetailsActivity detail = com.caltelio.view.activity.ProjectDetailsActivityTest.open(app);
        Shown.tap(Shown.row((RecyclerView) detail.findViewById(R.id.textRecyclerView), 0).findViewById(R.id.ll_item));
        LogDetailsActivity log = Screens.next(detail);
        assertEquals("41", Shown.last(backend, "uappapi/prolog/getProjectLogDetailsApi").optString("logId"));

        Shown.tap(Shown.row((RecyclerView) log.findViewById(R.id.store_photo_recycler), 1).findViewById(R.id.rl_item));

        ImageActivity viewer = Screens.next(log);
        assertEquals("2", ((TextView) viewer.findViewById(R.id.tvsmall)).getText().toString());
        assertEquals("2", ((TextView) viewer.findViewById(R.id.tvbig)).getText().toString());
    }
}
