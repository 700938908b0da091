/*
 * Hosts one wallet asset list: a title, a filter menu and a RecyclerView fed by a
 * WalletListAdapter. updateWalletData stores the full unfiltered list, and applyFilter sends it
 * through the adapter's filterData using the menu's current settings. A menu change triggers the
 * same path through the callback set in setAccountConfig. setAdapter and setAccountConfig must
 * both have run before data shows and filtering responds; until an adapter is set, applyFilter
 * does nothing.
 */
package com.selnenor.app.ui.main.tabwallet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.app.R;

import com.selnenor.app.manager.account.AccountType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class WalletListView<T> extends FrameLayout {
    public RecyclerView recyclerView;
    public TextView titleView;
    public AssetListFilterMenuView filterMenuView;
    /**
     * Holds the full list as given; filtered views are built from it on every applyFilter call.
     */
    public List<T> data = new ArrayList<>();
    public WalletListAdapter adapter;

    public WalletListView(Context context) {
        this(context, null);
    }

    public WalletListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WalletListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        initView(context);
    }

    public final void initView(Context context) {
        inflate(context, R.layout.layout_wallet_wallet_list_page, this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        titleView = findViewById(R.id.tv_list_title);
        filterMenuView = findViewById(R.id.filterMenuView);
        // Returning true consumes the touch, so a tap that only dismisses the keyboard does not
        // also reach the list.
        recyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //如果点击的地方有输入框在输入，则先让输入框失去焦点
                if (isEnableFilter() && filterMenuView.hideKeyBoardOnFocus()) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    public AssetListFilterMenuView getFilterMenuView() {
        return filterMenuView;
    }

    public boolean isEnableFilter() {
        return filterMenuView != null && filterMenuView.getVisibility() == VISIBLE;
    }

    public void setAccountConfig(AccountType accountType) {
        // Lending accounts hide the title, and only SpotMargin offers the debt-only switch.
        titleView.setVisibility(accountType == AccountType.Lending ? View.GONE : View.VISIBLE);
        filterMenuView.setAccountType(accountType);
        filterMenuView.setEnableShowDebtOnly(accountType == AccountType.SpotMargin);
        // Each call adds another callback, so calling this more than once makes each menu change
        // run applyFilter more than once.
        filterMenuView.addConfigChangeCallback(new Function0() {
            @Override
            public Unit invoke() {
                applyFilter();
                return Unit.INSTANCE;
            }
        });
    }

    public void setAdapter(WalletListAdapter adapter) {
        this.adapter = adapter;
        adapter.setFilterMenuView(filterMenuView);
        recyclerView.setAdapter(adapter);
    }

    /**
     * A hidden or missing menu means no filtering: an empty search and both switches off.
     */
    public List<T> filterData(List<T> data) {
        String searFilterText = "";
        boolean hideZero = false;
        boolean showDebtOnly = false;
        if (isEnableFilter()) {
            searFilterText = filterMenuView.getSearFilterText();
            hideZero = filterMenuView.isHideZero();
            showDebtOnly = filterMenuView.isShowDebtOnly();
        }
        return (List<T>) this.adapter.filterData(data, searFilterText, hideZero, showDebtOnly);
    }

    public void updateWalletData(List<T> data) {
        // Null is stored as the immutable empty list, so data is never null when filterData reads
        // it.
        if (data == null) {
            data = Collections.EMPTY_LIST;
        }
        this.data = data;
        applyFilter();
    }

    public final void applyFilter() {
        if (adapter == null) return;
        if (recyclerView == null) return;

        // Runs later on the UI thread, so a burst of calls becomes several queued passes, each
        // reading the latest data.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Defer the update while the list is laying out or animating
                    if (adapter == null || recyclerView == null) {
                        return;
                    }
                    // Calling setData during a layout pass is not allowed, so the runnable posts
                    // itself again and retries on a later frame.
                    if (recyclerView.isComputingLayout()) {
                        recyclerView.post(this);
                        return;
                    }
                    if (recyclerView.isAnimating()) {
                        // Waits for running item animations to finish, then starts a fresh
                        // applyFilter instead of changing data mid-animation.
                        recyclerView.getItemAnimator().isRunning(new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {
                            @Override
                            public void onAnimationsFinished() {
                                applyFilter();
                            }
                        });
                        return;
                    }
                    // Filtering runs at this point, so it always sees the current menu state and
                    // the latest data.
                    adapter.setData(filterData(data));
                } catch (Exception e) {
                    Log.e("WalletListView", "applyFilter failed", e);
                }
            }
        });
    }

}
