package national.digital.library.ndlapp.certificates.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * One story submission's certificate. Parcelable so that a list of them can travel as an Intent
 * extra ("certificatesList") to UsersCertificate.
 */
data class UserCertificate(
    @SerializedName("id") val id: Int,
    @SerializedName("first_name") val first_name: String,
    @SerializedName("last_name") val last_name: String,
    @SerializedName("email") val email: String,
    @SerializedName("cert_url") val cert_url: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(first_name)
        parcel.writeString(last_name)
        parcel.writeString(email)
        parcel.writeString(cert_url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserCertificate> {
        // Fields are read back in the order writeToParcel wrote them.
        override fun createFromParcel(parcel: Parcel): UserCertificate = UserCertificate(
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        )

        override fun newArray(size: Int): Array<UserCertificate?> = arrayOfNulls(size)
    }
}
