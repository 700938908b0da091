package app.spot.sign

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import app.log.LoadingDialog
import app.log.Toast2
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogDelistingReminderBinding
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import kotlin.jvm.internal.Ref

/**
 * 现货退市风险问卷弹窗: the options the layout holds under each question, the agreement box and the
 * confirm button, which signs the delisting reminder term once every question with options has an
 * answer and the box is ticked.
 */
class SpotDelistingDialog(context: Context) : SingleBindingDialog<DialogDelistingReminderBinding>(context) {

    /** The chosen option index of each question (0-based), -1 while unanswered. */
    private val choices = IntArray(QUESTION_COUNT) { -1 }

    /** One throttle window shared by every control of the dialog. */
    private val lastClickTime = Ref.LongRef()

    private lateinit var loadingDialog: LoadingDialog

    override fun getViewBinding(): DialogDelistingReminderBinding {
        return DialogDelistingReminderBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreateView(bindingRoot: View?) {
        loadingDialog = LoadingDialog(context)
        optionLayouts().forEachIndexed { question, layout ->
            layout.children.forEachIndexed { option, optionView ->
                optionView.setOnClickListener(
                    ThrottledPairClickListener(lastClickTime, CLICK_INTERVAL, optionView, this, question, option)
                )
            }
        }
        binding.llCheckbox.setOnClickListener(ThrottledCheckboxClickListener(lastClickTime, CLICK_INTERVAL, binding.llCheckbox, this))
        binding.btnStartTrading.setOnClickListener(ThrottledClickListener(lastClickTime, CLICK_INTERVAL, binding.btnStartTrading, this))
        updateConfirmButton()
    }

    private fun optionLayouts(): List<LinearLayout> =
        listOf(binding.llOptions1, binding.llOptions2, binding.llOptions3, binding.llOptions4)

    /** Marks [option] of [question] as the answer; the other options of that question are cleared. */
    fun onOptionClicked(question: Int, option: Int) {
        if (question !in 0 until QUESTION_COUNT) return
        choices[question] = option
        optionLayouts()[question].children.forEachIndexed { index, view -> view.isSelected = index == option }
        updateConfirmButton()
    }

    fun onCheckboxToggled() {
        updateConfirmButton()
    }

    /** Signs the delisting reminder term; the dialog closes when the server accepts it. */
    fun onConfirmClicked() {
        if (!isConfirmEnabled()) return
        loadingDialog.show()
        SpotSignManager.signTerms(lifecycleScope, SpotSignManager.TERM_CODE_DELISTING) { result ->
            loadingDialog.dismiss()
            if (result) {
                Toast2.success(R.string.meme_successful)
                dismiss()
            }
        }
    }

    private fun isConfirmEnabled(): Boolean {
        val answered = optionLayouts().withIndex().all { (question, layout) -> layout.childCount == 0 || choices[question] >= 0 }
        return binding.llCheckbox.isSelected && answered
    }

    private fun updateConfirmButton() {
        val enabled = isConfirmEnabled()
        binding.btnStartTrading.isEnabled = enabled
        binding.btnStartTrading.alpha = if (enabled) 1.0f else 0.5f
    }

    private companion object {
        const val QUESTION_COUNT = 4
        const val CLICK_INTERVAL = 500
    }
}
