/*
 * Fills a popup's content view with a selectable list. It is either one list with an optional
 * case-insensitive search filter, or two linked columns where choosing a left item reloads the
 * right column from a TwoColumnListProvider. Both paths look up views by id and cap list heights
 * with getPopupHeight. They attach FundsHistoryAdapter or LeftListAdapter, add a TextWatcher that
 * re-filters on every change, and forward taps to the listener. The fields carry state between
 * calls: selectedEnd is stored by the showWith methods before binding, and selectedLeft is
 * replaced on each left tap and read on right taps.
 */
package app.wallet.popup;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import app.util.DensityUtils;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.MaxListView;

import app.popup.TwoColumnListProvider;
import decoration.DebouncedClickListener;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class SearchPopupHelper {

    /**
     * Left item whose group fills the right column; set when the two-column popup opens and on
     * every left tap.
     */
    public SelectItem selectedLeft;

    /**
     * End text used to mark the selected right row; handed to each FundsHistoryAdapter built here.
     * show does not set it, so a plain show reuses the last stored value, or null.
     */
    public String selectedEnd;

    /**
     * Uses the content view's height. If it is not laid out yet (0), it tries the parent's height,
     * and any exception from the cast or a null parent is swallowed. A result still at or below 0
     * falls back to 500dp in pixels, so an unmeasured view with an unmeasured parent gets 500dp.
     */
    public final int getPopupHeight(View contentView) {
        int height = contentView.getHeight();
        if (height == 0) {
            try {
                height = ((View) contentView.getParent()).getHeight();
            } catch (Exception e) {
            }
        }
        if (height <= 0) {
            height = DensityUtils.dp2Px(500.0F);
        }
        return height;
    }

    /**
     * Single list without the search bar; no pre-selected item, so rows are matched by title and
     * selectedEnd.
     */
    public void show(Context context, List<SelectItem> items, String title, View contentView, SingleSelectListener listener) {
        bindPopup(context, items, title, null, contentView, false, listener);
    }

    /*
     * 展示带搜索过滤的弹窗
     *
     */
    public void showWithSearch(final Context context, final List<SelectItem> items, String title, SelectItem selectedItem, View contentView, final String selectedEnd, SingleSelectListener listener) {
        this.selectedEnd = selectedEnd;
        bindPopup(context, items, title, selectedItem, contentView, true, listener);
    }

    /**
     * Same as the overload above, but the caller decides whether the search bar is shown.
     */
    public void showWithSearch(final Context context, final List<SelectItem> items, String title, SelectItem selectedItem, View contentView, final String selectedEnd, boolean search, SingleSelectListener listener) {
        this.selectedEnd = selectedEnd;
        bindPopup(context, items, title, selectedItem, contentView, search, listener);
    }

    public final void bindPopup(Context context, List<SelectItem> items, String title, SelectItem selectedItem, View contentView, boolean search, SingleSelectListener listener) {
        //修改列表背景,非搜索时使用底部圆角
        View listContainer = contentView.findViewById(R.id.listContainer);
        if (listContainer != null) {
            if (search) {
                listContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.background_level0));
            } else {
                listContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.card_bg_leve0_bottom_corner_8dp));
            }
        }
        MaxListView listView = contentView.findViewById(R.id.list_view);
        // Caps the list at the popup height so long lists scroll inside it.
        listView.setListViewHeight(getPopupHeight(contentView));
        // The title doubles as the selected title for the adapter's fallback match.
        final FundsHistoryAdapter adapter = new FundsHistoryAdapter(context, items, selectedItem, title, selectedEnd);
        listView.setAdapter(adapter);

        View searchView = contentView.findViewById(R.id.search);
        final EditText searchEdit = searchView.findViewById(R.id.et_search);
        final View clearBtn = searchView.findViewById(R.id.btn_search_clear);

        // Clears any leftover query so the list starts unfiltered.
        searchEdit.setText("");

        if (search) {
            searchView.setVisibility(View.VISIBLE);
            // Typed text is uppercased; the match below uppercases both sides as well, so case
            // never affects results.
            searchEdit.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            searchEdit.requestFocus();

            searchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // An empty query restores the full original list and hides the clear button.
                    if (s.length() == 0) {
                        if (clearBtn != null) {
                            clearBtn.setVisibility(View.GONE);
                        }
                        adapter.setData(items);
                        return;
                    }

                    if (clearBtn != null) {
                        clearBtn.setVisibility(View.VISIBLE);
                    }
                    String keyword = s.toString();
                    List<SelectItem> kFilterItems = new ArrayList<SelectItem>();
                    for (SelectItem item : items) {
                        // Substring match on listStr: keyword "BT" matches "wbtc" because "WBTC"
                        // contains "BT".
                        if (item.listStr.toUpperCase().contains(keyword.toUpperCase())) {
                            kFilterItems.add(item);
                        }
                    }
                    adapter.setData(kFilterItems);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                }
            });

            if (clearBtn != null) {
                clearBtn.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void doClick(View v) {
                        // Emptying the field fires afterTextChanged with an empty text, which
                        // restores the full list.
                        searchEdit.setText("");
                    }
                });
            }

        } else {
            searchView.setVisibility(View.GONE);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Read from the adapter rather than from items, so a position in a filtered list
                // maps to the right item.
                SelectItem item = (SelectItem) adapter.getItem(position);
                listener.onClick(item);
            }
        });
    }

    /**
     * Shows the left column, hides its title view, and fills the right column with the selected
     * left group's items. selectedLeft and selectedItem are both dereferenced here, so neither may
     * be null. selectedItem's title also serves as the selected title for matching.
     */
    public void showWithDoubleListSearch(final Context context, final TwoColumnListProvider provider, final SelectItem selectedLeft, SelectItem selectedItem, View view, String selectedEnd, final DoubleSelectListener listener) {
        this.selectedEnd = selectedEnd;
        MaxListView listView = view.findViewById(R.id.pop_left_list_view);
        View leftTitle = view.findViewById(R.id.txt_dropdown_left_item_name1);
        listView.setVisibility(View.VISIBLE);
        leftTitle.setVisibility(View.GONE);
        listView.setListViewHeight(getPopupHeight(view));
        final List<SelectItem> leftList = provider.getLeftList();
        final LeftListAdapter leftListAdapter = new LeftListAdapter(context, leftList, selectedLeft.titleStr);
        listView.setAdapter(leftListAdapter);

        MaxListView rightListView = view.findViewById(R.id.list_view);
        rightListView.setListViewHeight(getPopupHeight(view));
        // Right items for the left group are fetched by its extraStr.
        final List<SelectItem> rightList = provider.getSelectRightList(selectedLeft.extraStr);
        final FundsHistoryAdapter rightListAdapter = new FundsHistoryAdapter(context, rightList, selectedItem, selectedItem.titleStr, this.selectedEnd);
        rightListView.setAdapter(rightListAdapter);
        // Kept so a right tap with no search text can report which left group was active.
        this.selectedLeft = selectedLeft;
        listView.setOnItemClickListener((parent, itemView, position, id)
                -> onLeftItemClick(leftList, rightListAdapter, provider, leftListAdapter, parent, itemView, position, id));

        View searchView = view.findViewById(R.id.search);
        final EditText searchEdit = searchView.findViewById(R.id.et_search);

        searchEdit.setText("");

        searchView.setVisibility(View.VISIBLE);
        searchEdit.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        searchEdit.requestFocus();
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    // An empty query loads provider.getRightList(), not the list of the current
                    // left group.
                    rightListAdapter.setData(provider.getRightList());
                    return;
                }
                String keyword = s.toString();
                List<SelectItem> kFilterItems = new ArrayList<SelectItem>();
                // The search runs over provider.getRightList() as a whole rather than only the
                // current left group.
                for (SelectItem item : provider.getRightList()) {
                    if (item.listStr.toUpperCase().contains(keyword.toUpperCase())) {
                        kFilterItems.add(item);
                    }
                }
                rightListAdapter.setData(kFilterItems);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        rightListView.setOnItemClickListener((parent, v, position, id)
                -> onRightItemClick(rightListAdapter, searchEdit, listener, parent, v, position, id));


    }

    /**
     * Stores the tapped left item, reloads the right column with its group via extraStr, and moves
     * the left highlight; the search text is left as it is.
     */
    public final void onLeftItemClick(List<SelectItem> leftList, FundsHistoryAdapter rightListAdapter, TwoColumnListProvider provider, LeftListAdapter leftListAdapter, AdapterView<?> parent, View view, int position, long id) {
        selectedLeft = leftList.get(position);
        rightListAdapter.setData(provider.getSelectRightList(selectedLeft.extraStr));
        leftListAdapter.setSelectTitle(selectedLeft.titleStr);
    }

    public final void onRightItemClick(FundsHistoryAdapter rightListAdapter, EditText searchEdit, DoubleSelectListener listener, AdapterView<?> parent, View view, int position, long id) {
        SelectItem item = (SelectItem) rightListAdapter.getItem(position);
        // A whitespace-only query counts as empty because of trim. With search text present, null
        // is reported as the left item.
        if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
            listener.onClick(selectedLeft, item);
        } else {
            listener.onClick(null, item);
        }
    }
}
