// Stand-in for XRecyclerView (com.rmondjone:xrecyclerview), written for this project.
package com.rmondjone.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that asks its {@link LoadingListener} for more rows when a scroll comes to rest
 * on the last row. It asks once until {@link #loadMoreComplete()}, and not at all after
 * {@link #setNoMore(boolean)} with true. It has no pull-down refresh header.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onLoadMore();
    }

    private LoadingListener loadingListener;
    private boolean loadingMore;
    private boolean noMore;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    /** Closes a refresh. There is no refresh header, so nothing is shown or hidden. */
    public void refreshComplete() {
    }

    /** Ends the pending load-more, so the next scroll to the end asks again. */
    public void loadMoreComplete() {
        loadingMore = false;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || loadingMore || noMore
                || getAdapter() == null || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int count = getAdapter().getItemCount();
        if (count > 0 && ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() >= count - 1) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }
}
