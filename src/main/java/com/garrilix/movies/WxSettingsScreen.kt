/*
 * Settings page with a back header and three tappable rows. Language hands off to onLanguageClick,
 * while Privacy Policy and Contact Us start system intents for a web page and an email, both built
 * from WxAdConfig values. SettingsRow gives every row the same layout and makes the whole padded
 * row the touch target, so adding an entry means one more SettingsRow call with an icon, a title
 * and a click handler.
 */
package com.garrilix.movies

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.PrivacyTip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun WxSettingsScreen(onBack: () -> Unit, onLanguageClick: () -> Unit) {
    // Read during composition for the row click handlers, which run outside it.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .systemBarsPadding()
    ) {
        // This Row has no fillMaxWidth, so it is only as wide as the back button and title.
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = Color.White)
            }
            Text("Settings", color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        }
        SettingsRow(Icons.Filled.Language, "Language", onLanguageClick)
        SettingsRow(Icons.Filled.PrivacyTip, "Privacy Policy") {
            // ACTION_VIEW opens the policy URL in whatever app handles it; with no such app
            // startActivity throws ActivityNotFoundException.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(WxAdConfig.PRIVACY_POLICY_URL)))
        }
        SettingsRow(Icons.Filled.Email, "Contact Us") {
            // ACTION_SENDTO with a mailto URI limits the choice to email apps and fills in the
            // recipient; if no app handles mailto, startActivity throws ActivityNotFoundException.
            context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + WxAdConfig.CONTACT_EMAIL)))
        }
    }
}

@Composable
private fun SettingsRow(icon: ImageVector, title: String, onClick: () -> Unit) {
    // clickable comes before padding, so the tap area and ripple cover the 24 by 18 dp padding as
    // well as the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 18.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title beside it already names the row, so the icon has no content description.
        Icon(icon, contentDescription = null, tint = Color(0xFF7E3FF2))
        Text(title, modifier = Modifier.padding(start = 16.dp), color = Color.White, fontSize = 17.sp)
    }
}
