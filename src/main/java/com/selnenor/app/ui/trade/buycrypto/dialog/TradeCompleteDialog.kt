/*
 * Shows a trade result dialog whose icon, texts and buttons are set through its public properties
 * before it is shown, because onCreateView reads them once when the view is built. The bottom
 * button always appears; the left button appears only when btn2Text is given.
 */
package com.selnenor.app.ui.trade.buycrypto.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.callback2.NoArgAction
import com.selnenor.android.runtime.widget.dialog.BaseDialog
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogBuycryptoCreditResultBinding

class TradeCompleteDialog(context: Context) : BaseDialog(context) {

    var isSuccess = false
    /**
     * True shows the failure icon, and false shows the success icon.
     */
    var isError = false
    lateinit var titleStr: CharSequence
    lateinit var messageStr: CharSequence

    lateinit var btnText: String
    var btnCallback: NoArgAction? = null

    lateinit var btn2Text: String
    var btn2Callback: NoArgAction? = null

    private val binding: DialogBuycryptoCreditResultBinding = DialogBuycryptoCreditResultBinding.inflate(LayoutInflater.from(context))

    /**
     * Giving the lateinit texts empty defaults means onCreateView can read them even when the
     * caller sets none; tapping outside the dialog does not close it.
     */
    init {
        this.titleStr = ""
        this.messageStr = ""
        this.btnText = ""
        this.btn2Text = ""
        setCanceledOnTouchOutside(false)
    }

    override fun getLayoutResId(): Int {
        return -1
    }

    override fun buildRootView(): View {
        return binding.root
    }

    override fun onCreateView(root: View) {
        binding.btnClose.setOnClickListener {
            dismiss()
        }

        val icon = binding.icon
        val tvTitle = binding.tvTitle
        val tvDesc = binding.tvDesc
        val btnBottom = binding.btnBottom
        val btnLeftOption = binding.btnLeftOption

        if (isError) {
            icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_trade_result_fail))
        } else {
            icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_trade_result_success))
        }

        tvTitle.text = titleStr
        tvDesc.text = messageStr
        btnBottom.text = btnText
        // Each button closes the dialog before running its callback; a null callback just closes
        // it.
        btnBottom.setOnClickListener {
            dismiss()
            btnCallback?.invoke()
        }

        // With an empty btn2Text the left button keeps whatever visibility the layout gives it.
        if (btn2Text.isNotEmpty()) {
            btnLeftOption.visibility = View.VISIBLE
            btnLeftOption.text = btn2Text
            btnLeftOption.setOnClickListener {
                dismiss()
                btn2Callback?.invoke()
            }
        }

    }

}
