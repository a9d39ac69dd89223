/*
 * Shows the user's library as a list of BookModel entries, cached in MyPersonalData and refreshed
 * from the server in pages. set_data reads the cached list under a key built from the
 * books_library title. When that cache is empty it calls getOnlineList, whose results go through
 * setRecylerData, which either rebuilds the adapter or appends a page and then writes the whole
 * list back to the same key. After a first page arrives, load_moredata installs a scroll listener
 * that asks for further pages, with offsetvalue, lastaddeditemcount and noMoreData tracking the
 * paging. Opening, showing and deleting books go through the activity-scoped BookshelfViewModel.
 */
package national.digital.library.ui.mylibrary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import national.digital.library.HomeActivity
import national.digital.library.MyPersonalData
import national.digital.library.R
import national.digital.library.bookshelf.BookshelfAdapter
import national.digital.library.bookshelf.BookshelfFragment
import national.digital.library.bookshelf.BookshelfViewModel
import national.digital.library.databinding.FragmentDashboardBinding
import national.digital.library.domain.model.Book
import national.digital.library.ndlapp.books.AdapterCallback
import national.digital.library.ndlapp.books.BookAdapter
import national.digital.library.ndlapp.books.BookModel
import national.digital.library.ndlapp.retrofit.RetrofitClient
import national.digital.library.opds.GridAutoFitLayoutManager
import national.digital.library.reader.ReaderActivityContract
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

@Suppress("DEPRECATION")
class LibraryFragment : Fragment(), AdapterCallback {

    lateinit var recyclerview: RecyclerView
    lateinit var adapter: BookAdapter
    /**
     * Backing list for the linear adapter; later pages are appended to it, and it is what gets
     * saved back to the cache.
     */
    var bookModels: MutableList<BookModel>? = ArrayList()

    lateinit var myPersonalData: MyPersonalData
    private var _binding: FragmentDashboardBinding? = null
    private lateinit var binding: FragmentDashboardBinding
    lateinit var stringsHashMap: HashMap<String, String>
    /**
     * Only fetch_data writes this, setting it to false once a cached list has been shown.
     */
    var newdataonly = true
    /**
     * Page size sent to the server, and also the threshold for paging: a page smaller than this
     * counts as the last one.
     */
    var itemcount = 100
    /**
     * Page index rather than an item offset: it goes up by one per page and back down by one when
     * that page fails.
     */
    var offsetvalue = 0
    var type_title = "";

    var lastaddeditemcount = 0
    /**
     * Serves two purposes: it blocks new requests while a page is in flight, and it marks the end
     * of the list.
     */
    var noMoreData = false

    private lateinit var documentPickerLauncher: ActivityResultLauncher<String>
    /**
     * activityViewModels gives the instance scoped to the host activity, so other fragments of
     * that activity share it.
     */
    private val bookshelfViewModel: BookshelfViewModel by activityViewModels()
    private lateinit var bookshelfAdapter: BookshelfAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDashboardBinding.inflate(inflater, container, false)
        binding = _binding!!
        val root: View = binding.root
        myPersonalData = MyPersonalData(requireActivity())
        // Registers the reader launcher and subscribes to the ViewModel channel before the list is
        // loaded.
        inititalze_values_to_open_book()
        set_lang_value()
        set_data()
        return root
    }

    fun set_data() {
        recyclerview = binding.recyclerview
        type_title = resources.getString(R.string.books_library)
        // The key is the converted title plus "_books", the same key setRecylerData saves to, so
        // each load reads what the previous one wrote.
        bookModels = myPersonalData.getBooksList(myPersonalData.convert_sentence_to_name(type_title) + "_books")?.toMutableList()
        if (bookModels == null || bookModels!!.isEmpty() || (bookModels!!.size == 0)) {
            binding.noDataBox.visibility = View.VISIBLE
            getOnlineList(true)
        } else {
            hide_nodata_box()
            setRecylerData(bookModels!!, true)
        }
    }


    /**
     * Called through AdapterCallback; it reloads from the cache and needs the host to be a
     * HomeActivity so it can refresh the recent book.
     */
    override fun onRefresh() {
        set_data()
        (activity as HomeActivity).set_recent_book()
    }

    override fun onResume() {
        super.onResume()
        // Runs set_data again each time the fragment resumes, including right after onCreateView,
        // so the list always reflects the cache.
        if (isAdded) {
            set_data()
        }
    }

    /**
     * Shows the cached list straight away if there is one, then always requests a first page,
     * which replaces that list.
     */
    fun fetch_data() {
        val bookModels = myPersonalData.getBooksList(myPersonalData.convert_sentence_to_name(type_title) + "_books")
        if (bookModels != null) {
            if (bookModels.size > 0) {
                binding.bookshelfProgressBar.visibility = View.GONE
                setRecylerData(bookModels, true)
                newdataonly = false
            }
        }
        getOnlineList(true)
    }

    fun setRecylerData(dataList: List<BookModel>, firsttime: Boolean) {
        // An appended page keeps the current adapter; only a first page builds a new one.
        if (firsttime == false) {
            // New items start where the current list ends.
            val insertStart = bookModels?.size ?: 0
            bookModels?.addAll(dataList)
            // With 100 items already shown and a page of 40, this notifies positions 100 to 139.
            adapter.notifyItemRangeInserted(insertStart, dataList.size)
        } else {
            bookModels = dataList.toMutableList()
            if (bookModels!!.size > 0) {
                recyclerview.setLayoutManager(LinearLayoutManager(requireContext()))
                adapter = BookAdapter(bookModels!!, type_title, null, null, null, bookshelfViewModel, this)
                // Stable ids are set before the adapter is attached, because RecyclerView rejects
                // this change once the adapter has observers.
                adapter.setHasStableIds(true)
                recyclerview.setAdapter(adapter)
                recyclerview.visibility = View.VISIBLE
                binding.noDataBox.visibility = View.GONE
            } else{
                binding.noDataBox.visibility = View.VISIBLE
            }
        }
        binding.bottomprogressbar.visibility = View.GONE
        // Saves the full list, earlier pages included, so the cache grows with every page loaded.
        myPersonalData.saveBooksList(myPersonalData.convert_sentence_to_name(type_title) + "_books", bookModels)
    }

    fun getOnlineList(firsttime: Boolean) {
        if (isAdded) {
            val userid = "${myPersonalData.readSharedPref("userid")}"
            val mylang = myPersonalData.readSharedPref("selected_lang")
            val requestInterface = RetrofitClient.create(requireActivity())
            // selected_lang must already be stored in shared prefs, since it is forced non-null
            // here.
            val call = requestInterface.myBooksData(mylang!!,userid,offsetvalue,itemcount)
            myPersonalData.show_log(call.toString() + " link " + call.request().url)
            call.enqueue(object : Callback<List<BookModel>> {
                override fun onResponse(
                    call: Call<List<BookModel>?>,
                    response: Response<List<BookModel>?>
                ) {
                    // A response arriving after the user left the tab has no screen to fill.
                    if (!isAdded) return
                    // The full-screen spinner is hidden whatever the outcome.
                    binding.bookshelfProgressBar.visibility = View.GONE
                    if (response.isSuccessful) {
                        val dataList: List<BookModel>? = response.body()
                        if (dataList != null && dataList.size > 0) {
                            myPersonalData.show_log(dataList.size.toString())
                            hide_nodata_box()
                            binding.bottomprogressbar.visibility = View.GONE
                            setRecylerData(dataList, firsttime)
                            binding.bookshelfProgressBar.visibility = View.GONE
                            if (dataList.size > 0) {
                                lastaddeditemcount = dataList.size
                            } else {
                                lastaddeditemcount = 0
                            }
                            // Installing the scroll listener sets noMoreData to false, and the
                            // next line then sets it again from the list size.
                            if (firsttime == true) {
                                noMoreData = false
                                load_moredata()
                            }
                            // A first page of 60 leaves 60 items, fewer than 100, so paging stops;
                            // a full first page of 100 keeps it on.
                            if (bookModels == null || bookModels!!.isEmpty() || bookModels!!.size < itemcount) noMoreData= true else noMoreData = false
                        } else {
                            // An empty first page shows the no-data message. An empty later page
                            // changes nothing, so noMoreData stays true from the scroll listener
                            // and paging ends.
                            if (firsttime == true) {
                                myPersonalData.show_nodata_box(myPersonalData.langString("books_are_not_available"), myPersonalData.langString("currently_book_are_not_available_try_again_later"));
                            }
                        }
                    } else if (firsttime == false) {
                        // A server error on a later page gives its offset back, as a failure does.
                        binding.bottomprogressbar.visibility = View.GONE
                        // Undoes the increment made in the scroll listener so that the same page
                        // is asked for again.
                        offsetvalue = offsetvalue - 1
                        noMoreData = false
                    }
                }

                // On failure the list stays as it was; a failed later page gives its offset back,
                // so the next scroll asks for it again.
                override fun onFailure(call: Call<List<BookModel>?>, t: Throwable) {
                    myPersonalData.show_log("Error - ${t.message}")
                    binding.bookshelfProgressBar.visibility = View.GONE
                    binding.bottomprogressbar.visibility = View.GONE
                    if (firsttime == false) {
                        offsetvalue = offsetvalue - 1
                        noMoreData = false
                    }
                }
            });
        }
    }

    fun load_moredata() {
        // Each first page calls this again, so the listener of an earlier one goes first.
        recyclerview?.clearOnScrollListeners()
        recyclerview?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                super.onScrolled(recyclerView, dx, dy)

                if (!noMoreData) {
                    // Only a full last page suggests more remain: with lastaddeditemcount at 100,
                    // offsetvalue goes from 0 to 1 and page 1 is requested.
                    if (lastaddeditemcount >= itemcount) {
                        binding.bottomprogressbar.visibility = View.VISIBLE
                        offsetvalue = offsetvalue + 1
                        // Set before the request so further scroll events cannot send the same
                        // page twice; the response or failure handler clears it again.
                        noMoreData = true
                        getOnlineList(false)
                    }
                }
            }

        })
    }

    fun set_lang_value() {
        binding.noDataTitle.text = myPersonalData.langString("add_book_to_library")
        binding.noDataMessage.text = myPersonalData.langString("add_book_to_library_message")
    }

    fun hide_nodata_box() {
        binding.noDataBox.visibility = View.GONE
    }

    fun setRecylerData_new(dataList: List<BookModel>, firsttime: Boolean) {
        recyclerview = binding.recyclerview
        recyclerview.setLayoutManager(GridLayoutManager(requireContext(), 2))
        adapter = BookAdapter(bookModels!!, type_title, null, null, null, bookshelfViewModel, this)
        adapter.setHasStableIds(true)
        recyclerview.setAdapter(adapter)
    }


    private lateinit var readerLauncher: ActivityResultLauncher<ReaderActivityContract.Arguments>

    fun inititalze_values_to_open_book() {
        // The reader's result carries the book id, which is passed to closeBook; an exception
        // there is logged and not passed on.
        readerLauncher =
            registerForActivityResult(ReaderActivityContract()) { arguments: ReaderActivityContract.Arguments? ->
                // When the reader returns, close the book through the BookshelfViewModel.
                if (arguments != null) {
                    try {
                        bookshelfViewModel.closeBook(arguments.bookId)
                    } catch (exception: Exception) {
                        Timber.e(exception)
                    }
                }
            }
        // Respond to ViewModel events.
        bookshelfViewModel.channel.receive(this) { event ->
            myPersonalData.handleEvent(
                event,
                readerLauncher
            )
        }
    }

    fun show_books() {
        // Grid display bound to the ViewModel's book list; opening needs a non-null id, and
        // deleting asks for confirmation first.
        bookshelfAdapter = BookshelfAdapter(
            onOpen = { book ->
                book.id?.let { bookshelfViewModel.openBook(it, requireActivity()) }
            },
            onDelete = { book ->
                confirmDeleteBook(book)
            }
        )

        // Configure documentPickerLauncher to launch the file selection for the user.
        documentPickerLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                binding.bookshelfProgressBar.visibility = View.VISIBLE
                // The spinner is shown while the chosen document is imported; the import itself
                // runs in the ViewModel.
                bookshelfViewModel.importPublicationFromUri(uri)
            }
        }

        val bookshelf = binding.recyclerview

        bookshelf.apply {
            setHasFixedSize(true)
            // The grid layout manager works out the column count itself from the given size.
            layoutManager = GridAutoFitLayoutManager(requireContext(), 120)
            adapter = bookshelfAdapter
            addItemDecoration(BookshelfFragment.VerticalSpaceItemDecoration(10))
        }

        // Update the contents of the bookshelf when the books change.
        bookshelfViewModel.books.observe(viewLifecycleOwner) { books ->
            bookshelfAdapter.submitList(books)
        }

    }


    /**
     * Delete a book using the ViewModel.
     */
    private fun deleteBook(book: Book) {
        bookshelfViewModel.deleteBook(book)
    }

    /**
     * Display an alert dialog to confirm book deletion.
     */
    private fun confirmDeleteBook(book: Book) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(myPersonalData.langString("confirm_remove_book_title"))
            .setMessage(myPersonalData.langString("confirm_remove_book_text"))
            .setNegativeButton(myPersonalData.langString("cancel")) { dialog, _ ->
                dialog.cancel()
            }
            .setPositiveButton(myPersonalData.langString("delete")) { dialog, _ ->
                deleteBook(book)
                dialog.dismiss()
            }
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the nullable binding reference once the view has been destroyed.
        _binding = null
    }
}
