package com.selnenor.app.ui.leaderboard

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import com.selnenor.app.R

/**
 * Message dialog of the copy settings: an optional title, the message and one button that closes
 * it. The button's colour and text can be set; its default text is R.string.btn_ok.
 */
object MessageDialog {

    class Builder(private val context: Context) {
        private var title: String? = null
        private var message: String? = null
        @ColorInt
        private var buttonColor: Int? = null
        private var buttonText: String? = null
        private var listener: DialogInterface.OnClickListener? = null

        fun setTitle(title: String?): Builder = apply { this.title = title }

        fun setMessage(message: String?): Builder = apply { this.message = message }

        fun setNegativeInfo(@ColorInt color: Int, text: String?): Builder = apply {
            buttonColor = color
            buttonText = text
        }

        fun setNoCancelListener(listener: DialogInterface.OnClickListener?): Builder = apply { this.listener = listener }

        fun build(): AlertDialog {
            val builder = AlertDialog.Builder(context)
            if (!title.isNullOrEmpty()) builder.setTitle(title)
            builder.setMessage(message)
            builder.setNegativeButton(buttonText ?: context.getString(R.string.btn_ok)) { dialog, which ->
                val l = listener
                if (l != null) l.onClick(dialog, which) else dialog.dismiss()
            }
            val dialog = builder.create()
            val color = buttonColor
            if (color != null) {
                dialog.setOnShowListener { dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(color) }
            }
            return dialog
        }
    }
}
