package zalmevik.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selnenor.app.R
import com.selnenor.app.manager.zalmevik.dto.KolUserInfo
import com.selnenor.app.ui.leaderboard.kolhome.TimePeriodType
import com.selnenor.app.ui.leaderboard.kollist.KolUserInfoCardView

/**
 * List of trader cards. With no traders and the empty view enabled it shows one "no data" row
 * instead. searchKey highlights the matching part of each nickname; sourcePage names the list
 * for the card's reports.
 */
class KolAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var searchKey: String? = ""
    var sourcePage: String = "Leaderboard"
    var timePeriodType: TimePeriodType? = null

    @set:JvmName("assignEmptyViewEnable")
    var emptyViewEnable: Boolean = false

    @set:JvmName("assignData")
    var data: List<KolUserInfo> = emptyList()

    fun setEmptyViewEnable(enable: Boolean) {
        emptyViewEnable = enable
        notifyDataSetChanged()
    }

    fun setData(list: List<KolUserInfo>) {
        data = list
        notifyDataSetChanged()
    }

    private fun showEmpty(): Boolean = emptyViewEnable && data.isEmpty()

    override fun getItemCount(): Int = if (showEmpty()) 1 else data.size

    override fun getItemViewType(position: Int): Int = if (showEmpty()) TYPE_EMPTY else TYPE_KOL

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == TYPE_EMPTY) {
            LayoutInflater.from(context).inflate(R.layout.layout_common_no_data_kol, parent, false)
        } else {
            KolUserInfoCardView(context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card = holder.itemView as? KolUserInfoCardView ?: return
        card.setData(
            kolUserInfo = data[position],
            timePeriodType = timePeriodType,
            searchKey = searchKey,
            sourcePage = sourcePage,
            position = position,
        )
    }

    private companion object {
        const val TYPE_KOL = 0
        const val TYPE_EMPTY = 1
    }
}
