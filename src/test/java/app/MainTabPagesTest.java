package app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.selnenor.app.R;
import com.selnenor.app.ui.main.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.wallet.ui.WalletFragment;

/**
 * The tabs of this part in MainTabActivity, opened by its pageIndex extra: the wallet tab shows
 * WalletFragment with the account pages (overview, spot, contract and earn always, the others as
 * their features allow).
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabPagesTest {

    @Test
    public void walletTabListsTheAccounts() {
        ViewPager accounts = openTab(MainTabActivity.MAIN_PAGE_WALLET, WalletFragment.class)
                .requireView().findViewById(R.id.account_view_pager);
        assertNotNull(accounts.getAdapter());
        assertTrue("account pages: " + accounts.getAdapter().getCount(), accounts.getAdapter().getCount() >= 4);
        assertTrue(accounts.isShown());
    }

    private static <T extends Fragment> T openTab(int pageIndex, Class<T> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class)
                .putExtra("pageIndex", pageIndex);
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on tab " + pageIndex);
    }
}
