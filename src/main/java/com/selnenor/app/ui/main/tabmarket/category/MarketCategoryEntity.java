/*
 * Holds the data for one market category; CategoryManager's parsing and DiscoverCategoryView's
 * ticker pass fill it, and it can travel as a Parcelable. Only isAll, type, name, order and the
 * three string lists go through a Parcel. id, isNew, isTradFi and the top-symbol fields come back
 * at their defaults.
 */
package com.selnenor.app.ui.main.tabmarket.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MarketCategoryEntity implements Parcelable {
    
    public boolean isAll = false;
    public int type;//bizType
    public String name;
    public int order;
    public List<String> coins = new ArrayList<>();
    public List<String> symbols = new ArrayList<>();
    public List<String> descList = new ArrayList<>();
    public boolean isNew = false;
    public boolean isTradFi = false;
    public int id;
    public String topSymbol;
    public double changeRateS;
    public double topPrice;
    public double sortValue;

    /**
     * Values of type. A category with no symbols keeps 0, which filterCategoryList drops from both
     * sides.
     */
    public static final int TYPE_SPOT = 1;
    public static final int TYPE_CONTRACT = 2;
    public static final int TYPE_MIXED = 3;

    public MarketCategoryEntity(String name) {
        this.name = name;
    }

    public MarketCategoryEntity(String name, boolean isAll) {
        this.name = name;
        this.isAll = isAll;
    }

    public MarketCategoryEntity(String name, int order, boolean isAll) {
        this.name = name;
        this.order = order;
        this.isAll = isAll;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other misreads every later field.
     */
    protected MarketCategoryEntity(Parcel in) {
        isAll = in.readByte() != 0;
        type = in.readInt();
        name = in.readString();
        order = in.readInt();
        coins = in.createStringArrayList();
        symbols = in.createStringArrayList();
        descList = in.createStringArrayList();
    }

    public static final Creator<MarketCategoryEntity> CREATOR = new Creator<MarketCategoryEntity>() {
        @Override
        public MarketCategoryEntity createFromParcel(Parcel in) {
            return new MarketCategoryEntity(in);
        }

        @Override
        public MarketCategoryEntity[] newArray(int size) {
            return new MarketCategoryEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isAll ? 1 : 0));
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeInt(order);
        dest.writeStringList(coins);
        dest.writeStringList(symbols);
        dest.writeStringList(descList);
    }
}
