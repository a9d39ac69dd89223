package national.digital.library.shared.views

import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Emphasis adapter for a group of views. Use to set disabled state or low emphasis.
 */
@Composable
fun Group(lowEmphasis:Boolean=false, enabled:Boolean=true, content: @Composable () -> Unit) {
    // Disabled wins over low emphasis: enabled=false gives disabled alpha even when lowEmphasis is
    // true.
    val emphasisAlpha = if (!enabled)
        ContentAlpha.disabled
    else if (lowEmphasis)
        ContentAlpha.medium
    else
        ContentAlpha.high
    // Descendants that read LocalContentAlpha, such as Text, inherit this alpha.
    CompositionLocalProvider(LocalContentAlpha provides emphasisAlpha, content = content)
}
