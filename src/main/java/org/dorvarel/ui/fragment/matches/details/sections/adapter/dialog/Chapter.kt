/*
 * A chapter holds an optional title and a nullable list of paragraphs.
 */
package org.dorvarel.ui.fragment.matches.details.sections.adapter.dialog

data class Chapter(
    val title: Title?,
    val paragraph: List<Paragraph>?
)
