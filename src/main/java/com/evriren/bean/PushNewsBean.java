/*
 * Holds one pushed item, either a plain message or a project item with likes. The eleven-argument
 * constructor fills only the message fields. It leaves isPoint, the project fields, project_id and
 * pointUserBeanList null, so a reader that shows project details or the like list must handle null
 * for items built that way. The eighteen-argument constructor fills every field.
 */
package com.evriren.bean;

import java.util.List;

//添加推送消息实体
public class PushNewsBean {

    /**
     * 模块名称
     */
    public String module_name;

    /**
     * 项目ID
     */
    public String project_id;

    /**
     * 内容
     */
    public String push_msg;

    /**
     * 是否点赞
     */
    public String isPoint;

    /**
     * type has no descriptive comment. Both constructors assign it.
     */
    public String type;
    /**
     * 点赞用户集合
     */
    public List<PointUserBean> pointUserBeanList;

    /**
     * 定位
     */
    public String project_scene;

    /**
     * 城市
     */
    public String project_city;

    /**
     * 阅读状态
     */
    public String read_state;

    /**
     * 项目名称
     */
    public String project_name;

    /**
     * 项目操作时间
     */
    public String project_operate_time;

    /**
     * 操作时间
     */
    public String operate_time;

    /**
     * ID
     */
    public String push_id;

    /**
     * 消息类型
     */
    public String msg_type;

    /**
     * 标题
     */
    public String push_title;

    /**
     * 客户端URL
     */
    public String android_url;

    /**
     * 跳转类型
     */
    public String jump_type;

    /**
     * 子项类型
     */
    public String pushitem_type;

    /**
     * Parameter order differs from field order: read_state comes before type, and msg_type before
     * push_id. Every parameter is String, so the compiler cannot flag a swap.
     */
    public PushNewsBean(String module_name, String push_msg, String read_state, String type, String operate_time, String msg_type,String push_id, String android_url, String jump_type, String pushitem_type, String push_title) {
        this.module_name = module_name;
        this.push_msg = push_msg;
        this.operate_time = operate_time;
        this.read_state = read_state;
        this.msg_type = msg_type;
        this.type = type;
        this.push_id = push_id;
        this.android_url = android_url;
        this.jump_type = jump_type;
        this.pushitem_type = pushitem_type;
        this.push_title = push_title;
    }

    /**
     * This constructor has its own argument order: isPoint first, then project_id and push_title
     * near the end, and the like list last.
     */
    public PushNewsBean(String isPoint, String module_name, String project_scene, String push_msg, String read_state, String project_city,String type, String project_name, String project_operate_time, String operate_time, String msg_type, String push_id, String android_url, String jump_type, String pushitem_type,String project_id,String push_title,List<PointUserBean> pointUserBeanList) {
        this.isPoint = isPoint;
        this.module_name = module_name;
        this.project_scene = project_scene;
        this.push_msg = push_msg;
        this.read_state = read_state;
        this.project_city = project_city;
        this.type = type;
        this.project_name = project_name;
        this.project_operate_time = project_operate_time;
        this.operate_time = operate_time;
        this.msg_type = msg_type;
        this.push_id = push_id;
        this.android_url = android_url;
        this.jump_type = jump_type;
        this.pushitem_type = pushitem_type;
        this.project_id = project_id;
        this.push_title = push_title;
        // The caller's list is stored by reference and shared with this bean.
        this.pointUserBeanList = pointUserBeanList;
    }
}
