package org.dorvarel.ui.base;

import java.util.List;

/**
 * A list adapter whose rows each show one item of type T.
 */
public interface SingleItemAdapter<T> {
    /**
     * Replaces all items.
     */
    void newItems(List<T> items);

    /**
     * Appends items after the current ones.
     */
    void addItems(List<T> items);

    void clearAll();

    void setListener(ItemClickListener<T> listener);
}
