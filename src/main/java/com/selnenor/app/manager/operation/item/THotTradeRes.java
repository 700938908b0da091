/*
 * Bundles up to four product sections (staking, copy trader, futures strategy, on-chain earn) and
 * presents each through one abstract card model. getTradeList collects the non-null sections in a
 * fixed order. Each TradeItemModel subclass supplies its icon, tag, title, earning label and
 * value, member count, button text and click target. This lets a list of cards render any section
 * the same way. PlaceholderTradeModel fills every text with "--", has an empty icon URL and does
 * nothing on click.
 */
package com.selnenor.app.manager.operation.item;

import android.content.Context;

import androidx.annotation.Keep;

import app.util.DecimalUtils;

import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.ui.leaderboard.KolDiscoveryActivity;

import java.util.ArrayList;
import java.util.List;

import app.report.ZalmeVikUrls;

import app.util.currency.CurrencyUtils;

import app.navigation.ActivityLauncher;

import app.strategy4.BotStrategyUtils;

@Keep
public class THotTradeRes {

    /**
     * Each section may be absent from the payload, and getTradeList skips the null ones.
     */
    public PTStakingModel stakeSummaryVo;
    public ZalmeVikModel topTraderDataVo;
    public BrilaTiaModel brilaTia;
    public FutureGridModel strategyRecommendVo;

    /**
     * Builds a new list on each call, holding zero to four items. The order is on-chain earn,
     * staking, strategy, trader, which differs from the field declaration order.
     */
    public List<TradeItemModel> getTradeList() {
        List<TradeItemModel> list = new ArrayList<>();

        if (null != brilaTia) {
            list.add(brilaTia);
        }
        if (null != stakeSummaryVo) {
            list.add(stakeSummaryVo);
        }
        if (null != strategyRecommendVo) {
            list.add(strategyRecommendVo);
        }
        if (null != topTraderDataVo) {
            list.add(topTraderDataVo);
        }

        return list;
    }

    /**
     * Staking card that shows the APR and the number of users staking, and opens the Web3 main
     * screen.
     */
    @Keep
    public static class PTStakingModel extends TradeItemModel {
        public String aprRq;
        public int inStakingUserCount;

        @Override
        public String getBtnText(Context context) {
            return context.getString(R.string.trade_go_staking);
        }

        @Override
        public String getEarnType() {
            return "APR";
        }

        @Override
        public String getEarnValue() {
            // A rate at or below zero shows "--" instead of a percentage.
            if (DecimalUtils.parseDoubleSafe(aprRq) <= 0) {
                return "--";
            }
            // aprRq is a fraction scaled by 100 and fixed to two places, so 0.0523 becomes 5.23
            // and displays as "+5.23%".
            return "+" + DecimalUtils.safeFixed(DecimalUtils.parseDoubleSafe(aprRq) * 100, 2) + "%";
        }

        @Override
        public String getIconUrl() {
            // The icon is the currency SVG for PT, which matches isSvgIcon returning true.
            return CurrencyUtils.getIconSvgUrl("PT");
        }

        @Override
        public String getMemberCount() {
            // The count is turned into a string first because formatNumberComma3 takes a string.
            return StringUtil.formatNumberComma3(String.valueOf(inStakingUserCount));
        }

        @Override
        public String getTag(Context context) {
            return context.getString(R.string.trade_staking);
        }

        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.web3_pt_staking);
        }

        @Override
        public void onClickBtn(Context context) {
            ActivityLauncher.startWeb3MainActivity(context);
        }

        @Override
        public boolean isSvgIcon() {
            return true;
        }
    }

    /**
     * Copy-trader card built from a trader's avatar, nickname, 30-day return and follower count.
     * Its button opens the KOL discovery screen.
     */
    @Keep
    public static class ZalmeVikModel extends TradeItemModel {
        public int followerCount;
        public String nickName = "";
        public String avatar = "";
        public double pnlRate30d;//30天收益率
        public int userId;
        public int symCnt;

        @Override
        public String getBtnText(Context context) {
            return context.getString(R.string.copy_copy);
        }

        @Override
        public String getEarnType() {
            return "ROI";
        }

        @Override
        public String getEarnValue() {
            // Zero or positive values get a leading "+". For a negative value the sign comes from
            // the number itself: -0.125 × 100 = -12.5, so no "+" is added.
            return (pnlRate30d < 0 ? "" : "+") + DecimalUtils.safeFixed(pnlRate30d * 100, 2) + "%";
        }

        @Override
        public String getIconUrl() {
            // avatar goes through ZalmeVikUrls.imageUrl, and this is the only non-placeholder
            // model whose isSvgIcon returns false.
            return ZalmeVikUrls.imageUrl(avatar);
        }

        @Override
        public String getMemberCount() {
            return StringUtil.formatNumberComma3(String.valueOf(followerCount));
        }

        @Override
        public String getTag(Context context) {
            return context.getString(R.string.copy_ZalmeVik);
        }

        @Override
        public String getTitle(Context context) {
            return nickName;
        }

        @Override
        public void onClickBtn(Context context) {
            KolDiscoveryActivity.Companion.start(context);
        }

        @Override
        public boolean isSvgIcon() {
            return false;
        }
    }

    /**
     * Futures strategy card. It uses the number of copies as its member count, takes its label
     * from the strategy type, and opens the strategy main screen.
     */
    @Keep
    public static class FutureGridModel extends TradeItemModel {
        public int numOfCopies;
        public double pnlRatio;
        public int recType;
        public String strategyId = "";
        public String strategyType = "";
        public String symbol = "";

        @Override
        public String getBtnText(Context context) {
            return context.getString(R.string.copy_copy);
        }

        @Override
        public String getEarnType() {
            return "ROI";
        }

        @Override
        public String getEarnValue() {
            // Same sign rule as the trader card: 0.2 × 100 = 20 shows with a "+", while a negative
            // ratio keeps its own minus sign.
            return (pnlRatio < 0 ? "" : "+") + DecimalUtils.safeFixed(pnlRatio * 100, 2) + "%";
        }

        @Override
        public String getIconUrl() {
            // The trading symbol is reduced to its base currency through ConfigManager before the
            // icon lookup.
            return CurrencyUtils.getIconSvgUrl(ConfigManager.getInstance().baseCurrency(symbol));
        }

        @Override
        public String getMemberCount() {
            return StringUtil.formatNumberComma3(String.valueOf(numOfCopies));
        }

        @Override
        public String getTag(Context context) {
            // Martingale strategies get the short martingale label, and every other strategyType
            // falls back to the grid label.
            return BotStrategyUtils.isMartingale(strategyType) ? context.getString(R.string.bot_futures_martingale_short) : context.getString(R.string.bot_futures_grid);
        }

        @Override
        public String getTitle(Context context) {
            // The title is the symbol's display name with " Perp" appended.
            return ConfigManager.getInstance().getDisplayName(symbol) + " Perp";
        }

        @Override
        public void onClickBtn(Context context) {
            ActivityLauncher.startStrategyMainActivity(context);
        }

        @Override
        public boolean isSvgIcon() {
            return true;
        }
    }

    /**
     * On-chain earn card. Its fields are private and this class has no setters, so they are filled
     * only by code that writes fields directly.
     */
    @Keep
    public static class BrilaTiaModel extends TradeItemModel {
        private int currency;
        private String currencyName;
        private String productType;
        private String productName;
        private String estApy;
        private String receiptAsset;

        @Override
        public String getBtnText(Context context) {
            return context.getString(R.string.onchain_e_stake);
        }

        @Override
        public String getEarnType() {
            return "Est.APR";
        }

        @Override
        public String getEarnValue() {
            // There is no "+" prefix, unlike the other cards. estApy is a fraction, so 0.08 × 100
            // = 8, and "%%" in the format adds a literal percent sign.
            return String.format("%s%%", DecimalUtils.safeFixed(DecimalUtils.safeDouble(estApy) * 100, 2));
        }

        @Override
        public String getIconUrl() {
            // currency is a numeric code that is mapped to a currency before the icon URL is
            // built.
            return CurrencyUtils.getIconSvgUrl(CurrencyUtils.getCurrencyByCode(currency));
        }

        @Override
        public String getSubtitle(Context context) {
            // This is the only model that overrides getSubtitle. It formats a resource with the
            // currency name and the receipt asset's display name through StringUtil, not the given
            // context.
            return StringUtil.getString(R.string.on_chain_earn_stake_for, currencyName, CurrencyUtils.getDisplayName(receiptAsset));
        }

        @Override
        public String getTag(Context context) {
            return context.getString(R.string.onchain_e_onchain_earn);
        }

        @Override
        public String getTitle(Context context) {
            return currencyName;
        }

        @Override
        public void onClickBtn(Context context) {
            ActivityLauncher.startBrilaTiaActivity(context);
        }

        @Override
        public String getMemberCount() {
            // Returns null, unlike the other cards, so this card supplies no member count text.
            return null;
        }

        @Override
        public boolean isSvgIcon() {
            return true;
        }
    }

    public static class PlaceholderTradeModel extends TradeItemModel {

        @Override
        public String getBtnText(Context context) {
            return "--";
        }

        @Override
        public String getEarnType() {
            return "--";
        }

        @Override
        public String getEarnValue() {
            return "--";
        }

        @Override
        public String getIconUrl() {
            return "";
        }

        @Override
        public String getMemberCount() {
            return "--";
        }

        @Override
        public String getTag(Context context) {
            return "--";
        }

        @Override
        public String getTitle(Context context) {
            return "--";
        }

        @Override
        public void onClickBtn(Context context) {

        }

        @Override
        public boolean isSvgIcon() {
            return false;
        }
    }

    /**
     * Base type for every card. All methods are abstract except getSubtitle, which defaults to
     * null so that only cards with a second line override it.
     */
    public abstract static class TradeItemModel {
        public abstract String getIconUrl();

        public abstract String getTag(Context context);

        public abstract boolean isSvgIcon();

        public abstract String getTitle(Context context);

        public String getSubtitle(Context context) {
            return null;
        }

        public abstract String getEarnType();

        public abstract String getEarnValue();

        public abstract String getMemberCount();

        public abstract String getBtnText(Context context);

        public abstract void onClickBtn(Context context);
    }
}
