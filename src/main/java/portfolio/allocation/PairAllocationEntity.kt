/*
 * Holds one pair's share of an allocation, with its display color.
 */
package portfolio.allocation

data class PairAllocationEntity(
    val symbol: String = "",
    val name: String = "",
    val percentage: Double = 0.0,
    val color: Int = 0
)
