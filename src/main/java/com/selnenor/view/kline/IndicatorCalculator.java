/*
 * Computes chart indicators over a list of candles and writes each result into its own array on
 * every entity: MA, EMA, Bollinger bands, volume MA, MACD, KDJ, RSI and WR. calculate runs all of
 * them. Each one reads the shared settings and returns without touching the data when its
 * indicator is disabled or its settings are missing. Otherwise it makes forward passes that treat
 * lower indexes as earlier candles and reads only closes, highs, lows or volumes, so no indicator
 * depends on another's output. Rows before a full window keep zeroes, except for WR.
 */
package com.selnenor.view.kline;

import java.util.List;
import kline.BollConfig;
import kline.IndicatorSettings;
import kline.KdjConfig;
import kline.MacdConfig;

public class IndicatorCalculator {

    public IndicatorSettings config;

    public IndicatorCalculator(IndicatorSettings config) {
        this.config = config;
    }

    public void calculate(List<KLineEntity> dataList) {
        calculateMa(dataList);
        calculateEma(dataList);
        calculateBollinger(dataList);
        calculateVolumeMa(dataList);
        calculateMacd(dataList);
        calculateKdj(dataList);
        calculateRsi(dataList);
        calculateWr(dataList);
    }

    public final void calculateMa(List<KLineEntity> dataList) {
        List<Integer> days = config.getMADays();
        if(!config.isMAEnable() || days == null || days.size() == 0){
            return;
        }
        // 收盘价累加和
        float[] closeSums = new float[days.size()];
        // There is one running sum per period. Each close is added; once a window is full, the
        // average is taken and then the oldest close is subtracted, so the sum holds the last ma-1
        // closes, ready for the next row. For a period of 5, row 4 averages rows 0..4, then row
        // 0's close is removed.
        for (int i = 0; i < dataList.size(); i++) {
            KLineEntity data = dataList.get(i);
            float[] values = new float[days.size()];
            float closePrice = data.getClosePrice();
            // 依次计算若干天的均线值
            for (int n = 0;n < closeSums.length;n++) {
                closeSums[n] += closePrice;
                int ma = days.get(n);
                    if (i >= ma - 1) {
                        values[n] = closeSums[n] / ma; // 计算 MA值
                        closeSums[n] -= dataList.get(i - ma + 1).getClosePrice();
                    } else {
                        values[n] = 0;
                    }
            }
            data.maPriceArray = values;
        }
    }

    public final void calculateEma(List<KLineEntity> dataList) {
        List<Integer> days = config.getEMADays();
        if(!config.isEMAEnable() || days == null || days.size() == 0){
            return;
        }
        float[] smaArr = new float[days.size()];
        float[] closeSums = new float[days.size()];
        boolean[] generated = new boolean[days.size()];  // 记录是否生成第一个 EMA
        // Each period is seeded with the simple average of its first initDays closes on row
        // initDays-1. After that it is updated as close*multiplier + previous*(1-multiplier).
        // Earlier rows stay 0.
        for (int i = 0; i < dataList.size(); i++) {
            KLineEntity data = dataList.get(i);
            float[] values = new float[days.size()];
            float closePrice = data.getClosePrice();

            for (int n = 0; n < days.size(); n++) {
                int initDays = days.get(n);  // 第一个SMA的天数
                // Smoothing weight: for example, 9 days gives 2/10 = 0.2.
                float multiplier = 2f / (initDays + 1);

                // 计算第一个 SMA
                if(!generated[n] && i < initDays){
                    closeSums[n] += closePrice;
                }

                // 生成第一个SMA
                if(!generated[n] && i == initDays - 1){
                    smaArr[n] = closeSums[n] / initDays;
                    generated[n] = true;
                    values[n] = smaArr[n];
                }else if(generated[n]){
                    smaArr[n] = closePrice * multiplier + (1 - multiplier) * smaArr[n];
                    values[n] = smaArr[n];
                }
            }
            data.emaPriceArray = values;
        }
    }

    public final void calculateBollinger(List<KLineEntity> dataList) {
        BollConfig bollConfig = config.getBollConfig();
        if(!config.isBollEnable() || bollConfig == null){
            return;
        }
        int days = bollConfig.days;
        int bandWidth = bollConfig.bandWidth;
        float closeSum = 0; // 收盘价累加和
        float ma20;         // 收盘价的均线值，即布林线中的MB值
        float md;           // 标准差
        for (int i = 0; i < dataList.size(); i++) {
            float[] values = new float[3];
            KLineEntity data = dataList.get(i);
            // The array is attached before it is filled, so rows before the first full window keep
            // 0 in all three slots.
            data.bollPriceArray = values;
            float closePrice = data.getClosePrice();
            closeSum += closePrice;
            // MB is the simple average of the last days closes. md is their population standard
            // deviation around MB (divided by days, not days-1), and UP and DN sit bandWidth
            // deviations above and below MB. Subtracting the oldest close before the deviation
            // loop does not affect it, because that loop reads the window directly.
            if (i >= days - 1) {
                ma20 = closeSum / days;
                values[1] = ma20;  //MB值
                //标准差
                closeSum -= dataList.get(i - days + 1).getClosePrice();
                float sum = 0;
                for (int n = i - days + 1; n <= i; n++) {
                    float m = dataList.get(n).getClosePrice() - values[1];  //MB值
                    sum += m * m;
                }
                md = (float) Math.sqrt(sum / days);
                values[0] = ma20 + bandWidth * md;  //UP值
                values[2] = ma20 - bandWidth * md;  //DN值
            }
        }
    }

    public final void calculateVolumeMa(List<KLineEntity> dataList) {
        List<Integer> volumeMaDays = config.getVolumeMaDays();
        if(!config.isVolEnable() || volumeMaDays == null || volumeMaDays.size() == 0){
            return;
        }
        float[] volSums = new float[volumeMaDays.size()];

        // Uses the same running-sum scheme as calculateMa, applied to volume.
        for (int i = 0; i < dataList.size(); i++) {
            KLineEntity data = dataList.get(i);
            float[] values = new float[volumeMaDays.size()];
            for (int n = 0; n < volSums.length; n++) {
                volSums[n] += data.getVolume();
                int maDay = volumeMaDays.get(n);
                if (i >= maDay - 1) {
                    values[n] = volSums[n] / maDay;
                    volSums[n] -= dataList.get(i - maDay + 1).getVolume();
                }else{
                    values[n] = 0;
                }
            }
            data.volumeMaArray = values;
        }
    }

    public final void calculateMacd(List<KLineEntity> dataList) {
        // 分别为：DIFF，DEA，MACD
        MacdConfig cfg = config.getMacdConfig();
        if(!config.isMacdEnable() || cfg == null){
            return;
        }
        float prevEma12, prevEma26, prevDea;   //上一个EMA12 EMA26 DEA的 值
        boolean hasPrevEma12 = false, hasPrevEma26 = false, hasPrevDea = false;
        int shortDays, longDays, maDays;
        shortDays = cfg.shortDays;
        longDays = cfg.longDays;
        maDays = cfg.maDays;
        float multiplierShort = 2f / (shortDays + 1);        //EMA12 的平滑因子
        float multiplierLong = 2f / (longDays + 1);         //EMA26 的平滑因子
        float multiplierMacd = 2f / (maDays + 1);       //DEA 的平滑因子
        float ema12, ema26, dif, dea, macd;
        ema12 = ema26 = dif = prevEma12 = prevEma26 = prevDea = 0;
        float ema12Sum = 0, ema26Sum = 0;
        // The short and long EMAs are each seeded with a simple average on rows shortDays-1 and
        // longDays-1. Values appear only once both exist, i.e. from row max(shortDays,
        // longDays)-1. On that first row DEA is set to DIF, so MACD there is 0; after that, DEA is
        // an EMA of DIF with weight 2/(maDays+1).
        for (int i = 0; i < dataList.size(); i++) {
            KLineEntity data = dataList.get(i);
            float[] values = new float[3];
            data.macdPriceArray = values;
            float closePrice = data.getClosePrice();
            //计算MACD，前几个当作0
            if (!hasPrevEma12) {
                ema12Sum += closePrice;
                if (i == shortDays - 1) {
                    prevEma12 = ema12Sum / shortDays;
                    hasPrevEma12 = true;
                }
            } else {
                ema12 = closePrice * multiplierShort + (1 - multiplierShort) * prevEma12;
                prevEma12 = ema12;
            }
            if (!hasPrevEma26) {
                ema26Sum += closePrice;
                if (i == longDays - 1) {
                    prevEma26 = ema26Sum / longDays;
                    hasPrevEma26 = true;
                }
            } else {
                ema26 = closePrice * multiplierLong + (1 - multiplierLong) * prevEma26;
                prevEma26 = ema26;
            }
            if (hasPrevEma12 && hasPrevEma26) {
                // At this point prevEma12 and prevEma26 already hold this row's values, having
                // been updated above.
                dif = prevEma12 - prevEma26;
                if (!hasPrevDea) {
                    //取该值作为DEA初始值
                    prevDea = dif;
                    hasPrevDea = true;
                } else {
                    dea = multiplierMacd * dif + (1 - multiplierMacd) * prevDea;
                    prevDea = dea;
                }
                macd = dif - prevDea;
                values[0] = dif;
                values[1] = prevDea;
                values[2] = macd;
            }
        }
    }


    public final void calculateKdj(List<KLineEntity> dataList) {
        KdjConfig kdjConfig = config.getKDJConfig();
        if(!config.isKDJEnable() || kdjConfig == null){
            return;
        }
        // K and D start at 50 and carry across rows, so each smoothed value depends on every
        // earlier full window.
        float maxHigh, minLow, k = 50, d = 50, cs;
        for (int i = 0; i < dataList.size(); i++) {
            KLineEntity data = dataList.get(i);
            maxHigh = Float.MIN_VALUE;
            minLow = Float.MAX_VALUE;
            float[] values = new float[3];
            data.kdjPriceArray = values;

            float closePrice = data.getClosePrice();
            // Rows before the first full n-candle window keep zeroes and do not advance K or D.
            if (i - kdjConfig.n + 1 >= 0) {
                //取近n天中的最高和最低价格
                for (int n = i - kdjConfig.n + 1; n <= i; n++) {
                    maxHigh = Math.max(maxHigh, dataList.get(n).getHighPrice());
                    minLow = Math.min(minLow, dataList.get(n).getLowPrice());
                }
                // The raw value is where the close sits in the window's range, from 0 to 100, or
                // 50 for a flat range. With high 20, low 10, close 18, m1 = m2 = 3 and K = D = 50:
                // raw 80, K = (80+100)/3 = 60, D = (60+100)/3 ≈ 53.33, J = 180 - 106.67 ≈ 73.33.
                cs = (maxHigh - minLow) > 0 ? (closePrice - minLow) * 100 / (maxHigh - minLow) : 50;
                k = (cs + (kdjConfig.m1 - 1) * k) / kdjConfig.m1;
                d = (k + (kdjConfig.m2 - 1) * d) / kdjConfig.m2;
                float j = 3 * k - 2 * d;
                values[0] = k;
                values[1] = d;
                values[2] = j;
            }
        }
    }

    public final void calculateRsi(List<KLineEntity> dataList) {
        List<Integer> rsiDays = config.getRSIDays();
        if(!config.isRSIEnable() || rsiDays == null || rsiDays.size() == 0){
            return;
        }
        float[] gainAvgs = new float[rsiDays.size()]; //平均涨幅
        float[] lossAvgs = new float[rsiDays.size()]; //平均跌幅
        float[] gainSums = new float[rsiDays.size()]; //涨幅累加和
        float[] lossSums = new float[rsiDays.size()]; //跌幅累加和
        boolean[] generated = new boolean[rsiDays.size()];
        KLineEntity data = null;
        for (int i = 0; i < dataList.size(); i++) {
            data = dataList.get(i);
            float closePrice = data.getClosePrice();
            float[] values = new float[rsiDays.size()];
            data.rsiPriceArray = values;
            // Row 0 has no previous close, so it keeps 0 for every period.
            if (i == 0) {
                continue;
            }
            //上个收盘价
            float rClosePrice = dataList.get(i - 1).getClosePrice();
            float diff = closePrice - rClosePrice;
            float gain = Math.max(0, diff);
            float loss = Math.max(0, -diff);

            float rsi ;
            for(int n = 0; n < rsiDays.size(); n++){
               int days = rsiDays.get(n);
                // The first average covers the price changes on rows 1..days, i.e. exactly days
                // changes, and is produced on row days. After that, each average is smoothed as
                // ((days-1)*avg + new)/days.
                if(!generated[n]) {
                    if(i <= days){
                        gainSums[n] += gain;
                        lossSums[n] += loss;
                    }
                    if(i == days) {
                        gainAvgs[n] = gainSums[n] / days;
                        lossAvgs[n] = lossSums[n] / days;
                        generated[n] = true;
                        // RSI = 100 - 100/(1 + gain/loss): an average gain of 2 and loss of 1 give
                        // 100 - 100/3 ≈ 66.67. A zero average loss gives 100, and a zero gain with
                        // some loss gives 0.
                        rsi = lossAvgs[n] != 0 ? (gainAvgs[n] == 0 ? 0 : 100 - (100 / (1 + gainAvgs[n] / lossAvgs[n]))) : 100;
                        values[n] = rsi;
                    }else{
                        values[n] = 0;
                    }
                }else{
                    gainAvgs[n] = ((days - 1) * gainAvgs[n] + gain) / days;
                    lossAvgs[n] = ((days - 1) * lossAvgs[n] + loss) / days;
                    rsi = lossAvgs[n] != 0 ? (gainAvgs[n] == 0 ? 0 : 100 - (100 / (1 + gainAvgs[n] / lossAvgs[n]))) : 100;
                    values[n] = rsi;
                }
            }
        }
    }

    public final void calculateWr(List<KLineEntity> dataList) {
        List<Integer> wrDays = config.getWRDays();
        if(!config.isWREnable() || wrDays == null || wrDays.size() == 0){
            return;
        }
        float r;

        for (int i = 0; i < dataList.size(); i++) {
            KLineEntity data = dataList.get(i);
            float closePrice = data.getClosePrice();
            float[] values = new float[wrDays.size()];
            data.wrPriceArray = values;
            for(int n = 0; n < wrDays.size(); n++){
                int days = wrDays.get(n);
                // Rows without a full window get 1, a value outside the -100..0 range that
                // computed rows fall in.
                if(i - days + 1 < 0){
                    values[n] = 1;
                    continue;
                }
                float maxHigh = 0;
                float minLow = Float.MAX_VALUE;
                for (int j = i - days + 1; j <= i; j++) {
                    maxHigh = Math.max(maxHigh, dataList.get(j).getHighPrice());
                    minLow = Math.min(minLow, dataList.get(j).getLowPrice());
                }
                // The close's distance below the window's highest high, as a share of the range,
                // negated. High 20, low 10, close 12 gives -80; a flat range gives 0.
                r = (maxHigh - minLow) > 0 ? -100 * (maxHigh - closePrice) / (maxHigh - minLow) : 0;
                values[n] = r;
            }
        }
    }
}
