package app.recycler;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Requests the next page once the last visible position comes within visibleThreshold of the item
 * count.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public int visibleThreshold = 5;
    /**
     * -1 means no page has been requested yet. After that it holds the last page number passed to
     * onLoadMore.
     */
    public int previousTotalItemCount = -1;
    public int previousItemCount = 0;
    /**
     * Starts true, so no request is made until the first batch of items arrives.
     */
    public boolean loading = true;
    public int startingPageIndex = 1;

    public RecyclerView.LayoutManager layoutManager;

    public EndlessScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // The threshold is counted in rows. For example, 5 with span count 3 becomes 15 items.
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    /**
     * This happens many times a second during a scroll, so be wary of the code you place here.
     * We are given a few useful parameters to help us work out if we need to load some more data,
     * but first we check if we are waiting for the previous load to finish.
     */
    @Override
    public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItemPosition = 0;
        final int totalItemCount = layoutManager.getItemCount();

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Passing null lets the layout manager allocate the array, with one entry per span.
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            // get maximum element within the list
            lastVisibleItemPosition = findMaxPosition(lastVisibleItemPositions);
        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        // A shrinking count means the list was reset. The page counter goes back to
        // startingPageIndex, and an empty list waits for its first load.
        if (totalItemCount < previousItemCount) {
            previousTotalItemCount = startingPageIndex;
            previousItemCount = totalItemCount;
            if (totalItemCount == 0) {
                loading = true;
            }
        }

        // If it's still loading, we check to see if the list count has changed.
        if (loading && totalItemCount > previousItemCount + 1) {
            loading = false;
            previousItemCount = totalItemCount;
        }

        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            loading = true;
            // With the defaults, the first request passes page 2.
            if (previousTotalItemCount == -1)
                previousTotalItemCount = startingPageIndex;
            previousTotalItemCount++;
            // Posting defers the callback out of the scroll pass. It reads previousTotalItemCount
            // when it runs.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    onLoadMore(previousTotalItemCount, totalItemCount, recyclerView);
                }
            });
        }
    }

    public abstract void onLoadMore(int page, int offset, RecyclerView view);

    /**
     * An empty array returns 0.
     */
    public int findMaxPosition(int[] lastPositions) {
        int maxPosition = 0;
        for (int index = 0; index < lastPositions.length; index++) {
            if (index == 0) {
                maxPosition = lastPositions[index];
            } else if (lastPositions[index] > maxPosition) {
                maxPosition = lastPositions[index];
            }
        }
        return maxPosition;
    }
}
