/*
 * Shows a dropdown popup of email addresses under an email input field and formats timestamps as
 * UTC text. createLoginEmailPopWindow builds the list, shows the window and wires its listeners.
 * While the popup is open, the input's arrow button shows an up icon. Picking a row goes through
 * selectEmail, which fills the input and closes the window. Any dismissal then restores the down
 * arrow through resetArrowIcon.
 */
package app.ui.emailpop

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import accountchooser.AccountChooseAdapter
import app.util.DensityUtils
import app.util.ShadowUtils
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.databinding.LayoutLoginEmailPopBinding
import com.selnenor.app.ui.widget.input.SelnenorOutlinedInputLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import androidx.core.content.ContextCompat

object EmailPopHelper {
    @JvmField
    val dateFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).also {
            it.timeZone = TimeZone.getTimeZone("UTC")
        }

    /**
     * 重置箭头图标
     */
    fun resetArrowIcon(emailInputLayout: SelnenorOutlinedInputLayout) {
        // This may run twice for one selection: once from selectEmail and once from the dismiss
        // listener. Setting the same drawable again has no further effect.
        emailInputLayout.btnShowPop.setImageResource(R.drawable.select_arrow_down)
    }

    /**
     * 选择邮箱
     */
    fun selectEmail(
        emailInputLayout: SelnenorOutlinedInputLayout,
        window: PopupWindow,
        holder: BaseViewHolder2,
        item: String
    ) {
        // The chosen address is written before the window closes, so the input already holds it
        // when the dismiss listener fires.
        emailInputLayout.text = item.toString()
        window.dismiss()
        resetArrowIcon(emailInputLayout)
    }

    /**
     * 创建登录弹窗
     */
    fun createLoginEmailPopWindow(
        context: Context,
        emailInputLayout: SelnenorOutlinedInputLayout,
        emailList: List<String>
    ): PopupWindow {
        // Focus is requested only when the input does not already hold it.
        if (!emailInputLayout.hasInputFocus()) {
            emailInputLayout.requestInputFocus()
        }
        // The up arrow marks the popup as open; resetArrowIcon undoes it.
        emailInputLayout.btnShowPop.setImageResource(R.drawable.login_up)
        val inflate = LayoutLoginEmailPopBinding.inflate(LayoutInflater.from(context), null, false)
        ShadowUtils.setShadowDrawable(
            inflate.llAllEmail, ContextCompat.getColor(context, R.color.background0),
            DensityUtils.dp2Px(8f), Color.parseColor("#20000000"), DensityUtils.dp2Px(10f), 0, 0
        )
        inflate.rlEmail.layoutManager = SelnenorLinearLayoutManager(context)

        // The adapter receives the input text as it is at creation time; later typing is not
        // passed to it.
        val inputEmail = emailInputLayout.text
        val adapter = AccountChooseAdapter(context, inputEmail)
        // This must happen before the adapter is attached, because RecyclerView rejects changes to
        // stable ids once an adapter has observers.
        adapter.setHasStableIds(true)
        adapter.setData(emailList)
        inflate.rlEmail.adapter = adapter

        val window = PopupWindow(
            inflate.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Together these two flags let a touch outside the popup or the back key close it.
        window.isOutsideTouchable = true
        window.isFocusable = true
        // The negative y offset pulls the popup up 10dp, so it overlaps the bottom edge of the
        // input.
        window.showAsDropDown(emailInputLayout, 0, -DensityUtils.dp2Px(10f))
        window.setOnDismissListener {
            resetArrowIcon(emailInputLayout)
        }
        // The item is cast to String, so the adapter must deliver String items.
        adapter.setOnItemClickListener { holder, item ->
            selectEmail(emailInputLayout, window, holder, item as String)
        }
        return window
    }

    /**
     * 格式化 geo 时间
     */
    fun formatGeoTimeStr(timestamp: Long): String {
        // For example, a timestamp of 0 gives "1970-01-01 00:00:00 UTC".
        return dateFormat.format(Date(timestamp)) + " UTC"
    }
}
