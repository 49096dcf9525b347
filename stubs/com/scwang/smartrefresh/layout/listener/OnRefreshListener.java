/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which the registry doesn't
 * serve. The layout behind it is SmartRefreshLayout, which hands pull-to-refresh on to the
 * support library's SwipeRefreshLayout.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when the user pulls the list down to refresh it.
 */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshlayout);
}
