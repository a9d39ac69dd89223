/*
 * Holds one parsed account response: user records, app constants, language strings, user
 * statistics and lookup lists of genders, age groups, states and districts.
 */
package national.digital.library.ndlapp.signin

import com.google.gson.annotations.SerializedName
import national.digital.library.ndlapp.ui.profile.UserStatisticsModel

/**
 * Gson fills each field from the JSON key named in its SerializedName annotation, and each list
 * may hold any number of entries.
 */
data class AccountModel(
    @SerializedName("usersdata")
    val usersdata: ArrayList<UserModel>,
    @SerializedName("app_constants")
    val app_constants: ArrayList<ConstantModel>,
    @SerializedName("genders_data")
    val genders_data: ArrayList<GenderModel>,
    @SerializedName("agegroup_data")
    val agegroup_data: ArrayList<AgeGroupModel>,
    @SerializedName("states_data")
    val states_data: ArrayList<StateModel>,
    @SerializedName("districts_data")
    val districts_data: ArrayList<DistrictModel>,
    @SerializedName("langstrings")
    val langstrings: ArrayList<ConstantModel>,
    @SerializedName("user_statistics")
    val user_statistics: ArrayList<UserStatisticsModel>
)
