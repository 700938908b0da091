/*
 * Abstract paged list view for one kind of profit-and-loss record. The constructor inflates a
 * shared layout and picks the request url from the subclass's getPageType. A caller starts a query
 * through setParams, which resets paging and calls the subclass's getData(false). After that, each
 * load-more gesture goes through onLoadMore, which advances page before calling getData(true).
 * Subclasses read and update the public view, paging and query fields inside their request
 * callbacks.
 */
package com.selnenor.app.ui.main.tabcontract.pnl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.SelnenorLoadingView;
import com.selnenor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.url.ApiUrls;
import app.event.SymbolParam;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public abstract class BasePNLView extends FrameLayout {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public SelnenorLoadingView loadingView;
    public View emptyLayout;
    public NestedScrollView scrollView;
    public View noNetworkLayout;

    /**
     * Query filters stored by setParams and read by subclasses when they build each request.
     */
    public String mType;
    public long mBeginTimeMs;
    public long mEndTimeMs;
    public String url;




    /**
     * Called from initViews during construction, before subclass fields are initialized, so an
     * override must return a constant and not depend on subclass state.
     */
    public abstract int getPageType();

    public final int TYPE_POS = 1;
    public final int TYPE_EXC = 2;
    public final int TYPE_FUNDING = 3;
    /**
     * Page size sent with each request. ClosedPosView compares its accumulated row count against
     * totalSize to decide when paging ends.
     */
    public final int LIMIT = 10;

    /**
     * page is 1-based. totalSize stays -1 until a response reports a total.
     */
    public int page = 1;
    public int totalSize = -1;

    public BasePNLView(Context context) {
        super(context);
        initViews();
    }

    public BasePNLView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.layout_pnl_pager_content, this);
         refreshLayout = findViewById(R.id.refreshLayout);
         recyclerView = findViewById(R.id.recyclerView);
         loadingView = findViewById(R.id.loadingView);
         emptyLayout = findViewById(R.id.emptyLayout);
         scrollView = findViewById(R.id.scrollView);
         noNetworkLayout = findViewById(R.id.noNetworkLayout);
         // Hidden at start; a failed request in a subclass shows it.
         noNetworkLayout.setVisibility(View.GONE);

        SelnenorLinearLayoutManager layoutManager = new SelnenorLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // Each page type maps to one endpoint. A value other than the three constants leaves url
        // null.
        if (getPageType() == TYPE_POS) {
            url = ApiUrls.getRealUrl("contract-biz/closed-position");
        } else if (getPageType() == TYPE_EXC) {
            url = ApiUrls.getRealUrl("contract-biz/exchange-fee");
        } else if (getPageType() == TYPE_FUNDING){
            url = ApiUrls.getRealUrl("contract-biz/funding-fee");
        }

        // Pull-to-refresh is turned off here; this wrapper only pages at the bottom.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);

        // The retry button posts a SymbolParam with an empty symbol on the default EventBus.
        // ContractPNLView.onRefreshEvent reacts only when its own symbol equals that value.
        findViewById(R.id.tryAgainBtn).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            EventBus.getDefault().post(new SymbolParam(""));
            NBSActionInstrumentation.onClickEventExit();
        });
    }


    public abstract void getData(boolean isLoadMore);

    /**
     * Increments page before fetching so getData(true) asks for the next page. A failed load-more
     * in ClosedPosView decrements it back.
     */
    public final void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getData(true);
    }

    /**
     * 设置参数
     */
    public void setParams(String type, long beginTimeMs, long endTimeMs) {
        // Resetting to page 1 with an unknown total makes the next response replace the list
        // instead of appending to it.
        totalSize = -1;
        page = 1;
        mType = type;
        mBeginTimeMs = beginTimeMs;
        mEndTimeMs = endTimeMs;

        // Hides the list and shows the scroll container until the first response chooses between
        // the list, the empty view and the no-network view.
        refreshLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);

        // Ends a load-more still running from the previous filter before the new first page is
        // requested.
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore(true);
        }
        getData(false);
        // Clears any no-more-data state left by the previous query so paging works again for the
        // new filter.
        refreshLayout.resetNoMoreData();

        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

}
