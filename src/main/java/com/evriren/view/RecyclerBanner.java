package com.evriren.view;

import android.graphics.Bitmap;

/**
 * Banner: the contract of one banner entry (its picture, links and states).
 */
public class RecyclerBanner {

    public interface BannerEntity {
        int getId();

        Bitmap getBitmap();

        String getUrl();

        String getNewsUrl();

        String getJumpType();

        String getAndroidUrl();

        String getIsLoginState();

        String getIsBindState();

        String getDevelopTime();
    }
}
