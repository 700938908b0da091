/*
 * Shows a wallet's assets for one selected chain, with a chain selector, a zero-balance filter and
 * a search box. updateAddress resets the view for a new address, and updateChainList then selects
 * the first chain and calls requestData. Chain changes and app foregrounding also clear the list
 * and fetch again. A fetch response is kept only if the chain and address it was made for are
 * still the selected ones. It is stored unfiltered in assetList, and refreshList applies both
 * filters to it before handing the result to the adapter.
 */
package com.selnenor.app.ui.main.tabwallet.web3.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wallet.WalletConnectionCallback;

import app.util.CollectionUtils;
import app.util.DrawableUtils2;
import com.selnenor.app.common.util.StringUtil;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.ui.main.tabwallet.web3.bean.ChainInfo;
import com.selnenor.app.ui.main.tabwallet.web3.bean.Web3AssertBean;
import com.selnenor.app.ui.main.tabwallet.web3.network.Web3NetworkUtil;
import app.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import app.ui.loading.LoadingDialogs;
import app.net.callback.ResultCallback;
import web3.Web3AssetAdapter;

@NBSInstrumented
public class CryptoView extends FrameLayout {
    /**
     * Receives the chain list and calls onChainSelected when the user picks a chain.
     */
    protected WalletVelraLixView mSelectView;
    protected Web3AssetAdapter mAdapter;
    private NoConnectView noConnectView;
    private View contentView;
    private String address;
    private String chainName;

    /**
     * True while a request is in flight. onAppForeground skips its refetch during that time.
     */
    private boolean loading = false;

    /**
     * The last unfiltered response. refreshList rebuilds the visible list from it whenever a
     * filter changes.
     */
    private List<Web3AssertBean> assetList = new ArrayList<>();

    private boolean zeroBalanceChecked;
    /**
     * Stored uppercase; it stays null until the search text first changes.
     */
    private String searchKeyword;

    private DataFetchCallback dataCallback;

    public interface DataFetchCallback {
        /**
         * Called when data is fetched successfully
         * @param assetList Fetched asset list
         * @param chainName The chain name used for fetching
         */
        void onDataFetched(List<Web3AssertBean> assetList, String chainName);
    }

    public CryptoView(@NonNull Context context) {
        this(context, null);
    }

    public CryptoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CryptoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called from the constructor through init, so an override must not rely on fields of a
     * subclass, which are not yet set then.
     */
    protected int getLayoutId() {
        return R.layout.layout_wallet_crypto;
    }

    protected int getAdapterLayoutId() {
        return R.layout.adapter_item_wallet_coin;
    }

    protected void showLoading() {
        LoadingDialogs.showLoadingDialog(getContext());
    }

    protected void hideLoading() {
        LoadingDialogs.cancelLoadingDialog(getContext());
    }

    protected void init(Context context) {
        // The inflated layout must contain every id looked up here and in the setup methods, or
        // those lookups return null.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        noConnectView = findViewById(R.id.no_conn_view);
        contentView = findViewById(R.id.view_content);
        mSelectView = findViewById(R.id.view_wallet_chain);
        setupViews(context);
    }

    private void setupViews(Context context) {
        // The adapter is created first, because setupZeroBalance calls refreshList, which uses
        // mAdapter.
        setupRecyclerView(context);
        setupZeroBalance();
        setupSearch();
    }

    private void setupRecyclerView(Context context) {
        RecyclerView rv_coin_list = findViewById(R.id.rv_coin_list);
        rv_coin_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mAdapter = new Web3AssetAdapter(context, getAdapterLayoutId(), R.layout.layout_wallet_list_empty_view);
        rv_coin_list.setAdapter(mAdapter);
    }

    private void setupZeroBalance() {
        setZeroBalanceChecked(false);
        findViewById(R.id.ll_zero_balance).setOnClickListener(this::onZeroBalanceClick);
    }

    private void onZeroBalanceClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        setZeroBalanceChecked(!zeroBalanceChecked);
        NBSActionInstrumentation.onClickEventExit();
    }

    private void setupSearch() {
        View iv_search = findViewById(R.id.imv_search);
        View closeButton = findViewById(R.id.btn_close);
        EditText editText = findViewById(R.id.et_search);
        // Input is forced to capitals, and afterTextChanged also uppercases the keyword.
        editText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchKeyword = s.toString().toUpperCase();
                // The clear button is shown only while there is search text.
                closeButton.setVisibility(TextUtils.isEmpty(searchKeyword) ? GONE : VISIBLE);
                refreshList();
            }
        });
        iv_search.setOnClickListener(v -> onSearchIconClick(editText, v));
        closeButton.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // Clearing the text runs afterTextChanged, which resets the keyword and refreshes the
            // list.
            editText.setText("");
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    private void onSearchIconClick(EditText editText, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        boolean invisible = editText.getVisibility() != VISIBLE;
        setSearchVisible(invisible, editText);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * A true flag shows the field and opens the keyboard. A false flag hides it and clears the
     * text, which in turn removes the search filter.
     */
    private void setSearchVisible(boolean invisible, EditText editText) {
        editText.setVisibility(invisible ? VISIBLE : GONE);
        if (invisible) {
            editText.requestFocus();
            KeyboardUtils.showInputKeyboard(editText.getContext(), editText);
        } else {
            editText.setText("");
            KeyboardUtils.hideInputKeyboard(editText.getContext(), editText);
        }
    }

    public void setConnCallback(WalletConnectionCallback cb) {
        noConnectView.setCallback(cb);
    }

    /**
     * Set callback to handle data fetch completion
     * @param cb The callback to handle data fetch events
     */
    public void setOnDataFetchCallback(DataFetchCallback cb) {
        this.dataCallback = cb;
    }

    private void requestData(String chainName, String address) {
        // Without both a chain and an address there is nothing to fetch, and the loading state is
        // not touched.
        if (TextUtils.isEmpty(chainName) || TextUtils.isEmpty(address)) {
            return;
        }
        showLoading();
        loading = true;
        Web3NetworkUtil.requestCryptoData(chainName, address, new ResultCallback<List<Web3AssertBean>>() {
            @Override
            public void onSuccess(List<Web3AssertBean> assetList) {
                // The loading flag and dialog are reset before the staleness check, so a dropped
                // response still ends the loading state.
                loading = false;
                hideLoading();
                // A response for a chain or address that is no longer selected is dropped.
                if (!TextUtils.equals(chainName, CryptoView.this.chainName) || !TextUtils.equals(address, CryptoView.this.address)) {
                    return;
                }
                // Notify callback if data is fetched successfully
                if (dataCallback != null) {
                    // Reports the chain that was requested, which is the one still selected.
                    dataCallback.onDataFetched(assetList, chainName);
                }
                // refresh
                CryptoView.this.assetList = assetList;
                refreshList();
            }

            @Override
            public void onError(SelnenorException e) {
                // On failure the list stays as it was; callers clear it before requesting, so it
                // stays empty.
                loading = false;
                hideLoading();
            }
        });
    }

    private void refreshList() {
        // Filters a fresh copy each time, so assetList itself keeps every asset.
        List<Web3AssertBean> dataList = CollectionUtils.filterList(assetList, this::matchesFilter);
        mAdapter.setData(chainName, dataList);
    }

    private boolean matchesFilter(Web3AssertBean bean) {
        // Uses an exact zero comparison, so only assets whose value is exactly 0 are hidden.
        if (zeroBalanceChecked && bean.value == 0) {
            return false;
        }
        // With no keyword everything passes. Otherwise it matches on the currency code, the spot
        // display name or the currency name.
        return TextUtils.isEmpty(searchKeyword)
                || StringUtil.containsIgnoreCase(bean.currency, searchKeyword)
                || StringUtil.containsIgnoreCase(ConfigManager.getInstance().getSpotDisplayCurrencyName(bean.currency), searchKeyword)
                || StringUtil.containsIgnoreCase(ConfigManager.getInstance().currencyName(bean.currency), searchKeyword);
    }

    public void updateChainList(List<ChainInfo> list) {
        // The content is shown only when an address is set, so the list stays hidden for a
        // disconnected wallet.
        contentView.setVisibility(TextUtils.isEmpty(address) ? GONE : VISIBLE);
        if (list != null && !list.isEmpty()) {
            // Select the first item by default
            chainName = list.get(0).chainName;
        }
        mSelectView.updateChainInfo(list, chainName, this::onChainSelected);
        // Trigger refresh
        requestData(chainName, address);
    }

    public void updateAddress(String address) {
        // No fetch happens here; data loads only when updateChainList or a chain selection runs
        // afterwards.
        this.address = address;
        noConnectView.setVisibility(TextUtils.isEmpty(address) ? VISIBLE : GONE);
        // The content stays hidden until updateChainList runs for this address.
        contentView.setVisibility(GONE);
        clearAssets();
        // Reset filters
        setZeroBalanceChecked(false);
        EditText et_search = findViewById(R.id.et_search);
        setSearchVisible(false, et_search);
    }

    private void onChainSelected(String chainName) {
        // Picking the chain that is already selected does not clear the list or fetch again.
        if (TextUtils.equals(chainName, this.chainName)) {
            return;
        }
        clearAssets();
        // chainName must change before requestData, because the response is matched against it.
        this.chainName = chainName;
        requestData(this.chainName, this.address);
    }

    public void onAppForeground() {
        // Skips the refetch while a request is already running, which avoids a second loading
        // dialog and a second request.
        if (loading) {
            return;
        }
        clearAssets();
        requestData(this.chainName, this.address);
    }

    /**
     * Clear assets and empty the list data
     */
    private void clearAssets() {
        assetList.clear();
        refreshList();
    }

    private void setZeroBalanceChecked(boolean checked) {
        ImageView iv_zero_balance = findViewById(R.id.iv_zero_balance);
        // The flag is set before refreshList reads it through matchesFilter.
        zeroBalanceChecked = checked;
        iv_zero_balance.setImageDrawable(DrawableUtils2.getDrawableWithTint(getContext(), zeroBalanceChecked ? R.drawable.asset_check_sel : R.drawable.asset_check_nor, getContext().getColor(zeroBalanceChecked ? R.color.text_h1_dark : R.color.text_h3_dark)));
        // Re-apply the filter
        refreshList();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Hides the keyboard so it does not stay open after the view leaves the window.
        KeyboardUtils.hideInputKeyboard(getContext(), getFocusedChild());
    }
}
