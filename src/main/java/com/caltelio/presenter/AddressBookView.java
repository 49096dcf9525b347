package com.caltelio.presenter;

/**
 * mvp架构
 * 此接口定义约束并负责P和V之间交互
 * 建议接口名按业务层级逻辑接口名称
 */
public interface AddressBookView {
    void requestCallAndSMS();
}
