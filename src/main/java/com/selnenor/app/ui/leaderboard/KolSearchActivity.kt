/*
 * Search screen for KOLs: each edit to the search field is trimmed and passed to
 * KolSearchViewModel.onSearchChanged, pull-to-refresh and load-more call loadData, and every
 * kolListState update is drawn into the list by renderState. initViews must run after onCreate
 * inflates the binding, because it and renderState use the lateinit binding and adapter. Resumes
 * after the first one reload the whole list.
 */
package com.selnenor.app.ui.leaderboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.recyclerview.widget.LinearLayoutManager

import app.util.KeyboardUtils

import com.selnenor.app.databinding.ActivityCopytrdeSearchKolBinding
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.leaderboard.viewmodel.KolSearchViewModel

import zalmevik.home.KolAdapter

/**
 * 搜索KOL界面
 */
class KolSearchActivity : BaseActivity() {
    companion object{
        fun start(context: Context) {
            val intent = Intent(context, KolSearchActivity::class.java)
            // Used with SINGLE_TOP, if this screen is already in the task, the activities above it
            // are cleared and the existing instance receives the intent instead of a new one being
            // created.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }
    private val viewModel = KolSearchViewModel()

    private lateinit var mViewBinding : ActivityCopytrdeSearchKolBinding
    private lateinit var mAdapter : KolAdapter

    private fun renderState(){
        // Nothing is drawn until the view model has published a state.
        val state = viewModel.kolListState.value ?: return
        val key = mViewBinding.edtSearch.text.toString().trim()
        // The adapter is given the current trimmed text on each render, not only when the text
        // changes.
        mAdapter.searchKey = key
        mAdapter.sourcePage = "Other"
        // 无数据 && 有搜索词时展示空布局
        mAdapter.setEmptyViewEnable(key.isNotEmpty())
        // 设置数据
        mAdapter.setData(state.kolList)
        // 设置是否可以上拉加载更多
        mViewBinding.refreshLayout.setNoMoreData(state.reachEnd)
        // 关闭刷新、分页组件
        mViewBinding.refreshLayout.finishRefresh()
        // Both indicators are stopped on every render, so whichever of refresh or load-more
        // started the load is closed.
        mViewBinding.refreshLayout.finishLoadMore()
    }

    private fun initViews(){
        mViewBinding.btnClose.setOnClickListener {
            finish()
        }
        mAdapter = KolAdapter(this)

        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.adapter = mAdapter

        mViewBinding.edtSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Because of trim, whitespace-only input reaches the view model as an empty key.
                val key = editable.toString().trim()
                viewModel.onSearchChanged(key)
            }
        })
        // 下拉刷新
        mViewBinding.refreshLayout.setOnRefreshListener {
            viewModel.loadData(true)
        }
        // 上拉加载分页
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadData(false)
        }
        // 数据监听
        viewModel.kolListState.observe(this){
            renderState()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewBinding = ActivityCopytrdeSearchKolBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)

        initViews()
        // 延迟100毫秒后弹出键盘
        mViewBinding.edtSearch.postDelayed({
            mViewBinding.edtSearch.requestFocus()
            KeyboardUtils.showInputKeyboard(this, mViewBinding.edtSearch)
        }, 100)
    }

    /**
     * Starts true so the first onResume, right after creation, skips the reload.
     */
    private var firstResume = true
    override fun onResume() {
        super.onResume()
        // 非首次恢复时重新加载整个列表
        if(!firstResume){
            viewModel.loadData(true)
        }
        firstResume = false
    }
}
