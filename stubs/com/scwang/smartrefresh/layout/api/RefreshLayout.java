/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which the registry doesn't
 * serve. The layout behind it is SmartRefreshLayout, which hands pull-to-refresh on to the
 * support library's SwipeRefreshLayout.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The refresh layout as its listeners receive it.
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    /** Stops the refresh spinner. */
    RefreshLayout finishRefresh();

    /** Ends the load-more state, so the next time the list reaches its end loads more again. */
    RefreshLayout finishLoadmore();

    /** true: there is no more data, so reaching the end of the list loads nothing. */
    RefreshLayout setLoadmoreFinished(boolean finished);

    RefreshLayout setEnableRefresh(boolean enable);
}
