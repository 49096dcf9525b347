package com.caltelio.presenter;

public interface ZTGView {
    /**
     * 请求参数
     *
     * @param _id
     */
    public void requestBookInfoData(String _id);
}
