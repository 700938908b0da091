package com.selnenor.app.ui.main.tabhome

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import app.util.CollectionUtils
import com.selnenor.app.common.bean.HomeKingZoneEntity
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.ActivityKingzoneMoreBinding
import com.selnenor.app.manager.operation.OperationHttpApi
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.base.BaseActivity

class KingZoneMoreActivity : BaseActivity() {
    private lateinit var mBinding: ActivityKingzoneMoreBinding

    private fun initView() {
        mBinding.backIv.setOnClickListener { finish() }
        var kingList: List<HomeKingZoneEntity>? = OperationHttpApi.getCacheHomeKingZoneList()
        if (CollectionUtils.isEmpty(kingList)) {
            return
        }

        //parentId 不为 0 时去除 strategy.main 和 meme.center 的入口
        if (UserManager.getInstance().userInfo.parentId != 0) {
            kingList = kingList!!.filter {
                val webLink = it.webLink
                if (webLink.isNullOrEmpty()) {
                    return@filter true
                } else {
                    val uri = Uri.parse(webLink)
                    val host = uri.host
                    if (webLink.isNotEmpty() && webLink.startsWith("app://")) {
                        if (("strategy.main" == host) || ("meme.center" == host)) {
                            return@filter false
                        }
                    }
                    return@filter true
                }
            }
        }

        //筛选出functionType非空的单子
        val filterType = kingList?.filter { !TextUtils.isEmpty(it.functionType) }
        //按functionTypeOrder进行排序
        val resultList = filterType?.sortedWith(FunctionTypeOrderComparator())
        if (resultList == null) {
            return
        }
        //遍历获取所有的functionType
        val functionTypeList = ArrayList<String>()
        // The distinct types, in sorted order, fix the section order. For example, sorted types
        // Trade, Earn, Trade give a Trade section with two items, then an Earn section.
        for (item in resultList) {
            if (!functionTypeList.contains(item.functionType)) {
                functionTypeList.add(item.functionType)
            }
        }
        //根据functionType分类
        for (functionType in functionTypeList) {
            // Every section list has at least one item, which MoreKingZoneItemView needs because
            // it reads the first item's type for its title.
            val kingZones = ArrayList<HomeKingZoneEntity>()
            for (item in resultList) {
                if (StringUtil.equals(functionType, item.functionType)) {
                    kingZones.add(item)
                }
            }
            mBinding.contentLayout.addView(MoreKingZoneItemView(this, kingZones))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityKingzoneMoreBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Runs after the binding is inflated and set, since initView adds sections to its content
        // layout.
        initView()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, KingZoneMoreActivity::class.java)
            context.startActivity(intent)
        }
    }
}
