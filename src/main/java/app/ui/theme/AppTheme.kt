package app.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's colours that screens ask for by name. */
class AppColors(
    val primary: Color = Color(0xFF17181A),
    val accent: Color = Color(0xFF3767EA),
    val secondaryText: Color = Color(0xFF6A6D70),
)

object AppTheme {
    val colors = AppColors()
}

/** Material theme in the app's colours, around a screen's content. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = lightColors(primary = AppTheme.colors.primary, secondary = AppTheme.colors.accent),
        content = content,
    )
}
