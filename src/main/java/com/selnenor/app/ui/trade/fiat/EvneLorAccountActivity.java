/*
 * Shows the bank details a user needs for a fiat deposit and lets them confirm it. A caller opens
 * the screen with start, which packs the currency, payment method and account into the Intent.
 * onCreate reads them back into fields, and bindViews then wires the header, the menu and the
 * deposit button. renderDepositAccounts fills in the account rows and enables the button. Pressing
 * deposit calls requestDepositOrder, which asks FiatTradeManager to create the order and, on
 * success, shows a notice dialog whose buttons both finish the screen.
 */
package com.selnenor.app.ui.trade.fiat;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CollectionUtils;
import app.util.DensityUtils;

import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.ClipboardUtils;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.manager.trade.fiat.FiatTradeManager;
import com.selnenor.app.manager.trade.fiat.item.EvneLorAccount;
import com.selnenor.app.manager.trade.fiat.item.EvneLorConfig;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoHelper;
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoHistoryActivity;
import com.selnenor.app.ui.web.WebViewActivity;
import com.selnenor.app.ui.widget.dialog.CommonNoticeDialog;
import android.text.TextUtils;

import app.wallet.ui.WalletFragment;
import app.text.SpanBuilder;
import app.log.Toast2;
import app.net.callback.ResultCallback;
import app.analytics.Analytics2;
import app.url.ApiUrls;
import com.selnenor.app.ui.trade.view.PopupMenu;
import app.util.ColorUtils;

public class EvneLorAccountActivity extends BaseActivity {

    /**
     * Filled from the Intent in onCreate; its depositAccountList supplies the key/value rows drawn
     * by renderDepositAccounts.
     */
    public EvneLorAccount depositAccount;
    /**
     * Its name is sent with the order request, and its getWorkDays text appears in the success
     * dialog.
     */
    public EvneLorConfig.Method depositMethod;
    /**
     * Currency code that is formatted into several string resources and passed to the order
     * request.
     */
    public String fiatCurrency;

    /**
     * Kept disabled until renderDepositAccounts has drawn the rows, so an order cannot be
     * requested before the details are on screen.
     */
    public Button depositButton;
    /**
     * Built on first use by showPopMenu and reused on later calls.
     */
    public PopupMenu popMenu;
    public View popMenuButton;

    /**
     * Needs fiatCurrency and depositAccount to be set first, which onCreate does before calling
     * it; it must also assign depositButton before renderDepositAccounts runs, because that method
     * enables the button.
     */
    private void bindViews() {
        findViewById(R.id.btn_fiat_bag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WalletFragment.startAccount(mContext, AccountType.Fiat);
            }
        });
        popMenuButton = findViewById(R.id.btn_pop_menu);
        popMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopMenu();
            }
        });
        TextView tipView = findViewById(R.id.tv_head_tip);
        String showTip = getString(R.string.evneLor_followBelow, fiatCurrency);
        SpannableString tipString = new SpannableString(showTip);
        // Only the first occurrence of the currency code in the formatted tip is coloured; if the
        // code is absent, indexOf returns -1 and the tip stays plain.
        int fiatIndex = showTip.indexOf(fiatCurrency);
        if (fiatIndex > 0) {
            tipString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.upColor)), fiatIndex, fiatIndex + fiatCurrency.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tipView.setText(tipString);
        ((TextView) findViewById(R.id.tv_account_info_note)).setText(getString(R.string.evneLor_note, fiatCurrency));

        depositButton = findViewById(R.id.btn_deposit);
        depositButton.setEnabled(false);
        depositButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics2.click("Fiat Deposit_confirm","YES_button");
                requestDepositOrder();
            }
        });
        LinearLayout layout = findViewById(R.id.recycler_view_layout);
        renderDepositAccounts(layout, depositAccount);
    }

    /**
     * The extra keys here must match the ones onCreate reads. With SINGLE_TOP and CLEAR_TOP, an
     * existing instance of this screen in the task is brought forward with the screens above it
     * cleared, instead of a second copy being stacked.
     */
    public static void start(Context context, String fiatCurrency, EvneLorConfig.Method method, EvneLorAccount depositAccount) {
        Intent intent = new Intent(context, EvneLorAccountActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_account", depositAccount);
        intent.putExtra("key_method", method);
        intent.putExtra("fiat_currency", fiatCurrency);
        context.startActivity(intent);
    }

    /**
     * Clears the layout first, so calling it again does not duplicate rows. Items with an empty
     * key or value are skipped. An empty list yields no rows but still shows the notes and enables
     * the deposit button.
     */
    public final void renderDepositAccounts(LinearLayout layout, EvneLorAccount data) {
        layout.removeAllViews();
        boolean showReferenceCodeTip = false;
        if (!CollectionUtils.isEmpty(data.depositAccountList)) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            for (int i = 0; i < data.depositAccountList.size(); i++) {
                EvneLorAccount.ItemData item = data.depositAccountList.get(i);
                if (TextUtils.isEmpty(item.key) || TextUtils.isEmpty(item.value)) {
                    continue;
                }
                View addView = inflater.inflate(R.layout.adapter_fiat_deposit_account_item, layout, false);
                TextView titleView = addView.findViewById(R.id.tv_title);
                TextView valueView = addView.findViewById(R.id.tv_value);
                titleView.setText(item.key);
                valueView.setText(item.value);
                // Matched by exact, case-sensitive key text; that row's value is highlighted, and
                // the flag turns on both the reference-code tip layout and the extra numbered
                // note.
                if (item.key.equals("Reference Code")) {
                    valueView.setTextColor(getResources().getColor(R.color.orange_main));
                    showReferenceCodeTip = true;
                }
                View iconCopyView = addView.findViewById(R.id.img_copy);
                iconCopyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each listener captures its own loop item, so each copy icon copies the
                        // value from its own row.
                        ClipboardUtils.copyToClipBoard(EvneLorAccountActivity.this, item.value);
                        Toast2.success(getString(R.string.Copied));
                    }
                });
                layout.addView(addView);
            }
        }
        showBottomNotes(showReferenceCodeTip);

        depositButton.setEnabled(true);
    }

    /**
     * Numbers the notes with a running counter. With the reference tip the lines are 1, 2 and 3;
     * without it, the currency note becomes 1 and the account note 2. It also shows or hides the
     * separate reference-code tip layout to match.
     */
    public final void showBottomNotes(boolean showReferenceTip) {
        TextView bottomNotesView = findViewById(R.id.tv_bottom_notes);

        StringBuilder builder = new StringBuilder();

        int index = 1;
        if (showReferenceTip) {
            builder.append(index++)
                    .append(". ")
                    .append(getString(R.string.evneLor_referenceCode))
                    .append("\n");
        }
        builder.append(index++)
                .append(". ")
                .append(getString(R.string.evneLor_sendCurrency, fiatCurrency))
                .append("\n");
        builder.append(index++)
                .append(". ")
                .append(getString(R.string.evneLor_makeAccount));

        bottomNotesView.setText(builder.toString());

        findViewById(R.id.layout_reference_code_tip).setVisibility(showReferenceTip ? View.VISIBLE : View.GONE);
    }

    /**
     * The loading dialog shown here is cancelled in both the error and the success callback before
     * anything else happens.
     */
    public final void requestDepositOrder() {
        showLoadingDialog();
        FiatTradeManager.getInstance().requestCreateDepositOrder(fiatCurrency, depositMethod.name, new ResultCallback<Boolean>() {
            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                // The exception is handed to the shared buy-crypto helper for display.
                BuyCryptoHelper.handleFiatLegendApiError(EvneLorAccountActivity.this, e, 1);
            }

            @Override
            public void onSuccess(Boolean success) {
                cancelLoadingDialog();
                // The same working-days string is inserted into the message and then passed to
                // addForegroundPart, so the coloured part matches the inserted text.
                String time = depositMethod.getWorkDays();
                SpannableString spannableString = SpanBuilder.create(getString(R.string.evneLor_avaailableFiat, time))
                        .addForegroundPart(time, ColorUtils.getColor(mContext, R.color.main))
                        .build();
                new CommonNoticeDialog.Builder(EvneLorAccountActivity.this)
                        .setBtnCloseEnable(true)
                        .setIconRes(R.drawable.ic_trade_result_success)
                        .setTitle(getString(R.string.evneLor_receiveDeposit))
                        .setMessageTextColor(R.color.text_h3)
                        .setMessage(spannableString)
                        .setBtnText(getString(R.string.fiatWithdraw_viewhistory))
                        .setBtnCallback(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Both the history button and the close control call finish, so
                                // the user cannot go back from the dialog to these deposit
                                // details.
                                BuyCryptoHistoryActivity.start(mContext, 1);
                                finish();
                            }
                        })
                        .setCloseCallback(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .build().show();
            }
        });
    }

    /**
     * The menu and its two items are created only once; later calls just show it again, anchored
     * to popMenuButton with a vertical offset of minus 15 dp converted to pixels.
     */
    public final void showPopMenu() {
        Context context = mContext;
        if (popMenu == null) {
            popMenu = new PopupMenu(context);
            popMenu.addMenuItem(new PopupMenu.PopupMenuItem(getString(R.string.walletOrders), getDrawable(R.drawable.ic_common_history_orders), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuyCryptoHistoryActivity.start(context, 1);
                    popMenu.dismiss();
                }
            }));
            popMenu.addMenuItem(new PopupMenu.PopupMenuItem(getString(R.string.c2c_faq), getDrawable(R.drawable.c2c_faq), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.start(context, getString(R.string.c2c_faq), ApiUrls.getReferenceH5DomainUrl("/buy-crypto/faq"));
                    popMenu.dismiss();
                }
            }));
        }
        popMenu.show(popMenuButton, 0, -DensityUtils.dp2px(15, context));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before setContentView and bindViews because bindViews formats strings
        // with fiatCurrency and renders depositAccount.
        depositAccount = (EvneLorAccount) getIntent().getSerializableExtra("key_account");
        depositMethod = (EvneLorConfig.Method) getIntent().getSerializableExtra("key_method");
        fiatCurrency = getIntent().getStringExtra("fiat_currency");
        setContentView(R.layout.activity_fiat_deposit_account);
        bindViews();
    }
}
