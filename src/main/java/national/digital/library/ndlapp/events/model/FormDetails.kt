/*
 * Carries one participant's form entries, which Gson writes and reads under snake_case keys.
 */
package national.digital.library.ndlapp.events.model

import com.google.gson.annotations.SerializedName

/**
 * Every field, including the school id and phone number, is a String.
 */
data class FormDetails(

    @SerializedName("name")
    val name: String,

    @SerializedName("email")
    val email: String,

    @SerializedName("phone_no")
    val phoneNo: String,

    @SerializedName("school_id")
    val schoolId: String,

    @SerializedName("class_level")
    val classLevel: String,

    @SerializedName("competition_category")
    val competitionCategory: String
)
