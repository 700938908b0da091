/*
 * Builds the web3 wallet page: a header user-info view above a pager with two tabs, crypto assets
 * and NFTs. Construction inflates the layout, shares one connect/disconnect callback among the
 * three child views and routes crypto fetch results to the header, then resolves the current
 * address. refreshAccountInfo prefers the account's bound address and falls back to the locally
 * saved wallet connection. Only when the address changes does it push the address to both tabs and
 * load the chain list, which is fetched until a request succeeds and then kept in chainList. While
 * attached, the view listens on EventBus for account changes and app-foreground events.
 */
package com.selnenor.app.ui.main.tabwallet.web3.page;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.manager.wallet.data.ConnectData;
import com.selnenor.app.third.auth.WalletConnectAuthManager;
import com.selnenor.app.ui.main.tabwallet.web3.bean.ChainInfo;
import com.selnenor.app.ui.main.tabwallet.web3.network.Web3NetworkUtil;
import com.selnenor.app.ui.main.tabwallet.web3.widget.CryptoView;
import com.selnenor.app.ui.main.tabwallet.web3.widget.NftView;
import com.selnenor.app.ui.main.tabwallet.web3.widget.Web3UserInfoView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import account.AccountChangeEvent;
import app.net.callback.ResultCallback;
import event.AppForegroundEvent;
import app.ui.loading.LoadingDialogs;
import app.ui.pager.TabPagerAdapter;
import app.log.Toast2;
import app.wallet.WalletConnectionCallback;

public class WalletView extends FrameLayout {


    public Web3UserInfoView userInfoView;
    public CryptoView cryptoView;
    public NftView nftView;
    /**
     * Starts as null, so if no address is found at first, TextUtils.equals sees no change and the
     * tabs are not updated.
     */
    public String lastAddress;

    public WalletView(Context context) {
        this(context, null);
    }

    public WalletView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initViews must run first: bindCallbacks and refreshAccountInfo both use the child views it
     * creates.
     */
    public WalletView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        bindCallbacks();
        refreshAccountInfo();
    }

    /**
     * This method and the two builders below are overridable, but they run from the constructor,
     * before a subclass's own fields are initialized.
     */
    public int getLayoutViewId() {
        return R.layout.layout_web3_wallets;
    }

    public CryptoView buildCryptoView(Context context) {
        return new CryptoView(context);
    }

    public NftView buildNftView(Context context) {
        return new NftView(context);
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(getLayoutViewId(), this, true);
        userInfoView = findViewById(R.id.id_web3_uer_info);
        SlidingScaleTabLayout tabLayout = findViewById(R.id.wallet_tab_layout);
        ViewPager viewPager = findViewById(R.id.wallet_viewpager);

        // The title order must match the view order: index 0 is crypto and index 1 is NFTs.
        List<String> mList = new ArrayList<>(2);
        mList.add(StringUtil.getString(R.string.investmentCrypto));
        mList.add(StringUtil.getString(R.string.nfts));

        List views = new ArrayList<>(2);
        cryptoView = buildCryptoView(context);
        views.add(cryptoView);

        nftView = buildNftView(context);
        views.add(nftView);

        TabPagerAdapter adapter = new TabPagerAdapter(views, mList);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }

    public final void bindCallbacks() {
        // Connect goes through the debounce in connectWallet2, while disconnect goes straight to
        // the manager.
        WalletConnectionCallback callback = new WalletConnectionCallback() {
            @Override
            public void connectWallet() {
                connectWallet2();
            }

            @Override
            public void disConnectWallet() {
                WalletConnectAuthManager.getInstance().disconnect();
            }
        };
        userInfoView.setConnCallback(callback);
        cryptoView.setConnCallback(callback);
        nftView.setConnCallback(callback);
        // Each crypto data fetch pushes the asset list and chain name up to the header.
        cryptoView.setOnDataFetchCallback((assetList, chainName) -> {
            dispatchAssetsData(assetList, chainName);
        });
    }

    public final void refreshAccountInfo() {
        String address = UserManager.getInstance().getUserInfo().address;
        // A bound account address wins, and the header gets source "unknown" and false. Without
        // one, the saved connection supplies the address and source, and the flag is true.
        if (StringUtil.isEmpty(address)) {
            ConnectData localConnectData = WalletConnectAuthManager.getInstance().getLocalConnectData();
            if (localConnectData != null) {
                address = localConnectData.getAddress();
            } else {
                address = null;
            }
            userInfoView.updateUserInfo(address,
                    localConnectData != null ? localConnectData.source : "unknown",
                    localConnectData != null);
        } else {
            userInfoView.updateUserInfo(address, "unknown", false);
        }

        // Going from an address to null still clears both tabs, but the chain list is loaded only
        // for a non-empty address.
        if (!TextUtils.equals(lastAddress, address)) {
            lastAddress = address;
            if (cryptoView != null) {
                cryptoView.updateAddress(address);
            }
            if (nftView != null) {
                nftView.updateAddress(address);
            }
            if (!TextUtils.isEmpty(address)) {
                loadChainList();
            }
        }
    }

    public final void dispatchAssetsData(List assetList, String chainName) {
        userInfoView.updateAssetsData(assetList, chainName);
    }

    /**
     * Starts at 0, so the first tap always passes the check below.
     */
    public long lastConnectTime;

    public final void connectWallet2() {
        // Taps within 200 ms of the last accepted tap are dropped; abs also covers a clock that
        // moved backward. A tap at 1000 followed by one at 1150 is ignored, and one at 1250
        // proceeds.
        if (Math.abs(System.currentTimeMillis() - lastConnectTime) < 200) {
            return;
        }
        lastConnectTime = System.currentTimeMillis();
        LoadingDialogs.showLoadingDialog(getContext());
        // The view's context must be an Activity, or this cast throws ClassCastException.
        WalletConnectAuthManager.getInstance().connectWallet((Activity) getContext(), new ResultCallback<ConnectData>() {
            @Override
            public void onSuccess(ConnectData data) {
                // The loading dialog is dismissed on both the success and the error path.
                LoadingDialogs.cancelLoadingDialog(getContext());
                WalletConnectAuthManager.getInstance().saveLocalConnectData(data);

            }

            @Override
            public void onError(SelnenorException ex) {
                LoadingDialogs.cancelLoadingDialog(getContext());
                // 如果是4000类型，那么直接不提示
                if (ex.errorCode != 4000) {
                    Toast2.error(ex.errorMsg);
                }

            }
        });

    }

    /**
     * A null value means the list has not been loaded yet or the last request failed.
     */
    public List chainList;

    public final void loadChainList() {
        // A cached list is reused without another request.
        if (chainList != null) {
            triggerChainListUpdate();
            return;
        }
        Web3NetworkUtil.queryChainList(new ResultCallback<List<ChainInfo>>() {
            @Override
            public void onSuccess(List<ChainInfo> data) {
                // On error chainList stays null, so the next address change tries again.
                chainList = data;
                triggerChainListUpdate();
            }

            @Override
            public void onError(SelnenorException ex) {
                Toast2.error(ex.errorMsg);
            }
        });
    }

    public final void triggerChainListUpdate() {
        if (cryptoView != null) {
            cryptoView.updateChainList(chainList);
        }
        if (nftView != null) {
            nftView.updateChainList(chainList);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and unregistering on detach keeps a detached view from receiving events
        // and from being held by the bus.
        EventBus.getDefault().register(this);
        // An account change while detached (an address the soul pass saved) was not heard.
        refreshAccountInfo();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onAccountChange(AccountChangeEvent event) {
        refreshAccountInfo();
    }

    @Subscribe
    public void onAppForeground(AppForegroundEvent event) {
        // The foreground signal goes to both tabs unchanged.
        if (cryptoView != null) {
            cryptoView.onAppForeground();
        }
        if (nftView != null) {
            nftView.onAppForeground();
        }
    }
}
