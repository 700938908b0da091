/*
 * Turns raw K-line arrays into candle models and chart entities, merges finer candles into coarser
 * periods and splices fresh data onto cached lists. parseCandleData reads each row (date at index
 * 0, type at 1, open, high, low and close at 3–6, volume at 7) and scales prices down by
 * priceScale. It can merge rows through getConvertList using the KLineTimeConfig factor, trims
 * them with filterListTime and sorts them by date, ascending. convertToKLineEntityList maps the
 * candles to KLineEntity, keeping seconds in originDate and milliseconds in timeMs. The
 * cache-merge methods and mergeCandles mutate the entities and lists they are given instead of
 * copying them.
 */
package app.kline2;

import app.event.price.KLineParams;
import app.market2.MarketManager;
import app.model.MarketTicker;
import app.util.CollectionUtils;

import com.selnenor.app.manager.kline.KlineCandle;
import com.selnenor.app.manager.kline.item.KLineTimeUnit;
import com.selnenor.view.kline.KLineEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public class KlineDataUtils {

    public static List<KLineEntity> convertToKLineEntityList(List<KlineCandle> dataList) {
        List<KLineEntity> tempList = new ArrayList<>(dataList.size());
        for (KlineCandle klineCandle : dataList) {
            KLineEntity kLineEntity = new KLineEntity();
            kLineEntity.Close = (float) klineCandle.close;
            kLineEntity.Open = (float) klineCandle.open;
            kLineEntity.High = (float) klineCandle.high;
            kLineEntity.Low = (float) klineCandle.low;
            kLineEntity.Volume = (float) klineCandle.volume;
            kLineEntity.Date = klineCandle.dateString;
            kLineEntity.originDate = klineCandle.date;
            // originDate is in seconds, so for example 1700000000 becomes timeMs 1700000000000.
            kLineEntity.timeMs = kLineEntity.originDate * 1000;
            tempList.add(kLineEntity);
        }
        return tempList;
    }

    /**
     * Patches the last candle with the live ticker close, but only when the ticker timestamp,
     * converted from ms to seconds, is later than the candle start and the close is positive.
     * Example: originDate 1700000000, High 10, Low 9, ticker close 10.5 at 1700000030000 gives
     * Close 10.5, High 10.5, Low 9. The same object comes back, and it is unchanged when no ticker
     * exists.
     */
    public static KLineEntity correctLastModel(KLineEntity lastModel, KLineParams mKLineParams) {
        MarketTicker marketTicker;
        if (mKLineParams.isSpot()) {
            marketTicker = MarketManager.getInstance().getSpotItemModel(mKLineParams.symbol);
        } else {
            marketTicker = MarketManager.getInstance().getContractItemModel(mKLineParams.symbol);
        }
        if (marketTicker == null) {
            return lastModel;
        }
        if (marketTicker.timeStamp / 1000 > lastModel.originDate && marketTicker.close > 0) {
            lastModel.Close = (float) marketTicker.close;
            lastModel.High = (float) Math.max(marketTicker.close, lastModel.High);
            lastModel.Low = (float) Math.min(marketTicker.close, lastModel.Low);
        }

        return lastModel;
    }

    /**
     * For example, 12345 with scale 2 gives 123.45.
     */
    public static double scaleDown(double value, int scale) {
        return value / Math.pow(10, scale);
    }

    /**
     * for 过滤功能
     *
     * @param list   待过滤列表
     * @param endMillis 过滤截止时间
     */
    public static List<KlineCandle> filterListTime(List<KlineCandle> list, long endMillis) {
        // A null or empty list is returned as the same reference, not as a new list.
        if (list == null || list.isEmpty()) return list;
        List<KlineCandle> temp = new ArrayList<>(list.size());
        // Cutoff is endMillis in seconds minus one period of the first candle, e.g. 1700000060000
        // ms with timeType 60 gives 1700000000. Only candles strictly after the cutoff are kept.
        long endTime = endMillis / 1000 - list.get(0).timeType;
        for (KlineCandle model : list) {
            if (model.date > endTime) {
                temp.add(model);
            }
        }
        return temp;
    }

    /**
     * 转化合并K线数据
     *
     * @param dataList  原始数据
     * @param divisor   合并倍数
     * @param klineUnit 时间单位
     * @return 合并后数据
     */
    public static List<KlineCandle> getConvertList(List<KlineCandle> dataList, int divisor, KLineTimeUnit klineUnit) {
        // A divisor of 1 or less means no merging, so the input list itself is returned.
        if (divisor <= 1 || dataList.isEmpty()) {
            return dataList;
        }
        List<KlineCandle> list = new ArrayList<>();

        KlineCandle currKlineModel = null;
        long currPreDate = 0;
        for (KlineCandle candle : dataList) {
            long originDate = candle.date;
            int originKType = candle.timeType;
            // Floors the date to a multiple of the merged period. With timeType 60 and divisor 5,
            // 1700000130 / 300 = 5666667, and 5666667 * 300 = 1700000100.
            long mergeDate = originDate / (originKType * divisor) * (originKType * divisor);

            // A bucket is emitted when a candle falls into a different bucket, so the input must
            // be ascending by date; a bucket that appears again later would be emitted twice.
            if (currKlineModel == null || mergeDate != currKlineModel.date) {
                if (null != currKlineModel) {
                    list.add(currKlineModel);
                }
                // A new merged candle starts from the first source candle seen in the bucket, with
                // a period of timeType * divisor.
                currKlineModel = new KlineCandle(candle.symbol,
                        originKType * divisor,
                        candle.open,
                        candle.high,
                        candle.low,
                        candle.close,
                        candle.volume,
                        mergeDate,
                        DateFormatUtil.dateStringOf(mergeDate, klineUnit),
                        candle.precision
                );
                currPreDate = currKlineModel.date;
            } else {
                currKlineModel.volume += candle.volume;

                if (currKlineModel.high < candle.high) {
                    currKlineModel.high = candle.high;
                }

                if (currKlineModel.low > candle.low) {
                    currKlineModel.low = candle.low;
                }
            }

            // Open is overwritten only by the candle that starts exactly at the bucket start;
            // otherwise the first candle's open is kept.
            if (originDate == currPreDate) {
                currKlineModel.open = candle.open;
            }
            // Close comes from the candle in the last sub-slot. For bucket 1700000100 with 60 * 5,
            // the threshold is 240, so a candle at 1700000340 sets it; if that candle is absent,
            // close stays the first candle's close.
            if ((originDate - currPreDate) >= (originKType * divisor - originKType)) {
                currKlineModel.close = candle.close;
            }

        }

        // The last bucket is appended after the loop; it is non-null because the empty case
        // returned earlier.
        list.add(currKlineModel);
        return list;
    }

    /**
     * Walks both lists from the end, expecting both to be ascending by originDate, and always
     * steps back in the list whose date is larger. On equal dates it writes klineList's Close into
     * dateList's markPrice; only dateList entries change.
     */
    public static void mergeCandles(List<KLineEntity> klineList, List<KLineEntity> dateList) {
        int i = klineList.size() - 1;
        int j = dateList.size() - 1;
        while (i >= 0 && j >= 0) {
            if (klineList.get(i).originDate < dateList.get(j).originDate) {
                j--;
                continue;
            } else if (klineList.get(i).originDate > dateList.get(j).originDate) {
                i--;
                continue;
            } else if (klineList.get(i).originDate == dateList.get(j).originDate) {
                dateList.get(j).markPrice = klineList.get(i).Close;
                i--;
                j--;
                continue;
            }
        }
    }

    /**
     * When the last cached date falls within the current list's date range, the matching current
     * entity (searched from the end) updates that cached entity, and newer current entities are
     * appended to the cache list, which is returned. Example: cache ends at 1000 and current has
     * 900..1200 in steps of 100, so the cached 1000 entry takes Open and Close, widens High and
     * Low, keeps the larger Volume, and then 1100 and 1200 are appended.
     */
    public static List<KLineEntity> mergeKLineCacheData(List<KLineEntity> currentKLineList, List<KLineEntity> preCacheKLineList, KLineParams kLineParams) {
        if (CollectionUtils.isEmpty(preCacheKLineList))
            return currentKLineList;
        int preCacheKLineListIndex = preCacheKLineList.size() - 1;
        if (preCacheKLineList.get(preCacheKLineListIndex).originDate >= currentKLineList.get(0).originDate
                && preCacheKLineList.get(preCacheKLineListIndex).originDate <= currentKLineList.get(currentKLineList.size() - 1).originDate) {
            for (int i = currentKLineList.size() - 1; i >= 0; i--) {
                KLineEntity currentEntity = currentKLineList.get(i);
                if (currentEntity.originDate == preCacheKLineList.get(preCacheKLineListIndex).originDate) {
                    KLineEntity preEntity = preCacheKLineList.get(preCacheKLineListIndex);
                    preEntity.Open = currentEntity.Open;
                    preEntity.Close = currentEntity.Close;
                    preEntity.High = Math.max(currentEntity.High, preEntity.High);
                    preEntity.Low = Math.min(currentEntity.Low, preEntity.Low);
                    preEntity.Volume = Math.max(preEntity.Volume, currentEntity.Volume);
                    preCacheKLineList.set(preCacheKLineListIndex, preEntity);
                    if (i != currentKLineList.size() - 1) {
                        // The subList view is copied into a new list before being appended to the
                        // cache.
                        List<KLineEntity> tempList = new ArrayList<>(currentKLineList.subList(i + 1, currentKLineList.size()));
                        preCacheKLineList.addAll(tempList);
                    }
                    break;
                }
            }
            // If no current entity has that exact date, the cache list comes back unchanged.
            return preCacheKLineList;

        } else {
            return currentKLineList;
        }

    }

    /**
     * Works like mergeKLineCacheData, and also joins the lists when the cache ends exactly one
     * period before the current list starts. That gap is compared with
     * KLineTimeConfig.getValue(timeType): for example, a cache ending at 1000, a current list
     * starting at 1060 and a value of 60 gives one concatenated list.
     */
    public static List<KLineEntity> mergeMarkPriceCacheData(List<KLineEntity> currentKLineList, List<KLineEntity> preCacheKLineList, KLineParams kLineParams) {
        //判断k线数据差了一个不？
        if (preCacheKLineList != null && !preCacheKLineList.isEmpty()) {
            int preCacheKLineListIndex = preCacheKLineList.size() - 1;
            if (preCacheKLineList.get(preCacheKLineListIndex).originDate >= currentKLineList.get(0).originDate
                    && preCacheKLineList.get(preCacheKLineListIndex).originDate <= currentKLineList.get(currentKLineList.size() - 1).originDate) {
                for (int i = currentKLineList.size() - 1; i >= 0; i--) {
                    KLineEntity currentEntity = currentKLineList.get(i);
                    if (currentEntity.originDate == preCacheKLineList.get(preCacheKLineListIndex).originDate) {
                        KLineEntity preEntity = preCacheKLineList.get(preCacheKLineListIndex);
                        preEntity.Open = currentEntity.Open;
                        preEntity.Close = currentEntity.Close;
                        preEntity.High = Math.max(currentEntity.High, preEntity.High);
                        preEntity.Low = Math.min(currentEntity.Low, preEntity.Low);
                        preEntity.Volume = Math.max(preEntity.Volume, currentEntity.Volume);
                        preCacheKLineList.set(preCacheKLineListIndex, preEntity);
                        if (i != currentKLineList.size() - 1) {
                            List<KLineEntity> tempList = new ArrayList<>(currentKLineList.subList(i + 1, currentKLineList.size()));
                            preCacheKLineList.addAll(tempList);
                        }
                        break;
                    }
                }
                return preCacheKLineList;

            } else if (preCacheKLineList.get(preCacheKLineListIndex).originDate < currentKLineList.get(0).originDate
                    && currentKLineList.get(0).originDate - preCacheKLineList.get(preCacheKLineListIndex).originDate == KLineTimeConfig.getInstance().getValue(kLineParams.timeType)) {
                //目前k线缺少一根，那么拼接上
                preCacheKLineList.addAll(currentKLineList);
                return preCacheKLineList;
            } else {
                // A cache that overlaps nowhere, or leaves a larger gap, is discarded in favour of
                // the current list.
                return currentKLineList;
            }
        } else {
            return currentKLineList;
        }


    }

    /**
     * 解析KLine数据
     *
     * @param data        入参数据
     * @param params      k线参数
     * @param timeType    上一时刻时间
     * @return 构造后数据列表
     */
    public static List<KlineCandle> parseCandleData(JSONArray data, KLineParams params, long timeType) {
        // The timeType argument is used only as the endMillis cutoff passed to filterListTime.
        List<KlineCandle> temp = new ArrayList<>(data.length());
        for (int i = 0; i < data.length(); i++) {
            JSONArray kItem = data.optJSONArray(i);
            long mDate = kItem.optLong(0);
            int mTimeType = kItem.optInt(1);
            String dateString = DateFormatUtil.dateStringOf(mDate, KLineTimeConfig.getInstance().getSubscribeKChartType(params.timeType));
            double open = scaleDown(kItem.optDouble(3, 0), params.priceScale);
            double high = scaleDown(kItem.optDouble(4, 0), params.priceScale);
            double low = scaleDown(kItem.optDouble(5, 0), params.priceScale);
            double close = scaleDown(kItem.optDouble(6, 0), params.priceScale);
            // Spot volume is divided by 10^qtyScale; contract volume is used as received.
            double volume = params.isSpot() ? (kItem.optDouble(7, 0) / Math.pow(10d, params.qtyScale)) : kItem.optDouble(7, 0);

            KlineCandle candle = new KlineCandle(params.symbol, mTimeType, open, high, low, close, volume, mDate, dateString, params.precision);

            temp.add(candle);
        }

        // Merging runs before filtering, so filterListTime subtracts the merged period, which is
        // the first merged candle's timeType.
        temp = getConvertList(temp, KLineTimeConfig.getInstance().getSubscribeMergeFactor(params.timeType), KLineTimeConfig.getInstance().getSubscribeKlineParams(params.timeType).type);
        temp = filterListTime(temp, timeType);
        // The comparator compares the sign of the date difference instead of casting it to int,
        // giving an ascending order.
        Collections.sort(temp, (o1, o2) -> {

            if (o1.date == o2.date) {
                return 0;
            }

            return o1.date - o2.date > 0 ? 1 : -1;
        });
        return temp;
    }

    /**
     * Reads rows in order and stops at the first row whose date is at or after timeType when
     * timeType is positive, so later rows are skipped. Rows are merged only when isMustMerge is
     * set; filtering by endTimes always runs.
     */
    public static List<KlineCandle> parseCandleData(JSONArray data, KLineParams params, long timeType, boolean isMustMerge, long endTimes) {
        List<KlineCandle> temp = new ArrayList<>(data.length());
        for (int i = 0; i < data.length(); i++) {
            JSONArray kItem = data.optJSONArray(i);
            long mDate = kItem.optLong(0);
            if (timeType > 0 && mDate >= timeType) {
                break;
            }
            String dateString = DateFormatUtil.dateStringOf(mDate, KLineTimeConfig.getInstance().getSubscribeKChartType(params.timeType));
            double open = scaleDown(kItem.optDouble(3, 0), params.priceScale);
            double close = scaleDown(kItem.optDouble(6, 0), params.priceScale);
            double high = scaleDown(kItem.optDouble(4, 0), params.priceScale);
            double low = scaleDown(kItem.optDouble(5, 0), params.priceScale);
            double volume = params.isSpot() ? (kItem.optDouble(7, 0) / Math.pow(10d, params.qtyScale)) : kItem.optDouble(7, 0);

            KlineCandle candle = new KlineCandle(params.symbol, kItem.optInt(1), open, high, low, close, volume, mDate, dateString, params.precision);
            temp.add(candle);
        }
        if (isMustMerge) {
            temp = getConvertList(temp, KLineTimeConfig.getInstance().getSubscribeMergeFactor(params.timeType), KLineTimeConfig.getInstance().getSubscribeKlineParams(params.timeType).type);
            temp = filterListTime(temp, endTimes);
        } else {
            temp = filterListTime(temp, endTimes);
        }
        Collections.sort(temp, (o1, o2) -> {
            if (o1.date == o2.date) {
                return 0;
            }
            return o1.date - o2.date > 0 ? 1 : -1;
        });
        return temp;
    }
}
