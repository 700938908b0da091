/*
 * @Keep list response of privileges, each carrying an optional body of numeric limits and rates.
 * parseFromString turns a JSON string into this type, and the caller then reads the rows directly.
 * Each row has its own name, type, status and time window. Its TPrivilegeBody holds the amounts,
 * rates and counters, most of them as longs.
 */
package com.selnenor.app.manager.setting.item;

import androidx.annotation.Keep;

import app.util.JsonUtil;

import java.util.List;

@Keep
public class TPrivilegeData {

    public int total;
    public List<Privilege> rows;

    public static TPrivilegeData parseFromString(String result) {
        // Parsing is left entirely to JsonUtil, with no checks after it, so callers must be ready
        // for null rows or bodies.
        return JsonUtil.fromJson(result, TPrivilegeData.class);
    }

    @Keep
    public static class Privilege {
        public String privilegeName;
        public String privilegeDesc;
        public String privilegeId;
        /**
         * type and status default to "", while the name, description, id and body stay null when
         * absent.
         */
        public String type = "";
        public TPrivilegeBody privilegeBody;
        public String status = "";
        public long startTime;
        public long endTime;
    }

    @Keep
    public static class TPrivilegeBody {
        /**
         * 速率编号
         */
        public int rateNo;
        /**
         * taker费率（risklimit折算后）
         */
        public long taker;
        /**
         * 委托价值
         */
        public long entryEv;
        /**
         * 保证金额度（coin）
         */
        public long limitEv;
        /**
         * maker费率（risklimit折算后）
         */
        public long maker;
        /**
         * 日折算价值
         */
        public long ratioEv;
        /**
         * 月最大折算价值(x100000000)
         */
        public long monthLimit;
        /**
         * 产品id
         */
        public long productId;
        /**
         * 产品有效开始时间
         */
        public long productStartTime;
        /**
         * 产品有效结束时间
         */
        public long productEndTime;
        /**
         * 8=一年；1=1个月
         */
        public int periodMultiplier;
        /**
         * 货币
         */
        public String currency;
        /**
         * 折算天数
         */
        public int ratioDays;
        /**
         * 日委托价值
         */
        public long dayLimit;
        /**
         * 组名
         */
        public String productGroup;
        /**
         * 单位 如果是SubContract则是交易对，否则是币种如BTC
         */
        public String unit;
        /**
         * 产品倍数费率
         */
        public long productRateEr;
        /**
         * 剩余量 注意：该字段只有自有权益才会返回
         */
        public long remain;
        /**
         * 已使用量 注意：该字段只有自有权益才会返回
         */
        public long used;
        /**
         * 权益值 注意：该字段只有自有权益才会返回
         */
        public long value;
    }
}
