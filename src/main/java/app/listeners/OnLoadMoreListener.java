/*
 * Hook that a paging class implements to append the next page of items to a list.
 */
package app.listeners;

public interface OnLoadMoreListener {
    void loadMore();
}
