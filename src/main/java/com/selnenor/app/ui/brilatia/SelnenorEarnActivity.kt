/*
 * Hosts a four-tab earn screen where a TabLayout with custom title views and a ViewPager2 of
 * fragments select each other, sharing selectedIndex as the position both sides agree on. A search
 * field sends its text to the current page fragment, but only when that page implements
 * KeywordSearchFragment and is at least started. Pull-to-refresh reloads the recommend banner
 * through the view model and also the current page's data. An EventBus event jumps to the fourth
 * tab; the subscription made in initView is dropped in onDestroy.
 */
package com.selnenor.app.ui.brilatia

import app.brilatia.ui.FragmentListAdapter
import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.core.retro.BaseResponse
import com.selnenor.app.manager.trade.item.FinProductData
import com.selnenor.app.databinding.ActivitySelnenorEarnBinding
import com.selnenor.app.ui.base.BaseBindingActivity
import stability.OpenBtcVaultTabEvent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.DensityUtils
import app.util.KeyboardUtils
import app.teltera.BrilaTiaViewModel

@NBSInstrumented
class SelnenorEarnActivity : BaseBindingActivity<ActivitySelnenorEarnBinding>() {
  /**
   * Scoped to this activity through ViewModelProvider; the non-synchronized lazy assumes access
   * from the main thread only.
   */
  private val viewModel: BrilaTiaViewModel by lazy(LazyThreadSafetyMode.NONE) {
   ViewModelProvider(this)[BrilaTiaViewModel::class.java]
  }
  private lateinit var titles: List<String>
  /**
   * Position i here must match titles[i], tab i and pager page i, since currentFragment() indexes
   * this list with selectedIndex.
   */
  private var fragments = mutableListOf<Fragment>()

  //  选中的 index
  private var selectedIndex = 0

  override fun initView() {
    // Paired with unregister in onDestroy so the bus stops delivering switchTab to a destroyed
    // activity.
    EventBus.getDefault().register(this)
    // The order here fixes tab positions 0 to 3, and the when block below must add fragments in
    // the same order.
    titles = mutableListOf<String>().apply {
      add(getString(R.string.onchain_e_all_products))
      add(getString(R.string.onchain_e_saving))
      add(getString(R.string.onchain_e_onchain_earn))
      add(getString(R.string.yield_btc_vault))
    }
    // Emptied first so that calling initView again does not append a second set of fragments and
    // shift the indexes.
    fragments.clear()
    binding.refreshLayout.setOnRefreshListener {
      onRefresh(it)
    }
    //    init tab
    titles.forEachIndexed { index, tab ->
      val tabView = binding.tabLayout.newTab()
      val customView = LayoutInflater.from(this)
        .inflate(R.layout.layout_selnenor_earn_tab_item, tabView.parent, false)
      val titleView = customView.findViewById<TextView>(R.id.tab_title)
      titleView.text = tab
      // Tabs are added before the selection listener exists, so the initial selected look
      // (text_h2, bold) is applied here by hand.
      titleView.setTextColor(resources.getColor(if (index == selectedIndex) R.color.text_h2 else R.color.text_h3, null))
      titleView.setTypeface(null, if (index == selectedIndex) Typeface.BOLD else Typeface.NORMAL)
      tabView.customView = customView
      binding.tabLayout.addTab(tabView, index == selectedIndex)
      // An index with no branch would add no fragment, leaving fragments shorter than titles and
      // out of step with tab positions.
      when (index) {
        0 -> fragments.add(SelnenorEarnAllProductFragment.newInstance())
        1 -> fragments.add(SelnenorEarnSavingFragment.newInstance())
        2 -> {
          fragments.add(
            SelnenorEarnBrilaTiaFragment.newInstance()
          )

        }

        3->fragments.add(SelnenorEarnBTCVaultFragment.newInstance())

      }
    }


    // Defers styleTabs to a later main-thread message instead of running it inline during setup.
    binding.tabLayout.postDelayed({
      styleTabs()
    }, 10)
    binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.view?.isLongClickable = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          tab?.view?.tooltipText = ""
        }
        val count = binding.tabLayout.tabCount
        for (j in 0 until count) {
          // Child 0 of the TabLayout is taken as the strip holding one view per tab, so child j is
          // treated as tab j's view.
          val child = binding.tabLayout.getChildAt(0) as? ViewGroup
          val childAt = child?.getChildAt(j)

          if (childAt != null) {
            val title = childAt.findViewById<TextView>(R.id.tab_title)
            if (title != null) {
              // A null tab gives a null position, so every title falls back to the unselected
              // color and normal weight.
              if (j == tab?.position) {
                title.setTextColor(resources.getColor(R.color.text_h2, null))
              } else {
                title.setTextColor(resources.getColor(R.color.text_h3, null))
              }
              title.setTypeface(null, if (j == tab?.position) Typeface.BOLD else Typeface.NORMAL)
            }
          }
        }
        if (selectedIndex != tab?.position) {
          // A null tab resets the index to 0.
          selectedIndex = tab?.position ?: 0
        }
        // When the change came from swiping, the pager is already on this page, so this guard
        // stops a second setCurrentItem.
        if (selectedIndex != binding.viewpager.currentItem) {
          binding.viewpager.setCurrentItem(selectedIndex, false)
        }
      }

      override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Only the color is reset here; the weight is reset by the loop in onTabSelected.
        val title = tab?.customView?.findViewById<TextView>(R.id.tab_title)
        title?.setTextColor(resources.getColor(R.color.text_h3, null))
        tab?.view?.isLongClickable = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          tab?.view?.tooltipText = ""
        }
      }

      override fun onTabReselected(tab: TabLayout.Tab?) {
        // no op
      }
    })
    val adapter = FragmentListAdapter(
      supportFragmentManager, lifecycle
    )
    adapter.clearList()
    binding.viewpager.adapter = adapter
    // With four titles this gives a limit of 3, so every page stays alive off-screen and keeps its
    // state when tabs switch.
    binding.viewpager.offscreenPageLimit = titles.size - 1
    adapter.setData(fragments)
    binding.viewpager.setCurrentItem(selectedIndex, false)
    binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      // Selects the matching tab and reapplies the current keyword, so the newly shown page is
      // filtered by what is already typed.
      override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        selectedIndex = position
        binding.tabLayout.getTabAt(position)?.select()
        val keyword = binding.edtSearch.text?.toString() ?: ""
        search(keyword)
      }
    })
  }

  /**
   * Gives each tab view a 16dp left margin and disables its long-press and tooltip; any exception
   * is only printed, so styling can fail without stopping the screen.
   */
  private fun styleTabs() {
    try {
      val count = binding.tabLayout.tabCount

      for (i in 0 until count) {
        val tab = binding.tabLayout.getTabAt(i)
        val child = binding.tabLayout.getChildAt(0) as? ViewGroup
        val view = child?.getChildAt(i)
        val layoutParams = view?.layoutParams
        val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams

        marginLayoutParams?.leftMargin = DensityUtils.dp2Px(16.0f)
        // Setting the params back applies the changed margin to the view.
        view?.layoutParams = marginLayoutParams
        tab?.let {
          // 1. 禁止长按
          it.view.isLongClickable = false
          // 2. 屏蔽 Oreo 以后的长按弹窗
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            it.view.tooltipText = ""
          }
        }
      }
    } catch (e: java.lang.Exception) {
      e.printStackTrace()
    }
  }

  override fun observeLiveData() {
    // Observed with the activity as lifecycle owner, so updates arrive only while it is active.
    viewModel.brilaTiaRecommendBean.observe(this) {
      onRecommendLoaded(it)
    }
  }

  /**
   * Delivered on the main thread. With four titles, 3 < 4 and the index becomes 3; with fewer
   * titles the current index is kept. The app bar is collapsed, then the page change makes the
   * page callback select the matching tab.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun switchTab(message: OpenBtcVaultTabEvent) {
    if (3 < titles.size) {
      selectedIndex = 3
    }
    binding.appBarLayout.setExpanded(false, true)
    binding.viewpager.setCurrentItem(selectedIndex, false)
  }

  override fun onDestroy() {
    EventBus.getDefault().unregister(this)
    super.onDestroy()
  }

  private fun onRecommendLoaded(it: BaseResponse<List<FinProductData.FinHomeItem>>?) {
    // A null response leaves the banner unchanged.
    it?.let { bean ->
      binding.bannerView.fillData(bean.data)
    }

  }

  @SuppressLint("ClickableViewAccessibility")
  override fun bindListener() {
    binding.edtSearch.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

      }

      // The clear button follows the raw text, while the search uses the trimmed text, so "  eth "
      // searches "eth"; every edit searches immediately.
      override fun afterTextChanged(s: Editable?) {
        binding.btnSearchClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        search(s?.toString()?.trim()?.toString() ?: "")
      }
    })
    // Setting empty text triggers afterTextChanged, which hides this button and searches with an
    // empty keyword.
    binding.btnSearchClear.setOnClickListener {
      clearSearch(it)
    }
    binding.edtSearch.setOnFocusChangeListener { v, hasFocus ->
      onSearchFocusChanged(v, hasFocus)
    }
    binding.edtSearch.setOnEditorActionListener { v, actionId, event ->
      onEditorAction(v, actionId, event)
    }
  }

  override fun requestData() {
    viewModel.getRecommend()
  }

  private fun search(keyword: String) {
    val currentFragment = currentFragment()
    // A keyword sent while the page is not started is dropped; switching pages sends it again
    // through onPageSelected.
    if (currentFragment?.isAdded == true
      && currentFragment.view != null
      && currentFragment.isDetached.not()
      && currentFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    ) {
     currentFragment.onSearch(keyword)
    }
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    NBSActionInstrumentation.onKeyDownAction(keyCode)
    return super.onKeyDown(keyCode, event)
  }

  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    NBSGestureInstrument.dispatchTouchEvent(ev)
    // On a touch-down outside the focused EditText, focus is cleared and the keyboard hidden; the
    // event is still dispatched normally.
    if (ev.action == MotionEvent.ACTION_DOWN) {
      val v = currentFocus
      if (v is EditText) {
        val outRect = Rect()
        v.getGlobalVisibleRect(outRect)
        if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
          v.clearFocus()
          KeyboardUtils.hideInputKeyboard(this, v)
        }
      }
    }
    return super.dispatchTouchEvent(ev)
  }

  /**
   * Returns null when the index is out of range or the page does not implement
   * KeywordSearchFragment, so search and refresh then do nothing for that page.
   */
  private fun currentFragment(): KeywordSearchFragment<*>? {
    val index=selectedIndex
    if (fragments.isNotEmpty()&&index>=0&&index< fragments.size){
      (fragments[index] as? KeywordSearchFragment<*>) ?.let {
        return it
      }
    }
    return null
  }

  private fun onSearchFocusChanged(v: View, hasFocus: Boolean) {
    if (hasFocus) {
      // Collapsing the app bar on focus gives the search field and the list more room.
      binding.appBarLayout.setExpanded(false, true)
    }
  }

  @Suppress("SENSELESS_COMPARISON")
  private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
    // Only Done is consumed; other actions return false and get the default handling.
    return if (actionId == EditorInfo.IME_ACTION_DONE) {
      binding.edtSearch.clearFocus()
      KeyboardUtils.hideInputKeyboard(this, binding.edtSearch)
      true
    } else {
      false
    }
  }

  private fun onRefresh(refreshLayout: RefreshLayout) {
    requestData()
    currentFragment()?.loadData()
    // The indicator is closed after 500 ms whether or not the requests have finished.
    refreshLayout.finishRefresh(500)
  }

  private fun clearSearch(v: View) {
    NBSActionInstrumentation.onClickEventEnter(v)
    binding.edtSearch.setText("")
    NBSActionInstrumentation.onClickEventExit()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Each lifecycle override wraps its super call between instrumentation begin and end hooks;
    // onStop reports once, before super.
    NBSAppInstrumentation.activityCreateBeginIns(this)
    super.onCreate(savedInstanceState)
    NBSAppInstrumentation.activityCreateEndIns()
  }

  override fun onRestart() {
    NBSAppInstrumentation.activityRestartBeginIns(this)
    super.onRestart()
    NBSAppInstrumentation.activityRestartEndIns()
  }

  override fun onResume() {
    NBSAppInstrumentation.activityResumeBeginIns(this)
    super.onResume()
    NBSAppInstrumentation.activityResumeEndIns()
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
}
