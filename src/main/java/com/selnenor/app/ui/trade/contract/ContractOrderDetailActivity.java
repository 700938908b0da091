/*
 * Shows the details of one contract order, either a finished order from history or an open order,
 * both handed in as intent extras. onCreate runs initData first, which picks the order, symbol,
 * display currency, quantity unit, colours and side labels. initViews then builds a header card
 * with createTopCard and loads the fill rows with loadFills into a RecyclerView underneath it.
 * History orders carry their fills with them. Open orders that have filled fetch their fills over
 * HTTP and parse them into a history item. The fields set in initData are read later by the card
 * builder, both label binders and the fill adapter, so that call order must hold.
 */
package com.selnenor.app.ui.trade.contract;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.ClipboardUtils;
import com.selnenor.app.common.util.DialogUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.funds.aop.item.TContractOrderModel;
import com.selnenor.app.manager.trade.item.TContractOrderHistory;
import com.selnenor.app.message.router.LinkRouter;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.trade.view.OrderDetailPref;
import com.selnenor.app.ui.widget.CommonTopBar;
import app.config.TradeConfig;
import app.log.Toast2;
import app.net.callback.CommonResponseCallback;
import app.setting.LanguageUtils;
import app.text.PriceFormatter;
import app.trade.order.OrderType;
import app.url.ApiUrls;
import app.util.TimeUtils;
import app.util.currency.CurrencyUtils;
import decoration.DebouncedClickListener;
import com.selnenor.app.ui.trade.contract.common.OrderDistanceUtil;
import app.util.ColorUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class ContractOrderDetailActivity extends BaseActivity {
  /**
   * Set only when the history extra is present; when non-null it wins over openOrder in initData,
   * createTopCard and loadFills.
   */
  public TContractOrderHistory.TContractOrderHistoryItem historyOrder;
  /**
   * Read only when no history extra was supplied; its status and side are strings, whereas the
   * history item uses numeric codes.
   */
  public TContractOrderModel                             openOrder;
  public String                                          symbol;
  public String                                          currency;
  /**
   * Created in initViews before createTopCard and loadFills, because loadFills may call setData on
   * it right away.
   */
  public OrderFillAdapter                                fillAdapter;
  /**
   * Passed to every calFillValueStr / calIcebergQty call, so all quantities on the card and in the
   * fill rows use the same unit; initData also derives unitName from it.
   */
  public int                                             tradeUnit;
  public String                                          unitName;
  /**
   * Used by bindHistoryStatus and bindOpenStatus; createTopCard reads its own local copies of the
   * same two colours.
   */
  public int                                             upColor;
  public int                                             downColor;
  /**
   * The open/close and long/short labels are joined as "%s %s", for example open text followed by
   * long text, to build the action label.
   */
  public String                                          openText;
  public String                                          closeText;
  public String                                          longText;
  public String                                          shortText;
  /**
   * Assigned only in createTopCard and made visible by loadFills, so loadFills must run after the
   * card has been built.
   */
  public TextView                                        emptyFillView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Instrumentation begin/end hooks wrap the whole creation so its duration is measured.
    NBSAppInstrumentation.activityCreateBeginIns(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_contract_order_detail);

    // initData must run first: createTopCard and the adapter read symbol, unitName, currency,
    // colours and labels that it fills in.
    initData();
    initViews();
    NBSAppInstrumentation.activityCreateEndIns();
  }

  private void initData() {
    Intent intent = getIntent();
    // The history extra is checked first, so if both extras are present the history item is shown
    // and the open order is ignored.
    if (intent.hasExtra("key_history_header")) {
      historyOrder = (TContractOrderHistory.TContractOrderHistoryItem) intent.getSerializableExtra("key_history_header");
      symbol = historyOrder.symbol;
    } else if (intent.hasExtra("key_open_header")) {
      openOrder = (TContractOrderModel) intent.getSerializableExtra("key_open_header");
      symbol = openOrder.symbol;
    }
    // The raw contract currency is turned into a display name here and used as the suffix for PnL
    // and fee amounts; loadFills looks up the raw value again for its request.
    currency = ConfigManager.getInstance().contractCurrency(symbol);
    currency = CurrencyUtils.getDisplayName(currency);
    // Two-way contracts and other contracts each take their own configured unit.
    tradeUnit = SymbolUtils.isSupportTwoWayContract(symbol) ? TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT : TradeConfig.CONTRACT_TRADE_UNIT;
    // A unit of 1 labels quantities with the symbol's base, 2 with the quote currency's display
    // name, and any other value with the localized contract unit.
    if (tradeUnit == 1) {
      unitName = SymbolUtils.toBase(symbol);
    } else if (tradeUnit == 2) {
      String quoteCurrency = ConfigManager.getInstance().getQuoteCurrencyBySymbol(symbol);
      unitName = CurrencyUtils.getDisplayName(quoteCurrency);
    } else {
      unitName = StringUtil.getString(R.string.trade_cont);
    }
    upColor = ColorUtils.getColor(mContext, R.color.upColor);
    downColor = ColorUtils.getColor(mContext, R.color.downColor);
    longText = StringUtil.getString(R.string.placeOrderLong);
    shortText = StringUtil.getString(R.string.placeOrderShort);
    openText = StringUtil.getString(R.string.contractOpeni);
    closeText = StringUtil.getString(R.string.contractClosei);
  }

  private View createTopCard() {
    // Inflated with no parent because the card becomes the adapter's header view rather than part
    // of this layout.
    ViewGroup topCard = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_contract_order_detail_topcard, null);
    TextView tv_symbol = topCard.findViewById(R.id.tv_symbol);
    TextView tv_action = topCard.findViewById(R.id.tv_action);
    ImageView statusIv = topCard.findViewById(R.id.statusIv);
    TextView statusTv = topCard.findViewById(R.id.statusTv);
    TextView typeTv = topCard.findViewById(R.id.typeTv);
    OrderDetailPref pref_size = topCard.findViewById(R.id.pref_size);
    OrderDetailPref icebergPref = topCard.findViewById(R.id.icebergPref);
    OrderDetailPref pref_filled_remaining = topCard.findViewById(R.id.pref_filled_remaining);
    OrderDetailPref pref_trigger_price = topCard.findViewById(R.id.pref_trigger_price);
    OrderDetailPref pref_order_price = topCard.findViewById(R.id.pref_order_price);
    OrderDetailPref prefFillPrice = topCard.findViewById(R.id.pref_fill_price);
    OrderDetailPref prefRealizedPnl = topCard.findViewById(R.id.pref_realized_pnl);
    OrderDetailPref pref_time = topCard.findViewById(R.id.pref_time);
    TextView orderIdTv = topCard.findViewById(R.id.orderIdTv);
    View orderIdLayout = topCard.findViewById(R.id.orderIdLayout);
    emptyFillView = topCard.findViewById(R.id.emptyFillTv);

    // Local copies of the two orders; the history branch is tried first, matching initData.
    TContractOrderHistory.TContractOrderHistoryItem item = historyOrder;
    TContractOrderModel m = openOrder;
    Context mContext = this.mContext;
    int upColor = ColorUtils.getColor(mContext, R.color.upColor);
    int downColor = ColorUtils.getColor(mContext, R.color.downColor);
    int textColor = ColorUtils.getColor(mContext, R.color.text_h4);
    int orangeColor = ColorUtils.getColor(mContext, R.color.orange_main_light);
    if (item != null) {
      // A side of 1 is treated as the buy side; it picks the colour and the long/short label.
      boolean buy = item.side == 1;
      boolean liq = item.isLiq;
      tv_symbol.setText(ConfigManager.getInstance().getDisplayName(item.symbol));
      // This text and colour are set provisionally; bindHistoryStatus on the next line overwrites
      // the text, colour and background, so its result is what is shown.
      tv_action.setTextColor(getResources().getColor(buy ? R.color.upColor : R.color.downColor));
      tv_action.setText(getResources().getString(buy ? R.string.placeOrderLong : R.string.placeOrderShort));
      bindHistoryStatus(tv_action, item);
      // Status codes that are not matched here fall through to the orange colour with the "new"
      // icon.
      if (item.ordStatus == 7) { // filled
        statusTv.setTextColor(upColor);
        statusIv.setImageResource(R.drawable.svg_order_detail_filled);
      } else if (item.ordStatus == 8 || item.ordStatus == 2) { // canceled
        statusTv.setTextColor(textColor);
        statusIv.setImageResource(R.drawable.svg_order_detail_cancel);
      } else if (item.ordStatus == 4) { // rejected
        statusTv.setTextColor(downColor);
        statusIv.setImageResource(R.drawable.svg_order_detail_error);
      } else {
        statusTv.setTextColor(orangeColor);
        statusIv.setImageResource(R.drawable.svg_order_detail_new);
      }
      // The status and type text come straight from the item; only the colour and icon are chosen
      // here.
      statusTv.setText(item.status);
      typeTv.setText(item.type);
      // Called with the current trade unit before the quantity strings below (order, executed,
      // remaining) are read.
      item.calFillValueStr(tradeUnit);
      pref_size.setHintNumberText(item.orderQtyValueStr + " " + unitName);
      if (item.isIcebergOrder()) {
        icebergPref.setVisibility(View.VISIBLE);
        // The iceberg display quantity is computed only for iceberg orders, and the row stays
        // hidden for all others.
        item.calIcebergQty(tradeUnit);
        icebergPref.setHintNumberText(item.icebergDisplayQty + " " + unitName);
      } else {
        icebergPref.setVisibility(View.GONE);
      }
      pref_trigger_price.setHintNumberText(item.triggerPrice);
      pref_filled_remaining.setHintNumberText(item.execQtyValueStr + "/" + item.leaveQtyValueStr + " " + unitName);
      pref_order_price.setHintNumberText(item.orderPrice);
      // For liquidation orders the order-price and fill-price titles are underlined, and tapping
      // either opens one shared bottom tip filled with order quantity, symbol, order price and
      // fill price.
      if (liq) {
        prefFillPrice.setTitleUnderLine();
        pref_order_price.setTitleUnderLine();
        DebouncedClickListener debouncedClickListener = new DebouncedClickListener() {
          @Override
          public void doClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            String detials = StringUtil.getString(R.string.shareTipwhenyou, item.orderQtyStr, item.symbol, item.orderPrice, item.fillPrice);
            DialogUtils.showBottomTips(ContractOrderDetailActivity.this, getString(R.string.shareTips), detials);
            NBSActionInstrumentation.onClickEventExit();
          }
        };
        prefFillPrice.setOnClickListener(debouncedClickListener);
        pref_order_price.setOnClickListener(debouncedClickListener);
      }
      // The fill price goes through PriceFormatter, while the order and trigger prices are shown
      // as stored.
      prefFillPrice.setHintNumberText(PriceFormatter.INSTANCE.displayPrice(item.fillPrice));
      prefRealizedPnl.setHintNumberText(item.totalPnl + " " + this.currency);
      // The realized PnL title is underlined and its tap shows a fixed explanatory tip; the
      // open-order branch sets up the same thing.
      prefRealizedPnl.setTitleUnderLine();
      prefRealizedPnl.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v);
          DialogUtils.showBottomTips(ContractOrderDetailActivity.this, R.string.shareTips, R.string.shareTipstotalr);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
      pref_time.setHintNumberText(item.timeStr);
      orderIdTv.setText(item.orderId);
    } else if (m != null) {
      tv_symbol.setText(ConfigManager.getInstance().getDisplayName(m.symbol));
      bindOpenStatus(tv_action, m);
      statusTv.setText(OrderDistanceUtil.getOrderStatus(m, this));
      if (m.ordStatus.equals("New")) {
        statusTv.setTextColor(orangeColor);
        statusIv.setImageResource(R.drawable.svg_order_detail_new);
      } else if (m.ordStatus.equals("PartiallyFilled")) {
        statusTv.setTextColor(upColor);
        statusIv.setImageResource(R.drawable.svg_order_detail_filled);
      } else if (m.ordStatus.equals("Untriggered") && (m.pegPriceType.equals("TrailingTakeProfitPeg") || m.pegPriceType.equals("TrailingTakeProfitByProportionPeg"))) {
        statusTv.setTextColor(textColor);
        statusIv.setImageResource(R.drawable.svg_order_detail_cancel);
      } else if (m.ordStatus.equals("Untriggered")) {
        statusTv.setTextColor(orangeColor);
        statusIv.setImageResource(R.drawable.svg_order_detail_new);
      } else if (m.ordStatus.equals("Triggered")) {
        statusTv.setTextColor(upColor);
        statusIv.setImageResource(R.drawable.svg_order_detail_filled);
      } else if (m.ordStatus.equals("Rejected")) {
        statusTv.setTextColor(downColor);
        statusIv.setImageResource(R.drawable.svg_order_detail_error);
      } else if (m.ordStatus.equals("Filled")) {
        statusTv.setTextColor(upColor);
        statusIv.setImageResource(R.drawable.svg_order_detail_filled);
      } else if (m.ordStatus.equals("Canceled")) {
        statusTv.setTextColor(textColor);
        statusIv.setImageResource(R.drawable.svg_order_detail_cancel);
      } else if (m.ordStatus.equals("Deactivated")) {
        statusTv.setTextColor(textColor);
        statusIv.setImageResource(R.drawable.svg_order_detail_cancel);
      } else {
        statusTv.setTextColor(orangeColor);
        statusIv.setImageResource(R.drawable.svg_order_detail_new);
      }
      typeTv.setText(OrderDistanceUtil.getOrderType(m, this));
      m.calFillValueStr(tradeUnit);

      // A zero order quantity shows the literal text "PositionSize" instead of an amount with its
      // unit.
      pref_size.setHintNumberText(m.orderQty != 0 ? (m.orderValueStr + " " + unitName) : "PositionSize");
      if (m.isIcebergOrder()) {
        m.calIcebergQty(tradeUnit);
        icebergPref.setVisibility(View.VISIBLE);
        icebergPref.setHintNumberText(m.icebergDisplayQty + " " + unitName);
      } else {
        icebergPref.setVisibility(View.GONE);
      }
      pref_filled_remaining.setHintNumberText(m.fillValueStr + "/" + m.remainingValueStr + " " + unitName);
      pref_trigger_price.setHintNumberText(m.getTriggerPriceCondition());
      // Market orders show the localized market label in place of a price.
      pref_order_price.setHintNumberText(OrderType.isMarket(m.ordType) ? getString(R.string.orderMarket) : m.price);
      prefFillPrice.setHintNumberText(m.getFillPriceStr());
      prefRealizedPnl.setHintNumberText(m.getRealizedPnlStr() + " " + this.currency);
      prefRealizedPnl.setTitleUnderLine();
      prefRealizedPnl.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v);
          DialogUtils.showBottomTips(ContractOrderDetailActivity.this, R.string.shareTips, R.string.shareTipstotalr);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
      // The action time is stored in nanoseconds and divided by 1,000,000 to get the milliseconds
      // TimeUtils expects, e.g. 1,700,000,000,123,456,789 ns becomes 1,700,000,000,123 ms.
      pref_time.setHintNumberText(TimeUtils.timeStr(m.actionTimeNs / 1000000, "yyyy-MM-dd HH:mm:ss"));
      orderIdTv.setText(m.orderId);
    }

    // Copies whatever orderIdTv currently shows; if neither order was supplied that text is left
    // as inflated.
    orderIdLayout.setOnClickListener(v -> copyOrderId(orderIdTv, v));
    return topCard;
  }

  private void initViews() {
    // The adapter has to exist before createTopCard and loadFills run, since loadFills may fill it
    // immediately.
    fillAdapter = new OrderFillAdapter(this);

    View headerView = createTopCard();
    // For history orders the data is set before the RecyclerView is attached; for open orders the
    // rows arrive later, when the HTTP callback fires.
    loadFills();
    RecyclerView recycleView = findViewById(R.id.recycler_view);
    // The top card sits above the fill rows as the adapter's header.
    fillAdapter.setHeaderView(headerView);
    recycleView.setLayoutManager(new SelnenorLinearLayoutManager(this));
    recycleView.setAdapter(fillAdapter);

    CommonTopBar topBar = findViewById(R.id.topBar);
    // The top bar's right icon is tinted to the primary text colour and opens support when tapped.
    topBar.getRightImageView().setImageTintList(ColorStateList.valueOf(getColor(R.color.text_h1)));
    topBar.getRightImageView().setOnClickListener(this::onSupportClick);
  }

  private void onSupportClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view);
    LinkRouter.jumpToSupport(this);
    NBSActionInstrumentation.onClickEventExit();
  }

  /**
   * Does nothing when either argument is null; the extra key must match the one initData checks.
   */
  public static void startHistoryOrderDetail(Context context, TContractOrderHistory.TContractOrderHistoryItem header) {
    if (context != null && header != null) {
      Intent intent = new Intent(context, ContractOrderDetailActivity.class);
      intent.putExtra("key_history_header", header);
      // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing instance of this screen in the
      // task instead of stacking another on top.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      context.startActivity(intent);
    }
  }

  /**
   * Same as the history launcher but with the open-order key, which initData checks only after the
   * history key.
   */
  public static void startOpenOrderDetail(Context context, TContractOrderModel header) {
    if (context != null && header != null) {
      Intent intent = new Intent(context, ContractOrderDetailActivity.class);
      intent.putExtra("key_open_header", header);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      context.startActivity(intent);
    }
  }

  /**
   * Sets the action label's text, colour and background from posSide and side. A posSide of 3
   * gives plain long/short. A posSide of 1 gives open long for side 1, otherwise close long. Any
   * other posSide gives close short for side 1, otherwise open short. Side 1 always gets the up
   * colour.
   */
  public final void bindHistoryStatus(TextView typeTv, TContractOrderHistory.TContractOrderHistoryItem item) {
    if (item.posSide == 3) {
      if (item.side == 1) {
        typeTv.setText(longText);
        typeTv.setTextColor(upColor);
        typeTv.setBackgroundResource(R.drawable.shape_solid_up_8percent_corner_4dp);
      } else {
        typeTv.setText(shortText);
        typeTv.setTextColor(downColor);
        typeTv.setBackgroundResource(R.drawable.shape_solid_down_8percent_corner_4dp);
      }
    } else if (item.posSide == 1) {
      if (item.side == 1) {
        typeTv.setTextColor(upColor);
        typeTv.setBackgroundResource(R.drawable.shape_solid_up_8percent_corner_4dp);
        // When the app language is German, a single localized string replaces the joined "%s %s"
        // label.
        if ("de".equals(LanguageUtils.getAppLanguage())) {
          typeTv.setText(StringUtil.getString(R.string.open_long_position));
        } else {
          typeTv.setText(StringUtil.format("%s %s", openText, longText));
        }
      } else {
        typeTv.setTextColor(downColor);
        typeTv.setBackgroundResource(R.drawable.shape_solid_down_8percent_corner_4dp);
        if ("de".equals(LanguageUtils.getAppLanguage())) {
          typeTv.setText(StringUtil.getString(R.string.close_long_position));
        } else {
          typeTv.setText(StringUtil.format("%s %s", closeText, longText));
        }
      }
    } else {
      if (item.side == 1) {
        typeTv.setTextColor(upColor);
        typeTv.setBackgroundResource(R.drawable.shape_solid_up_8percent_corner_4dp);
        if ("de".equals(LanguageUtils.getAppLanguage())) {
          typeTv.setText(StringUtil.getString(R.string.close_short_position));
        } else {
          typeTv.setText(StringUtil.format("%s %s", closeText, shortText));
        }
      } else {
        typeTv.setTextColor(downColor);
        typeTv.setBackgroundResource(R.drawable.shape_solid_down_8percent_corner_4dp);
        if ("de".equals(LanguageUtils.getAppLanguage())) {
          typeTv.setText(StringUtil.getString(R.string.open_short_position));
        } else {
          typeTv.setText(StringUtil.format("%s %s", openText, shortText));
        }
      }
    }
  }

  /**
   * 加载成交记录
   */
  public final void loadFills() {
    // History orders show their embedded fills; a null or empty list only reveals the empty-fill
    // text and leaves the adapter empty.
    if (historyOrder != null) {
      // 历史
      List<TContractOrderHistory.TContractOrderFilledModel> list = historyOrder.orderDetailsVos;
      if (list != null && !list.isEmpty()) {
        fillAdapter.setData(list);
      } else {
        emptyFillView.setVisibility(View.VISIBLE);
      }
    } else if (openOrder != null) {
      // 当前委托
      if (openOrder.filled > 0) {
        // The raw contract currency, not the display name held in the field, is sent as the
        // request parameter.
        String currency = ConfigManager.getInstance().contractCurrency(openOrder.symbol);
        boolean isSupportTwoWay = SymbolUtils.isSupportTwoWayContract(openOrder.symbol);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("currency", currency);
        paramMap.put("orderId", openOrder.orderId);
        // The action time is sent in milliseconds, converted from nanoseconds the same way as on
        // the card.
        paramMap.put("actionTime", String.valueOf(openOrder.actionTimeNs / 1000_000));
        // Two-way contracts use the v2 detail endpoint, and the same flag is passed to parseJson
        // so the response is read to match.
        HttpUtils.get(ApiUrls.getRealUrl(isSupportTwoWay ? "example-user/order/v2/detail" : "example-user/order/detail"), paramMap, new CommonResponseCallback<TContractOrderHistory.TContractOrderHistoryItem>() {

          @Override
          public void onError(SelnenorException error) {
            // On error only a toast is shown; the fill list stays empty and the empty-fill text
            // stays hidden.
            Toast2.error(error.errorMsg);
          }


          @Override
          public void onSuccess(TContractOrderHistory.TContractOrderHistoryItem entity, int code) {
            List<TContractOrderHistory.TContractOrderFilledModel> list = entity.orderDetailsVos;
            // A success with no fills changes nothing on screen.
            if (list != null && list.size() > 0) {
              fillAdapter.setData(list);
            }
          }

          @Override
          public TContractOrderHistory.TContractOrderHistoryItem parseResponse(String response) {
            // The response is parsed into a fresh history item that takes its symbol from the open
            // order. If the JSON fails to parse, the stack trace is printed and the partly filled
            // item is still returned to onSuccess.
            TContractOrderHistory.TContractOrderHistoryItem item = new TContractOrderHistory.TContractOrderHistoryItem();
            item.symbol = openOrder.symbol;
            try {
              item.parseJson(new JSONObject(response), isSupportTwoWay);
            } catch (JSONException e) {
              e.printStackTrace();
            }
            return item;
          }
        });
      } else {
        emptyFillView.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * String-based counterpart of bindHistoryStatus. "Merged" gives plain long/short. "Long" gives
   * open long for "Buy", otherwise close long. Any other value gives close short for "Buy",
   * otherwise open short. This version has no German-specific branch.
   */
  public final void bindOpenStatus(TextView actionTv, TContractOrderModel order) {
    if (order.posSide.equals("Merged")) {
      if ("Buy".equals(order.side)) {   // buy
        actionTv.setText(longText);
        actionTv.setTextColor(upColor);
        actionTv.setBackgroundResource(R.drawable.shape_solid_up_8percent_corner_4dp);
      } else {
        actionTv.setText(shortText);
        actionTv.setTextColor(downColor);
        actionTv.setBackgroundResource(R.drawable.shape_solid_down_8percent_corner_4dp);
      }
    } else if ("Long".equals(order.posSide)) {
      if ("Buy".equals(order.side)) {   // buy
        actionTv.setTextColor(upColor);
        actionTv.setText(StringUtil.format("%s %s", openText, longText));
        actionTv.setBackgroundResource(R.drawable.shape_solid_up_8percent_corner_4dp);
      } else {
        actionTv.setTextColor(downColor);
        actionTv.setText(StringUtil.format("%s %s", closeText, longText));
        actionTv.setBackgroundResource(R.drawable.shape_solid_down_8percent_corner_4dp);
      }
    } else {
      if ("Buy".equals(order.side)) {   // buy
        actionTv.setTextColor(upColor);
        actionTv.setText(StringUtil.format("%s %s", closeText, shortText));
        actionTv.setBackgroundResource(R.drawable.shape_solid_up_8percent_corner_4dp);
      } else {
        actionTv.setTextColor(downColor);
        actionTv.setText(StringUtil.format("%s %s", openText, shortText));
        actionTv.setBackgroundResource(R.drawable.shape_solid_down_8percent_corner_4dp);
      }
    }
  }

  public final void copyOrderId(TextView orderId, View view) {
    NBSActionInstrumentation.onClickEventEnter(view);
    // Reads the text on screen, so exactly what is displayed ends up on the clipboard.
    String orderNo = orderId.getText().toString();
    ClipboardUtils.copyToClipBoard(this, orderNo);
    Toast2.success(getString(R.string.Copied));
    NBSActionInstrumentation.onClickEventExit();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // Each touch is reported to gesture instrumentation before normal dispatch, and the result of
    // the normal dispatch is returned unchanged.
    NBSGestureInstrument.dispatchTouchEvent(event);
    return super.dispatchTouchEvent(event);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Key presses are logged to instrumentation and then handled by the base class as usual.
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
  public void onResume() {
    NBSAppInstrumentation.activityResumeBeginIns(this);
    super.onResume();
    NBSAppInstrumentation.activityResumeEndIns();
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

  /**
   * Inner class so that each row can read the activity's tradeUnit, unitName and display currency.
   */
  public class OrderFillAdapter extends BaseRecyclerAdapter<TContractOrderHistory.TContractOrderFilledModel> {

    public OrderFillAdapter(Context context) {
      super(context, R.layout.layout_contract_order_detail_fillcard);
    }

    @Override
    public void onBindDefViewHolder(BaseViewHolder2 holder, TContractOrderHistory.TContractOrderFilledModel data) {
      OrderDetailPref pref_time = holder.findViewById(R.id.pref_time);
      OrderDetailPref pref_exec_quantity = holder.findViewById(R.id.pref_exec_quantity);
      OrderDetailPref pref_exec_price = holder.findViewById(R.id.pref_exec_price);
      OrderDetailPref pref_realized_pnl = holder.findViewById(R.id.pref_realized_pnl);
      OrderDetailPref pref_fees = holder.findViewById(R.id.pref_fees);
      pref_time.setHintNumberText(data.timeStr);
      // Quantity strings are recomputed on every bind with the current trade unit before
      // transactValueStr is read.
      data.calFillValueStr(tradeUnit);
      pref_exec_quantity.setHintNumberText(data.transactValueStr + " " + unitName);
      pref_exec_price.setHintNumberText(data.transactPriceStr);
      pref_realized_pnl.setHintNumberText(data.tradingPnlStr + " " + currency);
      pref_realized_pnl.setTitleUnderLine();
      // Each bound row gets a fresh listener that shows the realized-PnL tip.
      pref_realized_pnl.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v);
          DialogUtils.showBottomTips(ContractOrderDetailActivity.this, R.string.shareTips, R.string.shareTipsrealizedpnl);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
      // When the trading fee is zero but the PT fee is not, the PT fee is shown with a " PT"
      // suffix. For example, tradingFeeEv 0 and ptFeeRv 5 show ptFeeStr + " PT". Every other case
      // shows the trading fee in the display currency.
      if (data.tradingFeeEv == 0 && data.ptFeeRv != 0) {
        pref_fees.setHintNumberText(data.ptFeeStr + " PT");
      } else {
        pref_fees.setHintNumberText(data.tradingFeeStr + " " + currency);
      }
    }
  }
}
