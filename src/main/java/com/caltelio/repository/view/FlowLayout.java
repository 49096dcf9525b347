package com.caltelio.repository.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caltelio.repository.TagsLayout;
import com.evriren.frame.zswlinternal.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * The avatars of the people who approved a question: one small round picture per URL, wrapping
 * onto new rows like TagsLayout.
 */
public class FlowLayout extends TagsLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the avatars; URLs are shown as given, repeats included.
     */
    public void setUrls(List<String> urls) {
        removeAllViews();
        if (urls == null) {
            return;
        }
        int size = dp(30);
        for (String url : urls) {
            RoundedImageView avatar = new RoundedImageView(getContext());
            avatar.setOval(true);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(avatar, new LayoutParams(size, size));
            Glide.with(getContext()).load(url).asBitmap().placeholder(R.drawable.bg_image_error)
                    .error(R.drawable.bg_image_error).into(avatar);
        }
    }
}
