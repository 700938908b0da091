/*
 * Shows a bottom sheet listing the given setup entries in a vertical list, with a back button and
 * a confirm button. Back only closes the sheet. Confirm closes it and then calls an optional
 * listener, which is read at press time and can be set after construction. A new adapter is
 * created and filled each time the view is created.
 */
package com.selnenor.app.ui.leaderboard.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.ui.leaderboard.item.ZalmeVikReviewModel
import app.leaderboard.adapter.ZalmeVikReviewAdapter

class ReviewSetupDialog(
    context: Context,
    val setupList: List<ZalmeVikReviewModel>
) : BaseBottomSheetDialog(context) {

    override fun getLayoutResId(): Int {
        return R.layout.dialog_copy_trade_review_setup
    }

    /**
     * Assigned in onCreateView. Because it is lateinit, reading it before then throws.
     */
    private lateinit var mAdapter: ZalmeVikReviewAdapter
    override fun onCreateView(view: View?) {
        mAdapter = ZalmeVikReviewAdapter()
        findViewById<RecyclerView>(R.id.rv_review_setup)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            itemAnimator = null
            // The data is set after the adapter is attached. If the RecyclerView is missing from
            // the layout, the adapter is still created but is never filled.
            mAdapter.setData(setupList)
        }
        findViewById<TextView>(R.id.tv_invest)?.apply {
            // The result is "USDT/USDC " followed by the localized investment label. The trailing
            // space in the prefix is the only separator, because the format string adds none.
            text = StringUtil.format("%s%s", "USDT/USDC ", context.getString(R.string.kol_investment))
        }
        findViewById<MaterialButton>(R.id.btn_back)?.apply {
            // ignore clicks within 500 ms of the previous one
            var lastClickTime = 0L
            setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500) {
                    lastClickTime = now
                    dismiss()
                }
            }
        }
        findViewById<MaterialButton>(R.id.btn_confirm)?.apply {
            // Uses the same 500 ms guard as the back button but keeps its own timestamp, so
            // pressing one button does not block the other.
            var lastClickTime = 0L
            setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500) {
                    lastClickTime = now
                    dismiss()
                    confirmListener?.onConfirmClick()
                }
            }
        }
    }

    private var confirmListener: OnReviewConfirmClickListener? = null
    fun setOnReviewConfirmClickListener(listener: OnReviewConfirmClickListener) {
        this.confirmListener = listener
    }

    interface OnReviewConfirmClickListener {
        fun onConfirmClick()
    }
}
