package app.wallet.ui;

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

/**
 * The wallet tab: MainTabActivity opened on its wallet page shows WalletFragment, which lists the
 * account pages (overview, spot, contract and earn always; the others as their features allow).
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTabTest {

    @Test
    public void walletTabListsTheAccounts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class)
                .putExtra("pageIndex", MainTabActivity.MAIN_PAGE_WALLET);
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();

        WalletFragment wallet = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WalletFragment) {
                wallet = (WalletFragment) fragment;
            }
        }
        assertNotNull("the wallet tab's fragment", wallet);
        ViewPager accounts = wallet.requireView().findViewById(R.id.account_view_pager);
        assertNotNull(accounts.getAdapter());
        assertTrue("account pages: " + accounts.getAdapter().getCount(), accounts.getAdapter().getCount() >= 4);
        assertTrue(accounts.isShown());
    }
}
