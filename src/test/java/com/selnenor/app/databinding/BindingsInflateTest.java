/*
 * Lists the binding classes by reading this package's directory from the test class path, then
 * calls each class's static inflate through reflection and collects every failure instead of
 * stopping at the first one. A binding without the three-argument inflate is retried with the
 * two-argument form. All failures are reported together in one assertion, and a checked count of
 * zero also fails, so a scan that finds no classes cannot pass.
 */
package com.selnenor.app.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.selnenor.app.ui.trade.withdraw.AddAddressActivity;
import com.selnenor.app.ui.trade.withdraw.WithdrawActivity;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every view binding class inflates its layout, and its bind() finds each view it names with the
 * type it casts to.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // A fully set-up AppCompatActivity provides a themed context for inflating the layouts.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> names = new ArrayList<>();
        for (URL dir : Collections.list(getClass().getClassLoader().getResources("com/selnenor/app/databinding"))) {
            // new File(URI) only accepts file: URIs, so this scan works only when the classes sit
            // in a directory, not inside a jar.
            names.addAll(Arrays.asList(new File(dir.toURI()).list()));
        }
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (String name : names) {
            // Skips nested classes (names containing $) and every file that is not a top-level
            // binding class.
            if (!name.endsWith("Binding.class") || name.contains("$")) {
                continue;
            }
            String binding = "com.selnenor.app.databinding." + name.replace(".class", "");
            // The address pages cast their context to AddAddressActivity, the only screen that
            // inflates this layout, so it is inflated there; the withdraw pages likewise cast theirs
            // to WithdrawActivity.
            LayoutInflater host = binding.endsWith(".ActivityWithdrawAddressAddBinding")
                    ? LayoutInflater.from(Robolectric.buildActivity(AddAddressActivity.class).get())
                    : binding.endsWith(".ActivityWithdrawNewBinding")
                    ? LayoutInflater.from(Robolectric.buildActivity(WithdrawActivity.class).get()) : inflater;
            try {
                try {
                    Method inflate = Class.forName(binding)
                            .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    // A parent is passed so that layout parameters resolve; false keeps the
                    // inflated view from being attached to it.
                    inflate.invoke(null, host, new FrameLayout(activity), false);
                } catch (NoSuchMethodException mergeRoot) {
                    // The three-argument inflate is absent, so the two-argument form, which takes
                    // a required parent, is used.
                    Method inflate = Class.forName(binding).getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    inflate.invoke(null, host, new FrameLayout(activity));
                }
                checked++;
            } catch (InvocationTargetException | LinkageError e) {
                // The view's own exception sits inside InvocationTargetException; a LinkageError
                // is kept as it is.
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                // Walks down to the first cause that carries a message, so the report shows a
                // readable reason.
                while (cause.getCause() != null && cause.getMessage() == null) {
                    cause = cause.getCause();
                }
                failures.add(binding + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // Guards against a scan that matched no class, which would otherwise pass with no
        // failures.
        assertTrue(checked > 0);
    }
}
