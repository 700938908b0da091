/*
 * A labeled input field that shows its hint as a placeholder while empty and unfocused, and
 * otherwise moves it into a title above the text, with optional select areas and hint text on the
 * sides chosen by an integer scene. The scene and hint are read from XML attributes in init, then
 * updateSceneVisibility shows the side views for that scene. Focus changes and text edits apply
 * the same rule: the side views are hidden and the title is shown unless the field is empty and
 * unfocused. Setters for the hint, select text and right hint rebuild the title through
 * updateTitleText, so the title follows whichever values the current scene uses.
 */
package com.selnenor.app.ui.main.tabcontract.trade

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selnenor.app.R
import com.selnenor.app.common.util.ViewStyleUtils
import com.selnenor.app.databinding.LayoutTradeInputBinding
import app.resource.setVisibleOrGone
import app.util2.gone
import androidx.core.view.isVisible
import app.util2.visible

class TradeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * A scene value outside these four matches no branch in the when blocks, so visibility and
     * title text stay as they were.
     */
    companion object {
        const val SCENE_NORMAL = 0
        const val SCENE_RIGHT_SELECT = 1
        const val SCENE_TPSL_TYPE = 2
        const val SCENE_TPSL_SIZE = 3
    }

    var scene = SCENE_NORMAL

    val binding: LayoutTradeInputBinding =
        LayoutTradeInputBinding.inflate(LayoutInflater.from(context), this, true)

    private var hint: String = ""

    /**
     * The edit text's own focus listener is taken by setupViews, so extra listeners are kept here;
     * each one runs before the view updates its own focus styling.
     */
    private val focusListeners = arrayListOf<OnFocusChangeListener>()

    fun addOnEtFocusChangeListener(listener: OnFocusChangeListener) {
        focusListeners.add(listener)
    }

    init {
        // Must run before setupViews, which uses scene and hint for the initial visibility, hint
        // and title.
        readAttributes(attrs)
        setupViews()
        setBackgroundResource(R.drawable.shape_solid_level1_corner_4dp)
    }

    private fun setupViews() {
        binding.titleTv.gone()
        updateSceneVisibility()

        binding.editText.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            focusListeners.forEach {
                it.onFocusChange(v, hasFocus)
            }
            updateEtFocusState(hasFocus)
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Only empty text without focus restores the hint and the scene's side views; empty
            // text with focus, or any text at all, hides the side views and shows the title, and
            // signTv appears only in the TPSL type scene.
            override fun afterTextChanged(editable: Editable?) {
                val text = binding.editText.editTextString
                if (text.isEmpty()) {
                    if (binding.editText.hasFocus()) {
                        binding.titleTv.visible()
                        binding.editText.hint = ""
                        binding.leftSelectLayout.gone()
                        binding.signTv.setVisibleOrGone { scene == SCENE_TPSL_TYPE }
                        binding.rightSelectLayout.gone()
                        binding.rightHintTv.gone()
                    } else {
                        binding.titleTv.gone()
                        binding.editText.hint = hint
                        updateSceneVisibility()
                    }
                } else {
                    binding.titleTv.visible()
                    binding.editText.hint = ""
                    binding.leftSelectLayout.gone()
                    binding.signTv.setVisibleOrGone { scene == SCENE_TPSL_TYPE }
                    binding.rightSelectLayout.gone()
                    binding.rightHintTv.gone()
                }
            }
        })

        binding.editText.hint = hint
        binding.titleTv.text = hint
    }

    private fun readAttributes(attrs: AttributeSet?) {
        attrs ?: return
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TradeInputView)

        // Indices into the TradeInputView styleable: 0 hint, 1 scene, 2 and 3 paddings
        scene = typedArray.getInt(1, SCENE_NORMAL)
        hint = typedArray.getString(0) ?: ""

        val padding = typedArray.getDimensionPixelSize(2, 0)
        val paddingVertical =
            typedArray.getDimensionPixelSize(3, 0)
        // Padding is applied only when both sizes are positive; giving just one leaves the
        // layout's existing padding unchanged.
        if (padding > 0 && paddingVertical > 0) {
            binding.inputRootLayout.setPadding(
                padding, paddingVertical, padding, paddingVertical
            )
        }

        typedArray.recycle()
    }

    private fun updateSceneVisibility() {
        when (scene) {
            SCENE_NORMAL -> {
                binding.leftSelectLayout.gone()
                binding.rightSelectLayout.gone()
                binding.signTv.gone()
                binding.rightHintTv.gone()
            }

            SCENE_RIGHT_SELECT -> {
                binding.leftSelectLayout.gone()
                binding.rightSelectLayout.visible()
                binding.signTv.gone()
                binding.rightHintTv.gone()
            }

            SCENE_TPSL_TYPE -> {
                binding.leftSelectLayout.visible()
                binding.rightSelectLayout.gone()
                binding.signTv.gone()
                binding.rightHintTv.visible()
            }

            SCENE_TPSL_SIZE -> {
                binding.leftSelectLayout.gone()
                binding.rightSelectLayout.gone()
                binding.signTv.gone()
                binding.rightHintTv.visible()
            }
        }
    }

    val et get() = binding.editText

    var etHint: String
        get() {
            return hint
        }
        set(value) {
            // The hint is cached so it can be restored when the field becomes empty and loses
            // focus; the title is rebuilt because most scenes include the hint.
            this.hint = value
            binding.editText.hint = value
            updateTitleText()
        }

    var selectText = ""
        set(value) {
            field = value
            // The text goes to whichever view the scene uses for selection; in SCENE_NORMAL it is
            // only stored, and the title ignores it in that scene.
            when (scene) {
                SCENE_RIGHT_SELECT -> {
                    binding.rightSelectTv.text = value
                }

                SCENE_TPSL_TYPE -> {
                    binding.leftSelectTv.text = value
                }

                SCENE_TPSL_SIZE -> {
                    binding.rightHintTv.text = value
                }
            }
            updateTitleText()
        }

    var signText: String
        get() = binding.signTv.text.toString()
        set(value) {
            binding.signTv.text = value
        }

    private fun updateTitleText() {
        when (scene) {
            SCENE_NORMAL -> {
                binding.titleTv.text = hint
            }

            SCENE_RIGHT_SELECT -> {
                binding.titleTv.text = "$hint ($selectText)"
            }

            SCENE_TPSL_TYPE -> {
                // In this scene the title is built from the select text and the right hint instead
                // of the hint, so select text "A" and right hint "B" give "A (B)".
                binding.titleTv.text = "$selectText (${binding.rightHintTv.text})"
            }

            SCENE_TPSL_SIZE -> {
                binding.titleTv.text = "$hint ($selectText)"
            }
        }
    }

    fun setOnSelectClickListener(listener: OnClickListener) {
        // The listener goes to whichever select layout is visible at call time, the left one
        // first; if neither is visible, as in the normal scene or while focused, it is not
        // attached to either layout.
        if (binding.leftSelectLayout.isVisible) {
            binding.leftSelectLayout.setOnClickListener(listener)
        } else if (binding.rightSelectLayout.isVisible) {
            binding.rightSelectLayout.setOnClickListener(listener)
        }
    }

    fun setRightHintText(text: String) {
        // Ignored outside the TPSL type scene, which is the only scene whose title uses the right
        // hint text.
        if (scene != SCENE_TPSL_TYPE) return
        binding.rightHintTv.text = text
        updateTitleText()
    }

    fun updateEtFocusState(hasFocus: Boolean) {
        if (hasFocus) {
            binding.titleTv.visible()
            binding.editText.hint = ""
            binding.leftSelectLayout.gone()
            binding.signTv.setVisibleOrGone { scene == SCENE_TPSL_TYPE }
            binding.rightSelectLayout.gone()
            binding.rightHintTv.gone()
        } else {
            val text = binding.editText.editTextString
            if (text.isEmpty()) {
                binding.titleTv.gone()
                binding.editText.hint = hint
                updateSceneVisibility()
            } else {
                // Text remains, so the title stays shown and the side views stay hidden after
                // focus leaves.
                binding.titleTv.visible()
            }
        }
        // The background follows focus whether or not there is text.
        ViewStyleUtils.updateInputBg(this, hasFocus)
    }

    fun updateScene(scene: Int) {
        // Only visibility is refreshed here; the title and the view holding the select text are
        // not rebuilt until selectText or etHint is set again.
        this.scene = scene
        updateSceneVisibility()
    }
}
