/*
 * Holds three mutable string lists, for currencies, spot symbols and contract symbols, each
 * starting empty.
 */
package app.product;

import java.util.ArrayList;
import java.util.List;

public class SymbolLists {
    public List<String> currencyList = new ArrayList<>();//币种
    public List<String> spotSymbolList = new ArrayList<>();//现货交易对列表
    public List<String> contractSymbolList = new ArrayList<>();//合约交易对列表
}
