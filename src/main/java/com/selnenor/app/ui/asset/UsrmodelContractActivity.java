/*
 * Shows one currency's contract account: total assets, unrealized PnL, balance, bonus, order and
 * position usage, bot and copier holdings, multi-asset debt and collateral, and up to six
 * contracts settled in that currency. onCreate reads the currency from the launch intent, wires
 * the views in initViews, requests the expiring-bonus notice, registers with EventBus and triggers
 * the loader. onResume and matching UI events trigger the loader again. The inner
 * ContractDataLoader gathers figures from the funds, risk, bot, copier, currency and market
 * managers into a ContractAssetData, and bindAssetData writes that object to the views. The
 * currency field is read by every step, so it must be set before initViews runs.
 */
package com.selnenor.app.ui.asset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.TimeUtils;
import app.util.JsonUtil;
import app.util.DecimalUtils;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.task.PollingTask;
import com.selnenor.app.R;
import com.selnenor.app.common.enumtype.SortType;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.DialogUtils;
import com.selnenor.app.common.util.ClipboardUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.Collaterals;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.manager.funds.aop.item.TAccountModel;
import com.selnenor.app.manager.funds.ras.RasManager;
import com.selnenor.app.manager.funds.ras.RiskAccountCalculator;
import com.selnenor.app.manager.funds.ras.bean.RiskWalletBean;
import com.selnenor.app.message.router.LinkRouter;
import com.selnenor.app.ui.asset.bean.ExpiredBonusBean;
import com.selnenor.app.ui.asset.widget.HotProductCard;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.trade.contract.borrows.ContractBorrowsActivity;
import com.selnenor.app.ui.trade.contract.borrows.ContractRepayActivity;
import com.selnenor.app.ui.trade.transfer.TransferActivity;

import app.wallet2.AssetBalance;
import app.url.ApiUrls;
import app.contract.BotTradeFundsManager;
import app.net.callback.CommonResponseCallback;
import app.util.currency.CurrencyUtils;
import copier.CopierAopManager;
import currency.CurrencyManager;
import app.event.UiEvent;
import app.funds.FundsManager;
import earn2.AppUrls;
import decoration.DebouncedClickListener;
import app.market2.MarketManager;
import app.model.ContractTicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Holds the views the loader fills; which optional rows appear depends on the currency string and
 * on whether multi-asset mode is on.
 */
@NBSInstrumented
public class UsrmodelContractActivity extends BaseActivity {

    /**
     * Currency code from the launch intent; compared exactly against "USDT", "USDC" and "PUSD" in
     * most branches, and case-insensitively in the multi-asset checks.
     */
    public String currency;
    /**
     * Header name, looked up once from the currency in onCreate.
     */
    public String displayName;

    public TextView totalAssetTv;
    public TextView totalAssetSpecialTv;
    public TextView totalPnlTv;
    public TextView totalPnlSpecialTv;
    public TextView availableTv;
    public TextView balanceTv;
    public TextView orderPositionTv;
    public TextView bonusTv;
    public TextView bonusExpiredInfoTv;
    public TextView zalmeVikValueTv;
    public TextView botTradeValueTv;
    public TextView debtTv;
    public TextView debtLimitTv;
    public TextView collateralTv;

    /**
     * These debt and collateral views are toggled both in initViews and again after every load in
     * bindAssetData.
     */
    public View debtLayout;
    public View debtLimitLayout;
    public View collateralLayout;
    public View repayBtn;
    public View transferOutBtn;

    /**
     * Filled with the filtered contract tickers; its wrapping layout is hidden when that list is
     * empty.
     */
    public HotProductCard hotProductCard;
    public View btnMoreProducts;
    public View hotProductLayout;
    public View zalmeVikLayout;
    public View botTradeLayout;

    /**
     * Created with the activity, so it exists before onCreate calls refresh; as an inner class it
     * reads the activity's currency field each time it loads.
     */
    public ContractDataLoader assetLoader = new ContractDataLoader();

    // Display values prepared by the loader for the UI thread
    public static class ContractAssetData {
        /**
         * Each text field starts as "--", so a value the loader does not set, such as the bot
         * value for a non-USDT currency, still shows a placeholder.
         */
        public String totalAsset = "--";
        public String totalAssetSpecial = "--";
        public String totalPnl = "--";
        public String totalPnlSpecial = "--";
        public String balance = "--";
        public String available = "--";
        public String orderPosition = "--";
        public String bonus = "--";
        public String zalmeVikValue = "--";
        public String botTradeValue = "--";
        /**
         * True when unrealized PnL is zero or positive; bindAssetData uses it to pick the up or
         * down color.
         */
        public boolean isPnlUp;
        /**
         * Null until loadHotProducts runs; bindAssetData treats null and empty the same and hides
         * the section.
         */
        public List<ContractTicker> hotProducts;

        public ContractAssetData() {}
    }

    /**
     * A null context or an empty currency returns without starting anything; CLEAR_TOP reuses an
     * existing instance in the task and closes the activities above it, instead of stacking a
     * second one.
     */
    public static void start(Context context, String currency) {
        if(context == null || TextUtils.isEmpty(currency)) {
            return;
        }
        Intent intent = new Intent(context, UsrmodelContractActivity.class);
        intent.putExtra("currency", currency);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Order matters: currency must be read before initViews, which calls currency.equals and loads
     * the coin icon, and before the bonus request, which sends it as a parameter. The EventBus
     * registration here pairs with the unregister in onDestroy.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        this.currency = getIntent().getStringExtra("currency");
        this.displayName = CurrencyUtils.getDisplayName(currency);

        setContentView(R.layout.activity_usrmodel_contract);
        initViews();
        loadBonusExpiredInfo();
        EventBus.getDefault().register(this);

        // First load at creation; onResume also calls refresh(true), so a fresh start asks the
        // loader twice.
        assetLoader.refresh(true);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Binds views and sets their starting visibility; the multi-asset block below is the same
     * logic bindAssetData runs after each load, so debt and collateral rows are correct before the
     * first load finishes.
     */
    private void initViews() {
        findViewById(R.id.backIv).setOnClickListener(this::onBackClick);

        ImageView coinIv = findViewById(R.id.coinIv);
        Glide.with(mContext).load(CurrencyUtils.getIconUrl(currency)).into(coinIv);

        TextView coinNameTv = findViewById(R.id.coinNameTv);
        coinNameTv.setText(displayName);

        View historyIv = findViewById(R.id.historyIv);
        historyIv.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                FundsHistoryActivity.start(UsrmodelContractActivity.this, currency, "1", null);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        totalAssetTv = findViewById(R.id.tv_total_asset);
        totalAssetSpecialTv = findViewById(R.id.tv_total_asset_special);
        totalPnlTv = findViewById(R.id.tv_total_pnl);
        totalPnlSpecialTv = findViewById(R.id.tv_total_pnl_special);
        availableTv = findViewById(R.id.tv_available);
        balanceTv = findViewById(R.id.tv_balance);
        orderPositionTv = findViewById(R.id.tv_order_position);
        bonusTv = findViewById(R.id.tv_bonus);
        bonusExpiredInfoTv = findViewById(R.id.tv_bonus_expired_info);
        bonusExpiredInfoTv.setOnClickListener(this::onBonusInfoClick);

        hotProductCard = findViewById(R.id.hot_product);
        btnMoreProducts = findViewById(R.id.btn_more_products);
        hotProductLayout = findViewById(R.id.layout_hot_product);

        // The "≈" converted total and PnL rows are hidden when the page currency equals the
        // currency used to show total assets; they stay visible otherwise.
        if(currency.equals(CurrencyManager.getInstance().getTotalAssetShowCurrency())) {
            totalAssetSpecialTv.setVisibility(View.GONE);
            totalPnlSpecialTv.setVisibility(View.GONE);
        }

        // copy trading and trading bot assets
        zalmeVikValueTv = findViewById(R.id.zalmeVikValueTv);
        botTradeValueTv = findViewById(R.id.botTradeValueTv);
        zalmeVikLayout = findViewById(R.id.zalmeVikLayout);
        botTradeLayout = findViewById(R.id.botTradeLayout);
        // Bot holdings appear only for USDT and copier holdings only for USDT or USDC, the same
        // currencies for which loadAssetSummary adds them into the total.
        if("USDT".equals(currency)) {
            botTradeLayout.setVisibility(View.VISIBLE);
        }
        else {
            botTradeLayout.setVisibility(View.GONE);
        }
        if("USDT".equals(currency) || "USDC".equals(currency)) {
            zalmeVikLayout.setVisibility(View.VISIBLE);
        }
        else {
            zalmeVikLayout.setVisibility(View.GONE);
        }

        // multi assets view
        debtTv = findViewById(R.id.debtTv);
        debtLimitTv = findViewById(R.id.debtLimitTv);
        debtLayout = findViewById(R.id.debtLayout);
        debtLimitLayout = findViewById(R.id.debtLimitLayout);
        collateralLayout = findViewById(R.id.collateralLayout);
        collateralTv = findViewById(R.id.collateralTv);
        repayBtn = findViewById(R.id.repayBtn);
        transferOutBtn = findViewById(R.id.btn_transfer_out);
        repayBtn.setVisibility(View.GONE);
        transferOutBtn.setVisibility(View.VISIBLE);
        // In multi-asset mode the debt and debt limit rows show only for USDT, compared ignoring
        // case; outside that mode every debt and collateral row is hidden.
        if(RasManager.getInstance().isMultiAssetsMode()) {
            debtLayout.setVisibility(View.GONE);
            debtLimitLayout.setVisibility(View.GONE);
            if("USDT".equalsIgnoreCase(currency)) {
                debtLayout.setVisibility(View.VISIBLE);
                debtLimitLayout.setVisibility(View.VISIBLE);
            }

            double totalDebt = 0d;
            RiskWalletBean riskWalletBean = RasManager.getInstance().getRiskWalletByCurrency(currency);
            if(riskWalletBean != null) {
                // Total debt is contract debt plus interest. For example, 100 + 2.5 gives 102.5,
                // shown as "102.50000000", which shows Repay and hides Transfer Out. With no risk
                // wallet the total stays 0 and Transfer Out stays visible.
                totalDebt = DecimalUtils.add(riskWalletBean.totalContractDebtRv, riskWalletBean.totalInterestRv);
            }
            debtTv.setText(DecimalUtils.safeFixed(totalDebt, 8));

            if(totalDebt > 0d) {
                repayBtn.setVisibility(View.VISIBLE);
                transferOutBtn.setVisibility(View.GONE);
            }
            else {
                repayBtn.setVisibility(View.GONE);
                transferOutBtn.setVisibility(View.VISIBLE);
            }

            Collaterals collateralBean = ConfigManager.getInstance().getCollateralByCurrency(currency);
            if(collateralBean != null) {
                // With no collateral config entry for the currency, the debt limit text keeps
                // whatever the layout set.
                debtLimitTv.setText(StringUtil.formatNumberComma3(DecimalUtils.safeFixed(collateralBean.debtLimit, 8)));
            }
            // The collateral row shows only for non-USDT currencies that have a collateral config;
            // its amount is the part of this currency frozen as collateral, formatted to 8
            // decimals with comma grouping.
            if("USDT".equalsIgnoreCase(currency) || ConfigManager.getInstance().getCollateralByCurrency(currency) == null) {
                collateralLayout.setVisibility(View.GONE);
            }
            else {
                collateralLayout.setVisibility(View.VISIBLE);
                double collateralAmount = RiskAccountCalculator.INSTANCE.getCurrencyFrozenAsCollateral(currency);
                collateralTv.setText(StringUtil.formatNumberComma3(DecimalUtils.safeFixed(collateralAmount, 8)));
            }
        }
        else {
            debtLayout.setVisibility(View.GONE);
            debtLimitLayout.setVisibility(View.GONE);
            collateralLayout.setVisibility(View.GONE);
        }
        // Listeners are attached even while these rows are hidden, so they work once a later bind
        // makes the rows visible.
        findViewById(R.id.debtTipIv).setOnClickListener(this::onDebtTipClick);
        // Tapping the debt row opens the borrows screen.
        debtLayout.setOnClickListener(v -> ContractBorrowsActivity.Companion.start(this));
        findViewById(R.id.debtLimitTipIv).setOnClickListener(this::onDebtLimitTipClick);

        // view listeners
        repayBtn.setOnClickListener(this::onRepayClick);
        transferOutBtn.setOnClickListener(this::onTransferOutClick);
        findViewById(R.id.btn_transfer_in).setOnClickListener(this::onTransferInClick);
        btnMoreProducts.setOnClickListener(this::onMoreProductsClick);
    }

    /**
     * Closes this screen between the instrumentation enter and exit calls.
     */
    private void onBackClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onBonusInfoClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Tapping the expiring-bonus notice opens the privilege page URL through the link router.
        LinkRouter.jumpH5Page(UsrmodelContractActivity.this, "", AppUrls.getPrivilegeUrl());
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Both tip handlers show a bottom sheet with the shared tips title and a description string
     * specific to debt or debt limit.
     */
    public final void onDebtTipClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        DialogUtils.showBottomTips(this, StringUtil.getString(R.string.shareTips), StringUtil.getString(R.string.multi_assets_debt_desc));
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onDebtLimitTipClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        DialogUtils.showBottomTips(this, StringUtil.getString(R.string.shareTips), StringUtil.getString(R.string.multi_assets_debt_limit_desc));
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Repay is visible only when total debt is above zero; this opens the repay screen for the
     * page currency.
     */
    public final void onRepayClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        ContractRepayActivity.Companion.start(this, currency);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The default direction is contract to spot; for PUSD the money leaves the Pilot account
     * instead, so the same button serves both account kinds.
     */
    public final void onTransferOutClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        AccountType fromAccount = AccountType.Contract;
        AccountType toAccount = AccountType.Spot;
        if("PUSD".equals(currency)) {
            fromAccount = AccountType.Pilot;
            toAccount = AccountType.Spot;
        }
        TransferActivity.Companion.startTransfer(this, currency, fromAccount, toAccount);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Reverse of onTransferOutClick: spot to contract, or spot to Pilot for PUSD.
     */
    public final void onTransferInClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        AccountType fromAccount = AccountType.Spot;
        AccountType toAccount = AccountType.Contract;
        if("PUSD".equals(currency)) {
            fromAccount = AccountType.Spot;
            toAccount = AccountType.Pilot;
        }
        TransferActivity.Companion.startTransfer(this, currency, fromAccount, toAccount);
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onMoreProductsClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Switches the main screen to tab index 1.
        LinkRouter.gotoMainTabPage(this, 1, null);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Fetches the expiring-bonus notice for this currency once per creation. Success hands the
     * parsed bean to updateBonusExpiredInfo; an error passes null, which hides the line.
     */
    public final void loadBonusExpiredInfo() {
        final String url = ApiUrls.getRealUrl("contract-biz/bonus/expiring");
        HashMap<String, String> params = new HashMap<>();
        params.put("currency", currency);
        HttpUtils.get(url, params, new CommonResponseCallback<ExpiredBonusBean>() {
            @Override
            public ExpiredBonusBean parseResponse(String data) {
                return JsonUtil.fromJson(data, ExpiredBonusBean.class);
            }

            @Override
            public void onSuccess(ExpiredBonusBean response, int id) {
                // A response for another currency, or with none, leaves the notice as the layout
                // set it. The match here ignores case, while updateBonusExpiredInfo checks exact
                // equality and hides the line when only the case differs.
                if(!TextUtils.isEmpty(response.currency) && response.currency.equalsIgnoreCase(currency)) {
                    updateBonusExpiredInfo(response);
                }
                onRequestFinished();
            }

            @Override
            public void onError(SelnenorException exception) {
                updateBonusExpiredInfo(null);
                onRequestFinished();
            }

            public final void onRequestFinished() {
            }
        });
    }

    /**
     * Hides the notice for null input, for an expiry time (epoch milliseconds) already passed, or
     * for a currency different from the page's. Otherwise it builds a two-color line.
     */
    public void updateBonusExpiredInfo(ExpiredBonusBean bean) {
        if(bean == null
                || System.currentTimeMillis() > bean.expiredTime
                || !TextUtils.equals(currency, bean.currency)) {
            bonusExpiredInfoTv.setVisibility(View.GONE);
            return;
        }

        // This local shadows the field; after the guard above it equals the page currency.
        String currency = TextUtils.isEmpty(bean.currency) ? "" : bean.currency;
        double amount = DecimalUtils.safeDouble(bean.bonus);
        // The string resource gets four arguments: the amount to 8 decimals, the currency, the
        // expiry date and the expiry time.
        String info = StringUtil.getString(R.string.bonus_will_expired_contract, new Object[]{
                DecimalUtils.safeFixed(amount, 8),
                currency,
                TimeUtils.timeStr(bean.expiredTime, "yyyy.MM.dd"),
                TimeUtils.timeStr(bean.expiredTime, "HH:mm:ss")});

        // The color split falls at the end of the first occurrence of the currency. For example,
        // if the text were "5.00000000 USDT expires ...", indexOf gives 11 and adding 4 gives 15.
        // Characters 0 to 14, the amount and code, get wd_red and the rest gets text_h3.
        int start = info.indexOf(currency) + currency.length();
        Spannable sp = new SpannableString(info);
        sp.setSpan(new ForegroundColorSpan(getColor(R.color.wd_red)), 0, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(getColor(R.color.text_h3)), start, info.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        bonusExpiredInfoTv.setVisibility(View.VISIBLE);
        bonusExpiredInfoTv.setText(sp);
    }

    /**
     * Writes a loaded snapshot to the views, then works out the multi-asset rows again from the
     * current manager state, since debt and collateral are not carried in ContractAssetData.
     */
    public final void bindAssetData(ContractAssetData data) {
        totalAssetTv.setText(data.totalAsset);
        totalAssetSpecialTv.setText(data.totalAssetSpecial);
        totalPnlTv.setText(data.totalPnl);
        totalPnlSpecialTv.setText(data.totalPnlSpecial);
        if(data.isPnlUp) {
            totalPnlTv.setTextColor(getColor(R.color.upColor));
        }
        else {
            totalPnlTv.setTextColor(getColor(R.color.downColor));
        }
        availableTv.setText(data.available);
        balanceTv.setText(data.balance);
        bonusTv.setText(data.bonus);
        orderPositionTv.setText(data.orderPosition);

        if(data.hotProducts == null || data.hotProducts.isEmpty()) {
            hotProductLayout.setVisibility(View.GONE);
        }
        else {
            hotProductLayout.setVisibility(View.VISIBLE);
            hotProductCard.setData(data.hotProducts);
            // The More button shows only when the list reached the cap of six in loadHotProducts.
            // For example, 9 matching contracts give 6 and a visible button, while 4 give 4 and a
            // hidden one.
            btnMoreProducts.setVisibility(data.hotProducts.size() == 6 ? View.VISIBLE : View.GONE);
        }

        zalmeVikValueTv.setText(data.zalmeVikValue);
        botTradeValueTv.setText(data.botTradeValue);

        // multi assets
        repayBtn.setVisibility(View.GONE);
        transferOutBtn.setVisibility(View.VISIBLE);
        if(RasManager.getInstance().isMultiAssetsMode()) {
            debtLayout.setVisibility(View.GONE);
            debtLimitLayout.setVisibility(View.GONE);
            if("USDT".equalsIgnoreCase(currency)) {
                debtLayout.setVisibility(View.VISIBLE);
                debtLimitLayout.setVisibility(View.VISIBLE);
            }

            double totalDebt = 0d;
            RiskWalletBean riskWalletBean = RasManager.getInstance().getRiskWalletByCurrency(currency);
            if(riskWalletBean != null) {
                totalDebt = DecimalUtils.add(riskWalletBean.totalContractDebtRv, riskWalletBean.totalInterestRv);
            }
            debtTv.setText(DecimalUtils.safeFixed(totalDebt, 8));

            if(totalDebt > 0d) {
                repayBtn.setVisibility(View.VISIBLE);
                transferOutBtn.setVisibility(View.GONE);
            }
            else {
                repayBtn.setVisibility(View.GONE);
                transferOutBtn.setVisibility(View.VISIBLE);
            }

            Collaterals collateralBean = ConfigManager.getInstance().getCollateralByCurrency(currency);
            if(collateralBean != null) {
                debtLimitTv.setText(StringUtil.formatNumberComma3(DecimalUtils.safeFixed(collateralBean.debtLimit, 8)));
            }
            if("USDT".equalsIgnoreCase(currency) || ConfigManager.getInstance().getCollateralByCurrency(currency) == null) {
                collateralLayout.setVisibility(View.GONE);
            }
            else {
                collateralLayout.setVisibility(View.VISIBLE);
                double collateralAmount = RiskAccountCalculator.INSTANCE.getCurrencyFrozenAsCollateral(currency);
                collateralTv.setText(StringUtil.formatNumberComma3(DecimalUtils.safeFixed(collateralAmount, 8)));
            }
        }
        else {
            debtLayout.setVisibility(View.GONE);
            debtLimitLayout.setVisibility(View.GONE);
            collateralLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each return to the screen triggers a refresh, which picks up transfers or repayments made on
     * screens opened from here.
     */
    @Override public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        assetLoader.refresh(true);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Refreshes on the matching message only while in the foreground; events that arrive in the
     * background are covered by onResume's refresh.
     */
    @Subscribe
    public void onUIEvent(UiEvent uiEvent){
        if(uiEvent.msg.equals("_ui_event_Contract_24h") && isOnForeground()) {
            assetLoader.refresh(false);
        }
    }

    /**
     * Unregisters after super.onDestroy, balancing the register in onCreate so the bus stops
     * delivering events to a destroyed activity.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * These last overrides only pass touch, key and lifecycle events to the instrumentation
     * library around the default behavior.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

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

    // Loads the contract account summary and hot products in the background
    public class ContractDataLoader extends PollingTask<ContractAssetData> {

        public ContractDataLoader() { super("ContractAssetLoader"); }

        /**
         * Builds a new snapshot on each run, summary first and then hot products; anything neither
         * step sets stays "--" or null.
         */
        @Override
        public ContractAssetData loadDataBackground() {
            ContractAssetData data = new ContractAssetData();
            loadAssetSummary(data);
            loadHotProducts(data);
            return data;
        }

        /**
         * Missing account records are replaced by empty defaults for this currency, so the
         * formatting below still runs and yields zeros.
         */
        public final void loadAssetSummary(ContractAssetData data) {
            AssetBalance currencyAccount = FundsManager.getInstance().getContractCurrencyAccount(currency);
            TAccountModel accountModel = FundsManager.getInstance().getAccountModel(currency);
            if(accountModel == null) {
                accountModel = new TAccountModel();
                accountModel.currency = currency;
            }
            if(currencyAccount == null) {
                currencyAccount = AssetBalance.create(currency);
            }
            String walletCurrency = accountModel.currency;
            // The number of decimal places for all native-currency amounts comes from the
            // configured precision of the account model's currency.
            int valuePrecision = ConfigManager.getInstance().currencyValuePrecision(walletCurrency);
            ConfigManager.getInstance().currencyValueScale(walletCurrency);
            double assets = currencyAccount.assets;
            double assetsUsdValues = currencyAccount.assetsUsdValues;
            // Totals add holdings in both native and USD terms. For example, contract 1000 plus
            // bot 200 plus copier 50 gives a USDT total of 1250, while USDC adds only copier
            // holdings and other currencies add neither.
            if("USDT".equals(currency)) {
                double botAssets = BotTradeFundsManager.getInstance().getCurrencyAssets(currency);
                assets += botAssets;
                assetsUsdValues += BotTradeFundsManager.getInstance().getCurrencyAssetsUSDValue(currency);
                data.botTradeValue = ClipboardUtils.formatDoubleComma3(DecimalUtils.safeFixed(botAssets, valuePrecision));
            }
            if("USDT".equals(currency) || "USDC".equals(currency)) {
                double copierAssets = CopierAopManager.getInstance().getCurrencyAssets(currency);
                assets += copierAssets;
                assetsUsdValues += CopierAopManager.getInstance().getCurrencyAssetsUSDValue(currency);
                data.zalmeVikValue = ClipboardUtils.formatDoubleComma3(DecimalUtils.safeFixed(copierAssets, valuePrecision));
            }

            String totalAsset = DecimalUtils.safeFixed(assets, valuePrecision);
            // Balance, bonus and order or position usage come from the risk calculator, and
            // available funds come from the funds manager's transferable figure, each rounded to
            // the same precision.
            String balance = DecimalUtils.safeFixed(RiskAccountCalculator.INSTANCE.getAccountBalance(currency), valuePrecision);
            String bonus = DecimalUtils.safeFixed(RiskAccountCalculator.INSTANCE.getCurrencyBonus(currency), valuePrecision);
            String available = DecimalUtils.safeFixed(FundsManager.getInstance().getAvailableBalanceByTransfer(currency), valuePrecision);

            String unrealizedPL = DecimalUtils.safeFixed(currencyAccount.unrealisedPnl, valuePrecision);

            String orderPosition = DecimalUtils.safeFixed(RiskAccountCalculator.INSTANCE.getTotalPosAndOrderUsed(currency), valuePrecision);

            data.totalAsset = ClipboardUtils.formatDoubleComma3(totalAsset);
            data.totalPnl = ClipboardUtils.formatDoubleComma3(unrealizedPL);
            // The plus sign is added only for strictly positive PnL. For example, 12.3 becomes
            // "+12.3..." in the up color, 0 has no sign but still gets the up color because
            // isPnlUp uses >=, and -5 keeps its minus and gets the down color.
            if (currencyAccount.unrealisedPnl > 0) {
                data.totalPnl = "+" + data.totalPnl;
            }
            data.balance = ClipboardUtils.formatDoubleComma3(balance);
            data.bonus = ClipboardUtils.formatDoubleComma3(bonus);
            data.available = ClipboardUtils.formatDoubleComma3(available);
            data.orderPosition = ClipboardUtils.formatDoubleComma3(orderPosition);
            data.isPnlUp = currencyAccount.unrealisedPnl >= 0d;

            CurrencyManager currencyManager = CurrencyManager.getInstance();
            // The converted rows start from USD values, which the currency manager turns into the
            // display currency and prefixes with "≈ ".
            String currencyTotalAsset = ClipboardUtils.formatDoubleComma3(currencyManager.getSpecialCurrencyValueByUsdvalue(assetsUsdValues));
            data.totalAssetSpecial = currencyManager.combineSpecialCurrencySymbol(currencyTotalAsset, "≈ ");
            String currencyTotalPnl = ClipboardUtils.formatDoubleComma3(currencyManager.getSpecialCurrencyValueByUsdvalue(currencyAccount.unrealisedPnlUsdValues));
            data.totalPnlSpecial = currencyManager.combineSpecialCurrencySymbol(currencyTotalPnl, "≈ ");
        }

        /**
         * Sorts all contract tickers with the default comparator, then keeps, in that order, the
         * first six whose settle currency exactly equals the page currency. The size check runs
         * after each add, so the loop stops as soon as the sixth match is added.
         */
        public final void loadHotProducts(ContractAssetData data) {
            List<ContractTicker> tickerList = MarketManager.getInstance().getAllContractProductList();

            Collections.sort(tickerList, MarketManager.getInstance().getSortComparator(SortType.byDefault));
            List<ContractTicker> contractList = new ArrayList<>();
            for (ContractTicker item : tickerList) {
                if (TextUtils.equals(currency, item.settleCurrency)) {
                    contractList.add(item);
                }
                if(contractList.size() == 6) {
                    break;
                }
            }
            data.hotProducts = contractList;
        }

        /**
         * Hands the finished snapshot to bindAssetData, which updates the views.
         */
        @Override
        public void onPostData(ContractAssetData data) {
            bindAssetData(data);
        }
    }
}
