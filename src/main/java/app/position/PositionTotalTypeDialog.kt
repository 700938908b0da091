/*
 * Lets the user choose between the TOTAL_PNL and TOTAL_VALUE position total types. bindItem sets
 * up each of the two rows, highlighting the row that matches the current type, and tapping a row
 * closes the dialog and passes that row's type to the callback.
 */
package app.position

import android.content.Context
import android.view.View
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogPositionTotalTypeSelectBinding
import com.selnenor.app.databinding.LayoutCommonSelectItemBinding
import com.selnenor.app.ui.trade.contract.common.PositionTotalType
import decoration.DebouncedClickListener
import androidx.core.content.ContextCompat

class PositionTotalTypeDialog(
    context: Context,
    private val mType: PositionTotalType = PositionTotalType.TOTAL_PNL,
    private val mCallback: (PositionTotalType) -> Unit,
) : ViewBindingDialog<DialogPositionTotalTypeSelectBinding>(context) {

    override fun onCreateViewBinding(): DialogPositionTotalTypeSelectBinding {
        return DialogPositionTotalTypeSelectBinding.inflate(layoutInflater)
    }

    override fun onCreateView(root: View) {
        bindItem(dialogBinding.totalPnlLayout, PositionTotalType.TOTAL_PNL, R.string.positionTotalPNL)
        bindItem(dialogBinding.totalValueLayout,
            PositionTotalType.TOTAL_VALUE,
            R.string.position_total_value)
    }

    fun bindItem(binding: LayoutCommonSelectItemBinding, type: PositionTotalType, titleRes: Int) {
        // Only the row whose type equals mType shows the check mark and the theme colour; the
        // other row hides the mark and uses the h1 text colour.
        val isSelect = type == mType
        binding.tvTitle.setText(titleRes)
        binding.ivSelected.setVisibility(if (isSelect) View.VISIBLE else View.GONE)
        binding.tvTitle.setTextColor(
            ContextCompat.getColor(
                mContext, if (isSelect) R.color.theme_main else R.color.text_h1
            )
        )
        binding.root.setOnClickListener(object :DebouncedClickListener(){
            override fun doClick(v: View) {
                // The dialog is dismissed first, and then the tapped type is passed on even when
                // it equals the current one.
                dismiss()
                mCallback.invoke(type)
            }
        })
    }

}
