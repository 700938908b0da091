/*
 * Runs the form for applying as a trader: a nickname, a share ratio, a contact email, a social
 * media handle and agreement to the service terms. Each input's watcher sets a validity flag and a
 * border drawable, then calls updateConfirmButton, which enables the confirm button only when all
 * four flags are true. Confirm builds an ApplyTraderReqBean and sends it through
 * KolTraderViewModel; the result comes back through the applyTraderBean LiveData, whose observer
 * stores the CopierInfo and shows the congratulations dialog. Avatar changes go through
 * AvatarManager, first to select and upload and then to apply the URL, and the image reloads on
 * success. PictureHelper is registered in initView and unregistered in onDestroy.
 */
package com.selnenor.app.ui.leaderboard

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import app.net.callback.ResultCallback
import app.report.ZalmeVikUrls
import app.text.SpanBuilder
import app.log.Toast2
import app.url.ApiUrls
import app.util.KeyboardUtils
import app.util2.safeDouble
import app.util.DecimalUtils
import app.util2.divide
import app.util2.clicks
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.ui.leaderboard.item.Avatars
import com.selnenor.app.ui.leaderboard.item.CopierInfo
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.ActivityBecomeTraderBinding
import com.selnenor.app.manager.user.AvatarManager
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.base.BaseBindingActivity
import com.selnenor.app.ui.leaderboard.item.ApplyTraderReqBean
import com.selnenor.app.ui.leaderboard.item.SnsAccount
import com.selnenor.app.ui.leaderboard.widget.ZalmeVikCongratsDialog
import com.selnenor.app.ui.leaderboard.widget.TextSelectDialog
import com.selnenor.app.ui.web.WebViewActivity
import com.selnenor.app.ui.widget.input.DecimalInputWatcher
import kol.trader.KolTraderViewModel
import picker.PictureHelper
import app.util.ColorUtils

/**
 * Each touch is also passed to the NBS gesture instrumentation in dispatchTouchEvent before normal
 * dispatch.
 */
@NBSInstrumented
class BecomeTraderActivity : BaseBindingActivity<ActivityBecomeTraderBinding>() {

    /**
     * Index into mediaTypes of the last pick, passed back to TextSelectDialog as its preselection.
     * It starts at 0, the "X" entry. getMediaCode reads the label text, not this index.
     */
    private var selectedMediaIndex = 0

    /**
     * ViewModelProvider(this) scopes the model to this activity, so requestData, the confirm click
     * and both observers share one instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(KolTraderViewModel::class.java)
    }

    /**
     * Each flag is written only by its own listener and read together only in updateConfirmButton.
     */
    var nicknameValid = false
    var emailValid = false
    var agreed = false

    /**
     * The order here is the dialog's order. The strings must match the branches in getMediaCode
     * exactly, or the request falls back to the TradingView code.
     */
    val mediaTypes = mutableListOf("X", "Telegram", "YouTube", "TradingView")

    /**
     * Starts true, unlike the other flags, so an untouched ratio field does not by itself keep the
     * confirm button disabled.
     */
    var ratioValid = true

    companion object {
        /**
         * With CLEAR_TOP plus SINGLE_TOP, an instance already in the task has the activities above
         * it cleared and receives the intent instead of being recreated.
         */
        fun start(
            context: Context,
        ) {
            val intent = Intent(context, BecomeTraderActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            context.startActivity(intent)
        }
    }

    override fun initView() {
        // Registered before any avatar pick can start; onDestroy pairs it with unRegister.
        PictureHelper.registerWithCrop(this)

        // Shows the avatar currently stored in the user info when the screen opens.
        ImageUtil.loadCircleImg(
            this,
            binding.avatar,
            ZalmeVikUrls.imageUrl(UserManager.getInstance().userInfo.avatar)
        )

        // 昵称状态
        binding.edtNickname.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                updateNicknameBackground(view, hasFocus)
            }

        binding.edtNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString()
                // Any non-empty text counts, including spaces only. The border turns green on
                // every edit, even when the field is cleared.
                nicknameValid = !text.isNullOrEmpty()
                binding.llNickname.background =
                    ContextCompat.getDrawable(this@BecomeTraderActivity, R.drawable.bg_copy_trade_upgrade_green)
                updateConfirmButton()
            }

        })

        // 分成比例
        binding.edtRatio.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                updateRatioBackground(view, hasFocus)
            }

        // The tip is formatted with 1 and 12, the same bounds that afterTextChanged checks below.
        binding.tvRatioTip.text =
            StringUtil.getString(com.selnenor.app.R.string.zalmevik_ratio_tip, 1, 12)

        binding.edtRatio.addTextChangedListener(object : DecimalInputWatcher(binding.edtRatio) {
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    ratioValid = false
                    binding.tvRatioTip.visibility = View.GONE
                    binding.llRatio.background =
                        ContextCompat.getDrawable(this@BecomeTraderActivity, R.drawable.bg_copy_trade_upgrade_green)
                } else {
                    // Text that safeInt cannot parse gives 0, which fails the range check. For
                    // example "12" is valid with a green border, while "13" or "0" sets ratioValid
                    // false, shows the tip and turns the border red.
                    val value = DecimalUtils.safeInt(s.toString(), 0)
                    if (value >= 1 && value <= 12) {
                        ratioValid = true
                        binding.tvRatioTip.visibility = View.GONE
                        binding.llRatio.background =
                            ContextCompat.getDrawable(this@BecomeTraderActivity, R.drawable.bg_copy_trade_upgrade_green)
                    } else {
                        ratioValid = false
                        binding.tvRatioTip.visibility = View.VISIBLE
                        binding.llRatio.background =
                            ContextCompat.getDrawable(this@BecomeTraderActivity, R.drawable.bg_copy_trade_upgrade_red)
                    }
                }
                updateConfirmButton()
            }
        })

        // 电子邮箱
        binding.edtEmailAddress.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    // On gaining focus, an empty field shows the enter-address prompt with a green
                    // border, and a filled field is checked again.
                    val text = binding.edtEmailAddress.text
                    if (text.isNullOrEmpty()) {
                        binding.tvEmailTip.text = getString(R.string.zalmevik_enter_address_tip)
                        binding.tvEmailTip.visibility = View.VISIBLE
                        binding.llEmailAddress.background =
                            ContextCompat.getDrawable(this, R.drawable.bg_copy_trade_upgrade_green)
                    } else {
                        validateEmail()
                    }
                } else {
                    val text = binding.edtEmailAddress.text
                    // On losing focus, an empty field drops the prompt and returns to the default
                    // border, so the empty-field prompt appears only while focused.
                    if (text.isNullOrEmpty()) {// 无内容
                        binding.tvEmailTip.text = ""
                        binding.tvEmailTip.visibility = View.GONE
                        binding.llEmailAddress.background =
                            ContextCompat.getDrawable(this, R.drawable.bg_copy_trade_input_default)
                    } else {
                        validateEmail()
                    }
                }
            }


        binding.edtEmailAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the field makes emailValid false and shows the prompt instead of the
                // error text.
                if (s.isNullOrEmpty()) {
                    emailValid = false
                    binding.tvEmailTip.text = getString(R.string.zalmevik_enter_address_tip)
                    binding.tvEmailTip.visibility = View.VISIBLE
                    binding.llEmailAddress.background =
                        ContextCompat.getDrawable(this@BecomeTraderActivity, R.drawable.bg_copy_trade_upgrade_green)
                } else {
                    // This is the only place emailValid changes. validateEmail, used by the focus
                    // listener, updates only the tip and border.
                    emailValid = StringUtil.checkEmailAddress(s.toString())
                    if (emailValid) {
                        binding.tvEmailTip.text = ""
                        binding.tvEmailTip.visibility = View.GONE
                        binding.llEmailAddress.background =
                            ContextCompat.getDrawable(this@BecomeTraderActivity, R.drawable.bg_copy_trade_upgrade_green)
                    } else {
                        binding.tvEmailTip.text = getString(R.string.zalmevik_enter_address_error)
                        binding.tvEmailTip.visibility = View.VISIBLE
                        binding.llEmailAddress.background =
                            ContextCompat.getDrawable(this@BecomeTraderActivity, R.drawable.bg_copy_trade_upgrade_red)
                    }
                }
                updateConfirmButton()
            }
        })

        // 媒体
        binding.edtMedia.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                updateMediaBackground(view, hasFocus)
            }

        // Builds the "agree" sentence followed by the terms text, then colors the terms part and
        // makes it clickable, opening the agreement page.
        val serviceTeam = SpanBuilder.create(
            StringUtil.format(
                "%s %s",
                getString(R.string.zalmevik_agree),
                getString(R.string.zalmevik_service_terms)
            )
        )
            .addForegroundPart(
                getString(R.string.zalmevik_service_terms),
                ColorUtils.getColor(this, R.color.text_h2)
            )
            .addClickPart(
                getString(R.string.zalmevik_service_terms),
                ColorUtils.getColor(this, R.color.text_h2),
                false
            ) {
                openServiceAgreement(it)
            }.build()

        // Clickable spans receive taps only with LinkMovementMethod, and the transparent highlight
        // hides the press highlight on the link.
        binding.tvServiceTerms.movementMethod = LinkMovementMethod.getInstance()
        binding.tvServiceTerms.highlightColor = getColor(R.color.transparent)
        binding.tvServiceTerms.text = serviceTeam
    }

    override fun bindListener() {
        // Selecting and uploading returns a URL on success, and uploadAvatar then applies it to
        // the profile. Errors from either step show a toast.
        binding.llEditAvatar.clicks {
            AvatarManager.getInstance()
                .selectAvatarAndUpload(this, "user", object : ResultCallback<String> {
                    override fun onSuccess(data: String) {
                        uploadAvatar(data)
                    }

                    override fun onError(e: SelnenorException) {
                        Toast2.error(e.errorMsg)
                    }
                })
        }

        binding.llMediaType.clicks {
            // The dialog opens on the current selection; a pick stores the index, updates the
            // label and closes the dialog.
            TextSelectDialog(
                this,
                mediaTypes,
                selectedMediaIndex,
                object : TextSelectDialog.OnItemSelectedListener {
                    override fun onItemSelected(dialog: TextSelectDialog, text: String, index: Int) {
                        selectedMediaIndex = index
                        binding.tvMedia.text = text
                        dialog.dismiss()
                    }

                }).show()
        }

        // 勾选按钮
        binding.ivCheck.clicks {
            // Toggles the agreement and swaps the check icon to match.
            agreed = !agreed
            binding.ivCheck.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    if (agreed) R.drawable.svg_ic_circle_checked
                    else R.drawable.svg_ic_circle_unchecked,
                    null
                )
            )
            updateConfirmButton()
        }

        binding.btnConfirm.clicks {
            // The loading dialog is dismissed only in the applyTraderBean observer.
            showLoadingDialog()
            val snsList = ArrayList<SnsAccount>()
            // The social media entry uses the code mapped from the visible label plus the typed
            // handle. The second entry carries the contact email.
            snsList.add(SnsAccount("SocialMedia", getMediaCode(), binding.edtMedia.text.toString()))
            snsList.add(
                SnsAccount(
                    "ContactInformation",
                    "EmailOfContactInformation",
                    binding.edtEmailAddress.text.toString()
                )
            )
            // the ratio is entered as a percentage
            val req =
                ApplyTraderReqBean(
                    "Trader",
                    binding.edtNickname.text.toString(),
                    divide(binding.edtRatio.text.toString().safeDouble(), 100.0),
                    snsList
                )
            // The ratio goes as a fraction: "12" parses to 12.0 and divides to 0.12. Nothing
            // returns here, and the outcome arrives through applyTraderBean.
            viewModel.applyTraderApplication(req)
        }
    }

    /**
     * Maps the label shown in tvMedia to a request code. Any text not listed, including a label
     * never picked, maps to the TradingView code.
     */
    private fun getMediaCode(): String {
        return when (binding.tvMedia.text.toString()) {
            "X" -> "XOfSocialMedia"
            "Telegram" -> "TelegramOfSocialMedia"
            "YouTube" -> "YouTubeOfSocialMedia"
            else -> "TradingViewOfSocialMedia"
        }
    }


    /**
     * Changes only the tip and border; it does not touch emailValid or the confirm button.
     */
    private fun validateEmail() {
        if (StringUtil.checkEmailAddress(binding.edtEmailAddress.text.toString())) {
            binding.tvEmailTip.text = ""
            binding.tvEmailTip.visibility = View.GONE
            binding.llEmailAddress.background =
                ContextCompat.getDrawable(this, R.drawable.bg_copy_trade_upgrade_green)
        } else {
            binding.tvEmailTip.text = getString(R.string.zalmevik_enter_address_error)
            binding.tvEmailTip.visibility = View.VISIBLE
            binding.llEmailAddress.background =
                ContextCompat.getDrawable(this, R.drawable.bg_copy_trade_upgrade_red)
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        // A touch-down outside the focused EditText clears its focus and hides the keyboard.
        // getGlobalVisibleRect gives screen coordinates, which is why rawX and rawY are compared.
        // Clearing focus fires the focus listeners, which reset the borders, and the event is
        // still dispatched normally afterwards.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus ?: return super.dispatchTouchEvent(ev)
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    KeyboardUtils.hideInputKeyboard(this, v)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * This is the single place that decides whether confirm is enabled, so every listener that
     * changes a flag calls it afterwards.
     */
    private fun updateConfirmButton() {
        binding.btnConfirm.isEnabled =
            nicknameValid && ratioValid && emailValid && agreed
    }

    /**
     * Opens the agreement page from ApiUrls' reference domain in WebViewActivity, passing the URL
     * as the "url_address" extra.
     */
    private fun openServiceAgreement(view: View?) {
        val intent = Intent(this, WebViewActivity::class.java)
        val targetUrl =
            ApiUrls.getReferenceH5DomainUrl("help-center/Selnenor-Copy%E2%80%91Trading-Service-Agreement-Trader")
        intent.putExtra("url_address", targetUrl)
        startActivity(intent)
    }

    /**
     * The media handle has no validity flag; focus changes only its border, and it plays no part
     * in enabling confirm.
     */
    private fun updateMediaBackground(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            binding.llMedia.background =
                ContextCompat.getDrawable(this, R.drawable.bg_copy_trade_upgrade_green)
        } else {
            binding.llMedia.background =
                ContextCompat.getDrawable(this, R.drawable.bg_copy_trade_input_default)
        }
    }

    private fun updateNicknameBackground(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            binding.llNickname.background =
                ContextCompat.getDrawable(this, R.drawable.bg_copy_trade_upgrade_green)
        } else {
            binding.llNickname.background =
                ContextCompat.getDrawable(this, R.drawable.bg_copy_trade_input_default)
        }
    }

    /**
     * Losing focus sets the default border even if the ratio was red; the tip and ratioValid stay
     * as the watcher left them.
     */
    private fun updateRatioBackground(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            binding.llRatio.background =
                ContextCompat.getDrawable(this, R.drawable.bg_copy_trade_upgrade_green)
        } else {
            binding.llRatio.background =
                ContextCompat.getDrawable(this, R.drawable.bg_copy_trade_input_default)
        }
    }

    override fun requestData() {
        // The avatar list arrives asynchronously through userAvatarsBean.
        viewModel.getUserAvatars()
    }


    override fun observeLiveData() {
        viewModel.userAvatarsBean.observe(this) {
            // The data is cast to Avatars, and only non-empty rows are appended. The list is never
            // cleared, so each new emission adds its rows again.
            if ((it?.data as Avatars?)?.rows != null) {
                if ((it!!.data as Avatars).rows!!.isNotEmpty()) {
                    avatarList.addAll((it!!.data as Avatars).rows!!)
                }
            }
        }

        viewModel.applyTraderBean.observe(this) {
            cancelLoadingDialog()
            // A null emission only dismisses the loading dialog. Null data is treated as failure
            // and shows the server message.
            if (it == null) {
                return@observe
            }
            if (it.data == null) {
                Toast2.error(it.msg)
                return@observe
            }
            // On success the user's copier info is updated before the dialog opens with the
            // returned userId.
            UserManager.getInstance().userInfo.updateCopierInfo(it.data as CopierInfo)
            ZalmeVikCongratsDialog(this, (it.data as CopierInfo).userId.toString()).show()
        }
    }

    /**
     * Filled only by the userAvatarsBean observer.
     */
    private val avatarList = ArrayList<String>()

    private fun uploadAvatar(url: String) {
        // Applies the uploaded URL as the avatar and reloads the circle image from the string
        // returned on success.
        AvatarManager.getInstance().changeAvtar(this,url,object : ResultCallback<String>{
            override fun onSuccess(data: String) {
                ImageUtil.loadCircleImg(
                    this@BecomeTraderActivity,
                    binding.avatar,
                    ZalmeVikUrls.imageUrl(data)
                )
            }

            override fun onError(e: SelnenorException) {
                Toast2.error(e.errorMsg)
            }

        })
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, matching the registration in initView.
        PictureHelper.unRegister(this)
        super.onDestroy()
    }

}
