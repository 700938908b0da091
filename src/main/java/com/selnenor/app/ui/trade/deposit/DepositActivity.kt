/*
 * Runs the deposit screen for one currency. It reads the currency and an optional preferred chain
 * from the launching intent, wires the views, and renders what the deposit and chain-selection
 * view models publish as LiveData. Control runs from onCreate through setupViews, observeLiveData
 * and requestData. The chain list either selects the preferred chain or opens the chain picker,
 * and the chosen chain fills the network details. Address state fills the address, QR code, tag
 * block and a share layout that can be saved to the gallery. onResume and a KYC-complete event
 * reload the address, and fields such as qrBitmap, qrJob, kycDialog and lastChain carry state
 * between these main-thread callbacks.
 */
package com.selnenor.app.ui.trade.deposit

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.analytics.Analytics2
import app.util.currency.CurrencyUtils
import app.util.ColorUtils
import com.bumptech.glide.Glide
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R
import com.selnenor.app.common.util.ClipboardUtils
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.common.util.ImageBlur
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.QrCodeUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.ActivityDepositBinding
import com.selnenor.app.manager.trade.item.BannerConfig
import com.selnenor.app.manager.trade.item.CoinBasicConfigData
import com.selnenor.app.manager.trade.item.TGetDepositAddrResp
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.kyc.dialog.KycVerifyGuideDialog
import com.selnenor.app.ui.trade.deposit.velralix.SelectChainDialog
import com.selnenor.app.ui.trade.deposit.velralix.SelectChainViewModel
import com.selnenor.app.ui.web.WebViewActivity
import com.selnenor.app.ui.web.cache.PreloadManager
import decoration.DebouncedClickListener
import app.glide.ext.SvgImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import earn2.AppUrls
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.file.PermissionListener
import app.file.PermissionRequest
import app.file.StoragePermissions
import app.text.SpanBuilder
import app.stability.StabilityMarker
import app.log.Toast2
import app.url.ApiUrls
import app.util.AppIntentHelper
import app.util.DecimalUtils
import app.util.DensityUtils
import app.util.DrawableUtils2

/**
 * Screen entry point; launch it through start so the intent always carries non-null currency and
 * chain extras.
 */
@NBSInstrumented
class DepositActivity : BaseActivity() {

    /**
     * Inflated in onCreate before any other view access, including the early return path for TRY,
     * so every later callback can use it.
     */
    private lateinit var binding: ActivityDepositBinding
    /**
     * Lazy lookup means the provider is only queried once the activity exists; both view models
     * are scoped to this activity.
     */
    private val depositViewModel: DepositViewModel by lazy {
        ViewModelProvider(this)[DepositViewModel::class.java]
    }
    private val selectChainViewModel: SelectChainViewModel by lazy {
        ViewModelProvider(this)[SelectChainViewModel::class.java]
    }

    /**
     * Chain code taken from the intent; empty means the user is asked to pick a chain. It is
     * compared against each entry's chain field when the chain list arrives and is never cleared
     * afterwards.
     */
    private var initialChain = ""


    /**
     * Held so a second KYC prompt is not stacked on a visible one and so the dialog can be
     * dismissed in onDestroy.
     */
    private var kycDialog: Dialog? = null
    /**
     * QR image for the address currently shown; null while no address is loaded, and
     * saveShootImage does nothing while it is null.
     */
    private var qrBitmap: Bitmap? = null
    /**
     * Current QR generation; cancelled before each new address render so a slower, older
     * generation cannot overwrite a newer address.
     */
    private var qrJob: Job? = null
    /**
     * Separate subscriber object registered with EventBus in onCreate and unregistered in
     * onDestroy.
     */
    private val kycListener = KycEventListener()
    /**
     * Snapshots the normal content container, blurs the snapshot off the main thread and uses it
     * as the tag warning overlay's background. showAddress calls it whenever the loaded address
     * has a tag.
     */
    private fun applyBlurBackgroundForTagOverlay() {
        lifecycleScope.launch {
            try {
                // Postpones the capture by 100 ms so it runs after the address views set by
                // showAddress, rather than within the same pass.
                delay(100)
                val sourceView = binding.layoutNormalContainer

                // Capture stays on the main thread because it reads live views; only the blur is
                // moved to Dispatchers.Default below.
                val bitmap = ImageUtil.createBitmapFromView(
                    sourceView,
                    ColorUtils.getColor(this@DepositActivity, R.color.background_level0),
                    0.2f
                )
                val blurredDrawable = withContext(Dispatchers.Default) {

                    val blurredBitmap = ImageBlur.blur(bitmap, 1.0f, 5)

                    // The blur may hand back its input; recycling is only done when a new bitmap
                    // was produced, otherwise the drawable would wrap a recycled bitmap.
                    if (bitmap != blurredBitmap) {
                        bitmap.recycle()
                    }

                    BitmapDrawable(resources, blurredBitmap)
                }

                // withContext has returned to the lifecycle scope's main dispatcher, so the view
                // can be touched here.
                binding.layoutWarnOverlayContainer.background = blurredDrawable

            } catch (e: Exception) {
                // On failure the overlay keeps whatever background it already had; it is still
                // shown by showTagOverlay.
                log().e(e, "Failed to create blur background")
            }
        }
    }

    companion object {

        /**
         * Generates Java overloads for the defaults. A null or empty currency becomes USDT and a
         * null chain becomes an empty string, so onCreate always finds both extras.
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context,
            currency: String? = "",
            chain: String? = ""
        ) {
            val currencyName = if (currency.isNullOrEmpty()) "USDT" else currency
            val chainName = if (chain.isNullOrEmpty()) "" else chain
            val intent = Intent(
                context,
                DepositActivity::class.java
            )
            intent.putExtra("currency", currencyName)
            intent.putExtra("chain", chainName)
            context.startActivity(intent)
        }
    }

    /**
     * Every observer is bound to this activity's lifecycle, so updates only arrive while it is at
     * least started.
     */
    private fun observeLiveData() {
        depositViewModel.coinConfigState.observe(this, { updateContractAccount(it) })
        depositViewModel.chainState.observe(this, { updateNetwork(it) })

        depositViewModel.addressState.observe(this, { showAddress(it) })

        depositViewModel.notificationState.observe(this, { updateBanner(it) })

        // Errors without a message are dropped silently.
        depositViewModel.errorState.observe(this, {
            if (!TextUtils.isEmpty(it.errorMsg)) {
                Toast2.error(it.errorMsg)
            }
        })
        // Each KYC state either shows the guide or dismisses it; showKycDialog ignores repeats
        // while a dialog is showing.
        depositViewModel.kycErrorState.observe(this, {
            if (it.showKycDialog) {
                // error code 70199 selects the basic KYC guide
                showKycDialog(it.kycErrorCode == 70199)
            } else {
                dismissKycDialog()
            }
        })

        // An empty list changes nothing. With a preferred chain, the matching entry is chosen or,
        // failing that, the first entry; for example, a preferred chain B with list [A, C] selects
        // A. Without one, the picker opens, and its pick goes through the same updateChainState.
        selectChainViewModel.uiState.observe(this) { state ->
            val chainList = state.chainList
            if (chainList.isNotEmpty()) {
                if (initialChain.isNotEmpty()) {
                    val targetChain = chainList.find { it.chain == initialChain }
                        ?: chainList.first()
                    depositViewModel.updateChainState(targetChain)
                } else {
                    showChainSelector()
                }
            }
        }
    }

    /**
     * The picker's selection is pushed into the deposit view model, whose chainState emission then
     * reaches updateNetwork.
     */
    private fun showChainSelector() {
        SelectChainDialog.show(
            this,
            depositViewModel.currency,
            true
        ) { selectedChain ->
            depositViewModel.updateChainState(selectedChain)
        }
    }

    /**
     * Reads depositViewModel.currency, so it must run after updateCurrency in onCreate. Banner and
     * pending orders are also requested in every onResume.
     */
    private fun requestData() {
        // 初始加载链列表
        selectChainViewModel.loadChainList(depositViewModel.currency, true)
        // 初始加载 coinConfigState
        depositViewModel.requestCoinConfigData(depositViewModel.currency)
        depositViewModel.loadBanner()
        depositViewModel.loadPendingOrders()
    }

    /**
     * Reads the currency from the view model for the title, icon and FAQ, so updateCurrency must
     * already have run.
     */
    private fun setupViews() {
        val depositFaqUrl = AppUrls.getDepositFaqUrl()
        // Requests the FAQ page before any click; the FAQ button below opens the same URL.
        PreloadManager.preloadUrl(depositFaqUrl)
        binding.topbar.setTitle(
            getString(R.string.accountDeposit)
                    + " " + CurrencyUtils.getDisplayName(depositViewModel.currency)
        )

        binding.btnFaq.setOnClickListener {
            Analytics2.click("deposit", "deposit_FAQ")
            WebViewActivity.start(
                this,
                getString(R.string.c2c_faq),
                AppUrls.getDepositFaqUrl()
            )
        }

        binding.btnHistory.setOnClickListener {
            Analytics2.click("deposit", "deposit_viewhistory")
            DepositHistoryActivity.start(this)
        }
        // Opens the same history screen as btnHistory but sends no analytics event.
        binding.layoutPendingNotice.setOnClickListener {
            DepositHistoryActivity.start(this)
        }
        SvgImageLoader.loadCircleSvgImage(
            binding.imgCurrency,
            CurrencyUtils.getIconSvgUrl(depositViewModel.currency)
        )
        binding.btnCloseNotice.setOnClickListener {
            binding.layoutImportantNotice.visibility = GONE
        }

        binding.btnCloseBanner.setOnClickListener {
            binding.layoutTopBanner.visibility = GONE
        }
        // Retry only reloads the address; chain and coin config are left as they are.
        binding.layoutAddressRetry.setOnClickListener { depositViewModel.loadAddressData() }
        binding.layoutAccountType.setOnClickListener {
            // Does nothing until an address has loaded; the dialog starts from the account type on
            // that address.
            val addressData = depositViewModel.addressState.value?.addressData
            addressData?.let {
                AccountTypeDialog(this, it.accountType).show()
            }
        }
        binding.layoutNetworkSelector.setOnClickListener {
            Analytics2.click("deposit", "select_network")
            showChainSelector()
        }
        // Logs the click on every tap, but copies and toasts only when the tag text is non-empty.
        binding.btnTagCopy.setOnClickListener {
            Analytics2.click("deposit", "tag_copy")
            val text = binding.tvTagValue.text
            if (!TextUtils.isEmpty(text)) {
                ClipboardUtils.copyToClipBoard(this, text.toString())
                Toast2.success(getString(R.string.Copied))
            }
        }
        binding.btnSave.background = DrawableUtils2.createSolidDrawable(
            this,
            24f,
            ColorUtils.getColor(this, R.color.main)
        )
        binding.btnSave.setOnClickListener {
            Analytics2.click("deposit", "address_save")
            saveShootImage()
        }
        // Unlike the tag copy, the analytics event here is sent only when there is an address to
        // copy.
        binding.btnAddressCopy.setOnClickListener {
            val text = binding.tvAddress.text
            if (!TextUtils.isEmpty(text)) {
                Analytics2.click("deposit", "address_copy")
                ClipboardUtils.copyToClipBoard(this, text.toString())
                Toast2.success(getString(R.string.Copied))
            }
        }

        binding.tvArrivalTitle.text = "${getString(R.string.deposit_deposit_arrival)}: "

        // Debounced so rapid taps do not open several tip sheets.
        binding.tvLockTipTitle.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                DialogUtils.showBottomTips(
                    mContext,
                    getString(R.string.wdlimit_Withdrawal_unlock_tips)
                )
            }
        })

        binding.tvMindepositTitle.text = "${getString(R.string.c2c_minDeposit)}: "

        // Opens the browser only when a chain is selected and it has a contract link; otherwise
        // the tap is ignored.
        binding.layoutContractAddress.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                val selectedChain = depositViewModel.chainState.value?.selectedChain
                if (selectedChain != null && !TextUtils.isEmpty(selectedChain.contractLink)) {
                    AppIntentHelper.openLinkInBrowser(mContext, selectedChain.contractLink)
                }
            }
        })
    }

    /**
     * Skips when the activity is going away or a guide is already visible. The dialog's callback
     * finishes this screen.
     */
    private fun showKycDialog(basicKyc: Boolean) {
        if (isDestroyed || isFinishing) {
            return
        }

        if (kycDialog?.isShowing == true) {
            return
        }

        // page type passed to the KYC guide
        kycDialog = KycVerifyGuideDialog.show(mContext, 2, basicKyc, false) {
            finish()
        }
    }

    /**
     * The reference is cleared only when the dialog is still showing; a dialog dismissed some
     * other way stays referenced until the next show replaces it.
     */
    private fun dismissKycDialog() {
        if (kycDialog?.isShowing == true) {
            kycDialog?.dismiss()
            kycDialog = null
        }
    }

    /**
     * A null support config hides the account type row, as does a config whose depositContract is
     * false.
     */
    private fun updateContractAccount(state: DepositViewModel.CoinConfigState) {
        val supportConfig = state.contractSupportConfig
        binding.layoutAccountType.visibility =
            if (supportConfig != null && supportConfig.depositContract) VISIBLE else GONE
    }

    /**
     * Shows the label as "chain (chainName)". Lock times, minimum deposit, contract address and
     * notes all come from the same selected ConfigItem. Without a selection the whole block is
     * hidden.
     */
    private fun updateNetwork(state: DepositViewModel.ChainState) {
        val selectedChain = state.selectedChain
        if (selectedChain != null) {
            binding.tvNetworkName.text = "${selectedChain.chain} (${selectedChain.chainName})"
            binding.layoutNetworkSelection.visibility = VISIBLE

            showLockTimes(selectedChain)
            showDepositNotes(selectedChain)
        } else {
            binding.layoutNetworkSelection.visibility = GONE
        }
    }

    /**
     * Save starts disabled and is re-enabled only at the end, after a full address has been
     * rendered. While loading, only the loading dialog is shown. A missing chainData cancels the
     * dialog and leaves every other view untouched.
     */
    private fun showAddress(state: DepositViewModel.AddressState) {
        binding.btnSave.setEnabled(false)
        if (state.isLoading) {
            showLoadingDialog()
            return
        }
        cancelLoadingDialog()
        val data = state.addressData
        val chainData = state.chainData
        if (chainData == null) {
            return
        }
        // With no address, everything address-specific is cleared, including any in-flight QR job.
        // The suspend panel or the retry panel is shown, never both.
        if (data == null) {
            binding.tvAddress.text = ""
            qrJob?.cancel()
            qrBitmap = null

            binding.layoutAddressTag.visibility = GONE
            binding.imgAddress.setImageDrawable(null)
            binding.tvAccountType.text = "--"
            binding.layoutAddressNormal.visibility = GONE

            if (state.isSuspend) {
                binding.layoutAddressSuspend.visibility = VISIBLE
                binding.layoutAddressRetry.visibility = GONE
            } else {
                binding.layoutAddressRetry.visibility = VISIBLE
                binding.layoutAddressSuspend.visibility = GONE
            }
            return
        }

        binding.tvAddress.text = data.address
        // The new job generates a 150 dp QR bitmap on the IO dispatcher, then sets it and fills
        // the share layout back on the main thread. The share layout therefore lags the on-screen
        // address slightly.
        qrJob?.cancel()
        qrJob = lifecycleScope.launch {
            qrBitmap = withContext(Dispatchers.IO) {
                QrCodeUtils.createQRCodeBitmap(
                    data.address,
                    DensityUtils.dp2Px(this@DepositActivity, 150f)
                )
            }
            binding.imgAddress.setImageBitmap(qrBitmap)
            renderShootImage(data)
        }

        // The blur depends only on a non-empty tag; whether the tag block is actually shown
        // depends on addrExtra below.
        if (!TextUtils.isEmpty(data.tag)) {
            applyBlurBackgroundForTagOverlay()
        }

        var hasTag = false
        var hasMemo = false
        // addrExtra 2 labels the value Tag and 1 labels it Memo. Any other value hides the block
        // even when a tag exists. For example, a tag "123" with addrExtra 1 shows the block with
        // the Memo label.
        if (!TextUtils.isEmpty(data.tag)) {
            hasTag = chainData.addrExtra == 2
            hasMemo = chainData.addrExtra == 1
        }

        if (hasTag || hasMemo) {
            binding.layoutAddressTag.visibility = VISIBLE
            binding.tvTagValue.text = data.tag
            val tagName = if (hasTag) "Tag" else "Memo"
            binding.tvTagNote.text = getString(
                R.string.withdraw_copy_address_and_tag,
                CurrencyUtils.getDisplayName(depositViewModel.currency), tagName
            )
            // The warning overlay is shown at most once per selected chain; see
            // showTagOverlayIfNeeded.
            showTagOverlayIfNeeded()
        } else {
            binding.layoutAddressTag.visibility = GONE
        }

        // Account type 2 is shown as the contract account and anything else as spot, matching the
        // codes used by AccountTypeDialog.
        binding.tvAccountType.text = if (data.accountType == 2) {
            getString(R.string.InformationConccount)
        } else {
            getString(R.string.SpotAccount)
        }
        binding.layoutAddressNormal.visibility = VISIBLE
        binding.layoutAddressSuspend.visibility = GONE
        binding.layoutAddressRetry.visibility = GONE
        binding.btnSave.setEnabled(true)
    }


    /**
     * Needs a generated QR. It asks for storage permission, then renders the share layout filled
     * by renderShootImage into a bitmap and saves it under a timestamped name. Denial shows the
     * permission alert.
     */
    private fun saveShootImage() {
        qrBitmap ?: return
        PermissionRequest
            .with(this)
            .permission(StoragePermissions.STORAGE)
            .request(object : PermissionListener {
                override fun onDenied(
                    deniedPermissions: List<String>,
                    hasAskNever: Boolean
                ) {
                    DialogUtils.showPermissionAlertDialog(this@DepositActivity)
                }

                override fun onGranted() {

                    try {
                        val pic = ImageUtil.createBitmapFromView(
                            binding.shootRoot.root, 1f
                        )
                        val path = ImageUtil.saveBitmapToGallery(
                            pic,
                            "examplecoin_qr_" + System.currentTimeMillis()
                        )
                        log().v("save path: %s", path)
                        Toast2.success(getString(R.string.shareSavedsuccessfully))
                    } catch (e: Exception) {
                        log().e(e, "save error")
                    }
                }
            })
    }

    /**
     * Fills the share layout that saveShootImage captures. The chain name is read from chainState
     * at render time, so an empty name hides the chain chip.
     */
    private fun renderShootImage(data: TGetDepositAddrResp) {
        val coin = depositViewModel.currency
        val coinName = ConfigManager.getInstance()
            .currencyName(coin).trim()
        val chainName = depositViewModel.chainState.value?.selectedChain?.chainName ?: ""
        val r = getResources()
        binding.shootRoot.apply {
            shootBottomPart.background = DrawableUtils2.createSolidDrawable(
                this@DepositActivity, r.getColor(R.color.theme_main_light), 0, 80, 0, 0
            )
            Glide.with(this@DepositActivity)
                .load(ApiUrls.getCoinImageUrl(coin))
                .into(shootImgCurrency)
            shootTvCurrency.text = CurrencyUtils.getDisplayName(coin)
            shootTvCurrencyName.text = coinName

            shootTvChain.apply {
                if (TextUtils.isEmpty(chainName)) {
                    visibility = GONE
                } else {
                    visibility = VISIBLE
                    text = chainName
                    background = DrawableUtils2.createStrokeDrawable(
                        this@DepositActivity, 6, 0.67f, r.getColor(R.color.divider_light)
                    )
                }
            }

            shootImgQrcode.apply {
                background = DrawableUtils2.createSolidDrawable(
                    this@DepositActivity, 12f, r.getColor(R.color.white)
                )
                // qrBitmap was assigned by the calling job just before this render.
                setImageBitmap(qrBitmap)
            }

            // Tag and memo here come from ConfigManager by coin and chain name, not from
            // addrExtra as on screen. Tag wins when both are true.
            val showTag =
                !TextUtils.isEmpty(data.tag)
                        && ConfigManager.getInstance().isCanShowTag(
                    coin,
                    chainName
                )
            val showMemo = (!TextUtils.isEmpty(data.tag)
                    && ConfigManager.getInstance().isCanShowMemo(coin, chainName))
            shootTagTitle.apply {
                if (showTag || showMemo) {
                    visibility = VISIBLE
                    text = if (showTag) "Tag" else "Memo"
                } else {
                    visibility = GONE
                }
            }
            shootTagValue.apply {
                if (showTag || showMemo) {
                    visibility = VISIBLE
                    text = data.tag
                } else {
                    visibility = GONE
                }
            }

            shootTvAddress.text = data.address
            shootTvNotes.background = DrawableUtils2.createStrokeDrawable(
                this@DepositActivity, 12, 0.67f, r.getColor(R.color.divider_light)
            )
            shootTvNotes.text = StringUtil.getString(
                R.string.sendonlycoinchain,
                CurrencyUtils.getDisplayName(coin) + "(" + coinName + ")"
            )
        }
    }


    /**
     * Compares the selected chain with the last chain the overlay was shown for. First address on
     * chain A shows it. An address reload on A, such as from onResume, skips it. Switching to B
     * shows it again.
     */
    private fun showTagOverlayIfNeeded() {
        val currentChain =
            depositViewModel.chainState.value?.selectedChain?.chain ?: ""
        if (currentChain == lastChain) {
            return
        }
        lastChain = currentChain

        showTagOverlay()
    }

    /**
     * Starts empty, so a tagged address with no selected chain (code "") never triggers the
     * overlay.
     */
    private var lastChain = ""

    /**
     * Shows the warning over the blurred snapshot, tinting the content with the elevated
     * background colour at alpha factor 0.9. The close button only hides the overlay; lastChain
     * keeps it hidden for this chain.
     */
    private fun showTagOverlay() {
        binding.layoutWarnOverlayContainer.visibility = VISIBLE

        val backgroundElevatedColor =
            ColorUtils.getColor(this, R.color.background_level1)
        val overlayColorWithAlpha =
            app.util.ColorUtils.createColorWithAlpha(
                backgroundElevatedColor, 0.9f
            )
        binding.layoutWarnOverlayContent.delegate.setBackgroundColor(overlayColorWithAlpha)
        binding.layoutWarnOverlayContent.delegate.update()
        binding.tvWarnOverlayMsg.text = StringUtil.format(
            getString(R.string.deposit_tag_memo_warning),
            CurrencyUtils.getDisplayName(depositViewModel.currency)
        )
        binding.btnCloseOverlay.setOnClickListener {
            binding.layoutWarnOverlayContainer.visibility = GONE
        }
    }


    /**
     * The order matters: bind the layout, resolve the extras, set the currency, then wire the
     * views, observers and first requests.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this@DepositActivity)
        super.onCreate(savedInstanceState)

        binding = ActivityDepositBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Re-applies the same defaults as start for intents built elsewhere: USDT and no preferred
        // chain.
        val currency = intent.getStringExtra("currency")
            .takeIf { !it.isNullOrEmpty() } ?: "USDT"
        initialChain = intent.getStringExtra("chain")
            .takeIf { !it.isNullOrEmpty() } ?: ""
        Analytics2.view("deposit")

        // TRY is sent to a web page instead. The activity finishes before observers, requests or
        // EventBus registration are set up, and the create-end instrumentation call still runs
        // before returning.
        if (TextUtils.equals(currency, "TRY")) {
            WebViewActivity.start(
                this,
                getString(R.string.assetsDeposit),
                AppUrls.getTRYDepositUrl()
            )
            finish()
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }

        // setupViews and requestData both read this currency, so it must be set first.
        depositViewModel.updateCurrency(currency)

        setupViews()
        observeLiveData()
        requestData()
        EventBus.getDefault().register(kycListener)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Unregisters the listener registered in onCreate and closes any KYC guide so it does not
     * outlive the window.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(kycListener)
        dismissKycDialog()
        super.onDestroy()
    }

    /**
     * Any StabilityMarker posted on EventBus is delivered on the main thread and reloads the
     * deposit address.
     */
    inner class KycEventListener {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onKycCompleteEvent(event: StabilityMarker) {
            depositViewModel.loadAddressData()
        }
    }

    /**
     * Runs on every return to the screen, including the first start right after onCreate, so the
     * banner, pending count and address are refreshed each time.
     */
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this@DepositActivity)
        super.onResume()

        depositViewModel.loadBanner()
        depositViewModel.loadPendingOrders()
        depositViewModel.loadAddressData()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    /**
     * Both counts positive: arrival uses the credited count and withdrawal uses the deposit count;
     * for example 12 and 64 give two rows. Only the deposit count positive: it fills the arrival
     * row alone. Otherwise both rows hide. A lock time string is appended after "≈" when
     * available.
     */
    private fun showLockTimes(coinConfig: CoinBasicConfigData.ConfigItem) {
        if ((coinConfig.creditedDepositConfirmationNo ?: 0) > 0 &&
            (coinConfig.depositConfirmationNo ?: 0) > 0
        ) {
            val arrivalConfirmationNo = coinConfig.creditedDepositConfirmationNo
            val arrivalLockTimeStr = coinConfig.getLockTimeStr(arrivalConfirmationNo)
            binding.tvArrivalValue.text = if (arrivalLockTimeStr.isNullOrEmpty()) {
                "${coinConfig.creditedDepositConfirmationNo} ${getString(R.string.deposit_deposit_net_confirm)}"
            } else {
                "${coinConfig.creditedDepositConfirmationNo} ${getString(R.string.deposit_deposit_net_confirm)} ≈ $arrivalLockTimeStr"
            }
            val withdrawalConfirmationNo = coinConfig.depositConfirmationNo
            val withdrawalLockTimeStr = coinConfig.getLockTimeStr(withdrawalConfirmationNo)
            binding.tvWithdrawalValue.text = if (withdrawalLockTimeStr.isNullOrEmpty()) {
                "${coinConfig.depositConfirmationNo} ${getString(R.string.deposit_deposit_net_confirm)}"
            } else {
                "${coinConfig.depositConfirmationNo} ${getString(R.string.deposit_deposit_net_confirm)} ≈ $withdrawalLockTimeStr"
            }
            binding.itemArrivalTime.visibility = VISIBLE
            binding.itemWithdrawalTime.visibility = VISIBLE
        } else if ((coinConfig.depositConfirmationNo ?: 0) > 0) {
            val arrivalConfirmationNo = coinConfig.depositConfirmationNo
            val arrivalLockTimeStr = coinConfig.getLockTimeStr(arrivalConfirmationNo)
            binding.tvArrivalValue.text = if (arrivalLockTimeStr.isNullOrEmpty()) {
                "${coinConfig.depositConfirmationNo} ${getString(R.string.deposit_deposit_net_confirm)}"
            } else {
                "${coinConfig.depositConfirmationNo} ${getString(R.string.deposit_deposit_net_confirm)} ≈ $arrivalLockTimeStr"
            }
            binding.itemArrivalTime.visibility = VISIBLE
            binding.itemWithdrawalTime.visibility = GONE
        } else {
            binding.itemArrivalTime.visibility = GONE
            binding.itemWithdrawalTime.visibility = GONE
        }

        // The row is hidden when the minimum is empty, but its text is still set from it.
        binding.itemMinDeposit.visibility =
            if (TextUtils.isEmpty(coinConfig.depositMinAmountRq)) GONE else VISIBLE
        val depositMinAmount =
            DecimalUtils.removeExtraZeroAtEnd(coinConfig.depositMinAmountRq)
        binding.tvMindepositValue.text =
            "$depositMinAmount ${CurrencyUtils.getDisplayName(depositViewModel.currency)}"

        // Contract address
        val isShowContractAddress =
            !TextUtils.isEmpty(coinConfig.contractName) && !TextUtils.isEmpty(
                coinConfig.chainTokenUrl
            )
        binding.layoutContractAddress.visibility = if (isShowContractAddress) VISIBLE else GONE
        if (isShowContractAddress) {
            // Keeps only the last five characters; for example "0xABCDEF12" becomes "DEF12". Names
            // of five or fewer characters are used whole.
            var contractName = coinConfig.contractName
            val contractNameLen = contractName.length
            if (contractNameLen > 5) {
                contractName = contractName.substring(contractNameLen - 5)
            }

            val contractAddressText = getString(
                R.string.deposit_deposit_endin,
                contractName
            ) + " >"
            // Bolds and colours the kept fragment inside the localized "ends in" text.
            binding.tvContractAddressValue.text = SpanBuilder
                .create(contractAddressText)
                .addBoldPart(contractName, ColorUtils.getColor(this, R.color.main))
                .build()
        } else {
            binding.tvContractAddressValue.text = "--"
        }
    }

    /**
     * Joins the notes into bullet lines and colours each line whose note has a parseable colour.
     * An empty list hides the section.
     */
    private fun showDepositNotes(chain: CoinBasicConfigData.ConfigItem) {
        val depositNotes = chain.depositNotes
        binding.layoutNotesNormal.visibility = if (depositNotes.isEmpty()) GONE else VISIBLE
        if (depositNotes.isEmpty()) {
            return
        }
        val sb = StringBuilder()
        // Keyed by the full line text, so duplicate notes share one entry and the last colour
        // wins. Insertion order is kept.
        val colorInfos = LinkedHashMap<String, Int>()
        val depositNoteLen = depositNotes.size
        for (i in 0 until depositNoteLen) {
            val note = depositNotes[i]
            val text = "· " + note.text
            sb.append(text).append("\n")

            var color = depositNotes[i].color
            if (!color.isNullOrEmpty()) {
                try {
                    val colorRes = depositNotes[i].color
                    // An unparseable colour throws and is ignored, leaving that line in the
                    // default colour. A parsed value of 0 is also skipped.
                    val colorInt = Color.parseColor(colorRes)
                    if (colorInt != 0) {
                        colorInfos[text] = colorInt
                    }
                } catch (ignore: Exception) {
                }
            }
        }

        val builder = SpanBuilder.create(sb.toString())
        for ((text, colorInt) in colorInfos) {
            builder.addForegroundPart(text, colorInt)
        }
        // The default colour is set first; the spans built above override it only for coloured
        // lines.
        binding.tvNormalNotesContent.setTextColor(
            ColorUtils.getColor(
                mContext,
                R.color.text_h4
            )
        )
        binding.tvNormalNotesContent.text = builder.build()
    }


    /**
     * Opens the banner link in the in-app web view with an empty title; an empty link makes the
     * tap a no-op.
     */
    private inner class BannerClickListener(
        private val config: BannerConfig
    ) : DebouncedClickListener() {

        override fun doClick(v: View) {
            if (!TextUtils.isEmpty(config.bannerLink)) {
                WebViewActivity.start(mContext, "", config.bannerLink)
            }
        }
    }

    /**
     * A title containing either phrase, ignoring case, shows the important notice and hides the
     * top banner. Any other title shows a clickable top banner. No title hides both. The pending
     * notice appears only when the count is positive and neither banner is visible after this
     * pass.
     */
    private fun updateBanner(state: DepositViewModel.NotificationState) {
        val bannerConfig = state.bannerConfig
        if (bannerConfig != null && !TextUtils.isEmpty(bannerConfig.bannerTitle)) {
            val title = bannerConfig.bannerTitle
            if ((title.contains(
                    "Important Notice",
                    true
                ) || title.contains("Update to Deposit Address", true))
            ) {
                binding.layoutImportantNotice.visibility = VISIBLE
                binding.tvImportantNotice.text = title

                binding.layoutTopBanner.visibility = GONE
                binding.layoutPendingNotice.visibility = GONE
            } else {
                binding.layoutImportantNotice.visibility = GONE
                binding.layoutPendingNotice.visibility = GONE

                binding.layoutTopBanner.visibility = VISIBLE
                binding.tvTopBanner.text = bannerConfig.bannerTitle
                binding.layoutTopBanner.setOnClickListener(BannerClickListener(bannerConfig))
            }
        } else {
            binding.layoutImportantNotice.visibility = GONE
            binding.layoutTopBanner.visibility = GONE
        }

        // Visibility checks below read the values just set in this call, so a banner closed
        // earlier by the user does not block the pending notice once a new state arrives.
        val pendingCount = state.pendingCount
        if (pendingCount > 0
            && binding.layoutImportantNotice.visibility != VISIBLE
            && binding.layoutTopBanner.visibility != VISIBLE
        ) {
            binding.layoutPendingNotice.visibility = VISIBLE
            binding.tvPendingNotice.text = getString(
                R.string.deposit_youHaveDeposits, pendingCount.toString()
            )
        } else {
            binding.layoutPendingNotice.visibility = GONE
        }
    }

    /**
     * Bottom sheet for choosing where the deposit lands: code 2 is contract and 1 is spot. The
     * check mark follows the address's current type.
     */
    inner class AccountTypeDialog(
        context: Context,
        private val accountType: Int
    ) : BaseBottomSheetDialog(context) {

        override fun getLayoutResId(): Int {
            return R.layout.dialog_select_deposit_account_type
        }

        override fun onCreateView(root: View) {
            val isContractAccount = accountType == 2
            root.findViewById<View>(R.id.check_contract_account).visibility =
                if (isContractAccount) VISIBLE else GONE
            root.findViewById<View>(R.id.check_spot_account).visibility =
                if (isContractAccount) GONE else VISIBLE

            root.findViewById<View>(R.id.layout_contract_account).setOnClickListener {
                selectAccountType(2)
            }
            root.findViewById<View>(R.id.layout_spot_account).setOnClickListener {
                selectAccountType(1)
            }
        }

        /**
         * Always closes the sheet first. Picking the current type changes nothing; otherwise it
         * logs the choice and asks the view model to switch.
         */
        private fun selectAccountType(type: Int) {
            dismiss()
            if (type == accountType) {
                return
            }
            if (type == 2) {
                Analytics2.click("deposit", "deposit_to_contract")
            } else if (type == 1) {
                Analytics2.click("deposit", "deposit_to_spot")
            }
            depositViewModel.changeAccountType(type)
        }
    }
}
