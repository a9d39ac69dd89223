/*
 * Shows a list of user certificates as colored cards in a RecyclerView and wires three actions on
 * each card. Each card's colors come from two parallel palettes, picked by its position. The view
 * action opens the certificate image in a dialog. Download and share load the same image as a
 * bitmap with Glide, save it as a JPEG in the app's external pictures folder and pass a
 * FileProvider URI to a chooser. Both show a progress dialog that the user cannot cancel, and only
 * the Glide target callbacks dismiss it.
 */
package national.digital.library.ndlapp.certificates

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import java.io.File
import java.io.FileOutputStream

import national.digital.library.R
import national.digital.library.ndlapp.certificates.model.UserCertificate

/**
 * The adapter keeps a reference to the list the caller passed in, so updateData clears and refills
 * that same object rather than a copy.
 */
class CertificateAdapter(private val certificateList: MutableList<UserCertificate>) :
    RecyclerView.Adapter<CertificateAdapter.EventViewHolder>() {

    // Accent colors: card stroke, left strip and initials circle
    private val cardColors = listOf(
        "#EE76A5",
        "#4DAB9A",
        "#E2B871",
        "#72BDDE",
        "#A493E3",
        "#9FC366",
        "#E2C95B",
        "#F68788",
    )

    // Card background colors
    private val cardBgColors = listOf(
        "#FED8E7",
        "#C1E8E1",
        "#FFEDCF",
        "#C3E7F7",
        "#E6D4F5",
        "#E2F2C8",
        "#F9F1D1",
        "#F0D4D5",
    )


    /**
     * Looks up every child view once when the holder is created, so onBindViewHolder only sets
     * text, backgrounds and listeners.
     */
    inner class EventViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val txtInitials: TextView = view.findViewById(R.id.tv_user_initials)
        val txtUserName: TextView = view.findViewById(R.id.tv_user_name)
        val txtUserEmail: TextView = view.findViewById(R.id.tv_user_email)
        val txtSubmissionId: TextView = view.findViewById(R.id.tv_submission_id)
        val viewBtn: ImageView = view.findViewById(R.id.btn_view)
        val downloadBtn: ImageView = view.findViewById(R.id.btn_download)
        val shareBtn: ImageView = view.findViewById(R.id.btn_share)
        val cardLL: LinearLayout = view.findViewById(R.id.cardLL)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.certificate_item, parent, false)
        return EventViewHolder(view)
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        val certificate = certificateList[position]
        // The two names are joined with a single space, so an empty last name leaves a trailing
        // space.
        holder.txtUserName.text = certificate.first_name + " " + certificate.last_name
        holder.txtUserEmail.text = certificate.email
        holder.txtSubmissionId.text = "Submission id : ${certificate.id}"

        // Set initials text
        holder.txtInitials.text = getInitials(certificate.first_name, certificate.last_name)

        // Both palettes have eight entries, so the index wraps around: position 10 gives index 2
        // in each list. An accent stays paired with its matching background only while the two
        // lists have the same length.
        val leftColor = cardColors[position % cardColors.size]
        val cardbgColor = cardBgColors[position % cardBgColors.size]

        // Apply drawable background with a colored stroke
        val cardDrawable = getCardBackgroundDrawable(
            fillColor = cardbgColor,
            strokeColor = leftColor,
            strokeWidth = 4,
            cornerRadius = 16f
        )
        // Every bind builds new drawables and replaces the old ones, so a recycled view never
        // keeps the colors of the row it showed before.
        holder.itemView.background = cardDrawable

        //Left Linear layout uses the same accent color
        val linerLLBg = getRoundedRectDrawable(
            color = leftColor,
            topLeftRadius = 16f
        )
        holder.cardLL.background = linerLLBg

        // Apply circular background to initials
        val circleDrawable = getCircleDrawable(leftColor)
        holder.txtInitials.background = circleDrawable

        // Eye Button - View

        holder.viewBtn.setOnClickListener {
            // Each listener captures the certificate from this bind, and rebinding the holder
            // replaces the listener.
            showCertificatePopup(holder.itemView,certificate)

        }

        holder.downloadBtn.setOnClickListener {
            downloadCertificate(holder.itemView,certificate)
        }

        holder.shareBtn.setOnClickListener {
            shareCertificate(holder.itemView ,certificate)
        }
    }

    /**
     * GradientDrawable reads the stroke width and corner radius in raw pixels, so 4 and 16f do not
     * scale with screen density.
     */
    private fun getCardBackgroundDrawable(
        fillColor: String,
        strokeColor: String,
        strokeWidth: Int,
        cornerRadius: Float
    ): Drawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.parseColor(fillColor))
            setStroke(strokeWidth, Color.parseColor(strokeColor))
            this.cornerRadius = cornerRadius
        }
    }

    // Rounded rectangle drawable
    private fun getRoundedRectDrawable(color: String, topLeftRadius: Float): Drawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.parseColor(color))
            // cornerRadii holds four x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left, and only the first pair is non-zero.
            cornerRadii =
                floatArrayOf(topLeftRadius, topLeftRadius, 0f, 0f, 0f, 0f, 0f, 0f) // Top-left corner
        }
    }

    // Circle drawable
    private fun getCircleDrawable(color: String): Drawable {
        return GradientDrawable().apply {
            // An OVAL shape draws a circle only when the initials view is square.
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor(color))
        }
    }

    override fun getItemCount() = certificateList.size

    /**
     * take(1) returns an empty string for an empty name, so a blank first name with the last name
     * "smith" gives "S".
     */
    private fun getInitials(firstName: String, lastName: String): String {
        val first = firstName.take(1).uppercase()
        val last = lastName.take(1).uppercase()
        return "$first$last"
    }

    // Function to update the adapter data
    fun updateData(newList: List<UserCertificate>) {
        certificateList.clear()  // Clear the old data
        certificateList.addAll(newList)  // Add the new data
        // This rebinds every visible row, with no per-item change animations.
        notifyDataSetChanged()  // Notify the adapter to refresh the RecyclerView
    }

    private fun showCertificatePopup(view: View, certificate: UserCertificate) {
        // A new dialog is created on every click and nothing keeps a reference to it.
        val dialog = Dialog(view.context)
        dialog.setContentView(R.layout.popup_certificate)

        val certificateImageView = dialog.findViewById<ImageView>(R.id.certificateImage)

        // Glide.with(context) ties this load to the lifecycle of that context, and the image fills
        // in after the dialog is already shown.
        Glide.with(view.context)
            .load(certificate.cert_url)
            .into(certificateImageView)

        // This must run after setContentView, otherwise the dialog keeps its default width instead
        // of spanning the screen.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
    }

    private fun downloadCertificate(view: View, certificate: UserCertificate) {
        val context = view.context
        // The user cannot cancel this dialog, so only the three target callbacks below can close
        // it.
        val progressDialog = ProgressDialog(context).apply {
            setMessage("Downloading certificate...")
            setCancelable(false)
            show()
        }

        Glide.with(context)
            .asBitmap()
            .load(certificate.cert_url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The file name is built from the person's names, so a second download for the
                    // same name overwrites the earlier file.
                    val fileName = "${certificate.first_name}_${certificate.last_name}_certificate.jpg"
                    // getExternalFilesDir is storage private to the app and needs no storage
                    // permission.
                    val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName)

                    try {
                        // Quality 100 means the least JPEG compression. The dialog is dismissed
                        // and the chooser started while the stream is still open, inside the use
                        // block.
                        FileOutputStream(file).use { outputStream ->
                            resource.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                            progressDialog.dismiss()

                            // Open the saved file through a chooser
                            val uri = FileProvider.getUriForFile(context, "national.digital.library.provider", file)
                            // FileProvider.getUriForFile needs this literal authority to match a
                            // provider declared in the manifest. The share path builds its
                            // authority from packageName instead, so the two match only when the
                            // package name is "national.digital.library".
                            val openIntent = Intent(Intent.ACTION_VIEW).apply {
                                setDataAndType(uri, "image/jpeg")
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            }

                            context.startActivity(Intent.createChooser(openIntent, "Open Certificate with"))
                        }
                    } catch (e: Exception) {
                        // This catch also covers failures from getUriForFile and startActivity,
                        // because both run inside the try block.
                        progressDialog.dismiss()
                        Toast.makeText(context, "Failed to download certificate", Toast.LENGTH_SHORT).show()
                    }
                }

                // A failed load only closes the dialog and shows no message to the user.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    progressDialog.dismiss()
                }

                // Glide calls this when it clears the request, for example when the lifecycle of
                // the context ends, so the dialog cannot stay open.
                override fun onLoadCleared(placeholder: Drawable?) {
                    progressDialog.dismiss()
                }
            })
    }


    private fun shareCertificate(view: View,certificate: UserCertificate) {
        val context = view.context

        // Show the loader before downloading the file
        val progressDialog = ProgressDialog(context).apply {
            setMessage("Please wait...")
            setCancelable(false)
            show()
        }

        Glide.with(context)
            .asBitmap()
            .load(certificate.cert_url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The fixed file name means each share overwrites the image from the previous
                    // share.
                    val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "shared_certificate.jpg")

                    // Unlike the download path, the stream is closed before the URI is built and
                    // before the chooser is started.
                    try {
                        FileOutputStream(file).use { outputStream ->
                            resource.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                        }
                    } catch (e: Exception) {
                        progressDialog.dismiss()
                        Toast.makeText(context, "Failed to share certificate", Toast.LENGTH_SHORT).show()
                        // This returns from onResourceReady only, so no share intent is built
                        // after a failed write.
                        return
                    }

                    // Hide the progress dialog after the download is complete
                    progressDialog.dismiss()

                    // Nothing here catches errors, so an authority that does not match a declared
                    // provider makes getUriForFile throw.
                    val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "image/jpeg"
                        putExtra(Intent.EXTRA_STREAM, uri)
                        // The read grant lets the app the user picks read the content URI while it
                        // handles the intent.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }

                    context.startActivity(Intent.createChooser(shareIntent, "Share Certificate"))
                }

                // As in the download path, a failed load closes the dialog without telling the
                // user.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    progressDialog.dismiss()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // Hide the progress dialog if load is cleared
                    progressDialog.dismiss()
                }
            })
    }
}
