/*
 * Holds a JSON reply that Gson parses after a story is sent.
 */
package national.digital.library.ndlapp.events.model

import com.google.gson.annotations.SerializedName

/**
 * Besides status and message, it returns the submission id, image file names and story text.
 */
data class StorySubmitResponse(
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String,
    @SerializedName("submission_id") val submissionId: Int,
    @SerializedName("image_filenames") val imageFilenames: List<String>,
    @SerializedName("story_text") val storyText: String
)
