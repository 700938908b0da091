/*
 * Email field, built on MaterialAutoCompleteTextView, that completes the domain after '@'. It is
 * the edit text used by SelnenorOutlinedInputLayout. initEmailSuggestions merges the fixed
 * suffixes with those returned by LoginEmailHistory, drops repeats, sorts them and installs
 * SuggestionAdapter. enoughToFilter and performFiltering limit matching to the text from '@'
 * onward. getView and replaceText both put back what was typed before '@', so rows and the chosen
 * result read as whole addresses.
 */
package com.selnenor.app.ui.widget.input;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.selnenor.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LoginEmailEditText extends MaterialAutoCompleteTextView {
    public static final String[] EMAIL_SUFFIXES = {"@gmail.com", "@yahoo.com", "@hotmail.com", "@protonmail.com", "@outlook.com"};

    public LoginEmailEditText(Context context) {
        super(context);
    }

    public LoginEmailEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginEmailEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void initEmailSuggestions() {
        List<String> items = new ArrayList<>();
        items.addAll(Arrays.asList(EMAIL_SUFFIXES));
        final List<String> historySuffix = LoginEmailHistory.getLoginEmailSuffix();
        // A history suffix equal to a built-in one is skipped, so each suffix appears once before
        // the list is sorted alphabetically.
        for (String item : historySuffix) {
            if (!items.contains(item)) {
                items.add(item);
            }
        }
        Collections.sort(items);
        setAdapter(new SuggestionAdapter(getContext(), R.layout.layout_input_auto_compelete_item, items));
        setDropDownBackgroundResource(R.drawable.edt_auto_complete_bg);
        setDropDownVerticalOffset(0);
        setDropDownHorizontalOffset(0);
    }

    public class SuggestionAdapter extends ArrayAdapter<String> {
        public SuggestionAdapter(@NonNull Context context, int resource, @NonNull List<String> objects) {
            super(context, resource, objects);
        }

        @NonNull
        @Override
        public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // An existing row view is reused and only its text is rewritten.
            View view = convertView;
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                view = inflater.inflate(R.layout.layout_input_auto_compelete_item, null);
            }
            final TextView tv = view.findViewById(R.id.tv);
            String input = LoginEmailEditText.this.getText().toString();
            int atIndex = input.indexOf("@");
            String username = atIndex != -1 ? input.substring(0, atIndex) : input;
            String suffix = getItem(position);
            tv.setText(username + suffix);
            return view;
        }
    }

    @Override
    public boolean enoughToFilter() {
        if(getText()==null)
        {
            return false;
        }
        String input = getText().toString();
        // An empty field or one without '@' does not trigger suggestions.
        return !TextUtils.isEmpty(input) && (input.indexOf("@") != -1);
    }

    @Override
    public void performFiltering(@NonNull CharSequence text, int keyCode) {
        String content = text.toString();
        int atIndex = content.indexOf("@");
        if (atIndex == -1) {
            // With no '@', a plain name of letters, digits or underscores is filtered as '@',
            // matching every suffix that begins with '@'. Any other text dismisses the drop-down.
            if (content.matches("^[a-zA-Z0-9_]+$")) {
                super.performFiltering("@", keyCode);
            } else {
                dismissDropDown();
            }
        } else {
            // Filtering on the substring from the first '@' keeps the typed name out of the match.
            // For example, 'ann@pr' filters with '@pr' and keeps '@protonmail.com'.
            String filterContent = content.substring(atIndex);
            super.performFiltering(filterContent, keyCode);
        }
    }

    @Override
    public void replaceText(CharSequence text) {
        String input = getText().toString();
        int atIndex = input.indexOf("@");
        String prefix = (atIndex != -1) ? input.substring(0, atIndex) : input;
        super.replaceText(prefix + text);
    }
}
