/*
 * A list row that inflates a layout holding a dashed-capable title and a value text, then fills
 * them from optional styled attributes at construction. A non-empty tips attribute turns on the
 * title's dash and makes a title click open a bottom tips dialog. The dialog text is read at click
 * time, so a later setTipsText call replaces the attribute's text. Views built without attrs get
 * no click handler at all, so setTipsText only matters for rows inflated with a tips attribute.
 */
package com.selnenor.app.ui.widget.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.ui.widget.DashTextView

@NBSInstrumented
class TitleDescItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Empty means "use the XML tips text"; it is read inside the click listener, not at
     * construction.
     */
    private var tipsText: String = ""
    private val titleView: DashTextView
    private val valueView: TextView

    val titleTextView: DashTextView get() = titleView
    val valueTextView: TextView get() = valueView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_title_desc_item, this, true)
        titleView = findViewById(R.id.id_title_desc_title)
        valueView = findViewById(R.id.id_title_desc_value)

        attrs?.let {
            val a = context.obtainStyledAttributes(attrs, R.styleable.TitleDescItemView, defStyleAttr, 0)
            try {
                // Index 0 is read as the tips text, 1 as the title and 2 as the description within
                // R.styleable.TitleDescItemView.
                val titleValue = a.getString(1)
                val descValue = a.getString(2)
                val tipsTextValue = a.getString(0)
                // Only the attribute decides whether the dash and click exist; setTipsText cannot
                // turn them on later.
                if (tipsTextValue.isNullOrEmpty()) {
                    titleView.setDashEnable(false)
                } else {
                    titleView.setDashEnable(true)
                    titleView.setOnClickListener {
                        // Example: attribute "A", then setTipsText("B") makes the dialog show "B";
                        // setTipsText("") falls back to "A".
                        var tips = this.tipsText
                        if (tips.isEmpty()) {
                            tips = tipsTextValue
                        }
                        DialogUtils.showBottomTips(context, tips)
                    }
                }
                titleValue?.let {
                    setTitle(titleValue)
                }
                descValue?.let {
                    setValue(descValue)
                }
            } finally {
                // Recycling in finally returns the typed array even if a setter above throws.
                a.recycle()
            }
        }
    }

    fun setTipsText(tips: String) {
        tipsText = tips
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setValue(value: String) {
        valueView.text = value
    }

}
