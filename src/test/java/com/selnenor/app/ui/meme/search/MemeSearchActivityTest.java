/*
 * Opens MemeSearchActivity through its companion start, then gets a MemeViewModel from a
 * ViewModelProvider scoped to the activity and pushes theme lists into its explorer LiveData. The
 * header holder's binding exposes the explore row and its RecyclerView, which the test checks for
 * visibility and item count. The test measures and lays out the list itself before asking for a
 * view holder, because findViewHolderForAdapterPosition finds only holders that have been laid
 * out.
 */
package com.selnenor.app.ui.meme.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.meme.ui.MemeHeaderHolder;
import app.meme.ui.MemeViewModel;

import com.selnenor.app.R;
import com.selnenor.app.ui.meme.MemeThemeActivity;
import com.selnenor.app.ui.meme.api.MemeCoinTheme;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Meme coin search: its explore row, which lists the themes the view model loads and opens a
 * theme's coin list when tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class MemeSearchActivityTest {

    private MemeSearchActivity open() {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MemeSearchActivity.Companion.startMemeSearch(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(MemeSearchActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MemeSearchActivity.class, intent).setup().get();
    }

    @Test
    public void exploreThemesShowAndATapOpensTheTheme() {
        MemeSearchActivity activity = open();
        MemeHeaderHolder header = activity.getHeaderHolder();
        MemeViewModel viewModel = new ViewModelProvider(activity).get(MemeViewModel.class);
        MemeCoinTheme ai = new MemeCoinTheme("AI", "https://example.invalid/ai.png");

        // setValue on the main thread delivers to active observers at once, so the row's
        // visibility can be checked on the next line.
        viewModel.getExplorerThemeLiveData().setValue(Arrays.asList(ai, new MemeCoinTheme("Dogs", "")));
        assertEquals(View.VISIBLE, header.getBinding().layoutMemeSearchExplore.getVisibility());

        RecyclerView explore = header.getBinding().recyclerMemeSearchExplore;
        assertEquals(2, explore.getAdapter().getItemCount());
        // An exact size of 1080 by 200 pixels gives the list room to bind at least the first item.
        explore.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        explore.layout(0, 0, 1080, 200);
        RecyclerView.ViewHolder first = explore.findViewHolderForAdapterPosition(0);
        assertNotNull(first);
        // A click on position 0 should start the theme screen for the first theme in the list, AI.
        first.itemView.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemeThemeActivity.class.getName(), next.getComponent().getClassName());
        // The extra is compared with equals against the theme object put in the list, so the theme
        // carried in the intent must equal the tapped one.
        assertEquals(ai, next.getParcelableExtra("coinTheme"));
    }

    @Test
    public void noThemesHideTheExploreRow() {
        MemeSearchActivity activity = open();
        MemeViewModel viewModel = new ViewModelProvider(activity).get(MemeViewModel.class);

        // Here an empty list, not null, is what hides the explore row.
        viewModel.getExplorerThemeLiveData().setValue(Collections.emptyList());

        assertEquals(View.GONE, activity.getHeaderHolder().getBinding().layoutMemeSearchExplore.getVisibility());
    }
}
