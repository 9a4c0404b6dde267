/*
 * Forwards a list row's drags and swipes to an ItemTouchAdapter by adapter position. Rows that
 * implement ItemTouchViewHolder are told when they are picked up and when they are let go. Every
 * row may be dragged up or down, and swiping follows a flag that setSwipeEnabled can change at run
 * time.
 */
package helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import touch.ItemTouchAdapter;
import touch.ItemTouchViewHolder;

/**
 * Drag up and down to reorder, swipe left or right to remove. Drags start from the row's handle
 * (the adapter calls ItemTouchHelper.startDrag), not from a long press. Swiping can be switched off.
 */
public class SwipeHelperCallback extends ItemTouchHelper.Callback {
    private final ItemTouchAdapter adapter;
    private boolean swipeEnabled = true;

    public SwipeHelperCallback(ItemTouchAdapter adapter) {
        this.adapter = adapter;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // The flag is read when a swipe may begin, so a change applies to the next gesture.
        return swipeEnabled;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // START and END follow the layout direction, so swipes work the same in right-to-left
        // layouts.
        int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // Called each time the dragged row crosses a neighbour, e.g. a drag from 0 to 2 arrives as
        // 0 to 1, then 1 to 2; returning true tells ItemTouchHelper the move was applied.
        adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The adapter gets both the position and the view holder of the swiped row.
        adapter.onItemDismiss(viewHolder.getAdapterPosition(), viewHolder);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Covers the start of a drag or a swipe; the release, which is the idle state, is handled
        // in clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // super first resets the row's translation and elevation, and only then does the holder
        // restore its own look.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemClear();
        }
    }
}
