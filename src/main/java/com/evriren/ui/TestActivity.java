/*
 * Sets up a screen of sample widgets: an app bar with an empty offset listener, a non-scrolling
 * list backed by PersonalBindAdapter, a half-circle progress view and a WebView. The progress view
 * is set to 100 with a color resource and redrawn. Tapping it opens AllProductManagementActivity
 * through SysUtils. The back button finishes with slide-in-bottom and slide-out-top animations,
 * and the WebView loads a fixed page with query parameters when the activity is created.
 */
package com.evriren.ui;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.caltelio.view.activity.AllProductManagementActivity;
import com.evriren.frame.PersonalBindAdapter;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.SysUtils;
import com.evriren.view.CircleProgressViewHalf;

public class TestActivity extends BaseActivity {
    private RecyclerView rvTest;
    private AppBarLayout appBarLayout;
    private CircleProgressViewHalf circleProgressViewHalf;
    private WebView webView;
    private ImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
        // Receives each vertical offset change of the app bar but does nothing with it.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            }
        });
        rvTest = (RecyclerView) findViewById(R.id.rv_test);
        // Vertical scrolling is off, so the list does not take vertical drags itself.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // No data is given to the adapter in this activity.
        PersonalBindAdapter adapter = new PersonalBindAdapter(context);
        rvTest.setLayoutManager(manager);
        rvTest.setAdapter(adapter);

        // Uses its own listener, not the BaseActivity onClick route, and closes with bottom/top
        // slide animations.
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
            }
        });
        circleProgressViewHalf = (CircleProgressViewHalf) findViewById(R.id.circle_half);
        circleProgressViewHalf.setProgress(100);
        circleProgressViewHalf.setFirstProcssColor(R.color.half_ring_first_color);
        // Redraws the view so the progress and color set just above are shown.
        circleProgressViewHalf.invalidate();

        circleProgressViewHalf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SysUtils.startActivity(TestActivity.this, AllProductManagementActivity.class);
            }
        });
        webView = (WebView) findViewById(R.id.webView);
        // Loads immediately in onCreate, with every parameter fixed in the query string.
        webView.loadUrl("http://app-server.example:9090/uapp/html5app_bindInfo/companyInfo.html?" +
                "tokenId=YOUR_TOKEN_ID&operateId=4405&terminalCode=000000000000000&bindId=6d88ad54ff534d30b7dcfca405c4210a");

    }


}
