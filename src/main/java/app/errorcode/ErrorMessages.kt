/*
 * Maps a string resource id to its text, giving empty text for null; two limit errors get the meme
 * config's USDT limits formatted in.
 */
package app.errorcode

import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.ui.meme.MemeManager

object ErrorMessages {
    @JvmStatic
    fun getErrorMsg(i: Int?): String {
        return when (i) {
            null -> ""
            R.string.Errcode_89071 -> StringUtil.getString(i, MemeManager.memeConfig.maxOrderUsdt)
            R.string.Errcode_89075 -> StringUtil.getString(i, MemeManager.memeConfig.maxDailyUsdt)
            else -> StringUtil.getString(i)
        }
    }
}
