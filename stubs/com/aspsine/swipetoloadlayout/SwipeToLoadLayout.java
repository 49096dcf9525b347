/*
 * Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout), which the registry doesn't
 * serve. It hands pull-to-refresh on to the support library's SwipeRefreshLayout, which it
 * extends, and adds load-more on top: the load-more listener fires when the list inside can't
 * scroll further down after the user scrolled or dragged it up.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ScrollView;

/**
 * Pull-down refresh and load-more around the target view (the layouts' swipe_target list, nested
 * anywhere inside). The target is found without ids: the first RecyclerView, AbsListView,
 * ScrollView or NestedScrollView among the descendants. As in the library, setRefreshing(true)
 * starts a refresh and so calls the refresh listener.
 */
public class SwipeToLoadLayout extends SwipeRefreshLayout {

    private com.aspsine.swipetoloadlayout.OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    /** Load-more has fired and setLoadingMore(false) has not been called yet. */
    private boolean mLoadingMore;
    /** The finger moved up by more than the touch slop since it went down. */
    private boolean mDraggedUp;
    private float mDownY;
    /**
     * The listener was called when the finger let go of a pull; SwipeRefreshLayout's own call,
     * which comes when its spinner animation ends, is then skipped.
     */
    private boolean mRefreshNotified;
    private final int mTouchSlop;
    /** The spinner SwipeRefreshLayout adds as its own child; it is not content. */
    private final View mSpinnerView;
    private View mTarget;

    private final ViewTreeObserver.OnScrollChangedListener mScrollChangedListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    onContentScrolled();
                }
            };

    /** RecyclerView reports its scrolls here too, also where no frame is drawn. */
    private final RecyclerView.OnScrollListener mRecyclerScrollListener =
            new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0) {
                        onContentScrolled();
                    }
                }
            };
    private RecyclerView mWatchedRecyclerView;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mSpinnerView = getChildCount() > 0 ? getChildAt(0) : null;
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mRefreshNotified) {
                    mRefreshNotified = false;
                } else {
                    notifyRefresh();
                }
            }
        });
    }

    public void setOnRefreshListener(com.aspsine.swipetoloadlayout.OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /**
     * true shows the spinner and, if no refresh is running yet, calls the refresh listener;
     * false stops the spinner.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        boolean start = refreshing && !isRefreshing();
        if (!refreshing) {
            mRefreshNotified = false;
        }
        super.setRefreshing(refreshing);
        if (start && mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    /**
     * false ends the load-more state, so reaching the end of the list loads more again; true
     * starts loading more and calls the load-more listener.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (!loadingMore) {
            mLoadingMore = false;
        } else if (!mLoadingMore) {
            mLoadingMore = true;
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore();
            }
        }
    }

    /** Load-more has started and not yet been ended by setLoadingMore(false). */
    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    /**
     * SwipeRefreshLayout starts a pull only when this is false. It asks the target found among
     * the descendants, not just the direct child.
     */
    @Override
    public boolean canChildScrollUp() {
        View target = findTarget();
        return target != null && target.canScrollVertically(-1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDraggedUp = false;
                findTarget();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDownY - ev.getY() > mTouchSlop) {
                    mDraggedUp = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Covers a list shorter than the layout too, which never scrolls.
                if (mDraggedUp) {
                    checkLoadMore();
                }
                break;
            default:
                break;
        }
        boolean wasRefreshing = isRefreshing();
        boolean handled = super.dispatchTouchEvent(ev);
        int action = ev.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && !wasRefreshing && isRefreshing()) {
            // The pull was let go far enough: refresh now, not after the spinner animation.
            mRefreshNotified = true;
            notifyRefresh();
        }
        return handled;
    }

    private void notifyRefresh() {
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        } else {
            setRefreshing(false);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
        super.onDetachedFromWindow();
    }

    /**
     * Only a scroll the user started (a fling goes on after the finger is up) through content
     * that is taller than the list asks for more.
     */
    private void onContentScrolled() {
        if (mDraggedUp) {
            View target = findTarget();
            if (target != null && target.canScrollVertically(-1)) {
                checkLoadMore();
            }
        }
    }

    private void checkLoadMore() {
        if (mLoadingMore || mLoadMoreListener == null || isRefreshing()) {
            return;
        }
        View target = findTarget();
        if (target == null || target.canScrollVertically(1)) {
            return;
        }
        mDraggedUp = false;
        setLoadingMore(true);
    }

    /**
     * The first visible scrollable descendant, else the first content child, else null.
     */
    private View findTarget() {
        if (mTarget != null && mTarget.getVisibility() != View.GONE && isDescendant(mTarget)) {
            return mTarget;
        }
        mTarget = null;
        View firstContent = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mSpinnerView) {
                continue;
            }
            if (firstContent == null) {
                firstContent = child;
            }
            View found = findScrollable(child);
            if (found != null) {
                mTarget = found;
                watchRecyclerView(found);
                return found;
            }
        }
        return firstContent;
    }

    private void watchRecyclerView(View target) {
        RecyclerView recyclerView = target instanceof RecyclerView ? (RecyclerView) target : null;
        if (recyclerView == mWatchedRecyclerView) {
            return;
        }
        if (mWatchedRecyclerView != null) {
            mWatchedRecyclerView.removeOnScrollListener(mRecyclerScrollListener);
        }
        mWatchedRecyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(mRecyclerScrollListener);
        }
    }

    private static View findScrollable(View view) {
        if (view.getVisibility() == View.GONE) {
            return null;
        }
        if (view instanceof RecyclerView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof NestedScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean isDescendant(View view) {
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (parent == this) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }
}
