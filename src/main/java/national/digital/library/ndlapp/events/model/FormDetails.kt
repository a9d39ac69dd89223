package national.digital.library.ndlapp.events.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps each field by its annotated key, not by the Kotlin property name.
 */
data class FormDetails(

    @SerializedName("name")
    val _id: String,

    @SerializedName("email")
    val userid: String,

    @SerializedName("phone_no")
    val name: String,

    @SerializedName("school_id")
    val photo: String,

    @SerializedName("class_level")
    val username: String,

    @SerializedName("competition_category")
    val email: String
)
