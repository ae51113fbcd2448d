/*
 * Renders one category chip for a lazy list. The chip at an index is highlighted when its text
 * equals the shared selected category. Clicking it runs a ShowAdAction, which may later write a
 * new value into that same state. Every chip then recomposes with the new highlight.
 */
package com.garrilix.movies

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class CategoryChip(
    private val categories: List<String>,
    private val context: Context,
    private val selectedCategory: MutableState<String>,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        val category = categories[index]
        // Plain string equality, so duplicate names in categories would all highlight together.
        val isSelected = selectedCategory.value == category

        // Cached per context and category, so recompositions reuse the same action until either of
        // them changes.
        val onClick = remember(context, category) {
            ShowAdAction(context, category, selectedCategory)
        }

        // The clip comes before the background and the clickable, so both the fill and the click
        // ripple follow the rounded corners.
        val chipModifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(if (isSelected) Color(0xFF7E3FF2) else Color.White.copy(alpha = 0.08f))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp)

        val textColor = if (isSelected) Color.White else Color.LightGray
        val fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal

        Box(
            modifier = chipModifier,
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = category,
                color = textColor,
                fontSize = 14.sp,
                fontWeight = fontWeight,
            )
        }
    }
}
