package ui;

import android.content.Context;

import app.util.DecimalUtils;
import app.util.currency.CurrencyUtils;

import com.selnenor.app.R;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.trade.item.AddInterestVoucher;
import com.selnenor.app.manager.trade.item.FinFixedOrderData;

import java.util.ArrayList;
import java.util.List;

public class AddInterestVoucherUtils
{
    /**
     * Picks the coupon label and preselected voucher from the vouchers active now, the subset the
     * amount qualifies for, and the best of that subset, branching on how many are active. With
     * none active it shows the plain use-coupon text. With one, it shows its boost or its minimum
     * amount. With several, it shows the count when no amount is entered, the best boost, or the
     * lowest minimum.
     */
    public static CouponDisplay getCouponDisplayStr(Context context, String symbol, List<AddInterestVoucher> vouchers, double amount, int days)
    {
        List<AddInterestVoucher> allValidList = getActiveList(vouchers);
        List<AddInterestVoucher> validListOnAmount = getValidListOnAmount(vouchers, amount, symbol, days);
        AddInterestVoucher bestValidVoucher = getBestValidVoucher(vouchers, amount, symbol, days);
        String displayStr = "";
        if (allValidList.size() <= 0)
        {
            displayStr = context.getResources().getString(R.string.investment_DtUseCoupon);
        }
        else if (allValidList.size() <= 1)
        {
            int pendingDisplayPrecision = ConfigManager.getInstance().getContractOrderPrecision(symbol);
            int valueScale = ConfigManager.getInstance().currencyValueScale(symbol);
            // Reached with exactly one active voucher, so the best voucher, if any, is that same
            // one once the amount meets its minimum.
            if (bestValidVoucher != null && !validListOnAmount.isEmpty())
            {
                // ratioEr is scaled by 10^valueScale as a fraction, so dividing by
                // 10^(valueScale-2) gives a percentage: valueScale 8 and ratioEr 5,000,000 give
                // 5,000,000 / 10^6 = 5, shown with a percent sign.
                double ratio = bestValidVoucher.ratioEr / Math.pow(10.0, valueScale - 2);
                // A voucher with zero or negative countDays is still shown as lasting at least one
                // day.
                long days1 = Math.max(1, bestValidVoucher.countDays);
                displayStr = String.format(context.getResources().getString(R.string.investment_BoostDays), DecimalUtils.safeFixed(ratio, 2) + "%", days1 + "");
            }
            else
            {
                // The amount is below this voucher's minimum, so the label shows that minimum in
                // currency units at the contract order precision.
                double minLimitation = allValidList.get(0).minLimitation / Math.pow(10.0, valueScale);
                displayStr = String.format(context.getResources().getString(R.string.investment_BoostTermA), DecimalUtils.safeFixed(minLimitation, pendingDisplayPrecision));
            }
        }
        else
        {
            int pendingDisplayPrecision = ConfigManager.getInstance().getContractOrderPrecision(symbol);
            int valueScale = ConfigManager.getInstance().currencyValueScale(symbol);
            if (amount <= 0)
            {
                displayStr = String.format(context.getResources().getString(R.string.investment_NuCoupons), allValidList.size() + "");
                // Without an entered amount, no voucher is preselected, even one whose minimum is
                // zero or below.
                bestValidVoucher = null;
            }
            else if (bestValidVoucher != null)
            {
                double ratio = bestValidVoucher.ratioEr / Math.pow(10.0, valueScale - 2);
                long days1 = Math.max(1, bestValidVoucher.countDays);
                displayStr = String.format(context.getResources().getString(R.string.investment_BoostDays), DecimalUtils.safeFixed(ratio, 2) + "%", days1 + "");
            }
            else
            {
                // No active voucher accepts the amount, so the label shows the smallest minimum
                // among them, with trailing zeros removed rather than fixed precision.
                double minLimitation = getMinLimitation(allValidList, symbol);
                displayStr = String.format(context.getResources().getString(R.string.investment_BoostTermA), DecimalUtils.removeExtraZeroAtEnd(String.valueOf(minLimitation)));
            }
        }

        return new CouponDisplay(displayStr, bestValidVoucher);
    }

    /**
     * Returns the smallest raw minLimitation converted to currency units, using -1 as the "nothing
     * seen yet" marker; an empty list therefore yields -1 / 10^scale, a negative value. Example:
     * minimums 300,000,000 and 100,000,000 at scale 8 give 1.0.
     */
    public static double getMinLimitation(List<AddInterestVoucher> vouchers, String symbol)
    {
        long min = -1;
        int currencyValueScale = ConfigManager.getInstance().currencyValueScale(symbol);
        for (AddInterestVoucher addInterestVoucher : vouchers)
        {
            if (min == -1)
            {
                min = addInterestVoucher.minLimitation;
            }
            else if (min > addInterestVoucher.minLimitation)
            {
                min = addInterestVoucher.minLimitation;
            }
        }
        return min / Math.pow(10.0, currencyValueScale);
    }

    /**
     * Converts a scaled ratio to a percentage in the same way as the coupon label, formatted as
     * "+" followed by the value and a percent sign.
     */
    public static String calculateRate(String currency, long ratio)
    {
        int valueScale = ConfigManager.getInstance().currencyValueScale(currency);
        double v = Math.pow(10.0, valueScale - 2);
        double ret = ratio / v;
        return String.format("+%s%%", DecimalUtils.safeFixed(ret, 2));
    }

    public static String calculateAddInterest(FinFixedOrderData.FixedOrderModel itemData)
    {
        int precision = ConfigManager.getInstance().getContractOrderPrecision(itemData.currency);
        int valueScale = ConfigManager.getInstance().currencyValueScale(itemData.currency);
        // The planned extra interest is stored scaled by 10^valueScale and is converted to
        // currency units before display formatting.
        double extra = itemData.addInterestVoucherOrderBo.planInterestEv / Math.pow(10.0, valueScale);
        double ret = extra;
        return CurrencyUtils.rawValueToAssetDisplayStr(itemData.currency, ret);
    }

    /**
     * Estimates the voucher's extra simple interest: the annual ratio times the principal, capped
     * at the voucher's maximum, times the days, capped at the chosen term, divided by 365. Example
     * at scale 8: ratioEr 5,000,000 gives 0.05; countDays 30 with tabDay 7 gives 7 days; input
     * 2000 with a maximum of 1000 gives 1000; 1000 × 0.05 × 7 / 365 ≈ 0.959.
     */
    public static String calculateAddInterest(String currency, AddInterestVoucher voucher, int tabDay, double inputAmount)
    {
        int precision = ConfigManager.getInstance().getContractOrderPrecision(currency);
        int valueScale = ConfigManager.getInstance().currencyValueScale(currency);
        double ratio = voucher.ratioEr / Math.pow(10.0, valueScale);
        double days = Math.min(voucher.countDays, tabDay);
        double principle = inputAmount;
        double maxLimitation = voucher.maxLimitation / Math.pow(10.0, valueScale);
        principle = Math.min(principle, maxLimitation);
        double ret = principle * ratio * days / 365.0;
        return CurrencyUtils.rawValueToAssetDisplayStr(currency, ret);
    }

    /**
     * Labels an already chosen voucher. A null voucher or an empty voucherId falls back to the
     * use-coupon text. Unlike the list-based overload, countDays is shown as is, without a one-day
     * floor.
     */
    public static String getCouponDisplayStr(Context context, String currency, AddInterestVoucher voucher)
    {
        String useCouponText = context.getResources().getString(R.string.investment_DtUseCoupon);
        if (voucher != null && !voucher.voucherId.isEmpty())
        {
            int precision = ConfigManager.getInstance().getContractOrderPrecision(currency);
            int valueScale = ConfigManager.getInstance().currencyValueScale(currency);
            double ratio = voucher.ratioEr / Math.pow(10.0, valueScale - 2);
            return String.format(context.getResources().getString(R.string.investment_BoostDays), DecimalUtils.safeFixed(ratio, 2) + "%", voucher.countDays + "");
        }
        return useCouponText;
    }

    /**
     * Keeps vouchers whose window contains the current epoch milliseconds, with both ends
     * inclusive; a null list gives an empty list.
     */
    public static List<AddInterestVoucher> getActiveList(List<AddInterestVoucher> vouchers)
    {
        List<AddInterestVoucher> ret = new ArrayList<>();
        if (vouchers != null)
        {
            long currentTime = System.currentTimeMillis();
            for (AddInterestVoucher voucher : vouchers)
            {
                if (currentTime >= voucher.startTime && currentTime <= voucher.endTime)
                {
                    ret.add(voucher);
                }
            }
        }

        return ret;
    }

    /**
     * The exact complement of getActiveList: the empty branch skips in-window vouchers, so only
     * those not yet started or already ended are collected.
     */
    public static List<AddInterestVoucher> getInvalidList(List<AddInterestVoucher> vouchers)
    {
        List<AddInterestVoucher> ret = new ArrayList<>();
        if (vouchers != null)
        {
            long currentTime = System.currentTimeMillis();
            for (AddInterestVoucher voucher : vouchers)
            {
                if (currentTime >= voucher.startTime && currentTime <= voucher.endTime)
                {
                }
                else
                {
                    ret.add(voucher);
                }

            }
        }

        return ret;
    }

    /**
     * Collects vouchers that are inside their time window but whose minimum, converted to currency
     * units, exceeds the amount. Expired or not-yet-started vouchers are left out regardless of
     * amount.
     */
    public static List<AddInterestVoucher> getInvalidListOnAmount(List<AddInterestVoucher> vouchers, double amount, String symbol)
    {
        List<AddInterestVoucher> ret = new ArrayList<>();
        if (vouchers != null)
        {
            long currentTime = System.currentTimeMillis();
            int valueScale = ConfigManager.getInstance().currencyValueScale(symbol);
            for (AddInterestVoucher voucher : vouchers)
            {
                if (amount < voucher.minLimitation / Math.pow(10.0, valueScale))
                {
                    if (currentTime >= voucher.startTime && currentTime <= voucher.endTime)
                    {
                        ret.add(voucher);
                    }
                }
            }
        }

        return ret;
    }

    /**
     * Rebuilds the whole qualifying list just to count it.
     */
    public static int getValidCount(List<AddInterestVoucher> vouchers, double amount, String symbol, int tabDay)
    {
        return getValidListOnAmount(vouchers, amount, symbol, tabDay).size();
    }

    /**
     * Keeps vouchers whose minimum the amount meets and that are active now, while tracking the
     * one with the largest expected return: ratioEr × days × min(voucher maximum, amount). When
     * tabDay is 1 or less, the voucher's full countDays is used; otherwise the days are capped at
     * tabDay. Because the comparison is strict, ties keep the earlier voucher.
     */
    public static List<AddInterestVoucher> getValidListOnAmount(List<AddInterestVoucher> vouchers, double amount, String symbol, int tabDay)
    {
        List<AddInterestVoucher> ret = new ArrayList<>();
        AddInterestVoucher maxVoucher = null;
        if (vouchers != null)
        {
            long currentTime = System.currentTimeMillis();
            int valueScale = ConfigManager.getInstance().currencyValueScale(symbol);
            for (AddInterestVoucher voucher : vouchers)
            {
                if (amount < voucher.minLimitation / Math.pow(10.0, valueScale))
                {
                    continue;
                }

                if (currentTime >= voucher.startTime && currentTime <= voucher.endTime)
                {
                    ret.add(voucher);
                    double itemMaxVoucher = voucher.maxLimitation / Math.pow(10.0, valueScale);
                    if (maxVoucher == null)
                    {
                        maxVoucher = voucher;
                    }
                    else if (tabDay <= 1)
                    {
                        double maxVoucherMax = maxVoucher.maxLimitation / Math.pow(10.0, valueScale);
                        // Example, amount 500: A has ratioEr 5e6, 30 days, max 1000, scoring 5e6 ×
                        // 30 × 500 = 7.5e10. B has 8e6, 7 days, max 300, scoring 1.68e10. A stays
                        // the best.
                        if (maxVoucher.countDays * maxVoucher.ratioEr * Math.min(maxVoucherMax, amount) < voucher.ratioEr * voucher.countDays * Math.min(itemMaxVoucher, amount))
                        {
                            maxVoucher = voucher;
                        }
                    }
                    else
                    {
                        double maxVoucherMax = maxVoucher.maxLimitation / Math.pow(10.0, valueScale);
                        // With tabDay 7, A's score drops to 5e6 × 7 × 500 = 1.75e10, which still
                        // beats B's 1.68e10.
                        if (Math.min(maxVoucher.countDays, tabDay) * maxVoucher.ratioEr * Math.min(maxVoucherMax, amount) < voucher.ratioEr * Math.min(voucher.countDays, tabDay) * Math.min(itemMaxVoucher, amount))
                        {
                            maxVoucher = voucher;
                        }
                    }
                }
            }
        }

        // Put the voucher with the highest expected interest first
        if (ret.size() > 1)
        {
            // maxVoucher is non-null here, because it is set on the first voucher added to ret.
            if (ret.get(0) != maxVoucher)
            {
                ret.remove(maxVoucher);
                ret.add(0, maxVoucher);
            }
        }

        return ret;
    }

    /**
     * Relies on getValidListOnAmount placing the top-scoring voucher at index 0; returns null when
     * no voucher qualifies.
     */
    public static AddInterestVoucher getBestValidVoucher(List<AddInterestVoucher> vouchers, double amount, String symbol, int tabDay)
    {
        List<AddInterestVoucher> validList = getValidListOnAmount(vouchers, amount, symbol, tabDay);
        if (!validList.isEmpty())
        {
            return validList.get(0);
        }
        return null;
    }


    /**
     * The result of the list-based getCouponDisplayStr: the label text and the voucher it
     * describes, which is null when no voucher is preselected.
     */
    public static class CouponDisplay
    {
        public String displayText;
        public AddInterestVoucher voucher;

        public CouponDisplay(String displayText, AddInterestVoucher voucher)
        {
            this.displayText = displayText;
            this.voucher = voucher;
        }
    }
}
