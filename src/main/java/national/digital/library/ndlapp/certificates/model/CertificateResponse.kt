package national.digital.library.ndlapp.certificates.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of fetchUserCertificates and downloadCertificates: status 1 on success, the user's
 * certificates under data, and cert_url holding the zip of all certificates when downloading.
 */
data class CertificateResponse(
    @SerializedName("status") val status: Int,
    @SerializedName("data") val data: List<UserCertificate>?,
    @SerializedName("cert_url") val cert_url: String?
)
