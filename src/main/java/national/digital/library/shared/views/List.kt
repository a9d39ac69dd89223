/*
 * Renders a list row with a label on the left and the current selection's title on the right, plus
 * a dropdown listing every value. Clicking the row, when enabled, opens the menu; choosing an item
 * reports it through onSelected and closes the menu. Enabled defaults to false for an empty values
 * list.
 */
package national.digital.library.shared.views

import androidx.compose.foundation.clickable
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ListItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun <T> SelectorListItem(label:String, values: List<T>, selection: T, titleForValue: @Composable (T) -> String, onSelected: (T) -> Unit, enabled:Boolean=values.isNotEmpty()) {
    // Remembered across recompositions; the row click sets it, while dismissal or a selection
    // clears it.
    val isExpanded = remember { mutableStateOf(false) }
    ListItem(modifier = Modifier.clickable(enabled = enabled, onClick = {
        isExpanded.value = true
    }), trailing = {
        Group(enabled=enabled) {
            Text(titleForValue(selection))
        }
        DropdownMenu(
                expanded = isExpanded.value,
                onDismissRequest = { isExpanded.value = false }
        ) {
            // Items use the same titleForValue as the displayed selection.
            values.forEach { value ->
                DropdownMenuItem(onClick = {
                    onSelected(value)
                    isExpanded.value = false
                }) {
                    Text(titleForValue(value))
                }
            }
        }
    }, text = {
        Group(enabled=enabled) {
            Text(label)
        }
    })
}
