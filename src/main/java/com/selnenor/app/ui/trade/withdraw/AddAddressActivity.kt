/*
 * Hosts the screen for adding a withdrawal address, with two tabs: an outside address view and an
 * inside view that switches between email and UID. createIntent packs a currency and an
 * account-type int, and initViews reads them back with the same defaults. initViews wires up the
 * tabs and opens the outside tab only for ADDRESS; EMAIL and UID also set the inside view's mode.
 * selectCategory swaps which page is visible and points mSelectAddressView at it, and the confirm
 * button forwards its click to that page. updateBottomBtnState lets outside code enable or disable
 * that button.
 */
package com.selnenor.app.ui.trade.withdraw

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.selnenor.app.R
import com.selnenor.app.manager.trade.withdraw.WithdrawAccountType
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.trade.withdraw.address.AddInsideAddressView
import com.selnenor.app.ui.trade.withdraw.address.AddOutsideAddressView
import com.selnenor.app.ui.trade.withdraw.address.BaseAddAddressPage
import app.util.ColorUtils

class AddAddressActivity : BaseActivity() {
    private lateinit var mBtnOutsideSend: TextView
    private lateinit var mBtnInsideSend: TextView
    private lateinit var mOutsideAddressView: AddOutsideAddressView
    private lateinit var mInsideAddressView: AddInsideAddressView
    private lateinit var mBtnBottom: Button

    /**
     * This starts as null so that the first selectCategory call always goes through, because null
     * equals neither true nor false.
     */
    private var isOutsideSelected: Boolean? = null
    /**
     * This is assigned only in selectCategory. initViews calls selectCategory before returning, so
     * it is set by the time the confirm button can be clicked.
     */
    private lateinit var mSelectAddressView: BaseAddAddressPage

    companion object {
        private const val KEY_CURRENCY = "currency"
        private const val KEY_ACCOUNT_TYPE = "key_account_type"
        fun createIntent(
            context: Context?,
            currency: String?,
            accountType: WithdrawAccountType?
        ): Intent {
            val intent = Intent(context, AddAddressActivity::class.java)
            // A null currency becomes "USDT", and a null account type becomes ADDRESS's int.
            // initViews applies the same defaults when an extra is missing.
            intent.putExtra(KEY_CURRENCY, currency ?: "USDT")
            intent.putExtra(
                KEY_ACCOUNT_TYPE, accountType?.type
                    ?: WithdrawAccountType.ADDRESS.type
            )
            // With CLEAR_TOP, if this activity is already in the task, the activities above it are
            // closed instead of stacking a second copy.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }

        fun start(context: Context, currency: String?, accountType: WithdrawAccountType) {
            context.startActivity(createIntent(context, currency, accountType))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw_address_add)
        initViews()
    }

    private fun initViews() {
        val currency = intent.getStringExtra(KEY_CURRENCY) ?: "USDT"
        // The stored int is turned back into an enum here, and ADDRESS is used when the extra is
        // absent.
        val accountType = WithdrawAccountType.fromType(
            intent.getIntExtra(
                KEY_ACCOUNT_TYPE, WithdrawAccountType.ADDRESS.type
            )
        )

        mBtnOutsideSend = findViewById(R.id.btn_outside_send)
        mBtnInsideSend = findViewById(R.id.btn_internal_send)
        mBtnOutsideSend.setOnClickListener { selectCategory(true) }
        mBtnInsideSend.setOnClickListener { selectCategory(false) }

        mOutsideAddressView = findViewById(R.id.address_outside_ui)
        mOutsideAddressView.selectCurrency(currency)

        mInsideAddressView = findViewById(R.id.address_inside_ui)

        mBtnBottom = findViewById(R.id.btn_confirm)
        mBtnBottom.setOnClickListener { mSelectAddressView.onClickWithdrawBtn() }

        // For example, EMAIL gives selectCategory(false), which opens the inside tab, then
        // changeEmailOrUid(true). ADDRESS gives the outside tab and leaves the inside mode
        // unchanged.
        selectCategory(accountType == WithdrawAccountType.ADDRESS)
        if (accountType == WithdrawAccountType.EMAIL || accountType == WithdrawAccountType.UID) {
            mInsideAddressView.changeEmailOrUid(accountType == WithdrawAccountType.EMAIL)
        }
    }

    fun selectCategory(isOutside: Boolean) {
        // Tapping the tab that is already selected does nothing, so the views are not told again.
        if (isOutsideSelected == isOutside) return
        isOutsideSelected = isOutside
        mBtnOutsideSend.setTextColor(ColorUtils.getColor(mContext, if (isOutside) R.color.text_h1 else R.color.text_h3))
        findViewById<View>(R.id.indicator_outside_send).visibility =
            if (isOutside) View.VISIBLE else View.INVISIBLE
        mBtnInsideSend.setTextColor(ColorUtils.getColor(mContext, if (!isOutside) R.color.text_h1 else R.color.text_h3))
        findViewById<View>(R.id.indicator_internal_send).visibility =
            if (!isOutside) View.VISIBLE else View.INVISIBLE

        // In both branches the page being hidden is set to GONE and marked not selected before the
        // other page is shown and marked selected. mSelectAddressView always ends up pointing at
        // the visible page.
        if (isOutside) {
            mSelectAddressView = mOutsideAddressView
            mInsideAddressView.visibility = View.GONE
            mInsideAddressView.setCategorySelected(false)
            mOutsideAddressView.visibility = View.VISIBLE
            mOutsideAddressView.setCategorySelected(true)
        } else {
            mOutsideAddressView.visibility = View.GONE
            mOutsideAddressView.setCategorySelected(false)
            mInsideAddressView.visibility = View.VISIBLE
            mInsideAddressView.setCategorySelected(true)
            mSelectAddressView = mInsideAddressView
        }
    }

    /**
     * Only the button's enabled flag changes here. Clicks still go to whichever page is in
     * mSelectAddressView.
     */
    fun updateBottomBtnState(enable: Boolean) {
        mBtnBottom.isEnabled = enable
    }
}
