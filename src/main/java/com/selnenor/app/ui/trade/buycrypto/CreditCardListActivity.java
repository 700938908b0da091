/*
 * Shows the user's saved payment cards in a two-tab list, buy and sell, and lets them add or
 * unbind cards. A tab change goes through setupMode, which sets buyMode, retitles the empty view,
 * toggles the add button and calls requestCardList. That request stores its result per mode in
 * buyCardList or sellCardList, and renderCardList draws whichever list matches the current mode.
 * Adding a card runs a KYC check before the bind dialog opens, and a CardBindEvent from EventBus
 * reloads the list. Deleting goes from UnbindCardDialog to a DELETE request and then a reload.
 */
package com.selnenor.app.ui.trade.buycrypto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics2;
import app.log.Toast2;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.payment.CardBindEvent;
import app.tab.TabSelectListener;
import app.url.ApiUrls;
import app.util.CollectionUtils;
import app.util.JsonUtil;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.widget.dialog.BaseDialog;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.kyc.item.BasicMissingConfig;
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing;
import com.selnenor.app.manager.trade.buycrypto.CreditCard;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.kyc.KycHelper;
import com.selnenor.app.ui.trade.buycrypto.channel.CreditPciViewModel;
import com.selnenor.app.ui.trade.buycrypto.dialog.PciCreditCardBindDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@NBSInstrumented
public class CreditCardListActivity extends BaseActivity {

    /**
     * Created in initViews; setupMode and renderCardList use it, so initViews must run before
     * either of them.
     */
    public CreditCardAdapter cardAdapter;
    /**
     * Cached list for each tab: null means no successful load yet, an empty list means the load
     * succeeded but found no cards.
     */
    public List buyCardList, sellCardList;
    /**
     * True while the buy tab is selected; UnbindCardDialog also reads it to choose its text.
     */
    public boolean buyMode;
    /**
     * Holds the add-card button; setupMode shows it only in buy mode when the PCI flow is enabled.
     */
    public View bottomButtonLayout;

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an instance already on the back stack and clears the
     * activities above it, instead of stacking a second list.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CreditCardListActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(starter);
    }

    private void initViews() {
        RecyclerView rv = findViewById(R.id.recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(cardAdapter = new CreditCardAdapter(this));

        bottomButtonLayout = findViewById(R.id.layout_bottom_btn);

        findViewById(R.id.btn_add_card).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            Analytics2.click("Cards Management","Add Cards");
            addCardFlow();
            NBSActionInstrumentation.onClickEventExit();
        });

        SlidingScaleTabLayout tabLayout = findViewById(R.id.slide_tab_layout);
        // Title order sets the tab indices: position 0 is buy and position 1 is sell, which
        // onTabSelect turns into setupMode(position == 0).
        tabLayout.setTitle(new String[]{
                getString(R.string.buycrypto_buyCrypto),
                getString(R.string.buycrypto_sellCrypto)
        });
        tabLayout.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setupMode(position == 0);
            }

            // Reselecting the current tab does nothing, so it does not start another load.
            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Draws the cached list for the current mode, or a blank list when that cache is null or
     * empty.
     */
    public final void renderCardList() {
        List list = buyMode ? buyCardList : sellCardList;
        if (CollectionUtils.isEmpty(list)) {
            // For example, a failed first load leaves the list null, so the list stays blank with
            // no empty view. A successful load that returns [] shows the empty view with its
            // mode-specific note.
            cardAdapter.setEmptyViewEnable(list != null);//Show empty only if request success.
            cardAdapter.setData(new ArrayList<>());
        } else {
            cardAdapter.setData(list);
        }
    }

    /**
     * Builds a placeholder channel with a fixed name and type, empty currency and amount "0", used
     * only for the KYC check before binding.
     */
    public final void addCardFlow() {
        showLoadingDialog();
        BuyCryptoPricing.Channel channel = new BuyCryptoPricing.Channel();
        channel.name = "Mercuryo";
        channel.type = "CREDIT_DEBIT_CARDS_V4";
        channel.fiatCurrency = "";
        channel.fiatAmount = "0";
        BuyCryptoHelper.requestKycCheckOfCreditCard( true,  channel, new ResultCallback<BasicMissingConfig>() {
            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                BuyCryptoHelper.handleCreditCardApiError(mContext, "Mercuryo", true, e);
            }

            @Override
            public void onSuccess(BasicMissingConfig result) {
                cancelLoadingDialog();
                // With no missing fields the bind dialog opens at once. Otherwise goAddTradingInfo
                // collects the missing data and opens the dialog through the callback when it
                // finishes.
                if (CollectionUtils.isEmpty(result.getMissingFields())) {
                    showPciBindDialog();
                } else {
                    KycHelper.INSTANCE.goAddTradingInfo(
                            mContext,
                            "Mercuryo",
                            true,
                            result,
                            new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            showPciBindDialog();
                            return Unit.INSTANCE;
                        }
                    });
                }
            }
        });
    }

    /**
     * Loads the cards for the current mode. With refresh false it first shows whatever is cached,
     * so a tab switch shows cards at once while the reload runs.
     */
    public final void requestCardList(final boolean refresh) {
        log().d("requestCreditCardList");
        // Captured so that a response arriving after a tab switch is stored in the list it was
        // requested for, not in the tab now showing.
        final boolean mode = buyMode;
        // The loading dialog appears only on refresh or on the first load for a mode; a mode that
        // already has a cached list reloads without it.
        if (refresh || (mode && buyCardList == null) || (!mode && sellCardList == null)) {
            showLoadingDialog();
        }
        if (!refresh) {
            renderCardList();
        }

        BuyCryptoHelper.requestCreditCardList(mode, new ResultCallback<List<CreditCard>>() {
            @Override
            public void onSuccess(List<CreditCard> result) {
                cancelLoadingDialog();
                // Only deleteCard passes refresh as true, so this success toast follows a
                // successful delete.
                if (refresh) Toast2.success(getString(R.string.c2c_successful));
                if (mode) {
                    buyCardList = result;
                } else {
                    sellCardList = result;
                }
                // Renders using the current buyMode. If the tab changed during the request, this
                // redraws that tab's cached list, and the fresh result waits until its tab is
                // shown.
                renderCardList();
            }

            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                // On error the cache is left unchanged, so a mode that never loaded stays null and
                // shows no empty view.
                Toast2.error(e.errorMsg);
            }
        });
    }

    /**
     * Sends the card's valid id and channel name as query parameters to a DELETE endpoint, then
     * reloads the list whatever the outcome.
     */
    public final void deleteCard(final CreditCard card) {
        log().d("requestDeleteCard: %s", JsonUtil.toJson(card));

        Map<String, String> map = new HashMap<>();
        map.put("paymentCardId", card.getValidCardId());
        map.put("channelName", card.channelName);
        String url = ApiUrls.getRealUrl("selnenor-uni-trade/channel/bank-card");
        url = HttpUtils.addUrlParam(url, map);

        showLoadingDialog();
        HttpUtils.delete(url, new HashMap<>(), new CommonResponseCallback<Boolean>() {
            @Override
            public Boolean parseResponse(String responseBody) {
                log().v("requestDeleteCard, parseResponse=%s", responseBody);
                boolean result = false;
                try {
                    JSONObject jsonObject = new JSONObject(responseBody);
                    result = jsonObject.optBoolean("result");
                } catch (Exception ignore) {
                }
                return result;
            }

            @Override
            public void onSuccess(Boolean data, int startId) {
                // On true the loading dialog stays up, because requestCardList(true) shows it
                // again and later toasts success. On false the dialog is closed and the list
                // reloads without a toast.
                if (Boolean.TRUE.equals(data)) {
                    requestCardList(true);
                } else {
                    cancelLoadingDialog();
                    requestCardList(false);
                }
            }

            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                Toast2.error(e.errorMsg);
                // Reloads after a failure too, so the list matches the server.
                requestCardList(false);
            }
        });
    }

    /**
     * Keeps buyMode, the empty-view title and the button visibility in step before loading the
     * list for the new mode.
     */
    public final void setupMode(boolean isBuy) {
        buyMode = isBuy;
        cardAdapter.setup(isBuy);
        bottomButtonLayout.setVisibility(isBuy && BuyCryptoHelper.isCreditPciEnable() ? View.VISIBLE : View.GONE);
        requestCardList(false);
    }

    /**
     * A new view model is created each time, so the dialog never reuses state from an earlier
     * attempt.
     */
    public final void showPciBindDialog() {
        CreditPciViewModel creditCardBindViewModel = new CreditPciViewModel(this);
        PciCreditCardBindDialog.Companion.show(this, creditCardBindViewModel, "", "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buycrypto_credit_card_list);
        initViews();
        // Called after initViews because it needs cardAdapter and bottomButtonLayout. It opens on
        // the buy tab and starts the first load.
        setupMode(true);

        // Paired with the unregister in onDestroy, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().register(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because renderCardList updates views. The current mode reloads,
     * showing its cached cards meanwhile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveBindEvent(CardBindEvent event) {
        requestCardList(false);
    }

    /**
     * This override and the lifecycle overrides below only wrap the super calls with
     * instrumentation hooks, begin hooks before and end hooks after.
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
     * Uses a fixed item layout and an empty-view layout whose title setup changes for each mode.
     */
    public class CreditCardAdapter extends BaseRecyclerAdapter {

        public CreditCardAdapter(Context context) {
            super(context, R.layout.adapter_credit_card_list_item);
            setEmptyView(R.layout.adapter_credit_card_list_empty);
        }

        public void setup(boolean isBuy) {
            TextView textView = getEmptyView().findViewById(R.id.tv_title);
            textView.setText(isBuy ? R.string.buycrypto_b2c_card_bind_note : R.string.pci_add_bank_cards);
        }

        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, Object item) {
            onBindDefViewHolder(holder, (CreditCard) item);
        }

        /**
         * Fills one row: a Visa icon when cardType equals "visa" in any case, and the other card
         * icon for any other type.
         */
        public void onBindDefViewHolder(BaseViewHolder2 holder, final CreditCard card) {
            TextView tvName = holder.findViewById(R.id.tv_name);
            TextView tvNumber = holder.findViewById(R.id.tv_number);
            ImageView visaView = holder.findViewById(R.id.img_payment);
            String cardType = card.cardType;
            if (cardType.equalsIgnoreCase("visa")) {
                visaView.setImageResource(R.drawable.ic_oneclick_channel_credit_visa);
            } else {
                visaView.setImageResource(R.drawable.ic_oneclick_channel_credit_master);
            }

            View deleteView = holder.findViewById(R.id.btn_delete);
            // Each row's delete button opens a confirmation dialog for that row's card instead of
            // deleting at once.
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view);
                    new UnbindCardDialog(CreditCardListActivity.this, card).show();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            tvNumber.setText(card.cardNumber);
            tvName.setText(card.cardName);
        }
    }

    /**
     * Confirmation dialog for unbinding one card: close only dismisses it, while the bottom button
     * dismisses it and calls deleteCard.
     */
    public class UnbindCardDialog extends BaseDialog {

        public CreditCard card;

        public UnbindCardDialog(Context context, CreditCard card) {
            super(context);
            this.card = card;
        }

        @Override
        public int getLayoutResId() {
            return R.layout.dialog_credit_card_unbind;
        }

        @Override
        public void onCreateView(View view) {
            TextView textView = view.findViewById(R.id.tv_desc);
            // The text is chosen from buyMode when the view is built, so it matches the tab that
            // was showing when the dialog opened.
            textView.setText(buyMode ? CreditCardListActivity.this.getString(R.string.oneclick_legend_unbind_card_tip) : CreditCardListActivity.this.getString(R.string.creditsell_credit_sell_unbind_tip));
            view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            view.findViewById(R.id.btn_bottom).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    dismiss();
                    deleteCard(card);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }
}
