/*
 * Builds a fixed three-page pager; each page is a new fragment given the same ccy and chainId
 * arguments, which OnChainDetailFragment reads back in onCreate.
 */
package app.meme.detail

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter

class MemeDetailPagerAdapter(fragmentActivity: FragmentActivity, val ccy: String, val chainId: Int) :
    FragmentStatePagerAdapter(fragmentActivity.supportFragmentManager) {

    override fun getCount(): Int {
        return 3
    }

    /**
     * Positions 0 and 1 map to fixed pages, and every other position yields OnChainRiskFragment.
     */
    override fun getItem(position: Int): Fragment {
        val fragment: Fragment = when (position) {
            0 -> OnChainDetailFragment()
            1 -> OnchainDetailAboutFragment()
            else -> OnChainRiskFragment()
        }
        val args = Bundle()
        args.putString("ccy", ccy)
        args.putInt("chainId", chainId)
        fragment.arguments = args

        return fragment
    }

}
