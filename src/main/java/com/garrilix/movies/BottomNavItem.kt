/*
 * Pairs a title with two Int resource IDs, one per selection state.
 */
package com.garrilix.movies

data class BottomNavItem(
    val title: String,
    val selectedResId: Int,
    val unselectedResId: Int
)
