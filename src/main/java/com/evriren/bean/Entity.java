/*
 * Supplies banner items through the RecyclerBanner.BannerEntity getters. Each constructor fills a
 * different subset of fields and leaves the rest null, or id at 0. So a reader of getBitmap,
 * getUrl or the jump and state getters must handle null for items built by a shorter constructor.
 * Only id has a setter; every other value is fixed once the object is built.
 */
package com.evriren.bean;

import android.graphics.Bitmap;

import com.evriren.view.RecyclerBanner;

/**
 * 实体
 */
@SuppressWarnings("unused")
public class Entity implements RecyclerBanner.BannerEntity {


    private int id;

    private Bitmap bitmap;

    private String url;

    private String newsUrl;

    private String jump_type;
    private String android_url;

    private String isbind_state;

    private String islogin_state;

    private String develop_time;


    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public String getUrl() {
        return url;
    }


    @Override
    public String getNewsUrl() {
        return newsUrl;
    }

    @Override
    public String getJumpType() {
        return jump_type;
    }

    @Override
    public String getAndroidUrl() {
        return android_url;
    }

    @Override
    public String getIsLoginState() {
        return islogin_state;
    }

    @Override
    public String getIsBindState() {
        return isbind_state;
    }

    @Override
    public String getDevelopTime() {
        return develop_time;
    }

    /**
     * Sets only id; the bitmap and every string field stay null.
     */
    public Entity(int id) {
        this.id = id;
    }

    public Entity(String url) {

        this.url = url;
    }

    public Entity(String url, String newsUrl) {

        this.url = url;
        this.newsUrl = newsUrl;
    }

    public Entity(String url, String newsUrl, String jump_type, String android_url) {

        this.url = url;
        this.newsUrl = newsUrl;
        this.jump_type = jump_type;
        this.android_url = android_url;
    }

    /**
     * Only this constructor fills the bind, login and develop-time fields. For items built any
     * other way, getIsBindState, getIsLoginState and getDevelopTime return null.
     */
    public Entity(String url, String newsUrl, String jump_type, String android_url, String isbind_state, String islogin_state, String develop_time) {

        this.url = url;
        this.newsUrl = newsUrl;
        this.jump_type = jump_type;
        this.android_url = android_url;
        this.isbind_state = isbind_state;
        this.islogin_state = islogin_state;
        this.develop_time = develop_time;
    }

    /**
     * Bitmap-only item: getUrl and getNewsUrl return null for it.
     */
    public Entity(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
