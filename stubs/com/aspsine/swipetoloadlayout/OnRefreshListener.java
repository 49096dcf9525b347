/*
 * Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout), which the registry doesn't
 * serve. The layout behind it is SwipeToLoadLayout, which hands pull-to-refresh on to the support
 * library's SwipeRefreshLayout.
 */
package com.aspsine.swipetoloadlayout;

/**
 * Called when a refresh starts: the user pulled the list down, or setRefreshing(true) was called.
 */
public interface OnRefreshListener {

    void onRefresh();
}
