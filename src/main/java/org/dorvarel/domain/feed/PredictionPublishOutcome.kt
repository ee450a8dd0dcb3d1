package org.dorvarel.domain.feed

/** Что в итоге случилось с отложенной публикацией после принятой ставки. */
public enum class PredictionPublishOutcome {
    /** Прогноз и заметка (если была) доехали. */
    PUBLISHED,

    /** Прогноз опубликован, но заметку сохранить не удалось. */
    PUBLISHED_WITHOUT_NOTE,
}
