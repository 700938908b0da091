/*
 * Settings screen for the desktop market widget: refresh interval, font size, transparency and the
 * list of trading pairs it shows. Each preference opens a dialog. When the dialog closes, the new
 * value goes into the WidgetManager's shared settings and the manager is asked to apply it. Pairs
 * are edited in a local list that grows from the symbol search, shrinks by per-row delete buttons
 * and sits in a drag-enabled view. The pairs reach the manager only in onPause. updateUI keeps the
 * list, the empty view and the add entry in step with the pair count.
 */
package com.selnenor.app.ui.desktopwidget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.view.draglistview.DragListAdapter;
import com.selnenor.android.view.draglistview.DragListView;
import com.selnenor.app.R;
import com.selnenor.app.common.util.DialogUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.message.router.LinkRouter;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.desktopwidget.item.WidgetProduct;
import com.selnenor.app.ui.desktopwidget.item.WidgetSettings;
import com.selnenor.app.ui.search.SearchContractSpotActivity;
import com.selnenor.app.ui.settings.widget.SettingSubPreference;

import app.util.currency.SymbolUtils;
import app.url.ApiUrls;

import java.util.List;

@NBSInstrumented
public class WidgetSettingActivity extends BaseActivity {

    public WidgetManager widgetManager;
    public SettingSubPreference refreshTimePref;
    public SettingSubPreference fontPref;
    public SettingSubPreference transparencyPref;
    public View addAlertView;
    public View emptyView;
    public DragListView dragListView;
    public ProductAdapter adapter;
    public List<WidgetProduct> products;

    public static void start(Context context) {
        Intent intent = new Intent(context, WidgetSettingActivity.class);
        // If this screen is already in the task, the activities above it are cleared rather than a
        // second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // Fetched before initViews, which reads the products and settings from it.
        widgetManager = WidgetManager.getInstance(this);
        setContentView(R.layout.activity_market_widget_settings);
        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initViews() {
        refreshTimePref = findViewById(R.id.pref_refresh_time);
        refreshTimePref.setOnClickListener(this::onRefreshTimeClick);
        fontPref = findViewById(R.id.pref_font);
        fontPref.setOnClickListener(this::onFontClick);
        transparencyPref = findViewById(R.id.pref_transparency);
        transparencyPref.setOnClickListener(this::onTransparencyClick);

        addAlertView = findViewById(R.id.pref_add_alert);
        addAlertView.setOnClickListener(this::onAddAlertClick);
        findViewById(R.id.pref_price_notification).setOnClickListener(this::onPriceNotificationClick);

        findViewById(R.id.layout_pairs_tip).setOnClickListener(this::onPairsTipClick);
        emptyView = findViewById(R.id.layout_empty_market);
        dragListView = findViewById(R.id.drag_list_view);
        dragListView.setDragEnabled(true);
        dragListView.setCanDragHorizontally(false);
        dragListView.setLayoutManager(new LinearLayoutManager(this));
        // This list is the screen's editing state for the pairs; addProduct, removeProduct and
        // updateUI act on it, and onPause passes it back to the manager.
        products = widgetManager.getProducts();
        adapter = new ProductAdapter(products);
        dragListView.setAdapter(adapter, false);
        // Fills the preference hints and sets the first visibility of the list, the empty view and
        // the add entry.
        refreshUI();
    }

    private void onTransparencyClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        showTransparencyDialog();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void showTransparencyDialog() {
        TransparencyDialog transparencyDialog = TransparencyDialog.createDialog(this);
        transparencyDialog.show();
    }

    private void onPriceNotificationClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Routes to a help page whose address is the reference domain plus this guide path.
        LinkRouter.jumpH5Page(this, "", ApiUrls.getReferenceH5DomainUrl("user-guides/how-to-add-the-example-widget-mobile"));
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onPairsTipClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        DialogUtils.showBottomTips(this, R.string.shareTips, R.string.alert_select_max_pairs);
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onAddAlertClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        openSymbolSearch();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void openSymbolSearch() {
        // The chosen symbol comes back through symbolListener, not through an activity result.
        SearchContractSpotActivity.start(this, 1, symbolListener);
    }

    /** The search screen holds its listener weakly: this screen keeps it until a choice comes back. */
    private final SearchContractSpotActivity.SearchResultListener symbolListener = this::onSymbolChosen;

    /**
     * An empty symbol is dropped; any other goes through addProduct, which ignores duplicates.
     */
    public final void onSymbolChosen(String symbol, boolean isContract) {
        log().d("onSymbolChoose, symbol=%s", symbol);
        if (!StringUtil.isEmpty(symbol)) {
            addProduct(symbol);
        }
    }

    private void refreshUI() {
        // The hints show the current setting's description, so they must be refreshed whenever a
        // dialog changes a value, as the dismiss listeners do.
        refreshTimePref.setHint(widgetManager.getWidgetSettings().getRefreshTimeDesc());
        fontPref.setHint(widgetManager.getWidgetSettings().getFontDesc(this));
        updateUI();
    }

    private void onFontClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        showFontDialog();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onRefreshTimeClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        showRefreshTimeDialog();
        NBSActionInstrumentation.onClickEventExit();
    }


    public final void showFontDialog() {
        // The dialog starts on the current font value. Its dismiss listener copies back whatever
        // getSelectValue holds, which is the same value after a cancel, then calls
        // updateWidgetSettings(1) and refreshes the hint.
        ChoiceDialog dialog = ChoiceDialog.createDialog(this, WidgetSettings.getFontItems(this), widgetManager.getWidgetSettings().font);
        dialog.setOnDismissListener(dialog1 -> {
            widgetManager.getWidgetSettings().font = dialog.getSelectValue();
            widgetManager.updateWidgetSettings(1);
            fontPref.setHint(widgetManager.getWidgetSettings().getFontDesc(this));
        });
        dialog.show();
    }


    public final void showRefreshTimeDialog() {
        // Same flow as the font dialog, with refreshTime and updateWidgetSettings(3); every
        // dismissal, a cancel included, writes back and triggers the update.
        ChoiceDialog dialog = ChoiceDialog.createDialog(this, WidgetSettings.getRefreshTimeItems(), widgetManager.getWidgetSettings().refreshTime);
        dialog.setOnDismissListener(dialog1 -> {
            widgetManager.getWidgetSettings().refreshTime = dialog.getSelectValue();
            widgetManager.updateWidgetSettings(3);
            refreshTimePref.setHint(widgetManager.getWidgetSettings().getRefreshTimeDesc());
        });
        dialog.show();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen in any way commits the edited pairs to the manager here; the refresh
        // timer is rescheduled afterwards.
        widgetManager.updateProducts(products, true);
        widgetManager.scheduleRefreshTimer(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch goes to the gesture instrumentation before normal dispatch; the result is the
        // superclass's.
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
        // The lifecycle overrides only bracket the superclass call with begin and end
        // instrumentation calls.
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
     * A linear scan with case-sensitive String.equals finds any entry with the same symbol; a
     * duplicate returns without touching the UI. A new pair is appended at the end with only its
     * symbol set.
     */
    public final void addProduct(String symbol) {
        WidgetProduct find = null;
        for (WidgetProduct p : products) {
            if (p.symbol.equals(symbol)) {
                find = p;
                break;
            }
        }
        if (find != null) {
            return;
        }
        WidgetProduct item = new WidgetProduct();
        item.symbol = symbol;
        // The eight-pair limit lives in updateUI, which hides the add entry once the list reaches
        // eight, so no further search can be started from this screen.
        products.add(item);
        updateUI();
    }

    public final void updateUI() {
        // With 0 pairs the empty view replaces the list; 7 pairs still show the add entry, and 8
        // or more hide it.
        dragListView.setVisibility(products.size() > 0 ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(products.size() == 0 ? View.VISIBLE : View.GONE);
        addAlertView.setVisibility(products.size() >= 8 ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    public class ProductAdapter extends DragListAdapter {

        public ProductAdapter(List<WidgetProduct> items) {
            super();
            setItemList(items);
        }

        @Override
        public long getUniqueItemId(int position) {
            // The id is the entry's hashCode rather than its position, so an entry's id follows
            // the entry, not its row, as it is dragged.
            return products.get(position).hashCode();
        }

        @Override
        public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View v = inflater.inflate(R.layout.layout_market_widget_settings_item, viewGroup, false);
            return new ProductViewHolder(v, R.id.img_drag);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            NBSActionInstrumentation.setRowTagForList(viewHolder, i);
            super.onBindViewHolder((ProductViewHolder) viewHolder, i);
            ((ProductViewHolder) viewHolder).bindData(products.get(i), i);
        }
    }

    public class ProductViewHolder extends DragListAdapter.ViewHolder {

        public final TextView titleView;
        public final ImageView deleteButton;

        public ProductViewHolder(@NonNull View itemView, int handleViewId) {
            super(itemView, handleViewId, false);
            titleView = itemView.findViewById(R.id.tv_title);
            deleteButton = itemView.findViewById(R.id.img_delete);
        }

        public void bindData(WidgetProduct item, int index) {
            // Shows the currency that SymbolUtils derives from the symbol rather than the raw
            // symbol.
            titleView.setText(SymbolUtils.getCurrencyBySymbol(item.symbol));
            // Rebinding replaces the listener, so a reused row deletes the entry it currently
            // shows.
            deleteButton.setOnClickListener(v -> onDeleteClick(item, v));
        }

        public final void onDeleteClick(WidgetProduct item, View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            // Removal goes by symbol rather than by the bound index, so the right entry is removed
            // even if rows have moved since binding.
            removeProduct(item.symbol);
            NBSActionInstrumentation.onClickEventExit();
        }
    }


    /**
     * Removes the first entry with this symbol, if there is one, then refreshes the views; an
     * unknown symbol still triggers a refresh. The change stays local until onPause.
     */
    public final void removeProduct(String symbol) {
        WidgetProduct find = null;
        for (WidgetProduct p : products) {
            if (p.symbol.equals(symbol)) {
                find = p;
                break;
            }
        }
        if (find != null) {
            products.remove(find);
        }
        updateUI();
    }


}
