/*
 * Runs a timed story-submission screen. The user types a title and story text and can attach
 * camera photos, gallery images or one PDF, and the whole entry is posted as a multipart request,
 * either from the submit button or automatically when a one-hour countdown ends. Attachment
 * choices go from the option dialog through the camera, gallery or document pickers back into
 * onActivityResult, which fills the shared selectedImages list, selectedImageUri and pdfPart.
 * submitStory later reads that shared state, turns each bitmap into a cached JPEG part and
 * enqueues the Retrofit call, whose response leads either to the success screen or to an error
 * dialog.
 */
package national.digital.library.ndlapp.events

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import national.digital.library.MyPersonalData
import national.digital.library.databinding.BookScreenBinding
import national.digital.library.ndlapp.BaseActivity
import national.digital.library.ndlapp.events.model.BookModelGujarati
import national.digital.library.ndlapp.events.model.StorySubmitResponse
import national.digital.library.ndlapp.retrofit.RetrofitClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The sender's details arrive as intent extras and the user id comes from shared preferences; the
 * activity itself holds only the draft story and its attachments until submission.
 */
class BookScreen : BaseActivity() {
    private lateinit var booksList: List<BookModelGujarati>
    /**
     * Holds the camera's output URI while a capture is in progress, and afterwards the last single
     * pick from the file pickers (rewritten to a local file URI for images); it is passed to
     * submitStory as fileUri.
     */
    private var selectedImageUri: Uri? = null
    /**
     * These request codes let onRequestPermissionsResult and onActivityResult tell callbacks
     * apart; the gallery and the PDF picker both use SELECT_FILE_REQUEST_CODE, so their results
     * are separated by MIME type instead.
     */
    private val CAMERA_REQUEST_CODE = 100
    private val STORAGE_REQUEST_CODE = 101
    private val SELECT_FILE_REQUEST_CODE = 102

    /**
     * Set up in onCreate; a picked document is handed to handleFileUri, and a cancelled pick (null
     * URI) only shows a toast.
     */
    private lateinit var openDocumentLauncher: ActivityResultLauncher<Array<String>>

    private lateinit var binding : BookScreenBinding
    // 1 hour countdown in milliseconds
    private val countdownTimeInMillis: Long = 3600000
    /**
     * Nullable so onDestroy can cancel it with a null check even if it was never started.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Bitmaps waiting for upload: a camera capture appends to it, a gallery multi-select replaces
     * its contents, and a single gallery image appends. Each becomes its own JPEG part in
     * submitStory.
     */
    private val selectedImages = mutableListOf<Bitmap>()
    /**
     * The single PDF attachment, already built as a multipart part named story_images. A later PDF
     * pick replaces it, and while it is set submitStory sends it alone and leaves out every image.
     */
    private var pdfPart: MultipartBody.Part? = null
    private lateinit var myPersonalData : MyPersonalData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before startCountdownTimer runs below, because onTick writes the
        // remaining time into binding.timerTextView.
        binding = BookScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        myPersonalData = MyPersonalData(this)
        myPersonalData.turn_nightmode()

        // These extras are read once here and captured by the submit listener; onFinish reads them
        // again from the same intent.
        val name = intent.getStringExtra("name")
        val lastName = intent.getStringExtra("lastName")
        val phone = intent.getStringExtra("phone")
        val email = intent.getStringExtra("email")
        val className = intent.getStringExtra("className")
        val city = intent.getStringExtra("city")
        val schoolName = intent.getStringExtra("schoolName")
        val stateId = intent.getStringExtra("stateId")
        val districtId = intent.getStringExtra("districtId")
        val pincode = intent.getStringExtra("pincode")
        val schoolAddress = intent.getStringExtra("schoolAddress")

        // Initialize the list of books
        booksList = ArrayList()


        // Start the countdown timer
        startCountdownTimer()



        binding.attachmentLayout.setOnClickListener {
            showAttachmentDialog()
        }

        // A blank title is rejected first; after that, at least one of images, typed text or a PDF
        // is required. Example: title "Rain", empty text and one gallery image passes both checks.
        binding.submitButton.setOnClickListener {
            val storyTitle = binding.storyTitleInput.text.toString()
            val story = binding.storyInput.text.toString()
            val userId = myPersonalData.readSharedPref("userid").toString()

            if (storyTitle.isEmpty()) {
                showSnackbar("Please enter title.")
                return@setOnClickListener
            }

            if (selectedImages.isEmpty() && story.isEmpty() && pdfPart == null) {
                showSnackbar("Please select a story (attachment or text).")
                return@setOnClickListener
            }


            // Only name, email, className and schoolName must be present; if any is missing, the
            // click does nothing further. The other extras go through toString(), so a missing one
            // becomes the text "null" in its form field.
            if (name != null && email != null && className != null && schoolName != null) {
                submitStory(
                    name = name,
                    lastName = lastName.toString(),
                    phone = phone.toString(),
                    email = email,
                    className = className,
                    city = city.toString(),
                    schoolName = schoolName,
                    storyText = story,
                    fileUri = selectedImageUri,
                    stateId = stateId.toString(),
                    districtId = districtId.toString(),
                    pincode = pincode.toString(),
                    address = schoolAddress.toString(),
                    userId = userId,
                    storyTitle = storyTitle
                )
            }
        }


        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        // registerForActivityResult has to be called while the activity is being created, before
        // it is started, which is why it sits in onCreate.
        openDocumentLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            if (uri != null) {
                // Handle the selected file
                handleFileUri(uri)
            } else {
                Toast.makeText(this, "No file selected", Toast.LENGTH_SHORT).show()
            }
        }

    }

    private fun handleFileUri(uri: Uri) {

    }

    override fun onDestroy() {
        // A screen that is left must not submit an hour later.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Ticks every 1000 ms across countdownTimeInMillis; when time runs out, onFinish submits
     * whatever has been entered.
     */
    private fun startCountdownTimer() {
        countDownTimer = object : CountDownTimer(countdownTimeInMillis, 1000) {
            @SuppressLint("DefaultLocale")
            override fun onTick(millisUntilFinished: Long) {
                // Example: millisUntilFinished 125400 gives 125 whole seconds, so minutes 2 and
                // seconds 5 format as "02:05"; integer division drops the partial second.
                val minutes = (millisUntilFinished / 1000) / 60
                val seconds = (millisUntilFinished / 1000) % 60
                val timeFormatted = String.format("%02d:%02d", minutes, seconds)
                binding.timerTextView.text = timeFormatted
            }

            // Unlike the submit button, this path skips the title and content checks and the
            // four-field null gate. Every extra goes through toString(), so a missing one is sent
            // as "null", and an empty title or story is sent as it is.
            override fun onFinish() {
                binding.timerTextView.text = "00:00" // Set timer to zero

                val storyTitle = binding.storyTitleInput.text.toString()
                val story = binding.storyInput.text.toString()
                val userId = myPersonalData.readSharedPref("userid").toString()


                // Extras are read again from intent here because the locals from onCreate are not
                // in scope inside this timer object.
                val name = intent.getStringExtra("name")
                val lastName = intent.getStringExtra("lastName")
                val phone = intent.getStringExtra("phone")
                val email = intent.getStringExtra("email")
                val className = intent.getStringExtra("className")
                val city = intent.getStringExtra("city")
                val schoolName = intent.getStringExtra("schoolName")
                val stateId = intent.getStringExtra("stateId")
                val districtId = intent.getStringExtra("districtId")
                val pincode = intent.getStringExtra("pincode")
                val schoolAddress = intent.getStringExtra("schoolAddress")


                // Submit the story when the time runs out
                submitStory(
                    name = name.toString(),
                    lastName = lastName.toString(),
                    phone = phone.toString(),
                    email = email.toString(),
                    className = className.toString(),
                    city = city.toString(),
                    schoolName = schoolName.toString(),
                    storyText = story,
                    fileUri = selectedImageUri,
                    stateId = stateId.toString(),
                    districtId = districtId.toString(),
                    pincode = pincode.toString(),
                    address = schoolAddress.toString(),
                    userId = userId,
                    storyTitle = storyTitle
                )

            }
        }.start()
    }



    /**
     * Builds one text part per form field, picks the attachment list from selectedImages and
     * pdfPart, and enqueues the upload. A progress dialog stays up until the callback or an early
     * return dismisses it.
     */
    private fun submitStory(
        name: String,
        lastName: String,
        phone: String,
        email: String,
        className: String,
        city: String,
        schoolName: String,
        storyText: String,
        fileUri: Uri?,
        stateId: String,
        districtId: String,
        pincode: String,
        address: String,
        userId: String,
        storyTitle: String
    ) {

        // Every exit path (the image conversion failure, onResponse and onFailure) dismisses this
        // dialog, and any new exit path has to as well.
        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Submitting story...")
        progressDialog.show()

            val apiService = RetrofitClient.create(this)

            // Each field becomes its own text/plain part; an empty string is still sent, as an
            // empty part.
            val nameBody = RequestBody.create("text/plain".toMediaTypeOrNull(), name)
            val lastNameBody = RequestBody.create("text/plain".toMediaTypeOrNull(), lastName)
            val phoneBody = RequestBody.create("text/plain".toMediaTypeOrNull(), phone)
            val emailBody = RequestBody.create("text/plain".toMediaTypeOrNull(), email)
            val classNameBody = RequestBody.create("text/plain".toMediaTypeOrNull(), className)
            val schoolNameBody = RequestBody.create("text/plain".toMediaTypeOrNull(), schoolName)
            val storyBody = RequestBody.create("text/plain".toMediaTypeOrNull(), storyText)
            val cityBody = RequestBody.create("text/plain".toMediaTypeOrNull(), city)
        val mobileOS = "Android"
        val mobileOSBody = RequestBody.create("text/plain".toMediaTypeOrNull(), mobileOS)
            val stateIdBody = RequestBody.create("text/plain".toMediaTypeOrNull(), stateId)
            val districtIdBody =
                RequestBody.create("text/plain".toMediaTypeOrNull(), districtId)
            val pincodeBody = RequestBody.create("text/plain".toMediaTypeOrNull(), pincode)
            val addressBody = RequestBody.create("text/plain".toMediaTypeOrNull(), address)
            val userIdBody =
                RequestBody.create("text/plain".toMediaTypeOrNull(), userId)
            val storyTitleBody =
                RequestBody.create("text/plain".toMediaTypeOrNull(), storyTitle)
        // Images are converted only when no PDF is set; with a PDF selected, the bitmaps stay in
        // memory but are not uploaded.
        val fileParts = mutableListOf<MultipartBody.Part>()
        // Convert multiple selected images to MultipartBody.Part
        if (selectedImages.isNotEmpty() && pdfPart == null) {
            for (bitmap in selectedImages) {
                // Each bitmap is re-encoded as a JPEG in cacheDir at quality 100, so getMimeType
                // always sees ".jpg" here and returns image/jpeg. If any single conversion fails,
                // the whole submission is abandoned, not just that image.
                val imageFile = bitmapToFile(bitmap)
                if (imageFile != null && imageFile.exists()) {
                    val imageBody =
                        RequestBody.create(getMimeType(imageFile).toMediaTypeOrNull(), imageFile)
                    // Every image uses the form-field name story_images, and so does the PDF, so
                    // the server receives them as repeated values of one field.
                    val imagePart =
                        MultipartBody.Part.createFormData(
                            "story_images",
                            imageFile.name,
                            imageBody
                        )
                    println(imagePart)
                    fileParts.add(imagePart) // Add to the list of fileParts
                } else {
                    progressDialog.dismiss()
                    showErrorDialog("File conversion failed or file does not exist.")
                    return
                }
            }
        }

        // Holds at most one part, since pdfPart is a single value.
        val pdfParts = mutableListOf<MultipartBody.Part>()
        pdfPart?.let {
            pdfParts.add(it)
        }


            // Call the method to submit the story with appropriate parts
            val call: Call<StorySubmitResponse> = if (pdfPart != null) {
                apiService.submitStory(
                    nameBody,
                    lastNameBody,
                    phoneBody,
                    emailBody,
                    classNameBody,
                    schoolNameBody,
                    storyBody,
                    cityBody,
                    mobileOSBody,
                    stateIdBody,
                    districtIdBody,
                    pincodeBody,
                    addressBody,
                    userIdBody,
                    storyTitleBody,
                    pdfParts
                )

            } else {
                apiService.submitStory(
                    nameBody,
                    lastNameBody,
                    phoneBody,
                    emailBody,
                    classNameBody,
                    schoolNameBody,
                    storyBody,
                    cityBody,
                    mobileOSBody,
                    stateIdBody,
                    districtIdBody,
                    pincodeBody,
                    addressBody,
                    userIdBody,
                    storyTitleBody,
                    fileParts
                )

            }

            // enqueue runs the request off the main thread, and Retrofit on Android delivers these
            // callbacks on the main thread, so the dialogs and toasts below can touch the UI
            // directly.
            call.enqueue(object : Callback<StorySubmitResponse> {
                override fun onResponse(
                    call: Call<StorySubmitResponse>,
                    response: Response<StorySubmitResponse>
                ) {
                    progressDialog.dismiss()

                    if (response.isSuccessful) {
                        val responseBody = response.body() // Automatically parsed based on Retrofit converter

                        // Log the successful response
                        println("Response Body: ${Gson().toJson(responseBody)}")

                        // Check if response body is not null and status is 1
                        if (responseBody != null && responseBody.status == 1) {
                            Toast.makeText(
                                applicationContext,
                                "Story submitted successfully!",
                                Toast.LENGTH_SHORT
                            ).show()

                            // finish() removes this screen, so Back from SuccessScreen does not
                            // return to the form that was just submitted.
                            val intent = Intent(applicationContext, SuccessScreen::class.java)
                            startActivity(intent)
                            finish()
                        } else {
                            // If status is not 1 or response is null, show error dialog
                            showErrorDialog(responseBody?.message ?: "Submission failed. Try again.")
                        }
                    } else {
                        // Handle HTTP error responses
                        val errorResponse = response.errorBody()?.string()
                        // The error body is a one-shot stream and string() consumes it, so it is
                        // read once into errorResponse and reused below.
                        if (errorResponse != null) {
                            println("Error Response: $errorResponse")

                            try {
                                // The error body is parsed as the same StorySubmitResponse shape.
                                // Only status 0 shows the server's message; any other status, or a
                                // body that is not valid JSON (caught below), falls back to a
                                // generic message.
                                val jsonResponse =
                                    Gson().fromJson(errorResponse, StorySubmitResponse::class.java)

                                if (jsonResponse != null && jsonResponse.status == 0) {
                                    showErrorDialog(jsonResponse.message ?: "Submission failed. Please check your input.")
                                } else {
                                    showErrorDialog("Submission failed. Please try again!")
                                }
                            } catch (e: Exception) {
                                showErrorDialog("Submission failed. Please try again!")
                            }
                        } else {
                            showErrorDialog("Submission failed. Please try again!")
                        }
                    }
                }

                // Called for network failures or when the request or response could not be
                // processed, not for HTTP error codes; the throwable's message is shown as it is.
                override fun onFailure(call: Call<StorySubmitResponse>, t: Throwable) {
                    progressDialog.dismiss()
                    showErrorDialog("Error: ${t.message}")
                }
            })

    }


    // Function to determine MIME type based on file extension
    private fun getMimeType(file: File): String {
        // Matching ignores case: "PHOTO.JPEG" gives "jpeg" and so image/jpeg. A name with no
        // extension gives an empty extension and falls through to application/octet-stream.
        val extension = file.extension.lowercase(Locale.getDefault())
        return when (extension) {
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "pdf" -> "application/pdf"
            else -> "application/octet-stream"
        }
    }


    private fun showAttachmentDialog() {
        // The indices handled in the click listener follow this array's order, so reordering or
        // adding entries means changing the when branches with it.
        val options = arrayOf("Camera", "Gallery", "Upload PDF", "Cancel")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Choose an option")
        builder.setItems(options) { dialog, which ->
            when (which) {
                0 -> checkCameraPermission() // Open Camera
                1 -> openGallery() // Open Gallery
                2 -> openPdfPicker()
                3 -> dialog.dismiss() // Cancel
            }
        }
        builder.show()
    }

    private fun openGallery() {
        // With EXTRA_ALLOW_MULTIPLE, the picker may return several items in clipData or a single
        // item in data, and onActivityResult handles both shapes.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true) // Enable selection of multiple images
        startActivityForResult(
            intent,
            SELECT_FILE_REQUEST_CODE
        )
    }
    /**
     * Shares SELECT_FILE_REQUEST_CODE with the gallery, so onActivityResult tells a PDF from an
     * image by its MIME type.
     */
    private fun openPdfPicker() {
        val pdfIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "application/pdf" // Only allow PDF files
        }
        startActivityForResult(pdfIntent, SELECT_FILE_REQUEST_CODE)
    }

    /**
     * If permission is missing, the camera opens later from onRequestPermissionsResult once the
     * user grants it; otherwise it opens right away.
     */
    private fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(android.Manifest.permission.CAMERA),
                CAMERA_REQUEST_CODE
            )
        } else {
            openCamera()
        }
    }

    private fun openCamera() {
        // The camera app writes the full-size photo to this file, so selectedImageUri must keep
        // this URI until onActivityResult reads it back.
        val file = createImageFile()
        // The authority string has to match a FileProvider declared for the app; otherwise
        // getUriForFile throws IllegalArgumentException.
        selectedImageUri =
            FileProvider.getUriForFile(this, "national.digital.library.provider", file)
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, selectedImageUri)
        startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE)
    }

    private fun createImageFile(): File {
        // createTempFile adds its own generated characters between prefix and suffix, so two
        // captures in the same second still get different files.
        val timeStamp =
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // getExternalFilesDir returns null when shared storage is unavailable, and the !! then
        // throws.
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        )
    }

    // Utility function to convert Bitmap to File
    private fun bitmapToFile(bitmap: Bitmap): File? {
        // Returns null, after printing the stack trace, if writing fails; compress runs inside
        // use, so the stream is closed even when it throws.
        val file = File(cacheDir, "image_${System.currentTimeMillis()}.jpg")
        return try {
            file.outputStream().use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == CAMERA_REQUEST_CODE) {
            // grantResults is empty when the request was interrupted, so its size is checked
            // before reading index 0.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera()
            } else {
                showPermissionDeniedDialog("Camera permission is required to take photos.")
            }
        } else if (requestCode == STORAGE_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery()
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                // Reached when shouldShowRequestPermissionRationale is false after a denial, which
                // usually means no further prompt will appear, so the text points to app settings.
                showPermissionDeniedDialog("Storage permission is required to select images from the gallery. You can enable it in app settings.")
            } else {
                showPermissionDeniedDialog("Storage permission is required to select images from the gallery.")
            }
        }
    }

    private fun showPermissionDeniedDialog(message: String) {
        AlertDialog.Builder(this)
            .setTitle("Permission Denied")
            .setMessage(message)
            .setPositiveButton("Open Settings") { dialog, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // A "package:" URI with this app's package name opens the app's own details page,
                // where the user can grant the permission by hand.
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)
            }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled pickers return a result code other than RESULT_OK and leave all attachment
        // state unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == CAMERA_REQUEST_CODE) {
                showSnackbar("Image Captured successfully!")
                selectedImageUri?.let {
                    // The photo is decoded at full resolution from the URI the camera wrote to;
                    // the bitmap is appended, so repeated captures accumulate.
                    val imageBitmap = contentResolver.openInputStream(it).use { inputStream -> BitmapFactory.decodeStream(inputStream) }
                    selectedImages.add(imageBitmap)
                    showImagePreview(imageBitmap)
                } ?: run {
                    showSnackbar("Image URI is not available!")
                }
            } else if (requestCode == SELECT_FILE_REQUEST_CODE) {
                showSnackbar("Attachment added successfully!")
                // Handling multiple images
                val clipData = data?.clipData
                if (clipData != null) {
                    // A multi-selection replaces earlier images, camera captures included. Only
                    // items whose MIME type starts with image/ are kept, and items that fail to
                    // decode are skipped.
                    selectedImages.clear() // Clear previously selected images

                    for (i in 0 until clipData.itemCount) {
                        val imageUri = clipData.getItemAt(i).uri
                        imageUri?.let { uri ->
                            if (isImageUri(uri)) {
                                val imageBitmap = getBitmapFromUri(uri)
                                imageBitmap?.let {
                                    selectedImages.add(it) // Add the selected images to the list
                                }
                            }
                        }
                    }
                } else {
                    // Handling single file selection
                    selectedImageUri = data?.data
                    // A single pick overwrites selectedImageUri. An image is then saved again
                    // through saveImageToFile so the URI points to a local file, and a PDF is
                    // copied into app storage before its part is built.
                    selectedImageUri?.let {
                        if (isImageUri(it)) {
                            val imageBitmap = getBitmapFromUri(it)
                            // saveImageToFile always writes captured_image.jpg, so each single
                            // pick overwrites the previous saved copy, while the bitmap list keeps
                            // every image.
                            selectedImageUri = imageBitmap?.let { it1 -> saveImageToFile(it1) }
                            imageBitmap?.let { it1 -> selectedImages.add(it1) } // Add the selected image to the list
                        } else if (isPdfUri(it)) {
                            // The copy gives the part a real File to stream from; asRequestBody
                            // reads that file only when the request body is written.
                            val pdfPath = copyFileFromUri(applicationContext, selectedImageUri!!)

                            if (pdfPath != null) {
                                val pdfFile = File(pdfPath)
                                val pdfRequestBody = pdfFile.asRequestBody("application/pdf".toMediaTypeOrNull())
                                // Assigning here replaces any earlier PDF part; from now on,
                                // submitStory sends only this PDF.
                                pdfPart = MultipartBody.Part.createFormData("story_images", pdfFile.name, pdfRequestBody)

                            } else {
                                showErrorDialog("Unable to copy PDF file.")
                            }
                        }
                    }
                }
            }
        }
    }

    // Utility methods to check and handle file types
    private fun copyFileFromUri(context: Context, uri: Uri): String? {
        // Without a display name nothing is copied: the method returns null and the caller shows
        // "Unable to copy PDF file."
        val fileName = getFileName(context, uri) ?: return null
        // Keep only the last path segment so the name cannot point outside the target directory
        val file = File(context.getExternalFilesDir(null), File(fileName).name)
        try {
            // Copies in 1024-byte chunks until read returns -1, and use closes both streams. Any
            // exception is printed and turned into a null return.
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                FileOutputStream(file).use { outputStream ->
                    val buffer = ByteArray(1024)
                    var bytesRead: Int
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                    }
                }
            }
            return file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    private fun getFileName(context: Context, uri: Uri): String? {
        // Reads DISPLAY_NAME from the first row only; a missing cursor or an empty result gives
        // null.
        return context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            } else {
                null
            }
        }
    }

    private fun isPdfUri(uri: Uri): Boolean {
        // getType returns null for an unknown type, and null fails both this exact match and the
        // image/ prefix check below.
        val mimeType = contentResolver.getType(uri)
        return mimeType == "application/pdf"
    }

    private fun isImageUri(uri: Uri): Boolean {
        val mimeType = contentResolver.getType(uri)
        return mimeType?.startsWith("image/") == true
    }

    @Throws(IOException::class)
    private fun getBitmapFromUri(uri: Uri): Bitmap? {
        // Decodes the full image into memory and throws IOException when the URI cannot be opened.
        return MediaStore.Images.Media.getBitmap(contentResolver, uri)
    }

    @Throws(IOException::class)
    private fun saveImageToFile(bitmap: Bitmap): Uri {
        // The file name is fixed, so each call overwrites the same file; flush and close run only
        // if compress returns without throwing.
        val file = File(getExternalFilesDir(null), "captured_image.jpg")
        val fos = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        fos.flush()
        fos.close()
        return Uri.fromFile(file)
    }

    private fun showImagePreview(imageBitmap: Bitmap) {
        // Show the image in the preview
        binding.imagePreview.setImageBitmap(imageBitmap)
    }

    private fun showFileName(uri: Uri) {
        // Show the name of the selected file
        val fileName = uri.lastPathSegment?.split("/")?.last() // Get the last segment of the path
        binding.pdfFileName.text = fileName

    }

    private fun showSuccessDialog(message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Success")
        builder.setMessage(message)
        builder.setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    private fun showSnackbar(message: String) {
        // Anchored to binding.root, so the binding must already be inflated before any snackbar is
        // shown.
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Called from the Retrofit callbacks and the picker flow; it builds a new dialog each time, so
     * repeated errors open one dialog on top of another.
     */
    fun showErrorDialog(message: String) {
        AlertDialog.Builder(this).apply {
            setTitle("Error")
            setMessage(message)
            setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
            }
            show()
        }
    }
}
