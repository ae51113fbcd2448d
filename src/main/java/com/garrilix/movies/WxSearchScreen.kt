/*
 * Search page: a back button and text field on top, the searchNativeAdItem row, then a
 * three-column grid of results from WxHomeViewModel. Each keystroke updates the local query and
 * calls searchMovies with the new text, and results come back through the searchResults flow, so
 * the grid shows whatever the view model last emitted. The clear button empties both the field and
 * the view model's search.
 */
package com.garrilix.movies

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garrilix.movies.network.WxMovie
import com.garrilix.movies.viewmodel.WxHomeViewModel

@Composable
fun WxSearchScreen(onBack: () -> Unit, onMovieClick: (WxMovie) -> Unit) {
    val viewModel: WxHomeViewModel = viewModel()
    // Collected as state, so the grid recomposes on every new list the view model emits, which may
    // arrive after further keystrokes.
    val results by viewModel.searchResults.collectAsState()
    // The field's text lives in this composable rather than the view model, and remember keeps it
    // only across recompositions.
    var query by remember { mutableStateOf("") }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .systemBarsPadding()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onBack, content = searchBackIcon)
            // Query and view model are updated together on every change, so typing "star" sends
            // "s", "st", "sta" and "star" to searchMovies in turn.
            OutlinedTextField(
                value = query,
                onValueChange = {
                    query = it
                    viewModel.searchMovies(it)
                },
                modifier = Modifier.weight(1f),
                placeholder = { Text("Search movies...") },
                trailingIcon = {
                    if (query.isNotEmpty()) {
                        // Shown only while the field has text; it also calls clearSearch, since
                        // resetting query alone never reaches the view model.
                        IconButton(
                            onClick = {
                                query = ""
                                viewModel.clearSearch()
                            },
                            content = searchClearIcon
                        )
                    }
                },
                singleLine = true
            )
        }
        // This single-item LazyColumn takes its item's height, and weight(1f) on the grid below
        // gives the grid all the remaining space.
        LazyColumn {
            item(content = searchNativeAdItem)
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // count and both lambdas are built from the same results list, so every index they get
            // lies inside it.
            items(
                count = results.size,
                contentType = GridItemContentType(NullGridContentType, results)
            ) { index ->
                MovieGridItems(results, onMovieClick)(this, index)
            }
        }
    }
}
