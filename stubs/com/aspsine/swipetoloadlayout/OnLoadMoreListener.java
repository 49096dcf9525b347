/*
 * Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout), which the registry doesn't
 * serve. The layout behind it is SwipeToLoadLayout, which hands pull-to-refresh on to the support
 * library's SwipeRefreshLayout.
 */
package com.aspsine.swipetoloadlayout;

/**
 * Called when the user has scrolled or dragged the list to its end and more should be loaded.
 */
public interface OnLoadMoreListener {

    void onLoadMore();
}
