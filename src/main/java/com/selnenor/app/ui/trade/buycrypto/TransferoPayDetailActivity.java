/*
 * Displays the payment details for a Transfero buy order: the tax id country and number, a QR code
 * built from the order's QR string with a copy action, the fiat amount to pay, and deposit notes.
 * start packs the order response and tax info into the intent. onCreate reads them back before
 * inflating the layout and binding the views, so bindViews depends on both extras. The remaining
 * overrides forward lifecycle, touch and key events to the NBS instrumentation around the default
 * behavior.
 */
package com.selnenor.app.ui.trade.buycrypto;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.DecimalUtils;
import app.util.DensityUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.util.ClipboardUtils;
import com.selnenor.app.common.util.QrCodeUtils;
import com.selnenor.app.manager.trade.item.CountryCPFInfo;
import com.selnenor.app.manager.trade.item.TCurrencyBuyResp;
import com.selnenor.app.ui.base.BaseActivity;

import app.log.Toast2;
import decoration.DebouncedClickListener;

/**
 * Transfero payment details: tax id, payment QR code and deposit notes.
 */
@NBSInstrumented
public class TransferoPayDetailActivity extends BaseActivity {
    /**
     * Order response, read from the "key_cpf_countries" extra; it supplies the payment method, QR
     * string and amounts.
     */
    public TCurrencyBuyResp buyResp;
    /**
     * Tax id data, read from "key_cpf_info"; it supplies the country label and the tax id number.
     */
    public CountryCPFInfo cpfInfo;

    /**
     * A missing extra leaves its field null, and bindViews dereferences both fields without
     * checks. The activity must therefore be launched with both extras, as start does.
     */
    private void loadIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("key_cpf_countries")) {
            buyResp = (TCurrencyBuyResp) intent.getSerializableExtra("key_cpf_countries");
        }
        if (intent.hasExtra("key_cpf_info")) {
            cpfInfo = (CountryCPFInfo) intent.getSerializableExtra("key_cpf_info");
        }
    }

    private void bindViews() {
        final TextView tvCountry = findViewById(R.id.tv_country);
        tvCountry.setText(cpfInfo.taxIdCountryTranslate);

        //Id Num
        final TextView tvIDNUm = findViewById(R.id.tv_id_num);
        tvIDNUm.setText(cpfInfo.taxId);


        //Pay Code
        final TextView tvPayCode = findViewById(R.id.tv_pay_code);
        // String.replace swaps every literal "PIX" in the localized title for the order's payment
        // method name.
        String title = getString(R.string.transfero_PIXQRCode).replace("PIX", buyResp.buyPayment);
        tvPayCode.setText(title);
        final String qrCode = buyResp.qrCodeString;
        // The bitmap is generated from the raw QR string at 150 dp converted to pixels, so its
        // pixel size follows the screen density.
        Bitmap bitmap = QrCodeUtils.createQRCodeBitmap(qrCode, DensityUtils.dp2Px(150.0F));
        ImageView imgPayCode = findViewById(R.id.img_pay_code);
        imgPayCode.setImageBitmap(bitmap);

        //copy
        TextView tvCopy = findViewById(R.id.tv_copy_code);
        tvCopy.setText(getString(R.string.transfero_CopyQRCode));
        View layoutCopy = findViewById(R.id.layout_copy_code);
        // The debounced listener copies the exact QR string, not the image, to the clipboard and
        // confirms with a toast.
        layoutCopy.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                ClipboardUtils.copyToClipBoard(TransferoPayDetailActivity.this, qrCode);
                Toast2.success(getString(R.string.Copied));
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //will pay
        TextView tvWillPay = findViewById(R.id.tv_will_pay);
        // removeExtraZeroAtEnd formats the fiat amount before it fills the placeholder in the pay
        // message.
        String content = getString(R.string.transfero_YouwillPayBRL, DecimalUtils.removeExtraZeroAtEnd(buyResp.fiatAmount));
        tvWillPay.setText(content);

        TextView tvPayTip = findViewById(R.id.tv_pay_tip);
        String payTip = getString(R.string.transfero_UsdPIXAccount).replace("PIX", buyResp.buyPayment);
        tvPayTip.setText(payTip);

        TextView tvNotes = findViewById(R.id.tv_notes_title);
        tvNotes.setText(getString(R.string.DepositNotes) + ":");
        // Only the first note takes a value, the planned currency amount; the four lines are
        // joined with newlines into one text view.
        String notes = getString(R.string.transfero_receiveBRZTip1, buyResp.planCurrencyAmount)
                + "\n" + getString(R.string.transfero_receiveBRZTip2)
                + "\n" + getString(R.string.transfero_receiveBRZTip3)
                + "\n" + getString(R.string.transfero_receiveBRZTip4);

        final TextView tvNotesContent = findViewById(R.id.tv_notes_content);
        tvNotesContent.setText(notes);

        //submit
        View btCommit = findViewById(R.id.btn_commit);
        // Submitting sends nothing; it only finishes the activity.
        btCommit.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public static void start(Context cxt, CountryCPFInfo cpfInfo, TCurrencyBuyResp resp) {
        // A null argument silently starts nothing, which keeps bindViews from reaching a null
        // field.
        if (null == cpfInfo || null == resp){
            return;
        }
        Intent intent = new Intent(cxt, TransferoPayDetailActivity.class);
        // With both flags, an existing instance in the task is brought back to the top with the
        // activities above it removed, instead of a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("key_cpf_countries", resp);
        intent.putExtra("key_cpf_info", cpfInfo);
        cxt.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // Extras are loaded first because every view that bindViews fills reads buyResp or
        // cpfInfo.
        loadIntentExtras();
        setContentView(R.layout.activity_transfero_buy_detail);
        bindViews();
        NBSAppInstrumentation.activityCreateEndIns();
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
        // Unlike the other lifecycle hooks, stop is reported with one instrumentation call made
        // before super.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
