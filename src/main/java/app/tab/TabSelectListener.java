package app.tab;

public interface TabSelectListener {
    /**
     * Called when the tab that is already selected is selected again.
     */
    void onTabReselect(int paramInt);

    void onTabSelect(int paramInt);
}
