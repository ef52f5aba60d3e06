// Stand-in for the unserved library pulltoloadview (PullCallback), written for this project.
package com.srx.widget;

/** What a PullToLoadView asks of its owner. */
public interface PullCallback {
  /** The list was scrolled to its last item: load the next page. */
  void onLoadMore();

  /** The list was pulled down at its top (or initLoad was called): load from the start. */
  void onRefresh();

  /** Whether the owner is loading a page now. */
  boolean isLoading();

  /** Whether there are no more pages. */
  boolean hasLoadedAllItems();
}
