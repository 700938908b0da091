/*
 * Holds four visibility flags for the position action buttons and turns the hidden ones into a
 * comma-separated list of the companion keys. The manager parses that list back, so any key that
 * is absent from it means the button is shown.
 */
package com.selnenor.app.ui.trade.contract.setting

data class ContractPositionSettingBean(val showTPSL: Boolean = true,
                                       val showTrailingStop: Boolean = true,
                                       val showClose: Boolean = true,
                                       val showReverse: Boolean = true) {
  fun isAllHide(): Boolean = !showClose && !showReverse && !showTrailingStop && !showTPSL
  fun isAllShow(): Boolean = showClose && showReverse && showTrailingStop && showTPSL

  /**
   * Only hidden flags are written, so the all-shown default gives an empty string, and hiding
   * close and reverse gives "close,reverse".
   */
  fun toCacheContent(): String =
    listOfNotNull(
      if (!showTPSL) cacheKeyTPSL else null,
      if (!showTrailingStop) cacheKeyTrailStop else null,
      if (!showClose) cacheKeyClose else null,
      if (!showReverse) cacheKeyReverse else null).joinToString(",")

  companion object {
    const val cacheKeyTPSL = "tpsl"
    const val cacheKeyTrailStop = "trailStop"
    const val cacheKeyClose = "close"
    const val cacheKeyReverse = "reverse"
  }
}
