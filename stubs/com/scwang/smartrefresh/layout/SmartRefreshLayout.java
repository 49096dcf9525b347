/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which the registry doesn't
 * serve. It hands pull-to-refresh on to the support library's SwipeRefreshLayout, which it
 * extends, and adds load-more on top: the load-more listener fires when the list inside can't
 * scroll further down after the user scrolled or dragged it up.
 */
package com.scwang.smartrefresh.layout;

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

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

/**
 * Pull-down refresh and load-more around one content view (a list nested anywhere inside it).
 * The scrollable view that is watched is the first RecyclerView, AbsListView, ScrollView or
 * NestedScrollView among the descendants; with no content at all the layout only refreshes.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private com.scwang.smartrefresh.layout.listener.OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableRefresh = true;
    private boolean mLoadmoreFinished;
    /** Load-more has fired and finishLoadmore() has not been called yet. */
    private boolean mLoading;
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
    private View mScrollTarget;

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

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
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

    @Override
    public SmartRefreshLayout setOnRefreshListener(
            com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        mRefreshNotified = false;
        setRefreshing(false);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        mLoading = false;
        return this;
    }

    @Override
    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
        if (finished) {
            mLoading = false;
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    /**
     * SwipeRefreshLayout starts a pull only when this is false. It asks the list found among the
     * descendants, not just the direct child, and says true while refresh is disabled.
     */
    @Override
    public boolean canChildScrollUp() {
        if (!mEnableRefresh) {
            return true;
        }
        View target = findScrollTarget();
        return target != null && target.canScrollVertically(-1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDraggedUp = false;
                findScrollTarget();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDownY - ev.getY() > mTouchSlop) {
                    mDraggedUp = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Covers a list shorter than the layout too, which never scrolls.
                if (mDraggedUp) {
                    checkLoadmore();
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
            mRefreshListener.onRefresh(SmartRefreshLayout.this);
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
            View target = findScrollTarget();
            if (target != null && target.canScrollVertically(-1)) {
                checkLoadmore();
            }
        }
    }

    private void checkLoadmore() {
        if (mLoading || mLoadmoreFinished || mLoadmoreListener == null || isRefreshing()) {
            return;
        }
        View target = findScrollTarget();
        if (target == null || target.canScrollVertically(1)) {
            return;
        }
        // Set first: the listener may finish at once (no more pages) before it returns.
        mLoading = true;
        mDraggedUp = false;
        mLoadmoreListener.onLoadmore(this);
    }

    /**
     * The first visible scrollable descendant, else the first content child, else null.
     */
    private View findScrollTarget() {
        if (mScrollTarget != null && mScrollTarget.getVisibility() != View.GONE
                && isDescendant(mScrollTarget)) {
            return mScrollTarget;
        }
        mScrollTarget = null;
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
                mScrollTarget = found;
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
