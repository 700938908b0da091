/*
 * Entry points for user actions on an earn product: opening its funds history and switching
 * auto-transfer through the earn API. It also starts a transfer out, inserting an early-redemption
 * dialog when a demand voucher has status 200, and routes to the detail screen that matches the
 * product's group and term.
 */
package earn

import android.content.Context
import android.view.View
import app.log.Toast2
import app.net.callback.ResultCallback
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.earn.EarnHttpApi
import com.selnenor.app.manager.trade.item.FinProductData
import com.selnenor.app.ui.asset.FundsHistoryActivity
import com.selnenor.app.ui.finance.FinActActivity
import com.selnenor.app.ui.finance.FinFixedActivity
import com.selnenor.app.ui.finance.FinFlexibleActivity
import com.selnenor.app.ui.finance.FintransferOutActivity
import com.selnenor.app.ui.finance.dialog.EarlyRedemptionDialog

object FlexibleFinanceActions {

    fun startFlexibleFundHistory(context: Context, product: FinProductData.FinHomeItem) {
        FundsHistoryActivity.start(context, product.currency, "2",
            "1003"
        )
    }

    fun changeFlexibleAutoTransfer(auto: Boolean, product: FinProductData.FinHomeItem, callback : ResultCallback<String>) {
        // If the product is already in the requested state, no request is sent and the callback is
        // never invoked.
        if (product.autoTransfer == auto) {
            return
        }
        EarnHttpApi.requestAutoTransfer(auto, product.productId, product.currency, object : ResultCallback<String> {
            override fun onError(e: SelnenorException) {
                // The error is shown as a toast before it is forwarded, so callers need not show
                // it again.
                Toast2.error(e.errorMsg)
                callback.onError(e)
            }

            override fun onSuccess(data: String) {
                // The local flag changes only after the server confirms, which keeps it in step
                // with the server's state.
                product.autoTransfer = auto
                callback.onSuccess(data)
            }
        })
    }


    fun startFlexibleTransferOut(context: Context, product: FinProductData.FinHomeItem) {
        // With an active voucher, the dialog appears first, and confirming it leads to the same
        // transfer-out screen as the else branch.
        if (product.demandVoucher != null && product.demandVoucher.status == 200) {
            val dialog = EarlyRedemptionDialog(context, product.currency, product.demandVoucher) {
                 view -> onTransferOutClick(context, product,view)
            }
            dialog.show()
        } else {
            FintransferOutActivity.goFintransferOutActivity(
                context, product.currency, product.totalBalanceStr
            )
        }
    }

    private fun onTransferOutClick(context: Context, item: FinProductData.FinHomeItem, v: View) {
        FintransferOutActivity.goFintransferOutActivity(
            context, item.currency, item.totalBalanceStr
        )
    }


    fun startDetail(context: Context, product: FinProductData.FinHomeItem) {
        // The activity group is checked before the term, so activity products open the activity
        // screen whatever their term; any remaining term other than flexible opens the fixed
        // screen.
        if (product.productGroup == FinProductData.PRODUCT_GROUP_TYPE_ACTIVITY) {
            FinActActivity.goFinActActivity(context, product.currency)
        } else if (product.term == FinProductData.TERM_FLEXIBLE) {
            FinFlexibleActivity.goFinFlexibleActivity(context, product.currency, true)
        } else {
            FinFixedActivity.goFinFixedActivity(context, product.currency)
        }
    }
}
