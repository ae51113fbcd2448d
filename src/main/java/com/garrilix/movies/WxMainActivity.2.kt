package com.garrilix.movies

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.garrilix.movies.ui.theme.MagisTheme

/**
 * The caller's modifier goes to Text; the default Modifier adds nothing.
 */
@Composable
fun Greeting(name: String, modifier: Modifier = Modifier) { Text("Hello $name!", modifier) }

/**
 * showBackground draws a plain background so the previewed text stays readable.
 */
@Preview(showBackground = true)
@Composable
fun GreetingPreview() { MagisTheme { Greeting("Android") } }
