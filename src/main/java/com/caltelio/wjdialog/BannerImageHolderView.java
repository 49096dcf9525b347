package com.caltelio.wjdialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.evriren.frame.zswlinternal.R;

/**
 * A page of the image banner: one picture loaded from its URL, cropped to fill the banner.
 */
public class BannerImageHolderView implements Holder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        Glide.with(context).load(data).placeholder(R.drawable.bg_image_error).error(R.drawable.bg_image_error).into(imageView);
    }
}
