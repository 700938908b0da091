/*
 * A dialog shows one position's take-profit and stop-loss orders across three pager tabs: entire
 * position, partial position and trailing stop. setupContent fills the header from the wrapped
 * position, builds one list view per tab, picks the opening tab and writes order counts into the
 * tab titles. setupListeners wires the close button, a tip for each tab and a guard that keeps
 * airdrop positions on the first tab. Between show and dismiss the dialog is subscribed on
 * EventBus, and each matching UI event refetches the position from FundsManager and recounts the
 * titles. Tab indices 0, 1 and 2 are shared by the view list, the title lists, the opening-tab
 * choice and the tip lookup, so they must stay aligned.
 */
package app.trade.tpsl

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.funds.FundsManager
import app.trade.dialog.AirdropPosReminderDialog
import app.event.UiEvent
import app.url.ApiUrls
import app.ui.pager.TabPagerAdapter
import app.util2.clicks
import app.util2.visible
import com.selnenor.app.R
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.databinding.DialogTpslListBinding
import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper
import com.selnenor.app.ui.trade.contract.PilotCoinInfoBean
import com.selnenor.app.ui.trade.contract.PilotManager
import com.selnenor.app.ui.trade.contract.common.TPSLScene
import com.selnenor.app.ui.trade.contract.setting.ContractCustomSettings
import com.selnenor.app.ui.trade.contract.tpsl.EntirePositionListView
import com.selnenor.app.ui.trade.contract.tpsl.PartialPositionListView
import com.selnenor.app.ui.trade.contract.tpsl.PositionTSListView
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * mPosition is a var because onReceiveMsg swaps in a freshly fetched wrapper, while mScene is read
 * only once, to choose the opening tab.
 */
class TpslListDialog(context: Context, var mPosition: TPositionModelWrapper, val mScene: TPSLScene) :
    SingleBindingDialog<DialogTpslListBinding>(context) {
    /**
     * These lateinit fields are assigned in setupContent, so nothing may read them before
     * onCreateView has run.
     */
    private lateinit var mEntireView: EntirePositionListView
    private lateinit var mPartialView: PartialPositionListView
    private lateinit var mTSView: PositionTSListView
    private lateinit var mAdapter: TabPagerAdapter

    override fun getViewBinding() = DialogTpslListBinding.inflate(LayoutInflater.from(context))

    override fun onCreateView(root: View) {
        setMaxHeightFactor(0.9f)
        setupContent()
        setupListeners()
    }

    private fun setupContent() {
        binding.titleTv.text = "${StringUtil.getString(R.string.tradeTp)} / ${StringUtil.getString(R.string.tradeSl)}"
        binding.symbolTv.text = SymbolUtils.toDisplay(mPosition.symbol)
        if (mPosition.positionModel.isLong) {
            binding.actionTypeTv.text = StringUtil.getString(R.string.placeOrderLong)
            binding.actionTypeTv.setTextColor(ContextCompat.getColor(context, R.color.upColor))
            binding.actionTypeTv.setBackgroundResource(R.drawable.shape_solid_up_12percent_corner_4dp)
        } else {
            binding.actionTypeTv.text = StringUtil.getString(R.string.placeOrderShort)
            binding.actionTypeTv.setTextColor(ContextCompat.getColor(context, R.color.downColor))
            binding.actionTypeTv.setBackgroundResource(R.drawable.shape_solid_down_12percent_corner_4dp)
        }
        val coinName = SymbolUtils.toBase(mPosition.symbol)
        ImageUtil.loadCircleImg(mContext, binding.coinIv, ApiUrls.getCoinImageUrl(coinName))
        // For pilot symbols, a second chain icon is made visible only when PilotManager returns
        // coin info; otherwise chainIv keeps the visibility it has in the layout.
        if (SymbolUtils.isPilot(mPosition.symbol)) {
            val coinInfo: PilotCoinInfoBean? = PilotManager.getCoinInfo(coinName!!)
            coinInfo?.let {
                binding.chainIv.visible()
                ImageUtil.loadCircleImg(mContext, binding.chainIv, ApiUrls.getCoinImageUrl(it.chainName))
            }
        }

        mEntireView = EntirePositionListView(context, mPosition)
        mPartialView = PartialPositionListView(context, mPosition)
        mTSView = PositionTSListView(context, mPosition)

        val titleList = listOf(
            StringUtil.getString(R.string.tpsl_entire_pos),
            StringUtil.getString(R.string.tpsl_partial_pos),
            StringUtil.getString(R.string.trade_trailing_stop)
        )
        // The list order fixes the tab indices: 0 is entire, 1 is partial and 2 is trailing stop,
        // matching titleList and updateTabTitles.
        val viewList = listOf(mEntireView, mPartialView, mTSView)
        mAdapter = TabPagerAdapter(viewList, titleList)
        binding.viewPager.adapter = mAdapter
        binding.tabLayout.setViewPager(binding.viewPager)
        // Open the first tab that already holds orders; trailing-stop scene always opens its own tab
        if (mScene == TPSLScene.ADD_TS) {
            binding.viewPager.currentItem = 2
        } else if (mPosition.positionModel.entireTpOrderList.isNotEmpty()) {
            binding.viewPager.currentItem = 0
        } else if (mPosition.positionModel.entireSlOrderList.isNotEmpty()) {
            binding.viewPager.currentItem = 0
        } else if (mPosition.positionModel.partialTpOrderList.isNotEmpty()) {
            binding.viewPager.currentItem = 1
        } else if (mPosition.positionModel.partialSlOrderList.isNotEmpty()) {
            binding.viewPager.currentItem = 1
        } else if (mPosition.positionModel.tsApOrderList.isNotEmpty()) {
            binding.viewPager.currentItem = 2
        } else {
            binding.viewPager.currentItem = 0
        }
        // This must run after mAdapter is assigned above, because updateTabTitles reads the
        // lateinit adapter and would throw if it were still uninitialized.
        updateTabTitles()
    }

    private fun setupListeners() {
        binding.closeIv.clicks { dismiss() }
        binding.tipIv.clicks {
            // The tip follows the visible tab, and any index other than 0 or 1 gets the
            // trailing-stop tip.
            when (binding.viewPager.currentItem) {
                0 -> {
                    DialogUtils.showBottomTips(context, R.string.shareTips, R.string.tpsl_entire_tip)
                }

                1 -> {
                    DialogUtils.showBottomTips(context, R.string.shareTips, R.string.tpsl_partial_tip)
                }

                else -> {
                    DialogUtils.showBottomTips(context, R.string.shareTips, R.string.tpsl_ts_tip)
                }
            }
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Airdrop positions only support the entire-position tab; show a reminder and switch back
                if (mPosition.isAirdropPos && position != 0) {
                    val dialog = AirdropPosReminderDialog(mContext)
                    // The switch back happens only when the reminder closes, so the chosen tab
                    // stays visible until then. Selecting tab 0 calls onPageSelected again, but
                    // position 0 passes the guard with no further action.
                    dialog.setOnDismissListener {
                        binding.viewPager.currentItem = 0
                    }
                    dialog.show()
                }
            }

        })
    }

    override fun show() {
        super.show()
        // The subscription lasts only while the dialog is shown. Because dismiss unregisters it,
        // onReceiveMsg never runs for a closed dialog, and the bus stops holding its strong
        // reference to this dialog.
        EventBus.getDefault().register(this)
    }

    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().unregister(this)
    }

    fun updateTabTitles() {
        val titleList = mutableListOf<String>()
        val entireTitle = StringUtil.getString(R.string.tpsl_entire_pos)
        // The entire tab counts its take-profit and stop-loss orders together. For example, two TP
        // orders and one SL order produce the entire-position title followed by "(3)", while zero
        // orders leave the bare title.
        val entireSize =
            mPosition.positionModel.entireTpOrderList.size + mPosition.positionModel.entireSlOrderList.size
        titleList.add("$entireTitle${if (entireSize > 0) "($entireSize)" else ""}")

        val partialTitle = StringUtil.getString(R.string.tpsl_partial_pos)
        val partialSize =
            mPosition.positionModel.partialTpOrderList.size + mPosition.positionModel.partialSlOrderList.size
        titleList.add("$partialTitle${if (partialSize > 0) "($partialSize)" else ""}")

        val tsApTitle = StringUtil.getString(R.string.trade_trailing_stop)
        val tsApSize = mPosition.positionModel.tsApOrderList.size
        titleList.add("$tsApTitle${if (tsApSize > 0) "($tsApSize)" else ""}")

        // The adapter gets the new titles first, and the tab strip is then told to redraw from
        // them.
        mAdapter.updateTitleList(titleList)
        binding.tabLayout.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMsg(uiEvent: UiEvent) {
        // Only this one message triggers a refresh, and every other UiEvent is ignored.
        if (uiEvent.msg == "_ui_event_aop") {
            val positionModel = FundsManager.getInstance()
                .getPositionBySymbolAndSide(mPosition.symbol, mPosition.positionModel.posSide)
            positionModel?.let { model ->
                val isMarkPrice = ContractCustomSettings.get().pnlPriceType == 1
                mPosition = TPositionModelWrapper(model, isMarkPrice)
            }
            // If no position matches the symbol and side, mPosition keeps its previous wrapper,
            // and the titles are recounted from that old wrapper.
            updateTabTitles()
        }
    }
}
