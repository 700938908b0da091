/*
 * Shows a list of email strings as account-picker rows and marks the single row whose text equals
 * the email given at construction with a visible check icon, removing the icon from every other
 * row.
 */
package accountchooser

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R

class AccountChooseAdapter(context: Context, private val chooseEmail: String) :
    BaseRecyclerAdapter<String>(context, R.layout.layout_account_choose) {
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindDefViewHolder(holder: BaseViewHolder2, data: String) {
        val chootseIcon: ImageView = holder.findViewById(R.id.tv_choose)
        val tvEmail: TextView = holder.findViewById(R.id.tv_email)
        tvEmail.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        tvEmail.text = data
        // The match is an exact, case-sensitive string comparison, so an email differing only in
        // letter case leaves the icon hidden.
        if (chooseEmail == data) {
            chootseIcon.visibility = View.VISIBLE
        } else {
            chootseIcon.visibility = View.GONE
        }
    }
}
