package app.strategy.error

/** The strategy pages' amount text ("1,234.5 USDT", "--" for none) under the name the pages use. */
typealias AmountFormatter = DcaStrategyCalculator
