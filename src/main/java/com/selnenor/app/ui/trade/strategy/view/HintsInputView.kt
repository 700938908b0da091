package com.selnenor.app.ui.trade.strategy.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.strategy.error.ErrorType
import app.strategy.error.errorTip
import app.util2.formatDouble
import app.util2.gone
import app.util2.safeFixedDouble
import app.util2.safeFixedUpDouble
import app.util2.showOrGone
import com.selnenor.app.R
import com.selnenor.app.databinding.HintsInputViewBinding

class HintsInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated without attaching; init adds the root with addView.
     */
    val binding = HintsInputViewBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * Gates validateInput: no error shows until text is typed or the field first loses focus; it
     * is never reset to false.
     */
    private var hasUserInput = false

    // callback
    var focusChangeCallback: ((hasFocus: Boolean) -> Unit)? = null

    // update value
    private var isUpdatingValue = false

    private var label = ""
    private var fieldName = "" // For error messages

    private var showHints = true
    var enableClear = true
    var allowEmpty = false

    init {
        addView(binding.root)

        // edit text listener
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // 标记用户已经进行过输入操作
                if (!hasUserInput) {
                    // Only non-empty text sets it, so typing and deleting back to empty before any
                    // blur keeps it false.
                    hasUserInput = !binding.editText.isEmpty() // 用户开始输入时设为true
                }

                // 只在用户输入后才进行验证
                validateInput()
                // refreshState reads tvErrorHint visibility, so it has to run after validateInput.
                refreshState()
            }
        })

        // edit text focus change
        binding.editText.setOnFocusChangeListener { view, hasFocus ->
            onFocusChanged(view, hasFocus)
        }

        // Ignore repeated clicks within 500 ms
        var lastClickTime = 0L
        binding.ivClear.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Clicks within 500 ms of the last accepted one are ignored; lastClickTime lives in
            // this listener's closure.
            if (currentTimeMillis - lastClickTime > 500) {
                lastClickTime = currentTimeMillis
                binding.editText.clearText()
            }
        }

        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.HintsInputView).run {
                // Indices follow the attribute order of R.styleable.HintsInputView.
                val labelText = getString(4)
                val fieldNameText = getString(5)
                fieldName = fieldNameText.orEmpty()
                val unitText = getString(6)
                val valueHintText = getString(7)
                showHints = getBoolean(3, true)
                allowEmpty = getBoolean(0, false)
                enableClear = getBoolean(1, true)
                val rightMargin = getDimensionPixelSize(8, 0)

                // set right margin
                (binding.layoutInput.layoutParams as ViewGroup.MarginLayoutParams).run {
                    marginEnd = rightMargin
                }

                if (hasValue(2)) {
                    // Read as a plain int, not a dimension, and applied only when the attribute is
                    // present.
                    val cornerRadius = getInt(2, 8)
                    binding.layoutInput.delegate.setCornerRadius(cornerRadius.toFloat()).update()
                }
                if (!showHints) {
                    binding.editText.run {
                        gravity = Gravity.CENTER_VERTICAL
                        setPadding(paddingLeft, 0, paddingRight, 0)
                    }
                    binding.tvInputHint.gone()
                    binding.tvValueLimit.gone()
                    binding.tvEmptyHint.gone()
                }
                // set label and unit text hint
                setLabelHint(labelText.orEmpty(), unitText.orEmpty())
                // set value limit hint
                setValueHint(valueHintText.orEmpty())
                recycle()
            }
        }
    }

    private fun onFocusChanged(focused: View, hasFocus: Boolean) {
        // 如果尚未标记用户输入，且用户已经对输入进行了操作（如获取焦点后又失去焦点）
        if (!hasUserInput) {
            // Losing focus counts as a finished input even with no text, so a required empty field
            // shows its error after the first blur.
            hasUserInput = !hasFocus // 标记为true表示用户已完成一次完整的输入操作
        }

        // 只有在用户已经有过输入操作后才进行验证
        validateInput()
        refreshState()

        // focus change callback
        focusChangeCallback?.invoke(hasFocus)
    }


    private fun validateInput() {
        // 如果用户还没有开始输入，不进行验证
        if (!hasUserInput) {
            return
        }

        // Get the field name for error messages (use label as fallback)
        val displayName = (fieldName.ifEmpty { label })

        // Check if input is empty
        if (binding.editText.isEmpty()) {
            // Only show error if allowEmpty is false
            binding.tvErrorHint.text = errorTip(ErrorType.Empty, displayName)
            // The message is always set, but shown only when allowEmpty is false; empty text skips
            // the range checks either way.
            setErrorHintState(!allowEmpty)
            return
        }

        // Get the current value
        val value = binding.editText.getEditTextValue()

        // Get min and max values from the edit text
        val minValue = binding.editText.mMinValue
        val maxValue = binding.editText.mMaxValue

        // Format boundaries for error messages
        val minValueStr = minValue.formatDouble(binding.editText.getPrecision())

        val maxValueStr = maxValue.formatDouble(binding.editText.getPrecision())

        if (minValue > maxValue) {
            // Invalid configuration (should not happen)
            binding.tvErrorHint.text = errorTip(ErrorType.NoLessThan, displayName, minValueStr)
            setErrorHintState(true)
            return
        }

        // Check if the value is less than minimum
        if (maxValue == Double.MAX_VALUE && value < minValue) {
            binding.tvErrorHint.text = errorTip(ErrorType.NoLessThan, displayName, minValueStr)
            setErrorHintState(true)
            return
        }

        // A value below the minimum shows "must be between" only when both min and max have actual
        // restrictive values; a value above a finite maximum always shows it
        val hasBothMinAndMaxRestrictions = minValue > 0 && maxValue < Double.MAX_VALUE

        if ((hasBothMinAndMaxRestrictions && value < minValue) || (maxValue < Double.MAX_VALUE && value > maxValue)) {
            binding.tvErrorHint.text = errorTip(ErrorType.Between, displayName, minValueStr, maxValueStr)
            setErrorHintState(true)
            return
        }

        // All validations passed
        setErrorHintState(false)
    }

    private fun refreshState() {
        val focus = binding.editText.hasFocus()
        // While focused, empty stays false even with no text, so the label hint shows and the
        // limit and empty hints hide.
        val empty = if (!focus) binding.editText.text.isNullOrEmpty() else false
        val showError = binding.tvErrorHint.isVisible
        // Always selected while focused; unfocused, only while an error is visible.
        binding.root.isSelected = if (!focus) showError else true
        binding.tvInputHint.showOrGone(!empty && showHints)
        binding.tvValueLimit.showOrGone(empty && showHints)
        binding.tvEmptyHint.showOrGone(empty && showHints)

        binding.tvUnit.showOrGone(empty || !showHints)

        // update close icon state
        val showClearIcon = enableClear && !binding.editText.text.isNullOrEmpty()
        binding.ivClear.showOrGone(showClearIcon)

        // When edit text is not focused and has content, check if value is less than min
        // and if so, update to min value
        if (!focus && !empty && !isUpdatingValue) {
            val value = binding.editText.getEditTextValue()
            val minValue = binding.editText.mMinValue

            // Check if value is less than min but within valid range
            if (value < minValue && binding.editText.mMaxValue >= minValue) {
                // Fix the min value to the precision, rounding up if that falls below the min
                var fixedMinValue = minValue.safeFixedDouble(binding.editText.getPrecision())
                // Example: min 0.123 at precision 2 fixes to 0.12, below min, so it is rounded up
                // to 0.13 instead.
                if (fixedMinValue < binding.editText.mMinValue) {
                    fixedMinValue = binding.editText.mMinValue.safeFixedUpDouble(binding.editText.getPrecision())
                }

                // Set flag to prevent recursive call
                isUpdatingValue = true
                try {
                    // Update to min value
                    binding.editText.setTextValue(fixedMinValue)
                } finally {
                    // Reset flag regardless of success or exception
                    isUpdatingValue = false
                }
            }
        }
    }

    fun setErrorHintState(error: Boolean) {
        // The stroke turns green when valid and red on error; the message is shown or hidden in
        // step.
        val errorColor = context.getColor(if (error) R.color.red_main else R.color.green_main)
        binding.layoutInput.delegate.setStrokeSelectColor(errorColor).update()
        binding.tvErrorHint.showOrGone(error)
    }

    fun setLabelHint(label: String, unit: String) {
        // set label hint
        binding.tvInputHint.text = if (unit.isEmpty()) label else "${label}(${unit})"
        // set empty hint
        this@HintsInputView.label = label
        // The stored label is also the fallback name in error messages when fieldName is empty.
        binding.tvEmptyHint.text = label
        binding.tvUnit.text = unit
    }

    fun setValue(value: String?) {
        binding.editText.setText(value.orEmpty())
    }

    fun setValueHint(valueHint: String) {
        binding.tvValueLimit.text = valueHint
    }
}
