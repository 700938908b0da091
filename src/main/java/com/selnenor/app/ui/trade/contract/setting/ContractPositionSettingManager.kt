/*
 * Keeps one in-memory position button setting for the current user, loads it lazily from
 * preferences keyed by user id, and applies it to the reverse-position controls.
 * updatePositionSetting saves under cachedUserId, so it writes to the key of whichever user
 * getPositionLayoutSetting last loaded. Each update copies the immutable bean, posts it to the
 * live data and persists the hidden keys.
 */
package com.selnenor.app.ui.trade.contract.setting

import android.view.View
import app.paging.FreshLiveData
import app.util2.gone
import app.util2.showOrGone
import com.selnenor.android.runtime.sp.PreferenceCache
import com.selnenor.app.manager.user.UserManager

object ContractPositionSettingManager {

  @JvmField var contractPositionSettingBeanLiveData = FreshLiveData<ContractPositionSettingBean>()

  private var positionSetting = ContractPositionSettingBean()
  private var cachedUserId: Int? = null

  @JvmStatic
  fun getPositionLayoutSetting(): ContractPositionSettingBean {
    return UserManager.instance.userInfo.userId.let {
      // Preferences are read again only on the first call or when the logged-in user id changes;
      // otherwise the cached bean is returned without a read.
      if (null == cachedUserId || it != cachedUserId!!) {
        cachedUserId = it
        PreferenceCache.get("selnenor_trade_settings_local")
          .getString("trade_layout_setting_$it", "").let { settingStringCacheContent ->
            val hideItems = (settingStringCacheContent?.split(Regex(",")) ?: emptyList())
            positionSetting = ContractPositionSettingBean(
              showTPSL = hideItems.contains(ContractPositionSettingBean.cacheKeyTPSL).not(),
              showTrailingStop = hideItems.contains(ContractPositionSettingBean.cacheKeyTrailStop).not(),
              showClose = hideItems.contains(ContractPositionSettingBean.cacheKeyClose).not(),
              showReverse = hideItems.contains(ContractPositionSettingBean.cacheKeyReverse).not(),
            )
          }
      }
      positionSetting
    }

  }

  @JvmStatic
  fun updateButtonLayout(bean: ContractPositionSettingBean, ivReversePosition: View, btnReversePosition: View) {
    if (!bean.showReverse) {
      ivReversePosition.gone()
      btnReversePosition.gone()
    } else {
      // TPSL counts as two slots: with TPSL and close shown the count is 3 and the icon is used,
      // while close and trailing stop alone give 2 and the text button is used.
      val itemCount = (if (bean.showTPSL) 2 else 1) + (if (bean.showClose) 1 else 0) + (if (bean.showTrailingStop) 1 else 0)
      val showIcon = itemCount >= 3
      ivReversePosition.showOrGone(showIcon)
      btnReversePosition.showOrGone(!showIcon)
    }
  }

  @JvmStatic
  fun updatePositionSetting(show: Boolean, type: String): ContractPositionSettingBean {
    when (type) {
      ContractPositionSettingBean.cacheKeyTPSL -> positionSetting = positionSetting.copy(showTPSL = show)
      ContractPositionSettingBean.cacheKeyTrailStop -> positionSetting = positionSetting.copy(showTrailingStop = show)
      ContractPositionSettingBean.cacheKeyClose -> positionSetting = positionSetting.copy(showClose = show)
      ContractPositionSettingBean.cacheKeyReverse -> positionSetting = positionSetting.copy(showReverse = show)
      else->{
        // An unknown type returns the current bean without posting or saving anything.
        return positionSetting
      }
    }
    contractPositionSettingBeanLiveData.postValue(positionSetting)
    PreferenceCache.get("selnenor_trade_settings_local")
      .saveString("trade_layout_setting_${cachedUserId}", positionSetting.toCacheContent())
    return positionSetting
  }

}
