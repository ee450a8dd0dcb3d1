/*
 * Holds a glow's size with an optional color list or single color.
 */
package io.github.cyvaren.glowshapedrawable

import android.content.res.ColorStateList

data class Glow(
    val colorList: ColorStateList? = null,
    val color: Int? = null,
    val size: Int
)
