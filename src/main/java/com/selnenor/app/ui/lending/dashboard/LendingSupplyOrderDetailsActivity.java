/*
 * Shows one active lending supply order passed in through the launching Intent, and lets the user
 * turn its auto-subscribe flag on or off, copy its id, or go on to supply more or redeem. onCreate
 * inflates the layout, wires the views in initView, then reads the order from the Intent and
 * renders it through bindOrder; onNewIntent repeats that read for a reused instance. The
 * loanSupplyOrder field is the shared state: bindOrder renders it, the switch handler compares
 * against it and updates it after a server call, and the supply and redeem buttons read its ids.
 * The screen registers with EventBus after setup and closes itself when a supply or redeem event
 * arrives.
 */
package com.selnenor.app.ui.lending.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.net.callback.ResultCallback;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.widget.SelnenorSwitch;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.ClipboardUtils;
import com.selnenor.app.common.util.DialogUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.lending.LendingHttpApi;
import com.selnenor.app.manager.lending.item.LoanSupplyActiveOrder;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.lending.redeem.LendingRedeemActivity;
import com.selnenor.app.ui.lending.supply.LendingSupplyActivity;

import app.util.currency.CurrencyUtils;

import ui.lending.dialog.LendingAutoSubscribeNoticeDialog;

import com.selnenor.app.ui.lending.event.AutoSubscribeEvent;
import com.selnenor.app.ui.lending.event.LendingRedeemEvent;
import app.compose.stability.LendingSupplyEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lending.LendingAmountFormatter;
import lending.LendingUtils;

import decoration.DebouncedClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.log.Toast2;

import app.url.ApiUrls;

import app.util.DecimalUtils;
import app.util.TimeUtils;

@NBSInstrumented
public class LendingSupplyOrderDetailsActivity extends BaseActivity {

    /**
     * Intent extra key written by start and read by loadOrderFromIntent, so both sides must keep
     * using this one constant.
     */
    private static final String KEY_ORDER = "key_order_bean";
    public TextView totalSupplyText;
    public TextView supplyIdText;
    public TextView supplyApyText;
    public TextView interestEarnText;
    public TextView supplyDateText;
    public ImageView coinImage;
    public ImageView copyImage;
    public TextView supplyButton;
    /**
     * Order currently on screen; null until an Intent carrying it is read, so every handler checks
     * it first. updateAutoInvest changes its autoInvest only after the server accepts, so it
     * mirrors the last confirmed server state.
     */
    public LoanSupplyActiveOrder loanSupplyOrder;
    public SelnenorSwitch autoSubscribeSwitch;
    public View autoSubscribeLayout;

    /**
     * A missing Intent leaves everything untouched; a missing extra sets the field to null, and
     * bindCurrentOrder then leaves the views showing whatever they held before.
     */
    private void loadOrderFromIntent() {
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }
        loanSupplyOrder = (LoanSupplyActiveOrder) intent.getSerializableExtra(KEY_ORDER);
        bindCurrentOrder();
    }

    private void bindCurrentOrder() {
        if (null == loanSupplyOrder) {
            return;
        }
        bindOrder(loanSupplyOrder);
    }

    /**
     * Back arrow simply finishes the activity; the instrumentation enter and exit calls bracket
     * the click.
     */
    private void onBackClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lending_supply_ongoing_order_detail);
        initView();
        loadOrderFromIntent();
        EventBus.getDefault().register(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate; without it the bus would keep a reference to
        // this finished activity and keep delivering events to it.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        loadOrderFromIntent();
    }

    /**
     * Skips the request when there is no order or the wanted value already equals the stored one,
     * so toggling back to the confirmed state sends nothing. A loading dialog covers the call and
     * both callbacks dismiss it.
     */
    private void updateAutoInvest(boolean autoInvest) {
        if (null == loanSupplyOrder || loanSupplyOrder.autoInvest == autoInvest) {
            return;
        }
        showLoadingDialog();
        LendingHttpApi.autoInvest(loanSupplyOrder.supplyId, loanSupplyOrder.currency, autoInvest, new ResultCallback<String>() {
            @Override
            public void onError(SelnenorException e) {
                // Flips the switch back to the stored value without firing its listener, so the
                // failure does not trigger a second request or the confirmation dialog.
                autoSubscribeSwitch.setCheckedWithoutCallback(!autoInvest);
                cancelLoadingDialog();
                Toast2.error(e.errorMsg);
            }

            @Override
            public void onSuccess(String s) {
                cancelLoadingDialog();
                // The field is updated before bindOrder re-renders, so the switch is set from the
                // confirmed value; the event is posted last for other screens.
                loanSupplyOrder.autoInvest = autoInvest;
                bindOrder(loanSupplyOrder);
                EventBus.getDefault().post(new AutoSubscribeEvent());
            }
        });
    }

    private void initView() {
        findViewById(R.id.backIv).setOnClickListener(this::onBackClick);
        totalSupplyText = findViewById(R.id.tv_total_supply);
        supplyIdText = findViewById(R.id.tv_supply_id);
        supplyApyText = findViewById(R.id.tv_supply_apy);
        interestEarnText = findViewById(R.id.tv_interest_earn);
        supplyDateText = findViewById(R.id.tv_supply_date);
        coinImage = findViewById(R.id.iv_coin_supply);
        copyImage = findViewById(R.id.iv_copy);
        autoSubscribeSwitch = findViewById(R.id.switch_auto_subscribe);
        autoSubscribeLayout = findViewById(R.id.layout_auto_subscribe);

        // Help label beside the switch; the debounced listener keeps rapid taps from stacking
        // several bottom sheets.
        findViewById(R.id.autoSubscribeTv).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                DialogUtils.showBottomTips(mContext, StringUtil.getString(R.string.shareTips),
                        StringUtil.getString(R.string.lending_auto_sub_tips));
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Turning on needs confirmation first: the dialog's first callback sends the request, the
        // second puts the switch back to off. Turning off goes straight to the server with no
        // dialog.
        autoSubscribeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) { // 打开
                    new LendingAutoSubscribeNoticeDialog(mContext,
                            new Function0() {
                                @Override
                                public Unit invoke() {
                                    updateAutoInvest(true);
                                    return Unit.INSTANCE;
                                }
                            },
                            new Function0() {
                                @Override
                                public Unit invoke() {
                                    // Silent reset so the listener's off branch is not re-entered
                                    // by this programmatic change.
                                    autoSubscribeSwitch.setCheckedWithoutCallback(false);
                                    return Unit.INSTANCE;
                                }
                            }).show();
                } else { // 关闭
                    updateAutoInvest(false);
                }
            }
        });

        supplyButton = findViewById(R.id.tv_supply);
        // Opens the supply screen for this order's pool and currency; does nothing while no order
        // is loaded.
        supplyButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (null != loanSupplyOrder) {
                    LendingSupplyActivity.Companion.start(mContext, loanSupplyOrder.poolId, loanSupplyOrder.currency);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Redeem passes the currency, supply id and the supplied amount parsed from its string
        // form by safeDouble.
        findViewById(R.id.tv_redeem).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (null != loanSupplyOrder) {
                    LendingRedeemActivity.Companion.start(mContext, loanSupplyOrder.currency,
                            loanSupplyOrder.supplyId,
                            DecimalUtils.safeDouble(loanSupplyOrder.supplyAmountRq));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Copies the raw supplyId, not the formatted text shown in supplyIdText, then confirms with a
     * toast.
     */
    public final void copySupplyId(LoanSupplyActiveOrder item, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        ClipboardUtils.copyToClipBoard(this, item.supplyId);
        Toast2.success(getString(R.string.Copied));
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Renders every field of the given order and ignores null. Amounts arrive as strings:
     * supplyAmountRq is parsed to a double, formatted for its currency, then joined with the
     * display name as "amount name"; APY is formatted and a literal percent sign appended through
     * the escaped %%. The copy listener is replaced on each call so it always copies the item last
     * bound.
     */
    public final void bindOrder(final LoanSupplyActiveOrder item) {
        if (null == item) {
            return;
        }
        String showCurrency = CurrencyUtils.getDisplayNameByCode(item.currency);
        Glide.with(mContext).load(ApiUrls.getCoinImageUrl(CurrencyUtils.getCurrencyByCode(item.currency))).into(coinImage);
        double supply = DecimalUtils.safeDouble(item.supplyAmountRq);
        totalSupplyText.setText(String.format("%s %s", LendingAmountFormatter.formatAssetUpAndRemoveZero(supply, item.currency), showCurrency));
        supplyIdText.setText(LendingUtils.INSTANCE.formatLendingId(item.supplyId));
        copyImage.setOnClickListener(v -> copySupplyId(item, v));
        supplyApyText.setText(String.format("%s%%", LendingAmountFormatter.formatPercentAnnualRate(item.supplyAPY)));
        interestEarnText.setText(String.format("%s %s",
                LendingAmountFormatter.formatInterest(item.totalInterestRq, item.currency), showCurrency));
        supplyDateText.setText(TimeUtils.timeStr(item.createTime, "yyyy-MM-dd HH:mm:ss"));

        // Setting the switch without its callback keeps rendering from opening the confirmation
        // dialog or sending a request.
        autoSubscribeSwitch.setCheckedWithoutCallback(item.autoInvest);

        // The supply button's state depends on canSupply equalling exactly 1; any other value
        // passes false.
        LendingUtils.INSTANCE.changeState(supplyButton, item.canSupply == 1, 0.2F);

    }

    @Subscribe
    public void onAutoSubscribe(AutoSubscribeEvent event) {
    }

    /**
     * A completed supply elsewhere makes this order's figures stale, so the screen closes rather
     * than refreshing.
     */
    @Subscribe
    public void onSupply(LendingSupplyEvent event) {
        finish();
    }

    @Subscribe
    public void onRedeem(LendingRedeemEvent event) {
        finish();
    }

    /**
     * Packs the order as a serializable extra under KEY_ORDER; the clear-top flag drops screens
     * stacked above an existing instance of this activity.
     */
    public static void start(Context context, LoanSupplyActiveOrder item) {
        Intent intent = new Intent(context, LendingSupplyOrderDetailsActivity.class);
        intent.putExtra(KEY_ORDER, item);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Touch and key events are reported to the instrumentation first, then handled normally with
     * the default return value unchanged.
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

    /**
     * These lifecycle overrides wrap the default behaviour in begin and end instrumentation calls;
     * onStop reports before calling super and has no end call.
     */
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
