/*
 * Shows a searchable currency picker for deposit, withdraw and buy/sell flows, with a crypto tab
 * and, when enabled, a fiat tab. onCreate reads the action from the intent and builds the crypto
 * rows (history, coins, server ranking and balances) and the fiat rows from managers and cached
 * configs. It then wires the views and picks the starting tab. Network callbacks replace coinList
 * or fiatList and call refreshList, which rebuilds the adapter data from the current tab and
 * search keyword. Rows are bound by per-view-type providers, and a tap goes through
 * selectCurrency, which opens the next screen or returns a result, may close the page, and records
 * crypto history.
 */
package com.selnenor.app.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CollectionUtils;
import app.util.DecimalUtils;
import app.util.JsonUtil;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.android.runtime.widget.recycler.MultiTypeAdapter;
import com.selnenor.android.runtime.widget.recycler.SimpleMultiItem;
import com.selnenor.android.runtime.widget.recycler.MultiItem;
import com.selnenor.android.runtime.widget.recycler.TypedItemProvider;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.manager.funds.fiat.FiatWallet;
import com.selnenor.app.manager.funds.fiat.FiatWalletManager;
import com.selnenor.app.manager.trade.DepositAndOtherTrade;
import com.selnenor.app.manager.trade.WithdrawHttpApi;
import com.selnenor.app.manager.trade.fiat.FiatTradeManager;
import com.selnenor.app.manager.trade.fiat.item.EvneLorConfig;
import com.selnenor.app.manager.trade.fiat.item.FiatWithdrawConfig;
import com.selnenor.app.manager.trade.item.CoinSortItem;
import com.selnenor.app.manager.trade.withdraw.VerifyConfig;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.trade.buycrypto.OneClickBuyCryptoActivity;
import com.selnenor.app.ui.trade.deposit.DepositActivity;
import com.selnenor.app.ui.trade.deposit.DepositHistoryActivity;
import com.selnenor.app.ui.trade.deposit.velralix.SelectChainDialog;
import com.selnenor.app.ui.trade.fiat.FiatMainActivity;
import com.selnenor.app.ui.trade.withdraw.WithdrawEntryDialog;

import app.account.service.ContractHelper;
import app.account.service.LendingHelper;
import app.account.service.SpotHelper;
import app.account.service.SpotMarginHelper;
import app.analytics.Analytics2;
import app.funds.FundsManager;
import app.market2.MarketManager;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.product.CurrencyInfo;
import app.url.ApiUrls;
import app.util.currency.CurrencyUtils;
import app.util.currency.FiatCurrencyUtils;
import app.wallet2.FiatAsset;
import currency.CurrencyManager;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

@NBSInstrumented
public class SearchCoinActivity extends BaseActivity {

  /**
   * View type ids shared between the MultiItem classes and their providers, together with the ones
   * declared below. The adapter matches an item to a provider by this number, so all five values
   * must stay distinct.
   */
  private static int buyViewType = 1;
  /**
   * Action codes passed in the "key_search_action" extra. initData groups them into deposit,
   * withdraw, buy and sell modes, and selectCurrency decides from them where a tap leads.
   */
  public static final int ACTION_DEPOSIT = 1;
  public static final int ACTION_WITHDRAW = 3;
  public static final int ACTION_SELECT_FROM_DIGITAL_DEPOSIT = 2;
  public static final int ACTION_SELECT_FROM_DIGITAL_WITHDRAW = 4;
  public static final int ACTION_ADD_DIGITAL_WITHDRAW_ADDRESS = 5; // 添加加密币提现地址
  public static final int ACTION_DIGITAL_BUY = 6;
  public static final int ACTION_DIGITAL_SELL = 7;
  public static final int ACTION_FIAT_DEPOSIT = 8;
  public static final int ACTION_FIAT_WITHDRAW = 9;
  private static int historyViewType = 2;
  private static int titleViewType = 3;
  private static int coinViewType = 4;
  private static int currencyViewType = 5;

  /**
   * Set at the end of initViews. refreshList returns early until then, so config callbacks applied
   * during initData do not touch views that are still null.
   */
  private boolean viewsReady;
  /**
   * Read once from the intent in initData, defaulting to ACTION_DEPOSIT when the extra is missing.
   */
  private int searchAction; // 搜索场景
  /**
   * Mode flags derived from searchAction. isDeposit and isWithdraw cover the crypto, fiat and
   * select variants, and they pick the coin source, the history key and the history filter.
   */
  private boolean isDeposit;
  private boolean isWithdraw;
  private boolean isFiatBuy;
  private boolean isFiatSell;

  private TextView digitalTitle;
  private TextView fiatTitle;
  private View digitalDivider;
  private View fiatDivider;
  private EditText searchEdit;
  private View clearButton;
  private SearchAdapter adapter;

  // coin
  private HistoryItem historyItem;
  /**
   * Crypto rows shown under the title. buildCoinList replaces the list whole in withdraw mode, and
   * loadTopCoins reorders it in place.
   */
  private List coinList;
  // 固定在列表顶部的item
  private MultiItem fixedTopItem;
  /**
   * Title row placed above the coin or fiat rows only when the keyword is empty.
   */
  private MultiItem titleItem;

  // fiat
  private List fiatList;

  // 是否当前是法币的列表
  private boolean isFiatTab = false;

  /**
   * Banner shown when loadDepositPending reports pending deposits; tapping it opens the deposit
   * history.
   */
  private View pendingNoticeView;

  /**
   * Builds the launch intent without starting it. Like start and startForResult, it stores the
   * action under "key_search_action" and adds FLAG_ACTIVITY_CLEAR_TOP, so any activities above an
   * existing instance in the task are closed.
   */
  public static Intent createIntent(Context context, int action) {
    Intent intent = new Intent(context, SearchCoinActivity.class);
    intent.putExtra("key_search_action", action);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    return intent;
  }

  /**
   * Request code used by startForResult. The result carries the chosen code under the "currency"
   * extra for actions handled by the last branch of selectCurrency.
   */
  public static final int REQUEST_CODE = 0x10001;

  public static void start(Context context, int action) {

    Intent intent = new Intent(context, SearchCoinActivity.class);
    intent.putExtra("key_search_action", action);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    context.startActivity(intent);
  }

  public static void startForResult(Activity activity, int action) {

    Intent intent = new Intent(activity, SearchCoinActivity.class);
    intent.putExtra("key_search_action", action);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    activity.startActivityForResult(intent, REQUEST_CODE);
  }

  /**
   * initData must run before initViews because initViews hands the adapter created there to the
   * RecyclerView. switchTab runs last because it touches the views and triggers the first real
   * refreshList. The page opens on the fiat tab only for fiat deposit or fiat withdraw when the
   * fiat feature is enabled.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_coin);
    initData();
    initViews();
    switchTab(isFiatFeatureEnabled() && (searchAction == ACTION_FIAT_DEPOSIT
        || searchAction == ACTION_FIAT_WITHDRAW));
  }

  /**
   * Loads coin and fiat data before any view exists. Any refreshList calls made by cached configs
   * here are ignored because viewsReady is still false, and switchTab draws the list afterwards.
   */
  private void initData() {
    searchAction = getIntent().getIntExtra("key_search_action", ACTION_DEPOSIT);
    log().d("initData, mSearchAction=%s", searchAction);
    // ACTION_SELECT_FROM_DIGITAL_DEPOSIT counts as deposit here, so it shares the deposit coin
    // source and history. selectCurrency still treats it as a select action that returns a result.
    isDeposit = searchAction == ACTION_DEPOSIT || searchAction == ACTION_SELECT_FROM_DIGITAL_DEPOSIT
        || searchAction == ACTION_FIAT_DEPOSIT;
    isWithdraw =
        searchAction == ACTION_ADD_DIGITAL_WITHDRAW_ADDRESS || searchAction == ACTION_WITHDRAW
            || searchAction == ACTION_SELECT_FROM_DIGITAL_WITHDRAW
            || searchAction == ACTION_FIAT_WITHDRAW;
    isFiatBuy = searchAction == ACTION_DIGITAL_BUY;
    isFiatSell = searchAction == ACTION_DIGITAL_SELL;
    titleItem = new SimpleMultiItem(titleViewType);
    loadCoinData();
    loadFiatData();
    adapter = new SearchAdapter(this);
  }

  private void initViews() {
    digitalTitle = findViewById(R.id.tvDigitalTitle);
    fiatTitle = findViewById(R.id.tvFiatTitle);
    digitalDivider = findViewById(R.id.ivDigitalDivider);
    fiatDivider = findViewById(R.id.ivFiatDivider);
    // The tab header and its divider are hidden unless isFiatFeatureEnabled holds, leaving only
    // the crypto list.
    findViewById(R.id.layout_digital_fiat).setVisibility(
        isFiatFeatureEnabled() ? View.VISIBLE : View.GONE);
    findViewById(R.id.headDivider).setVisibility(
        isFiatFeatureEnabled() ? View.VISIBLE : View.GONE);

    findViewById(R.id.layoutFiatTitle).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        switchTab(true);
      }
    });

    findViewById(R.id.layoutDigitalTitle).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        switchTab(false);
      }
    });

    searchEdit = findViewById(R.id.edt_search);
    searchEdit.setHint("  " + getString(R.string.shareSearchcoin));
    clearButton = findViewById(R.id.btn_search_clear);

    // AllCaps uppercases typed text. refreshList lowercases both the keyword and the names, so
    // matching ignores case.
    searchEdit.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
    searchEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Every edit, including clearing through the clear button, rebuilds the rows from scratch
        // with the new keyword.
        refreshList();
      }
    });
    clearButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        searchEdit.setText("");
      }
    });

    // Filtered searches add no title row, so a keyword with no match leaves the data list empty.
    adapter.setEmptyView(R.layout.layout_search_coin_empty);
    adapter.setEmptyViewEnable(true);

    RecyclerView recyclerView = findViewById(R.id.recycler_view);
    LinearLayoutManager layoutManager = new SelnenorLinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    getResources();

    pendingNoticeView = findViewById(R.id.layout_pending_notice);
    pendingNoticeView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        DepositHistoryActivity.start(SearchCoinActivity.this);
      }
    });

    // Must stay the last step: it opens the gate in refreshList only after searchEdit, clearButton
    // and the adapter are wired.
    viewsReady = true;
  }

  /**
   * Deposit modes log which tab was chosen. Text colours and dividers follow the selected tab. The
   * keyword is then cleared so the new tab starts unfiltered, and refreshList builds rows from
   * isFiatTab.
   */
  private void switchTab(boolean toFiat) {
    if(isDeposit) {
      if(toFiat) {
        Analytics2.click("choose_crypto/fiat", "deposit_choose_fiat");
      } else {
        Analytics2.click("choose_crypto/fiat", "deposit_choose_crypto");
      }
    }
    isFiatTab = toFiat;
    digitalTitle.setTextColor(ContextCompat.getColor(mContext,
        toFiat ? R.color.text_h3 : R.color.text_h1));
    fiatTitle.setTextColor(ContextCompat.getColor(mContext,
        toFiat ? R.color.text_h1 : R.color.text_h3));

    digitalDivider.setVisibility(toFiat ? View.GONE : View.VISIBLE);
    fiatDivider.setVisibility(toFiat ? View.VISIBLE : View.GONE);

    searchEdit.setText("");
    searchEdit.clearFocus();
    refreshList();
  }

  /**
   * The local isDeposit and isWithdraw shadow the fields with narrower tests. Only ACTION_DEPOSIT
   * and ACTION_FIAT_DEPOSIT fetch the deposit config, and only ACTION_WITHDRAW and
   * ACTION_FIAT_WITHDRAW fetch the withdraw config. Other actions keep the initial rows from
   * getFiatList, which show balances only in the withdraw case.
   */
  private void loadFiatData() {
    boolean isDeposit = searchAction == ACTION_DEPOSIT || searchAction == ACTION_FIAT_DEPOSIT;
    boolean isWithdraw = searchAction == ACTION_WITHDRAW || searchAction == ACTION_FIAT_WITHDRAW;

    this.fiatList = new ArrayList<>();
    for (String fiat : FiatTradeManager.getInstance().getFiatList()) {
      FiatWallet wallet = FiatWalletManager.getInstance().getFiatWalletOfCurrency(fiat);
      fiatList.add(new CurrencyItem(fiat, wallet.balance, wallet.balanceUsd, isWithdraw));
    }

    if (isDeposit) {
      loadDepositConfig();
    } else if (isWithdraw) {
      sortFiatByBalance(fiatList);
      loadWithdrawConfig();
    }
  }

  /**
   * Applies the cached config at once, then the network result. Each non-empty config replaces
   * fiatList, and an error leaves whatever was applied last.
   */
  private void loadDepositConfig() {
    EvneLorConfig config = FiatTradeManager.getInstance().getCacheDepositConfig();
    applyEvneLorConfig(config);
    FiatTradeManager.getInstance().getDepositConfig(new ResultCallback<EvneLorConfig>() {
      @Override
      public void onSuccess(EvneLorConfig result) {
        applyEvneLorConfig(result);
      }

      @Override
      public void onError(SelnenorException e) {

      }
    });
  }

  /**
   * A null or empty config is ignored, so an earlier list survives. Deposit rows carry zero
   * balances and hide the amount column.
   */
  private void applyEvneLorConfig(EvneLorConfig config) {
    if (config == null || CollectionUtils.isEmpty(config.fiatCurrencyConfigs)) {
      return;
    }
    List list = new ArrayList<>();
    for (EvneLorConfig.CurrencyConfig currencyConfig : config.fiatCurrencyConfigs) {
      list.add(new CurrencyItem(currencyConfig.name, 0.0, 0.0, false));
    }
    fiatList = list;
    refreshList();
  }

  private void loadWithdrawConfig() {
    FiatWithdrawConfig config = FiatTradeManager.getInstance().getCacheWithdrawConfig();
    applyFiatWithdrawConfig(config);
    FiatTradeManager.getInstance().getWithdrawConfig(new ResultCallback<FiatWithdrawConfig>() {
      @Override
      public void onSuccess(FiatWithdrawConfig result) {
        applyFiatWithdrawConfig(result);
      }

      @Override
      public void onError(SelnenorException e) {

      }
    });
  }

  /**
   * Withdraw rows read each currency's wallet balance and show it. They are sorted by value before
   * replacing fiatList.
   */
  private void applyFiatWithdrawConfig(FiatWithdrawConfig config) {
    if (config == null || CollectionUtils.isEmpty(config.fiatCurrenciesList)) {
      return;
    }
    List list = new ArrayList<>();
    for (FiatWithdrawConfig.CurrencyConfig currencyConfig : config.fiatCurrenciesList) {
      FiatWallet wallet = FiatWalletManager.getInstance().getFiatWalletOfCurrency(currencyConfig.currency);
      list.add(new CurrencyItem(currencyConfig.currency, wallet.balance, wallet.balanceUsd, true));
    }
    sortFiatByBalance(list);
    fiatList = list;
    refreshList();
  }

  /**
   * Orders by USD value descending, then native balance descending, then name ascending. Example:
   * EUR (usd 100, balance 90) and GBP (usd 100, balance 80) tie on USD, so EUR comes first by
   * balance. Two zero-balance rows fall back to name order.
   */
  private void sortFiatByBalance(List list) {
    Collections.sort(list, new Comparator<CurrencyItem>() {
      @Override
      public int compare(CurrencyItem o1, CurrencyItem o2) {
        int usdDiff = Double.compare(o1.balanceUsd, o2.balanceUsd);
        if (usdDiff != 0) {
          return -usdDiff;
        }
        int balanceDiff = Double.compare(o1.balance, o2.balance);
        if (balanceDiff != 0) {
          return -balanceDiff;
        }
        return o1.name.compareTo(o2.name);
      }
    });
  }

  /**
   * History is wrapped in a HistoryItem only when non-empty, so refreshList otherwise adds no
   * history row. The coin source follows the mode: the withdraw list, the deposit list, or all
   * coins.
   */
  private void loadCoinData() {
    List history = loadHistory();
    if (history.size() > 0) {
      historyItem = new HistoryItem(history);
    }

    coinList = new ArrayList<>();
    List coins;
    if (isWithdraw) {
      coins = ConfigManager.getInstance().getWithdrawCoinList();
    } else if (isDeposit) {
      coins = ConfigManager.getInstance().getDepositCoinList();
    } else {
      coins = ConfigManager.getInstance().getAllCoinList();
    }

    // Removes the first entry whose code is exactly "USD". The break leaves the loop right after
    // the removal, so the for-each iterator is not advanced over the changed list.
    for (CurrencyInfo currencyInfo : (List<CurrencyInfo>) coins) {
      if (currencyInfo.currency.equals("USD")) {
        coins.remove(currencyInfo);
        break;
      }
    }

    if (coins.size() > 0) {
      // Withdraw mode first builds rows with a null config, counting spot balances only;
      // loadVerifyConfig rebuilds them once the account set is known. Other modes sort by display
      // symbol and show no balances.
      if (isWithdraw) {
        coinList = buildCoinList(null);
      } else {
        Collections.sort(coins, new Comparator<CurrencyInfo>() {
          @Override
          public int compare(CurrencyInfo o1, CurrencyInfo o2) {
            return o1.displayCurrency.compareTo(o2.displayCurrency);
          }
        });
        for (CurrencyInfo coin : (List<CurrencyInfo>) coins) {
          coinList.add(new CoinItem(coin, null, false));
        }
      }
    }

    // The server ranking applies to deposit modes and ACTION_DIGITAL_BUY. The pending-deposit load
    // and the verify-config load each follow the mode.
    if (isDeposit || searchAction == ACTION_DIGITAL_BUY) {
      loadTopCoins();
    }
    if (isDeposit) {
      loadDepositPending();
    } else if (isWithdraw) {
      loadVerifyConfig();
    }
  }

  /**
   * True only when the fiat feature is on, the user's parentId is 0 and the action is one of the
   * four plain deposit or withdraw actions. It controls both the tab header and the starting tab.
   */
  private boolean isFiatFeatureEnabled() {
    if (FiatTradeManager.getInstance().isFeatureEnable()
        && UserManager.getInstance().getUserInfo().parentId == 0
        && (searchAction == ACTION_DEPOSIT || searchAction == ACTION_WITHDRAW
        || searchAction == ACTION_FIAT_DEPOSIT || searchAction == ACTION_FIAT_WITHDRAW)) {
      return true;
    }
    return false;
  }

  /**
   * Flag order decides the suffix: deposit wins over withdraw, then fiatBuy, then fiatSell, else
   * default. Example: ACTION_SELECT_FROM_DIGITAL_DEPOSIT sets isDeposit, which gives
   * "search_coin_history_list_deposit", the same list as plain deposit.
   */
  private String getHistoryKey() {
    String key = "search_coin_history_list_";
    key += isDeposit ? "deposit" : isWithdraw ? "withdraw" : isFiatBuy ? "fiatBuy"
        : isFiatSell ? "fiatSell" : "default";
    return key;
  }

  /**
   * Drops stored codes that no longer have a display name. In deposit or withdraw mode it also
   * drops codes that no longer support that operation. The filtered list is returned but not
   * written back until saveHistory.
   */
  private List loadHistory() {
    List<String> history = PreferenceCache.get("selnenor_app_settings")
        .getStringList(getHistoryKey(), new ArrayList<String>());
    if (!CollectionUtils.isEmpty(history)) {
      Iterator<String> iterator = history.iterator();
      while (iterator.hasNext()) {
        String currency = iterator.next();
        if (TextUtils.isEmpty(CurrencyUtils.getDisplayName(currency)) ||
            (isDeposit && !CurrencyUtils.isSupportDeposit(currency)) ||
            (isWithdraw && !CurrencyUtils.isSupportWithdraw(currency))) {
          iterator.remove();
        }
      }
    }
    return history;
  }

  /**
   * Moves the chosen code to the front without duplicates and keeps at most six. Example: stored
   * [BTC, ETH, XRP] and selecting XRP gives [XRP, BTC, ETH]. When a new code makes seven, the
   * oldest is dropped from the end.
   */
  private void saveHistory(String currency) {
    List history = loadHistory();
    if (history.contains(currency)) {
      history.remove(currency);
    }
    history.add(0, currency);
    while (history.size() > 6) {
      history.remove(history.size() - 1);
    }
    PreferenceCache.get("selnenor_app_settings").saveStringList(getHistoryKey(), history);
  }

  /**
   * Writes null to wipe the stored list, then rebuilds rows without the history row. The coin rows
   * are added unfiltered, matching the empty-keyword view in which the history row appears.
   */
  private void clearSearchHistory() {
    PreferenceCache.get("selnenor_app_settings").saveStringList(getHistoryKey(), null);
    historyItem = null;
    List data = new ArrayList();
    if(fixedTopItem != null) {
      data.add(fixedTopItem);
    }
    data.add(titleItem);
    data.addAll(coinList);
    adapter.setData(data);
  }

  /**
   * Sums each currency's balance over the account types present in config, fixing each part to the
   * asset display precision; a null config counts spot only. The contract part is scaled by 0.99
   * when that currency has positions in use. Example: spot 2 plus contract 10 with positions gives
   * 2 + 9.9 = 11.9. Every row shows assets, and rows are sorted by available USD value descending.
   */
  private List buildCoinList(VerifyConfig config) {
    boolean hasSpot = false, hasSpotMargin = false, hasContract = false, hasLending = false;
    if (config == null) {
      hasSpot = true;
    } else {
      Set<AccountType> typeSet = config.getAccountSet();
      hasSpot = typeSet.contains(AccountType.Spot);
      hasSpotMargin = typeSet.contains(AccountType.SpotMargin);
      hasContract = typeSet.contains(AccountType.Contract);
      hasLending = typeSet.contains(AccountType.Lending);
    }
    List<CurrencyInfo> currencies = ConfigManager.getInstance().getWithdrawCoinList();
    List<FiatAsset> assetList = FundsManager.getInstance().getSpotAssetList();
    log().d("assetList : %s", assetList.size());
    List coinEntityList = new ArrayList<CoinItem>();
    FiatAsset asset;
    for (CurrencyInfo currencyInfo : currencies) {
      String currency = currencyInfo.currency;
      int precision = CurrencyUtils.getAssetDisplayPrecision(currency);
      double amount = 0.0;
      if (hasSpot) {
        amount = DecimalUtils.add(amount, DecimalUtils.safeFixedDouble(SpotHelper.INSTANCE.getAvailableBalance(currency), precision));
      }
      if (hasContract) {
        float rate = ContractHelper.INSTANCE.hasPositionUsedOfCurrency(currency) ? 0.99f : 1.0f;
        amount = DecimalUtils.add(amount, DecimalUtils.safeFixedDouble(ContractHelper.INSTANCE.getTransferAvailableBalance(currency) * rate, precision));
      }
      if (hasSpotMargin) {
        amount = DecimalUtils.add(amount, DecimalUtils.safeFixedDouble(SpotMarginHelper.INSTANCE.getTransferAvailableBalance(currency), precision));
      }
      if (hasLending) {
        amount = DecimalUtils.add(amount, DecimalUtils.safeFixedDouble(LendingHelper.INSTANCE.getLendingBalance(currency), precision));
      }

      double usdValue = 0.0;
      // The USD value uses the 24h spot index price and is computed only for positive amounts;
      // zero balances keep usdValue at 0.
      if (amount > 0) {
        amount = DecimalUtils.safeFixedDouble(amount, precision);
        usdValue = DecimalUtils.multiply(amount, MarketManager.getInstance().getSpot24HIndexPrice(currency));
      }
      asset = FiatAsset.create(currency);
      asset.update(amount, usdValue);
      coinEntityList.add(new CoinItem(currencyInfo, asset, true));
    }

    log().d("coinEntityList : %s", coinEntityList.size());

    Collections.sort(coinEntityList, new Comparator<CoinItem>() {
      @Override
      public int compare(CoinItem o1, CoinItem o2) {
        double val1 = 0, val2 = 0;
        // A null asset counts as 0, and equal values fall back to display-symbol order.
        val1 = o1.asset != null ? o1.asset.availableUsdValues : 0d;
        val2 = o2.asset != null ? o2.asset.availableUsdValues : 0d;
        if (val1 > val2) {
          return -1;
        } else if (val1 < val2) {
          return 1;
        }
        return o1.currencyInfo.displayCurrency.compareTo(o2.currencyInfo.displayCurrency);
      }
    });

    return coinEntityList;
  }

  /**
   * Fetches a server-ranked currency list and lifts the matching coin rows to the top in that
   * order.
   */
  private void loadTopCoins() {
    log().d("loadTop5CoinSort");
    HashMap<String, String> params = new HashMap<>();
    HttpUtils.get(ApiUrls.getRealUrl("selnenor-withdraw/withdraw/asset/info/public/currency/prop"),
        params, new CommonResponseCallback<List<CoinSortItem>>() {
          @Override
          public List<CoinSortItem> parseResponse(String response) {
            log().d("loadTop5CoinSort， parseResponse=%s", response);
            try {
              // Reads the "rows" array. Any parse failure yields an empty list, which onSuccess
              // then ignores.
              JSONObject jsonObject = new JSONObject(response);
              String data = jsonObject.getJSONArray("rows").toString();
              return JsonUtil.fromJson(data, new TypeToken<List<CoinSortItem>>() {
              });
            } catch (Exception e) {
              log().e(e, "loadTop5CoinSort parse error");
            }
            return new ArrayList<>();
          }

          @Override
          public void onSuccess(List<CoinSortItem> result, int code) {
            log().d("loadTop5CoinSort success");
            if (CollectionUtils.isEmpty(result)) {
              return;
            }

            if (CollectionUtils.isEmpty(coinList)) {
              return;
            }

            // Indexes rows by currency code, then collects hits in server order and removes them
            // from their old place. Example: coinList [A, B, C, D] and result [C, A, X] give [C,
            // A, B, D]; X has no row and is skipped.
            Map<String, CoinItem> map = new HashMap<>();
            for (CoinItem item : (List<CoinItem>) coinList) {
              map.put(item.currencyInfo.currency, item);
            }

            List<CoinItem> itemList = new ArrayList<>();
            for (CoinSortItem sortItem : result) {
              CoinItem item = map.get(sortItem.currency);
              if (item != null) {
                itemList.add(item);
                coinList.remove(item);
              }
            }

            coinList.addAll(0, itemList);
            refreshList();
          }

          @Override
          public void onError(SelnenorException e) {
            log().e(e, "loadTop5CoinSort error");
          }
        });
  }

  /**
   * On success the withdraw rows are rebuilt from every account type in the returned set. On error
   * the spot-only rows from loadCoinData stay.
   */
  private void loadVerifyConfig() {
    WithdrawHttpApi.INSTANCE.getVerifyConfig(new ResultCallback<VerifyConfig>() {
      @Override
      public void onSuccess(VerifyConfig result) {
        coinList = buildCoinList(result);
        refreshList();
      }

      @Override
      public void onError(SelnenorException e) {

      }
    });
  }


  /**
   * Crypto deposit opens a chain picker and finishes only after a chain is chosen, so cancelling
   * keeps this page open. Crypto withdraw finishes from the dialog's callback. Fiat deposit and
   * withdraw open the fiat page and close at once. Every other action returns the code as the
   * "currency" result with RESULT_OK and closes.
   */
  private void selectCurrency(String currency, boolean isHistory, boolean isFiat) {
    boolean closePage = false;
    if (searchAction == ACTION_DEPOSIT || searchAction == ACTION_FIAT_DEPOSIT) {
      if (!isFiat) {
        // 加密币充币，展示网络列表弹框
        SelectChainDialog.Companion.show(mContext, currency, true, item -> {
          DepositActivity.Companion.start(SearchCoinActivity.this, currency, item.chain);
          finish();
          return Unit.INSTANCE;
        });
      } else {
        FiatMainActivity.Companion.startDeposit(mContext, currency);
        closePage = true;
      }
    } else if (searchAction == ACTION_WITHDRAW || searchAction == ACTION_FIAT_WITHDRAW) {
      if (!isFiat) {
        WithdrawEntryDialog.Companion.showDialog(SearchCoinActivity.this, currency, new Function0<Unit>() {
          @Override
          public Unit invoke() {
            finish();
            return null;
          }
        });
      } else {
        FiatMainActivity.Companion.startWithdraw(mContext, currency);
        closePage = true;
      }
    } else {
      Intent intent = new Intent();
      intent.putExtra("currency", currency);
      setResult(RESULT_OK, intent);
      closePage = true;
    }
    // Picks from the history grid and from crypto rows refresh the stored history order; fiat
    // picks are never stored.
    if (!isFiat) {
      saveHistory(currency);
    }
    if(closePage) {
      finish();
    }
  }

  /**
   * Builds rows from scratch on each call. With an empty keyword, the full list follows the title;
   * the crypto tab also adds the fixed top item and history when present. With a keyword, only
   * matches are listed, with no title or history, and the clear button is shown.
   */
  private void refreshList() {

    if(!viewsReady) {
      return ;
    }
    List data = new ArrayList();
    // The text is already uppercase from the AllCaps filter; lowercasing it here and each name
    // below makes the comparison case-insensitive.
    String keyword = searchEdit.getText().toString().toLowerCase();
    if (isFiatTab) {
      if (TextUtils.isEmpty(keyword)) {
        clearButton.setVisibility(View.GONE);
        data.add(titleItem);
        data.addAll(fiatList);
      } else {
        clearButton.setVisibility(View.VISIBLE);
        List newFiatList = new ArrayList<>();
        // Fiat rows match on name only, so every kept row contains the keyword and indexOf in the
        // comparator below is never -1.
        for (CurrencyItem item : (List<CurrencyItem>) fiatList) {
          if (item.name.toLowerCase().contains(keyword)) {
            newFiatList.add(item);
          }
        }

        // Exact matches first, then earlier keyword positions, then alphabetical order. Example
        // with keyword "usd": "usd" comes first, then names where "usd" starts earlier.
        Collections.sort(newFiatList, new Comparator<CurrencyItem>() {
          @Override
          public int compare(CurrencyItem o1, CurrencyItem o2) {
            String str1 = o1.name.toLowerCase();
            String str2 = o2.name.toLowerCase();

            // 1. 首先检查是否与关键字完全相等
            boolean isStr1Equal = str1.equals(keyword);
            boolean isStr2Equal = str2.equals(keyword);

            // 2. 相等的优先排在前面
            if (isStr1Equal && !isStr2Equal) {
              return -1; // str1 应该排在前面
            } else if (!isStr1Equal && isStr2Equal) {
              return 1; // str2 应该排在前面
            } else if (isStr1Equal && isStr2Equal) {
              return 0; // 都相等，顺序不变
            }

            // 3. 没有完全相等，根据关键字出现的位置排序
            int index1 = str1.indexOf(keyword);
            int index2 = str2.indexOf(keyword);

            if (index1 == index2) {
              // 如果位置相同，按字母顺序排序
              return str1.compareTo(str2);
            } else {
              return Integer.compare(index1, index2);
            }
          }
        });

        data.addAll(newFiatList);
      }
      adapter.setData(data);
      return;
    }

    if (TextUtils.isEmpty(keyword)) {
      clearButton.setVisibility(View.GONE);
      if(fixedTopItem != null) {
        data.add(fixedTopItem);
      }
      if (historyItem != null) {
        data.add(historyItem);
      }
      data.add(titleItem);
      data.addAll(coinList);
    } else {
      clearButton.setVisibility(View.VISIBLE);
      List newCoinList = new ArrayList<>();
      // Coin rows match on display symbol or full name, but the ranking below uses only the
      // symbol, so a row matched only by name gets index -1.
      for (CoinItem item : (List<CoinItem>) coinList) {
        if (item.currencyInfo.displayCurrency.toLowerCase().contains(keyword) ||
            item.currencyInfo.name.toLowerCase().contains(keyword)) {
          newCoinList.add(item);
        }
      }

      Collections.sort(newCoinList, new Comparator<CoinItem>() {
        @Override
        public int compare(CoinItem o1, CoinItem o2) {
          String str1 = o1.currencyInfo.displayCurrency.toLowerCase();
          String str2 = o2.currencyInfo.displayCurrency.toLowerCase();

          // 1. 首先检查是否与关键字完全相等
          boolean isStr1Equal = str1.equals(keyword);
          boolean isStr2Equal = str2.equals(keyword);

          // 2. 相等的优先排在前面
          if (isStr1Equal && !isStr2Equal) {
            return -1; // str1 应该排在前面
          } else if (!isStr1Equal && isStr2Equal) {
            return 1; // str2 应该排在前面
          } else if (isStr1Equal && isStr2Equal) {
            return 0; // 都相等，顺序不变
          }

          // 3. 没有完全相等，根据关键字出现的位置排序
          int index1 = str1.indexOf(keyword);
          int index2 = str2.indexOf(keyword);

          // 如果关键字都不存在，或都存在但位置相同，按字母顺序排序
          if (index1 == -1) {
            index1 = Integer.MAX_VALUE;
          }
          if (index2 == -1) {
            index2 = Integer.MAX_VALUE;
          }
          if (index1 == index2) {
            // 如果位置相同，按字母顺序排序
            return str1.compareTo(str2);
          } else {
            // 关键字出现位置靠前的排在前面
            return Integer.compare(index1, index2);
          }
        }
      });
      data.addAll(newCoinList);
    }
    adapter.setData(data);
  }

  /**
   * Registers one provider per view type; each item's getItemViewType selects the provider that
   * binds it.
   */
  private class SearchAdapter extends MultiTypeAdapter {

    public SearchAdapter(Context context) {
      super(context);
      addItemProvider(new BuyViewProvider());
      addItemProvider(new HistoryViewProvider());
      addItemProvider(new TitleViewProvider());
      addItemProvider(new CoinViewProvider());
      addItemProvider(new CurrencyViewProvider());
    }
  }


  /**
   * Tapping this row opens the one-click buy page and closes this one.
   */
  private class BuyViewProvider extends TypedItemProvider<MultiItem> {

    @Override
    public int getItemViewType() {
      return buyViewType;
    }

    @Override
    public int getLayoutId() {
      return R.layout.layout_search_coin_buy;
    }

    @Override
    public void onBindHolder(BaseViewHolder2 holder, MultiItem data) {
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          OneClickBuyCryptoActivity.Companion.start(SearchCoinActivity.this);
          finish();
        }
      });
    }
  }

  /**
   * Binds the history grid. The delete icon clears the stored history, and a tapped code goes
   * through selectCurrency as a crypto pick.
   */
  private class HistoryViewProvider extends TypedItemProvider<HistoryItem> {

    @Override
    public int getItemViewType() {
      return historyViewType;
    }

    @Override
    public int getLayoutId() {
      return R.layout.layout_search_coin_history;
    }

    @Override
    public void onBindHolder(BaseViewHolder2 holder, HistoryItem data) {
      holder.findViewById(R.id.img_history_delete).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          clearSearchHistory();
        }
      });
      HistoryCurrencySelectView selectView = holder.findViewById(R.id.grid_history);
      selectView.setData(data.history);
      selectView.setCallback(new HistoryCurrencySelectView.SelectCallback() {
        @Override
        public void onSelect(String currency) {
          selectCurrency(currency, true, false);
        }
      });
    }
  }

  /**
   * The title row uses the same text on both tabs.
   */
  private class TitleViewProvider extends TypedItemProvider<MultiItem> {

    @Override
    public int getItemViewType() {
      return titleViewType;
    }

    @Override
    public int getLayoutId() {
      return R.layout.layout_search_coin_list_title;
    }

    @Override
    public void onBindHolder(BaseViewHolder2 holder, MultiItem data) {
      holder.setText(R.id.tv_title, getString(R.string.InformationOinlist));
    }
  }

  /**
   * The asset columns appear only for rows built with showAsset, which only buildCoinList sets. A
   * missing or non-positive available amount shows zero at the currency's value precision and
   * "0.00" for the converted value. Otherwise the amount is comma-grouped and the USD value is
   * converted through CurrencyManager after the symbol prefix.
   */
  private class CoinViewProvider extends TypedItemProvider<CoinItem> {

    @Override
    public int getItemViewType() {
      return coinViewType;
    }

    @Override
    public int getLayoutId() {
      return R.layout.layout_search_coin_list_item;
    }

    @Override
    public void onBindHolder(BaseViewHolder2 holder, CoinItem coinEntity) {
      ImageView imgCoin = holder.findViewById(R.id.img_coin);
      TextView tvName = holder.findViewById(R.id.tv_coin);
      TextView tvSubName = holder.findViewById(R.id.tv_full_name);

      final CurrencyInfo currencyInfo = coinEntity.currencyInfo;
      tvName.setText(ConfigManager.getInstance()
              .getSpotDisplayCurrencyName(currencyInfo.currency));
      tvSubName.setText(ConfigManager.getInstance()
              .currencyName(currencyInfo.currency));

      Glide.with(SearchCoinActivity.this)
              .load(CurrencyUtils.getIconUrl(currencyInfo.currency))
              .into(imgCoin);

      TextView tvAssets = holder.findViewById(R.id.tv_assets);
      TextView tvEquValue = holder.findViewById(R.id.tv_equ_value);

      if (coinEntity.showAsset) {
        tvAssets.setVisibility(View.VISIBLE);
        tvEquValue.setVisibility(View.VISIBLE);
        final CurrencyManager currencyManager = CurrencyManager.getInstance();
        String symbol = currencyManager.combineSpecialCurrencySymbol("", "≈ ");
        if (coinEntity.asset == null || !(coinEntity.asset.available > 0)) {
          tvAssets.setText(DecimalUtils.safeFixed(0,
              ConfigManager.getInstance().currencyValuePrecision(currencyInfo.currency)));
          tvEquValue.setText(symbol + "0.00");
        } else {
          tvAssets.setText(StringUtil.formatNumberComma3(DecimalUtils.safeFixed(coinEntity.asset.available,
              ConfigManager.getInstance().currencyValuePrecision(currencyInfo.currency))));


          tvEquValue.setText(symbol + StringUtil.formatNumberComma3(
              currencyManager.getSpecialCurrencyValueByUsdvalue(coinEntity.asset.assetsUsdValues)));
        }
      } else {
        tvAssets.setVisibility(View.GONE);
        tvEquValue.setVisibility(View.GONE);
      }

      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          selectCurrency(currencyInfo.currency, false, false);
        }
      });
    }

  }

  /**
   * Fiat rows reuse the coin row layout with the full-name line hidden. The balance shows only
   * when showBalance is set, and a tap passes isFiat true to selectCurrency.
   */
  private class CurrencyViewProvider extends TypedItemProvider<CurrencyItem> {

    @Override
    public int getItemViewType() {
      return currencyViewType;
    }

    @Override
    public int getLayoutId() {
      return R.layout.layout_search_coin_list_item;
    }

    @Override
    public void onBindHolder(BaseViewHolder2 holder, CurrencyItem item) {
      ImageView imgCoin = holder.findViewById(R.id.img_coin);
      TextView tvName = holder.findViewById(R.id.tv_coin);
      TextView tvSubName = holder.findViewById(R.id.tv_full_name);
      TextView tvAssets = holder.findViewById(R.id.tv_assets);

      tvSubName.setVisibility(View.GONE);
      if (item.showBalance) {
        tvAssets.setVisibility(View.VISIBLE);
        tvAssets.setText(StringUtil.formatNumberComma3(FiatCurrencyUtils.formatAmount(item.name, item.balance)));
      } else {
        tvAssets.setVisibility(View.GONE);
      }

      tvName.setText(item.name);
      Glide.with(SearchCoinActivity.this)
          .load(FiatCurrencyUtils.getIconUrl(item.name))
          .into(imgCoin);

      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          selectCurrency(item.name, false, true);
        }
      });
    }

  }

  /**
   * Holds the filtered history codes shown in one grid row.
   */
  private static class HistoryItem implements MultiItem {

    private List history;

    public HistoryItem(List history) {
      this.history = history;
    }

    @Override
    public int getItemViewType() {
      return historyViewType;
    }
  }

  /**
   * Crypto row. Its asset is null for rows built outside buildCoinList, and those rows also have
   * showAsset false.
   */
  private static class CoinItem implements MultiItem {

    private CurrencyInfo currencyInfo;
    private FiatAsset asset;
    boolean showAsset;

    public CoinItem(CurrencyInfo currencyInfo, FiatAsset asset, boolean showAsset) {
      this.currencyInfo = currencyInfo;
      this.asset = asset;
      this.showAsset = showAsset;
    }

    @Override
    public int getItemViewType() {
      return coinViewType;
    }
  }

  /**
   * Fiat row. balance and balanceUsd drive sortFiatByBalance, and showBalance controls the amount
   * column.
   */
  private static class CurrencyItem implements MultiItem {

    private String name;
    private double balance;
    private double balanceUsd;
    boolean showBalance;

    public CurrencyItem(String name, double balance, double balanceUsd, boolean showBalance) {
      this.name = name;
      this.balance = balance;
      this.balanceUsd = balanceUsd;
      this.showBalance = showBalance;
    }

    @Override
    public int getItemViewType() {
      return currencyViewType;
    }
  }

  // 获取是否有充币中的记录，需要进行展示
  private void loadDepositPending() {
    log().d("loadDepositPending");
    // A positive pending count shows the banner with the count filled into the text; zero or an
    // error hides it.
    DepositAndOtherTrade.getInstance().getPendingDeposit(new ResultCallback<Integer>() {
      @Override
      public void onSuccess(Integer result) {
        log().d("loadDepositPending success, data=%s", JsonUtil.toJson(result));
        if (result > 0) {
          pendingNoticeView.setVisibility(View.VISIBLE);
          TextView noticeTv = pendingNoticeView.findViewById(R.id.tv_pending_notice);
          noticeTv.setText(getString(R.string.deposit_youHaveDeposits, String.valueOf(result)));
        } else {
          pendingNoticeView.setVisibility(View.GONE);
        }
      }

      @Override
      public void onError(SelnenorException exception) {
        log().e(exception, "loadDepositPending error");
        pendingNoticeView.setVisibility(View.GONE);
      }
    });
  }
}
