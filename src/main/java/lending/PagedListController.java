/*
 * Drives page-by-page loading for a RecyclerView inside a SmartRefreshLayout. Pull-to-refresh and
 * load-more both call fetchPage, which asks the FetchDataCallback for page pageNum of size
 * pageSize. A successful result goes to appendPage, which merges it into items and switches
 * between the empty and content views. It then hands items to the adapter, sets the no-more-data
 * flag and advances pageNum. A callback must be set with setOnFetchDataCallback, otherwise
 * fetchPage returns without requesting anything.
 */
package lending;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.net.callback.ResultCallback;
import app.util.CollectionUtils;

import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.ui.view.EmptyOrErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PagedListController {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final View emptyView;
    public final BaseRecyclerAdapter adapter;
    /**
     * Holds the 1-based page to request next. A refresh resets it to 1, and only a successful page
     * advances it.
     */
    public int pageNum = 1;
    public final int pageSize;
    /**
     * Accumulates every loaded page. The same list instance is passed to adapter.setData each
     * time.
     */
    public final List items = new ArrayList();
    public FetchDataCallback fetchCallback;

    public interface FetchDataCallback {
        void fetchData(int page, int pageSize, ResultCallback resultCallback);
    }

    public PagedListController(SmartRefreshLayout refreshLayout, View emptyView, RecyclerView recyclerView, BaseRecyclerAdapter adapter, int pageSize) {
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.adapter = adapter;
        this.pageSize = pageSize;
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout2) {
                // The page is reset and the no-more-data flag cleared before fetching, so the
                // first page replaces the old items and load-more works again.
                PagedListController.this.pageNum = 1;
                PagedListController.this.refreshLayout.resetNoMoreData();
                PagedListController.this.fetchPage();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout2) {
                // Uses pageNum as already advanced by the previous appendPage.
                PagedListController.this.fetchPage();
            }
        });
    }

    public void autoRefresh() {
        // Starts the layout's refresh, which reaches onRefresh above and fetches page 1.
        this.refreshLayout.autoRefresh();
    }

    public int getSize() {
        return this.items.size();
    }

    public void resetData() {
        // Clears the rows without resetting pageNum.
        this.items.clear();
        this.adapter.setData(this.items);
    }

    public void setOnFetchDataCallback(FetchDataCallback callback) {
        this.fetchCallback = callback;
    }

    public final void showContent() {
        this.emptyView.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
    }

    public final void showEmpty() {
        this.emptyView.setVisibility(View.VISIBLE);
        this.recyclerView.setVisibility(View.GONE);
        View view = this.emptyView;
        if (view instanceof EmptyOrErrorView) {
            ((EmptyOrErrorView) view).showEmpty();
        }
    }

    public final void showError() {
        // Does nothing unless emptyView is an EmptyOrErrorView, so a plain empty view is never
        // switched to on error.
        if (!(this.emptyView instanceof EmptyOrErrorView)) {
            return;
        }
        View view = this.emptyView;
        view.setVisibility(View.VISIBLE);
        this.recyclerView.setVisibility(View.GONE);
        ((EmptyOrErrorView) view).showError();
    }

    /**
     * Finishes whichever indicator, refresh or load-more, is currently running.
     */
    public final void updateRefreshState(boolean noMoreData) {
        this.refreshLayout.setNoMoreData(noMoreData);
        if (this.refreshLayout.isRefreshing()) {
            this.refreshLayout.finishRefresh();
        }
        if (this.refreshLayout.isLoading()) {
            this.refreshLayout.finishLoadMore();
        }
    }

    public final void fetchPage() {
        FetchDataCallback callback = this.fetchCallback;
        if (callback == null) {
            return;
        }
        callback.fetchData(this.pageNum, this.pageSize, new ResultCallback<List<Object>>() {
            public void onSuccess(List<Object> data) {
                PagedListController.this.appendPage(data);
            }

            public void onError(SelnenorException error) {
                // On failure pageNum is not advanced, so a retry requests the same page. The error
                // view appears only when nothing has loaded, leaving existing rows visible.
                PagedListController.this.updateRefreshState(false);
                if (CollectionUtils.isEmpty(PagedListController.this.items)) {
                    PagedListController.this.showError();
                }
            }
        });
    }

    public final void appendPage(List<Object> data) {
        int currentPage = this.pageNum;
        // On the first page the old items are dropped, so a refresh replaces the list instead of
        // appending to it.
        if (currentPage == 1) {
            this.items.clear();
        }
        // A null result counts as an empty page, which also marks no more data.
        if (data == null) {
            data = new ArrayList();
        }
        this.items.addAll(data);
        // Empty is judged on all accumulated items, not on this page alone.
        if (this.items.isEmpty()) {
            showEmpty();
        } else {
            showContent();
        }
        this.adapter.setData(this.items);
        // A short page means there is nothing more to load
        updateRefreshState(data.size() < this.pageSize);
        // With pageSize 20, a full page of 20 keeps load-more enabled and moves pageNum from 1 to
        // 2. A page of 7 sets no-more-data, yet pageNum still advances.
        this.pageNum++;
    }
}
