/*
 * Holds a contract profit-and-loss summary and fills itself from a JSON string through
 * parseFromJson. The method reads the scalar totals first. It then rebuilds four lists: daily PnL,
 * daily ROI, and per-symbol profit and loss. Each list is replaced by a fresh one, so a missing
 * array leaves an empty list. Daily PnL rows also get a millisecond timestamp and a display date
 * derived from their dt string. Any exception is printed and swallowed.
 */
package com.selnenor.app.common.bean;

import androidx.annotation.Keep;

import app.date.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Keep
public class ContractPNLEntity {

    public int userId;
    public String marginCcyType;
    public String calBeginDate;
    public String calEndDate;
    public double dailyPnlRv;
    public double cumPnlRv;
    public double cumRoi;
    public double volumeRv;
    public int closedPosCnt;
    public int profitPosCnt;
    public double wp;
    public double profitLossRatio;
    public long averageHoldingTimeMs;
    public double maxRetracementRate;
    public double averageRetracementRate;
    public int ndays;

    /**
     * Filled only by parseFromJson in this class, where each row's timeStamp and timeStr are
     * derived from its dt.
     */
    public List<PNLDetailEntity> dailyPnlDetail;

    @Keep
    public static class PNLDetailEntity {
        public String dt;
        public double unrealisedPnlRv;
        public double realisedPnlRv;
        public double exchangeFeeRv;
        public double fundingFeeRv;
        public double pnlRv;
        public double cumPnlRv;
        public String timeStr;
        /**
         * Milliseconds parsed from dt. timeStr is formatted from this value.
         */
        public long timeStamp;
    }
    public List<ROIDetailEntity> dailyRoiDetail;
    @Keep
    public static class ROIDetailEntity {
        public String dt;
        public double roi;
        public double cumRoi;
    }

    /**
     * Profit and loss rows share the ProfitAndLossDetail type and differ only in which list holds
     * them.
     */
    public List<ProfitAndLossDetail> profitPnlSymbolDetail;
    public List<ProfitAndLossDetail> lossPnlSymbolDetail;

    @Keep
    public static class ProfitAndLossDetail {
        public double pnlRv;
        public String symbol;
    }

    /**
     * Malformed input makes the JSONObject constructor throw before any field is assigned, so the
     * object keeps its earlier state. Callers get no signal apart from the printed stack trace.
     */
    public void parseFromJson(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // The opt accessors never throw on absent keys. Missing or non-numeric numbers read as
            // 0 and missing strings read as empty.
            this.userId = jsonObject.optInt("userId");
            this.marginCcyType = jsonObject.optString("marginCcyType");
            this.calBeginDate = jsonObject.optString("calBeginDate");
            this.calEndDate = jsonObject.optString("calEndDate");
            this.dailyPnlRv = jsonObject.optDouble("dailyPnlRv", 0);
            this.cumPnlRv = jsonObject.optDouble("cumPnlRv", 0);
            this.cumRoi = jsonObject.optDouble("cumRoi", 0);
            this.volumeRv = jsonObject.optDouble("volumeRv", 0);
            this.closedPosCnt = jsonObject.optInt("closedPosCnt", 0);
            this.profitPosCnt = jsonObject.optInt("profitPosCnt", 0);
            this.wp = jsonObject.optDouble("wp", 0);
            this.profitLossRatio = jsonObject.optDouble("profitLossRatio", 0);
            // Holding time stays in milliseconds; nothing here converts it.
            this.averageHoldingTimeMs = jsonObject.optLong("averageHoldingTimeMs", 0);
            this.maxRetracementRate = jsonObject.optDouble("maxRetracementRate", 0);
            this.averageRetracementRate = jsonObject.optDouble("averageRetracementRate", 0);
            this.ndays = jsonObject.optInt("ndays", 0);

            // optJSONArray gives null when the key is absent or is not an array. The list is reset
            // before the check, so it ends up empty, never null, once parsing reaches this point.
            JSONArray dailyPnlDetailArr = jsonObject.optJSONArray("dailyPnlDetail");
            this.dailyPnlDetail = new ArrayList<>();
            if (dailyPnlDetailArr != null && dailyPnlDetailArr.length() > 0) {
                for (int i = 0; i < dailyPnlDetailArr.length(); i++) {
                    // Elements that are not JSON objects come back null and are skipped, so the
                    // list can be shorter than the array.
                    JSONObject pnlDetailJson = dailyPnlDetailArr.optJSONObject(i);
                    if (pnlDetailJson != null) {
                        PNLDetailEntity pnlDetailEntity = new PNLDetailEntity();
                        pnlDetailEntity.dt = pnlDetailJson.optString("dt", "");
                        pnlDetailEntity.unrealisedPnlRv = pnlDetailJson.optDouble("unrealisedPnlRv", 0);
                        pnlDetailEntity.realisedPnlRv = pnlDetailJson.optDouble("realisedPnlRv", 0);
                        pnlDetailEntity.exchangeFeeRv = pnlDetailJson.optDouble("exchangeFeeRv", 0);
                        pnlDetailEntity.fundingFeeRv = pnlDetailJson.optDouble("fundingFeeRv", 0);
                        pnlDetailEntity.pnlRv = pnlDetailJson.optDouble("pnlRv", 0);
                        pnlDetailEntity.cumPnlRv = pnlDetailJson.optDouble("cumPnlRv", 0);

                        // dt is parsed with the yyyyMMdd2 pattern into milliseconds. timeStr is
                        // then formatted from that result as ddMMyyyy, so it must come after
                        // timeStamp.
                        pnlDetailEntity.timeStamp = DateUtils.stringToMillis(pnlDetailEntity.dt, DateUtils.yyyyMMdd2);
                        pnlDetailEntity.timeStr = DateUtils.formatDate(pnlDetailEntity.timeStamp, DateUtils.ddMMyyyy);

                        dailyPnlDetail.add(pnlDetailEntity);
                    }
                }
            }

            // Same pattern as the daily PnL rows, but with no derived date fields. dt stays the
            // raw string.
            JSONArray dailyRoiDetailArr = jsonObject.optJSONArray("dailyRoiDetail");
            this.dailyRoiDetail = new ArrayList<>();
            if (dailyRoiDetailArr != null && dailyRoiDetailArr.length() > 0) {
                for (int i = 0; i < dailyRoiDetailArr.length(); i++) {
                    JSONObject roiDetailJson = dailyRoiDetailArr.optJSONObject(i);
                    if (roiDetailJson != null) {
                        ROIDetailEntity roiDetailEntity = new ROIDetailEntity();
                        roiDetailEntity.dt = roiDetailJson.optString("dt", "");
                        roiDetailEntity.roi = roiDetailJson.optDouble("roi", 0);
                        roiDetailEntity.cumRoi = roiDetailJson.optDouble("cumRoi", 0);

                        dailyRoiDetail.add(roiDetailEntity);
                    }
                }
            }

            // A missing symbol defaults to an empty string and a missing pnlRv to 0.
            JSONArray profitPnlSymbolDetailArr = jsonObject.optJSONArray("profitPnlSymbolDetail");
            this.profitPnlSymbolDetail = new ArrayList<>();
            if (profitPnlSymbolDetailArr != null && profitPnlSymbolDetailArr.length() > 0) {
                for (int i = 0; i < profitPnlSymbolDetailArr.length(); i++) {
                    JSONObject profitDetailJson = profitPnlSymbolDetailArr.optJSONObject(i);
                    if (profitDetailJson != null) {
                        ProfitAndLossDetail profitAndLossDetail = new ProfitAndLossDetail();
                        profitAndLossDetail.symbol = profitDetailJson.optString("symbol", "");
                        profitAndLossDetail.pnlRv = profitDetailJson.optDouble("pnlRv", 0);

                        profitPnlSymbolDetail.add(profitAndLossDetail);
                    }
                }
            }

            // Loss rows are stored as given; nothing here checks the sign of pnlRv.
            JSONArray lossPnlSymbolDetailArr = jsonObject.optJSONArray("lossPnlSymbolDetail");
            this.lossPnlSymbolDetail = new ArrayList<>();
            if (lossPnlSymbolDetailArr != null && lossPnlSymbolDetailArr.length() > 0) {
                for (int i = 0; i < lossPnlSymbolDetailArr.length(); i++) {
                    JSONObject lossDetailJson = lossPnlSymbolDetailArr.optJSONObject(i);
                    if (lossDetailJson != null) {
                        ProfitAndLossDetail profitAndLossDetail = new ProfitAndLossDetail();
                        profitAndLossDetail.symbol = lossDetailJson.optString("symbol", "");
                        profitAndLossDetail.pnlRv = lossDetailJson.optDouble("pnlRv", 0);

                        lossPnlSymbolDetail.add(profitAndLossDetail);
                    }
                }
            }

        } catch (Exception e) {
            // A failure partway through leaves earlier fields set and later lists as they were.
            // The caller cannot tell a failed parse from one that found no data.
            e.printStackTrace();
        }
    }
}
