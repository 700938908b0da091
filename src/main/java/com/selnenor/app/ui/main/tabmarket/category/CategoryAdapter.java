/*
 * Shows a list of category names as single-choice tag rows and remembers the tapped position for
 * each tab. Selection lives in two shared fields, selectedHolder and selectedPosition. bindData
 * sets them on a tap or when restoring a saved choice. updateList resets them, so the next bind
 * restores the index stored in CategoryPrefs under cachePrefix plus tabIndex. Binding can call
 * clickListener.onClick, so setOnClickListener must run before the list is first bound.
 */
package com.selnenor.app.ui.main.tabmarket.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import java.util.ArrayList;
import java.util.List;

import app.net.callback.ClickListener;
import androidx.core.content.ContextCompat;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private final String cachePrefix;

    /**
     * Raw list holding the name strings; onBindViewHolder casts each item back to String.
     */
    private final List items = new ArrayList<>();
    private ClickListener clickListener;
    /**
     * Row currently drawn as selected, kept so a tap on another row can repaint it unselected
     * without a rebind.
     */
    private CategoryViewHolder selectedHolder;
    private int selectedPosition = RecyclerView.NO_POSITION;
    /**
     * Part of the preference key, so each tab keeps its own saved position.
     */
    private int tabIndex = 0;

    public CategoryAdapter(List<String> list, String cachePrefix) {
        this.cachePrefix = cachePrefix;
        items.clear();
        items.addAll(list);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        private RoundTextView tagView;

        public CategoryViewHolder(View view) {
            super(view);
            tagView = view.findViewById(R.id.tv_item);
        }

        public void bindData(int position, String item) {
            tagView.setText(item);
            // Every bind draws the selected position as selected and all others unselected. The
            // saved position is reselected below only if nothing is selected yet.
            setSelected(position == selectedPosition);
            if (position == selectedPosition) {
                // Holders are recycled. A holder that was selected but is now bound to another
                // position drops its reference; otherwise a later tap would repaint the wrong row.
                selectedHolder = CategoryViewHolder.this;
            } else if (selectedHolder == CategoryViewHolder.this) {
                selectedHolder = null;
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setSelected(true);
                    CategoryViewHolder.this.setSelected(true);
                    // The previous row is repainted before the reference moves; this is skipped
                    // when the same row is tapped again.
                    if (selectedHolder != null) {
                        if (selectedHolder != CategoryViewHolder.this) {
                            selectedHolder.setSelected(false);
                        }
                    }
                    selectedHolder = CategoryViewHolder.this;
                    selectedPosition = position;
                    clickListener.onClick(position);
                    // The tapped position is saved only when a non-empty prefix was given.
                    if (cachePrefix != null && !cachePrefix.isEmpty()) {
                        CategoryPrefs.putCategoryIndex(position, cachePrefix + tabIndex);
                    }
                }
            });
            int categoryIndex = CategoryPrefs.getCategoryIndex(cachePrefix + tabIndex);
            // Restore runs only while nothing is selected, and the saved index is clamped to the
            // last row. With a saved index of 5 and 3 items, position 2 is selected and reported
            // to the listener as if tapped.
            if (selectedPosition == RecyclerView.NO_POSITION && position == Math.min(categoryIndex, getItemCount() - 1)) {
                selectedHolder = CategoryViewHolder.this;
                selectedPosition = position;
                selectedHolder.setSelected(true);
                clickListener.onClick(position);
            }
        }

        /**
         * Resets only the view's selected flag; the colors set by setSelected(boolean) are
         * repainted on the next bind.
         */
        public void clear() {
            tagView.setSelected(false);
        }

        void setSelected(boolean selected) {
            if (selected) {
                tagView.getDelegate().setBackgroundColor(ContextCompat.getColor(tagView.getContext(), R.color.background_level1));
                tagView.setTextColor(ContextCompat.getColor(tagView.getContext(), R.color.text_h1));
            } else {
                tagView.getDelegate().setBackgroundColor(ContextCompat.getColor(tagView.getContext(), R.color.transparent));
                tagView.setTextColor(ContextCompat.getColor(tagView.getContext(), R.color.text_h3));
            }

            tagView.getDelegate().update();
        }
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_category_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        holder.bindData(position, (String) items.get(position));
    }

    public void setOnClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;

    }

    public void setItemChecked(int i) {

    }

    public void updateList(List<String> list, int tab) {
        // Switching tabs drops the old selection: the held row is cleared and selectedPosition
        // reset. The rebind from notifyDataSetChanged then takes the restore branch with the new
        // tab's key.
        if (selectedHolder != null) {
            selectedHolder.clear();
            selectedHolder = null;
        }
        selectedPosition = RecyclerView.NO_POSITION;
        this.tabIndex = tab;
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
}
