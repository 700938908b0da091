/*
 * Reads the bundled "git.info" asset and shows its text either in a bottom alert dialog titled
 * "Apk Info" or in a supplied TextView. Both paths launch in the activity's lifecycleScope, read
 * the file on Dispatchers.IO, and switch to Dispatchers.Main only to touch views.
 */
package app.referral

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.selnenor.android.runtime.widget.dialog.BottomCommonAlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object GitInfoDisplay {

    fun showDialog(activity: AppCompatActivity) {
        activity.lifecycleScope.launch {
            withContext(Dispatchers.IO){
                // Nothing is shown when the asset cannot be read
                runCatching {
                    // Each line is trimmed before the lines are rejoined with newlines, so "  abc
                    // \n def" becomes "abc\ndef". Because runCatching wraps the Main block too, a
                    // failure while building or showing the dialog is also swallowed.
                    val content = activity.assets.open("git.info").reader().readLines().joinToString("\n") { line -> line.trim() }
                    withContext(Dispatchers.Main){
                        BottomCommonAlertDialog.Builder(activity)
                            .setTitle("Apk Info")
                            .setMessage(content)
                            .build()
                            .show()
                    }
                }
            }
        }
    }
    
    fun showText(activity: AppCompatActivity,textView: TextView) {
        activity.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Any read failure is swallowed, so the TextView keeps its current text and
                // visibility. It only becomes VISIBLE after the text has been set.
                try {
                    val content = activity.assets.open("git.info")
                        .reader()
                        .readLines()
                        .joinToString("\n") { line -> line.trim() }
                    withContext(Dispatchers.Main) {
                        textView.text = content
                        textView.visibility = View.VISIBLE
                    }
                } catch (e: Throwable) {
                }
            }
        }
    }

}
