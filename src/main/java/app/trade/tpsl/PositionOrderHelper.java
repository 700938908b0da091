/*
 * Places, amends, replaces and cancels take-profit and stop-loss orders attached to a position,
 * and shows a shared loading dialog while each request runs. modifyTakeProfit, modifyStopLoss and
 * modifyTPSL look at the position's existing order and the user's TpslItem to choose one path: add
 * a new order, modify it in place, cancel it, or replace it by cancelling and then re-adding.
 * Airdrop positions are routed to AirdropPositionHttpApi and all others to TradeManager. Two-way
 * symbols send unscaled prices as "Rp" strings, while other symbols send prices multiplied by
 * priceScale as "Ep" numbers. Every callback cancels the dialog, and failures show the server's
 * error message in a toast.
 */
package app.trade.tpsl;

import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.GuidUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.funds.aop.item.TContractOrderModel;
import com.selnenor.app.manager.funds.aop.item.TPositionModel;
import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper;
import com.selnenor.app.manager.trade.AirdropPositionHttpApi;
import com.selnenor.app.manager.trade.TradeManager;
import com.selnenor.app.manager.trade.item.TCreateContractResp;
import com.selnenor.app.ui.trade.common.OrderTradeType;
import com.selnenor.app.ui.trade.contract.common.OrderPriceType;

import app.log.LoadingDialog;
import app.log.Toast2;

import app.analytics.Analytics2;

import app.util.DecimalUtils;

import app.net.callback.ResultCallback;

import app.tpsl.TpslResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PositionOrderHelper {
    /**
     * May be null, in which case showLoadingDialog and cancelLoadingDialog do nothing.
     */
    public final LoadingDialog dialog;

    public PositionOrderHelper(LoadingDialog dialog) {
        this.dialog = dialog;
    }


    /**
     * Closes part of an airdrop position at a trigger price through orderClose, sending orderQtyRq
     * "0" and the unscaled trigger string as stopPxRp; the scaled multiplyInputPrice is not placed
     * in the request.
     */
    public final void addAirdropTakeProfit(TPositionModelWrapper model, double multiplyInputPrice, String multiplyInputPriceRp, TpslResult.TpslItem item) {
        Map<String, Object> params = new HashMap<>();
        params.put("subUserId", model.positionModel.userID);
        params.put("symbol", model.symbol);
        params.put("posSide", model.positionModel.posSide);
        params.put("term", model.positionModel.term);
        // The closing order takes the opposite side: "Buy" becomes "Sell", and any other value
        // becomes "Buy".
        params.put("side", model.side.equals("Buy") ? "Sell" : "Buy");
        params.put("ordType", "MarketIfTouched");//因为是平仓，所以都传MarketIfTouched
        params.put("orderQtyRq", "0");
        params.put("triggerType", item.getTriggerTypeByType());
        // priceRp is the item's market price when the trigger type is MarketPrice, and its latest
        // price otherwise.
        double limitPrice = item.triggerType == OrderPriceType.MarketPrice ?
                item.marketprice : item.latestprice;
        params.put("priceRp", DecimalUtils.doubleToString(limitPrice));
        params.put("stopPxRp", multiplyInputPriceRp);
        params.put("actionBy", "FromPosition");
        AirdropPositionHttpApi.INSTANCE.orderClose(params, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                cancelLoadingDialog();
            }

            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                Toast2.error(e.errorMsg);
            }
        });
        // The dialog is shown after the request has been issued; both callbacks close it.
        showLoadingDialog();
    }

    //设置止损单
    public void addStopLoss(final TPositionModelWrapper model, final double multiplyInputPrice, String multiplyInputPriceRp, TpslResult.TpslItem item) {
        // A trigger price of zero or less places nothing, shows no dialog and gives no feedback.
        if (multiplyInputPrice <= 0) {
            return;
        }
        // Airdrop positions return here, so none of the fields below reach their request.
        if (model.isAirdropPos) {
            addAirdropStopLoss(model, multiplyInputPrice, multiplyInputPriceRp, item);
            return;
        }
        TPositionModel pos = model.positionModel;
        // Decides between the Rp string fields and the scaled Ep numeric fields for every price
        // and quantity below.
        final boolean isTwoWaySymbol = pos.isTwoWaySymbol;

        Map<String, Object> params = new HashMap<>();
        params.put("actionBy", "FromPosition");
        params.put("symbol", model.symbol);
        params.put("clOrdID", GuidUtils.generatorGuid());
        params.put("side", model.side.equals("Buy") ? "Sell" : "Buy");

        params.put("triggerType", item.getTriggerTypeByType());
        params.put("slTrigger", item.getTriggerTypeByType());
        params.put("pegPriceType", "UNSPECIFIED");
        params.put("closeOnTrigger", true);
        double limitPrice = item.triggerType == OrderPriceType.MarketPrice ?
                item.marketprice : item.latestprice;
        // A Limit order overrides the trigger-based default with the user's own limit price.
        if (item.orderType == OrderTradeType.Limit) {
            limitPrice = item.limitPrice;
        }
        // The scaled limit price is only used for non-two-way symbols.
        final double multiplyLimitPrice = DecimalUtils.multiply(limitPrice, pos.priceScale);
        if (isTwoWaySymbol) {
            params.put("priceRp", DecimalUtils.doubleToString(limitPrice));
            params.put("stopPxRp", multiplyInputPriceRp);
        } else {
            params.put("priceEp", multiplyLimitPrice);
            params.put("stopPxEp", multiplyInputPrice);
        }
        params.put("is_support_tow_way", isTwoWaySymbol);
        params.put("posSide", model.positionModel.posSide);
        // poc order
        if (item.isPostOnly) {
            // Post-only takes precedence over order type: a post-only item gets PostOnly, a
            // non-post-only Limit item gets GoodTillCancel, and anything else gets
            // ImmediateOrCancel.
            params.put("timeInForce", "PostOnly");
        } else if (item.orderType == OrderTradeType.Limit) {
            params.put("timeInForce", "GoodTillCancel");
        } else {
            params.put("timeInForce", "ImmediateOrCancel");
        }
        // Market maps to Stop and Limit to StopLimit; any other order type leaves ordType out of
        // the request.
        if (item.orderType == OrderTradeType.Market) {
            params.put("ordType", "Stop");
        } else if (item.orderType == OrderTradeType.Limit) {
            params.put("ordType", "StopLimit");
        }
        // A size of zero or less leaves the quantity out of the request; otherwise it goes out as
        // a string under orderQtyRq or orderQty.
        if (item.size > 0) {
            if (isTwoWaySymbol) {
                params.put("orderQtyRq", DecimalUtils.doubleToString(item.size));
            } else {
                params.put("orderQty", DecimalUtils.doubleToString(item.size));
            }
        }
        // Unlike the airdrop variants, the dialog is shown before the request is sent.
        showLoadingDialog();
        TradeManager.getInstance().createContractOrder(params, new ResultCallback<TCreateContractResp>() {
            @Override
            public void onSuccess(TCreateContractResp result) {
                cancelLoadingDialog();
            }

            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                Toast2.error(e.errorMsg);
            }
        });
    }

    /**
     * Same request as addAirdropTakeProfit, except that ordType is Stop.
     */
    public final void addAirdropStopLoss(TPositionModelWrapper model, double multiplyInputPrice, String multiplyInputPriceRp, TpslResult.TpslItem item) {
        Map<String, Object> params = new HashMap<>();
        params.put("subUserId", model.positionModel.userID);
        params.put("symbol", model.symbol);
        params.put("posSide", model.positionModel.posSide);
        params.put("term", model.positionModel.term);
        params.put("side", model.side.equals("Buy") ? "Sell" : "Buy");
        params.put("ordType", "Stop");//因为是止损，所以都传Stop
        params.put("orderQtyRq", "0");
        params.put("triggerType", item.getTriggerTypeByType());
        double limitPrice = item.triggerType == OrderPriceType.MarketPrice ? item.marketprice : item.latestprice;
        params.put("priceRp", DecimalUtils.doubleToString(limitPrice));
        params.put("stopPxRp", multiplyInputPriceRp);
        params.put("actionBy", "FromPosition");
        AirdropPositionHttpApi.INSTANCE.orderClose(params, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                cancelLoadingDialog();

            }

            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                Toast2.error(e.errorMsg);
            }
        });
        showLoadingDialog();
    }

    //设置止盈单
    public void addTakeProfit(final TPositionModelWrapper model, double multiplyInputPrice, String multiplyInputPriceRp, final TpslResult.TpslItem item) {
        // A trigger price of zero or less places nothing, the same as in addStopLoss.
        if (multiplyInputPrice <= 0) {
            return;
        }
        if (model.isAirdropPos) {
            addAirdropTakeProfit(model, multiplyInputPrice, multiplyInputPriceRp, item);
            return;
        }
        TPositionModel pos = model.positionModel;
        final boolean isTwoWaySymbol = pos.isTwoWaySymbol;

        // The limit price follows the same rules as in addStopLoss: market or latest price by
        // trigger type, replaced by item.limitPrice for Limit orders.
        double limitPrice = item.triggerType == OrderPriceType.MarketPrice ?
                item.marketprice : item.latestprice;

        if (item.orderType == OrderTradeType.Limit) {
            limitPrice = item.limitPrice;
        }

        final double multiplyLimitPrice = DecimalUtils.multiply(limitPrice, pos.priceScale);

        Map<String, Object> params = new HashMap<>();
        params.put("actionBy", "FromPosition");
        params.put("symbol", model.symbol);
        params.put("clOrdID", GuidUtils.generatorGuid());
        params.put("side", model.side.equals("Buy") ?
                "Sell" : "Buy");

        if (isTwoWaySymbol) {
            params.put("priceRp", DecimalUtils.doubleToString(limitPrice));
            params.put("stopPxRp", multiplyInputPriceRp);
        } else {
            params.put("priceEp", multiplyLimitPrice);
            params.put("stopPxEp", multiplyInputPrice);
        }

        //市场止盈单都传这个
        params.put("ordType", "MarketIfTouched");
        params.put("triggerType", item.getTriggerTypeByType());
        params.put("tpTrigger", item.getTriggerTypeByType());
        params.put("pegPriceType", "UNSPECIFIED");
        params.put("closeOnTrigger", true);
        params.put("is_support_tow_way", isTwoWaySymbol);
        params.put("posSide", model.positionModel.posSide);

        if (item.isPostOnly) {
            params.put("timeInForce", "PostOnly");
        } else if (item.orderType == OrderTradeType.Limit) {
            params.put("timeInForce", "GoodTillCancel");
        } else {
            params.put("timeInForce", "ImmediateOrCancel");
        }
        // Overwrites the MarketIfTouched default: Limit becomes LimitIfTouched, and order types
        // other than Market or Limit keep MarketIfTouched.
        if (item.orderType == OrderTradeType.Market) {
            params.put("ordType", "MarketIfTouched");
        } else if (item.orderType == OrderTradeType.Limit) {
            params.put("ordType", "LimitIfTouched");
        }

        if (item.size > 0) {
            if (isTwoWaySymbol) {
                params.put("orderQtyRq", DecimalUtils.doubleToString(item.size));
            } else {
                params.put("orderQty", DecimalUtils.doubleToString(item.size));
            }
        }
        showLoadingDialog();
        TradeManager.getInstance().createContractOrder(params, new ResultCallback<TCreateContractResp>() {
            @Override
            public void onSuccess(TCreateContractResp result) {
                cancelLoadingDialog();
            }

            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                Toast2.error(e.errorMsg);
            }
        });
    }

    /**
     * Cancels an airdrop order by ID; userID and term are turned into strings by concatenation
     * with "", unlike the other airdrop requests.
     */
    public void airdropPosCancelOrder(TPositionModelWrapper model, String orderID) {
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("subUserId", "" + model.positionModel.userID);
        params.put("symbol", model.symbol);
        params.put("posSide", model.positionModel.posSide);
        params.put("orderID", orderID);
        params.put("term", "" + model.positionModel.term);
        AirdropPositionHttpApi.INSTANCE.orderCancel((Map) params, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                cancelLoadingDialog();
                Toast2.success(R.string.depositSuccess);
            }

            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                Toast2.error(e.errorMsg);
            }
        });
    }

    /**
     * Sends an amend only when the order's existing stopPxEp differs from the new trigger price
     * multiplied by the order's priceScale; otherwise no request is made.
     */
    public void airdropPosModifyTPSL(TPositionModelWrapper model, TContractOrderModel stopLossOrder, TpslResult result, boolean isModifyTp) {
        final TpslResult.TpslItem mItem = isModifyTp ? result.tpItem : result.slItem;
        double multiplyInputPrice = DecimalUtils.multiply(mItem.triggerPrice, stopLossOrder.priceScale);
        if (stopLossOrder.stopPxEp != multiplyInputPrice) {//修改触发价
            amendStopPrice(model, stopLossOrder, mItem);
        }
    }

    // 修改
    public final void amendStopPrice(TPositionModelWrapper model, TContractOrderModel stopLossOrder, TpslResult.TpslItem mItem) {
        // stopPxRp carries the unscaled trigger price.
        double multiplyInputPrice = DecimalUtils.multiply(mItem.triggerPrice, stopLossOrder.priceScale);
        // Shared by the take-profit and stop-loss airdrop paths: it replaces the order identified
        // by orderId with a new trigger type and trigger price through orderReplace.
        Map<String, Object> params = new HashMap<>();
        params.put("subUserId", model.positionModel.userID);
        params.put("symbol", model.symbol);
        params.put("posSide", model.positionModel.posSide);
        params.put("term", model.positionModel.term);
        params.put("triggerType", mItem.getTriggerTypeByType());
        params.put("stopPxRp", DecimalUtils.doubleToString(mItem.triggerPrice));
        params.put("orderID", stopLossOrder.orderId);
        showLoadingDialog();
        AirdropPositionHttpApi.INSTANCE.orderReplace(params, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                cancelLoadingDialog();
            }

            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                Toast2.error(e.errorMsg);
            }
        });
    }

    //发修改市价单或者限价单
    public final void modifyTpslOrder(boolean isModifyTp, TContractOrderModel stopLossOrder, TpslResult.TpslItem mItem) {

        // Edits an existing order in place through modifyContractOrder. The request carries no
        // ordType or timeInForce, so changes to either must go through replaceTpslOrder. This
        // method does not show the dialog itself.
        double multiplyInputPrice = DecimalUtils.multiply(mItem.triggerPrice, stopLossOrder.priceScale);
        Map<String, Object> params = new HashMap<>();
        params.put("orderID", stopLossOrder.orderId);
        params.put("symbol", stopLossOrder.symbol);

        if (stopLossOrder.isTwoWaySymbol) {
            params.put("stopPxRp", DecimalUtils.doubleToString(mItem.triggerPrice));
        } else {
            params.put("stopPxEp", multiplyInputPrice);
        }

        params.put("triggerType", mItem.getTriggerTypeByType());
        // The trigger type is sent twice, once as triggerType and once under tpTrigger or
        // slTrigger, depending on which kind of order is being edited.
        if (isModifyTp) {
            params.put("tpTrigger", mItem.getTriggerTypeByType());
        } else {
            params.put("slTrigger", mItem.getTriggerTypeByType());
        }
        params.put("is_support_tow_way", stopLossOrder.isTwoWaySymbol);

        params.put("posSide", stopLossOrder.posSide);
        if (mItem.size > 0) {
            if (stopLossOrder.isTwoWaySymbol) {
                params.put("orderQtyRq", DecimalUtils.doubleToString(mItem.size));
            } else {
                // Here the non-two-way quantity is sent as a raw double, whereas the add methods
                // send it as a string.
                params.put("orderQty", mItem.size);
            }
        }

        //如果是市价单，不需要传价格
        if (mItem.orderType == OrderTradeType.Limit) {
            // Only Limit orders carry a price; for a Market order the price is left out.
            double limitPrice = mItem.limitPrice;
            double multiplyLimitPrice = DecimalUtils.multiply(limitPrice, stopLossOrder.priceScale);
            if (stopLossOrder.isTwoWaySymbol) {
                params.put("priceRp", DecimalUtils.doubleToString(limitPrice));
            } else {
                params.put("priceEp", multiplyLimitPrice);
            }
        }
        TradeManager.getInstance().modifyContractOrder(params, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                cancelLoadingDialog();
                Toast2.success(R.string.depositSuccess);
                // The same analytics click is recorded whether a take-profit or a stop-loss was
                // modified.
                Analytics2.click("TP/SL", "takeprofit_confirm");
            }

            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                Toast2.error(e.errorMsg);
            }
        });
    }


    /**
     * Chooses replace or modify for the take-profit (isModifyTp true) or the stop-loss. Example:
     * an existing timeInForce of "PostOnly" with an item whose isPostOnly is false sets
     * postOnlyChange, so the order is cancelled and placed again. With no such change, a modify is
     * sent only if the stop price, trigger type or size differs or, for Limit orders, the scaled
     * limit price differs. If none differ, nothing is sent.
     */
    public void modifyTPSL(TPositionModelWrapper model, TContractOrderModel stopLossOrder, TpslResult result, boolean isModifyTp) {
        if (model.isAirdropPos) {
            airdropPosModifyTPSL(model, stopLossOrder, result, isModifyTp);
            return;
        }
        double multiplyInputPrice = DecimalUtils.multiply((isModifyTp ? result.tpItem.triggerPrice : result.slItem.triggerPrice), stopLossOrder.priceScale);

        //postOnly 参数有修改
        boolean postOnlyChange = "PostOnly".equals(stopLossOrder.timeInForce) != ((isModifyTp ? result.tpItem.isPostOnly : result.slItem.isPostOnly));
        // These hold the selected item's values so the comparisons below need not branch on
        // isModifyTp again.
        String temType = "";
        double tempSize = 0;
        OrderTradeType tempOrderType = null;
        double tempPrice = 0;
        boolean isTriggerChanged;
        String newValueTrigger;
        if (isModifyTp) {
            if (result.tpItem.orderType == OrderTradeType.Market) {
                temType = "MarketIfTouched";
            } else if (result.tpItem.orderType == OrderTradeType.Limit) {
                temType = "LimitIfTouched";
            }
            newValueTrigger = result.tpItem.getTriggerTypeByType();
            tempOrderType = result.tpItem.orderType;
            tempSize = result.tpItem.size;
            tempPrice = result.tpItem.limitPrice;
            isTriggerChanged = !StringUtil.equals(newValueTrigger, stopLossOrder.trigger);
        } else {
            if (result.slItem.orderType == OrderTradeType.Market) {
                temType = "Stop";
            } else if (result.slItem.orderType == OrderTradeType.Limit) {
                temType = "StopLimit";
            }
            newValueTrigger = result.slItem.getTriggerTypeByType();
            tempOrderType = result.slItem.orderType;
            tempSize = result.slItem.size;
            tempPrice = result.slItem.limitPrice;
            isTriggerChanged = !StringUtil.equals(newValueTrigger, stopLossOrder.trigger);
        }


        // A change in post-only or order type forces a replace, because modifyTpslOrder cannot
        // send those fields.
        boolean orderTypeChanged = !StringUtil.equals(temType, stopLossOrder.ordType);
        if (postOnlyChange || orderTypeChanged) {
            //发replace 接口
            replaceTpslOrder(model, stopLossOrder, isModifyTp ? result.tpItem : result.slItem);
        } else {
            // 改价
            boolean isModify = stopLossOrder.stopPxEp != multiplyInputPrice || isTriggerChanged //触发价或成交价一样就不修改
                    || tempSize != stopLossOrder.orderQty;
            // The limit price is compared only for Limit orders, scaled by the order's priceScale
            // and checked against its priceEp.
            if (tempOrderType == OrderTradeType.Limit) {
                double multiplyPrice = DecimalUtils.multiply(tempPrice, stopLossOrder.priceScale);
                isModify = isModify || stopLossOrder.priceEp != multiplyPrice;
            }
            if (isModify) {
                modifyTpslOrder(isModifyTp, stopLossOrder, isModifyTp ? result.tpItem : result.slItem);
            }
        }
    }

    /**
     * Acts on the first stop-loss order of the position. With no order, it adds one; addStopLoss
     * then does nothing when the price is zero or less. With a positive price, it amends an
     * airdrop order, or else replaces or modifies the order. With a price of zero or less, it
     * cancels the order. Unlike modifyTPSL, it modifies without checking whether any value
     * changed.
     */
    public void modifyStopLoss(TPositionModelWrapper model, double multiplyInputPrice, String multiplyInputPriceRp, TpslResult.TpslItem mItem) {
        List<TContractOrderModel> orderList = model.positionModel.getEntireSlOrderList();
        if (!orderList.isEmpty()) {
            TContractOrderModel stopLossOrder = orderList.get(0);
            if (multiplyInputPrice > 0) {
                if (model.isAirdropPos) {
                    amendStopPrice(model, stopLossOrder, mItem);
                    return;
                }
                String temType = "";
                if (mItem.orderType == OrderTradeType.Market) {
                    temType = "Stop";
                } else if (mItem.orderType == OrderTradeType.Limit) {
                    temType = "StopLimit";
                }
                if (null == stopLossOrder) {
                    return;
                }

                boolean orderTypeChanged = !StringUtil.equals(temType, stopLossOrder.ordType);

                // True when the order's current time-in-force and the item's post-only setting
                // disagree.
                boolean postOnlyChange = "PostOnly".equals(stopLossOrder.timeInForce) != mItem.isPostOnly;
                if (postOnlyChange || orderTypeChanged) {
                    //发replace 接口
                    replaceTpslOrder(model, stopLossOrder, mItem);
                } else {
                    modifyTpslOrder(false, stopLossOrder, mItem);
                }
            } else {
                // A price of zero or less means the user cleared the stop-loss, so the existing
                // order is cancelled.
                cancelTpslOrder(model, model.symbol, stopLossOrder.orderId, model.positionModel.posSide);
            }
        } else {
            // add
            addStopLoss(model, multiplyInputPrice, multiplyInputPriceRp, mItem);
        }
    }

    /**
     * Mirror of modifyStopLoss for the first take-profit order, mapping Market to MarketIfTouched
     * and Limit to LimitIfTouched.
     */
    public void modifyTakeProfit(TPositionModelWrapper model, double multiplyInputPrice, String multiplyInputPriceRp, TpslResult.TpslItem mItem) {
        List<TContractOrderModel> list = model.positionModel.getEntireTpOrderList();
        if (!list.isEmpty()) {
            TContractOrderModel takeProfitOrder = list.get(0);
            if (multiplyInputPrice > 0) {
                if (model.isAirdropPos) {
                    amendStopPrice(model, takeProfitOrder, mItem);
                    return;
                }

                String temType = "";
                if (mItem.orderType == OrderTradeType.Market) {
                    temType = "MarketIfTouched";
                } else if (mItem.orderType == OrderTradeType.Limit) {
                    temType = "LimitIfTouched";
                }
                if (null == takeProfitOrder) {
                    return;
                }
                boolean orderTypeChanged = !StringUtil.equals(temType, takeProfitOrder.ordType);
                boolean postOnlyChange = "PostOnly".equals(takeProfitOrder.timeInForce) != mItem.isPostOnly;

                //发replace 接口
                if (postOnlyChange || orderTypeChanged) {
                    replaceTpslOrder(model, takeProfitOrder, mItem);
                } else {
                    modifyTpslOrder(true, takeProfitOrder, mItem);
                }
            } else {
                //带有删除止盈时
                cancelTpslOrder(model, model.symbol, takeProfitOrder.orderId, model.positionModel.posSide);
            }
        } else {
            // add
            addTakeProfit(model, multiplyInputPrice, multiplyInputPriceRp, mItem);
        }
    }

    /**
     * Cancels the order first, and only after that succeeds places a fresh one with a new clOrdID.
     * isTakeProfitOrder decides whether the new order is a take-profit or a stop-loss. The dialog
     * stays open across both requests, because showLoadingDialog skips a dialog that is already
     * showing. If the cancel fails, nothing is re-added.
     */
    public final void replaceTpslOrder(TPositionModelWrapper model, TContractOrderModel stopLossOrder, TpslResult.TpslItem mItem) {
        showLoadingDialog();
        TradeManager.getInstance().cancelContractOrder(stopLossOrder.symbol, stopLossOrder.orderId, stopLossOrder.posSide, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // Rebuilds both price forms from the item: the trigger multiplied by the order's
                // priceScale for Ep fields, and the plain string for Rp fields.
                double multiplyInputPrice = DecimalUtils.multiply(mItem.triggerPrice, stopLossOrder.priceScale);
                String multiplyInputPriceRp = DecimalUtils.doubleToString(mItem.triggerPrice);
                if (stopLossOrder.isTakeProfitOrder()) {
                    addTakeProfit(model, multiplyInputPrice, multiplyInputPriceRp, mItem);
                } else {
                    addStopLoss(model, multiplyInputPrice, multiplyInputPriceRp, mItem);
                }
            }
            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                Toast2.error(e.errorMsg);
            }
        });
    }

    /**
     * Airdrop positions are cancelled by orderId alone; symbol and posSide are not passed on that
     * path.
     */
    public final void cancelTpslOrder(TPositionModelWrapper model, String symbol, String orderId, String posSide) {
        if (model.isAirdropPos) {
            airdropPosCancelOrder(model, orderId);
            return;
        }
        showLoadingDialog();
        TradeManager.getInstance().cancelContractOrder(symbol, orderId, posSide, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                cancelLoadingDialog();
                Toast2.success(R.string.depositSuccess);
            }

            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                Toast2.error(e.errorMsg);
            }
        });
    }


    /**
     * Showing is skipped when the dialog is already visible, so repeated calls in a chained flow
     * do not stack dialogs.
     */
    public void showLoadingDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void cancelLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }
}
