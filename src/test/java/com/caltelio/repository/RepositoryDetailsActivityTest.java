package com.caltelio.repository;

import static testsupport.Screens.withText;
import static com.caltelio.repository.RepositoryFragmentTest.holder;
import static com.caltelio.repository.RepositoryFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.caltelio.utils.LoadDataLayout;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import testsupport.Backend;
import testsupport.Outage;
import testsupport.Screens;

/** A document's detail, preview, download, like, collection and related documents. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryDetailsActivityTest {

    private static final String BASE = "uapi/api/lorestoresservice/lorestore/";
    private static final String DETAIL = BASE + "getLoreStoreDetail";
    private static final String BROWSE = BASE + "editBrowseAndDownload";
    private static final String LIKE = BASE + "lorestoreLike";
    private static final String COLLECT = "uapi/api/UAppApiService/collect/addCollectionInfo";
    /** A file the stand-in serves to a GET. */
    private static final String PDF_PATH = BASE + "getLoreStoreInfoListByOne.json";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.fresh();
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "PHONE", "13800000001");
    }

    private static String detail(String filePdf) {
        return "{\"re_code\":\"0\",\"re_value\":{\"id\":\"f1\",\"fileName\":\"开户指南.pdf\",\"filePdf\":\"" + filePdf + "\","
                + "\"fileDesc\":\"物联网卡开户步骤\",\"isLike\":\"0\",\"isCollect\":\"0\",\"fileViewCount\":\"128\","
                + "\"fileDownloadCount\":\"36\",\"createTime\":\"2026-12-01 10:00:00\",\"fileLabel\":[\"开户\",\"物联网卡\"],"
                + "\"recommandList\":[{\"id\":\"f2\",\"fileName\":\"销户指南.pdf\"}]}}";
    }

    /** As a document row of the knowledge tab opens it. */
    private static RepositoryDetailsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepositoryDetailsActivity.class);
        intent.putExtra("ID", "f1");
        intent.putExtra("FILE_NAME", "开户指南.pdf");
        intent.putExtra("webId", "101");
        return Screens.open(intent);
    }

    private static String text(RepositoryDetailsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsDetailAndRelatedDocuments() throws Exception {
        backend.put(DETAIL, detail(""));
        RepositoryDetailsActivity screen = open();

        Backend.until(() -> "开户指南".equals(text(screen, R.id.tv_title)));
        assertEquals("物联网卡开户步骤", text(screen, R.id.tv_desc));
        assertEquals("浏览量 128", text(screen, R.id.tv_xz));
        assertNotNull(withText(screen.findViewById(R.id.label_layout), "物联网卡"));
        assertEquals("f1", new JSONObject(backend.received(DETAIL).get(0).body).getString("id"));
        RecyclerView related = screen.findViewById(R.id.recyclerView);
        assertNotNull(withText(holder(related, 0).itemView, "销户指南.pdf"));

        tap(screen.findViewById(R.id.rl_tj));
        Intent more = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZskTjActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("101", more.getStringExtra("webId"));
    }

    @Test
    public void previewsDownloadsLikesAndCollects() throws Exception {
        backend.put(DETAIL, detail("http://files.example/" + PDF_PATH));
        backend.put(LIKE, "{\"re_code\":\"0\",\"re_msg\":\"点赞成功\"}");
        backend.put(COLLECT, "{\"re_code\":\"0\",\"re_msg\":\"收藏成功\"}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RepositoryDetailsActivity screen = open();
        Backend.until(() -> "开户指南".equals(text(screen, R.id.tv_title)));

        tap(screen.findViewById(R.id.ll_yl));
        Backend.until(() -> shadowOf(screen).peekNextStartedActivity() != null && !backend.received(BROWSE).isEmpty());
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals("http://files.example/" + PDF_PATH, preview.getStringExtra("fileUrl"));
        JSONObject browse = new JSONObject(backend.received(BROWSE).get(0).body);
        assertEquals("f1", browse.getString("fileId"));
        assertEquals("0", browse.getString("type"));

        tap(screen.findViewById(R.id.iv_xz));
        Backend.until(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("GET", backend.received(PDF_PATH).get(0).method);

        tap(screen.findViewById(R.id.iv_dz));
        Backend.until(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("f1", new JSONObject(backend.received(LIKE).get(0).body).getString("fileId"));

        tap(screen.findViewById(R.id.iv_sc));
        Backend.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject collect = new JSONObject(backend.received(COLLECT).get(0).body);
        assertEquals("2", collect.getString("collectType"));
        assertEquals("f1", collect.getString("itemId"));
    }

    @Test
    public void documentWithoutFileCannotBeOpened() {
        backend.put(DETAIL, detail(""));
        RepositoryDetailsActivity screen = open();
        Backend.until(() -> "开户指南".equals(text(screen, R.id.tv_title)));

        tap(screen.findViewById(R.id.iv_xz));

        assertEquals("找不到该文件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedDetailShowsReloadWhichShowsIt() {
        backend.put(DETAIL, detail(""));
        RepositoryDetailsActivity[] screen = new RepositoryDetailsActivity[1];
        Outage.during(() -> {
            screen[0] = open();
            Backend.until(() -> true);
        });
        LoadDataLayout state = screen[0].findViewById(R.id.LoadDataLayout);
        assertEquals(14, state.getStatus());

        tap(withText(state, "重新加载"));

        Backend.until(() -> "开户指南".equals(text(screen[0], R.id.tv_title)));
        assertEquals(11, state.getStatus());
    }
}
