package com.selnenor.app.ui.favor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.navigation.ActivityLauncher;

import com.selnenor.android.view.draglistview.DragListView;
import com.selnenor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Favourites editing: the screen as ActivityLauncher.startFavorEdit opens it, with the draggable
 * favourites list; confirming an unchanged list closes the screen without saving.
 */
@RunWith(RobolectricTestRunner.class)
public class FavorEditActivityTest {

    @Test
    public void routeShowsTheListAndAnUnchangedConfirmJustCloses() {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityLauncher.startFavorEdit(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(FavorEditActivity.class.getName(), intent.getComponent().getClassName());
        FavorEditActivity activity = Robolectric.buildActivity(FavorEditActivity.class, intent).setup().get();

        DragListView list = activity.findViewById(R.id.dragListView);
        assertTrue(list.isShown());
        assertEquals(activity.adapter, list.getAdapter());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.confirmTv).performClick();
        assertTrue(activity.isFinishing());
        // No save was started: its loading dialog is made on the first save.
        assertEquals(null, activity.loadingDialog3);
    }
}
