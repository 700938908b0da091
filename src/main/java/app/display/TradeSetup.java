/*
 * Mutable holder for a trade direction string and a buy and a sell price, with public fields and
 * no checks on them.
 */
package app.display;

public class TradeSetup {
   public String direction;
   public double buyPrice;
   public double sellPrice;

   public TradeSetup() {
   }

   public TradeSetup(String dir, double buy, double sell) {
      this.direction = dir;
      this.buyPrice = buy;
      this.sellPrice = sell;
   }
}
