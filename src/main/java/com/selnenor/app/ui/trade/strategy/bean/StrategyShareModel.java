/*
 * Holds the values shown when a strategy is shared, several of them stored as strings, and moves
 * them between Android components as a Parcelable. The no-arg constructor fills referralCode
 * through ReferralLinks. The Parcel constructor reads it from the parcel instead, so a rebuilt
 * model keeps the code that was written and does not fetch it again. writeToParcel and the Parcel
 * constructor must keep the same field order and types.
 */
package com.selnenor.app.ui.trade.strategy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.selnenor.app.ui.settings.share.ReferralLinks;

@Keep
public class StrategyShareModel implements Parcelable {

    public String strategyId;
    public String symbol;
    public String direction;
    public String leverage;
    public double pnl;
    public double roe;
    public String runTime;
    public String priceRange;
    public String strategyType;
    public String pnlCurrency;
    public double apr;
    public String priceSteps;
    public double fundingRate;
    public String rawDirection;
    public double profitRatio;
    public String traderName;
    public String traderAvatar;
    public boolean isApr;
    public String referralCode;
    public String shareUrl;
    public boolean showAvatar;
    /**
     * recType is written neither by writeToParcel nor by Java serialization, because transient
     * excludes it from the latter. Field initializers run in every constructor, so a model rebuilt
     * from a parcel always has recType 1, whatever value it had before.
     */
    public transient int recType = 1;
    public double copyProfitRatio;

    public StrategyShareModel() {
        // The referral code is looked up once, at construction. Changes after that are not picked
        // up unless the field is assigned again.
        referralCode = ReferralLinks.getReferralCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(strategyId);
        dest.writeString(symbol);
        dest.writeString(direction);
        dest.writeString(leverage);
        dest.writeDouble(pnl);
        dest.writeDouble(roe);
        dest.writeString(runTime);
        dest.writeString(priceRange);
        dest.writeString(strategyType);
        dest.writeString(pnlCurrency);
        dest.writeDouble(apr);
        dest.writeString(priceSteps);
        dest.writeDouble(fundingRate);
        dest.writeString(rawDirection);
        dest.writeDouble(profitRatio);
        dest.writeDouble(copyProfitRatio);
        dest.writeString(traderName);
        dest.writeString(traderAvatar);
        // isApr and showAvatar are written as the int 1 or 0. Unlike the market item, the reader
        // here accepts only 1 as true.
        dest.writeInt(isApr ? 1 : 0);
        dest.writeString(referralCode);
        dest.writeString(shareUrl);
        dest.writeInt(showAvatar ? 1 : 0);
    }

    /**
     * Reads fields back in the order writeToParcel wrote them. It does not call ReferralLinks, so
     * referralCode may be null if null was written.
     */
    public StrategyShareModel(Parcel parcel) {
        strategyId = parcel.readString();
        symbol = parcel.readString();
        direction = parcel.readString();
        leverage = parcel.readString();
        pnl = parcel.readDouble();
        roe = parcel.readDouble();
        runTime = parcel.readString();
        priceRange = parcel.readString();
        strategyType = parcel.readString();
        pnlCurrency = parcel.readString();
        apr = parcel.readDouble();
        priceSteps = parcel.readString();
        fundingRate = parcel.readDouble();
        rawDirection = parcel.readString();
        profitRatio = parcel.readDouble();
        copyProfitRatio = parcel.readDouble();
        traderName = parcel.readString();
        traderAvatar = parcel.readString();
        isApr = parcel.readInt() == 1;
        referralCode = parcel.readString();
        shareUrl = parcel.readString();
        showAvatar = parcel.readInt() == 1;
    }

    /**
     * The Android runtime looks this field up by the name CREATOR when it unparcels the model, so
     * its name and modifiers must stay as they are.
     */
    public static final Creator<StrategyShareModel> CREATOR = new Creator<StrategyShareModel>() {
        @Override
        public StrategyShareModel createFromParcel(Parcel in) {
            return new StrategyShareModel(in);
        }

        @Override
        public StrategyShareModel[] newArray(int size) {
            return new StrategyShareModel[size];
        }
    };
}
