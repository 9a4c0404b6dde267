/*
 * Callback given the clicked item and its index in the items list.
 */
package app.recycler;

public interface ItemClickListener<T> {
    void onItemClick(T item, int index);
}
