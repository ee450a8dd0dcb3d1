// Stand-in for omadahealth SwipyRefreshLayout (com.omadahealth.github:swipy): the pull direction.
package com.omadahealth.github.swipyrefreshlayout.library;

public enum SwipyRefreshLayoutDirection {
    TOP,
    BOTTOM,
    BOTH
}
