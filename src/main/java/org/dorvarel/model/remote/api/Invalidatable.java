package org.dorvarel.model.remote.api;

/**
 * An interactor whose cached result can be dropped, and optionally loaded again at once.
 */
public interface Invalidatable {
    void invalidate(boolean toReload);
}
