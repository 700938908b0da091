package app.ui.pager;

import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.app.common.exception.SelnenorException;

import java.util.ArrayList;
import java.util.List;

import app.net.callback.ResultCallback;

/**
 * Loads a list page by page (offset and page size) for a list view with pull-to-refresh and
 * load-more. Each result, or failure, is reported with the whole list loaded so far.
 */
public abstract class ListLoader<T> {
    public static final int DEFAULT_PAGE_SIZE = 20;

    /**
     * Receives the items loaded so far, whether the last page was reached, and whether this
     * result came from a fresh load (rather than a next page).
     */
    public interface DataChangeCallback<T> {
        void onDataChanged(List<T> data, boolean allLoaded, boolean initial);
    }

    private final List<T> mData = new ArrayList<>();
    private boolean mEnableSplitPage = true;
    private int mPageSize = DEFAULT_PAGE_SIZE;
    private boolean mAllLoaded;
    private DataChangeCallback<T> mDataChangeCallback;

    /** The adapter that shows the items. */
    public abstract BaseRecyclerAdapter getListAdapter();

    /** Loads up to limit items starting at offset and reports them to the callback. */
    public abstract void loadData(int offset, int limit, ResultCallback<List<T>> callback);

    /** With paging off, the first load is taken as the whole list. */
    public void setMEnableSplitPage(boolean enableSplitPage) {
        mEnableSplitPage = enableSplitPage;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public void setDataChangeCallback(DataChangeCallback<T> callback) {
        mDataChangeCallback = callback;
    }

    public List<T> getData() {
        return new ArrayList<>(mData);
    }

    public void loadInitial() {
        load(true);
    }

    /** Loads the page after the items already loaded; once everything is loaded it only reports. */
    public void loadNext() {
        if (mAllLoaded) {
            notifyChanged(false);
            return;
        }
        load(false);
    }

    private void load(final boolean initial) {
        final int offset = initial ? 0 : mData.size();
        loadData(offset, mPageSize, new ResultCallback<List<T>>() {
            @Override
            public void onSuccess(List<T> page) {
                if (initial) {
                    mData.clear();
                }
                if (page != null) {
                    mData.addAll(page);
                }
                mAllLoaded = !mEnableSplitPage || page == null || page.size() < mPageSize;
                notifyChanged(initial);
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                // The list keeps what it had; the view still ends its refresh or load-more.
                notifyChanged(initial);
            }
        });
    }

    private void notifyChanged(boolean initial) {
        if (mDataChangeCallback != null) {
            mDataChangeCallback.onDataChanged(new ArrayList<>(mData), mAllLoaded, initial);
        }
    }
}
