package com.selnenor.app.ui.kyc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.util.DrawableUtils2
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.databinding.KycKybActivityInfoBinding
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.trade.fiat.FiatMainActivity
import androidx.core.content.ContextCompat as ColorUtils

/**
 * desc : kyb
 */
@NBSInstrumented
class KYBInfoActivity : BaseActivity() {
    lateinit var mBinding: KycKybActivityInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved state is dropped on purpose, so the views are always set up fresh in setupViews.
        super.onCreate(null)

        mBinding = KycKybActivityInfoBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        setupViews()
    }

    private fun setupViews(){
        mBinding.apply {
            layoutKycStatus.background = DrawableUtils2.createSolidDrawable(
                mContext,
                4F,
                ColorUtils.getColor(mContext, R.color.green_main_bg)
            )
            // The two strings are joined with a newline so they show as two lines in one TextView.
            tvEvneLorDesc.text = getString(R.string.kyc_enhance_diligence) + "\n" + getString(R.string.kyc_support_100m)
            layoutDepositEntry.setOnClickListener { onDepositEntryClick(it) }
        }
    }
    private fun onDepositEntryClick(v: View) {
        FiatMainActivity.start(mContext)
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, KYBInfoActivity::class.java)
            // CLEAR_TOP plus SINGLE_TOP reuse an existing instance and close the screens above it,
            // instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }
}
