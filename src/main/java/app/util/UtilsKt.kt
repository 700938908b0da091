package app.util

/** [DecimalUtils.parseDoubleSafe] as an extension: null, empty or unparsable text gives 0.0. */
fun String?.parseDoubleSafe(): Double = DecimalUtils.parseDoubleSafe(this)

/** [DensityUtils.dp2px] as an extension: this many dp in pixels. */
fun Float.dp2px(): Int = DensityUtils.dp2px(this)
