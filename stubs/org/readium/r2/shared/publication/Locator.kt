// Stand-in for Readium's org.readium.r2.shared.publication.Locator (not served here): a reading position
// and its JSON form, {"href", "type", "title", "locations": {"progression", "position", "totalProgression"}}.
package org.readium.r2.shared.publication

import org.json.JSONObject

data class Locator(
    val href: String,
    val type: String,
    val title: String? = null,
    val locations: Locations = Locations()
) {

    /**
     * progression: share of the current resource (0.0 to 1.0); position: 1-based index of the resource in
     * the reading order; totalProgression: share of the whole publication (0.0 to 1.0).
     */
    data class Locations(
        val progression: Double? = null,
        val position: Int? = null,
        val totalProgression: Double? = null
    ) {
        fun toJSON(): JSONObject = JSONObject().apply {
            progression?.let { put("progression", it) }
            position?.let { put("position", it) }
            totalProgression?.let { put("totalProgression", it) }
        }

        companion object {
            fun fromJSON(json: JSONObject?): Locations = Locations(
                progression = json?.takeIf { it.has("progression") }?.optDouble("progression")?.takeUnless { it.isNaN() },
                position = json?.takeIf { it.has("position") }?.optInt("position"),
                totalProgression = json?.takeIf { it.has("totalProgression") }?.optDouble("totalProgression")?.takeUnless { it.isNaN() }
            )
        }
    }

    fun toJSON(): JSONObject = JSONObject().apply {
        put("href", href)
        put("type", type)
        title?.let { put("title", it) }
        put("locations", locations.toJSON())
    }

    companion object {
        /** Null when [json] is null or has no href or type. */
        fun fromJSON(json: JSONObject?): Locator? {
            val href = json?.optString("href").takeUnless { it.isNullOrEmpty() } ?: return null
            val type = json?.optString("type").takeUnless { it.isNullOrEmpty() } ?: return null
            return Locator(
                href = href,
                type = type,
                title = json?.takeIf { it.has("title") }?.optString("title"),
                locations = Locations.fromJSON(json?.optJSONObject("locations"))
            )
        }
    }
}
