/*
 * Lets the user reorder favorite trading pairs in a drag list and mark some as top, then saves the
 * result through FavoriteManager. onCreate takes the saved favorite symbols and a copy of the top
 * symbols as baselines, then builds the adapter. Both back paths and the confirm button compare
 * the adapter's current order, and the local top list, against those baselines. If nothing
 * changed, the screen just closes. If something changed, back asks before discarding, while
 * confirm saves behind a loading dialog and closes on success.
 */
package com.selnenor.app.ui.favor;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.view.draglistview.DragListView;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.net.callback.ResultCallback;
import app.favor.FavorAdapter;
import app.favorite.FavoriteManager;
import app.market2.MarketManager;
import app.model.MarketTicker;
import app.log.LoadingDialog;
import app.log.Toast2;

@NBSInstrumented
public class FavorEditActivity extends BaseActivity {

    public DragListView dragListView;
    public FavorAdapter adapter;
    /**
     * Favorite symbols as saved when the screen opened. When this is null there is no baseline,
     * and back and confirm close without comparing.
     */
    public List originalSymbols;
    /**
     * Copy of the manager's top symbols, handed to the adapter and to editFavorList. Because it is
     * a separate list it can diverge from getTopFavorSymbols, which is what the change check
     * compares it with.
     */
    public List topSymbols;
    /**
     * Created on the first save and reused by later attempts.
     */
    public LoadingDialog loadingDialog3;


    public void onBack() {
        // Before onCreate has set these up there is nothing to compare, so the screen simply
        // closes.
        if (adapter == null || originalSymbols == null) {
            finish();
            return;
        }
        // Symbols are read in the list's current order, which reflects any dragging.
        List<Object> items = adapter.getItemList();
        List<String> symbols = new ArrayList<>(items.size());
        for (MarketTicker ticker : (List<MarketTicker>) (List) items) {
            symbols.add(ticker.symbol);
        }
        // A changed favorite list or a changed top list each counts as unsaved work.
        if (FavoriteManager.getInstance().isSymbolListDifferent(originalSymbols, symbols)
            || FavoriteManager.getInstance().isSymbolListDifferent(topSymbols, FavoriteManager.getInstance().getTopFavorSymbols())) {
            // Only the positive button is wired, and it leaves through onExitConfirmed without
            // saving.
            new MaterialDialog.Builder(this)
                    .title(R.string.shareTips)
                    .content(R.string.shareAreyousurey)
                    .positiveText(R.string.InformationConfirm)
                    .negativeText(R.string.marketsCancel)
                    .onPositive((dialog, which) -> onExitConfirmed(dialog, which))
                    .build()
                    .show();
            // Keeps the screen open while the dialog is showing.
            return;
        }
        finish();

    }

    /**
     * The toolbar back button and system back (onBackPressed) both go through onBack, so the
     * unsaved-changes check applies to either.
     */
    private void onBackClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        onBack();
        NBSActionInstrumentation.onClickEventExit();
    }
    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * Uses the same change test as onBack but saves instead of prompting. With no changes, or no
     * baseline, it just closes.
     */
    public final void onConfirmClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        List<Object> items = adapter.getItemList();
        List<String> symbols = new ArrayList<>(items.size());
        for (MarketTicker ticker : (List<MarketTicker>) (List) items) {
            symbols.add(ticker.symbol);
        }
        if (originalSymbols != null) {
            if (FavoriteManager.getInstance().isSymbolListDifferent(originalSymbols, symbols)
                || FavoriteManager.getInstance().isSymbolListDifferent(topSymbols, FavoriteManager.getInstance().getTopFavorSymbols())) {
                saveFavorList(symbols);
            } else {
                finish();
            }
        } else {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void saveFavorList(List symbols) {
        if (loadingDialog3 == null) {
            loadingDialog3 = new LoadingDialog(this);
        }
        loadingDialog3.show();
        // On error the dialog is dismissed and the message shown while the screen stays open, so
        // the user can try again. Only success closes the screen.
        FavoriteManager.getInstance().editFavorList(symbols, topSymbols, new ResultCallback() {
            @Override
            public void onError(SelnenorException e) {
                loadingDialog3.dismiss();
                Toast2.error(e.errorMsg);
            }

            @Override
            public void onSuccess(Object main) {
                loadingDialog3.dismiss();
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favor_edit);
        findViewById(R.id.backIv).setOnClickListener(v -> onBackClick(v));
        findViewById(R.id.confirmTv).setOnClickListener(v -> onConfirmClick(v));
        dragListView = findViewById(R.id.dragListView);
        dragListView.setDragEnabled(true);
        dragListView.setCanDragHorizontally(false);
        dragListView.setLayoutManager(new LinearLayoutManager(this));
        // Both baselines are taken before setupAdapter, which needs topSymbols and dragListView to
        // be set already.
        originalSymbols = FavoriteManager.getInstance().getFavorSymbols();
        // Copied so the local list can change without touching the manager's list, which stays the
        // comparison target.
        topSymbols = new ArrayList(FavoriteManager.getInstance().getTopFavorSymbols());
        setupAdapter();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public final void setupAdapter() {
        // Adapter items are MarketManager's favorite tickers. onBack and onConfirmClick read each
        // item's symbol from them.
        List<MarketTicker> favorList = MarketManager.getInstance().getFavorProductList();
        adapter = new FavorAdapter(this, favorList);
        adapter.setTopSymbols(topSymbols);
        dragListView.setAdapter(adapter, false);
    }

    /**
     * Discards the edits: closes the dialog and finishes without calling saveFavorList.
     */
    public final void onExitConfirmed(MaterialDialog dialog, DialogAction action){
        dialog.dismiss();
        finish();
    }

    /**
     * The touch, key and lifecycle overrides only wrap the superclass call with instrumentation
     * hooks and add no screen logic of their own.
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

}
