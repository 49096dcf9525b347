/*
 * Full-screen pager that previews the images passed in the intent, with a current/total counter.
 * initView takes the list from the "imageList" extra and the start index from "position" (default
 * 0), binds them to ImagePagerAdapter and jumps to that page. requestData then fills the counter
 * and keeps it in step with swipes. The status bar is painted black.
 */
package com.caltelio.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.caltelio.adapter.ImagePagerAdapter;
import com.caltelio.bean.LogImageBean;
import com.caltelio.selectphoto.view.PreviewPager;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class ImageActivity extends BaseActivity {

  @BindView(R.id.iv_left)
  ImageView iv_left;
  @BindView(R.id.tv_moddle)
  TextView tv_moddle;
  @BindView(R.id.vp)
  PreviewPager vp;
  @BindView(R.id.tvsmall)
  TextView tvsmall;
  @BindView(R.id.tvbig)
  TextView tvbig;

  private List<LogImageBean.ReValueBean.FilesListBean> imageList;
  private int position;

  @Override public int generateContentLayoutId() {
    return R.layout.activity_image;
  }

  @Override public void initView() {
    StatusBarUtil.setColorNoTranslucent(ImageActivity.this, getResources().getColor(R.color.black));
    position = getIntent().getIntExtra("position", 0);
    // The cast is unchecked, so the sender must put a serializable list of FilesListBean;
    // requestData reads its size, so the extra has to be present.
    imageList = (List<LogImageBean.ReValueBean.FilesListBean>) getIntent().getSerializableExtra("imageList");
    ImagePagerAdapter adapter = new ImagePagerAdapter(ImageActivity.this, imageList, vp);
    vp.setAdapter(adapter);
    vp.setCurrentItem(position);
    tv_moddle.setText("图片预览");
  }

  @Override public void requestData() {

    // Pages are zero-based but the counter is one-based: opening at position 2 of 5 shows "3" and
    // "5".
    tvsmall.setText((position + 1) + "");
    tvbig.setText(imageList.size() + "");

    vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        // This parameter shadows the field, so the field keeps the start index while the label
        // follows the page on screen.
        tvsmall.setText((position + 1) + "");
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
  }

  @OnClick({ R.id.iv_left }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_left:
        finish();
        break;
    }
  }
}
