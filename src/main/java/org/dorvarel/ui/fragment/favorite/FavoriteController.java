/*
 * Contract for checking whether an item id is a favourite and replacing the favourite set with
 * given ids.
 */
package org.dorvarel.ui.fragment.favorite;

import java.util.Collection;

public interface FavoriteController 
{
    boolean isFavorite(int id);
    void setFavorites(Collection<Integer> ids);
}
