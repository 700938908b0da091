/*
 * Shows the user's running futures grid or martingale strategies in a refreshable list, filtered
 * by currency and by strategy kind, and routes row actions to dialogs and repository calls.
 * getData fetches the open strategies for the current contractType and filterValue, picks the
 * matching list, broadcasts it as a ContractListEvent, and fills either the adapter or the empty
 * layout. The kind chosen in the type menu is saved and read back at construction. Stop and adjust
 * requests show progressDialog, and their callback or the next getData response dismisses it.
 */
package com.selnenor.app.ui.trade.strategy.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;

import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.ui.trade.strategy.bean.MyStrategyBean;
import com.selnenor.app.ui.trade.strategy.bean.OpenStrategyBean;
import com.selnenor.app.common.util.StringUtil;
import app.wallet.popup.SelectItem;
import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog;
import app.strategy4.BotStrategyUtils;
import org.greenrobot.eventbus.EventBus;
import app.util.CollectionUtils;
import app.net.callback.ResultCallback;
import org.greenrobot.eventbus.Subscribe;
import androidx.core.content.ContextCompat;
import com.selnenor.app.ui.trade.strategy.StrategyRepository;
import com.selnenor.android.runtime.widget.recycler.MultiItemAdapter;
import android.os.Handler;
import app.util.PreferencesHelper;
import app.log.LoadingDialog;
import app.event.ContractStrategyUpdateEvent;
import com.selnenor.app.core.config.ConfigManager;
import app.log.Toast2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class ContractActiveStrategyView extends BaseStrategyListView implements StrategyActionListener {

    public MultiItemAdapter adapter;
    /**
     * Guards getData so that only one request is in flight; calls made while it is true are
     * dropped, not queued.
     */
    public boolean loading = false;
    /**
     * Initialized only after the superclass constructor returns, so it is still null while
     * setupAdapter and loadOptions run there.
     */
    public String contractType = readContractType();
    public final RefreshHandler refreshHandler;
    public final LoadingDialog progressDialog;

    public ContractActiveStrategyView(Context context) {
        super(context);

        setupTypeMenu();
        progressDialog = new LoadingDialog(context);
        refreshHandler = new RefreshHandler(this);
        // Message 1 starts the once-a-second redraw loop after a 2 s delay; the handler
        // reschedules itself until detach removes its messages.
        refreshHandler.sendEmptyMessageDelayed(1, 2000);
    }

    @Override
    public void getData() {

        if (this.loading){
            return;
        }

        loading = true;
        StrategyRepository.getInstance().getOpenStrategies(contractType, filterValue, new ResultCallback<OpenStrategyBean>() {
            @Override
            public void onSuccess(OpenStrategyBean result) {
                loading = false;
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                // No paging happens here: every response marks load-more as finished with no more
                // data, and page is not passed to the request.
                refreshLayout.finishLoadMoreWithNoMoreData();

                recyclerView.setAdapter(adapter);
                // This also ends the loading dialog shown by onStop or onAdjust, which is why
                // their success callbacks only schedule this reload.
                progressDialog.dismiss();
                List<MyStrategyBean> list;

                // The response carries both kinds, and only one is shown: when
                // BotStrategyUtils.isContractGrid rejects contractType, contractMartin is used.
                if (BotStrategyUtils.isContractGrid(contractType)) {
                    list = result.contractGrid;
                } else {
                    list = result.contractMartin;
                }

                EventBus.getDefault().post(new ContractListEvent(list == null ? new ArrayList<>() : list));

                if (CollectionUtils.isEmpty(list)) {
                    emptyLayout.setVisibility(VISIBLE);
                    recyclerView.setVisibility(GONE);
                    // The adapter is cleared too, so rows from an earlier filter do not stay
                    // behind the empty layout.
                    adapter.setData(new ArrayList<>(1));
                } else {
                    emptyLayout.setVisibility(GONE);
                    recyclerView.setVisibility(VISIBLE);
                    adapter.setData(new ArrayList<Object>(list));
                }
            }

            @Override
            public void onError(SelnenorException e) {
                // Resetting the guard lets a later refresh retry; the rows already shown stay as
                // they were.
                loading = false;
                Toast2.error(e.errorMsg);

                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                refreshLayout.finishLoadMoreWithNoMoreData();
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void setupAdapter() {
        adapter = new MultiItemAdapter(context) {
            @Override
            public int getItemType(int i) {
                // The row type comes from the item's strategyType, so every data item must be a
                // MyStrategyBean.
                String type = ((MyStrategyBean) getData(i)).strategyType;
                return BotStrategyUtils.getViewType(type);
            }
        };
        adapter.addItemProvider(new ContractGridBinder(context, this));
        adapter.addItemProvider(new ContractMartinBinder(context, this));
        adapter.setOnItemClickListener((baseViewHolder, strategyBean) ->
                StrategyNavigator.openDetail(context, (MyStrategyBean) strategyBean));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadOptions() {
        List<String> currList = StrategyRepository.getInstance().getCurrencies();
        options = new ArrayList<>();

        // Each currency becomes an option showing its display name and carrying the raw currency
        // as its value.
        for (String currency: currList) {
            String symbol = ConfigManager.getInstance().getDisplayName(currency);
            SelectItem option = new SelectItem(symbol, symbol, currency);
            options.add(option);
        }

        // Sorted by listStr with String.compareTo, which is case-sensitive, so uppercase names
        // come before lowercase ones.
        Collections.sort(options, new Comparator<SelectItem>() {
            @Override
            public int compare(SelectItem o1, SelectItem o2) {
                return o1.listStr.compareTo(o2.listStr);
            }
        });

        // Inserted after sorting so the all-currencies entry stays first and becomes the default
        // title; its empty value equals the initial filterValue.
        options.add(0, new SelectItem(StringUtil.getString(R.string.bot_all_currency),
                StringUtil.getString(R.string.accountAll), ""));
    }

    @Override
    public void resetFilter() {
        // Only writes 0 under key_select_list_type and then reloads; contractType and filterValue
        // are left unchanged.
        PreferencesHelper.saveInt("key_select_list_type", 0);
        getData();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        if (refreshHandler != null){
            // Removing every pending message ends the redraw loop, and nothing here restarts it if
            // the view is attached again.
            refreshHandler.removeCallbacksAndMessages(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateOpenEvent(ContractStrategyUpdateEvent event) {

        if (event == null) {
            return;
        }

        // The reload runs 1 s later; if a request is still running at that point, getData drops
        // the call.
        refreshLayout.postDelayed(() -> {
            getData();
        }, 1000);
    }

    @Override
    public void onEditTrigger(MyStrategyBean strategyBean) {
        StrategyTriggerDialog dialog = new StrategyTriggerDialog(context,
                strategyBean.strategyType,
                strategyBean.symbol,
                strategyBean.strategyId,
                strategyBean.triggerPriceType,
                strategyBean.triggerPrice);
        dialog.show();
    }

    @Override
    public void onStop(String strategyId) {

        // Nothing is sent until the right button confirms; the loading dialog then stays up until
        // StopCallback's error path, or the reload it schedules, dismisses it.
        new CommonAlertDialog.Builder(context)
                .setMessage(StringUtil.getString(R.string.bot_confirm_stop_msg))
                .setMessageColor(ContextCompat.getColor(context, R.color.text_h1))
                .setRightButtonTextColor(ContextCompat.getColor(context, R.color.main))
                .setLeftButtonTextColor(ContextCompat.getColor(context, R.color.text_h3))
                .setRightButtonCallback(v -> {
                    progressDialog.show();
                    StrategyRepository.getInstance().stopStrategy(false, strategyId, new StopCallback(this));
                })
                .build().show();
    }

    @Override
    public void onModify(MyStrategyBean bean) {
        // Martingale strategies open GridStrategyDialog; every other kind gets StrategyEditDialog,
        // filled from the bean's tp and sl fields.
        if (BotStrategyUtils.isMartingale(bean.strategyType)) {
            new GridStrategyDialog(context, bean).show();
        } else {
            StrategyEditDialog dialog = new StrategyEditDialog(context,
                    bean.strategyId,
                    bean.symbol,
                    bean.direction,
                    bean.tpPriceType,
                    bean.tpPrice,
                    bean.slPriceType,
                    bean.slPrice,
                    false);
            dialog.show();
        }
    }

    @Override
    public void onShowInfo(String strategyId, String botId, String uuid) {
        StrategyInfoDialog dialog = new StrategyInfoDialog(context, strategyId, botId, uuid);
        dialog.show();
    }

    @Override
    public void onAdjust(String strategyId, double triggerPrice) {
        // Shown here; ModifyCallback dismisses it on failure, and on success the reload it
        // schedules does.
        progressDialog.show();
        StrategyRepository.getInstance().adjustStrategy(false, strategyId, triggerPrice, new ModifyCallback(this));
    }

    public final String readContractType() {
        int lastOpen = PreferencesHelper.getInt("key_select_contract_list_type", 0);
        // 0, the default when nothing is stored, selects grid; any other stored value selects
        // martingale.
        if (lastOpen == 0) {
            return "CONTRACT_GRID";
        } else {
            return "CONTRACT_MARTIN";
        }
    }

    public final void setupTypeMenu() {
        typeMenu.setVisibility(VISIBLE);
        List<SelectItem> typeOptions = new ArrayList<>();
        typeOptions.add(new SelectItem(StringUtil.getString(R.string.bot_futures_grid), StringUtil.getString(R.string.bot_futures_grid), "CONTRACT_GRID"));
        typeOptions.add(new SelectItem(StringUtil.getString(R.string.bot_futures_martingale), StringUtil.getString(R.string.bot_futures_martingale), "CONTRACT_MARTIN"));
        typeMenu.setIsShowPopWindow(true);
        typeMenu.setIsShowSearch(false);
        typeMenu.setTitleText(typeOptions.get(BotStrategyUtils.isMartingale(contractType) ? 1 : 0).titleStr);
        typeMenu.getTv().setTag(typeOptions.get(BotStrategyUtils.isMartingale(contractType) ? 1 : 0));
        typeMenu.setPopGetContent(null, typeOptions);

        // Picking a kind reloads with the current currency filter, then stores 1 for martingale or
        // 0 otherwise, the encoding readContractType reads back.
        typeMenu.setPopClickCallback(optionItem -> {
            contractType = optionItem.extraStr;
            getData();
            PreferencesHelper.saveInt("key_select_contract_list_type", BotStrategyUtils.isMartingale(contractType) ? 1 : 0);
        });
    }

    public String getType() {
        return contractType;
    }

    // Redraws the shown items once a second
    public static class RefreshHandler extends Handler {

        /**
         * Held weakly so pending messages do not keep a detached view from being collected; once
         * the reference is cleared, the loop stops.
         */
        public WeakReference<ContractActiveStrategyView> viewRef;

        public RefreshHandler(ContractActiveStrategyView view) {
            viewRef = new WeakReference<>(view);
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (viewRef != null) {
                ContractActiveStrategyView view = viewRef.get();
                if (view != null) {
                    if (msg.what == 1) {
                        // Rescheduled before the redraw check, so the loop keeps running while the
                        // list is empty and only the redraw is skipped.
                        sendEmptyMessageDelayed(1, 1000);
                        if (view.adapter != null && view.adapter.getItemCount() > 0) {
                            view.adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }
}
