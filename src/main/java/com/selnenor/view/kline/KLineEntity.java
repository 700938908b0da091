/*
 * Holds one candlestick's open, high, low, close and volume, plus a value array for each
 * indicator, and exposes them to the chart through the CandleItem getters. create builds a new
 * entity from the prices, times, mark price, animation data and fake-candle flags, but leaves
 * every indicator array null, so indicators must be computed or assigned afterwards. updatePrice
 * overwrites only the five price and volume fields in place, keeping time, indicators and flags.
 */
package com.selnenor.view.kline;

import androidx.annotation.Keep;

import java.util.Arrays;

import entity.CandleItem;

/**
 * K线图实体类
 */
@Keep
public class KLineEntity implements CandleItem {

	public float High;
	public float Low;
	public float Open;
	public float Close;
	public float Volume;
	public float markPrice;
	public float[] bollPriceArray;
	public float[] maPriceArray;
	public float[] emaPriceArray;
	public float[] volumeMaArray;
	public float[] macdPriceArray;
	public float[] kdjPriceArray;
	public float[] rsiPriceArray;
	public float[] wrPriceArray;
	public long originDate;
	public long timeMs;
	public String Date;
	public boolean isFakeCandle;
	public boolean isFakePriceUp;

	/**
	 * The new entity holds the same candleAnimData object and Date string references as the
	 * source, so changes to that animation data show through both.
	 */
	public static KLineEntity create(KLineEntity entity){
		KLineEntity res = new KLineEntity();
		res.Open = entity.Open;
		res.Close = entity.Close;
		res.High = entity.High;
		res.Low = entity.Low;
		res.Volume = entity.Volume;
		res.originDate = entity.originDate;
		res.timeMs = entity.timeMs;
		res.Date = entity.Date;
		res.markPrice = entity.markPrice;
		res.candleAnimData = entity.candleAnimData;
		res.isFakeCandle = entity.isFakeCandle;
		res.isFakePriceUp = entity.isFakePriceUp;
		return res;
	}

	@Override
	public float[] getBOLLPriceArray() {
		return bollPriceArray;
	}

	@Override
	public float getClosePrice() {
		return Close;
	}

	@Override
	public float[] getEMAPriceArray() {
		return emaPriceArray;
	}

	@Override
	public float[] getKDJPriceArray() {
		return kdjPriceArray;
	}

	@Override
	public float[] getMACDPriceArray() {
		return macdPriceArray;
	}

	@Override
	public float[] getMAPriceArray() {
		return maPriceArray;
	}

	/**
	 * Falls back to the close price when markPrice is zero or negative: markPrice 0 with Close
	 * 102.5 returns 102.5, while any positive markPrice is returned as is.
	 */
	@Override
	public float getMarkPrice() {
		if( markPrice > 0 ){
			return markPrice;
		}
		return getClosePrice();
	}

	@Override
	public float getOpenPrice() {
		return Open;
	}

	@Override
	public long getTimeMs() {
		return timeMs;
	}

	@Override
	public float getVolume() {
		return Volume;
	}

	@Override
	public float[] getVolumeMaArray() {
		return volumeMaArray;
	}

	@Override
	public float getHighPrice() {
		return High;
	}

	@Override
	public float getLowPrice() {
		return Low;
	}

	@Override
	public float[] getRsiPriceArray() {
		return rsiPriceArray;
	}

	@Override
	public float[] getWrPriceArray() {
		return wrPriceArray;
	}

	public CandleAnimData candleAnimData;

	@Override
	public CandleAnimData getCandleAnimData() {
		return candleAnimData;
	}

	/**
	 * Prints no time, date, mark price, animation data or fake-candle flags; an unset indicator
	 * array prints as "null" through Arrays.toString.
	 */
	@Override
	public String toString() {
		return "KLineEntity{" +
				"Open=" + Open +
				", High=" + High +
				", Low=" + Low +
				", Close=" + Close +
				", Volume=" + Volume +
				", bollPriceArray=" + Arrays.toString(bollPriceArray) +
				", maPriceArray=" + Arrays.toString(maPriceArray) +
				", emaPriceArray=" + Arrays.toString(emaPriceArray) +
				", volumeMaArray=" + Arrays.toString(volumeMaArray) +
				", macdPriceArray=" + Arrays.toString(macdPriceArray) +
				", kdjPriceArray=" + Arrays.toString(kdjPriceArray) +
				", rsiPriceArray=" + Arrays.toString(rsiPriceArray) +
				", wrPriceArray=" + Arrays.toString(wrPriceArray) +
				'}';
	}

	/**
	 * markPrice is not touched, so an earlier positive mark price keeps overriding the new Close
	 * in getMarkPrice.
	 */
	public void updatePrice(KLineEntity entity) {
		High = entity.High;
		Low = entity.Low;
		Open = entity.Open;
		Close = entity.Close;
		Volume = entity.Volume;
	}

	@Override
	public boolean isFakeCandle() {
		return isFakeCandle;
	}

	@Override
	public boolean isFakePriceUP() {
		return isFakePriceUp;
	}

	public String getDate() {
		return Date;
	}
}
