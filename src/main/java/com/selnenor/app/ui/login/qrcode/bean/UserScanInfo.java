/*
 * Carries one QR-code scan record (its code, status, country, city, request time and action, plus
 * the ip and ua strings) and makes it Parcelable so it can travel in an Intent or Bundle.
 * writeToParcel and the Parcel constructor must handle the fields in the same order and with the
 * same types.
 */
package com.selnenor.app.ui.login.qrcode.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class UserScanInfo implements Parcelable {

    public String qrcode;
    public String status;
    public String ip;
    public String country;
    public String city;
    public String ua;
    public long requestTime;
    public String action;

    public UserScanInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.qrcode);
        dest.writeString(this.status);
        dest.writeString(this.ip);
        dest.writeString(this.country);
        dest.writeString(this.city);
        dest.writeString(this.ua);
        dest.writeLong(this.requestTime);
        dest.writeString(this.action);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, so adding a field means adding
     * it to both at the same position.
     */
    public UserScanInfo(Parcel in) {
        this.qrcode = in.readString();
        this.status = in.readString();
        this.ip = in.readString();
        this.country = in.readString();
        this.city = in.readString();
        this.ua = in.readString();
        this.requestTime = in.readLong();
        this.action = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild single instances and arrays when unparcelling.
     */
    public static final Parcelable.Creator<UserScanInfo> CREATOR = new Parcelable.Creator<UserScanInfo>() {
        @Override
        public UserScanInfo createFromParcel(Parcel source) {
            return new UserScanInfo(source);
        }

        @Override
        public UserScanInfo[] newArray(int size) {
            return new UserScanInfo[size];
        }
    };
}
