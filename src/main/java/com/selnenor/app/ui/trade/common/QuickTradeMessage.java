/*
 * Carries three flags and a symbol between Android components as a Parcelable: writeToParcel
 * writes them in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order, so adding or reordering a field means changing both places.
 */
package com.selnenor.app.ui.trade.common;

import android.os.Parcel;
import android.os.Parcelable;

public class QuickTradeMessage implements Parcelable {
    public boolean showAction;
    public boolean isSpot;
    public boolean isBuy;
    public String symbol;

    /**
     * Leaves isSpot and isBuy false and symbol null.
     */
    public QuickTradeMessage(boolean showAction) {
        this.showAction = showAction;
    }

    public QuickTradeMessage(boolean showAction, boolean isSpot, boolean isBuy, String symbol) {
        this.showAction = showAction;
        this.isSpot = isSpot;
        this.isBuy = isBuy;
        this.symbol = symbol;
    }

    public QuickTradeMessage(Parcel in) {
        // Each boolean travels as one byte, 1 or 0, and any nonzero byte reads back as true.
        showAction = in.readByte() != 0;
        isSpot = in.readByte() != 0;
        isBuy = in.readByte() != 0;
        symbol = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (showAction ? 1 : 0));
        dest.writeByte((byte) (isSpot ? 1 : 0));
        dest.writeByte((byte) (isBuy ? 1 : 0));
        dest.writeString(symbol);
    }

    public static final Creator<QuickTradeMessage> CREATOR = new Creator<QuickTradeMessage>() {
        @Override
        public QuickTradeMessage createFromParcel(Parcel in) {
            return new QuickTradeMessage(in);
        }

        @Override
        public QuickTradeMessage[] newArray(int size) {
            return new QuickTradeMessage[size];
        }
    };

}
