/*
 * Same preview screen as ImageActivity, but the "imageList" extra is a list of plain strings and
 * pages come from Image_PagerAdapter. It reuses the activity_image layout, so the same ids are
 * bound. initView reads the extras and sets the start page; requestData sets the one-based counter
 * and updates it on each page change.
 */
package com.caltelio.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.caltelio.adapter.Image_PagerAdapter;
import com.caltelio.selectphoto.view.PreviewPager;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class Image_Activity extends BaseActivity {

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

  private List<String> imageList;
  private int position;

  @Override public int generateContentLayoutId() {
    return R.layout.activity_image;
  }

  @Override public void initView() {
    StatusBarUtil.setColorNoTranslucent(Image_Activity.this, getResources().getColor(R.color.black));
    position = getIntent().getIntExtra("position", 0);
    // The extra must hold a serializable List<String>; requestData reads its size, so it has to be
    // present.
    imageList = (List<String>) getIntent().getSerializableExtra("imageList");
    Image_PagerAdapter adapter = new Image_PagerAdapter(Image_Activity.this, imageList, vp);
    vp.setAdapter(adapter);
    vp.setCurrentItem(position);
    tv_moddle.setText("图片预览");
  }

  @Override public void requestData() {

    // Starting at position 0 in a list of 4 shows "1" and "4"; onPageSelected later replaces only
    // the first number.
    tvsmall.setText((position + 1) + "");
    tvbig.setText(imageList.size() + "");

    vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        tvsmall.setText((position + 1) + "");
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
  }

  /**
   * Only the back arrow is bound; it closes the preview.
   */
  @OnClick({ R.id.iv_left }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_left:
        finish();
        break;
    }
  }
}
