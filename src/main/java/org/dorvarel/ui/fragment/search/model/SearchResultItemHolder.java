package org.dorvarel.ui.fragment.search.model;

/**
 * A result row holding its content: a team, league or match, or the text of a title or button.
 */
public class SearchResultItemHolder<T> implements SearchItemHolder {

    private final T content;
    private final SearchResultItemType type;

    public SearchResultItemHolder(T content, SearchResultItemType type) {
        this.content = content;
        this.type = type;
    }

    public T getContent() {
        return content;
    }

    @Override
    public SearchResultItemType getType() {
        return type;
    }
}
