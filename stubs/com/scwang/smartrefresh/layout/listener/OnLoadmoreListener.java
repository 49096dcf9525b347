/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which the registry doesn't
 * serve. The layout behind it is SmartRefreshLayout, which hands pull-to-refresh on to the
 * support library's SwipeRefreshLayout.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when the user has scrolled or dragged the list to its end and more should be loaded.
 */
public interface OnLoadmoreListener {

    void onLoadmore(RefreshLayout refreshlayout);
}
