/*
 * Holds the nullable text of one paragraph inside a chapter.
 */
package org.dorvarel.ui.fragment.matches.details.sections.adapter.dialog

data class Paragraph(
    val value: String?
)
