/*
 * Shows one currency's spot-margin wallet figures, plus for non-USD currencies a card of hot
 * margin-tradable products. SpotMarginLoader builds a ViewData of display strings in
 * loadDataBackground, and onPostData hands it to updateUi, which writes the views. Refreshes come
 * from onCreate, every onResume, "_ui_event_spot_24h" UI events while the activity is in the
 * foreground, and a MarginAccountOpenEvent. The activity is registered on the default EventBus
 * between onCreate and onDestroy. The margin-account state decides whether the action buttons or
 * the open-account button is visible, and the collateral's markDelete flag decides the
 * borrow/repay and transfer behaviour.
 */
package com.selnenor.app.ui.asset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.task.PollingTask;
import com.selnenor.app.R;
import com.selnenor.app.common.enumtype.SortType;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.Collaterals;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.manager.funds.margintrading.TSpotMarginWallet;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.asset.widget.HotProductCard;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.main.tabspot.margin.BorrowRepayActivity;
import com.selnenor.app.ui.main.tabspot.trade.OpenMarginAccountDialog;
import com.selnenor.app.ui.trade.transfer.TransferActivity;
import com.selnenor.app.ui.widget.CommonTopBar;
import currency.CurrencyManager;
import decoration.DebouncedClickListener;
import event.MarginAccountOpenEvent;
import app.event.UiEvent;
import app.funds.FundsManager;
import app.util.currency.CurrencyUtils;
import app.market2.MarketManager;
import app.model.SpotTicker;
import app.product.ProductConfig;
import app.util.NumberUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class SpotMarginCurrencyDetailActivity extends BaseActivity {

    /**
     * Currency code from the "currency" intent extra; initViews and the loader call equals on it,
     * so it must be non-null, which start() guarantees.
     */
    public String currency;
    public TextView totalAssetTv;
    public TextView availableTv;
    public TextView balanceTv;
    public TextView borrowedTv;
    public TextView interestTv;
    public TextView netTv;
    public TextView totalAssetSpecialTv;

    /**
     * Set in initViews to true for every currency except "USD"; the loader only fetches hot
     * products, and updateUi only shows them, when it is true.
     */
    public boolean hotProductVisible = false;
    public HotProductCard hotProductCard;

    /**
     * actionLayout and openAccountBtn are always shown in opposition: one VISIBLE, the other GONE.
     */
    public View actionLayout;
    public View openAccountBtn;

    /**
     * Created with the activity, but first refreshed in onCreate after initViews, because
     * loadMarginWallet reads precision, which initViews assigns.
     */
    public SpotMarginLoader loader = new SpotMarginLoader();
    public int precision;

    /**
     * Display strings for one refresh; "--" is the default, but loadMarginWallet overwrites every
     * string in both of its branches. hotProducts stays null unless loadHotProducts runs.
     */
    public static class ViewData {
        public String totalAsset = "--";
        public String totalAssetSpecial = "--";
        public String balance = "--";
        public String available = "--";
        public String borrowed = "--";
        public String interest = "--";
        public String net = "--";
        public List<SpotTicker> hotProducts;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        currency = getIntent().getStringExtra("currency");
        setContentView(R.layout.activity_margin_currency_detail);
        initViews();
        // Registered after initViews so the subscriber methods can touch views that are already
        // found.
        EventBus.getDefault().register(this);
        loader.refresh(true);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so the bus no longer delivers events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // Reloads on every return to the screen; on first launch this runs right after the refresh
        // in onCreate.
        loader.refresh(true);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Subscribe
    public void onUIEvent(UiEvent event) {
        // Only this message refreshes, and only while in the foreground; it passes false to
        // refresh, unlike the other call sites, which pass true.
        if (event.msg.equals("_ui_event_spot_24h") && isOnForeground()) {
            loader.refresh(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenAccountEvent(MarginAccountOpenEvent e) {
        actionLayout.setVisibility(View.VISIBLE);
        openAccountBtn.setVisibility(View.GONE);
        loader.refresh(true);
    }

    private void initViews() {
        // Computed once here and reused by every loader run for currency-denominated amounts.
        precision = ConfigManager.getInstance().currencyValuePrecision(currency);

        String displayName = ConfigManager.getInstance().getSpotDisplayCurrencyName(currency);
        String currencyDetail = StringUtil.format("(%s)", displayName);
        CommonTopBar topBar = findViewById(R.id.topBar);
        topBar.setTitle(displayName);
        topBar.getRightImageView().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Opens the funds history for this currency with the fixed type argument "4" and a
                // null last argument.
                FundsHistoryActivity.start(SpotMarginCurrencyDetailActivity.this,currency,"4",null);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        TextView currencyTv = findViewById(R.id.tv_currency);
        currencyTv.setText(currencyDetail);

        ImageView currencyIcon = findViewById(R.id.img_currency);
        Glide.with(this).load(CurrencyUtils.getIconUrl(currency)).into(currencyIcon);

        totalAssetTv = findViewById(R.id.tv_total_asset);
        totalAssetSpecialTv = findViewById(R.id.tv_total_asset_special);
        balanceTv = findViewById(R.id.balanceTv);
        availableTv = findViewById(R.id.availableTv);
        borrowedTv = findViewById(R.id.borrowedTv);
        interestTv = findViewById(R.id.interestTv);
        netTv = findViewById(R.id.netTv);

        if(currency.equals(CurrencyManager.getInstance().getTotalAssetShowCurrency())){
            totalAssetSpecialTv.setVisibility(View.GONE);
        }
        // Only "USD" hides the hot product section; the same flag gates loading and display.
        hotProductVisible = !currency.equals("USD");
        hotProductCard = findViewById(R.id.hot_product);
        if(hotProductVisible){
            findViewById(R.id.layout_hot_product).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.layout_hot_product).setVisibility(View.GONE);
        }
        actionLayout = findViewById(R.id.actionLayout);
        openAccountBtn = findViewById(R.id.openAccountBtn);
        // Users whose account supports spot margin trading see the borrow/repay and transfer
        // actions; others see only the open-account button.
        if(UserManager.getInstance().isSupportSpotMarginTrading()) {
            actionLayout.setVisibility(View.VISIBLE);
            openAccountBtn.setVisibility(View.GONE);
        } else {
            openAccountBtn.setVisibility(View.VISIBLE);
            actionLayout.setVisibility(View.GONE);
        }
        openAccountBtn.setOnClickListener(this::onOpenAccountClick);

        Button borrowRepayBtn = findViewById(R.id.borrowRepayBtn);
        Button transferBtn = findViewById(R.id.transferBtn);

        Collaterals collaterals = ConfigManager.getInstance().getCollateralByCurrency(currency);
        // A null collateral config counts as not marked for deletion.
        boolean isMarkDelete = collaterals != null && collaterals.markDelete;

        // Example: markDelete true gives isMarkDelete true, so borrow/repay is disabled and
        // transfer calls onTransferClick(false), moving funds from SpotMargin to Spot; otherwise
        // the move is from Spot to SpotMargin.
        borrowRepayBtn.setEnabled(!isMarkDelete);
        borrowRepayBtn.setOnClickListener(this::onBorrowRepayClick);
        transferBtn.setOnClickListener(view -> onTransferClick(!isMarkDelete, view));
    }

    private void onOpenAccountClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        new OpenMarginAccountDialog(this)
                .show();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Does nothing when context is null or currency is empty; CLEAR_TOP brings an instance already
     * in the task forward and closes the activities above it.
     */
    public static void start(Context context, String currency) {
        if (context != null && !TextUtils.isEmpty(currency)) {
            Intent intent = new Intent(context, SpotMarginCurrencyDetailActivity.class);
            intent.putExtra("currency", currency);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    public final void onBorrowRepayClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        BorrowRepayActivity.start(this, currency);
        NBSActionInstrumentation.onClickEventExit();
    }

    // toMargin: transfer from spot into margin, else from margin back to spot (collateral marked for deletion)
    public final void onTransferClick(boolean toMargin, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if(toMargin){
            TransferActivity.Companion.startTransfer(this, currency, AccountType.Spot, AccountType.SpotMargin);
        }else {
            TransferActivity.Companion.startTransfer(this, currency, AccountType.SpotMargin,AccountType.Spot);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Polling loader named "SpotMarginLoader"; loadDataBackground builds a fresh ViewData each
     * run, and onPostData applies it.
     */
    public class SpotMarginLoader extends PollingTask<ViewData> {
        public SpotMarginLoader() {
            super("SpotMarginLoader");
        }

        @Override
        public ViewData loadDataBackground() {
            ViewData viewData = new ViewData();
            // The wallet figures are always loaded; hot products are loaded only for a currency
            // that shows them.
            loadMarginWallet(viewData);
            if (hotProductVisible) {
                loadHotProducts(viewData);
            }
            return viewData;
        }

        public final void loadHotProducts(ViewData viewData) {
            // "USD" never reaches here through loadDataBackground because hotProductVisible is
            // false for it; this check also covers direct calls.
            if(currency.equals("USD")) return;

            List<SpotTicker> hotProducts = new ArrayList<>();
            List<SpotTicker> products = MarketManager.getInstance().getSpotProductList();
            // Collections.sort reorders the list returned by getSpotProductList in place, using
            // the default sort comparator, so products are visited in that order.
            Collections.sort(products, MarketManager.getInstance().getSortComparator(SortType.byDefault));
            // USDT shows up to four pairs, other currencies one
            int size = currency.equals("USDT") ? 4 : 1;
            for (SpotTicker ticker : products) {
                ProductConfig config = ConfigManager.getInstance().getSpotProductsBySymbol(ticker.symbol);
                // only products that can be traded on margin
                if (config == null || config.leverage <= 0) continue;

                // For "USDT", any symbol containing "USDT" matches; for other currencies, the
                // symbol's base as given by SymbolUtils.toBase must equal the currency.
                if (currency.equals("USDT") && ticker.symbol.contains(currency)) {
                    hotProducts.add(ticker);
                } else if (SymbolUtils.toBase(ticker.symbol).equals(currency)) {
                    hotProducts.add(ticker);
                }
                // Stops once the cap is reached; if fewer products match, the list is shorter and
                // may be empty. For example, BTC takes only the first margin-enabled product whose
                // base is BTC.
                if (hotProducts.size() == size) {
                    break;
                }
            }
            viewData.hotProducts = hotProducts;
        }

        public final void loadMarginWallet(ViewData viewData) {
            TSpotMarginWallet wallet = FundsManager.getInstance().getMarginWalletByCurrency(currency);
            // With no margin wallet, every figure shows zero at the currency precision, the
            // special value is "0.00" with its symbol, and net is "0.00".
            if(null == wallet) {
                viewData.totalAsset = NumberUtils.safeFixed(0,precision);
                viewData.totalAssetSpecial = CurrencyManager.getInstance().combineSpecialCurrencySymbol("0.00","");
                // balance reuses the totalAsset string in both branches, so the two views always
                // show the same value.
                viewData.balance = viewData.totalAsset;
                viewData.available = NumberUtils.safeFixed(0,precision);
                viewData.borrowed = NumberUtils.safeFixed(0,precision);
                viewData.interest = NumberUtils.safeFixed(0,precision);
                viewData.net = "0.00";
                return;
            }

            viewData.totalAsset = StringUtil.formatNumberComma3(NumberUtils.safeFixed(wallet.balanceRq,precision));
            // The wallet's USD value is converted to the user's special display currency before
            // grouping and symbol combination.
            String  totalAssetSpecialValue = StringUtil.formatNumberComma3(CurrencyManager.getInstance().getSpecialCurrencyValueByUsdvalue(wallet.balanceUsdValue));
            viewData.totalAssetSpecial =  CurrencyManager.getInstance().combineSpecialCurrencySymbol(totalAssetSpecialValue,"");
            viewData.balance = viewData.totalAsset;

            viewData.available = StringUtil.formatNumberComma3(NumberUtils.safeFixed(wallet.availableValue,precision));
            viewData.borrowed  = StringUtil.formatNumberComma3(NumberUtils.safeFixed(wallet.borrowedRq,precision));
            viewData.interest  = StringUtil.formatNumberComma3(NumberUtils.safeFixed(wallet.cumInterestRq,precision));
            // Net equity is a USD value, so it is fixed at 2 decimals regardless of the currency
            // precision.
            viewData.net       = StringUtil.formatNumberComma3(NumberUtils.safeFixed(wallet.netEquityUsdValue,2));
        }

        @Override
        public void onPostData(ViewData data) {
            // This is the only place a loaded ViewData reaches the views.
            updateUi(data);
        }
    }

    /**
     * Writes every figure from viewData; the hot product card is only updated when it is visible,
     * matching the only case where hotProducts is filled.
     */
    public final void updateUi(ViewData viewData) {
        totalAssetTv.setText(viewData.totalAsset);
        // The approximation sign is prefixed even when totalAssetSpecialTv is hidden for the
        // display currency.
        totalAssetSpecialTv.setText("\u2248 "+viewData.totalAssetSpecial);
        availableTv.setText(viewData.available);
        balanceTv.setText(viewData.balance);
        interestTv.setText(viewData.interest);
        borrowedTv.setText(viewData.borrowed);
        netTv.setText(viewData.net);

        if (hotProductVisible) {
            hotProductCard.setData(viewData.hotProducts, true);
        }
    }

    /**
     * The remaining overrides only add instrumentation around the superclass behaviour; results
     * are passed through unchanged.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, keyEvent);
    }
}
