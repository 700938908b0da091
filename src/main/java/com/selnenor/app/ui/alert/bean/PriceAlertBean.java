/*
 * Data holder for one configured alert, with price, amplitude and indicator alerts sharing one
 * shape. @Keep keeps the fields through code shrinking, and Gson's @SerializedName maps four JSON
 * keys whose names differ from the fields. Getters and setters are plain, except that getPrice
 * never returns null.
 */
package com.selnenor.app.ui.alert.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class PriceAlertBean{

    private String symbol;
    private int id;
    private String settingPrice;
    /**
     * Serialized under the JSON key up; the boolean getter is isUp() and the setter is setUp().
     */
    @SerializedName("up")
    private boolean isUp;
    private double settingAmplitude;
    private double amplitude;
    private String price;
    private String indicatorName;
    private long interval;
    private long timestamp;

    /**
     * JSON key repeatAlert, kept as an int rather than a boolean.
     */
    @SerializedName("repeatAlert")
    private int repeated;

    @SerializedName("priceAlertType")
    private int type;

    @SerializedName("indicatorContentType")
    private int indicateType;


    /**
     * Type codes 1 to 3 sit beside the type field; nothing in this class checks that type holds
     * one of them.
     */
    public static final int TYPE_ALERT_PRICE = 1;
    public static final int TYPE_ALERT_AMPLITUDE = 2;
    public static final int TYPE_ALERT_INDICATE = 3;

    /**
     * Codes 1 to 6 sit beside indicateType; as with type, the setter accepts any int.
     */
    public static final int TYPE_INDICATE_RSI_BUY = 1;
    public static final int TYPE_INDICATE_RSI_SELL = 2;
    public static final int TYPE_INDICATE_KDJ_GOLDEN = 3;
    public static final int TYPE_INDICATE_KDJ_DEAD = 4;
    public static final int TYPE_INDICATE_BOLL_UPPER = 5;
    public static final int TYPE_INDICATE_BOLL_LOWER = 6;

    public double getAmplitude() {
        return amplitude;
    }

    public int getId() {
        return id;
    }

    public int getIndicateType() {
        return indicateType;
    }

    public String getIndicatorName() {
        return indicatorName;
    }

    public long getInterval() {
        return interval;
    }

    public String getPrice() {
        // Null and empty both become "", so callers can use the result without a null check;
        // getSettingPrice has no such guard and may return null.
        if (TextUtils.isEmpty(price)) return "";
        return price;
    }

    public int getRepeated() {
        return repeated;
    }

    public double getSettingAmplitude() {
        return settingAmplitude;
    }

    public String getSettingPrice() {
        return settingPrice;
    }

    public String getSymbol() {
        return symbol;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }

    public boolean isUp() {
        return isUp;
    }

    public void setAmplitude(double amplitude) {
        this.amplitude = amplitude;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndicateType(int indicateType) {
        this.indicateType = indicateType;
    }

    public void setIndicatorName(String indicatorName) {
        this.indicatorName = indicatorName;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRepeated(int repeated) {
        this.repeated = repeated;
    }

    public void setSettingAmplitude(double settingAmplitude) {
        this.settingAmplitude = settingAmplitude;
    }

    public void setSettingPrice(String settingPrice) {
        this.settingPrice = settingPrice;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUp(boolean up) {
        isUp = up;
    }
}
