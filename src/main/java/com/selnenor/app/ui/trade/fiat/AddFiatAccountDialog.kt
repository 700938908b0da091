/*
 * Runs a bottom-sheet wizard that collects fiat withdrawal account details in four steps: pick a
 * currency and method, fill account fields, fill bank fields, then review and accept the privacy
 * terms before submitting. setStep is the one way to move between steps, and it works in a fixed
 * order: it updates the step indicator, rebuilds the field views, rewires the back and next
 * buttons, and recomputes whether next is enabled. User input lives in fieldValues, keyed by field
 * name, and is shared across steps, so rows drawn again are prefilled with what was typed. The
 * view model supplies the currency and method state, the field lists and the country picker, and
 * receives the final map through addBankAccount. Field loading and submission report back through
 * two small callback classes that cancel the loading dialog and then advance, close or show the
 * error.
 */
package com.selnenor.app.ui.trade.fiat

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.net.callback.ResultCallback
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.databinding.FiatAddAccountConfirmInfoItemBinding
import com.selnenor.app.databinding.FiatAddAccountFieldItemBinding
import com.selnenor.app.databinding.FiatWithdrawAddAccountDialogBinding
import com.selnenor.app.manager.trade.fiat.item.AccountField
import com.selnenor.app.manager.trade.fiat.item.FiatAccountFields
import com.selnenor.app.manager.trade.fiat.item.FiatWithdrawConfig
import com.selnenor.app.ui.trade.buycrypto.channel.WireTransferSellChannel
import com.selnenor.app.ui.widget.dialog.CommonNoticeDialog
import app.util.currency.FiatCurrencyUtils
import app.payment.CardBindEvent
import decoration.DebouncedClickListener
import org.greenrobot.eventbus.EventBus
import app.text.SpanBuilder
import app.log.ToastUtil
import app.util.DensityUtils
import app.util.DrawableUtils2
import app.fiat.deposit.FiatWithdrawViewModel
import java.util.Locale

/**
 * Screen state is held in plain fields rather than in the views, and setStep and refreshFields
 * redraw from it, so each rebuild reads its values back from fieldValues.
 */
class AddFiatAccountDialog : BaseBottomSheetDialog {

    companion object {
        /**
         * Steps are numbered in display order, and the back and next handlers move to the
         * neighbouring constant.
         */
        const val STEP_SELECT_CURRENCY = 1
        const val STEP_ACCOUNT_INFO = 2
        const val STEP_BANK_INFO = 3
        const val STEP_BANK_CONFIRM = 4

        /**
         * Builds, configures and shows the dialog in one call. An empty defFiat or a null
         * defaultMethod leaves that selector open to the user; when both are given, onCreateView
         * loads the account fields at once, without waiting for a tap on next.
         */
        fun show(
            context: Context,
            defFiat: String = "",
            defaultMethod: FiatWithdrawConfig.Method? = null
        ): AddFiatAccountDialog =
            AddFiatAccountDialog(context).apply {
                // These are assigned before show() is called; buildRootView passes them to the
                // view model, and onCreateView reads them to decide which selectors stay
                // clickable.
                currency = defFiat
                method = defaultMethod
                show()
            }
    }

    private lateinit var binding: FiatWithdrawAddAccountDialogBinding

    private lateinit var viewModel: FiatWithdrawViewModel

    private var currency = ""
    private var method: FiatWithdrawConfig.Method? = null
    /**
     * Starts at 0, which matches no step, so the first setStep(STEP_SELECT_CURRENCY) in
     * onCreateView is not skipped by the same-step guard.
     */
    private var step = 0

    /** name -> value */
    private var fieldValues = mutableMapOf<String, String>()
    /**
     * Starts unchecked and is changed only by the checkbox; on the confirm step it alone decides
     * whether next is enabled.
     */
    private var privacyChecked = false
    /**
     * Copy of the fields drawn on the account step, kept so updateNextEnabled can check them and
     * the confirm step can list them after the container has been rebuilt.
     */
    private var accountFields: List<AccountField> = emptyList()
    /**
     * Bank fields as last drawn, after the country-based filtering in refreshFields; the confirm
     * list and submission use this filtered list, not the full one from the view model.
     */
    private var bankFields: List<AccountField> = emptyList()

    constructor(context: Context) : super(context, R.style.BottomSheetDialogFont)

    override fun getLayoutResId(): Int = -1

    override fun buildRootView(): View {
        // Receives currency and method as they stand when the root view is built.
        viewModel = FiatWithdrawViewModel(mContext, currency, method)
        binding = FiatWithdrawAddAccountDialogBinding.inflate(LayoutInflater.from(mContext))
        return binding.root
    }

    @SuppressLint("SetTextI18n", "DefaultLocale")
    override fun onCreateView(root: View) {
        // 货币 和 方式选择器
        if (currency.isEmpty()) {
            binding.layoutSelectCurrency.layoutCurrencyChoose.setOnClickListener { v: View? ->
                viewModel.showFiatSelectDialog()
            }
        }else{
            binding.layoutSelectCurrency.ivCurrencyArrow.visibility = View.GONE
        }
        // Runs on each currency value the state delivers. fieldValues is cleared only while on the
        // first step, so a change there drops answers typed for the previous currency; the icon,
        // label and next state are then refreshed.
        viewModel.getCurrencyState().observe(this) { cur: String ->
            if(step == STEP_SELECT_CURRENCY) {
                fieldValues = mutableMapOf()
            }
            ImageUtil.loadCircleImg(
                mContext,
                binding.layoutSelectCurrency.ivCurrencyIcon,
                FiatCurrencyUtils.getIconUrl(cur)
            )
            binding.layoutSelectCurrency.tvCurrencyValue.text = cur
            updateNextEnabled()
        }

        // Same pattern as the currency row: a preset method hides the arrow and leaves the row
        // without a click handler.
        if (method == null) {
            binding.layoutSelectCurrency.layoutMethodChoose.setOnClickListener { v: View? ->
                viewModel.showMethodSelectDialog()
            }
        }else{
            binding.layoutSelectCurrency.ivMethodArrow.visibility = View.GONE
        }
        viewModel.getMethodState().observe(this) { mtd: FiatWithdrawConfig.Method? ->
            if (step == STEP_SELECT_CURRENCY) {
                fieldValues = mutableMapOf()
            }
            // The current currency is needed for the low-fee badge. A null mtd leaves the icon,
            // label, badge and next state as they were.
            val curText = viewModel.getCurrencyState().value
            mtd?.let {
                ImageUtil.loadCircleImg(
                    mContext,
                    binding.layoutSelectCurrency.ivMethodIcon,
                    WireTransferSellChannel.getChannelIconUrl(it.type)
                )
                binding.layoutSelectCurrency.tvLowerFee.visibility =
                    if (WireTransferSellChannel.isLowFee(curText, it.type)) View.VISIBLE else View.GONE
                binding.layoutSelectCurrency.tvMethodValue.text = it.name
                updateNextEnabled()
            }
        }

        //隐私协议
        binding.ivPrivacyCheck.setImageResource(
            if (privacyChecked) R.drawable.ic_basic_check_square_checked_fill
            else R.drawable.ic_basic_check_square_uncheck
        )
        binding.ivPrivacyCheck.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                // Each tap flips the flag and swaps the icon; next is then recomputed, which
                // matters only on the confirm step.
                privacyChecked = !privacyChecked
                binding.ivPrivacyCheck.setImageResource(
                    if (privacyChecked) R.drawable.ic_basic_check_square_checked_fill
                    else R.drawable.ic_basic_check_square_uncheck
                )
                updateNextEnabled()
            }
        })

        // Draws the first step before any field load starts, so a failed preset load leaves the
        // user on a fully set-up step 1.
        setStep(STEP_SELECT_CURRENCY)

        // With both values preset, the field lists are fetched at once. On failure,
        // setStep(STEP_SELECT_CURRENCY) does nothing because the step is already 1, so the dialog
        // simply stays on the selector.
        if(currency.isNotEmpty() && method !=null) {
            //直接加载账户字段
            ActivityUtils.showLoadingDialog(mContext)
            viewModel.loadAccountFields(object : ResultCallback<FiatAccountFields> {
                override fun onSuccess(result: FiatAccountFields?) {
                    ActivityUtils.cancelLoadingDialog(mContext)
                    setStep(STEP_ACCOUNT_INFO)
                }

                override fun onError(e: SelnenorException) {
                    ActivityUtils.cancelLoadingDialog(mContext)
                    ToastUtil.showError(e.errorMsg)
                    setStep(STEP_SELECT_CURRENCY)
                }
            })
        }
    }

    private fun setStep(newStep: Int) {
        // Same-step calls return early and redraw nothing; for example, setStep(3) while on step 3
        // leaves the current field views in place.
        if (newStep == step) return
        step = newStep
        // The selector block shows only on step 1 and the privacy row only on step 4;
        // refreshFields handles the field container's visibility.
        binding.layoutSelectCurrency.root.visibility = if (step == STEP_SELECT_CURRENCY) View.VISIBLE else View.GONE
        binding.layoutPrivacy.visibility = if (step == STEP_BANK_CONFIRM) View.VISIBLE else View.GONE


        // 步骤指示器
        updateStepIndicator()

        // 动态字段
        refreshFields()

        // 底部按钮
        updateActionButtons()
        // Runs after updateActionButtons, so its result replaces the enabled state that
        // updateActionButtons sets on step 1, which checks only the currency.
        updateNextEnabled()
    }

    /**
     * On the confirm step, the indicator is hidden and the title switches to the confirm text.
     * Otherwise each circle follows the step: step 1 is numbered while current and shows a check
     * once passed; step 2 is grey before, highlighted while current and checked after; step 3 is
     * highlighted only while current. The dash lines follow the same progress.
     */
    private fun updateStepIndicator() {
        when {
            step == STEP_BANK_CONFIRM -> {
                binding.layoutStepsView.root.visibility = View.GONE
                binding.tvHeadTitle.text = context.getString(R.string.fiat_withdraw_confirm_acc_detail)
            }

            else -> {
                binding.tvHeadTitle.text = context.getString(R.string.fiat_withdraw_add_account)
                binding.layoutStepsView.root.visibility = View.VISIBLE
                val step1 = binding.layoutStepsView.tvStep1
                val dashLine1 = binding.layoutStepsView.dashLine1
                val dashLine2 = binding.layoutStepsView.dashLine2
                when (step) {
                    STEP_SELECT_CURRENCY -> {
                        step1.text = "1"
                        step1.background = DrawableUtils2.createSolidDrawable(
                            mContext,
                            10f,
                            ContextCompat.getColor(mContext, R.color.main)
                        )
                    }

                    else -> {
                        step1.text = ""
                        step1.background = ContextCompat.getDrawable(mContext, R.drawable.ic_circle_checked_green)
                    }
                }


                val step2 = binding.layoutStepsView.tvStep2
                val text2 = binding.layoutStepsView.tvStep2Name
                when (step) {
                    STEP_SELECT_CURRENCY -> {
                        text2.setTextColor(ContextCompat.getColor(mContext, R.color.text_h4))
                        step2.text = "2"
                        step2.background = DrawableUtils2.createSolidDrawable(
                            mContext, 10f,
                            ContextCompat.getColor(mContext, R.color.card_stroke)
                        )
                        dashLine1.setColorFilter(ContextCompat.getColor(mContext, R.color.text_h5))
                        dashLine2.setColorFilter(ContextCompat.getColor(mContext, R.color.text_h5))
                    }

                    STEP_ACCOUNT_INFO -> {
                        text2.setTextColor(ContextCompat.getColor(mContext, R.color.text_h1))
                        step2.text = "2"
                        step2.background = DrawableUtils2.createSolidDrawable(
                            mContext,
                            10f,
                            ContextCompat.getColor(mContext, R.color.main)
                        )
                        dashLine1.setColorFilter(ContextCompat.getColor(mContext, R.color.main))
                        dashLine2.setColorFilter(ContextCompat.getColor(mContext, R.color.text_h5))
                    }

                    else -> {
                        // Reached only on STEP_BANK_INFO, since STEP_BANK_CONFIRM hides the
                        // indicator in the outer branch.
                        text2.setTextColor(ContextCompat.getColor(mContext, R.color.text_h1))
                        step2.text = ""
                        step2.background = ContextCompat.getDrawable(mContext, R.drawable.ic_circle_checked_green)
                        dashLine1.setColorFilter(ContextCompat.getColor(mContext, R.color.green_main))
                        dashLine2.setColorFilter(ContextCompat.getColor(mContext, R.color.main))
                    }
                }
                val step3 = binding.layoutStepsView.tvStep3
                val text3 = binding.layoutStepsView.tvStep3Name
                when (step) {
                    STEP_BANK_INFO -> {
                        text3.setTextColor(ContextCompat.getColor(mContext, R.color.text_h1))
                        step3.text = "3"
                        step3.background = DrawableUtils2.createSolidDrawable(
                            mContext,
                            10f,
                            ContextCompat.getColor(mContext, R.color.main)
                        )
                    }

                    else -> {
                        text3.setTextColor(ContextCompat.getColor(mContext, R.color.text_h4))
                        step3.text = "3"
                        step3.background = DrawableUtils2.createSolidDrawable(
                            mContext, 10f,
                            ContextCompat.getColor(mContext, R.color.card_stroke)
                        )
                    }
                }
            }
        }
    }

    /**
     * On steps 2 and 3, every field in the stored list must have a non-empty value: with fields a,
     * b and c, and fieldValues holding only a and c, next stays disabled. An empty field list
     * makes all() return true, so next is enabled.
     */
    private fun updateNextEnabled() {
        when (step) {
            STEP_BANK_CONFIRM -> {
                binding.btnNext.isEnabled = privacyChecked
            }

            STEP_ACCOUNT_INFO ,
            STEP_BANK_INFO -> {
                binding.btnNext.isEnabled = (if (step == STEP_ACCOUNT_INFO) accountFields else bankFields).all { field ->
                    fieldValues.getOrDefault(field.name, "").isNotEmpty()
                }
            }

            STEP_SELECT_CURRENCY -> {
                // Step 1 needs both a non-empty currency and a non-null method.
                binding.btnNext.isEnabled = !viewModel.getCurrencyState().value.isNullOrEmpty() && viewModel.getMethodState().value != null
            }
        }
    }

    private fun updateActionButtons() {
        when (step) {
            STEP_SELECT_CURRENCY -> {
                binding.btnBack.isVisible = false
                binding.btnNext.isVisible = true
                binding.btnNext.text = mContext.getString(R.string.withdrawContinue)
                // Next on step 1 does not change the step by itself; AccountFieldsCallback moves
                // to step 2 only when loading succeeds.
                binding.btnNext.setOnClickListener {
                    //加载账户字段
                    ActivityUtils.showLoadingDialog(mContext)
                    viewModel.loadAccountFields(AccountFieldsCallback(this))
                }
                binding.btnNext.isEnabled = !viewModel.getCurrencyState().value.isNullOrEmpty()
            }

            // Next is not made visible here; steps 1 and 3, the only ones that lead here, both
            // leave it visible.
            STEP_ACCOUNT_INFO -> {
                binding.btnBack.isVisible = true
                binding.btnBack.isVisible = true
                binding.btnBack.text = mContext.getString(R.string.InformationBack)
                binding.btnBack.setOnClickListener {
                    setStep(STEP_SELECT_CURRENCY)
                }
                binding.btnNext.text = mContext.getString(R.string.rebateNext)
                // Moves on without checking the fields; only the enabled state from
                // updateNextEnabled keeps an incomplete form from advancing.
                binding.btnNext.setOnClickListener {
                    setStep(STEP_BANK_INFO)
                }
            }

            STEP_BANK_INFO -> {
                binding.btnBack.isVisible = true
                binding.btnNext.isVisible = true
                binding.btnBack.text = mContext.getString(R.string.InformationBack)
                binding.btnBack.setOnClickListener {
                    setStep(STEP_ACCOUNT_INFO)
                }
                binding.btnNext.text = mContext.getString(R.string.rebateNext)
                binding.btnNext.setOnClickListener {
                    setStep(STEP_BANK_CONFIRM)
                }
            }

            STEP_BANK_CONFIRM -> {
                binding.btnBack.isVisible = true
                binding.btnNext.isVisible = true
                binding.btnBack.text = mContext.getString(R.string.InformationBack)
                binding.btnBack.setOnClickListener {
                    setStep(STEP_BANK_INFO)
                }
                binding.btnNext.text = mContext.getString(R.string.InformationConfirm)
                binding.btnNext.setOnClickListener {
                    ActivityUtils.showLoadingDialog(mContext)
                    //提交数据
                    val allFields = accountFields + bankFields
                    val fieldValueMap = mutableMapOf<String, String>()
                    fieldValues.forEach { (key, value) ->
                        allFields.forEach {
                            if (it.name == key) {
                                fieldValueMap[key] = value
                                return@forEach
                            }
                        }
                    }
                    // AddAccountCallback holds the dialog so it can cancel the loading dialog and,
                    // on success, close this dialog.
                    viewModel.addBankAccount(fieldValueMap, AddAccountCallback(this))
                }
            }
        }
    }

    /**
     * Rebuilds the field container from scratch for the current step; each call first removes all
     * child views, and their listeners go with them. Steps 2 and 3 draw editable rows from the
     * view model's lists, step 4 draws read-only rows plus a currency row, and step 1 hides the
     * container.
     */
    private fun refreshFields() {
        val root = binding.layoutFieldsContainer
        when {
            step == STEP_SELECT_CURRENCY -> root.visibility = View.GONE
            else -> {

                root.visibility = View.VISIBLE
                root.removeAllViews()

                when (step) {
                    STEP_ACCOUNT_INFO, STEP_BANK_INFO -> {
                        val isBankStep = step == STEP_BANK_INFO
                        var fields = if (isBankStep) {
                            viewModel.getBankFieldList()
                        } else {
                            viewModel.getAccountFieldList()
                        }


                        // The bank list is filtered only once a non-empty country has been chosen;
                        // until then every bank field is shown. Only the exact value United States
                        // counts as the isSwift case.
                        if (isBankStep && fieldValues["bank_country"]?.isEmpty() == false ) {
                            val isSwift = fieldValues["bank_country"] == "United States"
                            val curMethod = viewModel.getMethodState().value
                            // Filtering uses the method currently held by the view model, and a
                            // null method keeps every field.
                            fields = fields.filter {
                                !shouldSkipField(curMethod, isSwift, it )
                            }
                        }

                        // Stores the drawn list, so validation and the confirm step use the same
                        // fields the user saw.
                        if (isBankStep) {
                            bankFields = fields
                        } else {
                            accountFields = fields
                        }
                        fields.forEach { accountField ->
                            val itemBinding = FiatAddAccountFieldItemBinding.inflate(
                                LayoutInflater.from(
                                    mContext
                                )
                            )
                            val llParams =
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            // A non-empty note is appended in brackets and tinted orange; for
                            // example, label Bank name with note Optional shows Bank name
                            // (Optional), with only the bracketed part colored.
                            val noticeName = accountField.getNoteContent(isBankStep, mContext)
                            if (noticeName.isNullOrEmpty()) {
                                itemBinding.tvFieldName.text = accountField.label
                            } else {
                                val span = "($noticeName)"
                                val fullText = "${accountField.label} $span"
                                itemBinding.tvFieldName.text =
                                    SpanBuilder.create(fullText)
                                        .addForegroundPart(span, ContextCompat.getColor(mContext, R.color.orange_main))
                                        .build()
                            }

                            // Names are matched here in lower case, while fieldValues keeps them
                            // under the name as given.
                            when (accountField.name.lowercase()) {
                                "bank_country" -> {
                                    //国家选择框
                                    itemBinding.ivSelectArrow.isVisible = true
                                    itemBinding.edtField.isVisible = false
                                    itemBinding.tvField.isVisible = true
                                    itemBinding.tvField.hint = accountField.placeholder
                                    // The stored text is set before the watcher is attached, so
                                    // drawing the row does not write back to fieldValues or
                                    // trigger another rebuild.
                                    itemBinding.tvField.text =
                                        fieldValues.getOrDefault(accountField.name, "")
                                    itemBinding.root.setOnClickListener {
                                        onCountryClick(itemBinding, it)
                                    }
                                    itemBinding.tvField.addTextChangedListener(object: TextWatcher{
                                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                                        // Choosing a country stores it and rebuilds the whole
                                        // container, so the country-dependent bank fields appear
                                        // or disappear at once.
                                        override fun afterTextChanged(s: Editable?) {
                                            fieldValues[accountField.name] = s.toString()
                                            refreshFields()
                                            updateNextEnabled()
                                        }
                                    })
                                }

                                else -> {
                                    itemBinding.edtField.isVisible = true
                                    itemBinding.tvField.isVisible = false
                                    itemBinding.edtField.hint = accountField.placeholder
                                    // Prefilled from fieldValues before the watcher is added, so
                                    // returning to a step restores typed text without firing the
                                    // watcher.
                                    itemBinding.edtField.setText(
                                        fieldValues.getOrDefault(
                                            accountField.name, "")
                                    )
                                    // These three names cap input at 50 characters;
                                    // bank_account_number also gets the email-address text
                                    // variation as its input type.
                                    if(accountField.name.lowercase() == "bank_account_number" ||
                                            accountField.name.lowercase() == "bank_name" ||
                                            accountField.name.lowercase() == "iban"){
                                        itemBinding.edtField.filters =  arrayOf(InputFilter.LengthFilter(50))
                                    }
                                    if(accountField.name.lowercase() == "bank_account_number"){
                                        itemBinding.edtField.filters =  arrayOf(InputFilter.LengthFilter(50))
                                        itemBinding.edtField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                                    }
                                    itemBinding.edtField.addTextChangedListener(object: TextWatcher{
                                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                                        // Unlike the country row, typing only updates the map and
                                        // the next state and does not call refreshFields, so the
                                        // EditText being edited stays in place.
                                        override fun afterTextChanged(s: Editable?) {
                                            fieldValues[accountField.name] = s.toString()
                                            updateNextEnabled()
                                        }
                                    })
                                }
                            }
                            // Every editable row gets a 20dp top margin.
                            llParams.topMargin = DensityUtils.dp2px(20f)
                            root.addView(itemBinding.root, llParams)
                        }
                    }

                    STEP_BANK_CONFIRM -> {
                        // Lets the first confirm row have no top margin, while every later row
                        // gets 15dp.
                        var first = true
                        (accountFields + bankFields).forEach { accountField ->
                            val itemBinding = FiatAddAccountConfirmInfoItemBinding.inflate(
                                LayoutInflater.from(
                                    mContext
                                )
                            )
                            val llParams =
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            itemBinding.tvFieldName.text = accountField.label
                            itemBinding.tvValue.text =
                                fieldValues.getOrDefault(accountField.name, "")
                            llParams.topMargin = DensityUtils.dp2px(if (first) 0f else 15f)
                            root.addView(itemBinding.root, llParams)
                            first = false
                        }

                        // currency
                        val cur = viewModel.getCurrencyState().value
                        // The currency row is appended after all field rows, with its icon shown.
                        val itemBinding = FiatAddAccountConfirmInfoItemBinding.inflate(
                            LayoutInflater.from(
                                mContext
                            )
                        )
                        val llParams =
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        itemBinding.tvFieldName.text =
                            mContext.getString(R.string.evneLor_currency)
                        itemBinding.tvValue.text = cur
                        llParams.topMargin = DensityUtils.dp2px(15f)
                        itemBinding.ivFieldIcon.isVisible = true
                        ImageUtil.loadCircleImg(
                            mContext,
                            itemBinding.ivFieldIcon,
                            FiatCurrencyUtils.getIconUrl(cur)
                        )
                        root.addView(itemBinding.root, llParams)
                    }
                }
            }
        }
    }

    /** 判断字段是否在当前配置下被跳过。 */
    private fun shouldSkipField(
        method: FiatWithdrawConfig.Method?,
        isSwift: Boolean,
        field: AccountField
    ): Boolean {
        // A null method keeps every field.
        if (method == null){
            return false
        }
        val type = method.type
        // Lowercased with Locale.ROOT, so matching does not depend on the device language.
        val name = field.name.lowercase(Locale.ROOT)
        // Only the wire and swift types filter; any other type keeps the field. With isSwift true,
        // names containing swift are skipped; with it false, names containing routing_number are
        // skipped. Example: swift_code under wire with United States chosen returns true, and
        // routing_number with any other country returns true.
        when (type) {
            "wire", "swift" -> {
                if (isSwift && name.contains("swift")) {
                    return true
                }
                if (!isSwift && name.contains("routing_number")) {
                    return true
                }
            }

            else -> {}
        }
        return false

    }

    /** 国家选择器点击：触发 ViewModel 的国家选择对话框。 */
    private fun onCountryClick(itemBinding: FiatAddAccountFieldItemBinding, v: View) {
        // The picked country is written to the row's text view, whose watcher then stores it and
        // rebuilds the fields.
        val countryField = itemBinding.tvField
        viewModel.showCountrySelectDialog { s ->
            countryField.text = s
        }
    }

    /**
     * Handles the result of loading the field lists. Success cancels the loading dialog and moves
     * to step 2; an error cancels it, shows the message and leaves the step as it was. The result
     * value itself is not read.
     */
    private class AccountFieldsCallback (private val dialog: AddFiatAccountDialog) : ResultCallback<FiatAccountFields> {
        override fun onSuccess(result: FiatAccountFields?) {
            ActivityUtils.cancelLoadingDialog(dialog.mContext)
            dialog.setStep(STEP_ACCOUNT_INFO)
        }

        override fun onError(e: SelnenorException) {
            ActivityUtils.cancelLoadingDialog(dialog.mContext)
            ToastUtil.showError(e.errorMsg)
        }
    }

    private class AddAccountCallback ( private val dialog: AddFiatAccountDialog) :
        ResultCallback<Any> {

        /**
         * The dialog is dismissed first, then a CardBindEvent is posted on the default EventBus,
         * then a success notice is built from the dismissed dialog's context.
         */
        override fun onSuccess(data: Any) {
            ActivityUtils.cancelLoadingDialog(dialog.mContext)
            dialog.dismiss()
            EventBus.getDefault().post(
                CardBindEvent(
                    2
                )
            )
            // 弹成功提示
            CommonNoticeDialog.Builder(dialog.mContext)
                .setIconRes(R.drawable.ic_trade_result_success)
                .setTitle(dialog.mContext.getString(R.string.c2c_successful))
                .setMessage(dialog.context.getString(R.string.fiat_withdraw_succ_add))
                .setBtnCloseEnable(true)
                .build().show()
        }

        /**
         * Errors leave the dialog open on the confirm step with the entered values still in place.
         */
        override fun onError(e: SelnenorException) {
            ActivityUtils.cancelLoadingDialog(dialog.mContext)
            ToastUtil.showError(e.errorMsg)
        }
    }

}
