/*
 * Drives the main screen's tabs by keeping the TabItem list, the button strip and a
 * FragmentManager in step, so that selecting a tab id updates the buttons and shows that tab's
 * MainTabFragment in contentContainer. Clicks arrive from ImageTabButton through handleTabClick
 * and go on to selectTab. selectTab reuses the fragment found under the item's tag or creates one
 * from its factory, then hides the other tab fragments and shows or adds the target in a single
 * transaction. currentTabItem and currentFragment record the result. reset instead removes every
 * added tab fragment and adds a newly created one.
 */
package com.selnenor.app.ui.main.widget;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TabController {
    public FrameLayout contentContainer;
    public FragmentManager fragmentManager;
    public TabButtonContainer tabButtonContainer;
    public List<TabItem> tabItems = new ArrayList<>();
    public TabItem currentTabItem;
    public MainTabFragment currentFragment;
    public TabListener tabListener;
    public boolean animEnabled = true;
    /**
     * Read once when the class loads, and it gates all debug logging in this class.
     */
    public static boolean debugEnabled = SelnenorLog.isDebug();

    public final Logger2 log() {
        return SelnenorLog.forTag("TabController");
    }

    @Nullable
    public final TabItem findTabItem(int tabId) {
        for (TabItem tabItem : tabItems) {
            if (tabItem.id == tabId) {
                return tabItem;
            }
        }
        return null;
    }

    public TabController(FragmentManager fragmentManager, FrameLayout contentContainer, TabButtonContainer tabButtonContainer) {
        this.fragmentManager = fragmentManager;
        this.contentContainer = contentContainer;
        this.tabButtonContainer = tabButtonContainer;
        // Gives the strip this controller so that buttons created by setup can report clicks back
        // to it.
        tabButtonContainer.setTabContainer(this);
    }

    public void handleTabClick(int tabId) {
        if (tabListener != null) {
            // The listener hears every click, even when selectTab then returns early because state
            // is saved, the id is unknown or the tab is already current.
            tabListener.onTabButtonClick(tabId);
        }
        selectTab(tabId, animEnabled);
    }

    public Set<MainTabFragment> getAddedFragments() {
        Set<MainTabFragment> set = new HashSet<>();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            // Only tab fragments whose view sits directly in contentContainer are counted, so
            // added fragments without a view are left out.
            if (fragment != null && fragment.isAdded()
                    && fragment.getView() != null
                    && fragment.getView().getParent() == contentContainer
                    && fragment instanceof MainTabFragment) {
                set.add((MainTabFragment) fragment);
            }
        }
        return set;
    }


    @Nullable
    public MainTabFragment getCurrentTabFragment() {
        return currentFragment;
    }

    public void reset(int tabId, boolean refresh) {
        if (debugEnabled) {
            log().d("reset, id=%s", tabId);
        }
        // An unknown id logs an error and changes nothing.
        TabItem target = findTabItem(tabId);
        if (target == null) {
            log().e("reset: Target tab item not found for id: " + tabId);
            return;
        }

        this.tabButtonContainer.selectItem(target);

        FragmentTransaction trans = fragmentManager.beginTransaction();

        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (debugEnabled) {
                log().d("fragment=%s", fragment.getClass().getSimpleName());
            }
            // Every added tab fragment is removed, in whichever container it sits, so reset never
            // reuses an old instance.
            if (fragment != null && fragment.isAdded() && fragment instanceof MainTabFragment) {
                if (debugEnabled) {
                    log().d("fragment remove");
                }
                trans.remove(fragment);
            }
        }


        MainTabFragment targetFragment = target.fragmentFactory.create();

        // If the factory returns null, the removals still commit, but the current tab and fragment
        // keep their previous values.
        if (targetFragment != null) {
            trans.add(contentContainer.getId(), targetFragment, target.getTag());
            currentFragment = targetFragment;
            currentTabItem = target;

        }
        trans.commitAllowingStateLoss();

        if (refresh) {
            // Re-applies each button's stored selection, which selectItem has just set.
            tabButtonContainer.refreshAll();
        }
    }

    public void selectTab(int tabId, boolean anim) {
        // Once the manager has saved its state, the selection is ignored entirely, including the
        // button state.
        if (fragmentManager.isStateSaved()) {
            return;
        }
        selectTab(tabId, null, anim);
    }

    public void selectTab(int tabId, @Nullable Intent intent, boolean anim) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        TabItem lastSelectedItem = currentTabItem;
        TabItem targetItem = findTabItem(tabId);
        if (targetItem == null) {
            return;
        }
        if (debugEnabled) {
            log().d("selectTab, id=%s", tabId);
        }
        Fragment targetTest = fragmentManager.findFragmentByTag(targetItem.getTag());

        // Re-selecting the current tab only delivers the intent, which may be null, to its
        // fragment; nothing is hidden, shown or redrawn.
        if (targetItem == lastSelectedItem) {
            if (targetTest != null) {
                // The cast assumes that the fragment stored under a tab's tag is a
                // MainTabFragment.
                MainTabFragment fragmentTest = (MainTabFragment) targetTest;
                fragmentTest.setParamIntent(intent);
            }
            return;
        }

        MainTabFragment targetFragment;
        if (targetTest != null) {
            if (debugEnabled) {
                log().d("find cache");
            }
            targetFragment = (MainTabFragment) targetTest;
        } else {
            if (debugEnabled) {
                log().d("create new");
            }
            targetFragment = targetItem.fragmentFactory.create();
        }
        targetFragment.setParamIntent(intent);

        if (lastSelectedItem != null) {
            // findButton returns null for an item that was not given to the strip's setup, so the
            // items here must be the same objects that were passed to setup.
            tabButtonContainer.findButton(lastSelectedItem).updateSelection(false, anim);
        }
        tabButtonContainer.findButton(targetItem).updateSelection(true, anim);

        FragmentTransaction trans = fragmentManager.beginTransaction();

        MainTabFragment excludeHide = currentFragment;
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (debugEnabled) {
                log().d("fragment=%s", fragment.getClass().getSimpleName());
            }
            if (fragment != null && fragment.isAdded() && fragment instanceof MainTabFragment) {
                if (debugEnabled) {
                    log().d("fragment hide");
                }
                // excludeHide is cleared when the current fragment is among the manager's
                // fragments. Otherwise it is hidden below, unless it is the target.
                if (excludeHide == fragment) {
                    excludeHide = null;
                }
                // If the target is already added, it is hidden here too and then shown below, so
                // the transaction leaves only the target visible.
                trans.hide(fragment);
            }
        }
        if (excludeHide != null && excludeHide != targetFragment) {
            trans.hide(excludeHide);
        }
        if (targetFragment.isAdded()) {
            if (debugEnabled) {
                log().d("show target");
            }
            trans.show(targetFragment);
        } else {
            if (debugEnabled) {
                log().d("add target");
            }
            // A new fragment is added under the item's tag, so a later selectTab finds it by that
            // tag instead of creating another.
            trans.add(contentContainer.getId(), targetFragment, targetItem.getTag());
        }

        currentFragment = targetFragment;
        currentTabItem = targetItem;
        trans.commitAllowingStateLoss();

        if (tabListener != null) {
            // The commit above is only scheduled, so the fragment may not be on screen yet when
            // the listener runs.
            tabListener.onTabPageSelected(tabId);
        }
    }

    public void setNeedAnim(boolean needAnim) {
        this.animEnabled = needAnim;
    }

    public void setTabListener(TabListener tabListener) {
        this.tabListener = tabListener;
    }

    public void setup(List<TabItem> items) {
        // A null or empty list is ignored, and the previous items and buttons remain.
        if (items == null || items.size() == 0) {
            return;
        }

        this.tabItems = items;
        tabButtonContainer.setup(items);

    }

    public interface TabListener {
        void onTabPageSelected(int tabId);

        void onTabButtonClick(int tabId);
    }
}
