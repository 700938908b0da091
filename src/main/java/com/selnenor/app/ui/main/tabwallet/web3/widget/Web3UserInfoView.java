/*
 * Header card for a web3 wallet: avatar, wallet name, shortened address, and total asset value
 * with coin icons. A style attribute chooses one of two layouts, and the view starts in the
 * disconnected state. updateUserInfo is the entry point: it switches between disconnected and
 * connected states based on the address. When the wallet source is "unknown", it asks the server
 * for the real source. updateAssetsData fills the value and icons separately, and the connect,
 * disconnect and copy taps go to the callback or the clipboard.
 */
package com.selnenor.app.ui.main.tabwallet.web3.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.net.callback.ResultCallback;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.ClipboardUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.ui.main.tabwallet.web3.bean.Web3AccountData;
import com.selnenor.app.ui.main.tabwallet.web3.bean.Web3AssertBean;
import com.selnenor.app.ui.main.tabwallet.web3.network.Web3NetworkUtil;

import app.wallet.format.CryptoFormat;

import java.util.List;

import app.log.Toast2;

import app.util.DensityUtils;

import app.wallet.WalletConnectionCallback;

@NBSInstrumented
public class Web3UserInfoView extends LinearLayout {

    public String address;
    public WalletConnectionCallback callback;
    public ImageView avatarView;
    public TextView walletNameView, assetsView;
    public View addressLayout, connectButton;
    public FrameLayout coinImgContainer;

    public Web3UserInfoView(@NonNull Context context) {
        this(context, null);
    }

    public Web3UserInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Web3UserInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        showDisconnectedState();
    }

    /**
     * Reads attribute index 0 of the styleable. Any failure leaves style at 0 and picks the
     * default layout, while 1 picks the normal layout. Both layouts must contain every id looked
     * up below, or later calls will fail.
     */
    public final void initAttrs(Context context, AttributeSet attrs) {
        int style = 0;
        try {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Web3UserInfoView);
            style = ta.getInt(0, 0);
            ta.recycle();
        } catch (Exception ignored) {
        }
        if (style == 1) {
            LayoutInflater.from(context).inflate(R.layout.layout_web3_user_info_normal, this, true);
        } else {

            LayoutInflater.from(context).inflate(R.layout.layout_web3_user_info, this, true);
        }
        avatarView = findViewById(R.id.iv_web3_user_avtar);
        walletNameView = findViewById(R.id.tv_web3_wallet_name);
        assetsView = findViewById(R.id.tv_web3_assets);
        addressLayout = findViewById(R.id.layout_wallet_address);
        connectButton = findViewById(R.id.btn_wallet_connect);

        coinImgContainer = findViewById(R.id.fl_coin_img_container);
    }

    public final void onConnectClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (callback != null) {
            callback.connectWallet();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onDisconnectClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (callback != null) {
            callback.disConnectWallet();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onCopyClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        ClipboardUtils.copyToClipBoard(getContext(), address);
        Toast2.success(StringUtil.getString(R.string.Copied));
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * The listener is attached on every call, whether or not the row is shown.
     */
    public final void updateLogoutVisibility(boolean visible) {
        View view = findViewById(R.id.ll_logout_layout);
        view.setVisibility(visible ? VISIBLE : GONE);
        view.setOnClickListener(this::onDisconnectClick);
    }

    /**
     * Resets the value to "$ 0.00" with a 14dp top margin. Setting the layout params again after
     * editing the margin makes the new margin take effect.
     */
    public final void showDisconnectedState() {
        updateAddressVisibility(false);
        avatarView.setImageResource(R.drawable.ic_webs_default_avatar);
        avatarView.setPadding(DensityUtils.dp2Px(6), 0, DensityUtils.dp2Px(6), 0);
        walletNameView.setText(StringUtil.getString(R.string.connect_wallet));
        assetsView.setText(String.format("$ %s", "0.00"));
        ((ViewGroup.MarginLayoutParams) assetsView.getLayoutParams()).topMargin = DensityUtils.dp2Px(14);
        assetsView.setLayoutParams(assetsView.getLayoutParams());
        connectButton.setOnClickListener(this::onConnectClick);
        coinImgContainer.setVisibility(GONE);
    }

    /**
     * Reads this.address, so the address must be stored before calling it, as updateUserInfo does.
     * The value shows "$ 0.00" with an 8dp margin until updateAssetsData is called.
     */
    public final void showConnectedState(String walletSource) {
        updateAddressVisibility(true);
        updateWalletIcon(walletSource);
        TextView addressTextView = findViewById(R.id.tv_wallet_address);
        addressTextView.setText(shortenAddress(address));
        findViewById(R.id.ll_copy_layout).setOnClickListener(this::onCopyClick);
        assetsView.setText(String.format("$ %s", "0.00"));
        ((ViewGroup.MarginLayoutParams) assetsView.getLayoutParams()).topMargin = DensityUtils.dp2Px(8);
        assetsView.setLayoutParams(assetsView.getLayoutParams());
    }

    /**
     * Connected shows the address row and hides the description and connect button; disconnected
     * does the reverse.
     */
    public final void updateAddressVisibility(boolean visible) {
        addressLayout.setVisibility(visible ? VISIBLE : GONE);
        findViewById(R.id.tv_web3_wallet_conn_desc).setVisibility(visible ? GONE : VISIBLE);
        connectButton.setVisibility(visible ? GONE : VISIBLE);
    }

    /**
     * Only "MetaMask" and "WalletConnect" get their own icons; any other value, including null,
     * gets the default avatar. The name text is set to the wallet title in every case.
     */
    public final void updateWalletIcon(String walletSource) {
        if (StringUtil.equals(walletSource, "MetaMask")) {
            avatarView.setImageResource(R.drawable.ic_meta_wallet);
        } else if (StringUtil.equals(walletSource, "WalletConnect")) {
            avatarView.setImageResource(R.drawable.ic_conn_wallet);
        } else {
            avatarView.setImageResource(R.drawable.ic_webs_default_avatar);
        }
        walletNameView.setText(StringUtil.getString(R.string.title_wallet));
    }

    /**
     * Addresses of up to 10 characters are returned whole. Longer ones keep the first 6 and last 4
     * characters, so a 16-character "0x12345678901234" becomes "0x1234...1234".
     */
    public final String shortenAddress(String address) {
        if (TextUtils.isEmpty(address)) return "";
        if (address.length() <= 10) {
            return address;
        }
        return String.format("%s...%s", address.substring(0, 6), address.substring(address.length() - 4));
    }

    public void setConnCallback(WalletConnectionCallback callback) {
        this.callback = callback;
    }

    /**
     * The logout row is updated on every call. If the address is unchanged, nothing else is done,
     * even when walletSource differs.
     */
    public void updateUserInfo(String address, String walletSource, boolean showLogout) {
        updateLogoutVisibility(showLogout);
        if (TextUtils.equals(this.address, address)) return;
        this.address = address;
        if (TextUtils.isEmpty(address)) {
            showDisconnectedState();
        } else {
            if (TextUtils.equals(walletSource, "unknown")) {
                // unknown, try get wallet source
                showConnectedState(walletSource);
                loadUserInfo();
            } else {
                // already known
                showConnectedState(walletSource);
            }
        }
    }

    /**
     * The answer is applied only if its address is still the current one, so a reply for a
     * previous address is dropped. On error the default avatar stays.
     */
    public final void loadUserInfo() {
        Web3NetworkUtil.requestUserInfo(new ResultCallback<Web3AccountData>() {
            @Override
            public void onSuccess(Web3AccountData data) {
                if (TextUtils.equals(data.address, address)) {
                    updateWalletIcon(data.walletSource);
                }
            }

            @Override
            public void onError(SelnenorException error) {

            }
        });

    }

    /**
     * Null or empty input hides the icons and shows "$ 0.00". Old icons are removed first so
     * repeated calls do not stack them.
     */
    public void updateAssetsData(List<Web3AssertBean> assetList, String chainName) {
        if (assetList == null || assetList.isEmpty()) {
            coinImgContainer.setVisibility(GONE);
            assetsView.setText(String.format("$ %s", "0.00"));
            return;
        }
        coinImgContainer.setVisibility(VISIBLE);
        coinImgContainer.removeAllViews();
        double total = 0;
        for (int i = 0; i < assetList.size(); i++) {
            Web3AssertBean assetInfo = assetList.get(i);
            // only the first five coin icons are shown, overlapping each other
            if (i < 5) {
                ImageView imageView = new ImageView(getContext());
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(DensityUtils.dp2Px(28), -1);
                params.leftMargin = (i * DensityUtils.dp2Px(12));
                coinImgContainer.addView(imageView, params);
                Glide.with(getContext())
                        .load(CryptoFormat.getCoinUrl(assetInfo))
                        .placeholder(CryptoFormat.getDefaultChainRes(chainName))
                        .into(imageView);
            }
            // The total adds the value of every asset, not only those with a visible icon.
            total += assetInfo.value;
        }
        assetsView.setText(String.format("$ %s", CryptoFormat.formatTotalValue(total)));
    }
}
