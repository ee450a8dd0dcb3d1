/*
 * Declares a private annotation, kept at runtime, usable only inside this file.
 */
package org.dorvarel.ui.fragment.matches.details.compose

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
private annotation class A12DevicePreviews
