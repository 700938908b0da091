/*
 * Turns raw order book levels into display rows. It merges incremental updates into a sorted book,
 * drops zero-size and duplicate prices, removes crossed levels, groups prices into coarser
 * buckets, sizes depth bars and lists the depth steps offered for a symbol. combineBooKList
 * derives a bucket width and a multiplier from the configured depth and passes them to
 * aggregateLevels. aggregateLevels scales prices for two-way non-spot symbols and then calls
 * buildAggregatedLevels. Several methods modify the caller's lists and level objects in place.
 */
package orderbook;

import app.kline.PriceScaleConfig;

import app.product.ProductConfig;

import app.util.DecimalUtils;

import app.util.NumberUtils;

import app.orderbook.OrderBookLevel;

import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;

public class OrderBookUtils {
  /**
   * Only adjacent levels that fall into the same bucket are merged, so the input is expected in
   * book order.
   */
  public static List buildAggregatedLevels(List origSet, long delta, boolean isBid, int mul) {
    List<OrderBookLevel> finalList = new ArrayList<>();
    double prePrice = 0.0;
    double aggregatedSize = 0;
    long checkRemainder;
    List<OrderBookLevel> orderBookList = origSet;

    for (int i = 0; i < orderBookList.size(); i++) {
      double quotient;
      OrderBookLevel level = orderBookList.get(i);
      if (isBid) {
        // The bucket index rounds down for bids and up for asks, so grouping never moves a level
        // toward the spread.
        quotient = level.priceEv / delta;
        checkRemainder = (long) Math.floor(quotient);
      } else {
        quotient = level.priceEv / delta;
        checkRemainder = (long) Math.ceil(quotient);
      }

      // The index is snapped to a multiple of mul in the same direction. Example with delta 10 and
      // mul 5: a bid at priceEv 1234 goes to index 123, then 120, giving bucket 1200. An ask at
      // 1234 goes to index 125, giving bucket 1250.
      if (checkRemainder % mul != 0) {
        if (isBid) {
          checkRemainder = (checkRemainder / mul) * mul;
        } else {
          checkRemainder = ((checkRemainder + mul) / mul) * mul;
        }
      }

      long aggPriceEv = delta * checkRemainder;
      // A prePrice of 0 means no bucket is open yet, so the first level starts the first bucket.
      if (prePrice == 0) {
        prePrice = aggPriceEv;
        aggregatedSize = level.size;
      } else {
        if (prePrice == aggPriceEv) {
          aggregatedSize += level.size;
        } else {
          finalList.add(new OrderBookLevel(prePrice, aggregatedSize));
          aggregatedSize = level.size;
          prePrice = aggPriceEv;
        }
      }
      // Output stops after 30 closed buckets, and the open bucket is added below, giving at most
      // 31 rows. An empty input yields one row of price 0 and size 0.
      if (finalList.size() >= 30) break;
    }
    OrderBookLevel gen = new OrderBookLevel(prePrice, aggregatedSize);
    finalList.add(gen);
    return finalList;
  }

  /**
   * The depth is scaled by 10^precision and split into a power of ten and its leading digit; lower
   * digits are dropped. Example: depth 0.5 at precision 4 gives 5000, so fixDelta is 1000 and
   * multiplier is 5. Likewise, 2500 gives 1000 and 2.
   */
  public static List<OrderBookLevel> combineBooKList(
    List<OrderBookLevel> orderBookLevels,
    PriceScaleConfig priceInfoBean,
    boolean isBid) {

    int pricePrecision;
    if (priceInfoBean.isTwoWaySymbol && !priceInfoBean.isSpot) {
      pricePrecision = priceInfoBean.priceScale + priceInfoBean.pricePrecision;
    } else {
      pricePrecision = priceInfoBean.priceScale;
    }
    double depthView = priceInfoBean.depth * Math.pow(10, pricePrecision);
    long fixDelta = 1;
    int multiplier;
    while (depthView >= 10) {
      depthView /= 10;
      fixDelta *= 10;
    }
    multiplier = (int) depthView;
    return aggregateLevels(priceInfoBean, orderBookLevels, fixDelta, isBid, multiplier);
  }

  public static List aggregateLevels(PriceScaleConfig priceInfoBean, List origList, long delta, boolean isBid, int multiplier) {
    // A scaled depth below 10 leaves delta at 1, which yields no rows here.
    if (origList.isEmpty() || delta <= 1) return Collections.EMPTY_LIST;
    final boolean isTwoWaySymbol = !priceInfoBean.isSpot && priceInfoBean.isTwoWaySymbol;
    // For two-way non-spot symbols, price is multiplied by 10^pricePrecision into priceEv and the
    // bucket prices are divided back afterwards. Otherwise, priceEv is the price itself. priceEv
    // is written onto the caller's level objects.
    double multiple = Math.pow(10, (double) priceInfoBean.pricePrecision);
    if (isTwoWaySymbol) {
      for (Object aOrigBidList : origList) {
        OrderBookLevel model = (OrderBookLevel) aOrigBidList;
        model.priceEv = NumberUtils.multiply(model.price, multiple);
      }
    } else {
      for (Object aOrigBidList : origList) {
        OrderBookLevel model = (OrderBookLevel) aOrigBidList;
        model.priceEv = model.price;
      }
    }

    List result = buildAggregatedLevels(origList, delta, isBid, multiplier);
    if (isTwoWaySymbol) {
      for (Object aBidList : result) {
        OrderBookLevel model = (OrderBookLevel) aBidList;
        model.price = NumberUtils.divide(model.price, multiple);
      }
    }
    return result;
  }

  /**
   * Keeps the first positive-size level at each price and drops later duplicates, then copies the
   * formatted rows back into data. data and newData must be different lists, because newData is
   * cleared first.
   */
  public static void filterNoSizeData(List<OrderBookLevel> data, List<OrderBookLevel> newData, PriceScaleConfig priceInfoBean) {
    newData.clear();
    Set<Double> hashMap = new HashSet<>();
    for (OrderBookLevel orderBook : data) {
      double key = orderBook.price;
      double value = orderBook.size;
      if (value > 0 && hashMap.add(key)) {
        newData.add(getNewBookModel(key, value, priceInfoBean));
      }
    }
    data.clear();
    data.addAll(newData);
  }

  public static double getMaxSize(List<OrderBookLevel> bidList, List<OrderBookLevel> askList) {
    double maxSize = 0;
    for (OrderBookLevel orderBook : bidList) {
      maxSize = Math.max(maxSize, orderBook.size);
    }
    for (OrderBookLevel orderBook : askList) {
      maxSize = Math.max(maxSize, orderBook.size);
    }
    return maxSize;
  }

  public static OrderBookLevel getNewBookModel(Double key, double value, PriceScaleConfig priceInfoBean) {
    // Scales are clamped to 0..15 before 10^scale is taken. With priceScale 4, key 123450 becomes
    // 12.345 before it is fixed to pricePrecision digits.
    int priceScale = Math.max(0, Math.min(15, priceInfoBean.priceScale));
    int sizeScale = Math.max(0, Math.min(15, priceInfoBean.sizeScale));
    String priceStr;
    String sizeStr;

    priceStr = NumberUtils.safeFixed(NumberUtils.divide(key.doubleValue(), Math.pow(10, priceScale)), priceInfoBean.pricePrecision);
    // A size scale of 0 prints the raw double, so 3.0 becomes "3.0".
    if (sizeScale == 0) {
      sizeStr = "" + value;
    } else {
      sizeStr = NumberUtils.safeFixed(NumberUtils.divide(value, Math.pow(10, sizeScale)), priceInfoBean.sizePrecision);
    }
    return new OrderBookLevel(key.doubleValue(), value, priceStr, sizeStr);
  }

  public static void handleSizeWidth(List<OrderBookLevel> bidList, List<OrderBookLevel> askList, int maxWidth) {
    double maxSize = getMaxSize(bidList, askList);
    if (maxSize <= 0) {
      return;
    }

    if (maxWidth <= 0) {
      return;
    }

    for (int i = 0; i < bidList.size(); i++) {
      // Width is proportional to the largest size on either side, truncated. Example: size 25
      // against a maximum of 100 with maxWidth 200 gives 50.
      int size = (int) (bidList.get(i).size * 1.0 * maxWidth / maxSize);
      bidList.get(i).sizeWidth = Math.min(maxWidth, size);
    }

    for (int i = 0; i < askList.size(); i++) {
      int size = (int) (askList.get(i).size * 1.0 * maxWidth / maxSize);
      askList.get(i).sizeWidth = Math.min(maxWidth, size);
    }
  }

  public static void processAskCrossData(List<OrderBookLevel> askOrderBookLevels, List<OrderBookLevel> bidOrderBookLevels) {
    if (askOrderBookLevels != null && askOrderBookLevels.size() > 0) {
      // The highest ask price with non-zero size is the cut, and every bid at or below it is
      // removed. If no ask has size, the bids are left untouched.
      double crossPrice = 0;
      for (int i = 0; i < askOrderBookLevels.size(); i++) {
        if (askOrderBookLevels.get(i).size != 0) {
          crossPrice = Math.max(crossPrice, askOrderBookLevels.get(i).price);
        }
      }

      if (crossPrice != 0) {
        for (Iterator itr = bidOrderBookLevels.listIterator();
             itr.hasNext(); ) {
          OrderBookLevel orderBookLevel = (OrderBookLevel) itr.next();
          if (orderBookLevel.price <= crossPrice) {
            itr.remove();
          }
        }
      }
    }
  }

  public static void processBidCrossData(List<OrderBookLevel> bidOrderBookLevels, List<OrderBookLevel> askOrderBookLevels) {
    if (bidOrderBookLevels != null && bidOrderBookLevels.size() > 0) {
      // 10^20 is the "none found" value. The lowest bid with non-zero size is the cut, and asks at
      // or above it are removed.
      double crossPrice = Math.pow(10, 20);
      for (int i = 0; i < bidOrderBookLevels.size(); i++) {
        if (bidOrderBookLevels.get(i).size != 0) {
          crossPrice = Math.min(crossPrice, bidOrderBookLevels.get(i).price);
        }
      }

      if (crossPrice != Math.pow(10, 20)) {
        for (Iterator itr = askOrderBookLevels.listIterator();
             itr.hasNext(); ) {
          OrderBookLevel orderBookLevel = (OrderBookLevel) itr.next();
          if (orderBookLevel.price >= crossPrice) {
            itr.remove();
          }
        }
      }
    }
  }

    /*

     merge new data with current books; levels with zero size are removed
     @param data new data
     @param book current books
     @param ascending if true, books are sorted by asc price, otherwise by desc price
     */

  public static List<OrderBookLevel> processIncrementalOrderBook(List<OrderBookLevel> data, List<OrderBookLevel> book, boolean ascending, PriceScaleConfig priceInfoBean) {
    // With no updates, the book is returned as is, without resorting.
    if (data.isEmpty()) {
      return book;
    }
    // Each update replaces the level at exactly the same double price, or deletes it when the size
    // is not positive. An unseen price with a positive size is appended. The book is then sorted
    // and returned as the same list object.
    for (int i = 0; i < data.size(); i++) {
      OrderBookLevel bookRow = data.get(i);
      boolean found = false;
      for (ListIterator<OrderBookLevel> itr = book.listIterator();
           itr.hasNext(); ) {
        OrderBookLevel orderBookLevel = itr.next();
        if (bookRow.price == orderBookLevel.price) {
          itr.remove();
          if (bookRow.size > 0) {
            // ListIterator.add inserts where the old level was; the sort below decides the final
            // order anyway.
            itr.add(bookRow);
          }
          found = true;
          break;
        }
      }
      if (!found && bookRow.size > 0) {
        book.add(bookRow);
      }
    }
    if (ascending) {
      Collections.sort(book, (o1, o2) -> Double.compare(o1.price, o2.price));
    } else {
      Collections.sort(book, (o1, o2) -> Double.compare(o2.price, o1.price));
    }
    return book;
  }

  /**
   * 根据货币对获取4个档位对应的合并等级
   *
   * @param symbol 货币对
   */
  public static List<String> calOrderBookDepth(String symbol) {
    // Produces the price tick multiplied by 1, 10, 100 and 1000, using as many decimals as the
    // tick's exponent and significant digits need. For example, tick 0.01 gives exponent -2, so
    // the steps are 0.01, 0.10, 1.00 and 10.00 before trailing zeros are trimmed.
    boolean isSpot = SymbolUtils.isSpot(symbol);
    double priceTick = 0;
    List<String> list = new ArrayList<>(4);
    if (isSpot) {
      ProductConfig spotPC = ConfigManager.getInstance().getSpotProductsBySymbol(symbol);
      if (spotPC == null) {
        return list;
      } else {
        // A spot tick is quoteTickSizeEv divided by 10^scale of the quote currency, and an unknown
        // spot symbol gives an empty list. Other symbols use tradingPriceSpan.
        int priceScale = ConfigManager.getInstance().currencyValueScale(spotPC.quoteCurrency);
        priceTick = DecimalUtils.divide(spotPC.quoteTickSizeEv, Math.pow(10,priceScale));
      }
    } else {
      priceTick = ConfigManager.getInstance().tradingPriceSpan(symbol);
    }
    // A zero tick yields an empty list.
    if (priceTick != 0) {
      String scientificTick = StringUtil.format(Locale.ENGLISH, "%e", priceTick);//priceTick:0.0000049 → 4.900000e-06
      String[] temp = scientificTick.split("e");
      int lastLength = -1;
      if (temp.length == 2) {
        int exponent = Integer.parseInt(temp[1]);
        String mantissa = temp[0].replaceAll("0+$", "");
        int fractionDigits = mantissa.indexOf('.') < 0 ? 0 : mantissa.length() - mantissa.indexOf('.') - 1;
        // Example: tick 0.0000049 formats as "4.900000e-06". The mantissa "4.9" has 1 fraction
        // digit and the exponent is -6, so max(6, 1 + 6) = 7 decimals are enough.
        lastLength = Math.max(Math.abs(exponent), fractionDigits - exponent);
      }
      for (int i = 0; i < 4; i++) {
        double curDepthBig = DecimalUtils.multiply(priceTick, Math.pow(10,i));
        String curDepthBigStr = curDepthBig + "";
        // When the formatted tick does not split into exactly two parts on "e", the plain double
        // string is used.
        if (lastLength != -1) {
          curDepthBigStr = DecimalUtils.safeFixed(curDepthBig, lastLength);
        }
        list.add(DecimalUtils.removeExtraZeroAtEnd(curDepthBigStr));
      }
    }
    return list;
  }

  /*
   * @param byWhatFilter 筛选方式，值：ByBase|ByQuote
   * @param inputBaseQty 算出来的baseQty 如：612.647
   * @param baseUnit 如：ETH
   * @param inputQuoteQty 输入的quoteQty
   * @param quoteUnit 计价单位
   * @return 根据filter 返回对应的 数量 和 单位 如：612.647 ETH
   */
  public static String calcQtyWithUnit(String byWhatFilter, String inputBaseQty, String baseUnit, String inputQuoteQty, String quoteUnit) {
    // The filter match is exact and case-sensitive, so any other value returns "".
    if (byWhatFilter.equals("ByBase")) {
      return inputBaseQty + " " + baseUnit;
    } else if (byWhatFilter.equals("ByQuote")) {
      return inputQuoteQty + " " + quoteUnit;
    } else {
      return "";
    }
  }
}
