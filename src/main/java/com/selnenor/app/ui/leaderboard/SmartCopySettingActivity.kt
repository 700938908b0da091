/*
 * Collects one copier's settings for following a trader, checks them again on every edit, and
 * sends either a quick (smart) copy request or a customised copy request. onCreate reads the
 * intent extras, wires views and listeners, then asks the view model for the trader's setting
 * data. The copySetModelLD observer fills in the copy mode, pairs, leverage, ratio and
 * single-amount fields. refreshUI then works out every error tip and the button's enabled state
 * from the fields, balances and flags. The two tabs share the USDT/USDC fields, so switchTab saves
 * the leaving tab's values before restoring the other tab's. EventBus events for balance
 * snapshots, wallet or futures changes and pair picks feed back into the balance labels and
 * refreshUI, between register in onCreate and unregister in onDestroy.
 */
package com.selnenor.app.ui.leaderboard

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider

import app.analytics.Analytics2
import app.util.ColorUtils
import copier.CopierAopManager
import app.report.CopyRestrictionChecker
import app.report.ZalmeVikUrls
import app.report.ZalmeVikUtils
import app.util.DecimalUtils
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.event.SnapshotFlag
import app.event.UiEvent
import app.util2.gone
import app.util2.percent
import app.util2.show
import app.util2.showOrGone
import app.text.NumberFormatter
import app.text.SpanBuilder
import app.leverage.LeverageUtils
import app.ui.loading.LoadingDialogs
import app.paging.LoadState
import kol.trader.CopyTypeMapper
import event.PairsSelectEvent
import app.log.Toast2
import app.url.ApiUrls
import qr.ZalmeVikViewModel
import app.account.service.ContractHelper
import app.account.service.SpotHelper
import app.text.SimpleTextWatcher

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.common.util.ClipboardUtils
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.databinding.AvtivitySmartCopySettingBinding
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.ui.trade.transfer.TransferActivity
import com.selnenor.app.ui.base.BaseBindingActivity
import com.selnenor.app.ui.leaderboard.copier.CopyTradingPairsActivity
import com.selnenor.app.ui.leaderboard.item.CopierInfo
import com.selnenor.app.ui.leaderboard.item.CopyAmount
import com.selnenor.app.ui.leaderboard.item.CopySetModel
import com.selnenor.app.ui.leaderboard.item.CopySetReqMulti
import com.selnenor.app.ui.leaderboard.item.QuickCopyMulti
import com.selnenor.app.ui.leaderboard.item.SimpleSymbolsModel
import com.selnenor.app.ui.leaderboard.item.SourceInfo
import com.selnenor.app.ui.leaderboard.item.SymbolsModel
import com.selnenor.app.ui.leaderboard.item.WithdrawFundsReqBean
import com.selnenor.app.ui.leaderboard.item.WithdrawFundsRespBean
import com.selnenor.app.ui.leaderboard.widget.ChangeCopyModeDialog
import com.selnenor.app.ui.leaderboard.widget.ChangeCopyModeDialog.CopyMode
import com.selnenor.app.ui.leaderboard.widget.CopySuccessDialog
import com.selnenor.app.ui.web.WebViewActivity
import com.selnenor.app.ui.widget.input.DecimalInputWatcher
import com.selnenor.app.ui.widget.view.SimpleTextSelectView

import org.greenrobot.eventbus.ThreadMode

/**
 * This screen creates or modifies a copy-trade through a smart tab and a customize tab that share
 * the USDT/USDC investment fields. Requests go through ZalmeVikViewModel, and results come back
 * through its LiveData.
 */
@NBSInstrumented
class SmartCopySettingActivity : BaseBindingActivity<AvtivitySmartCopySettingBinding>() {

    /**
     * Read from the "isModify" extra before initView runs. It decides whether investment fields,
     * minimum/maximum checks and the agreement box take part at all.
     */
    var isModify = false

    /**
     * Starts on the smart tab. Only switchTab flips it, and refreshUI and the copy button use it
     * to choose which rules and which request apply.
     */
    var isSmartTab = true

    /**
     * Mode code used across the class: 0 is fixed amount, 1 is multiplier, 2 is smart ratio.
     * syncAmountType derives it from copyMode, so set copyMode first and then call syncAmountType.
     */
    var amountType: Int = 0
    /**
     * Mode chosen in the dialog or restored from saved tab state. It is turned into amountType
     * only through syncAmountType.
     */
    var copyMode: CopyMode = CopyMode.FIXED_AMOUNT
    /**
     * Stays 0 when the intent has no "traderId" extra. Every view-model request and submit payload
     * uses this value as sent.
     */
    var traderId = 0
    /**
     * Bounds for the fixed single amount, converted by ZalmeVikUtils in updateSingleAmount. Until
     * the setting data arrives both are 0.0, so any non-zero amount fails the range check.
     */
    var minSingleAmount = 0.0
    var maxSingleAmount = 0.0
    /**
     * Bounds for the multiplier input, copied from the setting data in updateRatioRange and shown
     * as the field's hint.
     */
    var minRatio = 0.0
    var maxRatio = 0.0
    var avatar: String? = null
    var traderNickName: String? = null
    /**
     * Overwritten by every getUsdtAvailable and getUsdcAvailable call with the balance they just
     * read.
     */
    var lastUsdtAvailable = 0.0
    var lastUsdcAvailable = 0.0
    var sourcePage: String? = null
    var invitedCode: String? = null
    /**
     * Copied from the setting data. When true, both the leverage selector and the position-mode
     * selector gain a "follow trader" option.
     */
    var enableFollowMode = false
    var unusedFlag: Boolean = false
    /**
     * Set only by the copierInfoBean observer. While it is null, or reports shouldUpgrade,
     * balances come from ZalmeVikUtils and the balance events are ignored.
     */
    var copierInfo: CopierInfo? = null
    /**
     * True while the matching investment field holds text. The text watchers keep these flags in
     * step, and refreshUI needs at least one of them true before a create request can be sent.
     */
    var usdtHasInput = false
    var usdcHasInput = false
    /**
     * Nullable, so toggling with ?.not() keeps a null as null. Every check compares it with true,
     * so null counts as unchecked.
     */
    var agreeChecked: Boolean? = false
    /**
     * Replaced by applySymbols with a sorted list. The selected flags on these models are changed
     * in place by the pair event, state restore and reset.
     */
    var symbols = emptyList<SymbolsModel>()
    /**
     * Empty until the first copySetModelLD emission. Checks that read its min/max lists before
     * then find nothing and pass.
     */
    var copySetModel = CopySetModel()
    /**
     * Chooses futures (true) or spot as the balance source and the transfer type in requests. Only
     * the switch-source dialog callback flips it.
     */
    var isContract = true//是否使用合约账户余额

    /**
     * Both stay null until the first switchTab. A non-null customizeTabState also stops later
     * setting-data emissions from resetting the copy mode in initCopyMode.
     */
    var smartTabState: SmartTabState? = null
    var customizeTabState: CustomizeTabState? = null

    /**
     * Tab 1 - 智能带单 状态
     */
    data class SmartTabState(
        var usdtAmount: String = "",
        var usdcAmount: String = ""
    )

    /**
     * Tab 2 - 自定义跟单 状态
     */
    data class CustomizeTabState(
        var usdtAmount: String = "",
        var usdcAmount: String = "",
        var selectedPairs: List<SymbolsModel>? = null,
        var posMode: Int = 0,
        var leverageMode: Int = 1,
        var leverageValue: String = "",
        var seekbarValue: Int = 0,
        var copyMode: CopyMode = CopyMode.FIXED_AMOUNT,
        var amountType: Int = 0,
        var fixedAmount: String = "",
        var multiplier: String = ""
    )

    /**
     * Created on first use and scoped to this activity, so its LiveData outlives configuration
     * changes and the observers in setupListeners attach to the same instance.
     */
    private val viewModel: ZalmeVikViewModel by lazy {
        ViewModelProvider(this).get(ZalmeVikViewModel::class.java)
    }

    override fun initView() {
        // 底部 Tab 切换
        binding.llSmart.showOrGone(true)
        // The screen opens on the smart tab, so the customise block starts hidden. switchTab and
        // updateBottomByCopyType change this later.
        binding.llCustomize.root.showOrGone(false)

        // Each tab label only acts when it is not already the active tab. A second tap on the
        // active tab would otherwise save and restore the wrong state.
        binding.tvSmart.setOnClickListener(NoDuplicateClickListener {
            if (!isSmartTab) {
                switchTab()
            }
        })
        binding.tvCustomize.setOnClickListener(NoDuplicateClickListener {
            if (isSmartTab) {
                switchTab()
            }
        })

        // 修改跟单模式下隐藏输入框
        if (isModify) {
            // When modifying, funds are not moved again, so the investment inputs are hidden and
            // the extra settings block is shown expanded instead of behind its opener.
            binding.llInvestment.showOrGone(false)
            binding.llCustomize.rlMoreSettings.showOrGone(false)
            binding.llCustomize.llMoreSettings.showOrGone(true)
        } else {
            binding.llInvestment.showOrGone(true)
            binding.llCustomize.rlMoreSettings.showOrGone(true)
            binding.llCustomize.llMoreSettings.showOrGone(false)
        }

        // Builds both selectors before any setting data arrives. enableFollowMode is still false
        // here, so neither selector offers "follow trader" yet; applyLeverageSettings rebuilds
        // them later.
        setupPosModeSelector(0)
        initLeverage()
        ImageUtil.loadCircleImg(this, binding.imAvatar, ZalmeVikUrls.imageUrl(avatar))

        binding.tvTraderName.text = traderNickName
        initInputWatchers()
        // Starts disabled. The refreshUI at the end of initView and each later input change set
        // the real state.
        binding.btnCopy.isEnabled = false;
        binding.btnCopy.setOnClickListener(NoDuplicateClickListener {
            // Re-runs validation before submitting, so a stale enabled state, for example after a
            // balance change with no event, cannot send a request.
            refreshUI()
            if (!binding.btnCopy.isEnabled) {
                return@NoDuplicateClickListener
            }

            // When modifying, the existing copy type ("SMART" in any letter case) picks the
            // request. When creating, the active tab picks it.
            if (isModify) {
                if (copySetModel.copyType?.uppercase() == "SMART") {
                    submitQuickCopy()
                } else {
                    submitCustomize()
                }
            } else if (isSmartTab) {
                submitQuickCopy()
            } else {
                submitCustomize()
            }
        })
        binding.llSwitchSource.setOnClickListener(NoDuplicateClickListener {
            // The dialog only reports that the user switched. The callback flips isContract and
            // redraws the label and both balances from the new source.
            val dialog = SwitchBalanceDialog(copierInfo).apply {
                onResultActionCallback = {
                    isContract = !isContract
                    if (isContract) {
                        binding.tvAvailable.text =
                            getString(R.string.zalmevik_futures_avail)
                        refreshContractBalance()
                    } else {
                        binding.tvAvailable.text = getString(R.string.zalmevik_spot_avail)
                        refreshSpotBalance()
                    }
                }
            }
            dialog.show(isContract)
        })
        binding.llTransfer.setOnClickListener(NoDuplicateClickListener {
            // Moves USDT between the spot and futures accounts. The two account types are passed
            // in opposite order depending on which source is active.
            if (isContract) {
                TransferActivity.startTransfer(
                    this@SmartCopySettingActivity, "USDT",
                    AccountType.Spot,
                    AccountType.Contract
                )
            } else {
                TransferActivity.startTransfer(
                    this@SmartCopySettingActivity, "USDT",
                    AccountType.Contract,
                    AccountType.Spot
                )
            }
        })
        binding.llCustomize.rlMoreSettings.setOnClickListener(NoDuplicateClickListener {
            // Clears amounts and reselects all pairs through a rebuilt CustomizeTabState; see
            // reset.
            reset()
        })

        binding.llCustomize.llCopyMode.setOnClickListener(NoDuplicateClickListener {
            showChangeModeDialog()
        })

        binding.ivCheck.setOnClickListener(NoDuplicateClickListener {
            // Toggling redraws the checkbox icon and re-runs refreshUI, because agreement is
            // required before a create request can be sent.
            agreeChecked = agreeChecked?.not()
            binding.ivCheck.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    if (agreeChecked == true) R.drawable.ic_basic_check_square_checked_fill else R.drawable.ic_basic_check_square_uncheck,
                    null
                )
            )
            refreshUI()
        })
        val activity = this
        // The terms text is coloured and also made clickable. The click opens a web view with the
        // agreement page passed in the "url_address" extra.
        val content = SpanBuilder.create(
            StringUtil.format("%s %s", getString(R.string.zalmevik_agree), getString(R.string.zalmevik_terms))
        ).addForegroundPart(
            getString(R.string.zalmevik_terms),
            ColorUtils.getColor(this, R.color.green_main)
        ).addClickPart(
            getString(R.string.zalmevik_terms), ColorUtils.getColor(
                this, R.color.green_main
            ), false
        ) { view: View? ->
            NBSActionInstrumentation.onClickEventEnter(view)
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra(
                "url_address",
                "https://help.example/help-center/copy-trading-service-agreement-follower"
            )
            activity.startActivity(intent)
            NBSActionInstrumentation.onClickEventExit()
        }.build()
        // Without LinkMovementMethod the click span would not receive taps. The transparent
        // highlight stops the tapped span from being tinted.
        binding.tvAgree.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgree.highlightColor = ColorUtils.getColor(this, R.color.transparent)
        binding.tvAgree.text = content
        refreshUI()
    }

    /**
     * Sets up the specific-leverage input and seek bar for a fixed 1–20 range. Typing a value
     * moves the seek bar, which stores leverage × 100; for example, 12.5 becomes 1250.
     */
    fun initLeverage() {
        binding.llCustomize.tvLeverageErr.text =
            String.format("Leverage should be within %s-%s range", 1, 20)
        binding.llCustomize.editSpecificLeverage.hint = String.format("%s - %s", 1, 20)
        val watcher: DecimalInputWatcher =
            object : DecimalInputWatcher(binding.llCustomize.editSpecificLeverage) {
                override fun afterTextChanged(s: Editable) {
                    // Text that cannot be parsed becomes 0.0, which moves the seek bar to 0 and
                    // fails the 1–20 check in refreshUI.
                    val inputLeverage: Double = DecimalUtils.safeDouble(
                        binding.llCustomize.editSpecificLeverage.text.toString(), 0.0
                    )
                    val values: Int = (inputLeverage * 100).toInt()
                    binding.llCustomize.seekbar.value = values
                    refreshUI()
                }
            }
        watcher.setInputTypeDecimal(2)
        binding.llCustomize.editSpecificLeverage.addTextChangedListener(watcher)
        // The seek bar's steps come from LeverageUtils with a maximum of 20.0, matching the range
        // in the error text and hint.
        val list: List<Double> = LeverageUtils.getLeverageTextList(false, 20.0, 1)
        binding.llCustomize.seekbar.setAdapter(LeverageSeekBarListener(list, this))
        // Type 1 is the only option while enableFollowMode is false, so it is chosen here.
        // isLeverageFollow treats type 0 as "follow trader".
        setupLeverageSelector(1)
        // A change of leverage mode shows or hides the specific-leverage input through refreshUI.
        binding.llCustomize.stLeverageSel.setOnSelectedCallback(SimpleTextSelectView.OnItemSelectedListener { type, item ->
            refreshUI()
        })
    }

    /**
     * 加载杠杆模式选择器
     * @param defaultType 默认模式
     */
    fun setupLeverageSelector(defaultType: Int) {
        // Item types are fixed: 0 is follow trader (only when enableFollowMode is on) and 1 is
        // specific leverage. isLeverageFollow and CopyTypeMapper depend on these numbers.
        val list: MutableList<SimpleTextSelectView.SelectItem> = ArrayList()
        if (enableFollowMode) {
            list.add(
                SimpleTextSelectView.SelectItem(0, getString(R.string.zalmevik_follow_trader))
            )
        }
        list.add(
            SimpleTextSelectView.SelectItem(1, getString(R.string.zalmevik_specific_leverage))
        )
        binding.llCustomize.stLeverageSel.updateData(list)
        binding.llCustomize.stLeverageSel.setSelectType(defaultType)
    }

    /**
     * Registers the info-dialog taps and every view-model observer. onCreate calls it after
     * initView, because the observers write to views and selectors that initView prepares.
     */
    fun setupListeners() {

        binding.llCustomize.layoutPairs.setOnClickListener(NoDuplicateClickListener {
            // Opens the pair picker with a copy of the current list. The result comes back as a
            // PairsSelectEvent handled by onPariChangeEvent.
            CopyTradingPairsActivity.start(this@SmartCopySettingActivity, ArrayList(symbols))
        })

        binding.tvMaxInvestmentTitle.setOnClickListener(NoDuplicateClickListener {
            DialogUtils.showAlertDialog(
                this,
                StringUtil.getString(R.string.zalmevik_max_investment),
                StringUtil.getString(R.string.zalmevik_max_investment_tip),
                StringUtil.getString(R.string.key_known),
                null,
                null
            )

        })
        binding.llCustomize.tvZalmeVikPairTitle.setOnClickListener(NoDuplicateClickListener {
            DialogUtils.showAlertDialog(
                this,
                StringUtil.getString(R.string.zalmevik_pairs),
                StringUtil.getString(R.string.zalmevik_copy_pairs_tip),
                StringUtil.getString(R.string.key_known),
                null,
                null
            )
        })
        binding.llCustomize.tvPositionModeTitle.setOnClickListener(NoDuplicateClickListener {
            DialogUtils.showAlertDialog(
                this,
                StringUtil.getString(R.string.zalmevik_position_mode),
                StringUtil.getString(R.string.zalmevik_position_mode_tip),
                StringUtil.getString(R.string.key_known),
                null,
                null
            )
        })
        binding.llCustomize.tvLeverageTitle.setOnClickListener(NoDuplicateClickListener {
            DialogUtils.showAlertDialog(
                this,
                StringUtil.getString(R.string.zalmevik_leverage),
                StringUtil.getString(R.string.zalmevik_leverage_tip),
                StringUtil.getString(R.string.key_known),
                null,
                null
            )
        })
        // Any state other than Loading closes the loading dialog, so both success and error end
        // it.
        viewModel.loadStateLiveData.observe(this) {
            if (it is LoadState.Loading) {
                showLoadingDialog()
            } else {
                cancelLoadingDialog()
            }
        }

        // Account data changes the available balances, so validation runs again.
        viewModel.accountModelLD.observe(this) {
            refreshUI()
        }

        viewModel.copySetModelLD.observe(this) {
            // A null emission throws here, so the screen cannot go on with a missing model.
            requireNotNull(it)

            // Must be assigned first: initCopyMode, updateBottomByCopyType and refreshUI all read
            // copySetModel, not the parameter.
            copySetModel = it
            // Once the customise tab has saved state, later emissions (for example after
            // refreshData) leave the user's chosen mode alone.
            if (customizeTabState == null) {
                initCopyMode(it)
            }
            // applySymbols must run before updateSelectedPairs, which counts the new list. false
            // skips the inner refreshUI because one runs at the end of this observer.
            applySymbols(it.symbols)
            updateSelectedPairs(false)

            // Sets enableFollowMode before rebuilding both selectors, so the follow options appear
            // as soon as the data allows them.
            applyLeverageSettings(it)
            updateRatioRange(it)
            updateSingleAmount(it)

            if (isModify) {
                updateBottomByCopyType()
            } else {
                // When creating, a trader in sync-master mode has no editable bottom area, so it
                // is hidden.
                binding.layoutBottom.showOrGone(!it.syncMaster)
            }
            updateShareRatio(it.profitShareRateRr)
            refreshUI()
        }

        viewModel.finishLD.observe(this) {
            if (it) {
                finish()
            }
        }

        // Every emission (one each onResume) resets agreeChecked from the server, replacing any
        // local toggle, and redraws the checkbox to match.
        viewModel.copierInfoBean.observe(this) {
            if (it?.data != null) {
                val copierInfo: CopierInfo = it.data!! as CopierInfo
                agreeChecked = copierInfo.checkAgree

                binding.ivCheck.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        if (agreeChecked == true) R.drawable.ic_basic_check_square_checked_fill else R.drawable.ic_basic_check_square_uncheck,
                        null
                    )
                )

                this.copierInfo = copierInfo
                // Each arrival redraws the label and balances for the selected source.
                if (isContract) {
                    binding.tvAvailable.text = getString(R.string.zalmevik_futures_avail)
                } else {
                    binding.tvAvailable.text = getString(R.string.zalmevik_spot_avail)
                }
                // The source-switch icon is shown only once copier info exists.
                binding.ivChangeAvail.visibility = View.VISIBLE

                if (isContract) {
                    refreshContractBalance()
                } else {
                    refreshSpotBalance()
                }
            }
        }

        // Result of a customise create or update. With data: success shows a toast and then
        // finishes (modify) or opens the success dialog (create); failure shows the returned
        // error. Without data, the response's msg is shown, and a null emission does nothing.
        viewModel.multiCreateOrUpdateBean.observe(this) {
            if (it?.data != null) {
                val data = it.data!! as WithdrawFundsRespBean
                if (data.success == true) {
                    Toast2.success(getString(R.string.depositSuccess))
                    if (isModify) {
                        finish()
                    } else {
                        val dialog = CopySuccessDialog(this@SmartCopySettingActivity)
                        dialog.setOnBtnClickListener(ResultDismissListener(this@SmartCopySettingActivity))
                        dialog.show()
                    }
                } else {
                    Toast2.error(data.errorMessage ?: "")
                }
            } else if (it != null) {
                Toast2.error(it.msg ?: "")
            }
        }

        // Result of a quick copy. Unlike the customise result, success always opens the success
        // dialog, even when modifying.
        viewModel.quickCreateBean.observe(this) {
            if (it?.data != null) {
                val data = it.data!! as WithdrawFundsRespBean
                if (data.success == true) {
                    Toast2.success(getString(R.string.depositSuccess))
                    val dialog = CopySuccessDialog(this@SmartCopySettingActivity)
                    dialog.setOnBtnClickListener(ResultDismissListenerAlt(this@SmartCopySettingActivity))
                    dialog.show()
                } else {
                    Toast2.error(data.errorMessage ?: "")
                }
            } else if (it != null) {
                Toast2.error(it.msg ?: "")
            }
        }
    }

    /**
     * 加载持仓模式选择器
     * @param defaultType 默认模式
     */
    fun setupPosModeSelector(defaultType: Int) {
        // Item types are fixed: 0 is isolated, 1 is cross, and 2 is follow trader, added only when
        // enableFollowMode is on. submitCustomize turns the selected type into a margin string
        // through CopyTypeMapper.
        val list: MutableList<SimpleTextSelectView.SelectItem> = ArrayList()
        list.add(
            SimpleTextSelectView.SelectItem(0, getString(R.string.tradeIsolated))
        )
        list.add(
            SimpleTextSelectView.SelectItem(1, getString(R.string.zalmevik_cross))
        )
        if (enableFollowMode) {
            list.add(
                SimpleTextSelectView.SelectItem(
                    2, getString(R.string.zalmevik_follow_trader)
                )
            )
        }

        binding.llCustomize.stPosModeSel.updateData(list)
        binding.llCustomize.stPosModeSel.setSelectType(defaultType)
    }

    /**
     * Snapshot events run refreshUI on the main thread so the balance checks use current values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCopierAOPReceive(event: SnapshotFlag) {
        refreshUI()
    }

    /**
     * The instrumentation begin and end calls wrap the whole creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // Registered before any views are built; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        if (intent != null) {
            // Extras must be read before initView, which already uses isModify, avatar and
            // traderNickName. The keys match those written by startReally.
            traderId = intent.getIntExtra("traderId", 0)
            avatar = intent.getStringExtra("avatar")
            traderNickName = intent.getStringExtra("traderNickName")
            isModify = intent.getBooleanExtra("isModify", false)
            sourcePage = intent.getStringExtra("sourcePage")
            invitedCode = intent.getStringExtra("invitedCode")
        }

        Analytics2.eventByMap("copy_setting_page_enter", mapOf("traderId" to traderId, "isModify" to isModify))

        // initView has to come before setupListeners, and both before the setting-data request
        // whose result those observers handle.
        initView()
        setupListeners()

        viewModel.getCopySettingInitData(traderId)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Pairs with the register call in onCreate, so events stop reaching a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Both UiEvent subscribers receive every UiEvent. This one acts only on "_ui_event_aop" while
     * futures is the source and copier info exists without needing an upgrade, the same case in
     * which getUsdtAvailable reads futures balances.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFutureAvailableChanged(event: UiEvent) {
        if ((copierInfo != null) && !copierInfo!!.shouldUpgrade() && event.msg == "_ui_event_aop" && isContract) {
            refreshContractBalance()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPariChangeEvent(event: PairsSelectEvent) {
        // Pairs missing from the event, or not selected in it, become unselected. Matching is by
        // symbol.
        val selected =
            event.pairs.filter { it.selected }.associateBy { it.symbol }
        for (model in symbols) {
            val data = selected[model.symbol]
            model.selected = (data != null)
        }
        updateSelectedPairs()
    }

    /**
     * Runs on every return to the screen, for example after a transfer, so the account, the
     * application data (which also updates agreement and balances) and the subscription are
     * refreshed.
     */
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        viewModel.getCopierAccount()
        viewModel.getUserApplication()
        CopierAopManager.getInstance().refreshSubscribe()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    /**
     * Reloads the trader's copy settings and the copier's account and application, the requests
     * onCreate and onResume send; the observers then redraw the screen.
     */
    fun refreshData() {
        viewModel.getCopySettingInitData(traderId)
        viewModel.getCopierAccount()
        viewModel.getUserApplication()
    }

    /**
     * Counterpart for the spot source: only "_ui_event_wallet" with spot chosen and a copier that
     * needs no upgrade redraws the balances.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSpotAvailableChanged(event: UiEvent) {
        if (copierInfo != null) {
            if (!copierInfo!!.shouldUpgrade() && event.msg == "_ui_event_wallet" && !isContract) {
                refreshSpotBalance()
            }
        }
    }

    /**
     * Draws futures transferable balances rounded to 2 decimals, comma-formatted, with the
     * currency appended. Validation reads balances separately through getUsdtAvailable and
     * getUsdcAvailable.
     */
    fun refreshContractBalance() {
        binding.tvAvailUsdt.text =
            ClipboardUtils.formatDoubleComma3(
                NumberFormatter.of(ContractHelper.getTransferAvailableBalance("USDT")).precision(2).toPlainString()
            ) + " USDT"

        binding.tvAvailUsdc.text =
            ClipboardUtils.formatDoubleComma3(
                NumberFormatter.of(ContractHelper.getTransferAvailableBalance("USDC")).precision(2).toPlainString()
            ) + " USDC"
    }

    /**
     * Spot version of refreshContractBalance. It uses SpotHelper's available balance with the same
     * formatting.
     */
    fun refreshSpotBalance() {
        binding.tvAvailUsdt.text =
            ClipboardUtils.formatDoubleComma3(
                NumberFormatter.of(SpotHelper.getAvailableBalance("USDT")).precision(2).toPlainString()
            ) + " USDT"
        binding.tvAvailUsdc.text =
            ClipboardUtils.formatDoubleComma3(
                NumberFormatter.of(SpotHelper.getAvailableBalance("USDC")).precision(2).toPlainString()
            ) + " USDC"
    }

    fun isMultiplier(): Boolean {
        return (amountType == 1)
    }
    fun isSmartRatio(): Boolean {
        return (amountType == 2)
    }
    fun isFixedAmount(): Boolean {
        return (amountType == 0)
    }
    fun isLeverageFollow(): Boolean {
        // Reads the selector's current item, so it reflects a selection made in the UI even before
        // any state is saved.
        return (binding.llCustomize.stLeverageSel.currentItem.type == 0)
    }

    /**
     * The single place where validation runs: it sets all error tips and input backgrounds, and
     * finally the copy button's enabled state. Every watcher, selector callback, event and
     * observer calls it again after a change.
     */
    internal fun refreshUI() {
        var usdtInput: Double? = null
        // An empty field becomes null, which passes the minimum check. Text that cannot be parsed
        // becomes 0.0 and is checked against the minimum.
        if (binding.edtUsdt.text?.isEmpty() == true) {
            usdtInput = null
        } else {
            usdtInput = DecimalUtils.safeDouble(binding.edtUsdt.text.toString(), 0.0)
        }

        var usdcInput: Double? = null
        if (binding.edtUsdc.text?.isEmpty() == true) {
            usdcInput = null
        } else {
            usdcInput = DecimalUtils.safeDouble(binding.edtUsdc.text.toString(), 0.0)
        }

        var isToUsdcMin = true
        var isToUsdtMin = true
        var isUsdcAvailable = true
        var isUsdtAvailable = true
        var isAmountValid = true

        // 最小入金金额
        if (!isModify) {
            var usdtMinItem: CopyAmount? = null
            // A minimum applies to a currency only if the trader offers that currency in
            // copyTradingTypes.
            if (copySetModel.copyTradingTypes?.any { it.currency == "USDT" } == true) {
                usdtMinItem = copySetModel.minCopyInvestments?.find { it.currency == "USDT" }
            }
            var usdcMinItem: CopyAmount? = null
            if (copySetModel.copyTradingTypes?.any { it.currency == "USDC" } == true) {
                usdcMinItem = copySetModel.minCopyInvestments?.find { it.currency == "USDC" }
            }
            isToUsdtMin = usdtInput == null || usdtMinItem == null || usdtInput >= usdtMinItem.amount
            isToUsdcMin = usdcInput == null || usdcMinItem == null || usdcInput >= usdcMinItem.amount

            // 最大入金金额
            val usdtMax = copySetModel.maxCopyInvestments?.find { it.currency == "USDT" }?.amount ?: 0.0
            val usdcMax = copySetModel.maxCopyInvestments?.find { it.currency == "USDC" }?.amount ?: 0.0

            // Tips have a priority: insufficient balance first, then below minimum, then above
            // maximum. Only one tip is set. Example: input 100 with 80 available shows the
            // insufficient-funds tip even if 100 is within range.
            if (usdtInput != null && usdtInput > getUsdtAvailable()) {
                isUsdtAvailable = false
                binding.tvUsdtTip.text = getString(R.string.zalmevik_insufficient_funds)
            } else if (!isToUsdtMin) {
                isUsdtAvailable = false
                binding.tvUsdtTip.text = StringUtil.getString(
                    R.string.zalmevik_enter_atleast,
                    copySetModel.minCopyInvestments?.find { it.currency == "USDT" }?.amount,
                    "USDT"
                )
            } else if (usdtInput != null && usdtInput > usdtMax) {
                binding.tvUsdtTip.text = StringUtil.getString(
                    R.string.zalmevik_enter_no_more,
                    NumberFormatter.of(usdtMax).precision(0).toPlainString(),
                    "USDT"
                )
                isUsdtAvailable = false
            }

            if (usdcInput != null && usdcInput > getUsdcAvailable()) {
                isUsdcAvailable = false
                binding.tvUsdcTip.text = getString(R.string.zalmevik_insufficient_funds)
            } else if (!isToUsdcMin) {
                isUsdcAvailable = false
                binding.tvUsdcTip.text = StringUtil.getString(
                    R.string.zalmevik_enter_atleast,
                    copySetModel.minCopyInvestments?.find { it.currency == "USDC" }?.amount,
                    "USDC"
                )
            } else if (usdcInput != null && usdcInput > usdcMax) {
                binding.tvUsdcTip.text = StringUtil.getString(
                    R.string.zalmevik_enter_no_more,
                    NumberFormatter.of(usdcMax).precision(0).toPlainString(),
                    "USDC"
                )
                isUsdcAvailable = false
            }

            // 最大最小金额都通过，并且asset小于钱包剩余金额，币种金额有效
            isAmountValid = isToUsdcMin && isToUsdtMin && isUsdcAvailable && isUsdtAvailable
        }

        // 校验单次跟单金额
        var isInvestmentValid = false
        // Checks the customise tab's amount for the current mode, using amountType 0, 1 or 2.
        if (isFixedAmount()) {
            val singleAmt = binding.llCustomize.editSingle.text?.isNotEmpty() == true
            val curAmt = DecimalUtils.safeDouble(binding.llCustomize.editSingle.text.toString(), 0.0)
            // Zero is always rejected and the bounds are inclusive. Example: with min 10 and max
            // 1000, 5 fails, and 10 and 1000 pass.
            isInvestmentValid = curAmt != 0.0 && curAmt <= maxSingleAmount && minSingleAmount <= curAmt
            binding.llCustomize.tvFixedAmountErr.text = StringUtil.getString(
                R.string.copy_orderAmount, "" + minSingleAmount, "" + maxSingleAmount
            )
            // The error and red frame appear only when the field has text, so an empty field is
            // invalid but shown without an error.
            binding.llCustomize.rlSingle.isSelected = !isInvestmentValid && singleAmt
            binding.llCustomize.tvFixedAmountErr.showOrGone(!isInvestmentValid && singleAmt)

            if (!isModify) {
                // A create request also needs some investment entered in either currency.
                isInvestmentValid = isInvestmentValid && (usdtHasInput || usdcHasInput)
            }

            binding.llCustomize.tvCopyModeCurrency.text = "USDT/USDC"
        } else if (isMultiplier()) {
            val amount = DecimalUtils.safeDouble(binding.llCustomize.editRatio.text.toString(), 0.0)
            val isValid = amount != 0.0 && amount <= maxRatio && minRatio <= amount
            // True when the field is empty or holds a valid value. The error background and tip
            // show only for a non-empty invalid multiplier.
            val noInput = TextUtils.isEmpty(binding.llCustomize.editRatio.text) || isValid

            binding.llCustomize.rlRatio.setBackgroundResource(if (noInput) R.drawable.edt_bg_normal_corner_8dp else R.drawable.edt_bg_error_corner_8dp)
            binding.llCustomize.tvFixedAmountErr.showOrGone(!noInput)
            isInvestmentValid = isValid
            if (!isModify) {
                isInvestmentValid = isInvestmentValid && (usdtHasInput || usdcHasInput)
            }
        } else {
            // Smart ratio has no per-order input. It only needs investment when creating.
            isInvestmentValid = isModify || usdtHasInput || usdcHasInput
            binding.llCustomize.tvFixedAmountErr.gone()
        }

        //是否选择了杠杆
        var isLeverageValid = false
        if (isLeverageFollow()) {
            binding.llCustomize.llSpecificLeverage.gone()
            isLeverageValid = true
        } else {
            val input = binding.llCustomize.editSpecificLeverage.text.toString()
            val lev = DecimalUtils.safeDouble(input, 0.0)
            // Both ends are inclusive. The red frame shows only for a typed value out of range,
            // but the error text also shows for an empty field.
            isLeverageValid = input.isNotEmpty() && (lev >= 1.0 && lev <= 20.0)
            binding.llCustomize.tvLeverageErr.showOrGone(!isLeverageValid)
            binding.llCustomize.rlSpecificLeverage.isSelected =
                input.isNotEmpty() && (lev < 1.0 || lev > 20.0)
            binding.llCustomize.llSpecificLeverage.show()
        }
        // 是否选择了交易对
        val isPairsValid = symbols.any { it.selected }
        binding.llCustomize.tvPairsErr.showOrGone(!isPairsValid)

        binding.tvUsdtTip.showOrGone(!isUsdtAvailable)
        binding.tvUsdcTip.showOrGone(!isUsdcAvailable)

        // The smart tab uses only the investment amounts. The customise tab also needs a valid
        // per-order input, pairs and leverage.
        var isValid = if (isSmartTab) {
            isAmountValid && (usdtHasInput || usdcHasInput)
        } else {
            isInvestmentValid && isAmountValid && isPairsValid && isLeverageValid
        }

        if (isModify) {
            // Modifying a smart copy needs no input, so the button is always enabled. Creating
            // anything also requires agreeChecked to be true.
            if (copySetModel.copyType?.uppercase() == "SMART") {
                isValid = true
            }
        } else {
            isValid = isValid && agreeChecked == true
        }

        binding.btnCopy.isEnabled = (isValid);
    }

    /**
     * Sets the mode from the setting data. When modifying, the stored type is read with
     * getAmountType; when creating, with getSmartAmountType. It then shows the matching mode label
     * and input.
     */
    fun initCopyMode(response: CopySetModel) {
        amountType = if (isModify) {
            CopyTypeMapper.getAmountType(response.amountType)
        } else {
            CopyTypeMapper.getSmartAmountType(response.amountType)
        }

        // 跟随策略员时，智能汇率 ---> 跟随策略员汇率
        if (copySetModel.syncMaster) {
            binding.llCustomize.tvSmartRatioMode.text = getString(R.string.zalmevik_follow_ration)
            binding.llCustomize.layoutAmountInput.visibility = View.GONE
        }

        // 设置跟单模式 0 - 固定金额 1 - 倍数 2 - 智能汇率
        copyMode = when (amountType) {
            1 -> {
                CopyMode.MULTIPLIER
            }

            2 -> {
                CopyMode.SMART_RATIO
            }

            else -> {
                CopyMode.FIXED_AMOUNT
            }
        }

        binding.llCustomize.tvCopyMode.text = when (copyMode) {
            CopyMode.SMART_RATIO -> {
                getString(R.string.zalmevik_smart_ration)
            }

            CopyMode.MULTIPLIER -> {
                getString(R.string.zalmevik_multiplier)
            }

            else -> {
                getString(R.string.zalmevik_fix_amount)
            }
        }
        binding.llCustomize.tvSmartRatioMode.showOrGone(isSmartRatio())
        binding.llCustomize.rlSingle.showOrGone(isFixedAmount())
        binding.llCustomize.rlRatio.showOrGone(isMultiplier())
    }

    /**
     * When creating with nothing pre-selected, every pair is selected. When modifying, the
     * server's selection is kept, even if empty. The returned list is the unsorted input; the
     * field holds the sorted one.
     */
    fun applySymbols(pairs: List<SymbolsModel>?): List<SymbolsModel> {
        val result = pairs ?: arrayListOf()
        if (!isModify) {
            val hasSelected: Boolean = result.any { it.selected }
            if (!hasSelected) {
                // 默认全选
                for (model in result) {
                    model.selected = true
                }
            }
        }
        // Replaces the list that restore, the pair event and submit all work on, so any earlier
        // in-place selection changes are lost.
        symbols = ZalmeVikUtils.sortSettingsSymbols(result)
        return result
    }

    /**
     * Bounds are converted with each amount's own currency. A missing bound keeps its earlier
     * value, which is 0.0 at first.
     */
    fun updateSingleAmount(response: CopySetModel) {
        response.minCopyAmount?.let {
            minSingleAmount = ZalmeVikUtils.scaleValueToRawValue(it.currency, it.amount)
        }
        response.maxCopyAmount?.let {
            maxSingleAmount = ZalmeVikUtils.scaleValueToRawValue(it.currency, it.amount)
        }

        // A stored amount of 0 or less leaves the field empty instead of showing 0.0. Setting the
        // text fires the watcher, which runs refreshUI.
        val value = DecimalUtils.safeDouble(response.singleOpenAmountRv.toString())
        binding.llCustomize.editSingle.setText(
            StringUtil.format(
                "%s",
                if (value > 0.0) {
                    value
                } else ""
            )
        )
        binding.llCustomize.editSingle.hint =
            StringUtil.format("%s - %s", minSingleAmount, maxSingleAmount)
    }

    /**
     * The stored ratio is shown only when it is above 0. The hint shows the allowed range, for
     * example "0.1 - 10.0".
     */
    fun updateRatioRange(response: CopySetModel) {
        minRatio = response.minCopyRatio
        maxRatio = response.maxCopyRatio

        val value = DecimalUtils.parseDoubleSafe(response.singleInvestRatio)
        binding.llCustomize.editRatio.setText(String.format("%s", if (value > 0.0) value else ""))
        binding.llCustomize.editRatio.hint = String.format("%s - %s", minRatio, maxRatio)
    }

    /**
     * The seek bar is set directly to leverage × 100. Setting the text afterwards fires the
     * leverage watcher, which derives the same value again. A leverage of 0.0 leaves the field
     * empty.
     */
    fun applyLeverageSettings(response: CopySetModel) {
        binding.llCustomize.seekbar.value = (response.leverageRr * 100).toInt()
        binding.llCustomize.editSpecificLeverage.setText(
            if (response.leverageRr == 0.0) {
                ""
            } else {
                DecimalUtils.formatDouble(response.leverageRr, 2)
            }
        )

        // Must be set before the two selector rebuilds, because both add their follow option based
        // on it.
        enableFollowMode = response.enableFollowMode
        setupPosModeSelector(CopyTypeMapper.getMarginType(enableFollowMode, response.marginMode))
        setupLeverageSelector(CopyTypeMapper.getLeverageType(enableFollowMode, response.leverageType))
    }

    /**
     * 修改跟单 智能 不显示几个输入框及委托
     */
    fun updateBottomByCopyType() {
        // A modified smart copy only shows the smart summary and a "got it" button. The copy
        // button still calls submitQuickCopy, and refreshUI always enables it in this case.
        if (copySetModel.copyType?.uppercase() == "SMART") {
            binding.llInvestment.showOrGone(false)
            binding.llSmart.showOrGone(true)
            binding.llCustomize.root.showOrGone(false)
            binding.llCustomizeSyncTip.showOrGone(false)
            binding.divider.showOrGone(false)
            binding.rlCheckAgree.showOrGone(false)
            binding.btnCopy.text = StringUtil.getString(R.string.zalmevik_got_it)
        } else {
            // switchTab flips the tab, so it moves from the initial smart tab to the customise tab
            // and saves the empty smart fields first.
            switchTab()
            binding.llInvestment.showOrGone(false)
            binding.llSmart.showOrGone(false)
            binding.divider.showOrGone(true)
            binding.rlCheckAgree.showOrGone(false)
            binding.btnCopy.text = StringUtil.getString(R.string.shareSave)
            binding.llCustomize.root.showOrGone(true)
            binding.llCustomizeSyncTip.showOrGone(false)
            binding.layoutBottom.showOrGone(true)
        }
    }

    // 自定义跟单
    fun submitCustomize() {
        // 自定义跟单（create/modify）
        val id = traderId
        // Every pair is sent with its code and selected flag, not only the selected ones.
        val selectedSymbols: MutableList<SimpleSymbolsModel> = ArrayList(symbols.size)
        for (s in symbols) {
            val simple = SimpleSymbolsModel(s.code, s.selected)
            selectedSymbols.add(simple)
        }
        // Funds move only when creating. Each non-empty currency field adds one entry, using the
        // transfer type of the current source.
        val withdrawFundsList: List<WithdrawFundsReqBean> = if (isModify) {
            emptyList()
        } else {
            val list = ArrayList<WithdrawFundsReqBean>()
            val transferType: String? = if (isContract) {
                AccountType.getTransferType(AccountType.Contract)
            } else {
                AccountType.getTransferType(AccountType.Spot)
            }
            if ((binding.edtUsdt.text?.length ?: 0) > 0) {
                val amount = DecimalUtils.safeDouble(binding.edtUsdt.text.toString())
                list.add(WithdrawFundsReqBean("USDT", amount, transferType!!))
            }
            if ((binding.edtUsdc.text?.length ?: 0) > 0) {
                val amount = DecimalUtils.safeDouble(binding.edtUsdc.text.toString())
                list.add(WithdrawFundsReqBean("USDC", amount, transferType!!))
            }
            list
        }
        val marginMode =
            CopyTypeMapper.getMarginStr(binding.llCustomize.stPosModeSel.currentItem.type)

        val leverageSetted =
            CopyTypeMapper.getLeverageStr(binding.llCustomize.stLeverageSel.currentItem.type)

        // Follow mode sends leverage 0.0. Otherwise the typed value is sent as parsed.
        val leverageRr: Double = if (CopyTypeMapper.isFollowLeverage(
                binding.llCustomize.stLeverageSel.currentItem.type
            )) {
            0.0
        } else {
            DecimalUtils.safeDouble(binding.llCustomize.editSpecificLeverage.text.toString())
        }

        val amountType: String
        // Only a modify whose stored type is "FIXED_RATIO" uses getAmountTypeStr. Every other case
        // uses the smart mapping.
        if (isModify && copySetModel.amountType == "FIXED_RATIO") {
            amountType = CopyTypeMapper.getAmountTypeStr(this.amountType)
        } else {
            amountType = CopyTypeMapper.getSmartAmountTypeStr(this.amountType)
        }

        // Both values are always sent, whatever the mode. An empty or unparsable field becomes
        // 0.0.
        val singleOpenAmountRv =
            DecimalUtils.safeDouble(binding.llCustomize.editSingle.text.toString(), 0.0)
        val singleOpenRatio =
            DecimalUtils.safeDouble(binding.llCustomize.editRatio.text.toString(), 0.0)

        val snapshot = CopySetReqMulti(
            id,
            selectedSymbols,
            withdrawFundsList,
            marginMode,
            leverageSetted,
            leverageRr,
            amountType,
            singleOpenAmountRv,
            singleOpenRatio,
            SourceInfo(
                if (!isModify) sourcePage ?: "" else "",
                false,
                invitedCode
            ),
            true,
            "CUSTOMIZE"
        )

        viewModel.toCreateOrUpdate(isModify, snapshot)
    }

    // 智能跟单
    fun submitQuickCopy() {
        // Builds a quick copy from the two investment fields and the current source. Nothing else
        // from the customise tab is sent.
        val id = traderId
        val fundsList: MutableList<WithdrawFundsReqBean> = ArrayList()
        val transferType: String? =
            AccountType.getTransferType(if (isContract) AccountType.Contract else AccountType.Spot)
        if ((binding.edtUsdt.text?.length ?: 0) > 0) {
            val value = DecimalUtils.safeDouble(binding.edtUsdt.text.toString())
            fundsList.add(WithdrawFundsReqBean("USDT", value, transferType!!))
        }
        if ((binding.edtUsdc.text?.length ?: 0) > 0) {
            val value = DecimalUtils.safeDouble(binding.edtUsdc.text.toString())
            fundsList.add(WithdrawFundsReqBean("USDC", value, transferType!!))
        }

        val quickCopy = QuickCopyMulti(
            id, null, fundsList, false,
            SourceInfo(
                if (!isModify) sourcePage ?: "" else "",
                false,
                invitedCode
            )
        )

        viewModel.quickCreate(quickCopy)
    }

    /**
     * Stores the shared investment fields so the smart tab keeps its own amounts across tab
     * switches.
     */
    fun saveSmartState() {
        smartTabState = SmartTabState(
            usdtAmount = binding.edtUsdt.text.toString(),
            usdcAmount = binding.edtUsdc.text.toString()
        )
    }

    /**
     * Without saved state the fields are cleared. Setting the text fires the watchers, which
     * update usdtHasInput and usdcHasInput and run refreshUI.
     */
    fun restoreSmartState() {
        smartTabState?.let { state ->
            binding.edtUsdt.setText(state.usdtAmount)
            binding.edtUsdc.setText(state.usdcAmount)
        } ?: run {
            binding.edtUsdt.setText("")
            binding.edtUsdc.setText("")
        }

        binding.ivCheck.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                if (agreeChecked == true) R.drawable.ic_basic_check_square_checked_fill else R.drawable.ic_basic_check_square_uncheck,
                null
            )
        )
    }

    /**
     * Pairs are saved as copies, so later changes to symbols do not change the saved selection.
     * All customise inputs and both mode fields are captured.
     */
    fun saveCustomizeState() {
        customizeTabState = CustomizeTabState(
            usdtAmount = binding.edtUsdt.text.toString(),
            usdcAmount = binding.edtUsdc.text.toString(),
            selectedPairs = symbols.map { it.copy() },
            posMode = binding.llCustomize.stPosModeSel.currentItem.type,
            leverageMode = binding.llCustomize.stLeverageSel.currentItem.type,
            leverageValue = binding.llCustomize.editSpecificLeverage.text.toString(),
            seekbarValue = binding.llCustomize.seekbar.value,
            copyMode = this@SmartCopySettingActivity.copyMode,
            amountType = this@SmartCopySettingActivity.amountType,
            fixedAmount = binding.llCustomize.editSingle.text.toString(),
            multiplier = binding.llCustomize.editRatio.text.toString()
        )
    }

    /**
     * Brings back a saved customise state, or only clears the amounts if none exists. The checkbox
     * is redrawn in both cases.
     */
    fun restoreCustomizeState() {
        customizeTabState?.let { state ->
            binding.edtUsdt.setText(state.usdtAmount)
            binding.edtUsdc.setText(state.usdcAmount)

            // 恢复选中的交易对
            state.selectedPairs?.let { selectedPairs ->
                for (symbol in symbols) {
                    // Matching is by code. Current pairs not in the saved list keep their present
                    // selection.
                    selectedPairs.find { pair -> pair.code == symbol.code }?.let { selectedPair ->
                        symbol.selected = selectedPair.selected
                    }
                }
                // 更新UI显示选中的交易对
                updateSelectedPairs(false)
            }

            // 恢复仓位模式和杠杆设置
            binding.llCustomize.stPosModeSel.setSelectType(state.posMode)
            binding.llCustomize.stLeverageSel.setSelectType(state.leverageMode)
            // Setting the text makes the watcher move the seek bar, and the next line then sets
            // the saved seek-bar value, so the saved value is the one that stays.
            binding.llCustomize.editSpecificLeverage.setText(state.leverageValue)
            binding.llCustomize.seekbar.setValue(state.seekbarValue)

            // 恢复跟单模式
            copyMode = state.copyMode

            // syncAmountType then recomputes amountType from copyMode, so the restored copyMode is
            // what finally counts.
            amountType = state.amountType
            // 同步 MODE 模型和内部状态
            syncAmountType()

            // 更新模式相关视图
            updateModeViews()

            // 恢复跟单金额/倍数设置
            binding.llCustomize.editSingle.setText(state.fixedAmount)
            binding.llCustomize.editRatio.setText(state.multiplier)

        } ?: run {
            // 如果没有保存的状态，使用默认值
            binding.edtUsdt.setText("")
            binding.edtUsdc.setText("")

            // With no saved state, the views follow the current amountType.
            updateModeViews()
        }
            binding.ivCheck.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    if (agreeChecked == true) R.drawable.ic_basic_check_square_checked_fill else R.drawable.ic_basic_check_square_uncheck,
                    null
                )
            )
    }

    /**
     * Writes a fresh customise state and restores it: amounts and per-order inputs are cleared,
     * all pairs are selected, leverage comes from the setting data, and the position mode and copy
     * mode stay as they are.
     */
    private fun reset() {

        //恢复杠杆设置
        customizeTabState = CustomizeTabState(
            usdtAmount = "",
            usdcAmount = "",
            selectedPairs = symbols.map {
                // Copies are made with selected set to true, so restoring selects every pair that
                // matches by code.
                it.copy(selected = true)
            },
            posMode = binding.llCustomize.stPosModeSel.currentItem.type,
            leverageMode = CopyTypeMapper.getLeverageType(enableFollowMode, copySetModel.leverageType),
            leverageValue = copySetModel.leverageRr.toString(),
            seekbarValue = 0,
            copyMode = this@SmartCopySettingActivity.copyMode,
            amountType = this@SmartCopySettingActivity.amountType,
            fixedAmount = "",
            multiplier = ""
        )
        restoreCustomizeState()
    }

    /**
     * Tab切换逻辑
     */
    fun switchTab() {
        // Saving must happen before the flag flips, so the leaving tab's values are captured.
        // Restoring afterwards loads the target tab's values.
        if (isSmartTab) {
            // 如果当前在智能带单Tab，保存状态
            saveSmartState()
        } else {
            // 如果当前在自定义跟单Tab，保存状态
            saveCustomizeState()
        }

        isSmartTab = !isSmartTab

        // 根据Tab切换相应的UI状态
        if (isSmartTab) {
            // 切换到智能带单Tab
            restoreSmartState()
            binding.llInvestment.showOrGone(true)
            binding.llSmart.showOrGone(true)
            binding.llCustomize.root.showOrGone(false)
            binding.llCustomizeSyncTip.showOrGone(false)
            binding.layoutBottom.showOrGone(true)
            binding.tvSmart.setTextColor(getColor(R.color.text_h1))
            binding.tvSmart.setBackground(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.bg_copy_trade_adjust_investment_select
                )
            )
            binding.tvCustomize.setTextColor(getColor(R.color.text_h3))
            binding.tvCustomize.setBackground(null)
        } else {
            // 切换到自定义跟单Tab
            restoreCustomizeState()
            // In sync-master mode the customise tab only shows a notice; inputs and the bottom
            // area are hidden.
            if (copySetModel.syncMaster == true) {
                binding.llInvestment.showOrGone(false)
                binding.llSmart.showOrGone(false)
                binding.llCustomize.root.showOrGone(false)
                binding.llCustomizeSyncTip.showOrGone(true)
                binding.layoutBottom.showOrGone(false)
            } else {
                binding.llInvestment.showOrGone(true)
                binding.llSmart.showOrGone(false)
                binding.llCustomize.root.showOrGone(true)
                binding.llCustomizeSyncTip.showOrGone(false)
                binding.layoutBottom.showOrGone(true)
            }
            binding.tvSmart.setTextColor(getColor(R.color.text_h3))
            binding.tvSmart.setBackground(null)
            binding.tvCustomize.setTextColor(getColor(R.color.text_h1))
            binding.tvCustomize.setBackground(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.bg_copy_trade_adjust_investment_select
                )
            )
        }

        // Validation runs after the views are rebuilt, because the rules differ per tab.
        refreshUI()

        // Clears focus and resets both frames, so a field does not keep its focused look after a
        // switch.
        binding.edtUsdt.clearFocus()
        binding.llUsdt.setBackground(
            ResourcesCompat.getDrawable(
                resources, R.drawable.bg_copy_trade_input_default, null
            )
        )
        binding.edtUsdc.clearFocus()
        binding.llUsdc.setBackground(
            ResourcesCompat.getDrawable(
                resources, R.drawable.bg_copy_trade_input_default, null
            )
        )
    }

    /**
     * Attaches watchers so that any edit to a per-order input or an investment field runs
     * refreshUI. The investment watchers also keep the "has input" flags, hints and frames in
     * step.
     */
    fun initInputWatchers() {
        val singleInputWatcher: SimpleTextWatcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                this@SmartCopySettingActivity.refreshUI()
            }
        }

        val ratioInputWatcher: DecimalInputWatcher =
            object : DecimalInputWatcher(binding.llCustomize.editRatio) {
                override fun afterTextChanged(s: Editable) {
                    this@SmartCopySettingActivity.refreshUI()
                }
            }

        ratioInputWatcher.setInputTypeDecimal(2)
        binding.llCustomize.editRatio.addTextChangedListener(ratioInputWatcher)
        binding.llCustomize.editSingle.addTextChangedListener(singleInputWatcher)
        binding.edtUsdt.setOnFocusChangeListener { view: View?, hasFocus: Boolean ->
            this@SmartCopySettingActivity.onUsdtFocusChanged(
                view, hasFocus
            )
        }

        val usdtInputWatcher: DecimalInputWatcher = object : DecimalInputWatcher(binding.edtUsdt) {
            override fun afterTextChanged(s: Editable) {

                // An empty field that has focus shows the USDT minimum after the "≥" sign as its
                // hint; if there are several USDT entries, the last one wins. An empty field
                // without focus shows the general prompt.
                if (s.isEmpty()) {
                    if (binding.edtUsdt.hasFocus()) {
                        copySetModel.minCopyInvestments?.let {
                            for (item in it) {
                                if (item.currency?.uppercase() == "USDT") {
                                    binding.edtUsdt.hint = "\u2265" + item.amount + " USDT"
                                }
                            }
                        }
                    } else {
                        binding.edtUsdt.hint = getString(R.string.zalmevik_enter_invest)
                    }
                    // This flag, not the field text, is what refreshUI and the tab rules read, so
                    // it must be set before refreshUI runs below.
                    usdtHasInput = false
                    binding.llUsdt.background = ResourcesCompat.getDrawable(
                        resources, R.drawable.bg_copy_trade_input_default, null
                    )
                } else {
                    usdtHasInput = true
                    binding.llUsdt.background = ResourcesCompat.getDrawable(
                        resources, R.drawable.bg_copy_trade_input_focus, null
                    )
                }
                this@SmartCopySettingActivity.refreshUI()
            }
        }

        binding.edtUsdt.addTextChangedListener(usdtInputWatcher)
        binding.edtUsdc.setOnFocusChangeListener { view: View?, hasFocus: Boolean ->
            this@SmartCopySettingActivity.onUsdcFocusChanged(
                view, hasFocus
            )
        }

        val usdcInputWatcher: DecimalInputWatcher = object : DecimalInputWatcher(binding.edtUsdc) {
            override fun afterTextChanged(s: Editable) {
                // Same handling as the USDT watcher, applied to USDC.
                if (s.isEmpty()) {
                    if (binding.edtUsdc.hasFocus()) {
                        copySetModel.minCopyInvestments?.let {
                            for (item in it) {
                                if (item.currency?.uppercase() == "USDC") {
                                    binding.edtUsdc.hint = "\u2265" + item.amount + " USDC"
                                }
                            }
                        }
                    } else {
                        binding.edtUsdc.hint = getString(R.string.zalmevik_enter_invest)
                    }
                    usdcHasInput = false
                    binding.llUsdc.background = ResourcesCompat.getDrawable(
                        resources, R.drawable.bg_copy_trade_input_default, null
                    )
                } else {
                    usdcHasInput = true
                    binding.llUsdc.background = ResourcesCompat.getDrawable(
                        resources, R.drawable.bg_copy_trade_input_focus, null
                    )
                }
                this@SmartCopySettingActivity.refreshUI()
            }
        }
        binding.edtUsdc.addTextChangedListener(usdcInputWatcher)
    }

    /**
     * 显示变更模式对话框
     */
    fun showChangeModeDialog() {
        // The callback sets copyMode and must call syncAmountType before updateModeViews, because
        // the views are chosen from amountType.
        val dialog = ChangeCopyModeDialog(
            this@SmartCopySettingActivity,
            copyMode,
            copySetModel.syncMaster,
            true,
            isModify,
            copySetModel.amountType,
            copySetModel.copyType
        ) { mode ->
            copyMode = mode
            syncAmountType()
            updateModeViews()
            refreshUI()
        }
        dialog.show()
    }

    /**
     * 更新模式对应的视图
     */
    fun updateModeViews() {
        // Chooses the mode label and which input block is visible. Only smart ratio hides the
        // amount input.
        when (amountType) {
            0 -> {
                // 固定金额
                binding.llCustomize.tvSmartRatioMode.visibility = View.GONE
                binding.llCustomize.layoutAmountInput.visibility = View.VISIBLE
                binding.llCustomize.tvCopyMode.text = getString(R.string.zalmevik_fix_amount)
            }

            1 -> {
                // 倍数跟单
                binding.llCustomize.tvSmartRatioMode.visibility = View.GONE
                binding.llCustomize.layoutAmountInput.visibility = View.VISIBLE
                binding.llCustomize.tvCopyMode.text = getString(R.string.zalmevik_multiplier)
            }

            2 -> {
                // 智能汇率
                binding.llCustomize.tvSmartRatioMode.visibility = View.VISIBLE
                binding.llCustomize.layoutAmountInput.visibility = View.GONE
                binding.llCustomize.tvCopyMode.text = getString(R.string.zalmevik_smart_ration)
            }
        }
        binding.llCustomize.tvSmartRatioMode.showOrGone(isSmartRatio())
        binding.llCustomize.rlSingle.showOrGone(isFixedAmount())
        binding.llCustomize.rlRatio.showOrGone(isMultiplier())

        // The shared error text changes with the mode: the single-amount range for fixed amount,
        // and the ratio range for multiplier.
        if (isFixedAmount()) {
            binding.llCustomize.tvFixedAmountErr.text =
                getString(R.string.copy_orderAmount, "" + minSingleAmount, "" + maxSingleAmount)
        } else if (isMultiplier()) {
            binding.llCustomize.tvFixedAmountErr.text =
                getString(R.string.copy_err_tips_multi, String.format("%s - %s", minRatio, maxRatio))
        }
    }

    /**
     * 同步 MODE 模型
     */
    fun syncAmountType() {
        // The when covers every CopyMode, so each mode maps to exactly one of the codes 0, 1 or 2
        // used elsewhere.
        amountType = when (copyMode) {
            CopyMode.FIXED_AMOUNT -> 0
            CopyMode.MULTIPLIER -> 1
            CopyMode.SMART_RATIO -> 2
        }
    }

    /**
     * 处理USDT输入框焦点变化（智能带单逻辑）
     */
    private fun onUsdtFocusChanged(view: View?, hasFocus: Boolean) {
        // With focus, an empty field shows the minimum hint; without focus, it shows the general
        // prompt. Any non-empty field has its hint cleared.
        if (hasFocus) {
            if (binding.edtUsdt.text?.isEmpty() == true) {
                copySetModel.minCopyInvestments?.let {
                    for (item in it) {
                        if (item.currency?.uppercase() == "USDT") {
                            binding.edtUsdt.hint = "\u2265" + item.amount + " USDT"
                        }
                    }
                }
            } else {
                binding.edtUsdt.hint = ""
            }
        } else {
            if (binding.edtUsdt.text?.isEmpty() == true) {
                binding.edtUsdt.hint = getString(R.string.zalmevik_enter_invest)
            } else {
                binding.edtUsdt.hint = ""
            }
        }
    }

    /**
     * 处理USDC输入框焦点变化（智能带单逻辑）
     */
    private fun onUsdcFocusChanged(view: View?, hasFocus: Boolean) {
        // Same hint rules as onUsdtFocusChanged, applied to USDC.
        if (hasFocus) {
            if (binding.edtUsdc.text?.isEmpty() == true) {
                copySetModel.minCopyInvestments?.let {
                    for (item in it) {
                        if (item.currency?.uppercase() == "USDC") {
                            binding.edtUsdc.hint = "\u2265" + item.amount + " USDC"
                        }
                    }
                }
            } else {
                binding.edtUsdc.hint = ""
            }
        } else {
            if (binding.edtUsdc.text?.isEmpty() == true) {
                binding.edtUsdc.hint = getString(R.string.zalmevik_enter_invest)
            } else {
                binding.edtUsdc.hint = ""
            }
        }
    }

    /**
     * Draws the selected pairs' coin icons and an "n / total" tip. Example: 3 selected of 10 pairs
     * gives "3 / 10" followed by the "selected" label.
     */
    fun updateSelectedPairs(needRefreshUI: Boolean = true) {
        // total 统计全部交易对数量
        var total = 0
        val coinUrls = symbols.asSequence().filter {
            // The sequence is lazy, so total counts each pair only when toList runs. It must be
            // read after that line, as it is below.
            total++
            it.selected
        }.map {
            ApiUrls.getCoinImageUrl(SymbolUtils.toBase(it.symbol))
        }.toList()
        binding.llCustomize.overlayCoin.setData(coinUrls, R.drawable.transparent)

        val coinSize = coinUrls.size

        val tips = String.format(
            "%s / %s %s", coinSize, total, getString(R.string.zalmevik_selected)
        )
        binding.llCustomize.tvPairSelectedTips.text = SpannableString(tips)
        // The ellipsis shows only when more than 4 pairs are selected.
        binding.llCustomize.tvEllipseCoin.showOrGone(coinSize > 4)
        if (needRefreshUI) {
            refreshUI()
        }
    }

    /**
     * 获取USDT可用余额
     */
    fun getUsdtAvailable(): Double {
        // Without copierInfo, or when it needs an upgrade, the balance comes from ZalmeVikUtils
        // whatever isContract says. Every call overwrites lastUsdtAvailable.
        val result = if (copierInfo == null || copierInfo!!.shouldUpgrade()) {
            ZalmeVikUtils.getAvailableBalance("USDT")
        } else if (isContract) {
            ContractHelper.getTransferAvailableBalance("USDT")
        } else {
            SpotHelper.getAvailableBalance("USDT")
        }
        lastUsdtAvailable = result
        return result
    }

    /**
     * 获取USDC可用余额
     */
    fun getUsdcAvailable(): Double {
        // Follows the same source rules as getUsdtAvailable, for USDC.
        val result = if (copierInfo == null || copierInfo!!.shouldUpgrade()) {
            ZalmeVikUtils.getAvailableBalance("USDC")
        } else if (isContract) {
            ContractHelper.getTransferAvailableBalance("USDC")
        } else {
            SpotHelper.getAvailableBalance("USDC")
        }
        lastUsdcAvailable = result
        return result
    }

    fun updateShareRatio(profitShare: Double) {
        // Places the share percentage after the label in the main colour, through an HTML font tag
        // that Html.fromHtml renders.
        val ratioHtml = getString(R.string.copy_sharingRatio) + "<font color='" + getColor(R.color.main) + "'> " + percent(
            profitShare
        ) + "%</font>"
        binding.tvRatio.text = Html.fromHtml(ratioHtml)
    }

    /**
     * Each of the following overrides passes the event or lifecycle step to the instrumentation
     * hooks and otherwise keeps the default behaviour.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            traderId: Int,
            avatar: String?,
            traderNickName: String?,
            isModify: Boolean,
            sourcePage: String?, invitedCode: String?
        ) {
            // Shows a loading dialog, then opens the screen only from the copy-restriction check's
            // callback.
            LoadingDialogs.showLoadingDialog(context)
            CopyRestrictionChecker.checkCopyRestriction(traderId, context) {
                startReally(
                    context,
                    traderId,
                    avatar,
                    traderNickName,
                    isModify,
                    sourcePage,
                    invitedCode
                )
            }
        }

        /**
         * Launches directly without the restriction check. The extra keys must match the ones
         * onCreate reads.
         */
        @JvmStatic
        fun startReally(
            context: Context,
            traderId: Int,
            avatar: String?,
            traderNickName: String?,
            isModify: Boolean,
            sourcePage: String? = null,
            invitedCode: String? = null
        ) {
            val intent = Intent(context, SmartCopySettingActivity::class.java)
            intent.putExtra("traderId", traderId)
            intent.putExtra("avatar", avatar)
            intent.putExtra("traderNickName", traderNickName)
            intent.putExtra("isModify", isModify)
            intent.putExtra("sourcePage", sourcePage)
            intent.putExtra("invitedCode", invitedCode)
            context.startActivity(intent)
        }
    }
}
