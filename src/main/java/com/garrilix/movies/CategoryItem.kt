/*
 * Draws one category chip of a lazy list, taking its name from the shared items list by index. The
 * chip compares that name with the value held in the shared MutableState to choose its highlight
 * colours, so chips that read the state recompose when the selection changes.
 */
package com.garrilix.movies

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

class CategoryItem(private val items: List<String>, private val sel: MutableState<String>) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // Throws IndexOutOfBoundsException if index falls outside items, so the list must supply
        // only indices below items.size.
        val name = items[index]
        // Reading the state's value during composition subscribes this chip to it, which is what
        // restyles the chip after another selection.
        val isSel = selectedCategory(sel) == name
        // Keyed on name, so the click handler is rebuilt only when this slot shows a different
        // category.
        val onClick = remember(name) { SelectCategory(name, sel) }
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(20.dp))
                .background(Color(if (isSel) 0xFF7E3FF2 else 0xFF2C2C2C))
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(text = name, color = if (isSel) Color.White else Color.LightGray, fontSize = 13.sp, fontWeight = FontWeight.Bold)
        }
    }
}

/**
 * The category that the chips' shared state holds.
 */
internal fun selectedCategory(sel: MutableState<String>): String = sel.value
