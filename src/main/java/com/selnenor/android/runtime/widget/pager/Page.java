/*
 * Contract a pager page fulfils: a title, its current view, and create/destroy hooks that the
 * adapter calls.
 */
package com.selnenor.android.runtime.widget.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public interface Page {

    @Nullable
    CharSequence getTitle();

    @Nullable
    View getView();

    View onPageCreate(ViewGroup parent);

    void onPageDestroy();
}
