/*
 * Shows one currency's spot balances: total, an approximate total in a special display currency,
 * available, frozen and bot-trade value, plus hot contract products for every currency except USD.
 * onCreate reads the currency extra, builds the title, icon and action buttons, registers with
 * EventBus and asks AssetLoader for data. onResume and the "_ui_event_spot_24h" event ask again.
 * AssetLoader, a PollingTask, fills a fresh SpotAssetData in loadDataBackground and hands it to
 * bindAssetData through onPostData. The loader reads the activity's currency and showHotProduct,
 * so both must be set before the first refresh.
 */
package com.selnenor.app.ui.asset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selnenor.app.R;
import com.selnenor.app.common.enumtype.SortType;
import com.selnenor.app.databinding.ActivityUsrmodelSpotBinding;
import com.selnenor.app.manager.funds.wallet.item.TWOWalletModel;
import com.selnenor.app.ui.asset.widget.HotProductCard;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.trade.convert.ConvertActivity;
import com.selnenor.app.ui.trade.deposit.DepositActivity;
import com.selnenor.app.ui.trade.withdraw.WithdrawEntryDialog;
import com.selnenor.app.ui.widget.CommonTopBar;
import decoration.DebouncedClickListener;
import com.selnenor.app.common.util.ClipboardUtils;
import com.selnenor.android.runtime.task.PollingTask;
import app.funds.FundsManager;
import app.contract.BotTradeFundsManager;
import app.model.ContractTicker;
import app.market2.MarketManager;
import currency.CurrencyManager;
import app.util.currency.CurrencyUtils;
import org.greenrobot.eventbus.EventBus;
import app.util.DecimalUtils;
import org.greenrobot.eventbus.Subscribe;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.common.util.SymbolUtils;
import app.event.UiEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@NBSInstrumented
public class UsrmodelSpotActivity extends BaseActivity {

    public String currency;
    public boolean showHotProduct;
    public ActivityUsrmodelSpotBinding binding;
    public TextView totalAssetText;
    public TextView totalAssetSpecialText;
    public TextView availableText;
    public TextView frozenText;
    public TextView tradeValueText;
    public HotProductCard hotProductCard;

    /**
     * Returns without launching when the context is null or the currency is empty, so launches
     * through here always carry a non-empty currency. FLAG_ACTIVITY_CLEAR_TOP closes any
     * activities stacked above an existing instance of this screen in the task.
     */
    public static void start(Context context, String currency) {
        if (context == null || TextUtils.isEmpty(currency)) {
            return;
        }
        Intent intent = new Intent(context, UsrmodelSpotActivity.class);
        intent.putExtra("currency", currency);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and is closed by activityCreateEndIns as the last
        // step.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // start stores the currency under the key "currency"; everything below reads this field.
        currency = getIntent().getStringExtra("currency");
        binding = ActivityUsrmodelSpotBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // initViews must run before the first refresh, because bindAssetData writes into the
        // TextViews assigned there and the loader reads showHotProduct, which is also set there.
        initViews();

        // Registration is undone in onDestroy; onUIEvent only receives events while registered.
        EventBus.getDefault().register(this);

        assetLoader.refresh(true);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initViews() {
        // The display name can differ from the raw currency code; it is used for the title and,
        // wrapped in brackets, for the label, so a name X shows as "(X)".
        String name = ConfigManager.getInstance().getSpotDisplayCurrencyName(currency);
        CommonTopBar topBar = (CommonTopBar)findViewById(R.id.topbar);
        topBar.setTitle(name);
        // The right icon of the top bar opens the funds history for this currency; the debounced
        // listener filters repeated taps.
        topBar.getRightImageView().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                FundsHistoryActivity.startWithCurrency(UsrmodelSpotActivity.this, currency);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        TextView tvCurrency =  (TextView)findViewById(R.id.tv_currency);
        tvCurrency.setText("(" + name + ")" );
        ImageView imCurrency = (ImageView)findViewById(R.id.img_currency);
        Glide.with(this)
                .load(CurrencyUtils.getIconUrl(currency))
                .into(imCurrency);
        totalAssetText = (TextView)findViewById(R.id.tv_total_asset);
        totalAssetSpecialText = (TextView)findViewById(R.id.tv_total_asset_special);
        availableText = (TextView)findViewById(R.id.tv_available);
        frozenText = (TextView)findViewById(R.id.tv_frozen);
        tradeValueText = (TextView)findViewById(R.id.botTradeValueTv);

        // The second total duplicates the main figure when the currency already is the total-asset
        // display currency, so it is hidden.
        if (currency.equals(CurrencyManager.getInstance().getTotalAssetShowCurrency())) {
            totalAssetSpecialText.setVisibility(View.GONE);
        }
        // The equals check is exact and case-sensitive, so only the code "USD" turns the hot
        // products off.
        showHotProduct = !currency.equals("USD");//只有U不显示热点合约
        hotProductCard = (HotProductCard) findViewById(R.id.hot_product);
        if (showHotProduct) {
            findViewById(R.id.layout_hot_product).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layout_hot_product).setVisibility(View.GONE);
        }
        // show becomes true when at least one of convert, withdraw or deposit is visible. For
        // example, USD without convert or withdraw support hides all three buttons, and the bottom
        // menu is hidden with them.
        boolean show = false;
        if (CurrencyUtils.isSupportConvert(currency)) {
            show = true;
            binding.btnConvert.setVisibility(View.VISIBLE);
            binding.btnConvert.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                ConvertActivity.Companion.start(mContext, currency);
                NBSActionInstrumentation.onClickEventExit();
            });
        } else {
            binding.btnConvert.setVisibility(View.GONE);
        }
        if (CurrencyUtils.isSupportWithdraw(currency)) {
            show = true;
            binding.btnWithdraw.setVisibility(View.VISIBLE);
            binding.btnWithdraw.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    WithdrawEntryDialog.Companion.showDialog(UsrmodelSpotActivity.this, currency, null);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            binding.btnWithdraw.setVisibility(View.GONE);
        }
        // Deposit uses the same USD rule as hot products.
        if (!currency.equals("USD")) {
            show = true;
            binding.btnDeposit.setVisibility(View.VISIBLE);
            binding.btnDeposit.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    DepositActivity.start(UsrmodelSpotActivity.this, currency);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            binding.btnDeposit.setVisibility(View.GONE);
        }
        binding.layoutBottomMenu.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // The balances are reloaded on each return to the foreground.
        assetLoader.refresh(true);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Copies the prepared strings into the views as they are. The hot product card is updated only
     * when showHotProduct is set, so it keeps its previous content otherwise.
     */
    public final void bindAssetData(SpotAssetData assetData) {
        totalAssetText.setText(assetData.totalAsset);
        totalAssetSpecialText.setText(assetData.totalAssetUsd);
        availableText.setText(assetData.available);
        frozenText.setText(assetData.frozen);
        tradeValueText.setText(assetData.tradeValue);
        if (showHotProduct) {
            hotProductCard.setData(assetData.hotProducts);
        }
    }

    /**
     * Each field starts as "--" so that any value a load does not fill shows as dashes.
     */
    public static class SpotAssetData {
        public String totalAsset = "--";
        public String totalAssetUsd = "--";
        public String available = "--";
        public String frozen = "--";
        public String tradeValue = "--";

        /**
         * Stays null when hot products are not loaded; loadHotProducts always assigns a list,
         * which may be empty.
         */
        @Nullable
        public List<ContractTicker> hotProducts;
    }

    /**
     * Created with the activity. As an inner class it reads the activity's currency and
     * showHotProduct on every load.
     */
    public AssetLoader assetLoader = new AssetLoader();

    public class AssetLoader extends PollingTask<SpotAssetData> {

        public AssetLoader() {
            super("SpotAssetLoader");
        }

        @Override
        public SpotAssetData loadDataBackground() {
            // A new object for each load, so values left unset by this load revert to "--" and are
            // not carried over from the previous one.
            SpotAssetData data = new SpotAssetData();
            loadAssets(data);
            if (showHotProduct) {
                loadHotProducts(data);
            }
            return data;
        }

        @Override
        public void onPostData(SpotAssetData data) {
            bindAssetData(data);
        }

        /**
         * Without a wallet item, only the two totals are filled, both formatted from zero, and
         * available, frozen and trade value stay "--". With one, the bot-trade assets are added to
         * the wallet: a displayTotal of "1.5" plus a trade value of 0.25 gives 1.75, fixed to 8
         * decimals and then comma-formatted.
         */
        public final void loadAssets(SpotAssetData data) {
            TWOWalletModel model = FundsManager.getInstance().getWalletItem(currency);
            if (model == null) {
                data.totalAsset = ClipboardUtils.formatDoubleComma3(CurrencyUtils.scaleValueToAssetDisplayStr(currency, 0.0));
                String totalAssetText = ClipboardUtils.formatDoubleComma3(CurrencyManager.getInstance().getSpecialCurrencyValueByUsdvalue(0.0));
                data.totalAssetUsd = CurrencyManager.getInstance().combineSpecialCurrencySymbol(totalAssetText, "≈ ");
                return;
            }
            // calc is called before displayAvai, displayFrozen, displayTotal and totalUSDValue are
            // read below.
            model.calc();
            double tradeValue = BotTradeFundsManager.getInstance().getSpotCurrencyAssets(currency);
            data.tradeValue = DecimalUtils.safeFixed(tradeValue, 8);
            data.available = ClipboardUtils.formatDoubleComma3(model.displayAvai);
            data.frozen = ClipboardUtils.formatDoubleComma3(model.displayFrozen);
            // displayTotal is a string and is parsed here before the sum.
            double totalAsset = DecimalUtils.safeDouble(model.displayTotal) + tradeValue;
            data.totalAsset = ClipboardUtils.formatDoubleComma3(DecimalUtils.safeFixed(totalAsset, 8));
            // The USD values of the wallet and of the bot trades are summed first, then converted
            // to the special currency and prefixed with "≈ ".
            double totalUsdAsset = model.totalUSDValue + BotTradeFundsManager.getInstance().getSpotCurrencyAssetsUSDValue(currency);
            String totalAssetText = ClipboardUtils.formatDoubleComma3(CurrencyManager.getInstance().getSpecialCurrencyValueByUsdvalue(totalUsdAsset));
            data.totalAssetUsd = CurrencyManager.getInstance().combineSpecialCurrencySymbol(totalAssetText, "≈ ");
        }

        /**
         * Sorts all contract products with the default comparator and then takes them in that
         * order. For USDT the limit is four, and a contract matches when its symbol contains
         * "USDT" or its base is USDT. For any other currency the limit is one, and the contract's
         * base must equal the currency; for BTC that is the first BTC-based contract. If fewer
         * contracts match, the list is shorter and may be empty.
         */
        public final void loadHotProducts(SpotAssetData data) {
            if (currency.equals("USD")) {
                return;
            }
            List<ContractTicker> hotProducts = new ArrayList<>();
            List<ContractTicker> contracts = MarketManager.getInstance().getAllContractProductList();
            Collections.sort(contracts, MarketManager.getInstance().getSortComparator(SortType.byDefault));
            int count = 1;
            if (currency.equals("USDT")) {
                count = 4;
            }
            for (ContractTicker pair : contracts) {
                // Contracts that fail the symbol check still reach the base check in the next
                // branch.
                if (currency.equals("USDT") && pair.symbol.contains(currency)) {
                    hotProducts.add(pair);
                } else if (SymbolUtils.toBase(pair.symbol).equals(currency)) {
                    hotProducts.add(pair);
                }
                // The check runs after each add, so the loop stops as soon as the limit is
                // reached.
                if (hotProducts.size() == count) {
                    break;
                }
            }
            data.hotProducts = hotProducts;
        }
    }

    @Subscribe
    public void onUIEvent(UiEvent event) {
        // Only this exact message triggers a reload, and only while the screen is in the
        // foreground. This refresh passes false, unlike the lifecycle refreshes, which pass true.
        if (event.msg.equals("_ui_event_spot_24h")) {
            if (isOnForeground()) {
                assetLoader.refresh(false);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch event is reported to the gesture instrumentation before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // No key handling of its own; everything is passed to the superclass.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The instrumentation begin and end calls wrap the superclass call.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // Start is reported to the state monitor before super.onStart, and the end hook follows
        // it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Stop is reported to the state monitor before the superclass runs its own stop handling.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
