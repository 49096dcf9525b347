package com.caltelio.repository.bean;

/**
 * A channel of "my channels". isFlag marks the fixed channels (推荐, 关注, 资讯, 提问), which
 * cannot be removed.
 */
public class ChanneSelectBeans {

    public ChanneSelectBeans(String name, String id, boolean isFlag) {
        this.name = name;
        this.id = id;
        this.isFlag = isFlag;
    }

    public String name;
    public String id;
    public boolean isFlag;
}
