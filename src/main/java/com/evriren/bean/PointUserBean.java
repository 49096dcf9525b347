/*
 * Holds one user entry with name, phone, id, image URL and a mail_id string.
 */
package com.evriren.bean;

public class PointUserBean {
    //点赞人姓名
    public String like_name;
    //点赞人手机号
    public String like_phone;
    //点赞人账号
    public String like_id;
    //点赞人头像URL
    public String img_url;
    //点赞or取消点赞
    public String mail_id;

    /**
     * Parameter order differs from field order: mail_id and img_url come first here. All five are
     * String, so a swap still compiles.
     */
    public PointUserBean(String mail_id, String img_url,String like_name, String like_phone, String like_id) {
        this.like_name = like_name;
        this.like_phone = like_phone;
        this.like_id = like_id;
        this.img_url = img_url;
        this.mail_id = mail_id;
    }
}
