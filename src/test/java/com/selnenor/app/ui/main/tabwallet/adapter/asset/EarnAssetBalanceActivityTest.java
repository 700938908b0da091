/*
 * Parses an order from JSON with Gson and passes it, with the value 2 and a null last argument, to
 * ActivityLauncher's earn balance start. It then builds the recorded intent into the screen and
 * calls buildAssetFromIntent on it. The order's term decides the result: term 200 gives a
 * FlexibleItem carrying the product id and both button texts, and term 300 gives null.
 */
package com.selnenor.app.ui.main.tabwallet.adapter.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.selnenor.app.R;
import com.selnenor.app.manager.trade.item.FinActiveOrderBean;

import app.navigation.ActivityLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The earn holding screen as ActivityLauncher opens it for a saving order: a term-200 order is
 * shown as a flexible holding with its product and buttons; an order of another term shows no
 * holding.
 */
@RunWith(RobolectricTestRunner.class)
public class EarnAssetBalanceActivityTest {

    private static EarnAssetBalanceActivity open(String orderJson) {
        FinActiveOrderBean order = new Gson().fromJson(orderJson, FinActiveOrderBean.class);
        // The caller is created but not set up; it only needs to record the started intent.
        Activity caller = Robolectric.buildActivity(Activity.class).get();
        ActivityLauncher.INSTANCE.startEarnAssetBalanceActivity(caller, 2, order, null);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(EarnAssetBalanceActivity.class, intent).setup().get();
    }

    @Test
    public void flexibleSavingOrderOpensAsAFlexibleHolding() {
        // productId 7 in the JSON must come back as 7L, so the id survives both the parse and the
        // trip through the intent.
        EarnAssetBalanceActivity activity =
                open("{\"term\":200,\"currency\":\"USDT\",\"productId\":7,\"orderId\":\"o-1\"}");

        AssetItem2 item = activity.buildAssetFromIntent();
        assertTrue(item instanceof AssetItem2.FlexibleItem);
        assertEquals(7L, item.getProductId());
        assertEquals(activity.getString(R.string.investmentSubscribe), item.getBtnSubscribeText());
        assertEquals(activity.getString(R.string.Interest_Redeem), item.getBtnRedeemText());
    }

    @Test
    public void orderOfAnotherTermShowsNoHolding() {
        EarnAssetBalanceActivity activity =
                open("{\"term\":300,\"currency\":\"USDT\",\"productId\":7}");

        // Apart from the term, this order also has no orderId; everything else matches the
        // flexible case.
        assertNull(activity.buildAssetFromIntent());
    }
}
