/*
 * Holds one user record as Gson reads it from JSON: each @SerializedName key maps a snake_case or
 * all-lowercase JSON field onto a camelCase property, and the user's languages and genres arrive
 * as nested lists of LanguagesModel and GenreModel.
 */
package national.digital.library.ndlapp.signin

import com.google.gson.annotations.SerializedName
import national.digital.library.ndlapp.Auth.model.GenreModel
import national.digital.library.ndlapp.languages.LanguagesModel

/**
 * Gson fills these fields by reflection rather than through Kotlin's null checks, so a key absent
 * from the JSON leaves an Int at 0, a Boolean at false, and a String or list null even when its
 * declared type is non-null. Being a data class, equals, hashCode and copy cover every property,
 * and the two lists compare element by element.
 */
data class UserModel(
    @SerializedName("_id")
    val id: Int,

    @SerializedName("userid")
    val userId: String,

    @SerializedName("identifier")
    val identifier: String,

    @SerializedName("account_type")
    val accountType: Int,

    @SerializedName("password")
    val password: String?,

    @SerializedName("email")
    val email: String,

    @SerializedName("username")
    val username: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("photo")
    val photo: String?,

    @SerializedName("genderid")
    val genderId: Int,

    @SerializedName("phonenumber")
    val phoneNumber: String,

    @SerializedName("uid")
    val uid: String?,

    @SerializedName("appversion")
    val appVersion: String?,

    @SerializedName("androidid")
    val androidId: String?,

    @SerializedName("agegroupid")
    val ageGroupId: Int,

    @SerializedName("stateid")
    val stateId: Int,

    @SerializedName("districtid")
    val districtId: Int,

    @SerializedName("zipcode")
    val zipCode: String,

    @SerializedName("udise")
    val udise: String?,

    @SerializedName("school_name")
    val schoolName: String,

    @SerializedName("login")
    val login: Boolean,

    @SerializedName("user_source")
    val userSource: String,

    @SerializedName("is_profile_completed")
    val isProfileCompleted: Boolean,

    @SerializedName("createdon")
    val createdOn: String,

    @SerializedName("user_role")
    val userRole: String,

    @SerializedName("readingpreferenceid")
    val readingPreferenceId: Int,

    @SerializedName("readingtimeid")
    val readingTimeId: Int,

    @SerializedName("mentorid")
    val mentorId: Int,

    @SerializedName("mentor_name")
    val mentorName: String,

    @SerializedName("languages")
    val languages: List<LanguagesModel>,

    @SerializedName("genres")
    val genres: List<GenreModel>
)
