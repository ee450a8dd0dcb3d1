package org.dorvarel.ui.fragment.user.compose

/** Default lazy list `contentType`: always null. */
object DefaultContentType : (Any) -> Any? {
    /**
     * With null, every item shares one content type, so compositions can be reused between any
     * items.
     */
    override fun invoke(item: Any): Any? = null
}
