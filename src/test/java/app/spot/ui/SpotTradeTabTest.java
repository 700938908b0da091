package app.spot.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selnenor.app.R;
import com.selnenor.app.ui.main.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The spot tab: MainTabActivity opened on its spot page shows SpotTradeFragment, whose first page
 * holds the order form and the order book.
 */
@RunWith(RobolectricTestRunner.class)
public class SpotTradeTabTest {

    @Test
    public void spotTabShowsTheOrderForm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class)
                .putExtra("pageIndex", MainTabActivity.MAIN_PAGE_SPOT);
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();

        SpotTradeFragment spot = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SpotTradeFragment) {
                spot = (SpotTradeFragment) fragment;
            }
        }
        assertNotNull("the spot tab's fragment", spot);
        View root = spot.requireView();
        View orderForm = root.findViewById(R.id.createOrderView);
        assertNotNull("the order form", orderForm);
        assertNotNull("the order book", root.findViewById(R.id.orderBookView));
        assertTrue(root.isShown());
    }
}
