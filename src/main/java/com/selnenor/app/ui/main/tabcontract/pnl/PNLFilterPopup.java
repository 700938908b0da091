/*
 * Runs a filter panel with two lists: account currencies on the left and, on the right, the
 * contract symbols of the account being browsed, with a search box that narrows the symbol list.
 * Static fields keep the choice across instances. defaultCurrency and selectedSymbol hold the
 * committed pair, and selectedCurrency holds the account currently being browsed.
 * setFilterListener and setListener use views that initView looks up, so they need initView to
 * have run first. setFilterListener restores the saved choice and builds the adapters. Tapping a
 * symbol commits the choice, reports it to the listener, closes the panel and saves it to
 * preferences.
 */
package com.selnenor.app.ui.main.tabcontract.pnl;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.kline.BasePage;
import app.funds.FundsManager;
import app.util.PreferencesHelper;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PNLFilterPopup extends BasePage {

    public PNLFilterPopup(Activity activity, View view) {
        super(activity, view);

        // allLabel is the localized "all" entry. It is the first symbol row and also the marker
        // for "no symbol filter".
        allLabel = getString(R.string.pnlAll);
    }

    public View filterView;
    public EditText searchEt;
    public RecyclerView accountList;
    public RecyclerView symbolList;
    public FilterAdapter accountAdapter;
    public FilterAdapter symbolAdapter;
    public FilterAdapter searchAdapter;
    /**
     * Raw lists of String. symbols always starts with allLabel after refreshSymbolList.
     * filteredSymbols is created once and then cleared and refilled in place.
     */
    public List symbols;
    public List filteredSymbols;

    public int normalTextColor;
    public int subTextColor;
    public int selectedColor;

    public FilterListener listener;


    /**
     * These are static, so every instance sees the same selection. selectedSymbol starts as "--"
     * until setFilterListener restores a saved value.
     */
    public static String defaultCurrency = "";
    public static String selectedCurrency = "";
    public static String selectedSymbol = "--";
    public final String accountKey = "key_pnl_contract_select_account";
    public final String symbolKey = "key_pnl_contract_select_symbol";
    public String allLabel;


    private void onFilterPopClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        hidePopup();
        NBSActionInstrumentation.onClickEventExit();
    }

    public String getDefaultCurrency() {
        return defaultCurrency;
    }

    public String getDefaultSymbol() {
        // Maps the "all" row to an empty string, meaning no symbol filter. Any other value is
        // returned as stored, including the initial "--".
        if (selectedSymbol.equals(allLabel)) {
            return "";
        }
        return selectedSymbol;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        filterView = findViewById(R.id.filterLayout);
        searchEt = (EditText) findViewById(R.id.searchEt);
        // AllCaps uppercases typed text. Matching in filterSymbols lowercases both sides, so case
        // does not affect the results.
        searchEt.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        accountList = (RecyclerView) findViewById(R.id.leftRecyclerView);
        symbolList = (RecyclerView) findViewById(R.id.rightRecyclerView);
        accountList.setLayoutManager(new SelnenorLinearLayoutManager(mActivity));
        symbolList.setLayoutManager(new SelnenorLinearLayoutManager(mActivity));

        normalTextColor = mActivity.getResources().getColor(R.color.text_h2);
        subTextColor = mActivity.getResources().getColor(R.color.text_h4);
        selectedColor = mActivity.getResources().getColor(R.color.main);
    }

    public void setFilterListener(FilterListener listener) {
        // restore data
        selectedCurrency = defaultCurrency = PreferencesHelper.getString(accountKey, "BTC");
        selectedSymbol = PreferencesHelper.getString(symbolKey, allLabel);

        // onSymbolClick saves "" for the "all" choice, so an empty restored value is mapped back
        // to allLabel here.
        if (TextUtils.isEmpty(selectedSymbol)) {
            selectedSymbol = allLabel;
        }

        this.listener = listener;
        accountAdapter = new FilterAdapter(0, FundsManager.getInstance().getContractSortedAccounts());
        accountList.setAdapter(accountAdapter);

        // refreshSymbolList creates and fills symbols, so it must run before symbolAdapter is
        // built around it. Later refreshes change that same list in place, so a
        // notifyDataSetChanged call is enough to update the view.
        refreshSymbolList();
        symbolAdapter = new FilterAdapter(1, symbols);
        symbolList.setAdapter(symbolAdapter);

    }

    @Override
    public void setListener() {
        findViewById(R.id.filterPopView).setOnClickListener(this::onFilterPopClick);
        searchEt.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty query switches back to the full symbol adapter. Any other text runs the
                // substring filter and shows the search adapter.
                if (TextUtils.isEmpty(searchEt.getText().toString())) {
                    symbolList.setAdapter(symbolAdapter);
                    symbolAdapter.notifyDataSetChanged();
                } else {
                    filterSymbols(searchEt.getText().toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void show() {
        filterView.setVisibility(View.VISIBLE);
    }

    /**
     * The keyboard is hidden first. The panel is hidden, and listener.dismiss called, only when
     * filterView has been looked up.
     */
    public final void hidePopup() {
        hideKeyboard();
        if (filterView != null) {
            filterView.setVisibility(View.GONE);

            if (listener != null) {
                listener.dismiss();
            }

        }
    }

    public final void hideKeyboard() {
        if (mActivity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEt.getWindowToken(), 0);
    }

    /**
     * Returns without changing anything when there are no symbols. Otherwise it keeps every symbol
     * whose lowercase form contains the lowercase query. For example, the query "ET" keeps any
     * entry containing "et" in any case, and that can include allLabel.
     */
    public final void filterSymbols(String symbol) {
        if (symbols == null || symbols.isEmpty()) return;
        if (filteredSymbols == null) {
            filteredSymbols = new ArrayList();
            searchAdapter = new FilterAdapter(1, filteredSymbols);
        } else {
            filteredSymbols.clear();
        }
        symbol = symbol.toLowerCase(Locale.ROOT);
        for (int i = 0; i < symbols.size(); i++) {
            String itemStr = (String) symbols.get(i);
            String lowerStr = itemStr.toLowerCase(Locale.ROOT);

            if (lowerStr.contains(symbol)) {
                filteredSymbols.add(symbols.get(i));
            }
        }
        if (searchAdapter != null) {
            symbolList.setAdapter(searchAdapter);
        } else {
            searchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the list in place: allLabel first, then each configured contract symbol whose
     * currency equals selectedCurrency. If the search results are showing, the current query is
     * applied again so they follow the newly chosen account.
     */
    public final void refreshSymbolList() {
        if (symbols == null) {
            symbols = new ArrayList();
        }
        symbols.clear();
        symbols.add(allLabel);
        List contractSymbols = ConfigManager.getInstance().contractSymbols();

        for (int i = 0; i < contractSymbols.size(); ++i) {
            String currency = ConfigManager.getInstance().contractCurrency((String) contractSymbols.get(i));
            if (selectedCurrency.equals(currency)) {
                symbols.add((String) contractSymbols.get(i));
            }
        }

        // The comparison is by identity: it checks that the search adapter is the one attached
        // right now.
        if (searchAdapter != null && symbolList.getAdapter() == searchAdapter) {
            filterSymbols(searchEt.getText().toString());
        }


    }

    /**
     * type 0 lists accounts and any other value lists symbols. Each adapter has a single row kind,
     * so the holder created in onCreateViewHolder always matches the cast in onBindViewHolder. A
     * null item list gives zero rows.
     */
    public class FilterAdapter extends RecyclerView.Adapter {
        public final int type;
        public final List items;

        public FilterAdapter(int type, List<String> data) {
            this.type = type;
            this.items = data;
        }

        @Override
        public int getItemCount() {
            if (items == null) {
                return 0;
            }
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            NBSActionInstrumentation.setRowTagForList(holder, position);
            if (type == 0) {
                ((AccountViewHolder) holder).bindData((String) items.get(position), position);
            } else {
                ((SymbolViewHolder) holder).bindData((String) items.get(position), position);
            }
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (type == 0) {
                return new AccountViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pnl_filter_account, parent, false));
            } else {
                return new SymbolViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pnl_filter_symbol, parent, false));
            }
        }


    }

    /**
     * onChange receives the committed account currency and the symbol, with "" meaning all
     * symbols. dismiss is called whenever the panel is hidden.
     */
    public interface FilterListener {
        void onChange(String accountID, String symbol);

        void dismiss();
    }


    public class AccountViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public AccountViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.titleTv);
        }

        /**
         * The highlight follows the account being browsed, selectedCurrency, not the committed
         * one.
         */
        public void bindData(String currency, int position) {
            titleView.setText(StringUtil.format(getString(R.string.accountTitle), currency));
            if (selectedCurrency.equals(currency)) {
                titleView.setTextColor(selectedColor);
            } else {
                titleView.setTextColor(normalTextColor);
            }
            titleView.setOnClickListener(v -> onAccountClick(currency, v));
        }

        /**
         * Only the browsed account changes here. The committed defaultCurrency stays the same
         * until a symbol is tapped. The symbol list is then rebuilt for the new currency and
         * redrawn.
         */
        public final void onAccountClick(String currency, View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            accountAdapter.notifyDataSetChanged();
            selectedCurrency = currency;
            refreshSymbolList();
            symbolAdapter.notifyDataSetChanged();
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    public class SymbolViewHolder extends RecyclerView.ViewHolder {
        public final View rowView;
        public final TextView titleView;
        public final TextView typeView;
        public final ImageView checkView;


        public SymbolViewHolder(View itemView) {
            super(itemView);
            rowView = itemView;
            titleView = itemView.findViewById(R.id.titleTv);
            typeView = itemView.findViewById(R.id.typeTv);
            checkView = itemView.findViewById(R.id.checkIv);
        }

        public void bindData(String symbol, int position) {
            if (allLabel.equals(symbol)) {
                titleView.setText(allLabel);
            } else {
                titleView.setText(ConfigManager.getInstance().getDisplayName(symbol));
            }
            // Both sides join currency and symbol, so a row is checked only when the committed
            // pair matches the browsed account plus this row. For example, with BTC and "all"
            // committed, the "all" row is checked while browsing BTC, and no row is checked while
            // browsing another account.
            if ((defaultCurrency + selectedSymbol).equals(selectedCurrency + symbol)) {
                titleView.setTextColor(selectedColor);
                typeView.setTextColor(selectedColor);
                checkView.setVisibility(View.VISIBLE);
            } else {
                titleView.setTextColor(normalTextColor);
                typeView.setTextColor(subTextColor);
                checkView.setVisibility(View.GONE);
            }
            // The type label of the leading "all" row is made INVISIBLE, not GONE, so the row
            // keeps the same height and alignment as the others.
            if (position == 0 && allLabel.equals(symbol)) {
                typeView.setVisibility(View.INVISIBLE);
            } else {
                typeView.setVisibility(View.VISIBLE);
            }
            rowView.setOnClickListener(v -> {
                        onSymbolClick(symbol, v);

                    }
            );
        }

        /**
         * Commits the tapped symbol together with the browsed account, then redraws whichever
         * adapter is attached, full or search. Reporting, closing and saving happen only when a
         * listener is set. For the "all" row, "" is passed and saved instead of the label.
         */
        private void onSymbolClick(String symbol, View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            selectedSymbol = symbol;
            defaultCurrency = selectedCurrency;
            symbolList.getAdapter().notifyDataSetChanged();
            if (listener != null) {
                symbol = allLabel.equals(symbol) ? "" : selectedSymbol;
                listener.onChange(defaultCurrency, symbol);
                hidePopup();
                // remember selected
                PreferencesHelper.saveString(accountKey, defaultCurrency);
                PreferencesHelper.saveString(symbolKey, symbol);
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
