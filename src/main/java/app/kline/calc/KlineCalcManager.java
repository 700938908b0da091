/*
 * Builds the candle list a chart shows by merging cached, older-page, snapshot, streamed and
 * mark-price candles into it. It runs indicator calculation over the result and keeps the latest
 * list in lastResult. The submit methods queue the matching merge on the runner's single
 * background thread, so merges never overlap while they read and replace lastResult; callbacks get
 * fresh copies on the main thread. Most merges end the same way: calculate indicators, overlay
 * mark-price candles for contracts, zero volumes when last price is not the display source,
 * schedule a debounced cache save, and replace lastResult.
 */
package app.kline.calc;

import android.os.SystemClock;
import android.text.TextUtils;

import app.event.price.KLineParams;
import app.event.price.KLineSession;
import app.kline2.DateFormatUtil;
import app.kline2.KLineManager;
import app.kline2.KLineTimeConfig;
import app.kline2.KlineDataUtils;

import com.selnenor.app.manager.kline.item.KLinePriceSource;
import com.selnenor.view.kline.CandleAnimData;
import com.selnenor.view.kline.IndicatorCalculator;
import com.selnenor.view.kline.KLineEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class KlineCalcManager {

    public final IndicatorCalculator calculator;
    /**
     * The most recent merged list. Each merge starts from a copy of it and replaces its contents
     * at the end.
     */
    public final List<KLineEntity> lastResult = new ArrayList<>();
    public final KlineCache cache;
    public final CalcTaskRunner executor;

    public KlineCalcManager(IndicatorCalculator calc, KLineManager kManager) {
        this.calculator = calc;
        // Each manager gets its own memory layer, but the shared map behind it is static, so
        // managers using the same key see each other's saved data.
        this.cache = new KlineCache();
        this.executor = CalcTaskRunner.create();
    }

    public void clearData() {
        // Clearing goes through the same queue, so it runs after any merge already queued; the
        // empty callback discards the null result.
        executor.submit(this::clearLastResult, r -> {});
    }

    public void submitLoadCacheAndCalc(
            KLineSession session,
            CalcTaskRunner.ResultCallback callback) {
        executor.submit(() -> loadCacheAndCalc(session), callback);
    }

    public void submitLoadMoreMergeCalc(
            List<KLineEntity> remoteData,
            KLineSession session,
            CalcTaskRunner.ResultCallback callback) {
        executor.submit(() -> mergeLoadMore(remoteData, session), callback);
    }

    public void submitSnapshotMergeCalc(
            List<KLineEntity> snapshotData,
            KLineParams params,
            KLineSession session,
            CalcTaskRunner.ResultCallback callback) {
        executor.submit(() -> mergeSnapshot(snapshotData, params, session), callback);
    }

    public void submitIncrementMergeCalc(
            List<KLineEntity> newData,
            KLineParams params,
            boolean fillGap,
            boolean animate,
            KLineSession session,
            CalcTaskRunner.ResultCallback callback) {
        // Copies on the calling thread, so later changes by the caller don't reach the queued
        // merge; mergeIncrement copies again before adding to it, so the immutable empty list is
        // fine.
        List<KLineEntity> data = newData.isEmpty()
                ? Collections.<KLineEntity>emptyList()
                : new ArrayList<>(newData);
        executor.submit(() -> mergeIncrement(data, session, fillGap, animate, params), callback);
    }

    public void submitMarkPriceUpdate(
            List<KLineEntity> markData,
            KLineSession session,
            boolean isFullSnapshot,
            KLineParams params,
            CalcTaskRunner.ResultCallback callback) {
        executor.submit(() -> mergeMarkPrice(params, isFullSnapshot, markData, session), callback);
    }

    public void submitRecalculate(
            KLineSession session,
            CalcTaskRunner.ResultCallback callback) {
        executor.submit(() -> recalculate(session), callback);
    }

    public final List<KLineEntity> loadCacheAndCalc(KLineSession session) {
        // getSync returns a copy, so the trimming and calculation below change neither cache layer
        // directly.
        List<KLineEntity> cachedList = cache.getSync(session.getCacheKey(null));
        // Drops trailing placeholder candles left by an earlier gap fill, so the list starts from
        // real candles only.
        removeFakeCandles(cachedList);
        if (cachedList.isEmpty()) {
            // An empty cache yields an empty list and leaves lastResult as it was.
            return new ArrayList<>(cachedList);
        }

        calculate(cachedList);

        // Mark candles are overlaid only for contracts whose display source is not mark price;
        // they come from the mark-price cache key.
        if (!TextUtils.isEmpty(session.getContractMarkSymbol())
                && session.getDisplayPriceSource() != KLinePriceSource.MarkPrice) {
            List<KLineEntity> markCache = cache.getSync(session.getCacheKey(KLinePriceSource.MarkPrice));
            if (!markCache.isEmpty()) {
                KlineDataUtils.mergeCandles(markCache, cachedList);
            }
        }

        applyVolumeReset(session, cachedList);
        cache.saveDebounced(session.getCacheKey(null), cachedList);
        lastResult.clear();
        lastResult.addAll(cachedList);

        return new ArrayList<>(cachedList);
    }

    public final List<KLineEntity> mergeLoadMore(List<KLineEntity> loadMoreData, KLineSession session) {
        // With no new page, the current list is returned with the volume rule reapplied; cache and
        // lastResult stay as they were.
        if (loadMoreData.isEmpty()) {
            List<KLineEntity> copy = new ArrayList<>(lastResult);
            applyVolumeReset(session, copy);
            return copy;
        }

        // With nothing displayed yet, the older page simply becomes the whole list.
        if (lastResult.isEmpty()) {
            List<KLineEntity> copy = new ArrayList<>(loadMoreData);
            calculate(copy);
            applyVolumeReset(session, copy);
            cache.saveDebounced(session.getCacheKey(null), copy);
            lastResult.clear();
            lastResult.addAll(copy);
            return new ArrayList<>(lastResult);
        }

        List<KLineEntity> merged = new ArrayList<>(lastResult);
        int firstItemOldIndex = 0;
        long firstLocalTime = merged.get(0).originDate;

        // originDate is in seconds, so the period is converted to seconds to match. Example: a
        // 60000 ms period gives 60 s and a join tolerance of 90 s. A page ending at 1000 joins a
        // list starting at 1060 (1090 >= 1060). A page ending at 900 does not, so merged stays
        // unchanged and the page is dropped.
        long periodSec = TimeUnit.MILLISECONDS.toSeconds(session.getTimePeriodMs());

        // Only join when the older page ends close enough to the current first candle
        if (loadMoreData.get(loadMoreData.size() - 1).originDate + (long) (periodSec * 1.5f) >= firstLocalTime) {
            long lastRemoteTime = loadMoreData.get(loadMoreData.size() - 1).originDate;
            // Skips current candles the page already covers. Example: page ends at 1060 and the
            // current list is 1000, 1060, 1120, so the index stops at 2. The result is the page
            // followed by 1120 onward, and the page's candles win on overlap.
            while (firstItemOldIndex < merged.size()) {
                if (merged.get(firstItemOldIndex).originDate <= lastRemoteTime) {
                    firstItemOldIndex++;
                    continue;
                }
                break;
            }

            List<KLineEntity> mergedNew = new ArrayList<>(loadMoreData.size() + (merged.size() - firstItemOldIndex));
            mergedNew.addAll(loadMoreData);
            if (firstItemOldIndex < merged.size()) {
                mergedNew.addAll(new ArrayList<>(merged.subList(firstItemOldIndex, merged.size())));
            }

            // Indicators are recomputed only for a joined list; without a join, the old list keeps
            // its existing values.
            calculate(mergedNew);
            merged.clear();
            merged.addAll(mergedNew);
        }

        applyVolumeReset(session, merged);
        cache.saveDebounced(session.getCacheKey(null), merged);
        lastResult.clear();
        lastResult.addAll(merged);
        return new ArrayList<>(merged);
    }

    public final List<KLineEntity> mergeSnapshot(
            List<KLineEntity> snapshotData,
            KLineParams params,
            KLineSession session) {

        List<KLineEntity> currentList = new ArrayList<>(lastResult);
        // Placeholders are removed before merging so the snapshot is merged with real candles
        // only; KlineDataUtils decides how the two lists combine.
        removeFakeCandles(currentList);
        List<KLineEntity> mergedList = KlineDataUtils.mergeKLineCacheData(
                snapshotData,
                new ArrayList<>(currentList),
                params);

        // Only when last price is displayed is the newest candle passed through correctLastModel
        // with the request params.
        if (session.getDisplayPriceSource() == KLinePriceSource.LastPrice && !mergedList.isEmpty()) {
            int lastIndex = mergedList.size() - 1;
            KLineEntity corrected = KlineDataUtils.correctLastModel(
                    mergedList.get(lastIndex),
                    params);
            mergedList.set(lastIndex, corrected);
        }

        calculate(mergedList);

        // Unlike load and increment, this overlay also runs when mark price is the display source.
        if (!TextUtils.isEmpty(session.getContractMarkSymbol())) {
            List<KLineEntity> markCache = cache.getSync(session.getCacheKey(KLinePriceSource.MarkPrice));
            if (!markCache.isEmpty()) {
                KlineDataUtils.mergeCandles(markCache, mergedList);
            }
        }

        applyVolumeReset(session, mergedList);
        // Saved under the params key, whereas load, load-more and recalculate save under the
        // session's key.
        cache.saveDebounced(params.getCacheKey(), mergedList);
        lastResult.clear();
        lastResult.addAll(mergedList);

        return new ArrayList<>(mergedList);
    }

    public final List<KLineEntity> mergeIncrement(
            List<KLineEntity> newData,
            KLineSession session,
            boolean fillGap,
            boolean useAnimation,
            KLineParams params) {

        // Null reaches the callback when there is no base list yet or only placeholders remain.
        if (lastResult.isEmpty()) {
            return null;
        }

        // Copies each candle through KLineEntity.create, not just the list, so currentList holds
        // objects separate from those in lastResult.
        List<KLineEntity> currentList = copyKlines(lastResult);
        removeFakeCandles(currentList);
        if (currentList.isEmpty()) {
            return null;
        }

        List<KLineEntity> mergedNewData = new ArrayList<>(newData);
        KLineEntity lastCurrent = currentList.get(currentList.size() - 1);
        if (mergedNewData.isEmpty()) {
            // With no new data, the current last candle stands in, so gap filling can still start
            // from it and the merge puts it back at its own time.
            mergedNewData.add(lastCurrent);
        }

        long now = System.currentTimeMillis();
        long periodMs = session.getTimePeriodMs();
        KLineEntity lastNew = mergedNewData.get(mergedNewData.size() - 1);
        long timeCursor = lastNew.timeMs;

        // Pad missing periods up to now with at most three flat placeholder candles
        if (fillGap
                && lastCurrent.timeMs + periodMs <= now
                && timeCursor + periodMs <= now) {

            int fakeCount = 0;
            while (true) {
                // Example: period 60000 ms, lastNew at 0 and now at 200000. The cursor reaches
                // 60000, 120000 and 180000, and each gets a placeholder. At 240000 it stops
                // because the time is not before now. With now at 500000, the three-candle limit
                // stops it instead.
                timeCursor += periodMs;
                if (timeCursor < now && fakeCount < 3) {
                    fakeCount++;
                    KLineEntity fake = new KLineEntity();
                    fake.Open = lastNew.getClosePrice();
                    fake.Close = lastNew.getClosePrice();
                    fake.High = lastNew.getClosePrice();
                    fake.Low = lastNew.getClosePrice();
                    fake.Volume = 0.0f;
                    fake.timeMs = timeCursor;
                    // originDate is timeMs in whole seconds, the same unit the merge keys below
                    // use.
                    fake.originDate = timeCursor / 1000L;
                    fake.Date = DateFormatUtil.dateStringOf(
                            fake.originDate,
                            KLineTimeConfig.getInstance().getSubscribeKChartType(
                                    KLineTimeConfig.getInstance().getSubscribeTimeType(session.getTimeType())));
                    fake.markPrice = lastCurrent.markPrice;
                    // Records whether the last new candle closed at or above its open, so the flat
                    // placeholder has a direction.
                    fake.isFakePriceUp = lastNew.getClosePrice() >= lastNew.getOpenPrice();
                    fake.isFakeCandle = true;
                    mergedNewData.add(fake);
                } else {
                    break;
                }
            }
        }

        if (mergedNewData.isEmpty()) {
            return null;
        }

        Map<Long, KLineEntity> newDataMap = new HashMap<>();
        long minNewTime = Long.MAX_VALUE;
        long maxNewTime = Long.MIN_VALUE;

        for (int i = 0; i < mergedNewData.size(); i++) {
            KLineEntity item = mergedNewData.get(i);
            // Only the newest incoming candle gets animation data, built from the current last
            // candle as the starting state.
            if (i == mergedNewData.size() - 1 && useAnimation && !currentList.isEmpty()) {
                KLineEntity prev = currentList.get(currentList.size() - 1);
                item.candleAnimData = new CandleAnimData(prev, item);
            }
            // Keyed by originDate, so when two incoming candles share a time, the later one in the
            // list wins.
            newDataMap.put(item.originDate, item);
            if (item.originDate < minNewTime) {
                minNewTime = item.originDate;
            }
            if (item.originDate > maxNewTime) {
                maxNewTime = item.originDate;
            }
        }

        List<KLineEntity> beforeItems = new ArrayList<>();
        List<KLineEntity> afterItems = new ArrayList<>();

        // Current candles from minNewTime to maxNewTime are all dropped. Example: with new candles
        // at 60 and 180, a current candle at 120 is removed even though nothing replaces it.
        for (int i = 0; i < currentList.size(); i++) {
            KLineEntity item = currentList.get(i);
            long time = item.originDate;
            if (time < minNewTime) {
                beforeItems.add(item);
            } else if (time > maxNewTime) {
                afterItems.add(item);
            }
        }

        List<Long> sortedKeys = new ArrayList<>(newDataMap.keySet());
        // Sorting the keys puts incoming candles in time order even if they arrived unordered.
        Collections.sort(sortedKeys);

        List<KLineEntity> mergedResult = new ArrayList<>(beforeItems.size() + sortedKeys.size() + afterItems.size());
        mergedResult.addAll(beforeItems);
        for (int i = 0; i < sortedKeys.size(); i++) {
            mergedResult.add(newDataMap.get(sortedKeys.get(i)));
        }
        mergedResult.addAll(afterItems);
        currentList.clear();
        currentList.addAll(mergedResult);

        calculate(currentList);

        if (!TextUtils.isEmpty(session.getContractMarkSymbol())
                && session.getDisplayPriceSource() != KLinePriceSource.MarkPrice) {
            List<KLineEntity> markCache = cache.getSync(session.getCacheKey(KLinePriceSource.MarkPrice));
            if (!markCache.isEmpty()) {
                KlineDataUtils.mergeCandles(markCache, currentList);
            }
        }

        applyVolumeReset(session, currentList);
        cache.saveDebounced(params.getCacheKey(), currentList);
        lastResult.clear();
        lastResult.addAll(currentList);

        return new ArrayList<>(currentList);
    }

    public final List<KLineEntity> mergeMarkPrice(
            KLineParams params,
            boolean isFullSnapshot,
            List<KLineEntity> markData,
            KLineSession session) {

        // Works on a copy of the list stored under the params key; changes reach the memory cache
        // only through saveDebounced below.
        List<KLineEntity> currentList =cache.getSync(params.getCacheKey());

        // A full snapshot is merged by KlineDataUtils. Streamed items update the last close when
        // the time matches, append when newer, and are ignored when older. Example: last at 120
        // and items 120, 180, 150 give an updated close, an appended 180, and 150 skipped because
        // it is now compared with 180.
        if (isFullSnapshot) {
            currentList = KlineDataUtils.mergeMarkPriceCacheData(markData, currentList, params);
        } else if (!markData.isEmpty()) {
            if (currentList.isEmpty()) {
                currentList.addAll(markData);
            } else {
                int lastIndex = currentList.size() - 1;
                KLineEntity currentLast = currentList.get(lastIndex);

                for (int i = 0; i < markData.size(); i++) {
                    KLineEntity newItem = markData.get(i);
                    if (currentLast.originDate == newItem.originDate) {
                        currentList.get(lastIndex).Close = newItem.Close;
                    } else if (newItem.originDate > currentLast.originDate) {
                        currentList.add(newItem);
                        lastIndex = currentList.size() - 1;
                        currentLast = currentList.get(lastIndex);
                    }
                }
            }
        }

        cache.saveDebounced(params.getCacheKey(), currentList);
        applyVolumeReset(session, currentList);

        // The overlay goes onto a copy of lastResult; with nothing displayed it returns null,
        // though the cache was still updated.
        if (!lastResult.isEmpty()) {
            List<KLineEntity> currentCopy = new ArrayList<>(lastResult);
            KlineDataUtils.mergeCandles(currentList, currentCopy);
            lastResult.clear();
            lastResult.addAll(currentCopy);
            return new ArrayList<>(currentCopy);
        }
        return null;
    }

    public final List<KLineEntity> recalculate(KLineSession session) {
        if (lastResult.isEmpty()) {
            // An immutable empty list rather than null, unlike mergeIncrement.
            return Collections.emptyList();
        }
        List<KLineEntity> copy = new ArrayList<>(lastResult);
        calculate(copy);
        applyVolumeReset(session, copy);
        cache.saveDebounced(session.getCacheKey(null), copy);
        lastResult.clear();
        lastResult.addAll(copy);
        return new ArrayList<>(copy);
    }

    public final void calculate(List<KLineEntity> data) {
        try {
            SystemClock.elapsedRealtime();
            // Calculator failures are swallowed, so a failed calculation does not stop the merge
            // from storing and returning its list.
            calculator.calculate(data);
            SystemClock.elapsedRealtime();
        } catch (Throwable ignored) {
        }
    }

    public final void applyVolumeReset(KLineSession session, List<KLineEntity> data) {
        // For any source other than last price, volume and its moving averages are cleared in
        // place on each candle object, so lists sharing these objects see it too.
        if (session.getDisplayPriceSource() != KLinePriceSource.LastPrice) {
            for (int i = 0; i < data.size(); i++) {
                KLineEntity item = data.get(i);
                item.Volume = 0.0f;
                item.volumeMaArray = null;
            }
        }
    }

    public final void removeFakeCandles(List<KLineEntity> data) {
        // Removes only the run of placeholders at the end, walking back to the first real candle.
        // Example: real, fake, real, fake, fake loses just the last two.
        if (!data.isEmpty() && data.get(data.size() - 1).isFakeCandle) {
            ListIterator<KLineEntity> it = data.listIterator(data.size());
            while (it.hasPrevious()) {
                KLineEntity item = it.previous();
                if (!item.isFakeCandle()) {
                    break;
                }
                it.remove();
            }
        }
    }

    public static List<KLineEntity> copyKlines(List<KLineEntity> source) {
        int size = source.size();
        List<KLineEntity> result = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            result.add(KLineEntity.create(source.get(i)));
        }
        return result;
    }

    /**
     * Returns null only so it fits the Callable shape that submit takes.
     */
    public final Object clearLastResult() {
        lastResult.clear();
        return null;
    }

    public void shutdown() {
        try {
            // Each step is guarded separately, so a failing cache flush still lets the runner's
            // shutdown be called.
            cache.shutdown();
        } catch (Throwable ignored) {
        }
        try {
            executor.shutdown();
        } catch (Throwable ignored) {
        }
    }
}
