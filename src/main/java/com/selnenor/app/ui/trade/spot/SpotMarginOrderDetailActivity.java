/*
 * Shows one spot margin order: a header card built from either a history item or an open order
 * passed as a serializable intent extra, followed by a list of its fills. onCreate must run
 * loadIntentData before initViews, because the card and the fill loading read the fields it sets.
 * createTopCard assigns emptyFillView and must run before loadFillDetails, which may show it. A
 * history item supplies its fills directly. An open order that has fills fetches a history record
 * by symbol and orderId and shows that record's fills. The top bar's right icon opens support, and
 * tapping the order id row copies the id.
 */
package com.selnenor.app.ui.trade.spot;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.product.ProductConfig;
import app.text.PriceFormatter;
import app.url.ApiUrls;
import app.util.DecimalUtils;
import app.util.JsonUtil;
import app.net.callback.CommonResponseCallback;
import app.log.Toast2;
import app.util.ColorUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.ClipboardUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.BaseProduct;
import com.selnenor.app.manager.funds.margintrading.TSpotMarginOrder;
import com.selnenor.app.manager.funds.wallet.item.TSpotMarginOrderHistoryItem;
import com.selnenor.app.message.router.LinkRouter;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.trade.view.OrderDetailPref;
import com.selnenor.app.ui.widget.CommonTopBar;

import java.util.HashMap;

@NBSInstrumented
public class SpotMarginOrderDetailActivity extends BaseActivity{

    /**
     * Set only when the intent carries "key_history_header". It takes precedence over openOrder.
     */
    public TSpotMarginOrderHistoryItem historyItem;

    /**
     * Set only when there is no history extra and "key_open_header" is present.
     */
    public TSpotMarginOrder openOrder;


    /**
     * Lives inside the header card. It is assigned in createTopCard and is null until then.
     */
    public TextView emptyFillView;

    public FillDetailAdapter adapter;

    /**
     * If the intent has neither extra, both fields stay null. The card then shows its layout
     * defaults and no fills are loaded.
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        if (intent.hasExtra("key_history_header")) {
            historyItem = (TSpotMarginOrderHistoryItem) intent.getSerializableExtra("key_history_header");
        } else if (intent.hasExtra("key_open_header")) {
            openOrder = (TSpotMarginOrder) intent.getSerializableExtra("key_open_header");
        }
    }


    private void initViews() {
        // The adapter and the header card must both exist before loadFillDetails, which calls
        // adapter.setData or shows emptyFillView.
        adapter = new FillDetailAdapter(this);
        View topCardView = createTopCard();
        // Fills are loaded before the RecyclerView is attached. Local data sits in the adapter
        // until then, and a network reply may arrive later and call setData again.
        loadFillDetails();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter.setHeaderView(topCardView);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        CommonTopBar topBar = findViewById(R.id.topBar);
        // Tints the right icon with the text_h1 color.
        topBar.getRightImageView().setImageTintList(ColorStateList.valueOf(getColor(R.color.text_h1)));
        topBar.getRightImageView().setOnClickListener(this::contactSupport);
    }

    /**
     * Binds one fill per row. The header card is set separately through setHeaderView.
     */
    public class FillDetailAdapter extends BaseRecyclerAdapter<TSpotMarginOrderHistoryItem.MarginOrderHistoryDetailModel> {

        public FillDetailAdapter(Context context) {
            super(context, R.layout.layout_spot_order_detail_fillcard);
        }

        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, TSpotMarginOrderHistoryItem.MarginOrderHistoryDetailModel data) {
            // These ids are looked up inside the fill card layout, not the activity layout.
            OrderDetailPref prefCurrentTime = holder.findViewById(R.id.pref_time);
            OrderDetailPref prefExecutionPrice = holder.findViewById(R.id.pref_exec_price);
            OrderDetailPref prefAmountReceived = holder.findViewById(R.id.pref_amount_received);
            OrderDetailPref prefAmountSpend = holder.findViewById(R.id.pref_amount_spend);

            OrderDetailPref prefFees = holder.findViewById(R.id.pref_fees);

            // Each fill field is shown as stored, with no price formatting, unlike the header
            // card.
            prefCurrentTime.setHintNumberText(data.orderTime);

            prefExecutionPrice.setHintNumberText(data.transactPrice);

            prefAmountReceived.setHintNumberText(data.transactReceive);

            prefAmountSpend.setHintNumberText(data.transactSpent);

            prefFees.setHintNumberText(data.tradingFee);

        }


    }


    private void loadFillDetails() {
        if (historyItem != null) {
            // A null or empty fill list shows the empty hint instead of rows.
            if (historyItem.detailVos == null || historyItem.detailVos.isEmpty()) {
                emptyFillView.setVisibility(View.VISIBLE);
            } else {
                adapter.setData(historyItem.detailVos);
            }
        } else if (openOrder != null) {
            // An open order without fills shows the empty hint and makes no request.
            if (openOrder.hasFill()) {

                // The query parameters are the order's symbol and orderID.
                HashMap<String, String> map = new HashMap<>();
                map.put("symbol", openOrder.symbol);
                map.put("orderId", openOrder.orderID);
                HttpUtils.get(ApiUrls.getRealUrl(ApiUrls.getMarginOrderDetail), map, new CommonResponseCallback<TSpotMarginOrderHistoryItem>() {

                    @Override
                    public TSpotMarginOrderHistoryItem parseResponse(String data) {
                        // Runs before onSuccess. calcExtraMemberValue fills the item's derived
                        // fields, so the item handed to onSuccess is complete.
                        TSpotMarginOrderHistoryItem orderMarginHistory = JsonUtil.fromJson(data, TSpotMarginOrderHistoryItem.class);
                        orderMarginHistory.calcExtraMemberValue();
                        return orderMarginHistory;
                    }

                    @Override
                    public void onSuccess(TSpotMarginOrderHistoryItem historyItem, int id) {
                        // A reply with no fills leaves the list empty. Unlike the local path, it
                        // does not show emptyFillView.
                        if (historyItem != null
                                && historyItem.detailVos != null
                                && historyItem.detailVos.size() > 0) {
                            adapter.setData(historyItem.detailVos);
                        }
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        // On failure the message is shown as a toast and the list stays empty.
                        Toast2.error(e.errorMsg);
                    }

                });

            } else {
                emptyFillView.setVisibility(View.VISIBLE);
            }
        }
    }

    private View createTopCard() {
        // Inflated without a parent; the adapter attaches it as the list header.
        LinearLayout card = (LinearLayout)
            LayoutInflater.from(this).inflate(R.layout.layout_spot_order_detail_topcard, null);
        TextView mSymbol = card.findViewById(R.id.tv_symbol);
        TextView mTheAction = card.findViewById(R.id.tv_action);
        ImageView mImgFilled = card.findViewById(R.id.img_filled);
        TextView mTvStatus = card.findViewById(R.id.tv_status);

        OrderDetailPref prefOrderType = card.findViewById(R.id.pref_type);
        OrderDetailPref prefReviceTime = card.findViewById(R.id.pref_time);
        OrderDetailPref prefAmount = card.findViewById(R.id.pref_amount);
        OrderDetailPref prefFilled = card.findViewById(R.id.pref_filled_remaining);
        OrderDetailPref prefTriggerPrice = card.findViewById(R.id.pref_trigger_price);
        OrderDetailPref prefOrderPrice = card.findViewById(R.id.pref_order_price);
        OrderDetailPref prefExecutionPrice = card.findViewById(R.id.pref_fill_price);
        OrderDetailPref prefFees = card.findViewById(R.id.pref_fees);

        OrderDetailPref prefIcebergTotal = card.findViewById(R.id.icebergPref);

        TextView orderIdTextView = card.findViewById(R.id.orderIdTv);
        View orderIdLayout = card.findViewById(R.id.orderIdLayout);
        emptyFillView = card.findViewById(R.id.emptyFillTv);


        // The iceberg row is hidden for both data sources.
        prefIcebergTotal.setVisibility(View.GONE);

        if (historyItem != null) {
            // The side and status must match "Buy" and "Filled" exactly. Any other side, including
            // null, is shown as a sell.
            boolean isBuy = "Buy".equals(historyItem.side);
            boolean isFilled = "Filled".equals(historyItem.ordStatus);
            mSymbol.setText(historyItem.displaySymbol);
            mTheAction.setTextColor(ColorUtils.getColor(mContext, isBuy ? R.color.upColor : R.color.downColor));
            if (isBuy) {
                mTheAction.setText(StringUtil.getString(R.string.orderBuy));
                mTheAction.setBackgroundResource(R.drawable.shape_solid_up_8percent_corner_4dp);
            } else {
                mTheAction.setText(StringUtil.getString(R.string.orderSell));
                mTheAction.setBackgroundResource(R.drawable.shape_solid_down_8percent_corner_4dp);
            }
            // Only the Filled status gets the up color and the filled image; every other status
            // uses text_h4.
            mTvStatus.setTextColor(ColorUtils.getColor(mContext,isFilled?R.color.upColor:R.color.text_h4));
            mTvStatus.setText(getStatusText(historyItem.ordStatus));
            mImgFilled.setVisibility(isFilled ? View.VISIBLE : View.GONE);

            prefOrderType.setHint(historyItem.ordType);

            // The values are joined as stored. For example, filled 0.5, remaining 1.5 and currency
            // BTC give "0.5/1.5 BTC".
            prefAmount.setHintNumberText(historyItem.amount + " " + historyItem.currency);
            prefFilled.setHintNumberText(historyItem.filledAmount + "/" + historyItem.remainingAccount + " " + historyItem.currency);

            // Prices go through PriceFormatter.displayPrice. Fees and time are shown as stored.
            prefTriggerPrice.setHintNumberText(PriceFormatter.INSTANCE.displayPrice(historyItem.triggerPrice));
            prefOrderPrice.setHintNumberText(PriceFormatter.INSTANCE.displayPrice(historyItem.orderPrice));
            prefExecutionPrice.setHintNumberText(PriceFormatter.INSTANCE.displayPrice(historyItem.fillPrice));
            prefFees.setHintNumberText(historyItem.cumFee);

            prefReviceTime.setHintNumberText(historyItem.timeStr);

            orderIdTextView.setText(historyItem.orderId);
        } else if (openOrder != null) {
            boolean isBuy = "Buy".equals(openOrder.side);
            boolean isFilled = "Filled".equals(openOrder.ordStatus);
            BaseProduct products = ConfigManager.getInstance().getSpotProductsBySymbol(openOrder.symbol);
            // Falls back to the raw symbol when the config has no product for it.
            mSymbol.setText(products != null ? products.displaySymbol : openOrder.symbol);
            mTheAction.setTextColor(ColorUtils.getColor(mContext, isBuy ? R.color.upColor : R.color.downColor));
            if (isBuy) {
                mTheAction.setText(StringUtil.getString(R.string.orderBuy));
                mTheAction.setBackgroundResource(R.drawable.shape_solid_up_8percent_corner_4dp);
            } else {
                mTheAction.setText(StringUtil.getString(R.string.orderSell));
                mTheAction.setBackgroundResource(R.drawable.shape_solid_down_8percent_corner_4dp);
            }
            mImgFilled.setVisibility(isFilled ? View.VISIBLE : View.GONE);
            mTvStatus.setTextColor(getResources().getColor(isFilled ? R.color.upColor : R.color.text_h4));
            mTvStatus.setText(getStatusText(openOrder.ordStatus));
            mImgFilled.setVisibility(isFilled ? View.VISIBLE : View.GONE);

            prefOrderType.setHint(openOrder.ordType);

            // A qtyType of "ByBase" selects the base quantity, base precision and base currency;
            // any other value selects the quote side. With no product config the precision is 8.
            // For example, with "ByBase" and no config, baseQtyRq is shown with 8 decimals
            // followed by baseCurrency.
            boolean isVolume = openOrder.qtyType.equals("ByBase");
            ProductConfig products1 = ConfigManager.getInstance().getSpotProductsBySymbol(openOrder.symbol);
            int dotCount = isVolume ? (products1 != null ? products1.baseQtyPrecision : 8)
                : (products1 != null ? products1.quoteQtyPrecision : 8);
            String currency = isVolume ? openOrder.baseCurrency : openOrder.quoteCurrency;
            prefAmount.setHintNumberText(DecimalUtils.safeFixed(DecimalUtils.safeDouble(isVolume ? openOrder.baseQtyRq : openOrder.quoteQtyRq), dotCount) + " " + currency);
            // The filled/remaining string uses the same currency as the amount row above it.
            prefFilled.setHintNumberText(openOrder.getFilledRemainingStr() + " " + currency);

            prefTriggerPrice.setHintNumberText(openOrder.getTriggerPriceStr());
            prefOrderPrice.setHintNumberText(openOrder.getOrderPriceStr());
            prefExecutionPrice.setHintNumberText(openOrder.getFillPriceStr());
            prefFees.setHintNumberText(openOrder.getCumFeeStr());
            prefReviceTime.setHintNumberText(openOrder.getTimeStr());
            orderIdTextView.setText(openOrder.orderID);

        }

        // The whole order id row is the tap target, not just the text.
        orderIdLayout.setOnClickListener(v -> {
            copyOrderId(orderIdTextView,v);
        });

        return card;
    }

    private void copyOrderId(TextView orderIdTextView, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Copies whatever the id view currently shows, which is empty when neither source was set.
        ClipboardUtils.copyToClipBoard(this, orderIdTextView.getText().toString());
        Toast2.success(getString(R.string.Copied));
        NBSActionInstrumentation.onClickEventExit();

    }

    private void contactSupport(View mView) {
        NBSActionInstrumentation.onClickEventEnter(mView);
        LinkRouter.jumpToSupport(this);
        NBSActionInstrumentation.onClickEventExit();
    }




    public static void startHistoryOrderDetail(Context context, TSpotMarginOrderHistoryItem historyItem) {
        // A null context or item returns without starting anything.
        if (context == null || historyItem == null) {
            return;
        }
        Intent intent = new Intent(context, SpotMarginOrderDetailActivity.class);
        // The key must match the one loadIntentData reads, or the screen opens with no data.
        intent.putExtra("key_history_header", historyItem);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void startOpenOrderDetail(Context context, TSpotMarginOrder openOrder) {
        if (context == null || openOrder == null) {
            return;
        }
        Intent intent = new Intent(context, SpotMarginOrderDetailActivity.class);
        // Read back in loadIntentData only when no history extra is present.
        intent.putExtra("key_open_header", openOrder);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    /**
     * Maps four known statuses to localized strings. Any other value, for example "New", is shown
     * raw.
     */
    public final String getStatusText(String ordStatus) {
        switch (ordStatus) {
            case "Rejected":
                return getResources().getString(R.string.orderRejected);
            case "Deactivated":
                return getResources().getString(R.string.orderDeactivated);
            case "Canceled":
                return getResources().getString(R.string.orderCanceled);
            case "Filled":
                return getResources().getString(R.string.orderFilled);
            default:
                return ordStatus;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // Must come before initViews, which looks up views in this layout. loadIntentData must
        // come before initViews, because the card reads the fields it sets.
        setContentView(R.layout.activity_spot_order_detail);
        loadIntentData();
        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings settings) {
        super.onWindowSettingsCreate(settings);
        settings.setLayoutStatusBar();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The gesture is recorded first, and super's result is returned unchanged.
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


}
