package org.dorvarel.ui.common;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.dorvarel.model.remote.entity.PageOptions;

/**
 * Loads a list page by page: when the list is scrolled near its end, and no request is running
 * and the last page hasn't come, asks the loader for the next page. A dynamic loader gets the
 * next page's token (derived from the last page's options: the offset after it), a static one
 * gets an offset and a limit. The screen reports each page back with setPageOptions, setLast and
 * setBusy(false).
 */
public class Paginator {

    /** Loads the page that starts at a continuation token (null for the first page). */
    public interface DynamicPageContentLoader {
        void loadItems(String continuationToken);
    }

    /** Loads limit items starting at offset. */
    public interface StaticPageContentLoader {
        void loadItems(int offset, int limit);
    }

    private static final int PAGE_SIZE = 20;
    /** How many items before the end of the list the next page is requested. */
    private static final int THRESHOLD = 3;

    private final Object loader;
    private final RecyclerView list;
    private final SwipeRefreshLayout refreshLayout;
    private PageOptions pageOptions;
    private String continuationToken;
    private boolean busy;
    private boolean last;

    public Paginator(DynamicPageContentLoader loader, RecyclerView list, SwipeRefreshLayout refreshLayout) {
        this((Object) loader, list, refreshLayout);
    }

    public Paginator(StaticPageContentLoader loader, RecyclerView list, SwipeRefreshLayout refreshLayout) {
        this((Object) loader, list, refreshLayout);
    }

    private Paginator(Object loader, RecyclerView list, SwipeRefreshLayout refreshLayout) {
        this.loader = loader;
        this.list = list;
        this.refreshLayout = refreshLayout;
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && isNearEnd()) {
                    loadNextPage();
                }
            }
        });
    }

    private boolean isNearEnd() {
        RecyclerView.LayoutManager manager = list.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return false;
        }
        int lastVisible = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        return lastVisible >= manager.getItemCount() - 1 - THRESHOLD;
    }

    private void loadNextPage() {
        if (busy || last) {
            return;
        }
        busy = true;
        load();
    }

    private void load() {
        if (loader instanceof DynamicPageContentLoader) {
            ((DynamicPageContentLoader) loader).loadItems(getContinuationToken());
        } else {
            int offset = pageOptions == null ? 0 : pageOptions.getOffset() + pageOptions.getPageSize();
            int limit = pageOptions == null || pageOptions.getPageSize() <= 0 ? PAGE_SIZE : pageOptions.getPageSize();
            ((StaticPageContentLoader) loader).loadItems(offset, limit);
        }
    }

    /** Forgets the pages loaded so far; the next load starts from the first page. */
    public void init() {
        pageOptions = null;
        continuationToken = null;
        busy = false;
        last = false;
    }

    /** Loads the first page again. */
    public void refresh() {
        init();
        busy = true;
        load();
    }

    /** The token of the next page: null before the first page has come. */
    public String getContinuationToken() {
        if (continuationToken != null) {
            return continuationToken;
        }
        if (pageOptions == null) {
            return null;
        }
        return String.valueOf(pageOptions.getOffset() + pageOptions.getPageSize());
    }

    /** A page came: keeps the next page's token and ends the request. */
    public void requestCompleted(String nextContinuationToken) {
        continuationToken = nextContinuationToken;
        last = nextContinuationToken == null;
        setBusy(false);
    }

    public PageOptions getPageOptions() {
        return pageOptions;
    }

    public void setPageOptions(PageOptions pageOptions) {
        this.pageOptions = pageOptions;
        continuationToken = null;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
        if (!busy && refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
