package org.dorvarel.ui.common.compose

import android.view.View

/** Двічі відкладає виконання, щоб Compose/View встигли завершити layout; пропускає блок, якщо View вже від'єднано. */
fun View.postWhenComposeLayoutIdle(block: () -> Unit) {
    // Attachment is checked only when the inner callback runs, not at posting.
    post { post { if (!isAttachedToWindow) return@post; block() } }
}
