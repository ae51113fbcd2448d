/*
 * Shows a full-screen language picker: a fixed list of options is narrowed by a search field and
 * drawn as tappable rows, and a confirm button at the top hands the chosen option's id to the
 * caller. WxLanguageSelectionScreen owns both pieces of state, the selected id and the search
 * query. Each LanguageItem row receives only whether it is selected, plus a click callback that
 * writes its id back into that state. Tapping a row changes only the local selection, and
 * onLanguageSelected is called solely from the confirm button. The selected row animates its
 * colors and shows a looping hand icon drawn from the pointingHandIcon vector path.
 */
package com.garrilix.movies

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.EaseInOutQuad
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The caller receives an id string, not a display name. If the user never taps a row, confirming
 * passes "english", the starting selection.
 */
@Composable
fun WxLanguageSelectionScreen(
    onLanguageSelected: (String) -> Unit
) {
    // The list is built inside composition, so it is recreated on every recomposition. The ids are
    // all distinct, which keeps the selection test below matching at most one row. The "auto"
    // entry gets no special handling here and is treated like any other option.
    val languages = listOf(
        LanguageOption("auto", "Auto-Detect", "🌐"),
        LanguageOption("arabic", "Arabic (العربية)", "🇸🇦"),
        LanguageOption("english", "English (US)", "🇺🇸"),
        LanguageOption("english_uk", "English (UK)", "🇬🇧"),
        LanguageOption("french", "French (Français)", "🇫🇷"),
        LanguageOption("spanish", "Spanish (Español)", "🇪🇸"),
        LanguageOption("portuguese", "Portuguese (Português)", "🇧🇷"),
        LanguageOption("hindi", "Hindi (हिन्दी)", "🇮🇳"),
        LanguageOption("bengali", "Bengali (বাংলা)", "🇧🇩"),
        LanguageOption("russian", "Russian (Русский)", "🇷🇺"),
        LanguageOption("japanese", "Japanese (日本語)", "🇯🇵"),
        LanguageOption("chinese", "Chinese (中文)", "🇨🇳"),
        LanguageOption("german", "German (Deutsch)", "🇩🇪"),
        LanguageOption("italian", "Italian (Italiano)", "🇮🇹"),
        LanguageOption("turkish", "Turkish (Türkçe)", "🇹🇷"),
        LanguageOption("korean", "Korean (한국어)", "🇰🇷"),
        LanguageOption("vietnamese", "Vietnamese (Tiếng Việt)", "🇻🇳"),
        LanguageOption("indonesian", "Indonesian (Bahasa Indonesia)", "🇮🇩"),
        LanguageOption("urdu", "Urdu (اردو)", "🇵🇰"),
        LanguageOption("persian", "Persian (فارسی)", "🇮🇷"),
        LanguageOption("swahili", "Swahili (Kiswahili)", "🇰🇪"),
        LanguageOption("hausa", "Hausa", "🇳🇬"),
        LanguageOption("yoruba", "Yoruba", "🇳🇬"),
        LanguageOption("zulu", "Zulu", "🇿🇦"),
        LanguageOption("igbo", "Igbo", "🇳🇬"),
        LanguageOption("afrikaans", "Afrikaans", "🇿🇦"),
        LanguageOption("xhosa", "Xhosa", "🇿🇦"),
        LanguageOption("akan", "Akan (Twi)", "🇬🇭"),
        LanguageOption("ewe", "Ewe", "🇬🇭"),
        LanguageOption("dutch", "Dutch (Nederlands)", "🇳🇱"),
        LanguageOption("polish", "Polish (Polski)", "🇵🇱"),
        LanguageOption("ukrainian", "Ukrainian (Українська)", "🇺🇦"),
        LanguageOption("malay", "Malay (Bahasa Melayu)", "🇲🇾"),
        LanguageOption("thai", "Thai (ไทย)", "🇹🇭")
    )

    // The selection is stored by id and is separate from the filter. A selected row hidden by the
    // current search stays selected, and confirm still sends its id.
    var selectedLanguageId by remember { mutableStateOf("english") }
    // Each edit in the search field writes here, which triggers a recomposition and re-runs the
    // filter below.
    var searchQuery by remember { mutableStateOf("") }

    // Matching is a case-insensitive substring test on name only, so ids are never searched. An
    // empty query matches every name, so the full list shows. Example: "German
    // (Deutsch)".contains("deu", ignoreCase = true) is true, so typing "deu" keeps any option
    // whose name contains that text.
    val filteredLanguages = languages.filter { 
        it.name.contains(searchQuery, ignoreCase = true) 
    }

    // The background is applied before systemBarsPadding, so the gradient fills the area behind
    // the status and navigation bars while the content is inset from them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    colors = listOf(
                        Color(0xFF1E0A0B),
                        Color(0xFF0F0506),
                        Color(0xFF050505)
                    )
                )
            )
            .systemBarsPadding()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp, vertical = 8.dp)
        ) {
            Spacer(modifier = Modifier.height(16.dp))

            // Header Row with Title & Check Icon
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The outer Row uses SpaceBetween, which pins this title group to the left edge
                // and the confirm box to the right edge.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Globe icon
                    Icon(
                        imageVector = Icons.Default.Language,
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                        tint = Color(0xFF7E3FF2)
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Column {
                        Text(
                            text = "Select Language",
                            color = Color.White,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 0.5.sp
                        )
                        Text(
                            text = "Choose your preferred language",
                            color = Color.Gray,
                            fontSize = 13.sp
                        )
                    }
                }

                // Box wrapping Confirm Checkmark button
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .background(Color(0xFF7E3FF2).copy(alpha = 0.15f))
                        .border(1.dp, Color(0xFF7E3FF2), RoundedCornerShape(12.dp))
                        .clickable { onLanguageSelected(selectedLanguageId) }
                        .padding(8.dp)
                ) {
                    // The surrounding Box clips before clickable, so the touch ripple stays inside
                    // the rounded corners. Its padding comes after clickable, so the 8dp margin is
                    // part of the touch target. This is the only place onLanguageSelected is
                    // invoked.
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = "Confirm",
                        modifier = Modifier.size(24.dp),
                        tint = Color.White
                    )
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // The shadow modifier comes after padding(bottom = 20.dp), so the glow outlines the
            // field itself rather than the 20dp gap below it. ImeAction.Search only chooses the
            // keyboard's action key, and no keyboardActions handler is given. Filtering therefore
            // happens on each keystroke through onValueChange.
            OutlinedTextField(
                value = searchQuery,
                onValueChange = { searchQuery = it },
                placeholder = {
                    Text(text = "Search language...", color = Color.Gray)
                },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = null,
                        tint = Color.Gray
                    )
                },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    focusedContainerColor = Color(0xFF161618),
                    unfocusedContainerColor = Color(0xFF161618),
                    focusedBorderColor = Color(0xFF7E3FF2),
                    unfocusedBorderColor = Color(0xFF2E2E2E)
                ),
                shape = RoundedCornerShape(16.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 20.dp)
                    .shadow(
                        elevation = 8.dp,
                        shape = RoundedCornerShape(16.dp),
                        ambientColor = Color(0xFF7E3FF2)
                    )
            )

            // Language LazyColumn List
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                contentPadding = PaddingValues(bottom = 24.dp)
            ) {
                // Rows are laid out from the filtered list and keyed by position, since no key is
                // supplied. Because showAnimatedHand is simply isSelected, only the selected row
                // ever runs the hand animation.
                items(filteredLanguages) { language ->
                    val isSelected = selectedLanguageId == language.id
                    val showAnimatedHand = isSelected

                    // The click only updates selectedLanguageId. The resulting recomposition
                    // passes a new isSelected value to both the previously selected row and the
                    // newly selected one.
                    LanguageItem(
                        language = language,
                        isSelected = isSelected,
                        showAnimatedHand = showAnimatedHand,
                        onClick = {
                            selectedLanguageId = language.id
                        }
                    )
                }
            }
        }
    }
}

/**
 * Draws one stateless option row; all of its state comes from its parameters. Its three colors
 * animate whenever isSelected flips. Tapping anywhere in the padded row calls onClick.
 */
@Composable
fun LanguageItem(
    language: LanguageOption,
    isSelected: Boolean,
    showAnimatedHand: Boolean,
    onClick: () -> Unit
) {
    // animateColorAsState moves from the current color to the new target over its default spec
    // instead of jumping. The label only names the animation for tooling.
    val backgroundColor by animateColorAsState(
        targetValue = if (isSelected) Color(0xFF261213) else Color(0xFF141416),
        label = "bgColor"
    )
    val borderColor by animateColorAsState(
        targetValue = if (isSelected) Color(0xFF7E3FF2) else Color(0xFF252528),
        label = "borderColor"
    )
    val textColor by animateColorAsState(
        targetValue = if (isSelected) Color.White else Color(0xFFC5C5C5),
        label = "textColor"
    )

    // Clickable is applied after clip and background but before padding, so the whole rounded row,
    // including its 16dp and 14dp insets, responds to taps.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(backgroundColor)
            .border(1.dp, borderColor, RoundedCornerShape(16.dp))
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 14.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // graphicsLayer scales the flag's drawing by 1.1 without changing its measured size.
            // The emoji looks larger, but the spacer and name text are not pushed aside.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Flag Emoji
                Text(
                    text = language.flagEmoji,
                    fontSize = 24.sp,
                    modifier = Modifier.graphicsLayer(
                        scaleX = 1.1f,
                        scaleY = 1.1f
                    )
                )
                // The name's weight switches between Bold and Medium with isSelected. Unlike the
                // colors, that change is not animated.
                Spacer(modifier = Modifier.width(16.dp))

                // Name Text
                Text(
                    text = language.name,
                    color = textColor,
                    fontSize = 16.sp,
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium
                )
            }

            // This trailing group sits at the right edge because of the parent's SpaceBetween. The
            // hand icon, when present, comes before the radio circle.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Animated hand icon next to the radio circle
                if (showAnimatedHand) {
                    // The transition exists only while this if-branch is composed. It starts when
                    // the row becomes selected and is discarded when the row is deselected, so
                    // each new selection restarts from offset 0.
                    val infiniteTransition = rememberInfiniteTransition(label = "hand")
                    // The value eases from 0 to -8 over 600 ms, and Reverse mode brings it back,
                    // so one full back-and-forth takes 1200 ms. Negative values shift the icon to
                    // the left, away from the radio circle.
                    val animatedXOffset by infiniteTransition.animateFloat(
                        initialValue = 0f,
                        targetValue = -8f,
                        animationSpec = infiniteRepeatable(
                            animation = tween(600, easing = EaseInOutQuad),
                            repeatMode = RepeatMode.Reverse
                        ),
                        label = "handOffset"
                    )

                    // The offset is applied after size, so it moves the drawn icon without moving
                    // the layout around it. The end padding comes after size, which takes the 8dp
                    // gap out of the 24dp box and leaves 16dp of width for the glyph. The tint
                    // color is applied over the vector's own fill.
                    Icon(
                        imageVector = pointingHandIcon,
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .offset(x = animatedXOffset.dp)
                            .padding(end = 8.dp),
                        tint = Color(0xFF7E3FF2)
                    )
                }

                // Radio circle
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .size(22.dp)
                        .clip(RoundedCornerShape(50))
                        .background(
                            if (isSelected) Color(0xFF7E3FF2) else Color.Transparent
                        )
                        .border(
                            width = 2.dp,
                            color = if (isSelected) Color(0xFF7E3FF2) else Color(0xFF505055),
                            shape = RoundedCornerShape(50)
                        )
                ) {
                    // RoundedCornerShape(50) rounds the corners by 50 percent, which turns the
                    // 22dp square into a circle. The check appears only when the circle is also
                    // filled purple, so unselected rows show an empty grey ring.
                    if (isSelected) {
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = Color.White
                        )
                    }
                }
            }
        }
    }
}

/**
 * The custom getter has no backing field, so every read builds a new ImageVector. That happens on
 * each composition of the selected row's hand icon.
 */
val pointingHandIcon: ImageVector
    get() {
        // The 24 by 24 viewport matches the 24dp default size, so one path unit maps to one dp
        // before Icon rescales the vector to its modifier size.
        return ImageVector.Builder(
            name = "PointingHand",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF7E3FF2))
            ) {
                // All coordinates are absolute viewport points. The outline runs left from (20, 9)
                // to (13.5, 9), curves up to (11, 3) and back down to x = 10 at y = 8.5, then
                // steps diagonally to (6.5, 12). From there it runs left to (4, 12), down to (4,
                // 21), and right to (16.5, 21).
                moveTo(20f, 9f)
                lineTo(13.5f, 9f)
                curveTo(13.8f, 7.8f, 13.9f, 6.5f, 13.5f, 5.2f)
                curveTo(13.1f, 3.8f, 12f, 3f, 11f, 3f)
                curveTo(10.5f, 3f, 10f, 3.5f, 10f, 4f)
                // verticalLineTo changes only y, so the pen stays at x = 10 while moving down from
                // y = 4.
                verticalLineTo(8.5f)
                lineTo(6.5f, 12f)
                lineTo(4f, 12f)
                verticalLineTo(21f)
                lineTo(16.5f, 21f)
                // These segments form the right-hand edge, rising from the bottom at (19, 19)
                // through (21.5, 14) and curving back to (20, 9).
                curveTo(17.5f, 21f, 18.5f, 20f, 19f, 19f)
                lineTo(21.5f, 14f)
                curveTo(22f, 13f, 22f, 11f, 21f, 10f)
                curveTo(20.5f, 9.5f, 20f, 9f, 20f, 9f)
                // The last curve already ends at the start point (20, 9), so close() adds no
                // visible segment and only marks the contour as closed for the fill.
                close()
            }
        }.build()
    }
