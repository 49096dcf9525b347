/*
 * Holds one push message as nine strings, all set by the single constructor and public afterwards.
 */
package com.evriren.bean;

/**
 * 推送消息实体类
 */
public class PushMsgBean {

    /**
     * 客户端地址
     */
    public String android_url;

    /**
     * 阅读状态
     */
    public String read_state;
    /**
     * 内容
     */
    public String push_msg;
    /**
     * ID
     */
    public String push_id;


    /**
     * The message type is kept as free text; no set of allowed values is enforced here.
     */
    public String msg_type;
    /**
     * 跳转类型
     */
    public String jump_type;

    public String module_url;
    /**
     * 标题
     */
    public String push_title;
    /**
     * 子项类型
     */
    public String pushitem_type;

    /**
     * Parameter order follows the field declarations. All nine are String, so an argument slipped
     * by one position compiles and shifts every later field.
     */
    public PushMsgBean(String android_url, String read_state, String push_msg, String push_id, String msg_type, String jump_type, String module_url, String push_title, String pushitem_type) {
        this.android_url = android_url;
        this.read_state = read_state;
        this.push_msg = push_msg;
        this.push_id = push_id;
        this.msg_type = msg_type;
        this.jump_type = jump_type;
        this.module_url = module_url;
        this.push_title = push_title;
        this.pushitem_type = pushitem_type;
    }
}
