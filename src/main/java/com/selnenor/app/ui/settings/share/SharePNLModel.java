/*
 * Holds a symbol, open and close prices as strings, a return ratio and a long-or-short flag, and
 * carries them between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the five fields in one fixed order, and CREATOR is what rebuilds an instance
 * from a parcel.
 */
package com.selnenor.app.ui.settings.share;

import android.os.Parcel;
import android.os.Parcelable;

public class SharePNLModel implements Parcelable {
    public String symbol;           //产品
    public String openPrice;
    public String closePrice;
    public double roi;              //收益率
    public boolean longSide = false; //是否做多

    public SharePNLModel() {
    }

    @Override
    public String toString() {
        return "SharePNLModel{" +
                "symbol=" + symbol +
                ", openPrice=" + openPrice +
                ", closePrice=" + closePrice +
                ", roi=" + roi +
                ", longSide=" + longSide +
                '}';
    }

    @Override
    public int describeContents() {
        // This returns zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.symbol);
        dest.writeString(this.openPrice);
        dest.writeString(this.closePrice);
        dest.writeDouble(this.roi);
        // The flag travels as one byte, 1 for true and 0 for false. The reader treats any nonzero
        // byte as true.
        dest.writeByte((byte)(longSide ? 1 : 0));
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; reordering only one side
     * shifts every later field.
     */
    public SharePNLModel(Parcel in) {
        this.symbol = in.readString();
        this.openPrice = in.readString();
        this.closePrice = in.readString();
        this.roi = in.readDouble();
        this.longSide = in.readByte() != 0;
    }

    public static final Creator<SharePNLModel> CREATOR = new Creator<SharePNLModel>() {
        @Override
        public SharePNLModel createFromParcel(Parcel source) {
            return new SharePNLModel(source);
        }

        @Override
        public SharePNLModel[] newArray(int size) {
            return new SharePNLModel[size];
        }
    };
}
