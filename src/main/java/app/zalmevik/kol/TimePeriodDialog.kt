/*
 * A dialog that lists the 30-, 90- and 180-day periods, marks the one equal to mTimeType (30 days
 * by default) and passes a tapped period to the optional listener. onCreateView runs bindItem on
 * each of the three row bindings. Each row sets its title and shows ivSelected with the theme
 * colour only when it is the current period.
 */
package app.zalmevik.kol

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.app.R
import com.selnenor.app.databinding.ZalmevikDialogTimePeriodTypeSelectBinding
import com.selnenor.app.databinding.LayoutCommonSelectItemBinding
import com.selnenor.app.ui.leaderboard.kolhome.TimePeriodType
import androidx.core.content.ContextCompat

class TimePeriodDialog(
    context: Context,
    private val mTimeType: TimePeriodType = TimePeriodType.day30,
    private val listener: ((TimePeriodType) -> Unit)? = null
) : ViewBindingDialog<ZalmevikDialogTimePeriodTypeSelectBinding>(context) {


    override fun onCreateViewBinding(): ZalmevikDialogTimePeriodTypeSelectBinding {
        return ZalmevikDialogTimePeriodTypeSelectBinding.inflate(layoutInflater)
    }

    override fun onCreateView(root: View) {
        dialogBinding.layout30Day.bindItem(TimePeriodType.day30)
        dialogBinding.layout90Day.bindItem(TimePeriodType.day90)
        dialogBinding.layout180Day.bindItem(TimePeriodType.day180)
    }

    fun LayoutCommonSelectItemBinding.bindItem(type: TimePeriodType) {
        val isSelected = type == mTimeType
        tvTitle.setText(type.title)
        ivSelected.isVisible = isSelected
        tvTitle.setTextColor(
            ContextCompat.getColor(mContext, if (isSelected) R.color.theme_main else R.color.text_h1)
        )
        // A tap on any row, even the one already selected, calls the listener and closes the
        // dialog; with no listener it only closes.
        root.setOnClickListener {
            listener?.invoke(type)
            dismiss()
        }
    }

}
