// Stand-in for the unserved library pulltoloadview (PullToLoadView), written for this project.
package com.srx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A FrameLayout holding a RecyclerView. initLoad and a pull down at the top of the list call
 * onRefresh; a scroll that shows the last item calls onLoadMore while load-more is enabled and the
 * owner is neither loading nor done. Either one puts the view in its loading state, which
 * setComplete ends.
 */
public class PullToLoadView extends FrameLayout {
  private final RecyclerView recyclerView;
  private final int pullDistance;
  private PullCallback callback;
  private boolean loadMoreEnabled;
  private boolean loading;
  private float downY;
  private boolean pullFromTop;

  public PullToLoadView(Context context) {
    this(context, null);
  }

  public PullToLoadView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PullToLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    recyclerView = new RecyclerView(context);
    addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView view, int dx, int dy) {
        if (isLastItemShown()) {
          loadMore();
        }
      }
    });
  }

  public RecyclerView getRecyclerView() {
    return recyclerView;
  }

  public void isLoadMoreEnabled(boolean enabled) {
    loadMoreEnabled = enabled;
  }

  public void setPullCallback(PullCallback callback) {
    this.callback = callback;
  }

  /** Starts the first load, as a refresh. */
  public void initLoad() {
    refresh();
  }

  /** Ends the loading state. */
  public void setComplete() {
    loading = false;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // Watches the gesture without taking it from the list: a drag down that starts with the list at
    // its top refreshes once the finger has moved pullDistance.
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downY = event.getY();
        pullFromTop = !recyclerView.canScrollVertically(-1);
        break;
      case MotionEvent.ACTION_MOVE:
        if (pullFromTop && event.getY() - downY > pullDistance) {
          pullFromTop = false;
          refresh();
        }
        break;
      default:
        break;
    }
    return super.dispatchTouchEvent(event);
  }

  private void refresh() {
    if (callback == null || loading || callback.isLoading()) {
      return;
    }
    loading = true;
    callback.onRefresh();
  }

  private void loadMore() {
    if (callback == null || !loadMoreEnabled || loading || callback.isLoading()
        || callback.hasLoadedAllItems()) {
      return;
    }
    loading = true;
    callback.onLoadMore();
  }

  private boolean isLastItemShown() {
    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
    if (!(manager instanceof LinearLayoutManager) || manager.getItemCount() == 0) {
      return false;
    }
    int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
    return last == manager.getItemCount() - 1;
  }
}
