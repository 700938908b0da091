/*
 * A constraint layout that shows a coin icon and a network icon, both loaded as circular images
 * through ImageLoader.
 */
package com.selnenor.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.selnenor.app.R
import com.selnenor.app.common.util.ImageLoader
import com.selnenor.app.databinding.WidgetCoinNetworkBinding

class CoinNetworkLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attr, defStyle) {

    private val binding: WidgetCoinNetworkBinding

    init {
        inflate(context, R.layout.widget_coin_network, this)
        // The layout is inflated into this view first, so bind can find its children on this.
        binding = WidgetCoinNetworkBinding.bind(this)
    }

    fun setCoin(
        coinImageUrl: String?,
        network: String?,
        @DrawableRes coinPlaceHolder: Int = -1,
        @DrawableRes networkPlaceHolder: Int = -1
    ) {
        ImageLoader.loadCircleImg(context, binding.ivCoin, coinImageUrl, coinPlaceHolder)
        // The network string is passed as the image source for the second icon, and the -1
        // placeholders go to ImageLoader unchanged.
        ImageLoader.loadCircleImg(context, binding.ivNetwork, network, networkPlaceHolder)
    }
}
