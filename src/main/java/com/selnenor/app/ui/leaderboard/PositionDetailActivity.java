/*
 * Shows one position from the leaderboard or copy-trading area: a header that summarises the
 * position and a list of its executed operations below it. onCreate reads one of four position
 * models, plus isCurrent, isMe and userId, from the intent. initView builds the list, and
 * bindHeader then picks the header from whichever model is present. For a copy position the header
 * waits on the network: loadCopierCurrentPositions first stores the copier's current positions in
 * currentList, then loads operations and binds the header, because the operations query needs the
 * term of the matching entry. The copy header also wires a confirm-then-close flow that finishes
 * the screen when the close succeeds, and a share action built from the header's displayed text.
 */
package com.selnenor.app.ui.leaderboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CollectionUtils;
import app.util.JsonUtil;
import app.util.DecimalUtils;

import com.google.android.material.button.MaterialButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import app.config.TradeConfig;
import decoration.DebouncedClickListener;
import com.selnenor.app.manager.funds.aop.item.TPositionModel;
import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper;
import com.selnenor.app.manager.user.UserManager;
import app.navigation.ActivityLauncher;
import app.net.callback.CommonResponseCallback;
import app.analytics.Analytics2;
import app.log.Toast2;
import app.report.ZalmeVikUtils;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.leaderboard.item.KolDetailModel;
import com.selnenor.app.ui.leaderboard.item.KolHistoryModel;
import com.selnenor.app.ui.leaderboard.item.KolPositionModel;
import com.selnenor.app.ui.leaderboard.item.MyCopyCurrentPositionModel;
import com.selnenor.app.ui.leaderboard.item.TraderHistoryModel;
import com.selnenor.app.ui.settings.share.ShareRouter;
import com.selnenor.app.ui.settings.share.SharePositionModel;
import app.url.ApiUrls;
import app.util.ColorUtils;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity state is filled from the intent in onCreate and then read by bindHeader and
 * loadOperations. Both take the first applicable model in a fixed order, so the screen shown
 * depends only on which extras were supplied.
 */
@NBSInstrumented
public class PositionDetailActivity extends BaseActivity {

    /**
     * Trader's open position; bindHeader and loadOperations use it only while isCurrent is true.
     */
    public KolPositionModel.PositionData currentPosition;
    /**
     * Closed position. It is used whenever the current-position case does not apply, including
     * when isCurrent is true but currentPosition is null.
     */
    public KolHistoryModel.HistoryData historyPosition;
    /**
     * Copier history entry; loadOperations reads it only in the isMe branch, while bindHeader
     * reads it regardless of isMe.
     */
    public TraderHistoryModel.HistoryData traderHistory;
    /**
     * Copy position; the only kind whose header and operations depend on a second request, and the
     * one the close and share buttons act on.
     */
    public TPositionModelWrapper copyCurrentWrapper;
    /**
     * Starts as true, but onCreate overwrites it with the extra's default of false whenever an
     * intent is present.
     */
    public Boolean isCurrent = true;
    /**
     * Sent as the userId query parameter; becomes null if the intent lacks the extra, because
     * getStringExtra returns null then.
     */
    public String userId = "";
    public RecyclerView recyclerView;
    public ImageView ivBack;
    /**
     * Switches both the operations endpoint and which fields each header variant shows.
     */
    public boolean isMe;
    public double ratio = 0.0;
    /**
     * Empty placeholder handed to the adapter so the list can render before any operations arrive.
     */
    public List positionList;
    public PositionAdapter adapter;
    /**
     * Null until loadCopierCurrentPositions succeeds; findCurrentPositionBySymbol returns null
     * while it is null or empty.
     */
    public List<MyCopyCurrentPositionModel.CurrentPositionModel> currentList;

    /**
     * Builds a GET query from the first applicable model. isMe chooses between two endpoints, and
     * every branch sends symbol, term and posSide, with currency appended afterwards. The response
     * replaces the adapter's rows.
     */
    private void loadOperations() {
        String currency = "";
        HashMap<String, String> params = new HashMap<>();

        String url="";
        // The non-isMe branch considers only the current and history models; traderHistory and the
        // copy wrapper are not queried here.
        if (!isMe) {
            if (isCurrent && currentPosition != null) {
                currency = currentPosition.currency;
                url = ApiUrls.getRealUrl("selnenor-lb/public/data/position/operations/v2");
                params.put("userId", userId);
                params.put("symbol", currentPosition.symbol);
                // term is an int on the model, so it is turned into a string for the query map.
                params.put("term", String.valueOf(currentPosition.term));
                params.put("posSide", currentPosition.posSide);
            } else if (historyPosition != null) {
                currency = historyPosition.currency;
                url = ApiUrls.getRealUrl("selnenor-lb/public/data/position/operations/v2");
                params.put("userId", userId);
                params.put("symbol", historyPosition.symbol);
                params.put("term", String.valueOf(historyPosition.term));
                params.put("posSide", historyPosition.posSide);
            }
        }
        else
        {
            if (isCurrent && currentPosition != null) {
                currency = currentPosition.currency;
                url = ApiUrls.getRealUrl("selnenor-lb/position/my/operations/v2");
                params.put("userId", userId);
                params.put("symbol", currentPosition.symbol);
                params.put("term", String.valueOf(currentPosition.term));
                params.put("posSide", currentPosition.posSide);
            } else if (historyPosition != null) {
                currency = historyPosition.currency;
                url = ApiUrls.getRealUrl("selnenor-lb/position/my/operations/v2");
                params.put("userId", userId);
                params.put("symbol", historyPosition.symbol);
                params.put("term", String.valueOf(historyPosition.term));
                params.put("posSide", historyPosition.posSide);
            } else if (traderHistory != null) {
                currency = traderHistory.currency;
                url = ApiUrls.getRealUrl("selnenor-lb/position/my/operations/v2");
                params.put("userId", userId);
                params.put("symbol", traderHistory.symbol);
                params.put("term", String.valueOf(traderHistory.term));
                params.put("posSide", traderHistory.posSide);
            } else if (copyCurrentWrapper != null) {
                currency = copyCurrentWrapper.currency;
                url = ApiUrls.getRealUrl("selnenor-lb/position/my/operations/v2");
                MyCopyCurrentPositionModel.CurrentPositionModel byPostion = this.findCurrentPositionBySymbol(copyCurrentWrapper.symbol);
                // No match means no request at all, so the operations list stays at its initial
                // empty state.
                if (byPostion == null) {
                    return;
                }
                int term = byPostion.term;
                params.put("symbol", copyCurrentWrapper.symbol);
                params.put("term", String.valueOf(term));
                params.put("symbol", copyCurrentWrapper.symbol);
                params.put("posSide", copyCurrentWrapper.posSide);
            }
        }

        // Added once after the branches, so it goes into whichever query was built.
        params.put("currency", currency);

        // parseResponse turns the raw body into models, and its result is what onSuccess receives.
        HttpUtils.get(url, params, new CommonResponseCallback<ArrayList<KolDetailModel.DetailModel>>() {

            @Override
            public ArrayList<KolDetailModel.DetailModel> parseResponse(String jsonData) {
                ArrayList<KolDetailModel.DetailModel> models = new ArrayList<>();
                JSONObject rootJson = null;
                try {
                    rootJson = new JSONObject(jsonData);
                    JSONArray dataArray = rootJson.optJSONArray("rows");
                    if (dataArray != null) {
                        for (int i = 0; i < dataArray.length(); i++) {
                            KolDetailModel.DetailModel model = new KolDetailModel.DetailModel();
                            model.phraseFromWalletJson(dataArray.optJSONObject(i));
                            models.add(model);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return models;
            }

            @Override
            public void onError(SelnenorException e) {

            }

            @Override
            public void onSuccess(ArrayList<KolDetailModel.DetailModel> data, int code){

                // Swaps the adapter's list reference for the parsed one and redraws every row.
                adapter.setDatas(data);
            }
        });
    }

    /**
     * Must run after onCreate has read the intent, because bindHeader and loadOperations decide
     * everything from those fields.
     */
    private void initView() {
        recyclerView = findViewById(R.id.rl_record);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(this));
        // The same empty list is given to the constructor and to setDatas, so getItemCount is 0
        // until operations arrive.
        positionList = new ArrayList<>();
        adapter = new PositionAdapter(this, positionList);
        adapter.setDatas(positionList);
        recyclerView.setAdapter(adapter);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this::onBackClicked);
        // Headers for the non-copy kinds are bound synchronously here. For a copy position this
        // only starts the positions request.
        bindHeader();

        // copy positions load their operations after the current position list arrives
        if(copyCurrentWrapper==null)
            loadOperations();
    }

    /**
     * Closes the screen; the finish call is wrapped in the click instrumentation's enter and exit
     * hooks.
     */
    private void onBackClicked(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Posts a JSON close request for one copy position and shows a loading dialog while it runs. A
     * null position returns before the dialog appears, so nothing visible happens. An error
     * cancels the dialog and toasts the server message. A true result finishes the screen, and
     * false only cancels the dialog.
     */
    public final void requestCloseCopyPosition(MyCopyCurrentPositionModel.CurrentPositionModel position) {
        if (position == null) {
            return;
        }
        showLoadingDialog();

        Map<String, Object> params = new HashMap<>(3);
        params.put("symbol", position.symbol);
        params.put("currency", position.currency);
        params.put("term", position.term);
        params.put("posSide", position.posSide);
        // copierId is included only when the user's copier info reports that no upgrade is needed;
        // otherwise the request identifies the position by symbol, currency, term and side alone.
        if (!UserManager.getInstance().getUserInfo().copierInfo.shouldUpgrade()) {
            params.put("copierId", position.copierId);
        }
        HttpUtils.postJson(ApiUrls.getRealUrl("selnenor-lb/copier/close-copy-position"), params,new CommonResponseCallback<Boolean>(){

            @Override
            public void onError(SelnenorException error) {
                cancelLoadingDialog();
                Toast2.error(error.errorMsg);
            }

            @Override
            public void onSuccess(Boolean data, int code) {
                if (data) {
                    finish();
                    return;
                }
                cancelLoadingDialog();
            }

            @Override
            public Boolean parseResponse(String jsonData) {
                // The result is the body's "success" flag. A missing flag or an unparsable body
                // both yield false, which leaves the screen open.
                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    return jsonObject.optBoolean("success");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
    }

    /**
     * Returns the first entry in currentList whose symbol equals the given one exactly
     * (case-sensitive), of copyCurrentWrapper's copy and side. Returns null when the list is null
     * or empty, when the symbol is empty, or when nothing matches.
     */
    public final MyCopyCurrentPositionModel.CurrentPositionModel findCurrentPositionBySymbol(String symbol) {
        if (CollectionUtils.isEmpty(this.currentList)) {
            return null;
        }
        if (TextUtils.isEmpty(symbol)) {
            return null;
        }
        // An entry matches only when the symbol, the copierId (compared with the wrapper's
        // positionModel.userID) and posSide all agree. For example, two entries for the same
        // symbol with opposite sides resolve to the one whose side matches the wrapper.
        // copyCurrentWrapper must be set, so this is only for the copy flow.
        for (MyCopyCurrentPositionModel.CurrentPositionModel each : this.currentList) {
            if (each.symbol.equals(symbol) && each.copierId == copyCurrentWrapper.positionModel.userID
                    && TextUtils.equals(each.posSide, copyCurrentWrapper.posSide)) {
                return each;
            }
        }
        return null;
    }


    /**
     * Fills the copier-history header from traderHistory: side icon, position value, open and
     * close prices, realised PnL and ROI, with every title suffixed by "(currency)".
     */
    public final void bindCopierHistoryHeader() {
        View rootView = findViewById(R.id.coperHistoryHead);
        rootView.setVisibility(View.VISIBLE);

        TextView tvCurrency = rootView.findViewById(R.id.tv_currency);
        ImageView ivSide = rootView.findViewById(R.id.iv_side); //多空
        TextView tvCoinM = rootView.findViewById(R.id.tv_coin_m);//U本位正向合约,币本位反向合约

        TextView tvValueTitle = rootView.findViewById(R.id.tv_value_tit);
        TextView tvValue = rootView.findViewById(R.id.tv_value);

        TextView tvOpenPriceTitle = rootView.findViewById(R.id.tv_open_price_tit);
        TextView tvOpenPrice = rootView.findViewById(R.id.tv_open_price);
        TextView tvClosePriceTitle = rootView.findViewById(R.id.tv_close_price_tit);
        TextView tvClosePrice = rootView.findViewById(R.id.tv_close_price);

        TextView tvPnlTitle = rootView.findViewById(R.id.tv_pnl_tit);
        TextView tvPnl = rootView.findViewById(R.id.tv_pnl);
        TextView tvRoiTitle = rootView.findViewById(R.id.tv_roi_tit);//ROI
        TextView tvRoi = rootView.findViewById(R.id.tv_roi);
        TextView tvNametTitle = rootView.findViewById(R.id.tv_name);
        TextView tvTime = rootView.findViewById(R.id.tv_time);

        String posSide = ZalmeVikUtils.getPosSide(traderHistory);
        boolean isBuy = ZalmeVikUtils.isLongSide(posSide);
        ivSide.setImageResource(isBuy ? R.drawable.icon_long : R.drawable.icon_short);

        tvCurrency.setText(traderHistory.symbolStr + " Perpetual");
        tvValue.setText(String.valueOf(traderHistory.openPositionValEvStr));  // 仓位价值
        tvOpenPrice.setText(String.valueOf(traderHistory.openPriceEpStr));//进场价格
        tvRoi.setText(traderHistory.roiErStr + "%");
        // ROI and, below, realised PnL are both coloured by the sign of roi, with zero counted as
        // up.
        tvRoi.setTextColor(traderHistory.roi >= 0 ? getResources().getColor(R.color.upColor) : getResources().getColor(R.color.downColor));
        tvClosePrice.setText(String.valueOf(traderHistory.closePriceEpStr)); //平仓价格
        tvPnl.setText(String.valueOf(traderHistory.realizedPnlEvStr));//平仓收益
        tvPnl.setTextColor(traderHistory.roi >= 0 ? getResources().getColor(R.color.upColor) : getResources().getColor(R.color.downColor));

        // contractSide 1 hides the coin-margin tag; any other value shows it.
        if (traderHistory.contractSide == 1) {
            tvCoinM.setVisibility(View.GONE);
        } else {
            tvCoinM.setVisibility(View.VISIBLE);
        }

        // For example, currency USDT gives the suffix "(USDT)", which is appended to each amount
        // title.
        String currency = "(" + traderHistory.currency + ")";
        tvValueTitle.setText("" + getString(R.string.copy_Positionvalue) + currency);
        tvOpenPriceTitle.setText(String.format("%s%s", getString(R.string.copy_Enterprice), currency));
        tvClosePriceTitle.setText(String.format("%s%s", getString(R.string.copy_Closingprice), currency));
        tvPnlTitle.setText(getString(R.string.tradeRealisedPNL) + currency);
        tvRoiTitle.setText(getString(R.string.copy_ROI));
        tvNametTitle.setText(traderHistory.traderNickName);
        tvTime.setText(traderHistory.updatedTimeStr);

    }

    /**
     * The same view ids carry different meanings depending on isMe. For the user's own position,
     * tvOpenPrice shows unrealised PnL, tvHoveValue the entry price, tvMargin copier counts,
     * tvPnlNow the mark price and realize the copiers' open value, and the liquidation row and
     * copy button are hidden. Otherwise the slots show entry price, value, margin, liquidation
     * price and PnL, and bt_right becomes a go-to-trade button.
     */
    public final void bindTraderCurrentHeader() {
        View rootView = findViewById(R.id.traderCurrentHead);
        rootView.setVisibility(View.VISIBLE);
        TextView tvCurrency = rootView.findViewById(R.id.tv_currency);
        ImageView ivSide = rootView.findViewById(R.id.iv_side); //多空
        TextView tvCoinM = rootView.findViewById(R.id.tv_coin_m);//U本位正向合约,币本位反向合约
        TextView tvLeverage = rootView.findViewById(R.id.tv_leverage);
        TextView tvOpenPriceTitle = rootView.findViewById(R.id.tv_open_price_tit);
        TextView tvOpenPrice = rootView.findViewById(R.id.tv_open_price);
        TextView tvRateNow = rootView.findViewById(R.id.tv_rate_now);
        TextView tvValueTitle = rootView.findViewById(R.id.tv_value_tit);
        TextView tvHoveValue = rootView.findViewById(R.id.tv_hove_value);
        TextView tvPnlTitle = rootView.findViewById(R.id.tv_pnl_tit);
        TextView tvPnlNow = rootView.findViewById(R.id.tv_pnl_now);
        TextView tvMarginTitle = rootView.findViewById(R.id.tv_margin_tit);
        TextView tvMargin = rootView.findViewById(R.id.tv_margin);
        TextView tvRealizeTitle = rootView.findViewById(R.id.tv_realize_tit);
        TextView tvMarkTitle = rootView.findViewById(R.id.tv_mark_tit);
        TextView tvLiquidationTitle = rootView.findViewById(R.id.tv_liquidation_tit);
        TextView tvLiquidation = rootView.findViewById(R.id.tv_liquidation);
        MaterialButton btnCopyTrader = rootView.findViewById(R.id.btn_copy_trader);

        TextView titleRoi = rootView.findViewById(R.id.tv_title_roi);
        TextView markPri = rootView.findViewById(R.id.tv_mark_pri);
        TextView realize = rootView.findViewById(R.id.tv_realize);
        tvCurrency.setText(currentPosition.symbolDisplayStr + " " + getString(R.string.contractPerpetual));
        String posSide = ZalmeVikUtils.getPosSide(currentPosition);
        boolean isBuy = ZalmeVikUtils.isLongSide(posSide);

        tvLeverage.setTextColor(getResources().getColor(isBuy ? R.color.upColor : R.color.downColor));
        tvLeverage.setBackground(getResources().getDrawable(isBuy ? R.drawable.bg_long_button : R.drawable.bg_shrot_button));
        ivSide.setImageResource(isBuy ? R.drawable.icon_long : R.drawable.icon_short);

        // A positive leverage field selects the isolated label; zero or negative selects cross.
        // Either label is followed by leverageStr.
        tvLeverage.setText((currentPosition.leverage > 0 ? getString(R.string.tradeIsolated) : getString(R.string.tradeCross)) + " " + currentPosition.leverageStr);
        markPri.setText(String.valueOf(currentPosition.mpStr));//标记价格

        if (isMe) {
            // Colour follows the sign of unrealisedPnlEv, with zero shown as up.
            tvOpenPrice.setTextColor(currentPosition.unrealisedPnlEv < 0 ? getResources().getColor(R.color.downColor) : getResources().getColor(R.color.upColor));
            tvOpenPrice.setText(String.valueOf(currentPosition.unrealisedPnlStr));//未实现盈亏
            tvRateNow.setText(currentPosition.roeStr + "%");
            tvRateNow.setTextColor(currentPosition.roe < 0 ? getResources().getColor(R.color.downColor) : getResources().getColor(R.color.upColor));

            tvHoveValue.setText(String.valueOf(currentPosition.avgEntryPriceStr));   //进场均价
            // Shown as "current/open" copier counts; for example, 3 current and 5 opened gives
            // "3/5".
            tvMargin.setText(currentPosition.currentPositionCopierCount + "/" + currentPosition.openPositionCopierCount);
            tvPnlNow.setText(String.valueOf(currentPosition.mpStr));
            if (currentPosition.contractSide == 1) {
                tvCoinM.setVisibility(View.GONE);
            } else {
                tvCoinM.setVisibility(View.VISIBLE);
            }
            realize.setText(String.valueOf(currentPosition.copierOpenPositionValStr));
            // In this variant the mark price appears in tvPnlNow under the mark-price title, so
            // this slot is set to "--".
            markPri.setText("--");
            String unRealTitle = String.format("%s(%s)", StringUtil.getString(R.string.accountUnrealisedPNL), currentPosition.currency);
            tvOpenPriceTitle.setText(unRealTitle);

            String currency = "(" + currentPosition.currency + ")";
            titleRoi.setText(getString(R.string.copy_ROI));
            tvValueTitle.setText(String.format("%s%s", getString(R.string.copy_Enterprice), currency));
            tvPnlTitle.setText(String.format("%s%s", getString(R.string.contractMarkPrice), currency));
            tvMarginTitle.setText(getString(R.string.copy_copiers));
            tvRealizeTitle.setText(getString(R.string.copy_copyVolume) + currency);
            tvMarkTitle.setText("" + getString(R.string.copy_profitSharing) + currency);

            // The liquidation title, value and copy button are removed with GONE, so they take no
            // space.
            tvLiquidationTitle.setVisibility(View.GONE);
            btnCopyTrader.setVisibility(View.GONE);
            tvLiquidation.setVisibility(View.GONE);

        } else {
            markPri.setText(String.valueOf(currentPosition.mpStr));//标记价格
            btnCopyTrader.setVisibility(View.GONE);
            // bt_right belongs to the activity layout, not to the header, and here it opens the
            // trade screen through onTraderTradeClicked.
            TextView btRight = findViewById(R.id.bt_right);
            btRight.setVisibility(View.VISIBLE);
            btRight.setText("" + getString(R.string.copy_goTrade));
            btRight.setOnClickListener(this::onTraderTradeClicked);
            tvOpenPrice.setText(String.valueOf(currentPosition.avgEntryPriceStr));//进场均价
            tvRateNow.setText(currentPosition.roeStr + "%");
            tvRateNow.setTextColor(currentPosition.roe < 0 ? getResources().getColor(R.color.downColor) : getResources().getColor(R.color.upColor));
            tvHoveValue.setText(String.valueOf(currentPosition.valueStr));
            tvMargin.setText(String.valueOf(currentPosition.marginStr));

            tvLiquidation.setText(String.valueOf(currentPosition.liquidationPriceStr));//预估清算价格
            tvPnlNow.setText(currentPosition.unrealisedPnlStr);
            // This branch colours by unrealisedPnlValue, a different field from the
            // unrealisedPnlEv used in the isMe branch.
            tvPnlNow.setTextColor(currentPosition.unrealisedPnlValue < 0 ? getResources().getColor(R.color.downColor) : getResources().getColor(R.color.upColor));
            if (currentPosition.contractSide == 1) {
                tvCoinM.setVisibility(View.GONE);
            } else {
                tvCoinM.setVisibility(View.VISIBLE);
            }
            realize.setText(currentPosition.realizedPnlStr);
            realize.setTextColor(currentPosition.realizedPnl < 0 ? getResources().getColor(R.color.downColor) : getResources().getColor(R.color.upColor));

            String currency = "(" + currentPosition.currency + ")";

            tvOpenPriceTitle.setText(String.format("%s%s", getString(R.string.copy_Enterprice), currency));
            titleRoi.setText(getString(R.string.copy_ROI));
            tvValueTitle.setText(getString(R.string.copy_Positionvalue) + currency);
            tvPnlTitle.setText(getString(R.string.accountUnrealisedPNL) + currency);
            tvMarginTitle.setText(getString(R.string.copy_Margin) + currency);
            tvRealizeTitle.setText(getString(R.string.tradeRealisedPNL) + currency);
            tvMarkTitle.setText(String.format("%s%s", getString(R.string.contractMarkPrice), currency));
            tvLiquidationTitle.setText(String.format("%s%s", getString(R.string.copy_Liq_Price), currency));
        }
    }

    /**
     * Fills the closed-position header from historyPosition. With isMe, the slots are relabelled:
     * the open-price slot shows realised PnL, the close-price slot margin, the PnL slot average
     * price, the ROI slot close price, and a signed profit share is added. Without isMe, the
     * standard prices, ROI and PnL are shown and the profit-share row is hidden.
     */
    public final void bindTraderHistoryHeader() {
        View rootView = findViewById(R.id.traderHistoryHead);
        rootView.setVisibility(View.VISIBLE);
        TextView tvCurrency = rootView.findViewById(R.id.tv_currency);
        ImageView ivSide = rootView.findViewById(R.id.iv_side); //多空
        TextView tvCoinM = rootView.findViewById(R.id.tv_coin_m);//U本位正向合约,币本位反向合约

        TextView tvValueTitle = rootView.findViewById(R.id.tv_value_tit);

        TextView tvOpenPriceTitle = rootView.findViewById(R.id.tv_open_price_tit);
        TextView tvOpenPrice = rootView.findViewById(R.id.tv_open_price);
        TextView tvClosePriceTitle = rootView.findViewById(R.id.tv_close_price_tit);
        TextView tvClosePrice = rootView.findViewById(R.id.tv_close_price);

        TextView tvPnlTitle = rootView.findViewById(R.id.tv_pnl_tit);
        TextView tvPnl = rootView.findViewById(R.id.tv_pnl);

        TextView tvRoiTitle = rootView.findViewById(R.id.tv_roi_tit);
        TextView tvRoi = rootView.findViewById(R.id.tv_roi);

        TextView tvProfits = rootView.findViewById(R.id.tv_profits);
        TextView tvProfitsValue = rootView.findViewById(R.id.tv_profits_value);

        TextView tvTime = rootView.findViewById(R.id.tv_time);
        TextView tvValue = rootView.findViewById(R.id.tv_value);// 仓位价值
        LinearLayout llProfits = rootView.findViewById(R.id.ll_profits);  //收益分润

        String posSide = ZalmeVikUtils.getPosSide(historyPosition);
        boolean isBuy = ZalmeVikUtils.isLongSide(posSide);
        ivSide.setImageResource(isBuy ? R.drawable.icon_long : R.drawable.icon_short);

        tvCurrency.setText(historyPosition.symbolStr + " Perpetual");

        tvTime.setText(historyPosition.updatedTimeStr);
        String currency = "(" + historyPosition.currency + ")";
        if (isMe) {
            tvOpenPriceTitle.setText(getString(R.string.copy_realizedPNL) + " " + currency);
            tvClosePriceTitle.setText(getString(R.string.copy_Margin) + " " + currency);
            tvPnlTitle.setText(String.format("%s%s", "Avg.Price", currency));
            tvRoiTitle.setText(String.format("%s%s", getString(R.string.tradeCloseP), currency));
            tvProfits.setText(getString(R.string.copy_profitShare) + " " + currency);
            tvValueTitle.setText(getString(R.string.transactionTreatyValue) + " " + currency);
            tvValue.setText(historyPosition.openPositionValStr);

            tvOpenPrice.setText(historyPosition.realizedPnlStr);//实现盈亏
            // Realised PnL is coloured by the sign of roi rather than by its own value; zero
            // counts as up.
            tvOpenPrice.setTextColor(historyPosition.roi >= 0 ? getResources().getColor(R.color.upColor) : getResources().getColor(R.color.downColor));

            tvClosePrice.setText(historyPosition.marginStr);//保证金
            tvPnl.setText((historyPosition.openPriceStr));   //进场均价
            tvRoi.setText((historyPosition.closePriceStr)); //平仓价格
            // In this variant the ROI slot holds the close price, so it gets the neutral text
            // colour instead of a sign colour.
            tvRoi.setTextColor(getResources().getColor(R.color.text_h1));
            tvProfitsValue.setText(historyPosition.copyProfitShareStr);
            tvProfitsValue.setTextColor(historyPosition.copyProfitShare >= 0 ? getResources().getColor(R.color.upColor) : getResources().getColor(R.color.downColor));
        } else {
            tvValue.setText(historyPosition.openPositionValStr);// 仓位价值
            tvOpenPrice.setText(String.valueOf(historyPosition.openPriceStr));//进场均价
            tvRoi.setText(historyPosition.roiStr + "%");
            tvRoi.setTextColor(historyPosition.roi >= 0 ? getResources().getColor(R.color.upColor) : getResources().getColor(R.color.downColor));
            tvClosePrice.setText(String.valueOf(historyPosition.closePriceStr)); //平仓价格
            tvPnl.setText(historyPosition.realizedPnlStr);//平仓盈亏
            tvPnl.setTextColor(historyPosition.roi >= 0 ? getResources().getColor(R.color.upColor) : getResources().getColor(R.color.downColor));

            if (historyPosition.contractSide == 1) {
                tvCoinM.setVisibility(View.GONE);
            } else {
                tvCoinM.setVisibility(View.VISIBLE);
            }
            // INVISIBLE keeps the row's space in the layout, unlike the GONE used elsewhere.
            llProfits.setVisibility(View.INVISIBLE);
            tvValueTitle.setText("" + getString(R.string.copy_Positionvalue) + currency);
            String openPriceTitle = String.format("%s%s", getString(R.string.copy_Enterprice), currency);
            tvOpenPriceTitle.setText(openPriceTitle);

            String closePriceTitle = String.format("%s%s", getString(R.string.copy_Closingprice), currency);
            tvClosePriceTitle.setText(closePriceTitle);
            tvPnlTitle.setText(getString(R.string.tradeRealisedPNL) + currency);
            tvRoiTitle.setText(getString(R.string.copy_ROI));
            tvProfits.setText(getString(R.string.copy_profitShare) + currency);

            tvProfitsValue.setText(historyPosition.copyProfitShareStr);

        }

    }

    /**
     * Binds the copy-position header from copyCurrentWrapper. It runs only after
     * loadCopierCurrentPositions has filled currentList, so the close button can resolve its
     * entry. It formats leverage, signed unrealised PnL and ROE, picks the size unit and mark or
     * last price, and moves close and share onto the bottom buttons.
     */
    public final void bindMyCopyCurrent() {
        View rootView = findViewById(R.id.myCopyCurrent);
        View divider = rootView.findViewById(R.id.divider);
        divider.setVisibility(View.GONE);
        rootView.setVisibility(View.VISIBLE);
        boolean isLongSide = ZalmeVikUtils.isLongSide(ZalmeVikUtils.getPosSide(copyCurrentWrapper));
        // Cross is detected by the leverage string equal to "cross" in any case; any other value
        // is treated as a number in the isolated branch.
        boolean isCross = "cross".equalsIgnoreCase(copyCurrentWrapper.positionModel.leverage);
        boolean isContractUsdt = copyCurrentWrapper.contractSide == 1;
        String currency = copyCurrentWrapper.currency;
        boolean isMarkPrice = copyCurrentWrapper.calcPnlType == TPositionModelWrapper.CalcPnlType.MarkPrice;
        String isolatedStr = StringUtil.getString(R.string.tradeIsolated);
        // ----------- currency ------------
        TextView tvCurrency = rootView.findViewById(R.id.tv_symbol);
        tvCurrency.setText(ConfigManager.getInstance().getDisplayName(copyCurrentWrapper.symbol) + " " + StringUtil.getString(R.string.marketsPerpetual));
        // ----------- long or short ------------
        ImageView imgLongOrShort = rootView.findViewById(R.id.img_short_long);
        imgLongOrShort.setImageResource(isLongSide ? R.drawable.icon_long : R.drawable.icon_short);
        // ----------- margin currency ------------
        TextView tvCoinM = rootView.findViewById(R.id.tv_margin_currency);
        if (isContractUsdt) {
            tvCoinM.setVisibility(View.GONE);
        } else {
            tvCoinM.setVisibility(View.VISIBLE);
            tvCoinM.setText(currency + "-" + StringUtil.getString(R.string.tradeMargin));
        }
        // ----------- leverage ------------
        rootView.findViewById(R.id.layout_symbol).setOnClickListener(this::onMyCopySymbolClicked);

        TextView tvLeverage = rootView.findViewById(R.id.tv_leverage);
        if (isCross) {
            TPositionModel pos = copyCurrentWrapper.positionModel;
            // Cross leverage is computed from leverageEr divided by rationScale, made positive.
            // For example, -2000 over 100 gives 20, which is then fixed to two decimals before
            // trimming.
            double refund = Math.abs(DecimalUtils.divide(pos.leverageEr, pos.rationScale));
            String refundStr = DecimalUtils.safeFixed(refund, 2);
            refundStr=DecimalUtils.removeExtraZeroAtEnd(refundStr);
            tvLeverage.setText(String.format("%s %sx", StringUtil.getString(R.string.tradeCross), refundStr));
        } else {
            // The isolated value is parsed from the leverage string, with 1 passed to safeDouble
            // as the fallback.
            String tv = StringUtil.format("%s %sx", isolatedStr, DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(DecimalUtils.safeDouble(copyCurrentWrapper.positionModel.leverage, 1), 2)));
            // The bold span is applied only on API 28 and above; older devices get the same text
            // without styling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                SpannableStringBuilder s = new SpannableStringBuilder(tv);
                StyleSpan style = new StyleSpan(Typeface.BOLD);
                // The span runs from the end of the label to just before the final "x". With the
                // label "Isolated" and the text "Isolated 10x", indices 8 to 11 make " 10" bold.
                s.setSpan(style, isolatedStr.length(), tv.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvLeverage.setText(s);
            } else { // sdk level is below 28
                tvLeverage.setText(tv);
            }
        }


        // ----------- unRealizePnl -----------
        String unRealizePnlValue = copyCurrentWrapper.unrealisedPnlStr;
        String unRealizePnlTitle = String.format("%s(%s)", StringUtil.getString(R.string.accountUnrealisedPNL), currency);
        TextView tvUnRealizePnlTitle = rootView.findViewById(R.id.tv_unrealize_pnl_title);
        tvUnRealizePnlTitle.setText(unRealizePnlTitle);
        TextView tvUnRealizePnl = rootView.findViewById(R.id.tv_unrealize_pnl_value);

        TextView tvUnRealizeRoe = rootView.findViewById(R.id.tv_roe_value);

        // Positive values get a "+" prefix. Negative values get "-" only if the string lacks one,
        // so "3.2" becomes "-3.2" and "-3.2" is unchanged. Zero keeps its text and default
        // colours. ROE takes the same colour as PnL.
        if (copyCurrentWrapper.unrealisedPnlValue > 0) {
            unRealizePnlValue = "+" + unRealizePnlValue;
            tvUnRealizePnl.setTextColor(ColorUtils.getColor(this, R.color.upColor));
            tvUnRealizeRoe.setTextColor(ColorUtils.getColor(this, R.color.upColor));
        } else if (copyCurrentWrapper.unrealisedPnlValue < 0) {
            if (!unRealizePnlValue.startsWith("-")) {
                unRealizePnlValue = "-" + unRealizePnlValue;
            }
            tvUnRealizePnl.setTextColor(ColorUtils.getColor(this, R.color.downColor));
            tvUnRealizeRoe.setTextColor(ColorUtils.getColor(this, R.color.downColor));
        }
        tvUnRealizePnl.setText(unRealizePnlValue);
        tvUnRealizeRoe.setText(copyCurrentWrapper.roeStr + "%"); //未实现ROE

        // ----------------------------------------------------------
        boolean isTwoWaySymbol = copyCurrentWrapper.positionModel.isTwoWaySymbol;
        // The trade unit depends on whether the symbol is two-way, and it decides how the size
        // value and title are expressed.
        int contractUnit = isTwoWaySymbol ? TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT : TradeConfig.CONTRACT_TRADE_UNIT;

        // ----------- 仓位价值（size） -----------
        String valueTitleSuffix = "";
        TextView tvValueValue = findViewById(R.id.item_value_value);
        // Unit 1 shows the coin amount in the base currency, unit 2 the value in the quote
        // currency, and any other unit the size in contracts.
        if (contractUnit == 1) {
            String baseCurrency = SymbolUtils.toBase(copyCurrentWrapper.symbol);
            valueTitleSuffix = StringUtil.format("(%s)", baseCurrency);
            tvValueValue.setText(copyCurrentWrapper.coinNum);
        } else if (contractUnit == 2) {
            String quoteCurrency = copyCurrentWrapper.quoteCurrency;
            valueTitleSuffix = "(" + quoteCurrency + ")";
            tvValueValue.setText(copyCurrentWrapper.usdValue);
        } else {
            valueTitleSuffix = StringUtil.format("(%s)", StringUtil.getString(R.string.trade_cont));
            tvValueValue.setText(copyCurrentWrapper.positionModel.sizeStr);
        }

        TextView tvValueTitle = rootView.findViewById(R.id.item_value_title);
        tvValueTitle.setText(StringUtil.getString(R.string.transactionTreatyValue) + valueTitleSuffix);

        String currencySuffix = "(" + currency + ")";

        TextView tvIncomeTitle = findViewById(R.id.item_pnl_title);
        TextView tvIncome = findViewById(R.id.item_pnl_value);
        tvIncomeTitle.setText(StringUtil.getString(R.string.tradeRealisedPNL) + currencySuffix);
        tvIncome.setText(copyCurrentWrapper.realisedPnlStr);

        TextView tvMarginTitle = rootView.findViewById(R.id.item_margin_title);
        TextView tvMargin = findViewById(R.id.item_margin_value);
        tvMarginTitle.setText(StringUtil.getString(R.string.tradeMargin) + currencySuffix);
        tvMargin.setText(copyCurrentWrapper.marginStr);

        String suffix = "(" + copyCurrentWrapper.currency + ")";
        TextView tvAvgPriceTitle = findViewById(R.id.item_avg_price_title);
        TextView tvAvgPrice = findViewById(R.id.item_avg_price_value);

        TextView tvMarkPriceTitle = findViewById(R.id.item_mark_or_last_title);
        TextView tvMarkPrice = findViewById(R.id.item_mark_or_last_value);

        tvAvgPriceTitle.setText(StringUtil.getString(R.string.tradeEntryP) + suffix);
        tvAvgPrice.setText(copyCurrentWrapper.entryPriceStr);

        // calcPnlType decides both the title and the value: mark price for MarkPrice, last price
        // otherwise.
        tvMarkPriceTitle.setText(StringUtil.getString(isMarkPrice ? R.string.tradeMarkP : R.string.tradeLastPrice) + suffix);

        String markOrLastPrice = isMarkPrice ? copyCurrentWrapper.mp : copyCurrentWrapper.lp;
        // An empty mark or last price is shown as "--".
        markOrLastPrice = TextUtils.isEmpty(markOrLastPrice) ? "--" : markOrLastPrice;
        tvMarkPrice.setText(markOrLastPrice);

        TextView tvLiquidationPriceTitle = findViewById(R.id.item_liq_price_title);
        TextView tvLiquidationPrice = findViewById(R.id.item_liq_price_value);
        tvLiquidationPriceTitle.setText(StringUtil.getString(R.string.tradeLiquidP) + suffix);
        tvLiquidationPrice.setText(copyCurrentWrapper.liquidationStr);

        //close position
        rootView.findViewById(R.id.cp_close_tv).setVisibility(View.GONE);
        findViewById(R.id.bt_left).setVisibility(View.VISIBLE);
        // The close flow asks for confirmation first. The confirmed close looks the position up in
        // currentList by symbol, copy and side, and when no entry matches, requestCloseCopyPosition
        // returns without any request or message.
        findViewById(R.id.bt_left).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The confirm dialog only sets a right-hand button, and its callback starts the
                // close.
                new CommonAlertDialog.Builder(PositionDetailActivity.this)
                        .setMessage(StringUtil.getString(R.string.copy_trade_position_close_desc))
                        .setRightButtonText(StringUtil.getString(R.string.btn_confirm))
                        .setRightButtonTextColor(ColorUtils.getColor(PositionDetailActivity.this, R.color.main))
                        .setRightButtonCallback(dialog -> onCloseConfirmed(dialog))
                        .build().show();
                NBSActionInstrumentation.onClickEventExit();
            }

            public final void onCloseConfirmed(CommonAlertDialog dialog) {
                requestCloseCopyPosition(findCurrentPositionBySymbol(copyCurrentWrapper.symbol));
            }
        });

        //share
        rootView.findViewById(R.id.cp_share_tv).setVisibility(View.GONE);
        findViewById(R.id.bt_right).setVisibility(View.VISIBLE);
        findViewById(R.id.bt_right).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // rootView is passed so that sharePosition can read the leverage and PnL text this
                // method has just written.
                sharePosition(copyCurrentWrapper, rootView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Opens the trade screen for the trader's symbol; only reachable from the non-isMe current
     * header.
     */
    public final void onTraderTradeClicked(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        ActivityLauncher.startTrade(this, this.currentPosition.symbol, false);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Opens the trade screen for the copy position's symbol when its symbol row is tapped.
     */
    public final void onMyCopySymbolClicked(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        ActivityLauncher.startTrade(this, this.copyCurrentWrapper.symbol, false);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Fetches the copier's current positions, stores them, then loads operations and binds the
     * copy header, in that order. loadOperations needs currentList for the term, and
     * bindMyCopyCurrent's close button needs it too. On error nothing is bound, so the header
     * stays hidden and the list stays empty.
     */
    public final void loadCopierCurrentPositions() {
        String url = ApiUrls.getRealUrl("selnenor-lb/copier/position/current/v2");
        HttpUtils.get(url, new CommonResponseCallback<MyCopyCurrentPositionModel>() {
            @Override
            public void onError(SelnenorException error) {
                // do nothing
            }

            @Override
            public MyCopyCurrentPositionModel parseResponse(String jsonData) {
                // The whole body is mapped to the model in one step by JsonUtil.fromJson.
                return JsonUtil.fromJson(jsonData, MyCopyCurrentPositionModel.class);
            }

            @Override
            public void onSuccess(MyCopyCurrentPositionModel model, int code) {
                // If rows is null, findCurrentPositionBySymbol returns null, so loadOperations
                // sends nothing and close does nothing.
                currentList = model.rows;

                loadOperations();

                bindMyCopyCurrent();
            }
        });
    }

    /**
     * Chooses one header by priority: current (only when isCurrent is true), then history, then
     * copier history, then copy position. For example, isCurrent true with currentPosition null
     * and historyPosition set shows the history header.
     */
    public final void bindHeader() {

        if ((isCurrent) && (currentPosition != null)) {
            bindTraderCurrentHeader();
        } else if (historyPosition != null) {
            bindTraderHistoryHeader();
        } else if (traderHistory != null) {
            bindCopierHistoryHeader();
        } else if (copyCurrentWrapper != null) {
            loadCopierCurrentPositions();
        }
    }

    /**
     * Builds a share model from the wrapper plus the leverage and PnL text currently shown in
     * contentView, so it must run after bindMyCopyCurrent has filled those views. The current
     * price is the last price under LastPrice PnL and the mark price otherwise. The position
     * counts as long only when side is exactly "Buy".
     */
    public final void sharePosition(TPositionModelWrapper position, View contentView) {
        TextView tvLeverage = contentView.findViewById(R.id.tv_leverage);
        TextView tvPnl = contentView.findViewById(R.id.tv_unrealize_pnl_value);

        SharePositionModel sharePositionModel = new SharePositionModel();
        sharePositionModel.symbol = position.symbol;
        sharePositionModel.pnlStr = tvPnl.getText().toString();
        sharePositionModel.leverage = tvLeverage.getText().toString();
        sharePositionModel.openPrice = position.entryPriceStr;
        sharePositionModel.currentPrice = position.calcPnlType == TPositionModelWrapper.CalcPnlType.LastPrice ? position.lp : position.mp;
        sharePositionModel.roeValue = position.roe;
        sharePositionModel.currency = position.currency;
        sharePositionModel.longSide = "Buy".equals(position.side);

        // The analytics click is recorded before the share screen is opened.
        Analytics2.click("contract", "shareassets");
        ShareRouter.sharePosition(PositionDetailActivity.this, sharePositionModel, "contract");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every view lookup depends on it.
        setContentView(R.layout.activity_position_detail);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra reads as false here, which overrides the field's true default.
            isCurrent = intent.getBooleanExtra("isCurrent", false);
            currentPosition = (KolPositionModel.PositionData) intent.getSerializableExtra("currentModels");
            historyPosition = (KolHistoryModel.HistoryData) intent.getSerializableExtra("historyModels");
            traderHistory = (TraderHistoryModel.HistoryData) intent.getSerializableExtra("traderHistoryData");
            copyCurrentWrapper = (TPositionModelWrapper) intent.getSerializableExtra("myCopyCurrent");
            userId = intent.getStringExtra("userID");
            isMe = intent.getBooleanExtra("isMe", false);
            ratio = intent.getDoubleExtra("ratio", 0.0);
        }
        // With no intent, the fields keep their defaults and all four models stay null, so
        // bindHeader binds nothing.
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key code before normal key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Lifecycle methods from here to onStop bracket the super call with the instrumentation's
        // begin and end hooks.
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
     * Adapter for the operations list. items is a raw List that holds DetailModel objects, and
     * onBindViewHolder casts each element back.
     */
    public class PositionAdapter extends RecyclerView.Adapter {

        public Context context;
        public List items;

        /**
         * Stores the given list reference as is; initView then passes the same list to setDatas.
         */
        public PositionAdapter(Context context, List<KolDetailModel.DetailModel> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new PositionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_position_detail, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
             // Tags the row for instrumentation before binding the model at this position.
             NBSActionInstrumentation.setRowTagForList(holder, position);
             ((PositionViewHolder) holder).bindData((KolDetailModel.DetailModel) items.get(position), context);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Replaces the reference rather than copying it, and notifyDataSetChanged redraws every
         * row.
         */
        public void setDatas(List<KolDetailModel.DetailModel> positions) {
            this.items = positions;

            notifyDataSetChanged();
        }

        /**
         * Holds the four text views of one operation row.
         */
        public class PositionViewHolder extends RecyclerView.ViewHolder {

            public TextView timeText;
            public TextView sizeText;
            public TextView priceText;
            public TextView directionText;

            public PositionViewHolder(View itemView) {
                super(itemView);
                timeText = itemView.findViewById(R.id.tv_time);
                sizeText = itemView.findViewById(R.id.tv_size);
                priceText = itemView.findViewById(R.id.tv_price);
                directionText = itemView.findViewById(R.id.tv_direction);

            }

            /**
             * Fills one row. The size is followed directly by a unit: the base currency for
             * symbols that support two-way contracts, or the contract unit string otherwise. For
             * example, quantity "0.5" on such a symbol shows as 0.5 followed by its base. The
             * price gets a "$" prefix. Side "Buy" shows long in the up colour, and any other value
             * shows short in the down colour.
             */
            public void bindData(final KolDetailModel.DetailModel model, final Context context) {
                timeText.setText(model.timeStr);
                String symbol_type=SymbolUtils.isSupportTwoWayContract(model.symbol)?SymbolUtils.toBase(model.symbol):StringUtil.getString(R.string.trade_cont);
                sizeText.setText(String.format("%s%s", model.execQtyStr,symbol_type));
                priceText.setText("$" + model.execPriceStr);
                boolean buy = "Buy".equals(model.side);
                // The label text comes from the enclosing activity's getString, while the colours
                // come from the adapter's stored context.
                directionText.setText(getString(buy ? R.string.copy_Long : R.string.copy_Short));
                directionText.setTextColor(buy ? PositionAdapter.this.context.getResources().getColor(R.color.upColor) :
                        PositionAdapter.this.context.getResources().getColor(R.color.downColor));
            }
        }
    }



}
