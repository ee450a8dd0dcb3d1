package org.dorvarel.ui.views

import android.graphics.Color

/**
 * Defaults for a digital-style number view: font asset path, a 0 to 99 range, white text, size 32
 * and a flicker duration of 250.
 */
private const val DIGITAL_NUMBER_FONT_PATH = "fonts/digital_strong.ttf"

private const val DEFAULT_UPPER_BOUND = 99

private const val DEFAULT_BOTTOM_BOUND = 0

private const val DEFAULT_DIGITAL_TEXT_COLOR = Color.WHITE

private const val DEFAULT_NUMBER_TEXT_SIZE = 32.0f

private const val DEFAULT_FLICKERING_ANIMATION_DURATION = 250L
