/*
 * Carries one page of strategy listings. The outer bean holds the page number, the total count and
 * the row list. Each row is a Parcelable item, so it can travel in a Bundle or Intent and be
 * rebuilt on the other side. writeToParcel and the Parcel constructor form a pair that must write
 * and read the same fields, in the same order, with the same types. CREATOR is the entry point the
 * Android runtime uses to rebuild items and arrays of items.
 */
package com.selnenor.app.ui.trade.strategy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class StrategyMarketBean {
    public int page;
    public int totalCount;
    /**
     * rows is null when the source gives no list. totalCount is a separate number and is not
     * derived from rows.size().
     */
    public List<StrategyMarketItemBean> rows;

    @Keep
    public static class StrategyMarketItemBean implements Parcelable {
        public String strategyId;
        public int recType;
        public String strategyType;
        public String symbol;
        public String currency;
        public String status;
        public double pnlRatio;
        public double totalRoi;
        public double totalApr;
        public String suggestedPeriod;
        public double maxDrawdown;
        public long startTime;
        public int numOfCopies;
        public double leverage;
        public String direction;
        public double lowerLimit;
        public double upperLimit;
        public int gridCnt;
        public String gridMode;
        public String ownerNickname;
        public String ownerAvatar;
        public double tpPrice;
        public String tpPriceType;
        public double triggerPrice;
        public String triggerPriceType;
        public double slPrice;
        public String slPriceType;
        public boolean sellBaseOnStop;
        public double priceSteps;
        public int maxAddCount;
        public double singleProfitTarget;
        public double addSpreadMultiplier;
        public double addAmountMultiplier;
        public double stopLoss;
        public String startCondition;
        public String stopCondition;
        public double stopPrice;
        public String stopPriceType;
        public String spotSymbol;
        public String futuresSymbol;
        public String carryDirection;
        public double futuresLeverage;
        public double threeDayApr;
        public double sevenDayApr;
        public double thirtyDayApr;
        public double fundingRate30D;
        public double nextFundingRate;
        public double nextFundingApr;

        public String nickName;
        public double openOrdAmount;

        public double dcaOrdAmount;
        public double addPositionStep;
        public double triggerStopPrice;
        public String triggerStopPriceType;
        public double maxDrawdown7d;
        public double aum;
        public double shareRatio;
        public double winRate;
        public double profitLossRatio;
        public double copyAmount;
        public double investmentAmount;
        public double trailingDownLimit;
        public double trailingUpLimit;
        public long endTime;
        public long lastUpdateTime;
        public double totalCopyProfit;
        public double minInvest;
        public List<Double> profitHistory;
        public String referralCode;
        public double totalPnl;

        /**
         * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this
         * empty one must exist for code that creates an item and then assigns fields. Every field
         * starts at its default here.
         */
        public StrategyMarketItemBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(strategyId);
            dest.writeInt(recType);
            dest.writeString(strategyType);
            dest.writeString(symbol);
            dest.writeString(currency);
            dest.writeString(status);
            dest.writeDouble(pnlRatio);
            dest.writeDouble(totalRoi);
            dest.writeDouble(totalApr);
            dest.writeString(suggestedPeriod);
            dest.writeDouble(maxDrawdown);
            dest.writeLong(startTime);
            dest.writeInt(numOfCopies);
            dest.writeDouble(leverage);
            dest.writeString(direction);
            dest.writeDouble(lowerLimit);
            dest.writeDouble(upperLimit);
            dest.writeInt(gridCnt);
            dest.writeString(gridMode);
            dest.writeString(ownerNickname);
            dest.writeString(ownerAvatar);
            dest.writeDouble(tpPrice);
            dest.writeString(tpPriceType);
            dest.writeDouble(triggerPrice);
            dest.writeString(triggerPriceType);
            dest.writeDouble(slPrice);
            dest.writeString(slPriceType);
            // Parcel in this code has no boolean write, so the flag goes out as the int 1 for true
            // and 0 for false. The reader turns it back with != 0.
            dest.writeInt(sellBaseOnStop ? 1 : 0);
            dest.writeDouble(priceSteps);
            dest.writeInt(maxAddCount);
            dest.writeDouble(singleProfitTarget);
            dest.writeDouble(addSpreadMultiplier);
            dest.writeDouble(addAmountMultiplier);
            dest.writeDouble(stopLoss);
            dest.writeString(startCondition);
            dest.writeString(stopCondition);
            dest.writeDouble(stopPrice);
            dest.writeString(stopPriceType);
            dest.writeString(spotSymbol);
            dest.writeString(futuresSymbol);
            dest.writeString(carryDirection);
            dest.writeDouble(futuresLeverage);
            dest.writeDouble(threeDayApr);
            dest.writeDouble(sevenDayApr);
            dest.writeDouble(thirtyDayApr);
            dest.writeDouble(fundingRate30D);
            dest.writeDouble(nextFundingRate);
            dest.writeDouble(nextFundingApr);

            dest.writeString(nickName);
            dest.writeDouble(openOrdAmount);

            dest.writeDouble(dcaOrdAmount);
            dest.writeDouble(addPositionStep);
            dest.writeDouble(triggerStopPrice);
            dest.writeString(triggerStopPriceType);
            dest.writeDouble(maxDrawdown7d);
            dest.writeDouble(aum);
            dest.writeDouble(shareRatio);
            dest.writeDouble(winRate);
            dest.writeDouble(profitLossRatio);
            dest.writeDouble(copyAmount);
            dest.writeDouble(investmentAmount);
            dest.writeDouble(trailingDownLimit);
            dest.writeDouble(trailingUpLimit);
            dest.writeLong(endTime);
            dest.writeLong(lastUpdateTime);
            dest.writeDouble(totalCopyProfit);
            dest.writeDouble(minInvest);
            // The write order is the contract, not the declaration order. totalPnl is declared
            // after referralCode but is written before it, and the constructor reads it before
            // referralCode in the same way.
            dest.writeDouble(totalPnl);
            dest.writeString(referralCode);
        }

        /**
         * Rebuilds an item by reading values in exactly the order writeToParcel wrote them, using
         * the matching type for each: readString for writeString, readInt for writeInt, and so on.
         * It is reached through CREATOR.createFromParcel.
         */
        public StrategyMarketItemBean(Parcel parcel) {
            strategyId = parcel.readString();
            recType = parcel.readInt();
            strategyType = parcel.readString();
            symbol = parcel.readString();
            currency = parcel.readString();
            status = parcel.readString();
            pnlRatio = parcel.readDouble();
            totalRoi = parcel.readDouble();
            totalApr = parcel.readDouble();
            suggestedPeriod = parcel.readString();
            maxDrawdown = parcel.readDouble();
            startTime = parcel.readLong();
            numOfCopies = parcel.readInt();
            leverage = parcel.readDouble();
            direction = parcel.readString();
            lowerLimit = parcel.readDouble();
            upperLimit = parcel.readDouble();
            gridCnt = parcel.readInt();
            gridMode = parcel.readString();
            ownerNickname = parcel.readString();
            ownerAvatar = parcel.readString();
            tpPrice = parcel.readDouble();
            tpPriceType = parcel.readString();
            triggerPrice = parcel.readDouble();
            triggerPriceType = parcel.readString();
            slPrice = parcel.readDouble();
            slPriceType = parcel.readString();
            // Any nonzero int reads back as true, so a written 1 gives true and a written 0 gives
            // false.
            sellBaseOnStop = parcel.readInt() != 0;
            priceSteps = parcel.readDouble();
            maxAddCount = parcel.readInt();
            singleProfitTarget = parcel.readDouble();
            addSpreadMultiplier = parcel.readDouble();
            addAmountMultiplier = parcel.readDouble();
            stopLoss = parcel.readDouble();
            startCondition = parcel.readString();
            stopCondition = parcel.readString();
            stopPrice = parcel.readDouble();
            stopPriceType = parcel.readString();
            spotSymbol = parcel.readString();
            futuresSymbol = parcel.readString();
            carryDirection = parcel.readString();
            futuresLeverage = parcel.readDouble();
            threeDayApr = parcel.readDouble();
            sevenDayApr = parcel.readDouble();
            thirtyDayApr = parcel.readDouble();
            fundingRate30D = parcel.readDouble();
            nextFundingRate = parcel.readDouble();
            nextFundingApr = parcel.readDouble();

            nickName = parcel.readString();
            openOrdAmount = parcel.readDouble();

            dcaOrdAmount = parcel.readDouble();
            addPositionStep = parcel.readDouble();
            triggerStopPrice = parcel.readDouble();
            triggerStopPriceType = parcel.readString();
            maxDrawdown7d = parcel.readDouble();
            aum = parcel.readDouble();
            shareRatio = parcel.readDouble();
            winRate = parcel.readDouble();
            profitLossRatio = parcel.readDouble();
            copyAmount = parcel.readDouble();
            investmentAmount = parcel.readDouble();
            trailingDownLimit = parcel.readDouble();
            trailingUpLimit = parcel.readDouble();
            endTime = parcel.readLong();
            lastUpdateTime = parcel.readLong();
            totalCopyProfit = parcel.readDouble();
            minInvest = parcel.readDouble();
            totalPnl = parcel.readDouble();
            referralCode = parcel.readString();
        }

        /**
         * The Android runtime finds this public static final field by the name CREATOR when it
         * unparcels the item. It must keep that exact name and modifiers, or items cannot be read
         * back from a Bundle or Intent.
         */
        public static final Creator<StrategyMarketItemBean> CREATOR = new Creator<StrategyMarketItemBean>() {
            @Override
            public StrategyMarketItemBean createFromParcel(Parcel in) {
                return new StrategyMarketItemBean(in);
            }

            @Override
            public StrategyMarketItemBean[] newArray(int size) {
                return new StrategyMarketItemBean[size];
            }
        };
    }
}
