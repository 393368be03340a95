package com.qz.rf.sketch.helper.util.decoration

/**
 * GRID spaces the cells of a GridLayoutManager; for any other list the gaps follow the direction
 * of its LinearLayoutManager, whichever of VERTICAL or HORIZONTAL is set.
 */
enum class DividerOrientation { VERTICAL, HORIZONTAL, GRID }
