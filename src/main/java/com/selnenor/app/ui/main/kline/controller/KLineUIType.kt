/*
 * Lists the three K-line UI layouts: Mini, Normal and FullScreen.
 */
package com.selnenor.app.ui.main.kline.controller

enum class KLineUIType {
    Mini,
    Normal,
    FullScreen
}
