package com.evriren.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.MainFragmentActivity;
import com.evriren.ui.tbs.TBSViewActivity;
import com.evriren.util.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import testsupport.Backend;
import testsupport.Screens;

/** A downloaded document, listed from the Mine tab and opened. */
@RunWith(RobolectricTestRunner.class)
public class MyDownLoadActivityTest {

    @Test
    public void downloadedDocumentIsListedAndOpened() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File dir = new File(Environment.getExternalStorageDirectory(), "download/yqwl/document");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "rules.txt"))) {
            out.write("Travel rules 2024".getBytes("UTF-8"));
        }
        PreferencesUtils.putSharePre(app, "ISLOGIN", "islogin");
        Backend.fresh();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainFragmentActivity main = Screens.open(MainFragmentActivity.class);
        main.findViewById(R.id.hmv_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        main.findViewById(R.id.ll_my_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MyDownLoadActivity downloads = Screens.next(main);
        RecyclerView list = downloads.findViewById(R.id.rv_file_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("rules.txt", ((TextView) list.getChildAt(0).findViewById(R.id.tv_file_name)).getText().toString());

        list.getChildAt(0).performClick();
        TBSViewActivity viewer = Screens.next(downloads);

        assertEquals("rules.txt", ((TextView) viewer.findViewById(R.id.menu_title)).getText().toString());
        ViewGroup content = viewer.findViewById(R.id.ll_content);
        assertEquals("Travel rules 2024", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
