/*
 * Margin and energy-limit constants visible only within this file.
 */
package org.dorvarel.ui.views.energy

private const val DEFAULT_SIDE_MARGIN = 4

private const val DEFAULT_VERTEX_MARGIN = 2

private const val MAX_ENERGY = 10
