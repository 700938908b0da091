/*
 * Suggests email domain endings while an address is typed. initEmailSuggestions builds a sorted
 * list with no duplicates from EMAIL_SUFFIXES and the suffixes returned by LoginEmailHistory, then
 * installs SuggestionAdapter. Filtering uses only the text from the first '@' onward. Each row
 * shows the typed name before '@' joined to a suffix, and replaceText rebuilds the full address
 * when a row is picked.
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

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.selnenor.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AutoCompleteEditText extends AppCompatAutoCompleteTextView {
    public static final String[] EMAIL_SUFFIXES = {"@gmail.com", "@yahoo.com", "@hotmail.com", "@protonmail.com", "@outlook.com"};

    public AutoCompleteEditText(Context context) {
        super(context);
    }

    public AutoCompleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoCompleteEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void initEmailSuggestions() {
        // A history suffix is added only when it is not already in the list, so a remembered
        // '@gmail.com' appears once. The merged list is then sorted in String order.
        List<String> items = new ArrayList<>();
        items.addAll(Arrays.asList(EMAIL_SUFFIXES));
        final List<String> historySuffix = LoginEmailHistory.getLoginEmailSuffix();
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
        public SuggestionAdapter(Context context, int resource, List<String> objects) {
            super(context, resource, objects);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                view = inflater.inflate(R.layout.layout_input_auto_compelete_item, null);
            }
            final TextView tv = view.findViewById(R.id.tv);
            String input = AutoCompleteEditText.this.getText().toString();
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
        // A list is only offered once the text is non-empty and contains '@', so 'bob' alone shows
        // nothing.
        return !TextUtils.isEmpty(input) && (input.indexOf("@") != -1);
    }

    @Override
    public void performFiltering(CharSequence text, int keyCode) {
        String content = text.toString();
        int atIndex = content.indexOf("@");
        if (atIndex == -1) {
            // Without '@', a name made only of letters, digits and underscores is filtered with
            // '@' alone, which keeps every suffix that starts with '@'. Any other character closes
            // the list.
            if (content.matches("^[a-zA-Z0-9_]+$")) {
                super.performFiltering("@", keyCode);
            } else {
                dismissDropDown();
            }
        } else {
            // Only the domain part is matched, so 'bob@ya' filters with '@ya' and leaves
            // '@yahoo.com'.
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
