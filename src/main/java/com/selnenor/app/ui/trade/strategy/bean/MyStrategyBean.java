/*
 * Holds one strategy record, with fields for several kinds of strategy, and moves it between
 * Android components as a Parcelable. writeToParcel writes every field except calculatedTotalPnl
 * in a fixed order. The Parcel constructor, reached through CREATOR, reads them back in exactly
 * that order with the same primitive types. A Parcel stores no field names, so the two sequences
 * must stay in lockstep. Adding, removing or reordering a field on one side only shifts every
 * later read and scrambles the values.
 */
package com.selnenor.app.ui.trade.strategy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class MyStrategyBean implements Parcelable {
    // Define the MyStrategy Data
    public double addAmountMultiplier;
    /**
     * addAmountMultiplier and addSpreadMultiplier are written to the parcel after expirationTime,
     * so they survive a parcel round trip.
     */
    public double addSpreadMultiplier;
    /**
     * It is left out of the parcel, so it reads 0 after unparcelling and must be computed
     * again.
     */
    public transient double calculatedTotalPnl; // 本地计算，不参与序列化
    public String strategyId;
    public String strategyType; //策略类型
    public String status; //策略状态
    public long startTime;
    public long endTime;
    public String symbol;
    public String direction;   //方向
    public double leverage; //杠杆：X
    public double lowerLimit; //网格低位价格
    public double upperLimit; //网格高位价格
    public String gridMode; //网格模式
    public int gridCnt; //网格格数
    public double qtyPerGrid; //每格开仓量
    public double triggerPrice; //开策略价格
    public String triggerPriceType; //开策略价格类型
    public double tpPrice; //止盈价格
    public String tpPriceType; //止盈价格类型
    public double slPrice; //止损价格
    public String slPriceType; //止损价格类型
    public double currentBalance; //当前本金
    public int arbitrageCount; //套利数量
    public double estLiqPrice; //预估清算价格
    public double realizedPnl; //已实现盈亏
    public double posValue; //当前仓位价值
    public double posSize; //当前持仓数量
    public double avgEntryPrice; //持仓均价
    public double positionMargin; //仓位保证金
    public String stopReason; //中止原因
    public String side; // 持仓方向
    public double preDayPnl; //昨日收益
    public double orderMargin; //委托保证金
    public double initBalance; //初始保证金
    public double unRealizedPnl; //未实现盈亏
    /**
     * This value survives parcelling, unlike calculatedTotalPnl, so after a round trip it is the
     * total that is still filled in.
     */
    public double totalPnl; // 总盈亏
    public double totalApr; // 总收益率
    public double priceSteps; // 加仓价格步长
    public int maxAddCount; // 最大加仓次数
    public int completedCycles; // 已完成轮次
    public double totalInvestedMargin; // 累计投入保证金
    public double singleProfitTarget; // 单轮盈利目标
    public double stopLoss; // 止损条件
    public double totalProfitWithdraw; // 累计提取收益
    public String startCondition; // 开启条件
    public String stopCondition; // 停止条件
    public double stopPrice; // 停止条件价格
    public String stopPriceType; // 停止条件价格类型
    public String spotSymbol; // 现货交易对
    public String futuresSymbol; // 合约交易对
    public String carryDirection; // 套利方向
    public double investAmount; // 投资金额
    public double futuresLeverage; // 合约杠杆
    public double spotOpenQty; // 当前现货持仓数量
    public double futuresOpenQty; // 当前合约持仓数量
    public double spotOpenPrice; // 当前现货持仓均价
    public double futuresOpenPrice; // 当前合约持仓均价
    public double closeSpotValue; // 现货平仓价值
    public double closeFuturesValue; // 合约平仓价值
    public double cumFundingFee; // 累计资金费
    public double cumFundingRate; // 累计资金费率
    public double cumSpotFee; // 现货累计手续费
    public double cumFuturesFee; // 合约累计手续费
    public double cumRealizedPnl;
    public double settlementAmount; // 结算金额
    public double currentPnl; // 当前轮收益
    public double cumTotalPnl;
    public double currentPnlRatio; // 当前轮收益率
    public double nextFundingRate; // 下次结算费率
    public double nextFundingApr; // 下次结算资金费收益率（年化）
    public long nextFundingTime; // 下次结算时间
    public double openOrdAmount;
    public double dcaOrdAmount;
    /**
     * This is a separate value from completedCycles; each has its own int slot in the parcel.
     */
    public int finishedCycle;
    public double addPositionStep;

    public double currentBaseBalanceRv;
    public double currentQuoteBalanceRv;
    public double shareRatio;
    public double copyShareRatio;
    public double profitReceived;
    public double profitReceiving;
    public String traderName;
    public String traderAvatar;
    public String tag;
    /**
     * Declared last among the fields and written right after tag, ahead of the two multipliers.
     */
    public long expirationTime;

    public MyStrategyBean() {
    }

    /**
     * Writes the fields as a bare sequence of values with no tags; the Parcel constructor depends
     * on this exact sequence and on the write method used for each field.
     */
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is also written; writeString records null distinctly, so readString gives
        // null back for it.
        dest.writeString(this.strategyId);
        dest.writeString(this.strategyType);
        dest.writeString(this.status);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.symbol);
        dest.writeString(this.direction);
        dest.writeDouble(this.leverage);
        dest.writeDouble(this.lowerLimit);
        dest.writeDouble(this.upperLimit);
        dest.writeString(this.gridMode);
        // gridCnt is written as an int, so its read must be readInt. Reading it with readDouble
        // would consume eight bytes instead of four and shift every field after it.
        dest.writeInt(this.gridCnt);
        dest.writeDouble(this.qtyPerGrid);
        dest.writeDouble(this.triggerPrice);
        dest.writeString(this.triggerPriceType);
        dest.writeDouble(this.tpPrice);
        dest.writeString(this.tpPriceType);
        dest.writeDouble(this.slPrice);
        dest.writeString(this.slPriceType);
        dest.writeDouble(this.currentBalance);
        dest.writeInt(this.arbitrageCount);
        dest.writeDouble(this.estLiqPrice);
        dest.writeDouble(this.realizedPnl);
        dest.writeDouble(this.posValue);
        dest.writeDouble(this.posSize);
        dest.writeDouble(this.avgEntryPrice);
        dest.writeDouble(this.positionMargin);
        dest.writeString(this.stopReason);
        dest.writeString(this.side);
        dest.writeDouble(this.preDayPnl);
        dest.writeDouble(this.orderMargin);
        dest.writeDouble(this.initBalance);
        dest.writeDouble(this.unRealizedPnl);
        dest.writeDouble(this.totalPnl);
        dest.writeDouble(this.totalApr);
        dest.writeDouble(this.priceSteps);
        // maxAddCount and completedCycles are both int slots between doubles; changing either type
        // means changing the matching read too.
        dest.writeInt(this.maxAddCount);
        dest.writeInt(this.completedCycles);
        dest.writeDouble(this.totalInvestedMargin);
        dest.writeDouble(this.singleProfitTarget);
        dest.writeDouble(this.stopLoss);
        dest.writeDouble(this.totalProfitWithdraw);
        dest.writeString(this.startCondition);
        dest.writeString(this.stopCondition);
        dest.writeDouble(this.stopPrice);
        dest.writeString(this.stopPriceType);
        dest.writeString(this.spotSymbol);
        dest.writeString(this.futuresSymbol);
        dest.writeString(this.carryDirection);
        dest.writeDouble(this.investAmount);
        dest.writeDouble(this.futuresLeverage);
        dest.writeDouble(this.spotOpenQty);
        dest.writeDouble(this.futuresOpenQty);
        dest.writeDouble(this.spotOpenPrice);
        dest.writeDouble(this.futuresOpenPrice);
        dest.writeDouble(this.closeSpotValue);
        dest.writeDouble(this.closeFuturesValue);
        dest.writeDouble(this.cumFundingFee);
        dest.writeDouble(this.cumFundingRate);
        dest.writeDouble(this.cumSpotFee);
        dest.writeDouble(this.cumFuturesFee);
        dest.writeDouble(this.cumRealizedPnl);
        dest.writeDouble(this.settlementAmount);
        dest.writeDouble(this.currentPnl);
        dest.writeDouble(this.cumTotalPnl);
        dest.writeDouble(this.currentPnlRatio);
        dest.writeDouble(this.nextFundingRate);
        dest.writeDouble(this.nextFundingApr);
        // nextFundingTime is a long between doubles, and the constructor reads it with readLong at
        // the same position.
        dest.writeLong(this.nextFundingTime);
        dest.writeDouble(this.openOrdAmount);
        dest.writeDouble(this.dcaOrdAmount);
        dest.writeInt(this.finishedCycle);
        dest.writeDouble(this.addPositionStep);
        dest.writeDouble(this.currentBaseBalanceRv);
        dest.writeDouble(this.currentQuoteBalanceRv);
        dest.writeDouble(this.shareRatio);
        dest.writeDouble(this.copyShareRatio);
        dest.writeDouble(this.profitReceived);
        dest.writeDouble(this.profitReceiving);
        dest.writeString(this.traderName);
        dest.writeString(this.traderAvatar);
        dest.writeString(this.tag);
        // New fields are appended at the end here and after the matching read at the end of the
        // constructor.
        dest.writeLong(this.expirationTime);
        // The multipliers are declared at the top of the class but serialized here, after
        // expirationTime, and read back in that same order.
        dest.writeDouble(this.addAmountMultiplier);
        dest.writeDouble(this.addSpreadMultiplier);
    }

    /**
     * Rebuilds a bean from a parcel that was produced by writeToParcel over this same field list.
     * Each read takes the next value from the parcel's current position.
     */
    public MyStrategyBean(Parcel in) {
        // These assignments cannot be reordered on their own; any change here needs the identical
        // change in writeToParcel.
        this.strategyId = in.readString();
        this.strategyType = in.readString();
        this.status = in.readString();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.symbol = in.readString();
        this.direction = in.readString();
        this.leverage = in.readDouble();
        this.lowerLimit = in.readDouble();
        this.upperLimit = in.readDouble();
        this.gridMode = in.readString();
        this.gridCnt = in.readInt();
        this.qtyPerGrid = in.readDouble();
        this.triggerPrice = in.readDouble();
        this.triggerPriceType = in.readString();
        this.tpPrice = in.readDouble();
        this.tpPriceType = in.readString();
        this.slPrice = in.readDouble();
        this.slPriceType = in.readString();
        this.currentBalance = in.readDouble();
        this.arbitrageCount = in.readInt();
        this.estLiqPrice = in.readDouble();
        this.realizedPnl = in.readDouble();
        this.posValue = in.readDouble();
        this.posSize = in.readDouble();
        this.avgEntryPrice = in.readDouble();
        this.positionMargin = in.readDouble();
        this.stopReason = in.readString();
        this.side = in.readString();
        this.preDayPnl = in.readDouble();
        this.orderMargin = in.readDouble();
        this.initBalance = in.readDouble();
        this.unRealizedPnl = in.readDouble();
        this.totalPnl = in.readDouble();
        this.totalApr = in.readDouble();
        this.priceSteps = in.readDouble();
        // Read as ints to match their writeInt calls; the doubles around them keep their own
        // eight-byte slots.
        this.maxAddCount = in.readInt();
        this.completedCycles = in.readInt();
        this.totalInvestedMargin = in.readDouble();
        this.singleProfitTarget = in.readDouble();
        this.stopLoss = in.readDouble();
        this.totalProfitWithdraw = in.readDouble();
        this.startCondition = in.readString();
        this.stopCondition = in.readString();
        this.stopPrice = in.readDouble();
        this.stopPriceType = in.readString();
        this.spotSymbol = in.readString();
        this.futuresSymbol = in.readString();
        this.carryDirection = in.readString();
        this.investAmount = in.readDouble();
        this.futuresLeverage = in.readDouble();
        this.spotOpenQty = in.readDouble();
        this.futuresOpenQty = in.readDouble();
        this.spotOpenPrice = in.readDouble();
        this.futuresOpenPrice = in.readDouble();
        this.closeSpotValue = in.readDouble();
        this.closeFuturesValue = in.readDouble();
        this.cumFundingFee = in.readDouble();
        this.cumFundingRate = in.readDouble();
        this.cumSpotFee = in.readDouble();
        this.cumFuturesFee = in.readDouble();
        this.cumRealizedPnl = in.readDouble();
        this.settlementAmount = in.readDouble();
        this.currentPnl = in.readDouble();
        this.cumTotalPnl = in.readDouble();
        this.currentPnlRatio = in.readDouble();
        this.nextFundingRate = in.readDouble();
        this.nextFundingApr = in.readDouble();
        this.nextFundingTime = in.readLong();
        this.openOrdAmount = in.readDouble();
        this.dcaOrdAmount = in.readDouble();
        this.finishedCycle = in.readInt();
        this.addPositionStep = in.readDouble();
        this.currentBaseBalanceRv = in.readDouble();
        this.currentQuoteBalanceRv = in.readDouble();
        this.shareRatio = in.readDouble();
        this.copyShareRatio = in.readDouble();
        this.profitReceived = in.readDouble();
        this.profitReceiving = in.readDouble();
        this.traderName = in.readString();
        this.traderAvatar = in.readString();
        this.tag = in.readString();
        // The final three reads pair with the final three writes: one long, then two doubles.
        this.expirationTime = in.readLong();
        this.addAmountMultiplier = in.readDouble();
        this.addSpreadMultiplier = in.readDouble();
    }

    /**
     * Android's Parcelable contract looks up this public static CREATOR field to rebuild
     * instances, for example when the bean is read back from an Intent extra or Bundle.
     */
    public static final Creator<MyStrategyBean> CREATOR = new Creator<MyStrategyBean>() {
        @Override
        public MyStrategyBean createFromParcel(Parcel source) {
            return new MyStrategyBean(source);
        }

        @Override
        public MyStrategyBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework then fills.
            return new MyStrategyBean[size];
        }
    };

    /**
     * 0 means the flattened bean holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
