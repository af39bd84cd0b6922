package com.belviza.app.airpeace.features.main.listener;

/**
 * Reports only the clicked view's id, not which search entry it came from.
 */
public interface RecentSearchItemClickListener {
    /**
     * @param viewId - view clicked
     */
    void onRecentItemClicked(int viewId);
}
