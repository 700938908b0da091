/*
 * Shows a bottom-sheet list of currency codes, lets the user filter it through a search box, and
 * hands the tapped code to a listener before closing. The static showDialog entry point builds and
 * shows the dialog. The constructor copies the list and moves USDT, BTC, ETH and USDC to the front
 * in that order. onCreateView then wires the search field and the RecyclerView, and
 * CurrencyAdapter draws each code and marks the one equal to selectedCurrency. The search watcher
 * reads the adapter field, which is assigned later in the same onCreateView call, so filtering
 * relies on that view setup having completed.
 */
package com.selnenor.app.ui.trade.convert;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import app.util.CollectionUtils;
import com.selnenor.app.common.util.StringUtil;
import app.util.currency.CurrencyUtils;

import java.util.ArrayList;
import java.util.List;

public class CurrencySelectDialog extends BaseBottomSheetDialog {
    public List<String> currencies;
    public OnCurrencySelectListener listener;
    public Context context;
    public String selectedCurrency;
    public CurrencyAdapter adapter;


    /**
     * Nothing is shown when context is null or CollectionUtils reports the list as empty.
     */
    public static void showDialog(Context context, List<String> currencies, String selectCurrency, OnCurrencySelectListener listener) {
        if (context == null || CollectionUtils.isEmpty(currencies)) {
            return;
        }

        CurrencySelectDialog dialog =
                new CurrencySelectDialog(context, currencies, selectCurrency, listener);
        dialog.show();
    }

    public CurrencySelectDialog(Context context, List<String> currencies, String selectedCurrency, OnCurrencySelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        // Reordering and filtering work on this copy, so the caller's list keeps its own order.
        this.currencies = new ArrayList<>(currencies);
        this.selectedCurrency = selectedCurrency;

        // The height limit applies only to lists longer than 10 entries; shorter lists keep the
        // base dialog's default height.
        if (currencies.size() > 10) {
            setMaxHeightFactor(0.7f);
        }

        //优先级显示
        String[] topCurrencyArr = new String[]{"USDT", "BTC", "ETH", "USDC"};
        // The loop walks the array backwards and inserts each code it finds at index 0, so the
        // codes end up on top in array order. For example, [ADA, ETH, USDT, XRP] first becomes
        // [ETH, ADA, USDT, XRP] when ETH moves, then [USDT, ETH, ADA, XRP] when USDT moves.
        for (int i = topCurrencyArr.length - 1; i >= 0; i--) {
            if (this.currencies.contains(topCurrencyArr[i])) {
                this.currencies.remove(topCurrencyArr[i]);
                this.currencies.add(0, topCurrencyArr[i]);
            }
        }
    }



    @Override
    public void onCreateView(View parentView) {

        // The search box is offered only for more than two currencies. With two or fewer, the
        // whole search layout is hidden and no watcher is attached.
        if (currencies.size() > 2) {
            EditText inputText = parentView.findViewById(R.id.et_search);
            inputText.setHint(" " + context.getString(R.string.InformationSearchurrency));
            View clearButton = findViewById(R.id.btn_search_clear);

            // The AllCaps filter upper-cases what the user types. The match below also upper-cases
            // both sides, so the comparison ignores case either way.
            inputText.setFilters(new InputFilter[]{
                    new InputFilter.AllCaps()
            });

            inputText.requestFocus();
            inputText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing the text restores the full reordered list and hides the clear
                    // button.
                    if (s.length() == 0) {
                        clearButton.setVisibility(View.GONE);
                        adapter.setData(currencies);
                    } else {
                        clearButton.setVisibility(View.VISIBLE);
                        String input = s.toString();
                        List<String> filtered = new ArrayList<>();
                        // The filter keeps every code that contains the input as a substring, in
                        // the list's existing order. Typing "US" therefore yields USDT before
                        // USDC, because the constructor already moved USDT ahead.
                        for(String currency : currencies) {
                            if (currency.toUpperCase().contains(input.toUpperCase())) {
                                filtered.add(currency);
                            }
                        }
                        adapter.setData(filtered);
                    }
                }
            });

            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Setting empty text fires afterTextChanged with length 0, and that call
                    // resets the list and the button.
                    inputText.setText("");
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

        } else {
            parentView.findViewById(R.id.layout_search_coin).setVisibility(View.GONE);
        }

        RecyclerView recyclerView = parentView.findViewById(R.id.recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        // The adapter always starts with the full list, whatever text the search field holds.
        adapter = new CurrencyAdapter(context);
        adapter.setData(currencies);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_choose_digital_currency;
    }


    public class CurrencyAdapter extends BaseRecyclerAdapter<String> {

        public CurrencyAdapter(Context context) {
            super(context, R.layout.layout_bottom_select_currency_item);
            // Every row tap goes through onCurrencySelected.
            setOnItemClickListener((holder, item) -> onCurrencySelected(holder, item));
        }

        /**
         * Notifies the listener first and only then dismisses, so the listener runs while the
         * dialog is still showing.
         */
        public final void onCurrencySelected(BaseViewHolder2 holder, String currency) {
            listener.onCurrencySelect(currency);
            dismiss();
        }

        @Override
        public void onBindDefViewHolder(BaseViewHolder2 holder, String item) {
            holder.setText(R.id.txt_bottom_select_currency_name, CurrencyUtils.getDisplayName(item));

            ImageView imgIcon = (ImageView)holder.findViewById(R.id.img_bottom_select_currency_icon);
            Glide.with(mContext).load(CurrencyUtils.getIconUrl(item)).into(imgIcon);
            View selectIcon = holder.findViewById(R.id.img_bottom_select_currency_status);
            // StringUtil.equals compares the row's code with selectedCurrency. The selection never
            // changes while the dialog is open, because picking a row dismisses it.
            selectIcon.setVisibility(StringUtil.equals(selectedCurrency, item) ? View.VISIBLE : View.GONE );
        }
    }

    /**
     * Receives the raw currency code of the tapped row, not its display name.
     */
    public interface OnCurrencySelectListener {
        void onCurrencySelect(String currency);
    }

}
