package com.selnenor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnenor.app.jobs.AppRun;
import com.selnenor.app.ui.init.AccountGuideActivity;
import com.selnenor.app.ui.init.GuideActivity;
import com.selnenor.app.ui.main.MainTabActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start with Robolectric as its host, against the exchange stand-in (stubs/exchange):
 * the manifest's Application is created, the stand-in starts and the app's hosts point at it, the
 * launcher activity that the manifest names is launched and goes on past the splash to the account
 * guide (nobody is logged in); then the market tab opens through the app's link router. Its view
 * tree is printed and drawn to target/start.png: its spot page, with the stand-in's symbols and prices.
 * Run alone with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void startShowsTheMarketsOfTheExchange() throws Exception {
        SelnenorAppliction app = (SelnenorAppliction) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(GuideActivity.class.getName(), launch.getComponent().getClassName());

        AppRun run = AppRun.start();
        run.await(AccountGuideActivity.class);
        run.link("app://market?tab=2");
        run.await(MainTabActivity.class);
        run.awaitText("62480.00");
        run.pass(500);

        Activity activity = run.current();
        View decor = activity.getWindow().getDecorView();
        StringBuilder tree = new StringBuilder();
        dump(decor, 0, tree);
        System.out.println("[start] " + activity.getClass().getName() + "\n" + tree);
        File png = new File("target/start.png");
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] wrote " + png.getAbsolutePath());

        assertTrue(tree.toString(), tree.toString().contains("\"62480.00\""));
        assertTrue(png.length() > 0);
    }

    static void dump(View view, int depth, StringBuilder out) {
        out.append("  ".repeat(depth)).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                out.append(" #").append(view.getId());
            }
        }
        if (view.getVisibility() != View.VISIBLE) {
            out.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
