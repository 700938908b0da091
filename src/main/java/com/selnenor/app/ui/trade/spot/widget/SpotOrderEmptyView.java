/*
 * Renders the empty state of a spot order list as one of two child layouts. One is a plain no-data
 * layout; the other is a no-assets layout whose deposit and buy-crypto entries open the deposit
 * dialog or the one-click buy screen. Callers set the product and side through setSpotProduct or
 * setBuyMode, then call show. show asks hasAvailableAssets, which scans the FundsManager wallet
 * balances for the currency that side spends. The asset check and the deposit click both read the
 * side flag when they run, so both follow the latest setting.
 */
package com.selnenor.app.ui.trade.spot.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.buycrypto.OneClickBuyCryptoActivity;
import com.selnenor.app.ui.trade.deposit.DepositEntryDialog;

import app.analytics.Analytics2;
import app.funds.FundsManager;
import app.product.ProductConfig;
import app.wallet2.FiatAsset;

import decoration.DebouncedClickListener;

import java.util.List;

public class SpotOrderEmptyView extends FrameLayout {
    public View noDataView;
    public View noAssetsView;
    public ProductConfig spotProduct;
    /**
     * True means the buying side, which spends the quote currency; false means the selling side,
     * which spends the base currency.
     */
    public boolean buyMode;


    public SpotOrderEmptyView(Context context) {
        this(context, null);
    }

    public SpotOrderEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpotOrderEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.layout_spot_order_empty, this);
        noDataView = findViewById(R.id.layout_no_data);
        noAssetsView = findViewById(R.id.layout_no_assets);
        // Listeners are bound once here but read buyMode and spotProduct when clicked, not when
        // bound.
        bindClickListeners(noAssetsView);
    }

    /**
     * 判断用户是否有可用资产
     */
    public final boolean hasAvailableAssets() {
        if (spotProduct == null) {
            // 产品信息未设置时，默认显示无数据状态
            return true;
        }

        // Example: a BTC/USDT product in buy mode checks USDT, and in sell mode checks BTC.
        String targetCurrency = buyMode ? spotProduct.quoteCurrency : spotProduct.baseCurrency;

        // 检查钱包中是否有可用资产
        List<FiatAsset> walletBalances = FundsManager.getInstance().getWalletHaveBalance();
        // Returns true at the first non-null entry with a positive balance in the target currency
        // or in USDT; an empty list falls through to false.
        for (FiatAsset asset : walletBalances) {
            if (asset == null) continue;
            // 检查目标币种或USDT余额
            if ((asset.currency.equals(targetCurrency) || asset.currency.equals("USDT"))
                    && asset.assets > 0) {
                return true; // 有可用资产
            }
        }

        return false; // 无可用资产
    }

    /**
     * 绑定点击事件
     */
    public final void bindClickListeners(View assetsView) {
        assetsView.findViewById(R.id.layout_deposit).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                Analytics2.click("spot_place_order", "spot_order_empty_deposit");
                String currency;
                // Buy mode always deposits USDT rather than the product's quote currency; sell
                // mode deposits the base currency.
                if (buyMode) {
                    currency = "USDT";
                } else {
                    currency = spotProduct.baseCurrency;
                }
                DepositEntryDialog.show(getContext(), currency);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        assetsView.findViewById(R.id.layout_buy_crypto).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                Analytics2.click("spot_place_order", "spot_order_empty_buy_cypto");
                OneClickBuyCryptoActivity.Companion.start(getContext());
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 隐藏所有状态显示
     */
    public void hide() {
        setVisibility(GONE);
    }

    public void setBuyMode(boolean mode) {
        this.buyMode = mode;
    }

    public void setSpotProduct(ProductConfig product, boolean mode) {
        buyMode = mode;
        this.spotProduct = product;
    }

    /**
     * 显示状态
     * @param showRecommendOrders 为true且无可用资产时显示无资产布局
     */
    public void show(boolean showRecommendOrders) {
        // The no-assets layout appears only when the caller asks for it and the wallet check
        // fails. Every other case, including an unset product, shows the no-data layout. Example:
        // show(true) with no positive balance in any checked currency shows the no-assets layout.
        if (showRecommendOrders && !hasAvailableAssets()) {
            //无资产时显示无资产布局
            noAssetsView.setVisibility(VISIBLE);
            noDataView.setVisibility(GONE);
        } else {
            noDataView.setVisibility(VISIBLE);
            noAssetsView.setVisibility(GONE);
        }
        setVisibility(VISIBLE);
    }

}
