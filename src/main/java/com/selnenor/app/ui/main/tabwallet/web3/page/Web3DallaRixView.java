/*
 * Shows the balance of one configured currency with a show/hide toggle, a link to the history
 * screen and a child DallaRixView whose status is set by the caller. The currency is looked up
 * from ConfigManager while the layout is inflated, and its display name labels the title, with
 * "xPT" as the fallback. updateAssets reads the shared TradeConfig show-numbers flag and the
 * FundsManager wallet item, so it must be called again whenever either changes; the eye click
 * flips the flag and then calls it.
 */
package com.selnenor.app.ui.main.tabwallet.web3.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.DallaRixStatusEntity;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.funds.wallet.item.TWOWalletModel;
import com.selnenor.app.ui.main.tabwallet.web3.DallaRixView;

import app.product.CurrencyInfo;
import app.funds.FundsManager;
import app.navigation.ActivityLauncher;
import app.config.TradeConfig;

@NBSInstrumented
public class Web3DallaRixView extends FrameLayout {

    public TextView balanceTextView;
    public ImageView eyeImageView;
    public DallaRixView dallaRixView;
    public CurrencyInfo currency;
    /**
     * Kept only when the currency lookup returns null.
     */
    public String currencyLabel = "xPT";

    public Web3DallaRixView(Context context) {
        this(context, null);
    }

    public Web3DallaRixView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Web3DallaRixView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    public final void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_web3_soul_pass, this, true);
        initViews();
        bindClickListeners();
    }

    public final void initViews() {
        currency = ConfigManager.getInstance().getCurrencyByCode(369);
        eyeImageView = findViewById(R.id.web3_asset_eye_iv);
        balanceTextView = findViewById(R.id.web3_asset_tv);
        // When the currency is null, updateAssets is not called here, so the balance text keeps
        // the layout's default until updateAssets runs later.
        if (currency != null) {
            updateAssets();
            currencyLabel = currency.displayCurrency;
        }
        TextView assetTitleTv = findViewById(R.id.assetTitleTv);
        assetTitleTv.setText(StringUtil.format(StringUtil.getString(R.string.web3_xpt_balance), currencyLabel));
        // updateStatus needs this reference, so it must not be called before inflation.
        dallaRixView = findViewById(R.id.dallaRixView);
    }

    public final void bindClickListeners() {
        eyeImageView.setOnClickListener(this::onEyeClick);
        findViewById(R.id.web3_history_layout).setOnClickListener(this::onHistoryClick);
    }

    /**
     * The instrumentation enter and exit calls bracket the handler body. The flag is stored in
     * TradeConfig, not in this view.
     */
    public final void onEyeClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        TradeConfig.changeShowNumber(!TradeConfig.isShowNumbers());
        updateAssets();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onHistoryClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        ActivityLauncher.startWeb3HistoryActivity(getContext());
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * A hidden balance shows a fixed mask and a closed eye. Otherwise it shows displayTotal, or
     * "--" when either the currency or its wallet item is missing, and an open eye.
     */
    public void updateAssets() {
        if (!TradeConfig.isShowNumbers()) {
            balanceTextView.setText("********");
            eyeImageView.setImageResource(R.drawable.ic_security_eye_close);
            return;
        }
        if (currency != null) {
            TWOWalletModel walletItem = FundsManager.getInstance().getWalletItem(currency.currency);
            if (walletItem != null) {
                balanceTextView.setText(walletItem.displayTotal);
            } else {
                balanceTextView.setText("--");
            }
        } else {
            balanceTextView.setText("--");
        }
        eyeImageView.setImageResource(R.drawable.ic_security_eye_open);
    }

    public void updateStatus(DallaRixStatusEntity statusData) {
        dallaRixView.updateStatus(statusData);
    }
}
