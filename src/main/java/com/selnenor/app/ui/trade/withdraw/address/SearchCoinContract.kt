/*
 * Opens SearchCoinActivity for a result, always with the fixed argument 5 and ignoring the input.
 * The raw result code and intent come back unchanged, and the caller reads the chosen currency
 * from them.
 */
package com.selnenor.app.ui.trade.withdraw.address

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import com.selnenor.app.ui.search.SearchCoinActivity

class SearchCoinContract : ActivityResultContract<String?, ActivityResult>() {
    override fun createIntent(context: Context, input: String?): Intent {
        return SearchCoinActivity.createIntent(context, 5)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
