/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface that the factories in
 * RetrofitClient and RetrofitClientAlerts turn into a working client. Each method only describes a
 * request. Calling it returns an unstarted Call, which the caller must execute or enqueue. The
 * Gson converter maps the JSON reply onto the declared model, except where ResponseBody is
 * returned and the raw body is handed back. Paths have no leading slash, so they resolve beneath
 * the path of whichever base URL built the instance.
 */
package national.digital.library.ndlapp.retrofit

import com.coding.imagesliderwithdotindicatorviewpager2.models.BannerModel
import national.digital.library.MyPersonalData
import national.digital.library.ndlapp.Auth.model.CreateAccountRequest
import national.digital.library.ndlapp.Auth.model.GenreModelResponse
import national.digital.library.ndlapp.Auth.model.MentorResponse
import national.digital.library.ndlapp.Auth.model.ReadingPreferenceResponse
import national.digital.library.ndlapp.Auth.model.SendOtpRequest
import national.digital.library.ndlapp.Auth.model.SendOtpResponse
import national.digital.library.ndlapp.Auth.model.VerifyOtpRequest
import national.digital.library.ndlapp.Auth.model.VerifyOtpResponse
import national.digital.library.ndlapp.Auth.model.VerifyUserRequest
import national.digital.library.ndlapp.alerts.AlertsModel
import national.digital.library.ndlapp.author.AuthorModel
import national.digital.library.ndlapp.books.BookModel
import national.digital.library.ndlapp.books.EventBookResponse
import national.digital.library.ndlapp.books.ReadingSessionModel
import national.digital.library.ndlapp.category.CategoryModel
import national.digital.library.ndlapp.certificates.model.CertificateResponse
import national.digital.library.ndlapp.events.model.ApiResponse
import national.digital.library.ndlapp.events.model.BookResponse
import national.digital.library.ndlapp.events.model.StorySubmitResponse
import national.digital.library.ndlapp.faqs.FAQsModel
import national.digital.library.ndlapp.languages.LanguagesModel
import national.digital.library.ndlapp.languages.UpdateLanguageRequest
import national.digital.library.ndlapp.languages.UpdateLanguageResponse
import national.digital.library.ndlapp.reviews.BookReviewModel
import national.digital.library.ndlapp.signin.AccountModel
import national.digital.library.ndlapp.signin.AgeGroupModel
import national.digital.library.ndlapp.signin.ConstantModel
import national.digital.library.ndlapp.signin.UserModel
import national.digital.library.ndlapp.ui.home.HomeDataSectionModel
import national.digital.library.ndlapp.ui.home.models.BookOfTheDayResponse
import national.digital.library.ndlapp.ui.myvideos.VideoResponse
import national.digital.library.ndlapp.ui.profile.EventStatusResponse
import national.digital.library.ndlapp.ui.profile.UserStatisticsModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

interface ApiInterface  {
    @GET("homedata/")
    fun homeSectionsData(
        @Query("lang_to") to_lang: String?,
        @Query("userid") user_id: String?
    ): Call<List<HomeDataSectionModel>>

    @POST("books/")
    fun booksData(
        @Query("lang_to") to_lang: String?,
        @Body request: MyPersonalData.BookRequest?
    ): Call<List<BookModel>>

    /**
     * Paging values are written as decimal text and passed through unchanged. For example, offset
     * 20 with count 10 becomes offsetvalue=20&itemcount=10.
     */
    @GET("mybooks/")
    fun myBooksData(
        @Query("lang_to") to_lang: String?,
        @Query("userid") user_id: String?,
        @Query("offsetvalue") offset_value: Int,
        @Query("itemcount") item_count: Int
    ): Call<List<BookModel>>

    /**
     * publishers is sent as the text true or false. authorId is always sent, because Int
     * parameters cannot be null.
     */
    @GET("authors/")
    fun getAuthorsData(
        @Query("offsetvalue") offset_value: Int,
        @Query("publishers") publishers: Boolean,
        @Query("author_id") authorId: Int
    ): Call<List<AuthorModel>>

    /**
     * The declared result is a list even for a single book id, so callers pick the element from
     * the list and must handle an empty one.
     */
    @GET("book/")
    fun getBookById(
        @Query("lang_to") to_lang: String?,
        @Query("bookid") book_id: Int
    ): Call<List<BookModel>>

    /**
     * A ResponseBody result skips the Gson converter. The caller gets the raw reply and must read
     * or close it so OkHttp can release the connection.
     */
    @POST("insertreview/")
    fun addreview(@Body request: MyPersonalData.ReviewRequest?): Call<ResponseBody>

    /**
     * The four fields are form-encoded as key=value pairs in the POST body rather than in the URL.
     * A null apipin or applink is left out.
     */
    @FormUrlEncoded
    @POST("apps_noti_api.php")
    fun alertsData(
        @Field("apipin") apipin: String?,
        @Field("applink") to_applink: String?,
        @Field("offsetvalue") offset_value: Int,
        @Field("itemcount") item_count: Int
    ): Call<List<AlertsModel>>

    /**
     * This endpoint returns one BookReviewModel wrapper rather than a list of models.
     */
    @GET("bookreviews/")
    fun bookReviewData(
        @Query("lang_to") to_lang: String?,
        @Query("bookid") book_id: Int,
        @Query("user_id") userid: String?,
        @Query("offsetvalue") offset_value: Int,
        @Query("itemcount") item_count: Int
    ): Call<BookReviewModel>

    @FormUrlEncoded
    @POST("firebasetoken_api.php")
    fun firebaseTokenUpdate(
        @Field("token") access_token: String?,
        @Field("userid") user_id: String?
    ): Call<ResponseBody>

    /**
     * Two separate language parameters are sent, lang and lang_to, and each is dropped when null.
     */
    @GET("basicdata/")
    fun getBasicData(
        @Query("lang_to") to_lang: String?,
        @Query("userid") userid: String?,
        @Query("lang") lang: String?
    ): Call<AccountModel>

    @GET("lang_strings_api/")
    fun getLangStringData(@Query("lang") lang: String?): Call<List<ConstantModel>>

    @GET("agegroups/")
    fun getAgeGroupData(
        @Query("userid") userid: String?,
        @Query("offsetvalue") offset_value: Int,
        @Query("itemcount") item_count: Int
    ): Call<List<AgeGroupModel>>

    @GET("languages/")
    fun getLanguagesList(@Query("lang_to") to_lang: String?): Call<List<LanguagesModel>>

    @GET("bookscategories/")
    fun getCategoryData(
        @Query("userid") userid: String?,
        @Query("offsetvalue") offset_value: Int,
        @Query("itemcount") item_count: Int
    ): Call<List<CategoryModel>>

    @GET("bookslanguages/")
    fun getLanguagesData(
        @Query("userid") userid: String?,
        @Query("offsetvalue") offset_value: Int,
        @Query("itemcount") item_count: Int
    ): Call<List<LanguagesModel>>

    @GET("faqs_api/")
    fun faqsQuestions(): Call<List<FAQsModel>>

    @POST("send-otp-mobile/")
    fun sendOtp(
        @Query("lang_to") toLang: String?,
        @Body request: SendOtpRequest
    ): Call<SendOtpResponse>

    @POST("verify-otp/")
    fun verifyOtp(
        @Body request: VerifyOtpRequest
    ): Call<VerifyOtpResponse>

    /**
     * The body reuses SendOtpRequest, but the reply has the same VerifyOtpResponse type as
     * verifyOtp, so both login routes yield one result type.
     */
    @POST("google-social-login/")
    fun googleSocialLogin(
        @Body request: SendOtpRequest
    ): Call<VerifyOtpResponse>

    @GET("user-submissions-certificate/")
    fun fetchUserCertificates(
        @Query("user_id") userId: String?
    ): Call<CertificateResponse>

    @POST("verify-user/")
    fun verifyUser(@Query("lang_to") toLang: String?, @Body request: VerifyUserRequest): Call<SendOtpResponse>

    // For registering/creating user
    @POST("createaccount/")
    fun addUserData(@Body request: MyPersonalData.UserAccountRequest?): Call<List<UserModel>>

    @POST("editprofile/")
    fun editUserData(@Body request: MyPersonalData.UserAccountRequest?): Call<List<UserModel>>

    @GET("detailsbanner/")
    fun fetchBannerData(): Call<BannerModel>

    /**
     * This is a PUT, and the language change travels as a JSON body.
     */
    @PUT("update-user-app-language/")
    fun updateUserAppLanguage(
        @Body body: UpdateLanguageRequest
    ): Call<UpdateLanguageResponse>

    /**
     * Each non-null RequestBody becomes a multipart part named by its annotation, with the content
     * type the caller gave it. storyImages has no name because each MultipartBody.Part carries its
     * own headers and file name. Each list element is added as its own part, so an empty list
     * sends only the text fields.
     */
    @Multipart
    @POST("submit-story")
    fun submitStory(
        @Part("first_name") firstName: RequestBody?,
        @Part("last_name") lastName: RequestBody?,
        @Part("phone") phone: RequestBody?,
        @Part("email") email: RequestBody?,
        @Part("class_name") className: RequestBody?,
        @Part("school_name") schoolName: RequestBody?,
        @Part("story_text") storyText: RequestBody?,
        @Part("village_city") village: RequestBody?,
        @Part("source") source: RequestBody?,
        @Part("stateid") stateId: RequestBody?,
        @Part("districtid") districtId: RequestBody?,
        @Part("pin_code") pinCode: RequestBody?,
        @Part("school_address") schoolAddress: RequestBody?,
        @Part("userid") userId: RequestBody?,
        @Part("story_title") storyTitle: RequestBody?,
        @Part storyImages: List<MultipartBody.Part>
    ): Call<StorySubmitResponse>



    @GET("get_book_read_of_the_day/")
    fun fetchBookOfTheDay(
        @Query("lang_to") toLang: String?
    ): Call<BookOfTheDayResponse>

    @GET("get_genre/")
    fun fetchGenre(
        @Query("lang_to") toLang: String?
    ): Call<GenreModelResponse>

    @GET("get_reading_preferences/")
    fun fetchReadingPreference(
        @Query("lang_to") toLang: String?
    ): Call<ReadingPreferenceResponse>

    @GET("get_mentor/")
    fun fetchMentors(
        @Query("lang_to") toLang: String?
    ): Call<MentorResponse>


    @POST("user-register")
    fun registerUser(
        @Query("lang_to") to_lang: String?,
        @Body body: CreateAccountRequest
    ): Call<VerifyOtpResponse>



    @GET("insert_book_download/")
    fun addBookDownload(@Query("bookid") bookId: Int, @Query("user_id") userId: String?, @Query("status") status: Int): Call<ResponseBody>

    /**
     * The whole list is serialized as one JSON array body. The reply is a list of statistics
     * models.
     */
    @POST("insert_reading_sessions/")
    fun addBookReadingSesssions(@Body readingSessions: List<ReadingSessionModel?>?): Call<List<UserStatisticsModel>>

    @POST("register/")
    fun eventRegister(
        @Body request: MyPersonalData.EventRegisterRequest?
    ): Call<ApiResponse>

    @GET("event_status")
    fun getEventStatus(
        @Query("userid") userid: String?
    ): Call<EventStatusResponse>


    // Used for fetching the user visitor count
    @GET("get_visitor_count")
    fun  getVisitorCount(
        @Query("user_id") userId: String?
    ): Call<ResponseBody>

    @GET("my-videos-list/")
    fun  getMyVideos(): Call<VideoResponse>

    /**
     * All five values travel in the query string. Booleans become true or false text, so
     * isDownloaded=false is sent rather than omitted.
     */
    @GET("upsert_user_book/")
    fun upsertUserBook(    @Query("bookid") bookId: Int,
                           @Query("user_id") userId: String?,
                           @Query("status") status: Int,
                           @Query("is_downloaded") isDownloaded: Boolean,
                           @Query("download_status") downloadStatus: Int): Call<ResponseBody>

    /**
     * userId is an Int here, so it is always sent as a number and can never be omitted the way the
     * nullable string ids elsewhere can.
     */
    @GET("book_completed/")
    fun set_book_completed(@Query("user_id") userId: Int,
                           @Query("bookid") bookId: Int,
                           @Query("is_completed") isCompleted: Boolean): Call<ResponseBody>

    /**
     * Gson writes the map as a flat JSON object. For example, a map with the single entry id to 5
     * goes out as {"id":5}.
     */
    @POST("eventbooks")
    fun getBooksByEventId(
        @Body requestBody: Map<String, Int>
    ): Call<EventBookResponse>


    /**
     * The reply type matches fetchUserCertificates, but the id is sent as userid instead of
     * user_id.
     */
    @GET("download_all_certificates")
    fun downloadCertificates(@Query("userid") userId: String?):
            Call<CertificateResponse>

    @GET("getGujratiBooks")
    fun getGujratiBooks(): Call<BookResponse>

}
