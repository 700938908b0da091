/*
 * Shows the futures guide: video covers from config group 27, up to four article links from group
 * 28, and detail, quick-start and help entries. It draws at once from FuturesGuideManager and
 * requests the banner config, whose callback posts a RefreshRunnable that redraws while the dialog
 * is showing. Each redraw installs new listeners with fresh Ref.LongRef debounce state.
 */
package com.selnenor.app.ui.main.tabcontract.guide

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.updateLayoutParams
import com.selnenor.android.runtime.log.Logger3
import com.selnenor.android.runtime.task.MainThreadPoster
import com.selnenor.app.R
import com.selnenor.app.common.util.ImageLoader
import com.selnenor.app.databinding.DialogFuturesGuideVideoBinding
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import app.util2.showOrGone
import kotlin.jvm.internal.Ref
import kotlin.math.max
import app.url.ApiUrls
import app.util.DensityUtils

class FuturesGuideDialog @JvmOverloads constructor(
    context: Activity,
    val symbol: String = "BTC") : SingleBindingDialog<DialogFuturesGuideVideoBinding>(context) {

    /**
     * This cast throws ClassCastException unless the dialog is built with an AppCompatActivity,
     * which the listeners need for navigation and player setup.
     */
    val activity = context as AppCompatActivity

    override fun getViewBinding(): DialogFuturesGuideVideoBinding {
        return DialogFuturesGuideVideoBinding.inflate(layoutInflater)
    }

    // Lets the click listeners reach the protected binding
    internal fun guideBinding(): DialogFuturesGuideVideoBinding = binding

    override fun onCreateView(root: View) {
        FuturesGuideManager.getFuturesGuideBannerConfig { scheduleRefresh() }
        updateUI()

        // Each listener gets its own Ref.LongRef, so a tap on one entry does not block another.
        binding.layoutFuturesDetail.setOnClickListener(DetailsClickListener(Ref.LongRef(),500,binding.layoutFuturesDetail,this))


        binding.layoutQuickStart.setOnClickListener(TradeClickListener(Ref.LongRef(),500,binding.layoutQuickStart,this))

        binding.tvMoreAction.setOnClickListener(HelpClickListener(Ref.LongRef(),500,binding.tvMoreAction))
    }


    private fun scheduleRefresh() {
        // Posted to the main handler so the redraw runs on that thread, and RefreshRunnable skips
        // it if the dialog was dismissed in the meantime.
        MainThreadPoster.MAIN_HANDLER.postDelayed(RefreshRunnable(this), 0L.coerceAtLeast(0L))
    }

    internal fun updateUI() {
        Logger3.tLog("FuturesGuide", "updateUI")
        showVideos()
        // article items
        val configItems = FuturesGuideManager.getConfigItems(28)
        Logger3.tLog("FuturesGuide", "showArticles: $configItems")
        // Pairs each of the four article views with the item at the same index. With three items,
        // tvForth gets null, so it is not shown and gets empty text.
        mapOf(
            binding.tvFirst to configItems.getOrNull(0),
            binding.tvSecond to configItems.getOrNull(1),
            binding.tvThird to configItems.getOrNull(2),
            binding.tvForth to configItems.getOrNull(3)
        ).forEach { (view,tBannerList) ->
            view.showOrGone(tBannerList != null)
            view.text = tBannerList?.detail?.title
            // Attached even for a null item, which would then open an empty URL.
            view.setOnClickListener(ArticleClickListener(Ref.LongRef(),500,view,tBannerList))
        }
    }

    fun showVideos() {
        // video items
        val configItems = FuturesGuideManager.getConfigItems(27)
        Logger3.tLog("FuturesGuide", "showVide: $configItems")
        // With no video items, neither cover is touched, and the right layout is hidden below.
        configItems.firstOrNull()?.let { data ->
            if (!data.detail.appimg.isNullOrEmpty()) {
                ImageLoader.loadImage(binding.imgVideoCoverLeft, ApiUrls.getRealImgUrl(data.detail.appimg))
            } else {
                binding.imgVideoCoverLeft.setImageResource(R.drawable.def_cover_futures_guide)
            }
            binding.imgVideoCoverLeft.setOnClickListener(LeftVideoClickListener(Ref.LongRef(),500,binding.imgVideoCoverLeft,this,data))
            binding.tvVideoLeftTitle.text = data.detail.title
        }
        configItems.getOrNull(1)?.let { data ->
            ImageLoader.loadImage(binding.imgVideoCoverRight, ApiUrls.getRealImgUrl(data.detail.appimg))
            binding.tvVideoRightTitle.text = data.detail.title
            binding.imgVideoCoverRight.setOnClickListener(RightVideoClickListener(Ref.LongRef(),500,binding.imgVideoCoverRight,this,data))
        }
        // With one video, the left column gets a 5 dp end margin and a one-line title. With two
        // videos, titles may take two lines.
        val hideRightVideo = configItems.getOrNull(1) == null
        binding.layoutRightVideo.showOrGone(!hideRightVideo)
        Logger3.tLog("FuturesGuide", "hasTwoVideo: ${!hideRightVideo}")

        binding.layoutLeftVideo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginEnd = if (hideRightVideo) DensityUtils.dp2Px(5F) else 0
        }
        binding.tvVideoLeftTitle.run {
            isSingleLine = false
            maxLines = if (hideRightVideo) 1 else 2
            ellipsize = TextUtils.TruncateAt.END
        }

        if (!hideRightVideo) {
            binding.tvVideoRightTitle.run {
                isSingleLine = false
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
            }
            // lineCount is 0 until a TextView is laid out, so the match is deferred by a post.
            // Example: the left title wraps to 2 lines and the right to 1, so both get setLines(2)
            // and the titles stay aligned.
            MainThreadPoster.MAIN_HANDLER.postDelayed({
                val maxLineCount = 2
                val lineCount = max(binding.tvVideoLeftTitle.lineCount, binding.tvVideoRightTitle.lineCount)
                    .coerceAtMost(maxLineCount)
                binding.tvVideoLeftTitle.setLines(lineCount)
                binding.tvVideoRightTitle.setLines(lineCount)
            }, 16L.coerceAtLeast(0L))

        }
    }
}
