/*
 * Builds the tick values for a chart's value axis from a data maximum and minimum. getNumber and
 * getNumberOfKol pick a step from the larger magnitude, divided by the number of intervals given
 * to that side, and nudge it upward with setNeedEachEvery. Their ticks are then whole multiples of
 * that step, so zero lands on a tick. getNumber1 and getNumberOfKolNew instead split the range
 * linearly with no rounding. The lists run from the top tick down.
 */
package app.chart;

import app.util.DecimalUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class AxisScale {

    public int tickCount = 4;

    /**
     * 以每个刻度对应的长度为基准
     */
    public static List<Double> getNumber(double maxV, double minV, int mScale) {
        // Five ticks. The step is a quarter, third or half of the larger magnitude, depending on
        // how the data straddles zero, and each branch places zero on one of the ticks.
        double number0 = Math.max(maxV, minV);
        double number4 = Math.min(maxV, minV);
        double number1;
        double number2;
        double number3;
        try {
            // Zero counts on either side, so max = min = 0 takes the first inner branch, with a
            // step of 10^-mScale from setNeedEachEvery.
            if ((number0 >= 0 && number4 >= 0) || (number0 <= 0 && number4 <= 0)) {
                if (number0 >= 0 && number4 >= 0) {
                    // The minimum is not used here, so the axis starts at 0. Example: max=100,
                    // min=20, mScale=2 gives step 25, nudged to about 25.1, and ticks of about
                    // 100.4, 75.3, 50.2, 25.1, 0.
                    number3 = Math.abs(number0 / 4);
                    number3 = setNeedEachEvery(number3, mScale);
                    number0 = 4 * number3;
                    number1 = 3 * number3;
                    number2 = 2 * number3;
                    number4 = 1 * number3;
                    number3 = 0;
                } else {
                    // All values are non-positive, so this mirrors the case above: ticks run 0,
                    // -s, -2s, -3s, -4s with s taken from |min|/4.
                    number3 = Math.abs(number4 / 4);
                    number3 = setNeedEachEvery(number3, mScale);
                    number0 = 0;
                    number1 = 3 * -number3;
                    number2 = 2 * -number3;
                    number4 = 1 * -number3;
                    number3 = -4 * number3;
                }
            } else {
                double tMaxV = Math.max(Math.abs(number0), Math.abs(number4));
                // Mixed signs. If the smaller side is under a third of the larger, the larger side
                // gets three steps and the other gets one. Otherwise each side gets two steps of
                // half the larger magnitude.
                if (Math.min(Math.abs(number0), Math.abs(number4)) < tMaxV / 3) {
                    if (Math.abs(number0) > Math.abs(number4)) {
                        // Positive side dominates. Example: max=90, min=-10 gives step about 30.1
                        // (mScale 2) and ticks 3s, 2s, s, 0, -s.
                        number1 = tMaxV / 3;
                        number1 = setNeedEachEvery(number1, mScale);
                        number2 = 2 * number1;
                        number3 = -1 * number1;
                        number0 = 3 * number1;
                        number4 = 1 * number1;
                        number1 = 0;
                    } else {
                        // Negative side dominates. The ticks become s, 0, -s, -2s, -3s, so the one
                        // step above zero still shows the small positive part.
                        number1 = tMaxV / 3;
                        number1 = setNeedEachEvery(number1, mScale);
                        number2 = 1 * -number1;
                        number3 = 3 * -number1;
                        number0 = number1;
                        number1 = -2 * number1;
                        number4 = 0;
                    }
                } else {
                    // Example: max=40, min=-30. Since 30 is not below 40/3, the step is 20, nudged
                    // to about 20.1, giving 40.2, 20.1, 0, -20.1, -40.2.
                    number1 = tMaxV / 2;
                    number1 = setNeedEachEvery(number1, mScale);
                    number2 = 0;
                    number3 = 1 * -number1;
                    number0 = -2 * number1;
                    number4 = 2 * number1;
                    number1 = 1 * number1;
                }
            }
        } catch (Exception e) {
            // Spaces the ticks evenly between number0 and number4. number4 is reassigned last
            // because the lines above still need its value.
            number1 = number0 - (number0 - number4) / 4 * 2;
            number2 = number0 - (number0 - number4) / 4 * 1;
            number3 = number0 - (number0 - number4) / 4 * 3;
            number4 = number0 - (number0 - number4) / 4 * 4;
        }

        List<Double> list = new ArrayList<>();
        list.add(number4);
        list.add(number3);
        list.add(number2);
        list.add(number1);
        list.add(number0);
        // The branches fill the named slots in differing orders, so the descending sort is what
        // makes the list run from the top tick down.
        list.sort(new Comparator<Double>() {
            @Override
            public int compare(Double o1, Double o2) {
                return Double.compare(o2, o1);
            }
        });
        return list;
    }

    /**
     * 在科学计数法的尾数上加上 10 的 -needEachEvery 次方，出错时返回 0
     */
    public static double setNeedEachEvery(double v, final int needEachEvery) {
        // Formatting with %e under an English locale gives text such as "2.500000e+01", with a '.'
        // decimal point for parsing. parseInt accepts the signed exponent "+01".
        try {
            String[] v_s = String.format(Locale.ENGLISH, "%e", v).split("e");
            // The increment is added to the mantissa, so its real size scales with the exponent.
            // Example: v=25, needEachEvery=2 gives 2.5+0.01=2.51, then ×10 = 25.1. The float cast
            // makes the increment only approximately 10^-n.
            float mRd = (float) (1 / Math.pow(10, needEachEvery));
            double value = DecimalUtils.safeDouble(v_s[0], 0);
            return (value + mRd) * Math.pow(10, Integer.parseInt(v_s[1]));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 以每个刻度对应的价格为基准
     */
    public static List<Double> getNumber1(double maxV, final double minV, int mScale) {
        // A negative maximum is raised to 0, so the top tick is never below zero.
        if (maxV < 0) {
            maxV = 0;
        }
        List<Double> list = new ArrayList<>();
        // Flat data still needs distinct ticks. Example: min=5, mScale=2 gives about 5.04, 5.03,
        // 5.02, 5.01, 5.
        if (maxV == minV) {
            double mRd = (1 / Math.pow(10, mScale));
            list.add(minV + 4 * (float) mRd);
            list.add(minV + 3 * (float) mRd);
            list.add(minV + 2 * (float) mRd);
            list.add(minV + 1 * (float) mRd);
            list.add(minV);
        } else {
            // Quarter spacing. Example: max=10, min=2 gives newy=2 and ticks 10, 8, 6, 4, 2.
            double newy = (maxV - minV) / (4);
            // For a non-negative minimum the inner ticks count up from minV, so both endpoints are
            // the exact inputs. Otherwise every tick counts down from maxV.
            if (minV >= 0) {
                list.add(maxV);
                list.add(minV + newy * 3);
                list.add(minV + newy * 2);
                list.add(minV + newy * 1);
                list.add(minV);
            } else {
                list.add(maxV);
                list.add(maxV - newy);
                list.add(maxV - newy * 2);
                list.add(maxV - newy * 3);
                list.add(maxV - newy * 4);
            }

        }
        return list;
    }

    /**
     * 生成 7 个刻度值
     */
    public static List<Double> getNumberOfKol(double maxV, double minV, int mScale) {
        // Seven ticks. No sort is done, so descending order depends on the slot order in the final
        // adds matching each branch's assignments.
        double number0 = Math.max(maxV, minV);
        double number1;
        double number2;
        double number3;
        double number5;
        double number4;
        double number6 = Math.min(maxV, minV);
        try {
            if ((number0 >= 0 && number6 >= 0) || (number0 <= 0 && number6 <= 0)) {
                // Example: max=60, min=10, mScale=1 gives step 10, nudged to about 11 (mantissa
                // 1+0.1), and ticks of about 66, 55, 44, 33, 22, 11, 0. The minimum is ignored.
                if (number0 >= 0 && number6 >= 0) {
                    number5 = Math.abs(number0 / 6);
                    number5 = setNeedEachEvery(number5, mScale);
                    number0 = 2 * number5;
                    number4 = 5 * number5;
                    number2 = 0;
                    number3 = number5 * 3;
                    number1 = number5 * 4;
                    number6 = 1 * number5;
                    number5 = 6 * number5;
                } else {
                    number5 = Math.abs(number6 / 6);
                    number5 = setNeedEachEvery(number5, mScale);
                    number0 = 4 * -number5;
                    number4 = 1 * -number5;
                    number2 = -number5 * 6;
                    number3 = -number5 * 3;
                    number1 = -number5 * 2;
                    number6 = 5 * -number5;
                    number5 = 0;
                }
            } else {
                double tMaxV = Math.max(Math.abs(number0), Math.abs(number6));
                double tMinV = Math.min(Math.abs(number0), Math.abs(number6));
                // The positive side dominates and the negative part is under a fifth of it, so the
                // ticks are five steps up and one step down.
                if (Math.abs(number6) < Math.abs(number0) && Math.abs(number6) < tMaxV / 5) {
                    number5 = tMaxV / 5;
                    number5 = setNeedEachEvery(number5, mScale);
                    number4 = 4 * number5;
                    number1 = 3 * number5;
                    number3 = 2 * number5;
                    number0 = 1 * number5;
                    number6 = 0;
                    number2 = 1 * -number5;
                    number5 = 5 * number5;
                } else if (Math.abs(number6) < Math.abs(number0) && (Math.abs(number6) / 2) < tMaxV / 4) {
                    number5 = tMaxV / 4;
                    number5 = setNeedEachEvery(number5, mScale);
                    number4 = 3 * number5;
                    number1 = number5 * 2;
                    number6 = 1 * -number5;
                    number2 = 2 * -number5;
                    number3 = 1 * number5;
                    number0 = 0;
                    number5 = number5 * 4;
                } else if (Math.abs(number6) < Math.abs(number0) && (Math.abs(number6) / 3) < tMaxV / 3) {
                    number5 = tMaxV / 3;
                    number5 = setNeedEachEvery(number5, mScale);
                    number1 = number5;
                    number0 = 1 * -number5;
                    number4 = 2 * number5;
                    number6 = 2 * -number5;
                    number3 = 0;
                    number2 = 3 * -number5;
                    number5 = 3 * number5;
                } else if ((tMinV / 4) < tMaxV / 2) {
                    number5 = tMaxV / 2;
                    number5 = setNeedEachEvery(number5, mScale);
                    number2 = 4 * -number5;
                    number3 = 1 * -number5;
                    number1 = 0;
                    number0 = 2 * -number5;
                    number4 = 1 * number5;
                    number6 = 3 * -number5;
                    number5 = 2 * number5;
                } else if ((tMinV / 5) < tMaxV) {
                    number5 = tMaxV;
                    number5 = setNeedEachEvery(number5, mScale);
                    number2 = 5 * -number5;
                    number3 = 2 * -number5;
                    number0 = 3 * -number5;
                    number1 = 1 * -number5;
                    number6 = 4 * -number5;
                    number4 = 0;
                } else {
                    number5 = 0;
                    number4 = 0;
                    number0 = 0;
                    number1 = 0;
                    number2 = 0;
                    number3 = 0;
                    number6 = 0;
                }
            }
        } catch (Exception e) {
            number5 = (number0 - number6) / 4;
            number3 = number0 - 2 * number5;
            number1 = number0 - number5 * 1;
            number2 = 0;
            number6 = number0 - number5 * 4;
            number4 = number0;
            number0 = number0 - 3 * number5;
            number5 = 0;
        }
        // This add order turns each branch's slot assignments into a list from the top tick down.
        List<Double> listf = new ArrayList<>();
        listf.add(number5);
        listf.add(number4);
        listf.add(number1);
        listf.add(number3);
        listf.add(number0);
        listf.add(number6);
        listf.add(number2);
        return listf;
    }

    /**
     * Splits [min, max] linearly into scaleCount ticks with no rounding. The arguments may come in
     * either order.
     */
    public static List<Double> getNumberOfKolNew(double max, double min, int scaleCount) {
        double maxV = Math.max(max, min);
        double minV = Math.min(max, min);

        // There is one fewer interval than ticks. Example: max=10, min=0, scaleCount=5 gives
        // interval 2.5 and ticks 10, 7.5, 5, 2.5, 0.
        int countOfScale = scaleCount - 1;
        double interval = (maxV - minV) / countOfScale;

        List<Double> list = new ArrayList<>();
        for (int i = 0; i < scaleCount; i++) {
            // The last tick is set to minV directly rather than computed, so repeated subtraction
            // can't leave it slightly off. With scaleCount=1 the double division by zero throws
            // nothing and only minV is added. With scaleCount 0 or less the list is empty.
            if (i == countOfScale) {
                list.add(minV);
            } else {
                list.add(maxV - i * interval);
            }
        }
        return list;
    }
}
