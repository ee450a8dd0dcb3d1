package org.dorvarel.model.remote.entity.search;

import java.util.List;

/**
 * A search reply read as a plain list of found items.
 */
public interface SearchResultModel<T> {
    List<T> getItems();
}
