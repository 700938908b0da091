/*
 * Shows the NFTs of one wallet address on one chain in a two-column grid, loaded in pages of 20
 * through the load-more footer. updateAddress stores the address and clears the grid.
 * updateChainList picks the first chain, passes switchChain to the chain selector as its listener,
 * and starts loading. Each request pairs with one callback. The callback moves page forward and
 * hands results to appendNfts, which decides whether more pages may exist. page, loading,
 * chainName and address are shared by all of these methods, and reset returns the grid to an empty
 * first page.
 */
package com.selnenor.app.ui.main.tabwallet.web3.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.callback.ResultCallback;

import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.ui.main.tabwallet.web3.Web3NftInfoActivity;
import com.selnenor.app.ui.main.tabwallet.web3.bean.ChainInfo;
import com.selnenor.app.ui.main.tabwallet.web3.bean.NftsBean;
import com.selnenor.app.ui.main.tabwallet.web3.network.Web3NetworkUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.loading.LoadingDialogs;

import web3.NftAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.util.DensityUtils;

import app.wallet.WalletConnectionCallback;

public class NftView extends FrameLayout {

    public SmartRefreshLayout refreshLayout;
    public NoConnectView noConnectView;
    public View contentView;
    protected NftAdapter mAdapter;
    protected WalletVelraLixView mSelectView;

    /**
     * Number of the next page to request. It starts at 1 and goes up by one only after a
     * successful response.
     */
    public int page = 1;
    public String chainName;
    public String address;
    /**
     * True while a request is in flight. onAppForeground uses it to avoid starting a second load.
     */
    public boolean loading = false;
    public final List<NftsBean.NftData> nfts = new ArrayList<>();

    public NftView(@NonNull Context context) {
        this(context, null);
    }

    public NftView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NftView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_wallet_nfts, this, true);
        noConnectView = findViewById(R.id.no_conn_view);
        contentView = findViewById(R.id.view_content);
        mSelectView = findViewById(R.id.view_wallet_chain);
        setupRefresh();
        setupRecyclerView();
    }

    /**
     * Passing the now-empty list through appendNfts while page is 1 clears the adapter and turns
     * load-more back on.
     */
    public final void reset() {
        page = 1;
        nfts.clear();
        appendNfts(nfts);
    }

    public final void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.rv_nfts_list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // the empty view spans the whole row
                if (mAdapter.isEmptyView(position)) {
                    return 2;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildLayoutPosition(view);
                // Positions 0 and 1 form the first row, so they get no top gap.
                if (position != 0 && position != 1) {
                    outRect.top = DensityUtils.dp2Px(15);
                }

                // Even positions are the left column, so the 15dp right inset is the gap between
                // the two columns.
                if (position % 2 == 0) {
                    outRect.right = DensityUtils.dp2Px(15);
                }
            }
        });
        mAdapter = new NftAdapter(getContext(), getAdapterLayoutId(), R.layout.layout_wallet_list_empty_view);
        mAdapter.setOnItemClickListener((holder, item) -> openNftDetail(holder, item));
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Called from the constructor, so an override must not rely on subclass fields, which are not
     * yet set at that point.
     */
    public int getAdapterLayoutId() {
        return R.layout.adapter_item_wallet_nfts;
    }

    public final void setupRefresh() {
        refreshLayout = findViewById(R.id.refreshLayout);
        // Pull-to-refresh is off; only load-more at the bottom triggers requests.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    public final boolean isFirstPage() {
        return page == 1;
    }

    public final void openNftDetail(BaseViewHolder2 holder, NftsBean.NftData nft) {
        Web3NftInfoActivity.startActivity(getContext(), nft);
    }

    /**
     * Skips the reload while a request is running. Otherwise it clears the grid and fetches again
     * from page 1 for the current chain and address.
     */
    public void onAppForeground() {
        if (loading) {
            return;
        }
        reset();
        requestNfts(chainName, address);
    }

    public final void onLoadMore(RefreshLayout layout) {
        requestNfts(chainName, address);
    }

    public final void switchChain(String chainName) {
        // Tapping the current chain again does nothing; any other chain clears the grid and loads
        // its page 1.
        if (chainName.equals(this.chainName)) {
            return;
        }
        reset();
        this.chainName = chainName;
        requestNfts(chainName, address);
    }

    /**
     * Does nothing when the chain or address is empty. The blocking loading dialog is shown only
     * for page 1, because later pages use the refresh footer. firstPage is captured before the
     * call, so the dialog is hidden even though page changes later.
     */
    public final void requestNfts(String chain, String address) {
        if (!TextUtils.isEmpty(chain) && !TextUtils.isEmpty(address)) {
            final boolean firstPage = isFirstPage();
            if (firstPage) {
                showLoading();
            }
            loading = true;
            Web3NetworkUtil.requestNftData(chain, address, 20, page, new ResultCallback<List<NftsBean.NftData>>() {
                @Override
                public void onSuccess(List<NftsBean.NftData> nfts) {
                    // ignore results for a chain or address that is no longer selected
                    if (!TextUtils.equals(chain, chainName) || !TextUtils.equals(address, NftView.this.address)) {
                        return;
                    }
                    loading = false;
                    page++;
                    if (firstPage) {
                        hideLoading();
                    }
                    appendNfts(nfts);
                }

                @Override
                public void onError(SelnenorException error) {
                    // page is not advanced and load-more stays enabled, so the next load-more
                    // retries the same page.
                    loading = false;
                    updateLoadMoreState(true);
                    if (firstPage) {
                        hideLoading();
                    }
                }
            });
        }
    }

    /**
     * The no-more-data flag is always updated, but the footer animation is finished only if a
     * load-more is actually in progress.
     */
    public final void updateLoadMoreState(boolean hasMoreData) {
        refreshLayout.setNoMoreData(!hasMoreData);
        if (!refreshLayout.isLoading()) {
            return;
        }
        if (hasMoreData) {
            refreshLayout.finishLoadMore();
            return;
        }
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * Called after page++ from onSuccess, so there isFirstPage is false and the result alone
     * decides. A page of 20 keeps load-more on, and a page of 7 ends it with the no-more-data
     * footer. During reset page is still 1, so load-more is enabled.
     */
    public final void appendNfts(List<NftsBean.NftData> newNfts) {
        // a full page means more data may follow
        updateLoadMoreState(isFirstPage() || (!newNfts.isEmpty() && newNfts.size() == 20));
        nfts.addAll(newNfts);
        mAdapter.setData(nfts);
    }

    public void setConnCallback(WalletConnectionCallback callback) {
        noConnectView.setCallback(callback);
    }

    public void showLoading() {
        LoadingDialogs.showLoadingDialog(getContext());
    }

    public void hideLoading() {
        LoadingDialogs.cancelLoadingDialog(getContext());
    }

    /**
     * The content area stays hidden until updateChainList shows it. The no-connection view appears
     * only when there is no address.
     */
    public void updateAddress(String address) {
        noConnectView.setVisibility(TextUtils.isEmpty(address) ? VISIBLE : GONE);
        contentView.setVisibility(GONE);
        this.address = address;
        reset();
    }

    /**
     * The first chain in a non-empty list always becomes the selection. With a null or empty list
     * the previous chainName is kept.
     */
    public void updateChainList(List<ChainInfo> chains) {
        contentView.setVisibility(TextUtils.isEmpty(address) ? GONE : VISIBLE);
        if (chains != null && !chains.isEmpty()) {
            chainName = chains.get(0).chainName;
        }
        mSelectView.updateChainInfo(chains, chainName, this::switchChain);
        requestNfts(chainName, address);
    }
}
