/*
 * Holds a tier label and its APR value, both kept as strings.
 */
package ut

data class APRTierData(
    val tierText: String,
    val aprValue: String,
)
