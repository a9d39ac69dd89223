/*
 * Holds one titled section of data parsed by Gson, with each JSON key mapped by its
 * SerializedName. Alongside title, type and count, it carries five lists of books, categories,
 * languages, age groups and authors.
 */
package national.digital.library.ndlapp.ui.home

import com.google.gson.annotations.SerializedName

import national.digital.library.ndlapp.author.AuthorModel
import national.digital.library.ndlapp.books.BookModel
import national.digital.library.ndlapp.category.CategoryModel
import national.digital.library.ndlapp.languages.LanguagesModel
import national.digital.library.ndlapp.signin.AgeGroupModel

/**
 * total_count stays a String exactly as read from JSON. Gson can still leave these non-null fields
 * null when a key is absent.
 */
data class HomeDataSectionModel(
    @SerializedName("title") val title : String,
    @SerializedName("type") val type : String,
    @SerializedName("title_lang_key") val title_lang_key : String,
    @SerializedName("total_count") val total_count : String,
    @SerializedName("books_data") val books_data : ArrayList<BookModel>,
    @SerializedName("cat_data") val cat_data : ArrayList<CategoryModel>,
    @SerializedName("lang_data") val lang_data : ArrayList<LanguagesModel>,
    @SerializedName("agegroup_data") val agegroup_data : ArrayList<AgeGroupModel>,
    @SerializedName("author_data") val author_data : ArrayList<AuthorModel>,
)
