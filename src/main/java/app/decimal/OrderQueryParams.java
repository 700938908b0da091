/*
 * Builds a string map of optional order-query parameters, adding each key only when its argument
 * is present.
 */
package app.decimal;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class OrderQueryParams {
   @NotNull
   public static final Map<String, String> createOrderIdQueryMap(@Nullable String orderId, @Nullable Integer pageNum, @Nullable Integer pageSize) {
      // LinkedHashMap keeps keys in insertion order (orderId, pageNum, pageSize); with every
      // argument absent the result is an empty map, not null.
      Map<String, String> map = new LinkedHashMap<>();
      // An empty orderId counts as absent, so createOrderIdQueryMap("", 2, null) yields just
      // {pageNum=2}.
      String orderIdNonEmpty = orderId != null && orderId.length() != 0 ? orderId : null;
      if (orderIdNonEmpty != null) {
         map.put("orderId", String.valueOf(orderIdNonEmpty));
      }

      if (pageNum != null) {
         map.put("pageNum", String.valueOf(pageNum));
      }

      if (pageSize != null) {
         map.put("pageSize", String.valueOf(pageSize));
      }
      return map;
   }
}
