/*
 * A horizontal row that inflates its layout into itself and, when tapped, opens a
 * ConvertConfirmDialog for the stored uid, ignoring taps that come within 500 ms of the last
 * accepted one.
 */
package com.selnenor.app.ui.leaderboard.kolhome

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selnenor.app.databinding.LayoutZalmeVikPositionsTopViewBinding
import com.selnenor.app.ui.leaderboard.widget.ConvertConfirmDialog

class ZalmeVikPositionsTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutZalmeVikPositionsTopViewBinding
    private var uid:String = ""

    init {
        this.orientation = HORIZONTAL
        binding = LayoutZalmeVikPositionsTopViewBinding.inflate(LayoutInflater.from(context), this, true)

        // 500ms 内的重复点击忽略
        var lastClickTime = 0L
        // lastClickTime lives in this listener's closure, so each view debounces on its own, using
        // wall-clock time.
        setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 500) {
                lastClickTime = now
                // uid is read at click time, so initUid can be called any time before the tap;
                // until then the dialog receives the field's initial value.
                ConvertConfirmDialog(context, uid).show()
            }
        }
    }

    fun initUid(uid: String) {
        this.uid = uid
    }

}
