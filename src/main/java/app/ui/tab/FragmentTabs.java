/*
 * Switches between a fixed list of fragments in one container by hiding and showing them, so each
 * fragment stays added. The constructor adds every fragment hidden and then shows the first;
 * currentTab records the index passed to the last switch.
 */
package app.ui.tab;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentTabs {

    public FragmentManager fragmentManager;
    public int containerId;
    public ArrayList<Fragment> fragments;
    public int currentTab;

    public FragmentTabs(FragmentManager fragmentManager, int containerId, ArrayList<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.fragments = fragments;

        attachFragments();
    }

    public final void attachFragments() {
        for (Fragment fragment : fragments) {
            // Each fragment gets its own committed transaction. The setFragments(0) call
            // afterwards means the list should be non-empty, or getCurrentFragment will fail on
            // index 0.
            fragmentManager.beginTransaction().add(containerId, fragment).hide(fragment).commit();
        }
        setFragments(0);
    }

    /**
     * 当前fragment
     */
    public Fragment getCurrentFragment() {
        return fragments.get(currentTab);
    }

    /**
     * 当前tab
     */
    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * 切换tab
     */
    public void setFragments(int tabIndex) {
        // Every fragment is touched on each switch, one commit per fragment. An index outside the
        // list hides all of them but is still stored in currentTab.
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Fragment fragment = fragments.get(i);
            if (i == tabIndex) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            ft.commit();
        }
        currentTab = tabIndex;
    }
}
