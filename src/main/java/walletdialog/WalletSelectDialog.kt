package walletdialog

import android.app.Activity
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.wallet5.WalletAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valtatix.android.internal.common.modal.data.model.Wallet

/**
 * Bottom sheet listing the wallets that can take the pairing [uri]; a tap hands the dialog and the
 * wallet to [onSelect], which decides whether to dismiss.
 */
class WalletSelectDialog(
    activity: Activity,
    val uri: String,
    wallets: List<Wallet>,
    private val onSelect: (WalletSelectDialog, Wallet) -> Unit,
) : BottomSheetDialog(activity) {

    init {
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = WalletAdapter { wallet -> onSelect(this@WalletSelectDialog, wallet) }.also {
                it.wallets = wallets
            }
        }
        setContentView(list, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
    }
}
