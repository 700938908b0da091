/*
 * Shows a dialog with three title and body text pairs. Each pair sets tvTitleN and tvContentN from
 * fixed string resources when the view is created, on a binding that getViewBinding inflates.
 */
package app.convert.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogConvertFaqBinding
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog

class ConvertFaqDialog(context: Context) : SingleBindingDialog<DialogConvertFaqBinding>(context) {

    /**
     * The text is read through the context on each creation, so it follows that context's current
     * resource configuration.
     */
    override fun onCreateView(view: View?) {
        binding.tvTitle1.text = context.getString(R.string.convert_how_use_title)
        binding.tvContent1.text = context.getString(R.string.convert_how_use_desc)

        binding.tvTitle2.text = context.getString(R.string.convert_what_different_title)
        binding.tvContent2.text = context.getString(R.string.convert_what_different_desc)

        binding.tvTitle3.text = context.getString(R.string.convert_what_coins_title)
        binding.tvContent3.text = context.getString(R.string.convert_what_coins_desc)
    }

    // 获取 ViewBinding
    override fun getViewBinding(): DialogConvertFaqBinding = DialogConvertFaqBinding.inflate(LayoutInflater.from(context))

}
