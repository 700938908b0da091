/*
 * Lets the user pick a fiat currency and one of the saved payment methods for it, then opens
 * PayAddActivity in add mode with that method's data and scene 1, and closes itself. setFiat
 * rebuilds payMethods from C2CPayMethodHelper for the chosen currency and selects the first entry;
 * refreshUI then syncs the flag, the labels and the bottom button. The starting currency is the
 * "fiat" extra, or else the first supported currency from the C2C base config; with no config
 * nothing is set and the button stays disabled.
 */
package com.selnenor.app.ui.c2c;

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

import app.util.CollectionUtils;
import app.util.DensityUtils;
import app.url.ApiUrls;
import app.c2c.C2CPayMethodHelper;
import app.dialog.CurrencyChooser;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.C2CConfigEntity;
import com.selnenor.app.manager.c2c.C2CManager;
import com.selnenor.app.manager.c2c.item.PayMethod;
import com.selnenor.app.manager.c2c.item.UserPayMethodData;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.c2c.p2p.PayMethodDialog;
import com.selnenor.app.ui.main.widget.ShadowCardDrawable;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class PaySelectActivity extends BaseActivity {
    public String fiatCode;
    public ImageView fiatImage;
    public TextView fiatText;
    public TextView payMethodText;
    public PayMethod selectedPayMethod;

    public Button bottomButton;
    /**
     * Raw list of PayMethod wrappers for fiatCode, rebuilt on each currency change by setFiat.
     */
    public List payMethods;
    /**
     * Fiat codes as strings from the C2C base config; when empty or null the currency dialog is
     * not shown.
     */
    public List supportedFiats;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_c2c_pay_select);
        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initViews() {
        fiatImage = findViewById(R.id.img_fiat);
        fiatText = findViewById(R.id.tv_fiat);
        payMethodText = findViewById(R.id.tv_pay);


        findViewById(R.id.layout_fait).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                showFiatDialog();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        findViewById(R.id.layout_paymethod).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                showPayMethodDialog();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View bottomView = findViewById(R.id.bottom_layout);
        bottomView.setBackground(ShadowCardDrawable.createMainStyle(this, DensityUtils.dp2Px(15.0F)));
        bottomButton = findViewById(R.id.btn_bottom);
        // Disabled until refreshUI finds a selected method, which the click handler relies on when
        // it reads selectedPayMethod.payData.
        bottomButton.setEnabled(false);
        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // No pay name is passed, so PayAddActivity titles itself from the data; scene 1
                // makes it reopen the user's method list after a successful add, since this screen
                // finishes right away.
                PayAddActivity.start(PaySelectActivity.this,selectedPayMethod.payData,null,true,1);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        C2CConfigEntity configEntity = C2CManager.getInstance().getBaseConfig();
        if (configEntity != null) {
            supportedFiats = configEntity.supportedFiatCurrencies;
            String fiat = getIntent().getStringExtra("fiat");
            // A missing or empty extra falls back to the first supported currency.
            if (TextUtils.isEmpty(fiat) && !CollectionUtils.isEmpty(supportedFiats)) {
                fiat = (String) supportedFiats.get(0);
            }
            setFiat(fiat);
        }
    }

    private void refreshUI() {
        // An empty fiatCode leaves the flag and code text as they were; the method label and the
        // button always follow selectedPayMethod.
        if (!TextUtils.isEmpty(fiatCode)) {
            Glide.with(this).load(ApiUrls.getFiatImageUrl(fiatCode)).into(fiatImage);
            fiatText.setText(fiatCode);
        }
        payMethodText.setText(selectedPayMethod != null ? selectedPayMethod.payName : "");

        bottomButton.setEnabled(selectedPayMethod != null);
    }

    public static void start(Context context, String fiatCode) {
        Intent intent = new Intent(context, PaySelectActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if this activity is already in the task, the activities
        // above it are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!TextUtils.isEmpty(fiatCode)) {
            intent.putExtra("fiat", fiatCode);
        }
        context.startActivity(intent);
    }


    public final void setFiat(String fiatCode) {
        // Picking the current currency again keeps the current selection. On the first call
        // this.fiatCode is still null, so a null argument (no extra and no supported currencies)
        // returns here and leaves the screen blank.
        if (TextUtils.equals(this.fiatCode, fiatCode)) {
            return;
        }
        this.fiatCode = fiatCode;
        this.payMethods = new ArrayList();
        List<UserPayMethodData> payMethodDataList = C2CPayMethodHelper.getPayMethodListOfFiat(fiatCode);
        if (!CollectionUtils.isEmpty(payMethodDataList)) {
            for (UserPayMethodData userPayMethodData : payMethodDataList) {
                PayMethod payMethod = new PayMethod();
                payMethod.payName = userPayMethodData.getPayName();
                payMethod.payData = userPayMethodData;
                payMethods.add(payMethod);
            }
        }
        // The first method becomes the default; a currency with no methods clears the selection
        // and so disables the button.
        this.selectedPayMethod = payMethods.size() > 0 ? (PayMethod) payMethods.get(0) : null;
        refreshUI();
    }

    public final void showPayMethodDialog() {
        // With no methods for the current currency the dialog is not shown.
        if (CollectionUtils.isEmpty(payMethods)) {
            return;
        }

        PayMethodDialog.show(this, selectedPayMethod, payMethods, new PayMethodDialog.OnPayMethodSelectListener() {
            @Override
            public void onSelectPayMethod(PayMethod method) {
                // The chosen method replaces the selection, and refreshUI updates the label and
                // enables the button.
                selectedPayMethod = method;
                refreshUI();
            }
        });
    }

    public final void showFiatDialog() {
        // Without a supported currency list there is nothing to choose from, so no dialog opens.
        if (CollectionUtils.isEmpty(supportedFiats)) {
            return;
        }

        CurrencyChooser.showOnC2C(this, supportedFiats, fiatCode, new CurrencyChooser.CurrencySelectListener() {
            @Override
            public void onCurrencySelect(String currency) {
                // Goes through setFiat, so choosing the same currency keeps the current method
                // while a new one reloads the list.
                setFiat(currency);
            }
        });
    }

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
}
