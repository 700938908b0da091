/*
 * Shows an order-failure warning whose message comes from a fixed table of known error codes. Any
 * other code falls back to a caller-supplied message. The table is rebuilt in onCreateView, and
 * the given title replaces the layout's own title only when it is non-empty. The bottom button and
 * the close button both just dismiss the dialog.
 */
package com.selnenor.app.ui.trade.buycrypto;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseDialog;
import com.selnenor.app.R;

public class CreditOrderWarnDialog extends BaseDialog {
    /**
     * Error code looked up in the table built by onCreateView.
     */
    public int errorCode;
    /**
     * Shown as-is when errorCode has no table entry.
     */
    public CharSequence fallbackMessage;
    public CharSequence title;

    public CreditOrderWarnDialog(@NonNull Context context, String title, int errorCode, CharSequence fallbackMessage) {
        super(context);
        this.errorCode = errorCode;
        this.fallbackMessage = fallbackMessage;
        this.title = title;
    }

    @Override
    public void onCreateView(View view) {
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        TextView tvTitle = view.findViewById(R.id.tv_title);

        // Keys are boxed Integer codes, and several codes share one message: 100623, 100624 and
        // 100625 all map to creditsell_Errcode_100623.
        ArrayMap<Integer, Integer> orderErrors = new ArrayMap<>();
        orderErrors.put(100139, R.string.Errcode_100139);
        orderErrors.put(100608, R.string.buycrypto_Errcode_100608);
        orderErrors.put(100609, R.string.buycrypto_Errcode_100609);
        orderErrors.put(100610, R.string.buycrypto_Errcode_100610);
        orderErrors.put(100611, R.string.buycrypto_Errcode_100611);
        orderErrors.put(100612, R.string.buycrypto_Errcode_100612);
        orderErrors.put(100613, R.string.buycrypto_Errcode_100613);
        orderErrors.put(100614, R.string.buycrypto_Errcode_100614);
        orderErrors.put(100615, R.string.buycrypto_Errcode_100615);
        orderErrors.put(100616, R.string.buycrypto_Errcode_100616);
        orderErrors.put(100621, R.string.creditsell_Errcode_100621);
        orderErrors.put(100622, R.string.creditsell_Errcode_100622);
        orderErrors.put(100623, R.string.creditsell_Errcode_100623);
        orderErrors.put(100624, R.string.creditsell_Errcode_100623);
        orderErrors.put(100625, R.string.creditsell_Errcode_100623);
        orderErrors.put(100626, R.string.creditsell_Errcode_100626);
        orderErrors.put(100627, R.string.creditsell_Errcode_100627);
        orderErrors.put(100628, R.string.creditsell_Errcode_100628);
        orderErrors.put(100629, R.string.creditsell_Errcode_100629);
        orderErrors.put(100630, R.string.oneclick_Errcode_100630);
        orderErrors.put(70071, R.string.kyc_Errcode_70071);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // A code such as 100624 finds a resource id, and the Integer unboxes into the setText(int)
        // overload, so the string resource is shown. An unlisted code such as 500 returns null,
        // and the fallback text is used instead.
        if (orderErrors.get(errorCode) != null) {
            tvMsg.setText(orderErrors.get(errorCode));
        } else {
            tvMsg.setText(fallbackMessage);
        }
        // Both buttons only close the dialog; no result or callback is reported to the caller.
        view.findViewById(R.id.btn_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_credit_order_warn;
    }
}
