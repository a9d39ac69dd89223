/*
 * Shows the user's profile screen. It reads cached lookup data and user records through
 * MyPersonalData and reading statistics through ReadingSessionUtils, then fills the inflated
 * FragmentProfileBinding with them. onCreateView creates myPersonalData and binding before
 * show_profile runs, because every later step reads one of them. common_data must run before
 * set_profile, since set_profile turns gender, age group, state and district ids into names using
 * the arrays and maps that common_data fills. The remaining steps attach listeners that open the
 * edit screen, the book history, the login screen or a logout confirmation, and then set labels in
 * the chosen language.
 */
package national.digital.library.ui.profile

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.ReadingSessionUtils
import national.digital.library.databinding.FragmentProfileBinding
import national.digital.library.ndlapp.Auth.LoginActivity
import national.digital.library.ndlapp.books.BooksActivity
import national.digital.library.ndlapp.signin.AccountModel
import national.digital.library.ndlapp.signin.DistrictModel
import national.digital.library.ndlapp.signin.UserModel
import national.digital.library.ndlapp.ui.profile.UserStatisticsModel
import national.digital.library.ui.home.HomeFragment

class ProfileFragment : Fragment() {
    private var _binding: FragmentProfileBinding? = null
    /**
     * Assigned from _binding once inflation has happened, so the rest of the class reads it
     * without null checks; onDestroyView clears only _binding.
     */
    private lateinit var binding: FragmentProfileBinding
    lateinit var myPersonalData: MyPersonalData
    // These start empty, so the profile shows "---" for them when basic data is absent.
    var genders_array: Array<String> = emptyArray()
    var age_groups: Array<String> = emptyArray()
    var statesMap: Map<Int, String> = emptyMap()
    /**
     * Assigned only by common_data, and only when basic data is present.
     */
    lateinit var district_array: Array<String>
    lateinit var district_data: ArrayList<DistrictModel>
    /**
     * Keyed by district _id rather than by position, unlike genders_array and age_groups.
     */
    var districtsMap: Map<Int, String> = emptyMap()
    lateinit var states_array: Array<String>
    lateinit var readingSessionUtils: ReadingSessionUtils

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        myPersonalData = MyPersonalData(context as Activity)

        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        binding = _binding!!
        val root: View = binding.root
        (parentFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as? HomeFragment)?.dismissDialog()
        show_profile()
        return root
    }

    fun show_profile() {

        common_data()
        set_profile()
        set_user_statistics()
        edit_profile()
        books_history_page()
        logout_app()
        set_lang_value()

    }

    fun set_user_statistics() {
        // Any exception raised while reading or binding statistics is caught and ignored, so the
        // views keep their layout values.
        try {
            readingSessionUtils = ReadingSessionUtils(context as Activity)
            // Only the first entry of the stored list is shown; a null or empty list leaves every
            // statistic view untouched.
            val statisticsList = readingSessionUtils.getUserStatisticsList("my_user_statistics")
            if (statisticsList != null && statisticsList.size > 0) {
                val user_statistic: UserStatisticsModel? = statisticsList[0]
                val user_points: Int = user_statistic?.user_points ?: 0
                val visited_books: Int = user_statistic?.visited_books ?: 0
                val reading_seconds: Int = user_statistic?.reading_seconds ?: 0
                val current_streak: Int = user_statistic?.current_streak ?: 0
                val longest_streak: Int = user_statistic?.longest_streak ?: 0
                // Seconds become hours with two decimals, for example 5400 seconds gives 1.5f,
                // shown as "1.50" in the default locale's format; zero or negative seconds show
                // the Int 0 as "0".
                val hours: Float = reading_seconds / 3600f
                val reading_hours: Any =
                    if (reading_seconds > 0) String.format("%.2f", hours) else 0
                // Speed icon grows with the user's points
                when (user_points) {
                    // Points 0 or 1 give the turtle, 2 the rabbit and 3 or 4 the horse; 5 and
                    // above, and also any negative value, fall to else and give the cheetah.
                    0, 1 -> {
                        binding.tortoiseIcon.setImageResource(R.drawable.turtle)
                    }

                    2 -> {
                        binding.tortoiseIcon.setImageResource(R.drawable.rabbit)
                    }

                    3, 4 -> {
                        binding.tortoiseIcon.setImageResource(R.drawable.horse)
                    }

                    else -> {
                        binding.tortoiseIcon.setImageResource(R.drawable.cheetah)
                    }
                }
                binding.longestStreakvalue.text = longest_streak.toString()
                binding.userPointstxt.text = user_points.toString()
                binding.dayStreakValue.text = current_streak.toString()
                binding.readedbooksValue.text = visited_books.toString()
                binding.thoursValue.text = reading_hours.toString()
            }
        } catch (_: Exception) {

        }
    }

    fun set_lang_value() {
        binding.genderban.text = myPersonalData.langString("gender")
        binding.phoneban.text = myPersonalData.langString("phone_number")
        binding.agegroupban.text = myPersonalData.langString("agegroup")
        binding.stateban.text = myPersonalData.langString("state")
        binding.districtban.text = myPersonalData.langString("district")
        binding.udiseban.text = myPersonalData.langString("school_udise")
        myPersonalData.setlangString("school_name", binding.schoolname)
        binding.editProfile.text = myPersonalData.langString("edit_profile")
        binding.signinButton.text = myPersonalData.langString("sign_in")
        binding.bhban.text = myPersonalData.langString("books_history")
        binding.logoutban.text = myPersonalData.langString("logout")
    }

    fun books_history_page() {
        binding.historybutton.setOnClickListener {
            val intent = Intent(context, BooksActivity::class.java)
            // The same books_history resource string goes in both title and title_lang_key, and
            // is_local_data is set to true.
            intent.putExtra("title", resources.getString(R.string.books_history))
            intent.putExtra("title_lang_key", resources.getString(R.string.books_history))
            intent.putExtra("is_local_data", true)
            startActivity(intent)
        }
    }

    fun common_data() {
        val basicdata: AccountModel? = myPersonalData.getBasicModel("basicdata")
        if (basicdata != null) {
            // A null list becomes an empty array, so set_profile's getOrElse falls back to "---"
            // for every id.
            genders_array = basicdata.genders_data?.map { it.gender }?.toTypedArray() ?: emptyArray()
            age_groups = basicdata.agegroup_data?.map { it.agegroup }?.toTypedArray() ?: emptyArray()
            // associateBy keeps the last state when two entries share an _id.
            statesMap = basicdata.states_data?.associateBy({ it._id }, { it.statename }) ?: emptyMap()
            // A null district list becomes an empty ArrayList, which leaves district_array and
            // districtsMap empty too.
            district_data = basicdata.districts_data ?: ArrayList()
            district_array = district_data.map { it.districtname }.toTypedArray()
            districtsMap = district_data?.associateBy({ it._id }, { it.districtname })
                ?: emptyMap()
        }
    }

    fun set_profile() {

        myPersonalData.readSharedPref("userid")
        val user_data: List<UserModel>? = myPersonalData.getUserList("userdata")
        // Only the first stored user record is displayed.
        val userdata: UserModel? = user_data?.get(0)
        if (userdata != null) {
            // Falls back to username when name is null.
            binding.textUsername.text = userdata?.name ?: userdata?.username
            binding.profileCreatedon.text =
                "Joined on " + myPersonalData.date_anyddmmyyyy(userdata.createdOn)
            // An accountType above 0 hides the sign-in box; 0 or below shows it with a working
            // sign-in button.
            goSignInPage(userdata.accountType > 0)
            // Ids are 1-based positions into genders_array: genderId 2 reads index 1. An id of 0
            // or less, or one past the array's end, shows "---".
            binding.gendertv.text =
                if (userdata.genderId > 0) genders_array.getOrElse(userdata.genderId - 1) { "---" } else "---"
            binding.phonetv.text = userdata.phoneNumber ?: "---"
            // The default avatar stays as the background. When a photo URL exists, Glide loads it
            // into the same view with that avatar as placeholder, crops it to a circle and caches
            // both source and transformed data on disk; Glide.with(this) ties the request to this
            // fragment's lifecycle.
            binding.userphoto.setBackgroundResource(R.drawable.user1)
            val photoUrl = userdata.photo
            if (photoUrl != null) {
                Glide.with(this)
                    .load(photoUrl)
                    .placeholder(R.drawable.user1)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.userphoto)

            }

            // Any exception in these field assignments is caught, and the fields set before it
            // keep their values.
            try {
                // An age group id with no entry in age_groups shows "---".
                binding.aa1.text =
                    if (userdata.ageGroupId > 0) age_groups.getOrElse(userdata.ageGroupId - 1) { "---" } else "---"
                // State and district names are found by _id in the maps rather than by position; a
                // missing key gives null text.
                binding.aa2.text =
                    if (userdata.stateId > 0) statesMap?.get(userdata.stateId) else "---"
                binding.aa3.text =
                    if (userdata.districtId > 0) districtsMap[userdata.districtId] else "---"
                binding.aa4.text = userdata?.zipCode ?: "---"
                binding.aa5.text = userdata?.udise ?: "---"
                binding.aa71.text = userdata?.schoolName ?: "---"
            } catch (e: Exception) {

            }

        }
    }

    fun logout_app() {
        binding.logoutbuttonSwitch.setOnClickListener {
            // Yes only calls logout_user; No also unchecks the switch the user flipped, so it does
            // not stay on after cancelling.
            val alertDialog = AlertDialog.Builder(context)
                .setTitle("Logout")
                .setMessage("Are you sure you want to logout?")
                .setPositiveButton("Yes") { dialog, _ ->
                    myPersonalData.logout_user()
                }
                .setNegativeButton("No") { dialog, _ ->
                    binding.logoutbuttonSwitch.isChecked = false
                    dialog.dismiss()
                }
                .create()

            alertDialog.show()
        }
    }

    fun edit_profile() {
        binding.editProfile.setOnClickListener {
            startActivity(
                Intent(
                    context,
                    national.digital.library.ui.profile.EditProfileActivity::class.java
                )
            )
        }
    }

    /**
     * status comes from set_profile's accountType check; the listener is attached only when the
     * box is shown.
     */
    fun goSignInPage(status: Boolean) {
        if (status) {
            binding.signinbox.visibility = View.GONE
        } else {
            binding.signinbox.visibility = View.VISIBLE
            binding.signinButton.visibility = View.VISIBLE
            binding.signinButton.setOnClickListener {
                val intent = Intent(context, LoginActivity::class.java)
                // Opens LoginActivity with guestbutton set to false.
                intent.putExtra("guestbutton", false)
                startActivity(intent)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding's reference to the destroyed view hierarchy.
        _binding = null
    }
}
