/*
 * Shows the spot asset list with two kinds of row. getItemType gives stable coins TYPE_STABLE_COIN
 * and all others TYPE_ASSET_COIN, which is the type AssetCoinItemProvider reports. updateAssetData
 * replaces the whole list.
 */
package com.selnenor.app.ui.funds.spot.assets

import android.content.Context
import app.asset.AssetCoinEntity
import com.selnenor.android.runtime.widget.recycler.MultiItemAdapter
import com.selnenor.app.ui.funds.spot.SpotAssetPage
import spot.asset.SpotStableCoinAssetProvider

/**
 * 资产列表适配器
 * 处理稳定币分组和非稳定币的展示
 */
class SpotAssetPageAdapter(context: Context, val mAssetPage: SpotAssetPage) : MultiItemAdapter(context) {

    companion object {
        const val TYPE_STABLE_COIN = 1
        const val TYPE_ASSET_COIN = 2
    }

    init {
        addItemProvider(SpotStableCoinAssetProvider(mAssetPage))
        addItemProvider(AssetCoinItemProvider(mAssetPage))
    }

    override fun getItemType(i: Int): Int {
        // Casts every item to AssetCoinEntity, so the data may hold only that type or the cast
        // throws.
        val data = getData(i) as AssetCoinEntity
        return if (data.isStableCoin) TYPE_STABLE_COIN else TYPE_ASSET_COIN
    }

    fun updateAssetData(list: List<AssetCoinEntity>) {
        setData(list)
    }
}
