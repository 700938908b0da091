/*
 * A clickable label that holds the chosen time period in a LiveData and shows its title. A tap
 * logs an analytics event with the current day count and opens a period dialog seeded with the
 * current value. The dialog's choice is written back to the LiveData, and its observer then
 * redraws the label.
 */
package com.selnenor.app.ui.leaderboard.kolhome

import app.analytics.Analytics2
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import com.selnenor.app.databinding.ViewTimePeriodSelectBinding
import app.zalmevik.kol.TimePeriodDialog

class TimePeriodSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewTimePeriodSelectBinding.inflate(LayoutInflater.from(context), this, true)

    val timePeriodState = MutableLiveData(TimePeriodType.day30)

    init {
        // observeForever needs no lifecycle owner and delivers the current value at once, so the
        // label reads "30D" before any tap.
        timePeriodState.observeForever {
            renderTitle(it)
        }

        binding.root.setOnClickListener {
            Analytics2.eventByMap("CopyTrading_TraderProfile_TimeFilter_click", mapOf(
                "\$screen_name" to "trader_detail",
                "\$element_content" to "date_range",
                "date_range" to timePeriodState.value?.dayCount
            ))
            // If the value is null, the dialog opens on 30 days.
            TimePeriodDialog(context, timePeriodState.value ?: TimePeriodType.day30) {
                timePeriodState.value = it
            }.show()
        }
    }

    private fun renderTitle(type: TimePeriodType) {
        binding.tvTimePeriod.text = type.title
    }

}
