/*
 * Lets a leaderboard trader withdraw, but first loads the trader settings to decide whether
 * withdrawing is allowed. When the view is created, a coroutine fetches the settings and updates
 * the icon, the view link and the quit button. If the fetch fails or returns no data, those views
 * keep their layout state. The quit button posts an empty JSON body to the withdraw endpoint. On
 * success the dialog closes, shows a success toast and opens KolDiscoveryActivity; on error it
 * toasts the error message.
 */
package com.selnenor.app.ui.leaderboard.widget

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.net.callback.CommonResponseCallback
import com.selnenor.android.net.http.HttpUtils
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.databinding.DialogQuitLeadBinding
import com.selnenor.app.ui.leaderboard.KolDiscoveryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.navigation.ActivityLauncher
import androidx.core.content.ContextCompat
import app.log.Toast2
import kol.trader.LeaderboardApi
import app.url.ApiUrls
import app.util.DecimalUtils

class LeaderboardQuitDialog(context: Context) : ViewBindingDialog<DialogQuitLeadBinding>(context) {
    override fun onCreateViewBinding(): DialogQuitLeadBinding =
        DialogQuitLeadBinding.inflate(layoutInflater)


    /**
     * Lazy, so the Retrofit service is built only when the settings coroutine first uses it.
     */
    private val apiService by lazy { createApiService() }
    /**
     * Starts as true and changes only when the settings response carries data.
     */
    private var hasActivePositions = true
    private fun createApiService(): LeaderboardApi {
        return SelnenorRetrofit.def.createService(LeaderboardApi::class.java)
    }

    override fun onCreateView(root: View) {
        dialogBinding.tvView.click {
            ActivityLauncher.startTrade(context, "BTCUSDT", false)
        }

        dialogBinding.btnQuit.click {
            val body = hashMapOf<String, Any>()
            // The body map is empty, so the request sends no fields.
            HttpUtils.postJson(ApiUrls.getRealUrl("selnenor-lb/trader/withdraw"), body,
                object : CommonResponseCallback<String>() {
                    override fun parseResponse(data: String): String {
                        return data
                    }

                    override fun onError(e: SelnenorException) {
                        Toast2.error(e.errorMsg)
                    }

                    override fun onSuccess(response: String, code: Int) {
                        // Dismisses first, then shows the toast and starts the discovery screen
                        // with the dialog's context.
                        dismiss()
                        Toast2.success(context.getString(R.string.depositSuccess))
                        KolDiscoveryActivity.start(context)
                    }
                })
        }

        dialogBinding.btnCancel.click {
            dismiss()
        }

        // 加载交易员设置状态，判断是否有活跃仓位
        lifecycleScope.launch {
            try {
                // This is a suspend call; any exception it throws is swallowed by the catch below,
                // and the UI is left unchanged.
                val response = apiService.getTraderSetting()
                // The view updates run on the main dispatcher.
                withContext(Dispatchers.Main) {
                    // If the dialog was closed before the response arrived, only this block is
                    // skipped, so closed views are never touched.
                    if (!isShowing) return@withContext
                    // For example, activePositionsCount "3" gives 3 > 0, so positions are active:
                    // the close icon is shown, the link stays visible and quitting is disabled; a
                    // count that safeInt turns into 0 gives the check icon instead.
                    response.data?.let { data ->
                        hasActivePositions = DecimalUtils.safeInt(data.activePositionsCount, 0) > 0
                        // 根据是否有活跃仓位更新 UI
                        dialogBinding.ivPosition.setImageDrawable(
                            ContextCompat.getDrawable(context,
                                if (hasActivePositions)
                                    com.selnenor.app.R.drawable.svg_red_circle_close
                                else
                                    com.selnenor.app.R.drawable.svg_green_check_tick))
                        // INVISIBLE hides the link but keeps its space in the layout.
                        dialogBinding.tvView.visibility =
                            if (!hasActivePositions) View.INVISIBLE else View.VISIBLE
                        // Quitting is enabled only when there are no active positions.
                        dialogBinding.btnQuit.isEnabled = !hasActivePositions
                    }
                }
            } catch (e: Exception) {
                // 加载失败时不更新仓位信息
            }
        }
    }
}

// Ignores clicks that come within 500 ms of the last handled one.
private inline fun View.click(crossinline action: () -> Unit) {
    // This debounce copy is private to this file and works the same way as the one in the
    // restrictions dialog.
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 500) {
            lastClickTime = now
            action()
        }
    }
}
