/*
 * A callback that receives the item of a clicked row.
 */
package org.dorvarel.ui.base;

public interface ItemClickListener<T> {
    void itemClicked(T item);
}
