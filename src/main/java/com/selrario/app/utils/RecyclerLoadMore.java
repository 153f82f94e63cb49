/*
 * Watches a RecyclerView's scrolling to trigger paging and to throttle image loading. On each
 * scroll it reads the last visible position and the item counts from the layout manager. It calls
 * the listener once per list size when the last item comes into view. On scroll state changes it
 * pauses Glide requests during drags and flings and resumes them when scrolling stops. canLoadMore
 * and the layout kind are fixed when the object is constructed.
 */
package com.selrario.app.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class RecyclerLoadMore {
    private Context context;
    int childCount;
    /**
     * Item count at the last trigger. It starts at 0 and blocks repeat triggers until the
     * adapter's count changes.
     */
    private int lastLoadedCount;
    private int lastVisiblePosition;
    OnLoadMoreListener loadMoreListener;
    int totalItemCount;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public RecyclerLoadMore(Context context, RecyclerView recyclerView, boolean canLoadMore, boolean isLinearLayoutManager) {
        this.context = context;
        setupScrollListener(recyclerView, canLoadMore, isLinearLayoutManager);
    }

    private void setupScrollListener(RecyclerView recyclerView, final boolean canLoadMore, final boolean isLinearLayoutManager) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // false requires a GridLayoutManager, or the cast below throws.
                if (isLinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    RecyclerLoadMore.this.lastVisiblePosition = manager.findLastVisibleItemPosition();
                    RecyclerLoadMore.this.childCount = manager.getChildCount();
                    RecyclerLoadMore.this.totalItemCount = manager.getItemCount();
                } else {
                    GridLayoutManager gridManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    RecyclerLoadMore.this.lastVisiblePosition = gridManager.findLastVisibleItemPosition();
                    RecyclerLoadMore.this.childCount = gridManager.getChildCount();
                    RecyclerLoadMore.this.totalItemCount = gridManager.getItemCount();
                }
                // With 20 items and item 19 visible, lastLoadedCount 0 differs from 20, so it
                // fires and stores 20. Later scrolls at the bottom do not fire again until the
                // count changes, say to 40; if a page adds nothing, the count stays 20 and it
                // never fires again. childCount > 0 stops an empty list firing, where position -1
                // equals 0 - 1.
                if (RecyclerLoadMore.this.childCount > 0 && RecyclerLoadMore.this.lastVisiblePosition == RecyclerLoadMore.this.totalItemCount - 1 && RecyclerLoadMore.this.lastLoadedCount != RecyclerLoadMore.this.totalItemCount && canLoadMore) {
                    RecyclerLoadMore.this.lastLoadedCount = RecyclerLoadMore.this.totalItemCount;
                    // lastLoadedCount is updated before this check, so a scroll with no listener
                    // set still uses up the trigger for that count.
                    if (RecyclerLoadMore.this.loadMoreListener != null) {
                        RecyclerLoadMore.this.loadMoreListener.onLoadMore();
                    }
                }
            }

            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A null context skips the Glide call. Exceptions are only logged, so scrolling is
                // never interrupted.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        try {
                            if (RecyclerLoadMore.this.context != null) {
                                // Requests paused during dragging or settling restart here once
                                // scrolling stops.
                                Glide.with(RecyclerLoadMore.this.context).resumeRequests();
                                return;
                            }
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        try {
                            if (RecyclerLoadMore.this.context != null) {
                                Glide.with(RecyclerLoadMore.this.context).pauseRequests();
                                return;
                            }
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    default:
                        return;
                }
            }
        });
    }
}
