/*
 * Parses the deposit network list from JSON and keeps only networks whose external id matches one
 * of five chain references. Each kept network is then made to list every currency found on any
 * kept network. Currencies a network lacks are added as placeholder coins flagged
 * chainUnavailable, and findByCurrency skips these, so getSupportNetworks returns only networks
 * where the currency is really listed. Each network's coins are then sorted by balance,
 * availability, a fixed currency rank and name.
 */
package com.selnenor.app.manager.trade.deposit;

import androidx.annotation.Keep;

import app.util.JsonUtil;
import app.util.DecimalUtils;

import com.selnenor.android.wallet.connect.ChainInfo.Chain;
import com.selnenor.app.common.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Keep
public class WalletDepositNetworkData {
    public List<Network> netWorkList;

    /**
     * One currency on one network. A chainUnavailable value of 0 marks a usable coin;
     * parseFromJson sets it to 1 on the placeholders it adds.
     */
    @Keep
    public static class NetworkCoin {
        public String currency = ""; // string
        public String currencyFullName = ""; // string
        public int currencyCode; // number
        public int decimals; // number
        public int packPrecision = 1; // number
        public String contractName = ""; // string
        public int withdrawPrecision = 8; //number
        public double balance;
        public int chainUnavailable;
    }

    @Keep
    public static class Network{
        public int chainId;
        public String chainName = "";
        public String extNetWorkId = ""; // extNetWork
        public String extNetWorkName = ""; // extNetWorkName
        public String displayName = ""; // displayName
        public List<NetworkCoin> currencyList;
        public String chainCurrency = "";
        public int showBalance;

        /**
         * Scans currencyList, which must be non-null, and returns the first coin whose currency
         * matches exactly (case-sensitive) and is not flagged unavailable. It returns null when
         * there is no such coin, so placeholder coins never match.
         */
        public NetworkCoin findByCurrency(String currency) {
            for (NetworkCoin coin: currencyList) {
                if (coin.currency.equals(currency) && coin.chainUnavailable == 0) {
                    return coin;
                }
            }
            return null;
        }
    }

    /**
     * Public access to the private ranking used by the coin comparator. Lower values sort first.
     */
    public static int getCurrencyRank(String currency) {
        return getCurrencyPriority(currency);
    }

    // USDT, BTC, ETH then others
    private static int getCurrencyPriority(String currency) {
        // USDC and every unlisted currency share rank 3, so among them the comparator falls
        // through to name order. For example, USDC and DAI tie on rank, and DAI sorts first.
        if ("USDT".equals(currency)) {
            return 0;
        } else if ("BTC".equals(currency)) {
            return 1;
        } else if ("ETH".equals(currency)) {
            return 2;
        } else if ("USDC".equals(currency)) {
            return 3;
        } else {
            return 3;
        }
    }

    /**
     * Passes only when extNetWorkId equals the chain reference of one of the five listed Chain
     * entries. The comparison is exact, so the id must already be normalized.
     */
    private static boolean isNetworkSupport(Network networt) {
        String netWorkId = networt.extNetWorkId;
        return StringUtil.equals(netWorkId, Chain.ETHEREUM_MAIN.getMChainReference())
                || StringUtil.equals(netWorkId, Chain.AVALANCHE.getMChainReference())
                || StringUtil.equals(netWorkId, Chain.POLYGON.getMChainReference())
                || StringUtil.equals(netWorkId, Chain.ARBITRUM_ONE.getMChainReference())
                || StringUtil.equals(netWorkId, Chain.BNB_SMART.getMChainReference());
    }

    /**
     * Mutates the parsed object in place and returns it. netWorkList, and each kept network's
     * currencyList, must be present in the JSON.
     */
    public static WalletDepositNetworkData parseFromJson(String json) {
        WalletDepositNetworkData data = JsonUtil.fromJson(json, WalletDepositNetworkData.class);

        List<Network> newData = new ArrayList<>();
        for (Network networt: data.netWorkList) {
            // The id is normalized through DecimalUtils.removeExtraZeroAtEnd before
            // isNetworkSupport compares it, so this step must run before the filter.
            networt.extNetWorkId = DecimalUtils.removeExtraZeroAtEnd(networt.extNetWorkId);
            // chainCurrency copies chainName, except that "ARETH" in any case becomes "ARB".
            networt.chainCurrency = networt.chainName;
            if(networt.chainCurrency.equalsIgnoreCase("ARETH")) {
                networt.chainCurrency = "ARB";
            }

            if (isNetworkSupport(networt)) {
                newData.add(networt);
            }
        }
        data.netWorkList = newData;

        // allCurrencies gathers every currency across the kept networks. For each currency, map
        // keeps the coin from the last network that lists it; that coin is used only as the source
        // of withdrawPrecision for placeholders.
        Set<String> allCurrencies = new HashSet<>();
        Map<String, NetworkCoin> map = new HashMap<>();
        for (Network netWork: data.netWorkList) {
            for (NetworkCoin coin: netWork.currencyList) {
                allCurrencies.add(coin.currency);
                map.put(coin.currency, coin);
            }
        }

        for (Network netWork: data.netWorkList) {
            Map<String, NetworkCoin> subMap = new HashMap<>();
            for (NetworkCoin coin: netWork.currencyList) {
                subMap.put(coin.currency, coin);
            }

            for (String currency: allCurrencies) {
                // Every currency in allCurrencies was put into map in the loop above, so map.get
                // here never returns null.
                if (subMap.get(currency) == null) {
                    NetworkCoin coin = map.get(currency);
                    // The placeholder keeps balance 0 and is added to the network's own list,
                    // which must therefore be a mutable list.
                    NetworkCoin newCoin = new NetworkCoin();
                    newCoin.currency = currency;
                    newCoin.chainUnavailable = 1;
                    newCoin.withdrawPrecision = coin.withdrawPrecision;
                    netWork.currencyList.add(newCoin);
                }
            }

            // Balance is sorted descending first, so any coin with a balance comes ahead of
            // others. Example: USDT with zero balance and a placeholder BTC tie on balance, and
            // USDT comes first because chainUnavailable 0 sorts before 1.
            Collections.sort(netWork.currencyList, new Comparator<NetworkCoin>() {
                @Override
                public int compare(NetworkCoin o1, NetworkCoin o2) {
                    int c = Double.compare(o2.balance, o1.balance);
                    if (c != 0) return c;

                    // Sorted by chainUnavailable last
                    c = Integer.compare(o1.chainUnavailable, o2.chainUnavailable);
                    if (c != 0) return c;

                    // USDT, BTC, ETH then others
                    c = Integer.compare(getCurrencyRank(o1.currency), getCurrencyRank(o2.currency));
                    if (c != 0) return c;

                    // otherwise sorted by currency name
                    return o1.currency.compareTo(o2.currency);
                }
            });
        }

        return data;
    }

    /**
     * Keeps the order of netWorkList. A network that holds the currency only as a placeholder is
     * left out.
     */
    public List<Network> getSupportNetworks(String currency) {
        List<Network> result = new ArrayList<>();

        for (Network network: netWorkList) {
            if (network.findByCurrency(currency) != null) {
                result.add(network);
            }
        }
        return result;
    }
}
