/*
 * Shows a guide dialog that explains the moving grid strategy, with an image and a "learn more"
 * link that opens a help page in WebViewActivity and then closes the dialog. Opening the dialog
 * writes a preference flag. shouldShowGuide reads that flag, so callers can check it before
 * showing the dialog and it is shown at most once per stored preference state.
 */
package com.selnenor.app.ui.trade.strategy.create.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.DialogMovingGridBinding
import com.selnenor.app.ui.web.WebViewActivity
import com.selnenor.app.ui.widget.dialog.ContentBindingDialog
import app.util.PreferencesHelper

class StrategyMovingGridGuideDialog(context: Context) :
	ContentBindingDialog<DialogMovingGridBinding>(context) {
	override val title: String
		get() = StringUtil.getString(R.string.bots_what_is_moving_grid)

	override fun onCreateView(view: View?) {
		// The flag is set as soon as the view is created, not when the user taps anything, so just
		// opening the dialog makes shouldShowGuide return false afterwards.
		PreferencesHelper.putBoolean(FUTURES_MOVING_GRID_STRATEGY_GUIDE_KEY, true)
		Glide.with(context)
			.load(R.drawable.strategy_moving_futures_grid)
			.into(binding.imageView)
		val tvLearnMore = binding.tvLearnMore
		// The listener captures this local, so each dialog instance keeps its own debounce time.
		var lastClickTime = 0L
		tvLearnMore.setOnClickListener {
			// Ignore clicks within 500 ms of the previous accepted one
			val currentTime = System.currentTimeMillis()
			if (currentTime - lastClickTime > 500) {
				lastClickTime = currentTime
				WebViewActivity.start(
					tvLearnMore.context,
					"",
					GUIDE_H5
				)
				// Dismisses after starting the page, so the dialog does not remain behind it when
				// the user comes back.
				dismiss()
			}
		}
	}

	override fun createContentViewBinding(container: ViewGroup): DialogMovingGridBinding {
		return DialogMovingGridBinding.inflate(layoutInflater, container, true)
	}

	companion object {
		private const val FUTURES_MOVING_GRID_STRATEGY_GUIDE_KEY = "hasGuideFuturesMovingGrid"

		const val GUIDE_H5 = "https://exchange.example/help-center/introduction-to-futures-moving-grid"

		/**
		 * Returns true until onCreateView has run once, because a missing preference reads as
		 * false.
		 */
		fun shouldShowGuide(): Boolean {
			return !PreferencesHelper.getBoolean(FUTURES_MOVING_GRID_STRATEGY_GUIDE_KEY, false)
		}
	}
}
