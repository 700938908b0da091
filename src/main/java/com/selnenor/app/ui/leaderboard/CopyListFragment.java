/*
 * Shows a paged list fetched from the my-copier list endpoint, with pull-to-refresh, load-more, a
 * three-state sort and removal of an entry through a confirm dialog. A trader model reaches
 * setData, which either shows the pending text or calls loadCopyList. loadCopyList turns sortState
 * and pageNum into request parameters, and its callback replaces or appends rows in dataList,
 * hands them to the adapter and closes the refresh indicators through finishLoadingState. Refresh,
 * a sort change and a successful removal all reset pageNum to 1 and clear the no-more-data state.
 * Load-more increments pageNum, and a failed load-more rolls it back.
 */
package com.selnenor.app.ui.leaderboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.leaderboard.adapter.CopyListAdapter;

import app.net.callback.CommonResponseCallback;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.ui.base.BaseFragment;
import com.selnenor.app.ui.leaderboard.item.CopyListModel;
import com.selnenor.app.ui.leaderboard.item.KolUserModel;
import com.selnenor.app.ui.leaderboard.widget.StopCopyDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.log.Toast2;

import app.url.ApiUrls;

import app.util.JsonUtil;

@NBSInstrumented
public class CopyListFragment extends BaseFragment {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Raw list created in initViews, so it is null until the view exists; the same list goes to
     * the adapter's constructor and to adapter.setData after each load.
     */
    public List dataList;
    public CopyListAdapter adapter;
    /**
     * One-based page sent with every request; e.g. if loading page 3 fails, onError returns this
     * to 2, so the next load-more asks for page 3 again.
     */
    public int pageNum = 1;
    /**
     * Only sent as a request parameter; the last page is signalled by an empty page, not by a page
     * shorter than this size.
     */
    public int pageSize = 10;
    public View noDataView;
    public LinearLayout sortLayout;
    public TextView pendingText;
    public ImageView sortIcon;
    // 0: default, 1: descending, 2: ascending
    public int sortState = 0;
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_copy_list;
    }

    /** The trader's data when it came before this page's views; applied once they are made. */
    public KolUserModel model;

    /**
     * Views are built first, so a model that reached setData earlier can now be applied.
     */
    @Override
    public void onCreateView(View v) {
        initViews(v);
        if (model != null) {
            setData(model);
        }
    }

    /**
     * Uses noDataView, refreshLayout and sortLayout from initViews, so data that comes earlier
     * waits for them. A "Pending" status hides the list, the sort bar and the empty view, and
     * sends no request.
     */
    public void setData(KolUserModel model) {
        this.model = model;
        // Before the root view exists only the model is kept, and onCreateView replays it.
        if (mRootView == null) {
            return;
        }
        pendingText = findViewById(R.id.tv_pending);
        // Any other status, null included, hides the pending text and loads the list with the
        // current pageNum.
        if ("Pending".equals(model.status)) {
            noDataView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            sortLayout.setVisibility(View.GONE);
            pendingText.setVisibility(View.VISIBLE);
        } else {
            pendingText.setVisibility(View.GONE);
            loadCopyList(false);
        }
    }

    /**
     * Must run before setData, loadCopyList or finishLoadingState, which use refreshLayout,
     * noDataView, sortLayout, dataList and adapter without null checks.
     */
    public final void initViews(View v) {
        sortLayout = (LinearLayout) findViewById(R.id.ll_sort);
        refreshLayout = findViewById(R.id.sr_copy_list);
        recyclerView = findViewById(R.id.rc_copy_list);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(getContext()));
        dataList = new ArrayList();
        noDataView = findViewById(R.id.no_data);
        // A remove click in a row comes back here as an int id and opens the confirm dialog.
        adapter = new CopyListAdapter(dataList, getContext(), this::onRemoveClick);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh starts again at page 1 and replaces the rows, and resetNoMoreData
        // re-enables load-more after an earlier empty page ended it.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            loadCopyList(false);
            refreshLayout.resetNoMoreData();
        });
        // Increments pageNum before the request so that the next page is appended; onError undoes
        // the increment.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNum = pageNum + 1;
            loadCopyList(true);
        });
        sortIcon = findViewById(R.id.iv_sort);
        sortLayout.setOnClickListener(this::onSortClick);
    }
    /**
     * Cycles sortState 0 to 1 to 2 and back to 0, with a matching icon, then reloads from page 1
     * because pages fetched in the old order no longer match.
     */
    private void onSortClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (sortState == 0) {
            sortState = 1;
            sortIcon.setImageResource(R.drawable.ic_market_rank_down);
        } else if (sortState == 1) {
            sortState = 2;
            sortIcon.setImageResource(R.drawable.ic_market_rank_up);
        } else {
            sortState = 0;
            sortIcon.setImageResource(R.drawable.ic_market_rank_normal);
        }
        pageNum = 1;
        loadCopyList(false);
        refreshLayout.resetNoMoreData();
        NBSActionInstrumentation.onClickEventExit();
    }
    public final void onRemoveClick(int traderId) {
        showRemoveDialog(traderId);
    }
    /**
     * Only a confirm click sends the uncopy request; closing the dialog in any other way sends
     * nothing.
     */
    public final void showRemoveDialog(int id) {
        StopCopyDialog stopCopyDialog = new StopCopyDialog(getContext(), getContext().getString(R.string.zalmevik_remove_copier),
                getContext().getString(R.string.zalmevik_sure_to_remove), "");
        stopCopyDialog.show();
        stopCopyDialog.setOnConfirmClickListener(() -> {
            unCopy(id);
        });
    }
    public final void unCopy(int id) {
        uncopyTrader(id);
    }

    /**
     * sortState 1 maps to ProfitShare Desc, 2 to ProfitShare Asc and any other value to
     * CopyStartTime Desc. When isLoadMore is false the returned rows replace dataList; otherwise
     * they are appended.
     */
    private void loadCopyList(boolean isLoadMore) {
        String sortBy = "CopyStartTime";
        String sortDir = "Desc";
        if (sortState == 1) {
            sortBy = "ProfitShare";
            sortDir = "Desc";
        } else if (sortState == 2) {
            sortBy = "ProfitShare";
            sortDir = "Asc";
        } else {
            sortBy = "CopyStartTime";
            sortDir = "Desc";
        }

        Map param = new HashMap();
        param.put("sortBy", sortBy);
        param.put("sortDir", sortDir);
        param.put("pageSize", String.valueOf(pageSize));
        param.put("pageNum", String.valueOf(pageNum));
        com.selnenor.android.net.http.HttpUtils.get(ApiUrls.getRealUrl("selnenor-lb/trader/v3/my-copier/list"), param, new CommonResponseCallback<CopyListModel>() {
            @Override
            public void onError(SelnenorException e) {
                // Only a failed load-more rolls back the page number, because a refresh or first
                // load already asked for the current page.
                if (isLoadMore) {
                    pageNum = pageNum - 1;
                }
                // Closes whichever indicator is running as failed, without marking that there is
                // no more data.
                finishLoadingState(false);
            }

            @Override
            public CopyListModel parseResponse(String body) {
                return JsonUtil.fromJson(body, CopyListModel.class);
            }

            @Override
            public void onSuccess(CopyListModel copyListModel, int httpStatusCode) {
                // With null rows, the list stays as it is and the indicators close as for an empty page.
                if (copyListModel.rows == null) {
                    finishLoadingState(true);
                    return;
                }

                // An empty page ends load-more in the no-more-data state; a non-empty page closes
                // the running indicator after 500 ms. Paging can continue, even when the page is
                // shorter than pageSize.
                if (copyListModel.rows.isEmpty()) {
                    finishLoadingState(true);
                } else {
                    if (refreshLayout.isLoading()) refreshLayout.finishLoadMore(1000 / 2);
                    if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh(1000 / 2);
                }

                // Clearing first makes page 1 replace the list; e.g. 30 rows from three pages of
                // 10 become 10 after a refresh.
                if (!isLoadMore) {
                    dataList.clear();
                }
                dataList.addAll(copyListModel.rows);
                adapter.setData(dataList);
                // The empty view is decided from the whole list after this page, so an empty
                // load-more page leaves it hidden when earlier rows exist.
                noDataView.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Posts the id as JSON. On success it shows a toast and reloads from page 1, so the list is
     * rebuilt from the server. On error it shows the server message and leaves the list as it is.
     */
    public final void uncopyTrader(int id) {
        Map param = new HashMap();
        param.put("id", id);
        com.selnenor.android.net.http.HttpUtils.postJson(ApiUrls.getRealUrl("selnenor-lb/trader/uncopy"), param, new CommonResponseCallback<String>() {
            @Override
            public void onError(SelnenorException e) {
                Toast2.error(e.errorMsg);
            }

            @Override
            public String parseResponse(String body) {
                return body;
            }

            @Override
            public void onSuccess(String s, int httpStatusCode) {
                Toast2.success(getString(R.string.c2c_successful));
                pageNum = 1;
                loadCopyList(false);
                refreshLayout.resetNoMoreData();
            }
        });
    }


    /**
     * With noMoreData true, load-more ends in the no-more-data state and refresh finishes as
     * successful after 500 ms. With false, both end as failed, and load-more finishes after 500 ms
     * without the no-more-data state.
     */
    private void finishLoadingState(boolean noMoreData) {
        if (noMoreData) {
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(1000 / 2);
            }
        } else {
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore(1000 / 2, false, false);
            }
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(false);
            }
        }
    }

}
