/*
 * Acts as one entry point for trading and account requests by forwarding each call, arguments
 * unchanged, to one of five delegate objects: spot orders, spot margin, contracts, deposits and
 * other fund operations, and transfers between accounts. None of the methods return a value; each
 * result reaches the caller only through the ResultCallback that is passed through, except
 * modifyContractTakeProfit, which takes none. The class holds no state of its own beyond the
 * delegate references, so calls may come in any order. A shared instance is created lazily by
 * getInstance, but the public constructor can also build separate ones.
 */
package com.selnenor.app.manager.trade;

import app.net.callback.ResultCallback;
import app.order.params.OrderParams;
import app.trade.order.OrderRequest;

import java.util.Map;

public class TradeManager {

    /**
     * Holds the object that getInstance creates on its first call and returns on every later call.
     */
    public static TradeManager instance;

    public final SpotOrderManager spotTrade;
    public final SpotMarginTrade spotMarginTrade;
    public final ContractTradeApi contractTrade;
    public final DepositAndOtherTrade depositAndOtherTrade;
    public final AccountTransferManager transferTrade;

    /**
     * Creates the instance only when the field is still null, so every later call returns the same
     * object and the same delegates.
     */
    public static TradeManager getInstance() {
        if (instance == null) {
            instance = new TradeManager();
        }
        return instance;
    }

    /**
     * spotTrade and depositAndOtherTrade come from their classes' own accessors, while the margin,
     * contract and transfer delegates are built new here. Two TradeManager objects made through
     * this constructor therefore have separate copies of those three delegates.
     */
    public TradeManager() {
        spotTrade = SpotOrderManager.getsInstance();
        spotMarginTrade = new SpotMarginTrade();
        contractTrade = new ContractTradeApi();
        depositAndOtherTrade = DepositAndOtherTrade.getInstance();
        transferTrade = new AccountTransferManager();
    }

    /**
     * The map reaches the contract delegate as is, so any key names or value checks it needs are
     * the delegate's concern.
     */
    public void createContractOrder(Map<String, Object> params, ResultCallback callback) {
        contractTrade.createOrder(params, callback);
    }

    public void cancelContractOrder(String symbol, String orderId, String posSide, ResultCallback callback) {
        // Wraps the single id in a one-element array so that this overload and the array overload
        // below both end in the same orderCancel call.
        contractTrade.orderCancel(symbol, new String[]{orderId}, posSide, callback);
    }

    public void cancelContractOrder(String symbol, String[] orderIds, String posSide, ResultCallback callback) {
        contractTrade.orderCancel(symbol, orderIds, posSide, callback);
    }

    public void cancelAllContractOrder(String symbol, boolean isUntriggered, ResultCallback callback) {
        // The isUntriggered flag is forwarded without change, so which orders count as cancelable
        // is decided in the contract delegate.
        contractTrade.orderCancelAll(symbol, isUntriggered, callback);
    }

    public void getContractOrderHistory(String bizType, String symbol, String startTime, String endTime, int orderType, int limit, ResultCallback callback) {
        contractTrade.getContractOrderHistory(bizType, symbol, startTime, endTime, orderType, limit, callback);
    }

    public void spotMarginTradeBorrow(String currency, String amount, ResultCallback callback) {
        // Borrowing takes only a currency and an amount string, while paying back below also takes
        // an isUta flag.
        spotMarginTrade.spotMarginTradeBorrow(currency, amount, callback);
    }

    public void spotMarginTradePayBack(String currency, String amount, boolean isUta, ResultCallback callback) {
        spotMarginTrade.spotMarginTradePayBack(currency, amount, isUta, callback);
    }

    public void spotMarginTradeFundsHistory(String currency, String bizCode, int pageNum, int pageSize, ResultCallback callback) {
        spotMarginTrade.spotMarginTradeFundsHistory(currency, bizCode, pageNum, pageSize, callback);
    }

    public void spotMarginTradeAssetTransfer(String type, String symbol, String currency, double amountEv, String address, ResultCallback callback) {
        // The amount here is a double named amountEv, unlike the string amounts used for borrowing
        // and paying back.
        spotMarginTrade.spotMarginTradeAssetTransfer(type, symbol, currency, amountEv, address, callback);
    }

    public void createSpotLimitOrder(OrderRequest params, ResultCallback callback) {
        // The spot creation calls take an OrderRequest, while the margin creation calls further
        // down take OrderParams, so the two families cannot share a parameter object.
        spotTrade.createSpotLimitOrder(params, callback);
    }

    public void createSpotMarketOrder(OrderRequest params, ResultCallback callback) {
        spotTrade.createSpotMarketOrder(params, callback);
    }

    public void createSpotConditionOrder(OrderRequest params, ResultCallback callback) {
        spotTrade.createSpotConditionOrder(params, callback);
    }

    public void cancelSpotOrder(String symbol, String orderID, ResultCallback callback) {
        spotTrade.cancelSpotOrder(symbol, orderID, callback);
    }

    public void cancelAllSpotOrder(ResultCallback callback) {
        // Takes no symbol; the next method limits the same kind of cancel to one pair.
        spotTrade.cancelAllSpotOrder(callback);
    }

    public void cancelAllSpotOrderForSymbol(String pair, ResultCallback callback) {
        spotTrade.cancelAllSpotOrderForSymbol(pair, callback);
    }

    public void createSpotMarginLimitOrder(OrderParams params, ResultCallback callback) {
        spotMarginTrade.createSpotMarginLimitOrder(params, callback);
    }

    public void createSpotMarginMarketOrder(OrderParams params, ResultCallback callback) {
        spotMarginTrade.createSpotMarginMarketOrder(params, callback);
    }

    public void createSpotMarginConditionOrder(OrderParams params, ResultCallback callback) {
        spotMarginTrade.createSpotMarginConditionOrder(params, callback);
    }

    public void cancelSpotMarginOrder(String symbol, String orderID, ResultCallback callback) {
        spotMarginTrade.cancelSpotMarginOrder(symbol, orderID, callback);
    }

    public void editSpotMarginOrder(String symbol, String orderId, String priceRp, String stopPxRp, ResultCallback callback) {
        // Both the new price and the new stop price are forwarded as strings, so any formatting is
        // left to the delegate.
        spotMarginTrade.editSpotMarginOrder(symbol, orderId, priceRp, stopPxRp, callback);
    }

    public void cancelAllSpotMarginOrder(String symbol, ResultCallback callback) {
        spotMarginTrade.cancelAllSpotMarginOrder(symbol, callback);
    }

    public void getDepositAddress(String currency, String chainName, ResultCallback callback) {
        depositAndOtherTrade.getDepositAddress(currency, chainName, callback);
    }

    public void getDepositHistory(int offset, int limit, ResultCallback callback) {
        // Paged by offset and limit, as the history calls below are.
        depositAndOtherTrade.getDepositHistory(offset, limit, callback);
    }

    /** 划转合约 */
    public void transferBetweenSpotAndContract(int moveOp, String currency, double amount, ResultCallback callback) {
        // moveOp is a plain int forwarded without change, so which values mean which direction is
        // defined by the delegate.
        depositAndOtherTrade.transferBetweenSpotAndContract(moveOp, currency, amount, callback);
    }

    public void transferToTr(String targetUserId, String currency, double amount, String amountEv, String otpCode, ResultCallback callback) {
        // Sends both a double amount and a string amountEv, plus an OTP code, so callers must fill
        // in both amount forms.
        depositAndOtherTrade.transferToTr(targetUserId, currency, amount, amountEv, otpCode, callback);
    }

    /** 获取币种转换报价 */
    public void getQuotation(double fromAmount, String fromCurrency, String toCurrency, ResultCallback callback) {
        depositAndOtherTrade.getQuotation(fromAmount, fromCurrency, toCurrency, callback);
    }

    /** 确认币种转换 */
    public void confirmConvertCurrency(double fromAmount, String fromCurrency, String toCurrency, String quoteId, boolean enableAutoTransferToFunding, ResultCallback callback) {
        // Takes the same amount and currency pair as getQuotation, plus a quote id and an
        // auto-transfer flag, all forwarded unchanged.
        depositAndOtherTrade.confirmConvertCurrency(fromAmount, fromCurrency, toCurrency, quoteId, enableAutoTransferToFunding, callback);
    }

    /** 自动划转 */
    public void postAutoTransfer(int enable, long productId, String currency, ResultCallback callback) {
        // enable is an int rather than a boolean here and in postAutoRenew.
        depositAndOtherTrade.postAutoTransfer(enable, productId, currency, callback);
    }

    /** 金融产品划转 */
    public void postFinTransfer(double amountEv, String currency, boolean fromWallet, String voucherId, ResultCallback callback) {
        depositAndOtherTrade.postFinTransfer(amountEv, currency, fromWallet, voucherId, callback);
    }

    /** 金融产品订单 */
    public void postFinOrder(long ev, double amountEv, double scale, int type, int payInterval, String productId, ResultCallback callback) {
        depositAndOtherTrade.postFinOrder(ev, amountEv, scale, type, payInterval, productId, callback);
    }

    /** 自动复投 */
    public void postAutoRenew(int enable, long orderId, ResultCallback callback) {
        depositAndOtherTrade.postAutoRenew(enable, orderId, callback);
    }

    public void getFixedOrders(int offset, String currency, String orderStatus, int productGroup, ResultCallback callback) {
        // Paged by offset only; no limit is passed with it.
        depositAndOtherTrade.getFixedOrders(offset, currency, orderStatus, productGroup, callback);
    }

    /** 资产总览布局配置 */
    public void getAssetThemeLayout(ResultCallback callback) {
        depositAndOtherTrade.getAssetThemeLayout(callback);
    }

    /** 链上流水查询 */
    public void getOnChainHistoryInfo(String endOrderId, String type, int nextPage, int pageSize, ResultCallback callback) {
        // Paged by an endOrderId cursor together with a page number and size, rather than by
        // offset and limit.
        depositAndOtherTrade.getOnChainHistoryInfo(endOrderId, type, nextPage, pageSize, callback);
    }

    /** 闪电兑换的历史 */
    public void getConvertHistory(int offset, int limit, String status, ResultCallback callback) {
        depositAndOtherTrade.getConvertHistory(offset, limit, status, callback);
    }

    /** 理财历史 */
    public void getInvestmentFundsHistoryInfo(String currency, String type, int limit, int offset, ResultCallback callback) {
        // Takes limit before offset, which is the reverse of getDepositHistory and
        // getConvertHistory; the wallet, contract and launchpool history calls below use the same
        // limit-first order.
        depositAndOtherTrade.getInvestmentFundsHistoryInfo(currency, type, limit, offset, callback);
    }

    /** 钱包流水查询 */
    public void getWalletFundsHistoryInfo(String currency, String type, int limit, int offset, ResultCallback callback) {
        depositAndOtherTrade.getWalletFundsHistoryInfo(currency, type, limit, offset, callback);
    }

    /** 合约流水查询 */
    public void getContractFundsHistoryInfo(String currency, String type, int limit, int offset, ResultCallback callback) {
        depositAndOtherTrade.getContractFundsHistoryInfo(currency, type, limit, offset, callback);
    }

    public void getLaunchpoolHistoryInfo(String currency, String type, int limit, int offset, ResultCallback callback) {
        depositAndOtherTrade.getLaunchpoolHistoryInfo(currency, type, limit, offset, callback);
    }

    public void getSupportStableCurrencies(ResultCallback callback) {
        depositAndOtherTrade.getSupportStableCurrencies(callback);
    }

    /** 土耳其的支持币种 */
    public void getTurkeyCurrencies(ResultCallback callback) {
        depositAndOtherTrade.getTurkeyCurrencies(callback);
    }

    /** 买币接口 */
    public void getBuyCoinUrl(String cryptoCurrency, String chainName, String channelName, String fiat, String fiatAmount, String cpfInfoId, String paymentWay, ResultCallback callback) {
        depositAndOtherTrade.getBuyCoinUrl(cryptoCurrency, chainName, channelName, fiat, fiatAmount, cpfInfoId, paymentWay, callback);
    }

    /** 智能定价 */
    public void getSmartPricing(String cryptoCurrency, String chainName, String fiat, String fiatAmount, ResultCallback callback) {
        depositAndOtherTrade.getSmartPricing(cryptoCurrency, chainName, fiat, fiatAmount, callback);
    }

    public void closeContractOrder(Map<String, Object> params, String symbol, ResultCallback callback) {
        // The symbol is passed beside the params map rather than inside it.
        contractTrade.closeContractOrder(params, symbol, callback);
    }

    public void usdPositionOpen(ResultCallback callback) {
        depositAndOtherTrade.usdPositionOpen(callback);
    }


    public void updateContractLeverage(Map<String, String> data, boolean isCross, ResultCallback callback) {
        // The map and the isCross flag are forwarded as given, and the risk-limit and margin calls
        // below follow the same pattern.
        contractTrade.updateContractLeverage(data, isCross, callback);
    }

    public void updateContractRiskLimit(Map<String, String> symbol, boolean isCross, ResultCallback callback) {
        contractTrade.updateContractRiskLimit(symbol, isCross, callback);
    }

    public void modifyContractMargin(Map<String, String> symbol, boolean isCross, ResultCallback callback) {
        contractTrade.modifyContractMargin(symbol, isCross, callback);
    }

    public void modifyContractTakeProfit() {
        // Takes no arguments and no callback, so the caller gets no result from this call.
        contractTrade.modifyContractTakeProfit();
    }

    public void modifyContractOrder(Map<String, Object> symbol, ResultCallback callback) {
        contractTrade.modifyContractOrder(symbol, callback);
    }

    public void closeAllContractPosition(boolean isCross, boolean isCloseAll, ResultCallback callback) {
        // Forwards to closeAllPosition, which has a different name, with the two flags in the same
        // order.
        contractTrade.closeAllPosition(isCross, isCloseAll, callback);
    }

    public void transferBetweenAccounts(String currency, double amount, int fromAccountType, int toAccountType, String fromAddress, String toAddress, ResultCallback callback) {
        // This is the only method that uses transferTrade.
        transferTrade.transferBetweenAccounts(currency, amount, fromAccountType, toAccountType, fromAddress, toAddress, callback);
    }


}
