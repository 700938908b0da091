package app.brilatia.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    private val fragments: MutableList<Fragment> = ArrayList()
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    // Pages are keyed by their fragments, so a new list gets new pages.
    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragments.any { it.hashCode().toLong() == itemId }
    }

    fun setData(list: List<Fragment?>?) {
        // A null or empty list leaves the pages unchanged, so emptying them goes through
        // clearList.
        if (!list.isNullOrEmpty()) {
            fragments.clear()
            fragments.addAll((list as List<Fragment>?)!!)
            notifyDataSetChanged()
        }
    }

    /**
     * Empties the backing list and tells the pager its pages are gone.
     */
    fun clearList() {
        if (fragments.isNotEmpty()) {
            fragments.clear()
            notifyDataSetChanged()
        }
    }
}
