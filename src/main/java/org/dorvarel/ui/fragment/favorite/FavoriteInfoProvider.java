/*
 * Read-only contract answering whether a given item id is a favourite.
 */
package org.dorvarel.ui.fragment.favorite;

public interface FavoriteInfoProvider 
{
    boolean isFavorite(int id);
}
