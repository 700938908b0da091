/*
 * Shows one spot-trading order on its own screen, built from either a past order or an open order
 * passed in the starting Intent. The two static start methods put the order under one of two extra
 * keys, and onCreate reads it back into historyItem or openOrderModel. initViews then builds a
 * header card from that field, fills the list of individual fills below it, and wires the top
 * bar's support button. The fill list comes from the past order itself or, for an open order with
 * fills, from an asynchronous request to SpotOrderManager.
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

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.ClipboardUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.core.config.item.BaseProduct;
import com.selnenor.app.manager.funds.wallet.item.TSpotOrderHistoryItem;
import com.selnenor.app.manager.market.item.TSpotOrderModel;
import com.selnenor.app.manager.trade.SpotOrderManager;
import com.selnenor.app.message.router.LinkRouter;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.trade.view.OrderDetailPref;
import com.selnenor.app.ui.widget.CommonTopBar;
import app.net.callback.ResultCallback;
import app.log.Toast2;
import app.text.PriceFormatter;
import app.util.ColorUtils;

import java.util.List;

/**
 * 现货订单详情
 */
@NBSInstrumented
public class SpotOrderDetailActivity extends BaseActivity {
    /**
     * Set only when the screen was opened with the "key_history_header" extra. When set, it takes
     * priority over openOrderModel in every branch below.
     */
    public TSpotOrderHistoryItem historyItem; // 历史委托
    /**
     * Set only when the history extra is absent and "key_open_header" is present, so at most one
     * of the two order fields is non-null.
     */
    public TSpotOrderModel openOrderModel; // 当前委托

    /**
     * Created at the start of initViews, before loadFillDetails can call setData on it.
     */
    public FillDetailAdapter fillAdapter;
    /**
     * Not inflated by the activity layout. It is looked up inside the header card by
     * createTopCard, so it stays null until that method has run.
     */
    public TextView emptyFillView;

    // 设置完成状态的展示文本（根据orderStatus）
    private String translateStatus(String status) {
        // Maps the four known final states to localized strings and passes any other value through
        // unchanged. For example, "Canceled" shows R.string.orderCanceled, while "New" is shown as
        // "New".
        switch (status) {
            case "Filled":
                return getResources().getString(R.string.orderFilled);
            case "Rejected":
                return getResources().getString(R.string.orderRejected);
            case "Canceled":
                return getResources().getString(R.string.orderCanceled);
            case "Deactivated":
                return getResources().getString(R.string.orderDeactivated);
            default:
                return status;
        }
    }

    /**
     * Checks the history key first, so if both extras were present only the past order is used.
     * With neither extra, both fields stay null and the header card keeps its layout defaults.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("key_history_header")) {
            historyItem = (TSpotOrderHistoryItem) intent.getSerializableExtra("key_history_header");
        } else if (intent.hasExtra("key_open_header")) {
            openOrderModel = (TSpotOrderModel) intent.getSerializableExtra("key_open_header");
        }
    }

    // 加载成交明细
    private void loadFillDetails() {
        // Fills for a past order are already inside the item, so no request is made. A null or
        // empty list shows the empty-fill text instead.
        if (historyItem != null) {
            List<TSpotOrderHistoryItem.TSpotOrderHistoryDetailModel> list = historyItem.spotOrderDetailsVos;
            if (list != null && !list.isEmpty()) {
                fillAdapter.setData(list);
            } else {
                emptyFillView.setVisibility(View.VISIBLE);
            }
        } else if (openOrderModel != null) {
            // Fill details are fetched only when the open order reports fills. Otherwise the empty
            // text is shown at once without a network call.
            if (openOrderModel.hasFill()) { // 有成交才请求成交明细
                SpotOrderManager.getsInstance().requestOrderDetail(
                        openOrderModel.symbolAllName,
                        openOrderModel.orderID,
                        new ResultCallback<TSpotOrderHistoryItem>() {
                            // Runs after the request completes. It replaces the adapter data only
                            // when the result has at least one fill, and otherwise leaves the list
                            // as it was.
                            @Override
                            public void onSuccess(TSpotOrderHistoryItem result) {
                                if (result != null && result.spotOrderDetailsVos != null && !result.spotOrderDetailsVos.isEmpty()) {
                                    fillAdapter.setData(result.spotOrderDetailsVos);
                                }
                            }

                            // Shows the error message from the exception as an error toast. The
                            // list and empty text are left untouched.
                            @Override
                            public void onError(SelnenorException ex) {
                                Toast2.error(ex.errorMsg);
                            }
                        });
            } else {
                emptyFillView.setVisibility(View.VISIBLE);
            }
        }
    }

    // 顶部卡片视图
    private View createTopCard() {
        // Inflated with no parent because the card is handed to the adapter as its header view
        // rather than attached here.
        LinearLayout topCard = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_spot_order_detail_topcard, null);
        // 顶部视图
        TextView tvSymbol = topCard.findViewById(R.id.tv_symbol);
        TextView tvAction = topCard.findViewById(R.id.tv_action);// 买入还是卖出
        ImageView imgFilled = topCard.findViewById(R.id.img_filled);// 是否完成的展示（根据状态）
        TextView tvStatus = topCard.findViewById(R.id.tv_status);// 完成的展示文字状态（根据状态）

        OrderDetailPref prefType = topCard.findViewById(R.id.pref_type);// Limit Order
        OrderDetailPref prefAmount = topCard.findViewById(R.id.pref_amount);// 数量<currency>
        OrderDetailPref prefFilledRemaining = topCard.findViewById(R.id.pref_filled_remaining);// 已成交|剩余<currency>
        OrderDetailPref prefTriggerPrice = topCard.findViewById(R.id.pref_trigger_price);// 触发价格
        OrderDetailPref prefOrderPrice = topCard.findViewById(R.id.pref_order_price); // 委托价格
        OrderDetailPref prefFillPrice = topCard.findViewById(R.id.pref_fill_price);// 平均成交价格
        OrderDetailPref prefFees = topCard.findViewById(R.id.pref_fees);// 手续费<currency>
        // The order-level fee row is hidden in both branches, even though its text is still filled
        // in below.
        prefFees.setVisibility(View.GONE);
        OrderDetailPref prefTime = topCard.findViewById(R.id.pref_time);// 创建时间
        TextView tvOrderId = topCard.findViewById(R.id.orderIdTv);// 订单Id
        View copyOrderIdLayout = topCard.findViewById(R.id.orderIdLayout);// 订单Id可通过Icon复制
        emptyFillView = topCard.findViewById(R.id.emptyFillTv);

        // 冰山单
        OrderDetailPref prefStrategyType = topCard.findViewById(R.id.icebergPref);
        // Both branches fill the same views. Side and status are compared by exact string, so any
        // side other than "Buy" (including null) gets the sell text and colors. Only the status
        // "Filled" shows the check image and the up color.
        if (historyItem != null) { //历史委托
            boolean isBuy = "Buy".equals(historyItem.side);
            boolean isFilled = "Filled".equals(historyItem.ordStatus);
            tvSymbol.setText(historyItem.displaySymbol);
            tvAction.setTextColor(ColorUtils.getColor(mContext, isBuy ? R.color.upColor : R.color.downColor));
            if (isBuy) {
                tvAction.setText(StringUtil.getString(R.string.orderBuy));
                tvAction.setBackgroundResource(R.drawable.shape_solid_up_8percent_corner_4dp);
            } else {
                tvAction.setText(StringUtil.getString(R.string.orderSell));
                tvAction.setBackgroundResource(R.drawable.shape_solid_down_8percent_corner_4dp);
            }
            tvStatus.setTextColor(ColorUtils.getColor(mContext, isFilled ? R.color.upColor : R.color.text_h4));
            tvStatus.setText(translateStatus(historyItem.ordStatus));
            imgFilled.setVisibility(isFilled ? View.VISIBLE : View.GONE);

            // 冰山单展示
            if (historyItem.isIceberg()) {
                prefStrategyType.setVisibility(View.VISIBLE);
                // The iceberg row shows the visible quantity with the currency, e.g. "10 BTC".
                prefStrategyType.setHintNumberText(historyItem.icebergQtyStr + " " + historyItem.currency);
            } else {
                prefStrategyType.setVisibility(View.GONE);
            }
            // type：Limit Order
            prefType.setHint(historyItem.ordType);
            // 数量
            prefAmount.setHintNumberText(historyItem.amount + " " + historyItem.currency);
            // 已成交|剩余
            prefFilledRemaining.setHintNumberText(historyItem.filledAmount + "/" + historyItem.remainingAccount + " " + historyItem.currency);
            // 触发价格
            prefTriggerPrice.setHintNumberText(PriceFormatter.INSTANCE.displayPrice(historyItem.triggerPrice));
            // 委托价格
            prefOrderPrice.setHintNumberText(PriceFormatter.INSTANCE.displayPrice(historyItem.orderPrice));
            // 平均成交价格
            prefFillPrice.setHintNumberText(PriceFormatter.INSTANCE.displayPrice(historyItem.fillPrice));
            // 手续费 cumFee
            prefFees.setHintNumberText(historyItem.cumFee);
            // 创建时间
            prefTime.setHintNumberText(historyItem.timeStr);
            // 订单ID
            tvOrderId.setText(historyItem.orderID);
        } else if (openOrderModel != null) { //当前委托
            boolean isBuy = "Buy".equals(openOrderModel.side);
            boolean isFilled = "Filled".equals(openOrderModel.state);
            // 标的币种
            BaseProduct baseProduct = ConfigManager.getInstance().getSpotProductsBySymbol(openOrderModel.symbolAllName);
            if (baseProduct != null) {
                tvSymbol.setText(baseProduct.displaySymbol);
            }
            tvAction.setTextColor(ColorUtils.getColor(mContext, isBuy ? R.color.upColor : R.color.downColor));
            if (isBuy) {
                tvAction.setText(StringUtil.getString(R.string.orderBuy));
                tvAction.setBackgroundResource(R.drawable.shape_solid_up_8percent_corner_4dp);
            } else {
                tvAction.setText(StringUtil.getString(R.string.orderSell));
                tvAction.setBackgroundResource(R.drawable.shape_solid_down_8percent_corner_4dp);
            }
            // Reads the color straight from resources, while the history branch goes through
            // ColorUtils with mContext.
            tvStatus.setTextColor(getResources().getColor(isFilled ? R.color.upColor : R.color.text_h4));
            tvStatus.setText(translateStatus(openOrderModel.state));
            imgFilled.setVisibility(isFilled ? View.VISIBLE : View.GONE);
            // 冰山单展示
            if (openOrderModel.isIceberg()) {
                prefStrategyType.setVisibility(View.VISIBLE);
                prefStrategyType.setHintNumberText(StringUtil.format("%s %s", openOrderModel.displayQtyStr, openOrderModel.unitCurrency));
            } else {
                prefStrategyType.setVisibility(View.GONE);
            }
            // type：Limit Order
            prefType.setHint(openOrderModel.ordType);
            // 数量
            prefAmount.setHintNumberText(openOrderModel.symbolNum + " " + openOrderModel.unitCurrency);
            // 已成交|剩余
            prefFilledRemaining.setHintNumberText(openOrderModel.filledAndRemaining + " " + openOrderModel.unitCurrency);
            // 触发价格
            prefTriggerPrice.setHintNumberText(PriceFormatter.INSTANCE.displayPrice(openOrderModel.getTriggerPriceStr()));
            // 委托价格
            prefOrderPrice.setHintNumberText(PriceFormatter.INSTANCE.displayPrice(openOrderModel.getOrderPriceStr()));
            // 平均成交价格
            prefFillPrice.setHintNumberText(PriceFormatter.INSTANCE.displayPrice(openOrderModel.getFillPriceStr()));
            // 手续费
            prefFees.setHintNumberText(openOrderModel.getCumFeeStr());
            // 创建时间
            prefTime.setHintNumberText(openOrderModel.timeShow);
            // 订单ID
            tvOrderId.setText(openOrderModel.orderID);
        }

        // Copies whatever text the order-ID view holds when tapped, so it works for either branch.
        // The click is wrapped in the instrumentation enter and exit hooks.
        copyOrderIdLayout.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            ClipboardUtils.copyToClipBoard(SpotOrderDetailActivity.this, tvOrderId.getText().toString());
            Toast2.success(getString(R.string.Copied));
            NBSActionInstrumentation.onClickEventExit();
        });

        return topCard;
    }

    private void initViews() {
        // Order matters here: the adapter must exist before createTopCard and loadFillDetails use
        // it. createTopCard must run before loadFillDetails, because it assigns emptyFillView,
        // which loadFillDetails may make visible.
        fillAdapter = new FillDetailAdapter(this);
        View topCard = createTopCard();
        loadFillDetails();

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // The header card is passed to the adapter, so it scrolls as the first item above the fill
        // rows.
        fillAdapter.setHeaderView(topCard);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(this));
        recyclerView.setAdapter(fillAdapter);

        CommonTopBar topBar = findViewById(R.id.topBar);
        // Tints the top bar's right icon with the primary text color and makes it open the support
        // page.
        topBar.getRightImageView().setImageTintList(ColorStateList.valueOf(getColor(R.color.text_h1)));
        topBar.getRightImageView().setOnClickListener(this::openSupport);
    }

    /**
     * Method-reference click handler for the top bar icon. It routes to the support screen between
     * the instrumentation enter and exit hooks.
     */
    private void openSupport(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        LinkRouter.jumpToSupport(this);
        NBSActionInstrumentation.onClickEventExit();
    }

    // 从历史订单列表进入订单详情
    public static void startHistoryOrderDetail(Context context, TSpotOrderHistoryItem item) {
        // A null context or item makes the call do nothing, with no error reported.
        if (context == null || item == null) {
            return;
        }
        Intent intent = new Intent(context, SpotOrderDetailActivity.class);
        // The key must match the one checked in readIntentExtras. The item goes in as a
        // Serializable extra.
        intent.putExtra("key_history_header", item);
        // With FLAG_ACTIVITY_CLEAR_TOP, if this activity is already in the task, the activities
        // above it are closed instead of stacking another copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    // 从未完成订单列表进入订单详情
    public static void startOpenOrderDetail(Context context, TSpotOrderModel item) {
        // Same guard as the history entry point: nothing starts if either argument is null.
        if (context == null || item == null) {
            return;
        }
        Intent intent = new Intent(context, SpotOrderDetailActivity.class);
        // Read back by readIntentExtras only when no history extra is present.
        intent.putExtra("key_open_header", item);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    // 成交明细adapter(TSpotOrderHistoryDetailModel)
    public class FillDetailAdapter extends BaseRecyclerAdapter<TSpotOrderHistoryItem.TSpotOrderHistoryDetailModel> {

        /**
         * Each fill row inflates the fill-card layout. As an inner class, the adapter holds a
         * reference to this activity.
         */
        public FillDetailAdapter(Context ctx) {
            super(ctx, R.layout.layout_spot_order_detail_fillcard);
        }

        /**
         * Called for each fill row, not for the header. It copies five fields of the fill model
         * into the row's preference views.
         */
        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, TSpotOrderHistoryItem.TSpotOrderHistoryDetailModel model) {
            //fillCardView
            OrderDetailPref prefTime = (OrderDetailPref) holder.findViewById(R.id.pref_time);
            OrderDetailPref prefExecutedPrice = (OrderDetailPref) holder.findViewById(R.id.pref_exec_price);
            OrderDetailPref prefAmountReceived = (OrderDetailPref) holder.findViewById(R.id.pref_amount_received);
            OrderDetailPref prefAmountSpent = (OrderDetailPref) holder.findViewById(R.id.pref_amount_spend);
            OrderDetailPref prefFees = (OrderDetailPref) holder.findViewById(R.id.pref_fees);

            // 成交时间
            prefTime.setHintNumberText(model.orderTime);
            // 成交价格
            prefExecutedPrice.setHintNumberText(model.transactPrice);
            // 收到数量
            prefAmountReceived.setHintNumberText(model.transactRecive);
            // 花费数量
            prefAmountSpent.setHintNumberText(model.transactSpent);
            // 手续费
            prefFees.setHintNumberText(model.tradingFee);
            // The per-fill fee row is hidden after its text is set, matching the hidden fee row in
            // the header card.
            prefFees.setVisibility(View.GONE);
        }
    }

    //**********************************Activity方法**********************************//

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every lifecycle override wraps the super call between matching instrumentation begin and
        // end hooks.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // The content view must be set before initViews, because initViews looks up recycler_view
        // and topBar by ID.
        setContentView(R.layout.activity_spot_order_detail);
        // Must run before initViews, because createTopCard and loadFillDetails branch on the
        // fields it sets.
        readIntentExtras();

        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }


    /**
     * Passes each touch event to the gesture instrumentation, then dispatches it normally and
     * returns the normal result.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        NBSGestureInstrument.dispatchTouchEvent(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Records the key code with the instrumentation, then leaves key handling to the superclass.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i);
        return super.onKeyDown(i, keyEvent);
    }

    /**
     * Wraps the superclass restart call in the restart begin and end hooks.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * Wraps the superclass resume call in the resume begin and end hooks.
     */
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Wraps the superclass start call in the start begin and end hooks.
     */
    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Unlike the other lifecycle methods, onStop calls a single hook, placed before the superclass
     * call.
     */
    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
