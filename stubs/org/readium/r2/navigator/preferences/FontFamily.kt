// Stand-in for Readium's org.readium.r2.navigator.preferences.FontFamily (not served here): a font family
// name, with a companion the app extends (FontFamily.LITERATA).
package org.readium.r2.navigator.preferences

data class FontFamily(val name: String) {
    companion object
}
