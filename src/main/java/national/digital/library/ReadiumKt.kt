/*
 * Adds a LITERATA font family value, named "Literata", to Readium's FontFamily.
 */
package national.digital.library

import org.readium.r2.navigator.preferences.FontFamily

internal val FontFamily.Companion.LITERATA: FontFamily get() = FontFamily("Literata")
