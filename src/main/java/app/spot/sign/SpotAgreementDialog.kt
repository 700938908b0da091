/*
 * Shows a quiz-style consent dialog with five single-choice questions and an agreement checkbox,
 * and signs the innovation terms through SpotSignManager once everything is correct. Each option
 * click stores an index in one of the choice fields, restyles that question's options, and then
 * re-checks whether the confirm button may be enabled. The confirm button unlocks only when the
 * box is ticked and all five answers match the fixed set in updateConfirmButton. Confirming shows
 * a loading dialog and calls signTerms; the result callback hides the loader and closes this
 * dialog only on success.
 */
package app.spot.sign

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.log.LoadingDialog
import app.log.Toast2
import app.resource.getColor
import app.util2.gone
import app.util2.clicks
import app.util2.visible
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogSpotInnovationAgreementBinding
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog

/**
 * 现货测试同意书弹窗
 */
class SpotAgreementDialog(context: Context) :
    SingleBindingDialog<DialogSpotInnovationAgreementBinding>(context) {

    /**
     * Each choice field holds the chosen option of one question, numbered like the layout suffix
     * that was clicked (forth3Layout sets forthChoice to 3); 0 means unanswered, and once set a
     * field is never put back to 0.
     */
    private var firstChoice = 0
    private var secondChoice = 0
    private var thirdChoice = 0
    private var forthChoice = 0
    private var fifthChoice = 0
    /**
     * Starts true, so the checkbox is shown ticked on open; the button still starts disabled
     * because every choice is still 0.
     */
    private var agreed = true
    /**
     * Late-initialised in onCreateView, so signAgreement must not run before onCreateView or this
     * access throws.
     */
    private lateinit var loadingDialog: LoadingDialog

    override fun getViewBinding(): DialogSpotInnovationAgreementBinding {
        return DialogSpotInnovationAgreementBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreateView(bindingRoot: View?) {
        // Draws the checkbox and, through updateCheckIcon, sets the confirm button's first state:
        // disabled at alpha 0.5, since no question is answered yet.
        refreshCheckState()
        bindClickListeners()
        loadingDialog = LoadingDialog(context)
    }

    /**
     * 签约同意书
     */
    @Suppress("SpellCheckingInspection")
    fun signAgreement() {
        // The loader stays up until onSignResult dismisses it, which happens for both a true and a
        // false result.
        loadingDialog.show()
        // Signing is tied to the dialog's lifecycleScope and always uses the innovation term code;
        // the boolean result is passed to onSignResult.
        SpotSignManager.signTerms(
            uiLifeCycleScope = lifecycleScope,
            termCode = SpotSignManager.TERM_CODE_INNOVATION,
        ) { result ->
            onSignResult(result)
        }
    }

    /**
     * 处理签约结果
     */
    private fun onSignResult(result: Boolean) {
        loadingDialog.dismiss()
        // On false the loader is gone but the dialog stays open with no message, so the user can
        // tap confirm again.
        if (result) {
            Toast2.success(R.string.meme_successful)
            dismiss()
        }
    }

    /**
     * Every option handler follows the same order: store the index, restyle only that question,
     * then re-check the button. Skipping the last step would leave the button state stale after a
     * change.
     */
    private fun bindClickListeners() = with(binding) {
        confirmTv.clicks { signAgreement() }
        checkIv.clicks {
            // Toggling goes through updateCheckIcon, which both swaps the icon and re-checks the
            // button, so unticking always disables confirm.
            agreed = !agreed
            updateCheckIcon()
        }
        firstYesLayout.clicks {
            firstChoice = 1
            updateFirstChoice()
            updateConfirmButton()
        }
        firstNoLayout.clicks {
            firstChoice = 2
            updateFirstChoice()
            updateConfirmButton()
        }
        second1Layout.clicks {
            secondChoice = 1
            updateSecondChoice()
            updateConfirmButton()
        }
        second2Layout.clicks {
            secondChoice = 2
            updateSecondChoice()
            updateConfirmButton()
        }
        second3Layout.clicks {
            secondChoice = 3
            updateSecondChoice()
            updateConfirmButton()
        }
        third1Layout.clicks {
            thirdChoice = 1
            updateThirdChoice()
            updateConfirmButton()
        }
        third2Layout.clicks {
            thirdChoice = 2
            updateThirdChoice()
            updateConfirmButton()
        }
        forth1Layout.clicks {
            forthChoice = 1
            updateForthChoice()
            updateConfirmButton()
        }
        forth2Layout.clicks {
            forthChoice = 2
            updateForthChoice()
            updateConfirmButton()
        }
        forth3Layout.clicks {
            forthChoice = 3
            updateForthChoice()
            updateConfirmButton()
        }
        forth4Layout.clicks {
            forthChoice = 4
            updateForthChoice()
            updateConfirmButton()
        }
        fifth1Layout.clicks {
            fifthChoice = 1
            updateFifthChoice()
            updateConfirmButton()
        }
        fifth2Layout.clicks {
            fifthChoice = 2
            updateFifthChoice()
            updateConfirmButton()
        }
        fifth3Layout.clicks {
            fifthChoice = 3
            updateFifthChoice()
            updateConfirmButton()
        }
    }

    /**
     * The button's enabled state is derived afresh from all five fields and the checkbox on each
     * call, so the order of answering does not matter.
     */
    private fun updateConfirmButton() = with(binding) {
        // The required answers are 1, 3, 1, 4, 3. Example: with choices 1, 3, 1, 4, 3 and the box
        // ticked, the button is enabled at full alpha; changing forthChoice to 3 makes the check
        // false, dimming and disabling it.
        val isAllChoiceRight = firstChoice == 1 &&
            secondChoice == 3 &&
            thirdChoice == 1 &&
            forthChoice == 4 &&
            fifthChoice == 3

        // Both alpha and isEnabled change together, so a dimmed button also ignores taps.
        if (agreed && isAllChoiceRight) {
            confirmTv.alpha = 1.0f
            confirmTv.isEnabled = true
        } else {
            confirmTv.alpha = 0.5f
            confirmTv.isEnabled = false
        }
    }

    /**
     * 刷新打勾选中状态
     */
    private fun refreshCheckState() {
        // Only redraws the checkbox; the call inside updateCheckIcon also refreshes the confirm
        // button.
        updateCheckIcon()
    }

    private fun updateCheckIcon() {
        if (agreed) {
            binding.checkIv.setImageResource(R.drawable.ic_basic_check_square_checked_fill)
        } else {
            binding.checkIv.setImageResource(R.drawable.ic_basic_check_square_uncheck)
        }
        // Re-checking here means a checkbox toggle alone can enable or disable confirm without
        // touching any answer.
        updateConfirmButton()
    }

    /**
     * Unlike the other questions, this one has no reset-all step: each branch styles the picked
     * option and explicitly restores the other. With firstChoice still 0 neither branch runs and
     * nothing changes.
     */
    private fun updateFirstChoice() = with(binding) {
        val textColor = this@SpotAgreementDialog.getColor(R.color.text_h1)
        val up = this@SpotAgreementDialog.getColor(R.color.meme_up)
        val down = this@SpotAgreementDialog.getColor(R.color.meme_down)

        val yesBg = firstYesLayout
        val yesSel = firstYesSelectIv
        val yesTv = firstYesTv
        val yesIv = firstYesIv

        val noBg = firstNoLayout
        val noSel = firstNoSelectIv
        val noTv = firstNoTv
        val noIv = firstNoIv

        // Option 1 gets the up colour and yes icon, the same option updateConfirmButton requires;
        // option 2 gets the down colour and no icon.
        when (firstChoice) {
            1 -> {
                yesBg.setBackgroundResource(R.drawable.shape_solid_meme_up_20percent_corner_4dp)
                yesSel.setImageResource(R.drawable.icon_meme_yes_select)
                yesTv.setTextColor(up)
                yesIv.visible()

                // A transparent background clears the highlight.
                noBg.setBackgroundColor(Color.TRANSPARENT)
                noSel.setImageResource(R.drawable.shape_stroke_oval_h4)
                noTv.setTextColor(textColor)
                noIv.gone()
            }
            2 -> {
                noBg.setBackgroundResource(R.drawable.shape_solid_meme_down_20percent_corner_4dp)
                noSel.setImageResource(R.drawable.icon_meme_no_select)
                noTv.setTextColor(down)
                noIv.visible()

                // Restores the unpicked yes option to its plain look so that only one option
                // appears selected.
                yesBg.setBackgroundColor(Color.TRANSPARENT)
                yesSel.setImageResource(R.drawable.shape_stroke_oval_h4)
                yesTv.setTextColor(textColor)
                yesIv.gone()
            }
        }
    }

    /**
     * Resets all three options to the plain look first, then highlights only the picked one, so an
     * earlier pick never stays highlighted.
     */
    private fun updateSecondChoice() = with(binding) {
        val textColor = this@SpotAgreementDialog.getColor(R.color.text_h1)
        val up = this@SpotAgreementDialog.getColor(R.color.meme_up)
        val down = this@SpotAgreementDialog.getColor(R.color.meme_down)

        val backgrounds = listOf(second1Layout, second2Layout, second3Layout)
        val icons = listOf(second1SelectIv, second2SelectIv, second3SelectIv)
        val texts = listOf(second1Tv, second2Tv, second3Tv)
        val views = listOf(second1Iv, second2Iv, second3Iv)
        backgrounds.forEach { it.setBackgroundColor(Color.TRANSPARENT) }
        icons.forEach { it.setImageResource(R.drawable.shape_stroke_oval_h4) }
        texts.forEach { it.setTextColor(textColor) }
        views.forEach { it.gone() }
        // Only option 3, the answer updateConfirmButton expects, is drawn with the up colour and
        // yes icon; options 1 and 2 get the down colour and no icon.
        when (secondChoice) {
            1 -> {
                second1Layout.setBackgroundResource(R.drawable.shape_solid_meme_down_20percent_corner_4dp)
                second1SelectIv.setImageResource(R.drawable.icon_meme_no_select)
                second1Tv.setTextColor(down)
                second1Iv.visible()
            }
            2 -> {
                second2Layout.setBackgroundResource(R.drawable.shape_solid_meme_down_20percent_corner_4dp)
                second2SelectIv.setImageResource(R.drawable.icon_meme_no_select)
                second2Tv.setTextColor(down)
                second2Iv.visible()
            }
            3 -> {
                second3Layout.setBackgroundResource(R.drawable.shape_solid_meme_up_20percent_corner_4dp)
                second3SelectIv.setImageResource(R.drawable.icon_meme_yes_select)
                second3Tv.setTextColor(up)
                second3Iv.visible()
            }
        }
    }

    /**
     * Same reset-then-highlight pattern over two options; option 1 is styled as the expected
     * answer and option 2 as a wrong one.
     */
    private fun updateThirdChoice() = with(binding) {
        val textColor = this@SpotAgreementDialog.getColor(R.color.text_h1)
        val up = this@SpotAgreementDialog.getColor(R.color.meme_up)
        val down = this@SpotAgreementDialog.getColor(R.color.meme_down)

        val backgrounds = listOf(third1Layout, third2Layout)
        val icons = listOf(third1SelectIv, third2SelectIv)
        val texts = listOf(third1Tv, third2Tv)
        val views = listOf(third1Iv, third2Iv)
        backgrounds.forEach { it.setBackgroundColor(Color.TRANSPARENT) }
        icons.forEach { it.setImageResource(R.drawable.shape_stroke_oval_h4) }
        texts.forEach { it.setTextColor(textColor) }
        views.forEach { it.gone() }
        when (thirdChoice) {
            1 -> {
                third1Layout.setBackgroundResource(R.drawable.shape_solid_meme_up_20percent_corner_4dp)
                third1SelectIv.setImageResource(R.drawable.icon_meme_yes_select)
                third1Tv.setTextColor(up)
                third1Iv.visible()
            }
            2 -> {
                third2Layout.setBackgroundResource(R.drawable.shape_solid_meme_down_20percent_corner_4dp)
                third2SelectIv.setImageResource(R.drawable.icon_meme_no_select)
                third2Tv.setTextColor(down)
                third2Iv.visible()
            }
        }
    }

    /**
     * Resets all four options before highlighting, so exactly one option looks selected after any
     * click.
     */
    private fun updateForthChoice() = with(binding) {
        val textColor = this@SpotAgreementDialog.getColor(R.color.text_h1)
        val up = this@SpotAgreementDialog.getColor(R.color.meme_up)
        val down = this@SpotAgreementDialog.getColor(R.color.meme_down)

        val backgrounds = listOf(forth1Layout, forth2Layout, forth3Layout, forth4Layout)
        val icons = listOf(forth1SelectIv, forth2SelectIv, forth3SelectIv, forth4SelectIv)
        val texts = listOf(forth1Tv, forth2Tv, forth3Tv, forth4Tv)
        val views = listOf(forth1Iv, forth2Iv, forth3Iv, forth4Iv)

        backgrounds.forEach { it.setBackgroundColor(Color.TRANSPARENT) }
        icons.forEach { it.setImageResource(R.drawable.shape_stroke_oval_h4) }
        texts.forEach { it.setTextColor(textColor) }
        views.forEach { it.gone() }

        // Only option 4 matches the required forthChoice of 4 and uses the up styling; options 1
        // to 3 share the down styling.
        when (forthChoice) {
            1 -> {
                forth1Layout.setBackgroundResource(R.drawable.shape_solid_meme_down_20percent_corner_4dp)
                forth1SelectIv.setImageResource(R.drawable.icon_meme_no_select)
                forth1Tv.setTextColor(down)
                forth1Iv.visible()
            }
            2 -> {
                forth2Layout.setBackgroundResource(R.drawable.shape_solid_meme_down_20percent_corner_4dp)
                forth2SelectIv.setImageResource(R.drawable.icon_meme_no_select)
                forth2Tv.setTextColor(down)
                forth2Iv.visible()
            }
            3 -> {
                forth3Layout.setBackgroundResource(R.drawable.shape_solid_meme_down_20percent_corner_4dp)
                forth3SelectIv.setImageResource(R.drawable.icon_meme_no_select)
                forth3Tv.setTextColor(down)
                forth3Iv.visible()
            }
            4 -> {
                forth4Layout.setBackgroundResource(R.drawable.shape_solid_meme_up_20percent_corner_4dp)
                forth4SelectIv.setImageResource(R.drawable.icon_meme_yes_select)
                forth4Tv.setTextColor(up)
                forth4Iv.visible()
            }
        }
    }

    /**
     * Same reset-then-highlight pattern over three options, with option 3 styled as the expected
     * answer.
     */
    private fun updateFifthChoice() = with(binding) {
        val textColor = this@SpotAgreementDialog.getColor(R.color.text_h1)
        val up = this@SpotAgreementDialog.getColor(R.color.meme_up)
        val down = this@SpotAgreementDialog.getColor(R.color.meme_down)

        val backgrounds = listOf(fifth1Layout, fifth2Layout, fifth3Layout)
        val icons = listOf(fifth1SelectIv, fifth2SelectIv, fifth3SelectIv)
        val texts = listOf(fifth1Tv, fifth2Tv, fifth3Tv)
        // The first option's indicator view is fif1Iv, unlike the fifthNIv names of the others;
        // keep this list and branch 1 in step if either changes.
        val views = listOf(fif1Iv, fifth2Iv, fifth3Iv)

        backgrounds.forEach { it.setBackgroundColor(Color.TRANSPARENT) }
        icons.forEach { it.setImageResource(R.drawable.shape_stroke_oval_h4) }
        texts.forEach { it.setTextColor(textColor) }
        views.forEach { it.gone() }

        // A fifthChoice of 3 is the value updateConfirmButton requires and gets the up styling; 1
        // and 2 get the down styling.
        when (fifthChoice) {
            1 -> {
                fifth1Layout.setBackgroundResource(R.drawable.shape_solid_meme_down_20percent_corner_4dp)
                fifth1SelectIv.setImageResource(R.drawable.icon_meme_no_select)
                fifth1Tv.setTextColor(down)
                fif1Iv.visible()
            }
            2 -> {
                fifth2Layout.setBackgroundResource(R.drawable.shape_solid_meme_down_20percent_corner_4dp)
                fifth2SelectIv.setImageResource(R.drawable.icon_meme_no_select)
                fifth2Tv.setTextColor(down)
                fifth2Iv.visible()
            }
            3 -> {
                fifth3Layout.setBackgroundResource(R.drawable.shape_solid_meme_up_20percent_corner_4dp)
                fifth3SelectIv.setImageResource(R.drawable.icon_meme_yes_select)
                fifth3Tv.setTextColor(up)
                fifth3Iv.visible()
            }
        }
    }
}
