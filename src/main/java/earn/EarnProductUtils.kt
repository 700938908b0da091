/*
 * Helpers for earn products that search the rows of a FinProductData by product id or currency.
 * They order fixed-term products by calculation period and compute the highest voucher rate active
 * right now. They also turn user or product tags into EarnProductTag labels. getTagDisplay hands
 * off to resolveUserTag whenever a user tag is present, so a product tag is used only when there
 * is no user tag.
 */
package earn

import android.content.Context
import com.selnenor.app.R
import com.selnenor.app.manager.earn.bean.EarnProductTag
import com.selnenor.app.manager.trade.item.FinProductData
import kotlin.math.max
import ui.FinanceCalculator

object EarnProductUtils {
    
    /**
     * 按计息周期倍数排序的比较器
     */
    class CalculationPeriodComparator : Comparator<FinProductData.FinHomeItem> {
        override fun compare(o1: FinProductData.FinHomeItem, o2: FinProductData.FinHomeItem): Int {
            // Sorts in ascending order of multiplier, so the smallest period multiple comes first.
            return compareValues(o1.calculationPeriodMultiplier, o2.calculationPeriodMultiplier)
        }
    }
    
    /**
     * 计算当前生效加息券的最大利率
     */
    fun calculateMaxVoucherRateEr(flexProduct: FinProductData.FinHomeItem?): Long {
        if (flexProduct == null) {
            return 0
        }
        // Starting at zero means a null or empty voucher list, or one with no active vouchers,
        // yields 0.
        var maxRate = 0L
        val currentTime = System.currentTimeMillis()
        flexProduct.addInterestVouchers?.forEach { voucher ->
            if (voucher.startTime <= currentTime && voucher.endTime >= currentTime) {
                maxRate = max(maxRate, voucher.ratioEr)
            }
        }
        return maxRate
    }
    
    /**
     * 根据产品ID查找产品
     */
    fun findProductById(
        products: FinProductData?,
        productId: Long
    ): FinProductData.FinHomeItem? {
        if (products?.rows.isNullOrEmpty()) return null
        
        // The non-null assertion holds because the check above returned on a null products or null
        // rows.
        for (row in products.rows!!) {
            // Rows are scanned in order and the first match wins, so a duplicate id in a later row
            // is never returned.
            val product = row.products.find { it.productId == productId }
            if (product != null) {
                return product
            }
        }
        return null
    }
    
    /**
     * 查找指定币种的活期和定期产品
     */
    fun findFlexAndFixedProducts(
        products: FinProductData?,
        currency: String
    ): List<FinProductData.FinHomeItem> {
        val result = mutableListOf<FinProductData.FinHomeItem>()
        
        if (products?.rows.isNullOrEmpty()) return result
        
        // Only the first row whose currency matches is used. The result lists flexible savings
        // products in their original order, followed by fixed savings products in ascending
        // multiplier order, or is empty if there are none.
        products.rows?.find { it.currency == currency }?.let { row ->
            val flexibleProducts = row.products.filter { 
                it.checkCanDisplay() && it.term == FinProductData.TERM_FLEXIBLE && it.productGroup == FinProductData.PRODUCT_GROUP_TYPE_SAVING 
            }
            val fixedProducts = row.products.filter { 
                it.checkCanDisplay() && it.term == FinProductData.TERM_FIXED && it.productGroup == FinProductData.PRODUCT_GROUP_TYPE_SAVING 
            }.sortedWith(CalculationPeriodComparator())
            
            result.addAll(flexibleProducts)
            result.addAll(fixedProducts)
        }
        
        return result
    }
    
    /**
     * 获取标签显示信息
     */
    fun getTagDisplay(context: Context, product: FinProductData.FinHomeItem, isCoinEarn: Boolean = false): EarnProductTag {
        // 优先处理用户标签
        if (product.userTag != null) {
            // A user tag always takes priority, even when it resolves to an empty tag; in that
            // case no product tag is tried.
            return resolveUserTag(context, product.userTag)
        }
        // 处理产品标签
        var tag = 0
        // productTag is read only for coin earn products. Otherwise, or when it is 0, the first
        // entry of tags is used.
        if (isCoinEarn) {
            tag = product.productTag
        }
        if (tag == 0) {
            tag = product.tags?.find { true }?.toInt() ?: 0
        }
        
        val tagName: String?
        var tagLevel = 2
        
        // Each known code picks a string and a level; codes 6 and 1 keep the default level of 2.
        // For example, a non-coin product whose first tag is 2 gets the hot label at level 4.
        when (tag) {
            2 -> {
                tagLevel = 4
                tagName = context.getString(R.string.earn_hot)
            }
            4 -> {
                tagLevel = 1
                tagName = context.getString(R.string.earn_limit_time)
            }
            6 -> {
                tagName = context.getString(R.string.earn_new_user)
            }
            5 -> {
                tagLevel = 4
                tagName = context.getString(R.string.earn_limited_offer)
            }
            1 -> {
                tagName = context.getString(R.string.orderNew)
            }
            else -> {
                tagName = ""
            }
        }
        
        // An unknown code leaves the name empty. Coin earn products then fall back to the
        // limited-time label at level 1, and all other products get a default EarnProductTag.
        if (tagName.isNullOrEmpty()) {
            return if (isCoinEarn) {
                EarnProductTag(
                    context.getString(R.string.earn_limit_time),
                    1
                )
            } else {
                EarnProductTag()
            }
        }
        
        return EarnProductTag(tagName, tagLevel)
    }
    
    /**
     * 解析用户标签
     */
    fun resolveUserTag(context: Context, userTag: FinProductData.UserTag?): EarnProductTag {
        var name: String? = null
        var bgRes = 2
        
        // A null user tag or a null or empty tag code gives an empty label.
        if (userTag?.tag.isNullOrEmpty()) {
            return EarnProductTag()
        }
        
        // The server's display name is kept for unrecognised codes; the four known codes replace
        // it with localised strings.
        name = userTag!!.displayName
        when (userTag.tag) {
            "EARN_NEW" -> {
                name = context.getString(R.string.earn_new_user)
            }
            "REGISTER_NEW" -> {
                name = context.getString(R.string.earn_new_register_user)
            }
            "FIRST_DEPOSIT" -> {
                name = context.getString(R.string.earn_first_deposit)
            }
            "VIP" -> {
                name = context.getString(R.string.earn_vip)
                // VIP is the only code with background level 3; every other code stays at 2.
                bgRes = 3
            }
        }
        
        // An unrecognised code with no display name also collapses to an empty label.
        return if (name.isNullOrEmpty()) {
            EarnProductTag()
        } else {
            EarnProductTag(name, bgRes, true)
        }
    }
    
    /**
     * 格式化利率显示
     */
    fun formatRateString(ratioEr: Long, currency: String): String {
        return FinanceCalculator.rateStr(ratioEr, currency)
    }
}
