package com.selnenor.app.ui.meme.api

import androidx.annotation.Keep

/**
 * Meme 用户账户接口响应
 */
@Keep
data class MemeUserAccount(
    /** 用户ID */
    val uid: Int = 0,
    /** 是否同意用户协议 */
    val agreement: Boolean = false,
    /** 同意协议的时间戳 */
    val agreeTime: Long = 0L,
    /** 收藏的代币数量 */
    val favoriteCnt: Int = 0
)
