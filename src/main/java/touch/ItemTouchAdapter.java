package touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose rows can be dragged to a new place and swiped away.
 */
public interface ItemTouchAdapter {
    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position, RecyclerView.ViewHolder viewHolder);
}
