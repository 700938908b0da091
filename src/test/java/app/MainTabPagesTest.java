package app;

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

import app.spot.ui.SpotTradeFragment;

/**
 * The tabs of this part in MainTabActivity, opened by its pageIndex extra: the spot tab shows
 * SpotTradeFragment with its order form and order book.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabPagesTest {

    @Test
    public void spotTabShowsTheOrderForm() {
        View root = openTab(MainTabActivity.MAIN_PAGE_SPOT, SpotTradeFragment.class).requireView();
        assertNotNull("the order form", root.findViewById(R.id.createOrderView));
        assertNotNull("the order book", root.findViewById(R.id.orderBookView));
        assertTrue(root.isShown());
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
