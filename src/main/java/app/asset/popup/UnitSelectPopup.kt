/*
 * Shows a small dropdown that lets the user pick a display unit for a contract symbol, reports the
 * choice to mCallback as an integer code and then closes. The constructor sizes and configures the
 * window, then calls setupViews. setupViews asks ConfigManager whether the symbol is a reverse
 * contract, which decides the options shown, and labels them with the symbol's base and quote
 * currencies.
 */
package app.asset.popup

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.util.DensityUtils
import app.util.ShadowUtils
import app.util.currency.getDisplayName
import com.selnenor.app.R
import app.util.currency.toBase
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.PopCalculatorUnitSelectBinding
import androidx.core.content.ContextCompat

class UnitSelectPopup(val context: Context, val mSymbol: String, val mCallback: (Int) -> Unit) :
    PopupWindow() {

    val binding = PopCalculatorUnitSelectBinding.inflate(LayoutInflater.from(context))

    init {
        width = DensityUtils.dp2Px(120f)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        contentView = binding.root
        animationStyle = R.style.AssetSymbolPopAnimation
        // Outside touches together with focusability let the popup close when the user taps
        // elsewhere.
        isOutsideTouchable = true
        isFocusable = true
        setupViews()
    }

    fun setupViews() {
        ShadowUtils.setShadowDrawable(
            binding.root,
            ContextCompat.getColor(context, R.color.background0),
            DensityUtils.dp2Px(4f),
            Color.parseColor("#20000000"),
            DensityUtils.dp2Px(8f),
            0,
            0
        )
        val config = ConfigManager.getInstance()
        val isReverse = config.isReverseContract(mSymbol)
        val quote = config.getQuoteCurrencyBySymbol(mSymbol)
        val base = mSymbol.toBase()

        // Reverse contracts offer the count option in place of the quote unit; otherwise only
        // countTv is hidden, and uTv keeps the visibility set in the layout.
        if (isReverse) {
            binding.countTv.visibility = View.VISIBLE
            binding.uTv.visibility = View.GONE
        } else {
            binding.countTv.visibility = View.GONE
        }
        binding.coinTv.text = base
        binding.uTv.text = quote.getDisplayName()
        // Codes sent to mCallback are 3 for count, 1 for the base coin and 2 for the quote
        // currency, and each pick dismisses the popup.
        binding.countTv.setOnClickListener {
            mCallback(3)
            dismiss()
        }
        binding.coinTv.setOnClickListener {
            mCallback(1)
            dismiss()
        }
        binding.uTv.setOnClickListener {
            mCallback(2)
            dismiss()
        }
    }

}
