/*
 * Presents a bottom sheet for choosing one of four account types, with the current mAccountType
 * marked. onCreateView looks up the views, marks the selection, shows or hides the margin row and
 * then wires the clicks. A tap on a row stores that type in mAccountType, passes it to
 * onSelectCallback and dismisses the sheet. The views are lateinit and assigned only in
 * onCreateView, so bindClickListeners and any other access must come after it.
 */
package app.redeem

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.account.service.SpotMarginHelper
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R
import com.selnenor.app.manager.account.AccountType

class AccountSelectDialog(context: Context, var mAccountType: AccountType, val onSelectCallback: (accountType: AccountType) -> Unit) : BaseBottomSheetDialog(context) {

    private lateinit var lendingSelectIv: ImageView
    private lateinit var spotSelectIv: ImageView
    private lateinit var contractSelectIv: ImageView
    private lateinit var marginSelectIv: ImageView

    private lateinit var lendingAccountLayout: View
    private lateinit var spotAccountLayout: View
    private lateinit var contractAccountLayout: View
    private lateinit var marginAccountLayout: View

    override fun onCreateView(root: View) {
        lendingSelectIv = root.findViewById(R.id.lendingSelectIv)
        spotSelectIv = root.findViewById(R.id.spotSelectIv)
        contractSelectIv = root.findViewById(R.id.contractSelectIv)
        marginSelectIv = root.findViewById(R.id.marginSelectIv)
        lendingAccountLayout = root.findViewById(R.id.lendingAccountLayout)
        spotAccountLayout = root.findViewById(R.id.spotAccountLayout)
        contractAccountLayout = root.findViewById(R.id.contractAccountLayout)
        marginAccountLayout = root.findViewById(R.id.marginAccountLayout)

        // All four indicators are reset to the empty circle before one is marked, so at most one
        // row looks checked.
        lendingSelectIv.setImageResource(R.drawable.shape_stroke_circle_h1)
        spotSelectIv.setImageResource(R.drawable.shape_stroke_circle_h1)
        contractSelectIv.setImageResource(R.drawable.shape_stroke_circle_h1)
        marginSelectIv.setImageResource(R.drawable.shape_stroke_circle_h1)
        // Account types outside these four leave every indicator empty.
        when(mAccountType) {
            AccountType.Lending -> {
                lendingSelectIv.setImageResource(R.drawable.ic_coupon_checked)
            }
            AccountType.Spot -> {
                spotSelectIv.setImageResource(R.drawable.ic_coupon_checked)
            }
            AccountType.Contract -> {
                contractSelectIv.setImageResource(R.drawable.ic_coupon_checked)
            }
            // If the current type is SpotMargin but the margin row is hidden below, the check is
            // set on a row the user cannot see.
            AccountType.SpotMargin -> {
                marginSelectIv.setImageResource(R.drawable.ic_coupon_checked)
            }
            else -> {

            }
        }
        // The margin option is offered only when SpotMarginHelper.isUserEnable() is true; a hidden
        // row cannot be tapped.
        if(SpotMarginHelper.isUserEnable()) {
            marginAccountLayout.visibility = View.VISIBLE
        } else {
            marginAccountLayout.visibility = View.GONE
        }
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // The close button is looked up as nullable, so a layout without it simply gets no close
        // handler.
        findViewById<View?>(R.id.btn_close)?.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            dismiss()
            NBSActionInstrumentation.onClickEventExit()
        }

        // Each row handler updates mAccountType first, so the callback and the dialog agree on the
        // pick, then dismisses after the callback returns.
        lendingAccountLayout.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            mAccountType = AccountType.Lending
            onSelectCallback(mAccountType)
            dismiss()
            NBSActionInstrumentation.onClickEventExit()
        }

        spotAccountLayout.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            mAccountType = AccountType.Spot
            onSelectCallback(mAccountType)
            dismiss()
            NBSActionInstrumentation.onClickEventExit()
        }

        contractAccountLayout.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            mAccountType = AccountType.Contract
            onSelectCallback(mAccountType)
            dismiss()
            NBSActionInstrumentation.onClickEventExit()
        }

        marginAccountLayout.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            mAccountType = AccountType.SpotMargin
            onSelectCallback(mAccountType)
            dismiss()
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_redeem_account_select
    }


}
