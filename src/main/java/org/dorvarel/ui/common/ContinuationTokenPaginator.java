package org.dorvarel.ui.common;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Loads a list page by page with the server's continuation tokens: attach() loads the first
 * page and starts following the list; scrolling near its end loads the next page; pulling the
 * refresh layout starts over. The screen hands each page's next token to requestCompleted (null
 * when it was the last page).
 */
public class ContinuationTokenPaginator {

    /** How many items before the end of the list the next page is requested. */
    private static final int THRESHOLD = 3;

    private final RecyclerView list;
    private final SwipeRefreshLayout refreshLayout;
    private final Paginator.DynamicPageContentLoader loader;
    private String continuationToken;
    private boolean busy;
    private boolean last;
    private boolean attached;

    public ContinuationTokenPaginator(RecyclerView list, SwipeRefreshLayout refreshLayout,
                                      Paginator.DynamicPageContentLoader loader) {
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.loader = loader;
    }

    /** Starts following the list and loads the first page. */
    public void attach() {
        if (!attached) {
            attached = true;
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !busy && !last && isNearEnd()) {
                        busy = true;
                        loader.loadItems(continuationToken);
                    }
                }
            });
            if (refreshLayout != null) {
                refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refresh();
                    }
                });
            }
        }
        refresh();
    }

    private boolean isNearEnd() {
        RecyclerView.LayoutManager manager = list.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return false;
        }
        int lastVisible = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        return lastVisible >= manager.getItemCount() - 1 - THRESHOLD;
    }

    /** Loads the first page again. */
    public void refresh() {
        continuationToken = null;
        last = false;
        busy = true;
        loader.loadItems(null);
    }

    /** The token of the next page: null before the first page has come. */
    public String getContinuationToken() {
        return continuationToken;
    }

    public void requestCompleted(String nextContinuationToken) {
        continuationToken = nextContinuationToken;
        last = nextContinuationToken == null;
        busy = false;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }
}
