/*
 * Per currency and chain deposit and withdrawal settings, one ConfigItem per row. Besides raw
 * fields, each item reads addrExtra as memo or tag and builds a contract link by joining the token
 * base with the contract name. It also turns a confirmation count into lock time text using the
 * average block time. NoteBean pairs a color with the text to display.
 */
package com.selnenor.app.manager.trade.item;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.Collections;
import java.util.List;

@Keep
public class CoinBasicConfigData {
    public List<ConfigItem> rows;

    @Keep
    public static class ConfigItem {
        public int currencyCode;
        public String currency = "";
        public String chain = "";
        public int depositOpen;
        public int depositConfirmationNo;
        public int creditedDepositConfirmationNo;
        public int withdrawOpen;
        /**
         * Both precision fields start at 8 unless assigned otherwise.
         */
        public int assetsPrecision = 8;
        public String chainName = "";// 链显示的名字
        public String contractName = "";//token名
        public String chainTokenUrl = "";// token地址
        public String depositMinAmountRq = "";
        public List<NoteBean> depositNotes = Collections.emptyList();// 获取充币注意，直接显示这些信息
        public long avgBlockTime;//平均产出一个块时间，单位ms
        public int withdrawPrecision = 8;
        public String domainSuffix = "";// 域名后缀
        public boolean isMetamask;// 是否是metamask支持的
        public int addrExtra;// 1是有MEMO，2是有tag，0就是没有
        public int permanentlyClosed;// 永久关闭该币种充提
        public int domainType;
        public long withdrawMinAmountEv;
        public long withdrawFixFeeEv;
        public int chainId;



        /**
         * True only for addrExtra 1; value 2 means tag instead, so at most one of the two checks
         * is true.
         */
        public boolean isEnableExtraMemo() {
            return addrExtra == 1;
        }

        public boolean isEnableExtraTag() {
            return addrExtra == 2;
        }

        /**
         * Appends contractName to chainTokenUrl unless the URL already ends with it, so the name
         * is never doubled. With base "B/" and contract "C" the result is "B/C", and "B/C" stays
         * "B/C". An empty base gives an empty string, and an empty contract returns the base
         * unchanged.
         */
        public String getContractLink() {
            if (TextUtils.isEmpty(chainTokenUrl)) {
                return "";
            }
            if (!TextUtils.isEmpty(contractName)) {
                if (!chainTokenUrl.endsWith(contractName)) {
                    return chainTokenUrl + contractName;
                }
                return chainTokenUrl;
            } else {
                return chainTokenUrl;
            }
        }

        // 如果是需要计算锁定时长，先check，空就是不需要显示
        public String getLockTimeStr(int lockCount) {
            if (avgBlockTime <= 0 || lockCount <= 0) {
                return "";
            }
            // Total seconds is avgBlockTime times lockCount divided by 1000, in float, rounded,
            // then raised to at least 1. For example, 400 ms and 1 block gives 0.4, which rounds
            // to 0 and is shown as "1 s".
            long result = Math.max(1, Math.round(avgBlockTime * 1.0f * lockCount / 1000));// 最小也是一秒
            if (result < 60) {
                // 单位就是，秒
                return result + " s";
            } else {
                // Sixty seconds or more are rounded to whole minutes. For example, 12000 ms times
                // 12 blocks is 144 s, and 144/60 = 2.4 is shown as "2 min"; 90 s gives 1.5, which
                // rounds to "2 min".
                return Math.round(result * 1.0f / 60) + " min";
            }
        }
    }

    @Keep
    public static class NoteBean {
        public String color;
        public String text;
    }
}
