/*
 * Shows a single image, whose URL arrives as the ImageUrl extra, in a PhotoPreview under a fixed
 * title with a black status bar. initView reads the URL and requestData loads it with Glide, so
 * requestData relies on initView having run first.
 */
package com.caltelio.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.caltelio.selectphoto.view.PhotoPreview;
import com.evriren.frame.zswlinternal.R;

/*
 *  功能：
 *      公告图片显示
 */
public class Gg_Image_Activity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView iv_left;

    @BindView(R.id.tv_moddle)
    TextView tv_moddle;
    @BindView(R.id.ivQR)
    PhotoPreview ivQR;


    private String imageUrl;

    @Override
    public int generateContentLayoutId() {
        return R.layout.gg_image;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black));

        tv_moddle.setText("图片预览");
        try {
            // Read inside a try block; a failure leaves imageUrl null and only logs the trace.
            imageUrl = getIntent().getStringExtra("ImageUrl");

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void requestData() {
        // The same drawable serves as the placeholder while loading and as the image shown when
        // the load fails.
        Glide.with(this).load(imageUrl).placeholder(R.drawable.bg_image_error).error(R.drawable.bg_image_error).into(ivQR);
        ivQR.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed, so it is not treated as
                // handled here.
                return false;
            }
        });
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }
}
