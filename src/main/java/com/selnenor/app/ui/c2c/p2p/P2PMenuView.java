/*
 * Provides a filter bar with two toggles, amount and payment method, whose drop-down panels live
 * in a host P2PView rather than in this view's own layout. The constructor inflates the bar and
 * puts both labels in the closed arrow style. setupP2PView must then be called to find the two
 * panels and attach the toggle clicks, because every show and hide path uses those panel
 * references. Opening one panel first hides the other, so at most one is open. The choices are
 * kept in fiatAmountEv and payMethod and passed to the SelectionListener when the user applies an
 * amount or taps a pay method.
 */
package com.selnenor.app.ui.c2c.p2p;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DrawableUtils2;
import app.util.KeyboardUtils;
import app.util.DecimalUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.manager.c2c.item.UserPayMethodData;
import com.selnenor.app.ui.widget.input.InputTypeHelper;

import app.c2c.C2CPayMethodHelper;
import app.util.currency.FiatCurrencyUtils;
import decoration.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

public class P2PMenuView extends FrameLayout {
    /**
     * Host view that holds both pop-up panels and supplies the fiat currency; it is set in
     * setupP2PView.
     */
    public P2PView p2pView;
    public View amountMenu;
    public View paymentMenu;
    public TextView paymentText;
    public TextView amountText;
    public SelectionListener listener;
    /**
     * Last applied amount, as the scaled long that FiatCurrencyUtils.rawValueToScaleValue returns
     * for the two-decimal value typed in.
     */
    public long fiatAmountEv;
    /**
     * Selected pay method name; the empty string means no filter and matches the first row of the
     * adapter.
     */
    public String payMethod = "";
    public Context context;

    public P2PMenuView(Context context) {
        this(context, null);
    }

    public P2PMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public P2PMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        this.context = context;
        initView(context);
    }

    public long getFiatAmountEv() {
        return fiatAmountEv;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public final void initView(Context context) {
        View rootView = inflate(context, R.layout.layout_c2c_p2p_menu, this);
        paymentText = rootView.findViewById(R.id.tv_payments);
        amountText = rootView.findViewById(R.id.tv_amount);
        updateArrowStyle(paymentText, false);
        updateArrowStyle(amountText, false);
    }

    /**
     * Switches a label between the open style (main color, up arrow) and the closed style (h1
     * text, down arrow tinted h4). Index 2 of getCompoundDrawables is the end drawable installed
     * on the line before, so the tint lands on the arrow just set. Tinting has to follow the set
     * call, because each set call replaces the drawable.
     */
    public final void updateArrowStyle(TextView textView, boolean isMainColor) {
        if (isMainColor) {
            textView.setTextColor(getResources().getColor(R.color.main));
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.asset_arrow_up, 0);
            textView.getCompoundDrawables()[2].setTint(getResources().getColor(R.color.main));
        } else {
            textView.setTextColor(getResources().getColor(R.color.text_h1));
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.asset_arrow_down, 0);
            textView.getCompoundDrawables()[2].setTint(getResources().getColor(R.color.text_h4));
        }
    }


    /**
     * Closing a panel also returns its label to the closed style, so the bar always matches the
     * panel state.
     */
    public final void hideAmountMenu() {
        amountMenu.setVisibility(GONE);
        updateArrowStyle(amountText, false);
    }

    public final void hidePaymentMenu() {
        paymentMenu.setVisibility(GONE);
        updateArrowStyle(paymentText, false);
    }


    /**
     * Hides the payment panel first so both panels are never open together, then refreshes the
     * unit from the host's current fiat currency. All three click listeners are attached again on
     * each call and replace the earlier ones.
     */
    public final void showAmountMenu() {
        hidePaymentMenu();
        EditText amountEdit = amountMenu.findViewById(R.id.input_amount_edt);
        TextView tvUnit = amountMenu.findViewById(R.id.input_amount_fiat);
        tvUnit.setText(p2pView.getFiatCurrency());
        amountEdit.setHint(" " + context.getString(R.string.tradeAmount));
        // Limits the input to decimals with at most two fractional digits.
        new InputTypeHelper(amountEdit).setInputTypeDecimal(2);
        amountMenu.findViewById(R.id.btn_reset).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                amountEdit.setText("");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        amountMenu.findViewById(R.id.btn_apply).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The value is fixed to two decimals before scaling, which matches the two-digit
                // input limit set when the panel opened.
                double fiatAmountFinal = DecimalUtils.safeFixedDouble(DecimalUtils.parseDoubleSafe(amountEdit.getText().toString()), 2);
                fiatAmountEv = FiatCurrencyUtils.rawValueToScaleValue(fiatAmountFinal);
                // The label shows the raw typed text, not the rounded value; when the field is
                // empty it falls back to the generic trade amount title.
                String editStr = amountEdit.getText().toString();
                if (TextUtils.isEmpty(editStr)) {
                    amountText.setText(context.getString(R.string.tradeAmount));
                } else {
                    amountText.setText(editStr);
                }
                // listener must be non-null here; setupP2PView is what sets it.
                listener.onAmountChange(fiatAmountEv);
                hideAmountMenu();
                KeyboardUtils.hideInputKeyboard(context, amountMenu);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Tapping outside the panel closes it without applying, so fiatAmountEv and the label keep
        // their earlier values.
        amountMenu.findViewById(R.id.other_area).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                hideAmountMenu();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        updateArrowStyle(amountText, true);
        amountMenu.setVisibility(VISIBLE);

    }

    /**
     * Must run after construction and before the user taps either label. It stores the host and
     * listener and looks up both panels in the host view. Each toggle treats only GONE as closed,
     * so a panel left INVISIBLE would be hidden again rather than shown.
     */
    public void setupP2PView(P2PView view, SelectionListener listener) {
        this.p2pView = view;
        this.listener = listener;
        amountMenu = view.findViewById(R.id.pop_menu_amount);
        paymentMenu = view.findViewById(R.id.pop_menu_payment);

        paymentText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (paymentMenu.getVisibility() == GONE) {
                    showPaymentMenu();
                } else {
                    hidePaymentMenu();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        amountText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (amountMenu.getVisibility() == GONE) {
                    showAmountMenu();
                } else {
                    hideAmountMenu();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Rebuilds the list on every open from the pay methods of the host's current fiat currency, so
     * a currency change shows up the next time the panel opens. A new adapter is created each
     * time, so the highlight follows the current payMethod.
     */
    public final void showPaymentMenu() {
        hideAmountMenu();
        paymentMenu.findViewById(R.id.other_area).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                hidePaymentMenu();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        RecyclerView recyclerView = paymentMenu.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        List<UserPayMethodData> list = C2CPayMethodHelper.getPayMethodListOfFiat(p2pView.getFiatCurrency());
        List<String> result = new ArrayList<>();
        // the empty entry stands for "all pay methods"
        result.add("");
        // Entries with an empty pay name are skipped, which keeps the leading empty entry the only
        // row that clears the filter.
        for (UserPayMethodData data : list) {
            if (!TextUtils.isEmpty(data.getPayName())) {
                result.add(data.getPayName());
            }
        }
        PayMethodAdapter adapter = new PayMethodAdapter(context);
        adapter.setData(result);
        recyclerView.setAdapter(adapter);
        updateArrowStyle(paymentText, true);
        paymentMenu.setVisibility(VISIBLE);
    }



    /**
     * Grid adapter for pay method names. It highlights the row equal to payMethod and puts every
     * other row back to the layout's default style, because a recycled row may still carry the
     * highlight from an earlier bind.
     */
    public class PayMethodAdapter extends BaseRecyclerAdapter<String> {
        private boolean defaultsCaptured;
        private ColorStateList defaultTextColors;
        private Drawable.ConstantState defaultBackground;

        public PayMethodAdapter(Context context) {
            super(context, R.layout.layout_c2c_p2p_pop_menu_payment_item);
        }

        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, String item) {
            TextView tv = (TextView) holder.itemView;
            // The first row bound is freshly inflated, so it carries the layout's own style.
            if (!defaultsCaptured) {
                defaultsCaptured = true;
                defaultTextColors = tv.getTextColors();
                // Only the ConstantState is kept, so each row that is reset gets its own drawable
                // through newDrawable instead of all rows sharing one instance.
                defaultBackground = tv.getBackground() == null ? null : tv.getBackground().getConstantState();
            }
            // Position 0 holds the empty entry, so it gets the localized "all" text instead of a
            // blank label.
            if (holder.getBindingAdapterPosition() == 0) {
                tv.setText(mContext.getString(R.string.c2c_all));
            } else {
                tv.setText(item);
            }
            // With the starting empty payMethod, the first row is the highlighted one.
            if (TextUtils.equals(payMethod, item)) {
                tv.setBackground(DrawableUtils2.createSolidStrokeDrawable(mContext, 8,
                        mContext.getResources().getColor(R.color.background4), 1.0F, mContext.getResources().getColor(R.color.main)));
                tv.setTextColor(mContext.getResources().getColor(R.color.main));
            } else {
                tv.setBackground(defaultBackground == null ? null : defaultBackground.newDrawable(mContext.getResources()));
                tv.setTextColor(defaultTextColors);
            }
            holder.itemView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Picking the first row stores the empty string, so the bar label goes back to
                    // the generic payment title.
                    payMethod = item;
                    if (TextUtils.isEmpty(payMethod)) {
                        paymentText.setText(mContext.getString(R.string.c2c_mppayment));
                    } else {
                        paymentText.setText(payMethod);
                    }
                    listener.onPayMethodSelect(payMethod);
                    hidePaymentMenu();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    public interface SelectionListener {
        void onPayMethodSelect(String payMethod);

        void onAmountChange(long fiatAmountEv);
    }
}
