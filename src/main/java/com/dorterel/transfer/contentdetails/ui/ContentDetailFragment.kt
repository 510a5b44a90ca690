/*
 * Shows a transfer's content as swipeable pages in a ViewPager2, with a toolbar offering
 * save-to-device and share, and a bottom app bar whose menu follows the selected tab. Tabs are
 * copied from ContentTabStore into a local list whose positions match the pager adapter, and the
 * selected page is tracked by content key, so indexes are always recomputed through indexOfKey.
 * Pages are paused and resumed through their view holders as selection and lifecycle change. The
 * fragment registers itself as ContentDetailConfig.view and receives download callbacks that drive
 * a progress snackbar and an error snackbar with retry. Saving runs through the storage permission
 * base class, which calls back into save with the stored content.
 */
package com.dorterel.transfer.contentdetails.ui

import actions.ToolbarAction
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.forEach
import androidx.core.view.get
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.dorterel.transfer.R
import com.google.android.material.bottomappbar.BottomAppBar
import config.ContentDetailConfig
import content.Content
import content.DownloadContent
import files.StorageRequest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import listeners.ContentDetailView
import listeners.ContentListener
import listeners.TabSelectionListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pager.ContentDetailPagerAdapter
import pager.ContentTab
import preview.ContentPageViewHolder
import snackbar.ErrorSnackbar
import snackbar.ProgressSnackbar
import states.SaveSuccess
import storage.StoragePermissionFragment
import store.ContentTabStore
import subscriptions.Subscriptions
import viewmodel.ContentDetailViewModel

class ContentDetailFragment : StoragePermissionFragment(), ContentDetailView {
    /**
     * Assigned in onViewCreated; onDestroyView reads it, so it is always set before any view is
     * torn down.
     */
    private lateinit var viewPagerAdapter: ContentDetailPagerAdapter
    private lateinit var toolbar: MaterialToolbar

    /**
     * Resolved once, on first use, from the activity's views; it stays null when toolbarId is null
     * or matches no view. NONE skips locking, so it must only be read on the main thread.
     */
    private val toolbarLazy: Toolbar? by lazy(LazyThreadSafetyMode.NONE) {
        toolbarId?.let { requireActivity().findViewById<Toolbar>(it) }
    }

    /** The current tab where a selection happened **/
    private var currentTab: ContentTab? = null

    /**
     * Key of the selected page's content; it is updated last in selectPage, so updatePageState
     * still sees the previous key when it pauses the old page.
     */
    private var selectedKey: String = ContentDetailConfig.contentKey

    private var toolbarId: Int? = 0
    /**
     * Both listeners are read from the config when the fragment is constructed; onOpened reloads
     * contentListener, and onDestroyView clears both.
     */
    private var contentListener: ContentListener? = ContentDetailConfig.contentListener
    private var tabSelectionListener: TabSelectionListener? = ContentDetailConfig.tabSelectionListener

    /** Color resource for the preview background, or -1 for none **/
    @ColorRes
    private var backgroundColorRes: Int = -1

    /**
     * An ARGB colour int where -1 means none; opaque white is also -1 as an int, so it is treated
     * the same way.
     */
    private var previewBackgroundColor: Int = ContentDetailConfig.previewBackgroundColor

    /**
     * Koin's sharedViewModel scopes the view model to the activity, so other fragments in the same
     * activity share this instance.
     */
    private val contentDetailViewModel: ContentDetailViewModel by sharedViewModel()

    /**
     * Built on first use from the current view's layouts, so it must first be touched while a view
     * exists, and it keeps those layouts afterwards.
     */
    private val primarySnackbarHolder: ProgressSnackbar.Controller by lazy {
        ProgressSnackbar(viewContentDetailCoordinatorLayout, viewContentDetailBottomAppBar).build()
    }

    private val secondarySnackbarHolder: ErrorSnackbar.Controller by lazy {
        ErrorSnackbar(viewContentDetailCoordinatorLayout, viewContentDetailBottomAppBar).build()
    }

    /**
     * Registered in onResume and removed in onStop, so page changes are only reported while the
     * screen is visible.
     */
    private val pageChangeCallback: ContentDetailPageCallback by lazy {
        ContentDetailPageCallback(this)
    }

    private val tabs: ArrayList<ContentTab> = arrayListOf()

    private val subscriptions = Subscriptions()

    /**
     * Each getter looks the view up again through requireView, so it throws when the fragment has
     * no view.
     */
    private val viewContentDetailCoordinatorLayout: CoordinatorLayout get() = requireView().findViewById(R.id.viewContentDetailCoordinatorLayout)
    private val viewContentDetailBottomAppBar: BottomAppBar get() = requireView().findViewById(R.id.viewContentDetailBottomAppBar)
    private val viewFragmentPager: ViewPager2 get() = requireView().findViewById(R.id.viewFragmentPager)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().setTheme(R.style.Theme_ContentDetailPager)
        setHasOptionsMenu(true)
        // Set again in onViewCreated and cleared in onDestroyView.
        ContentDetailConfig.view = this
        // The screen's link: the tapped transfer's, or the deep link it was opened by
        (arguments?.getString("transferLink") ?: arguments?.getParcelable<Intent>(NavController.KEY_DEEP_LINK_INTENT)?.dataString)
            ?.let { contentDetailViewModel.receive(it) }
        // Activity result launchers have to be registered before the fragment is started, hence
        // onCreate. On a grant, the content stored in permissionCallback by onOptionsItemSelected
        // is saved the legacy way; a denial does nothing here.
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) onLegacyStorageGranted(permissionCallback)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_content_detail,
            container,
            false,
        )
        // Both colour blocks can run; when both do, the second one sets the background last and
        // wins.
        if (backgroundColorRes != -1) {
            view.findViewById<ConstraintLayout>(R.id.contentDetailPreviewRoot)
                .setBackgroundColor(resources.getColor(backgroundColorRes, null))
        }
        if (previewBackgroundColor != -1) {
            // Splitting the colour into channels and rebuilding it with argb gives back the same
            // int.
            val alpha: Int = Color.alpha(previewBackgroundColor)
            val red: Int = Color.red(previewBackgroundColor)
            val green: Int = Color.green(previewBackgroundColor)
            val blue: Int = Color.blue(previewBackgroundColor)

            view.findViewById<ConstraintLayout>(R.id.contentDetailPreviewRoot)
                .setBackgroundColor(Color.argb(alpha, red, green, blue))
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter's listener, the pager's adapter and the static config references so
        // none of them keeps this fragment after its view is gone.
        viewPagerAdapter.previewListener = null
        viewFragmentPager.adapter = null
        ContentDetailConfig.contentListener = null
        ContentDetailConfig.view = null
        ContentDetailConfig.tabSelectionListener = null
        tabSelectionListener = null
        contentListener = null
    }

    override fun onResume() {
        super.onResume()
        // Removing first keeps repeated resumes from adding the same callback twice.
        viewFragmentPager.unregisterOnPageChangeCallback(pageChangeCallback)
        viewFragmentPager.registerOnPageChangeCallback(pageChangeCallback)
        updatePageState(indexOfKey(selectedKey))
    }

    override fun onStop() {
        super.onStop()
        // Pauses the visible page while the screen is hidden; onResume resumes it through
        // updatePageState.
        getPageViewHolder(indexOfKey(selectedKey))?.pause()
        viewFragmentPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appBarLayout: AppBarLayout = requireView().findViewById(R.id.app_top_bar_item)
        val toolbar: MaterialToolbar = requireView().findViewById(R.id.toolbar_item)
        this.toolbar = toolbar
        ContentDetailConfig.view = this

        with(toolbar) {
            this.setNavigationIcon(R.drawable.ic_back)
            this.setNavigationOnClickListener { requireActivity().onBackPressed() }

            val actions = listOf(
                ToolbarAction(
                    R.id.menu_item_save_to_device,
                    R.string.core_transfer_content_save_to_device_title,
                    R.drawable.ic_toolbar_download,
                ),
                ToolbarAction(
                    R.id.menu_item_share_content,
                    R.string.core_transfer_content_share_title,
                    R.drawable.ic_toolbar_share,
                ),
            )
            // Each action is added to the toolbar's own menu at order 0, with its icon when one is
            // given.
            actions.forEach { option ->
                menu.add(0, option.itemId, 0, option.title).also { item ->
                    option.iconId?.let { item.setIcon(it) }
                    item.setShowAsAction(option.showAsActionFlag)
                    activity?.invalidateOptionsMenu()
                }
            }

            // Toolbar clicks go to the same handler as the bottom bar's items.
            setOnMenuItemClickListener { menuItem -> onOptionsItemSelected(menuItem) }
        }
        // Enable or disable the toolbar items as the view model reports
        contentDetailViewModel.menuEnabled
            .onEach { enabled -> setToolbarItemsEnabled(enabled) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The adapter receives the listener held at this moment; a listener later loaded by
        // onOpened does not reach it.
        viewPagerAdapter = ContentDetailPagerAdapter(contentListener)
        viewFragmentPager.adapter = viewPagerAdapter

        // Once the bottom bar is measured, the pager is padded by its height so page content does
        // not end up hidden behind it.
        viewContentDetailBottomAppBar.doOnPreDraw { bottomAppBar ->
            viewFragmentPager.updatePadding(bottom = bottomAppBar.height)
        }

        // Cleared first so that recreating the view does not append the stored tabs a second time.
        tabs.clear()
        tabs.addAll(ContentTabStore.tabs)
        viewPagerAdapter.submitList(tabs.map { it.content })
        // Restore the selected page if it is not the first one and still exists
        val selectedKeyIndex = indexOfKey(selectedKey)
        // The pager already starts on index 0, so only a later page needs a jump; with the
        // selected key at index 2, the pager moves to 2 without animation and selectPage(2) sets
        // the title and current tab. An absent key, index -1, skips this.
        if (selectedKeyIndex > INITIAL_INDEX) {
            viewFragmentPager.setCurrentItem(
                selectedKeyIndex,
                false,
            )
            selectPage(selectedKeyIndex)
        }

        // The bottom bar is built from currentTab, which only selectPage sets.
        if (selectedKeyIndex != -1) updateBottomBarMenu()
    }

    private fun setToolbarItemsEnabled(enabled: Boolean) {
        toolbar.menu.forEach { item ->
            item.isEnabled = enabled
            // 255 is fully opaque; 127 shows disabled items at about half opacity.
            item.icon.alpha = if (enabled) 255 else 127
        }
    }

    /** Returns the view holder of the page at [index] if it has been created **/
    private fun getPageViewHolder(index: Int): ContentPageViewHolder? {
        // ViewPager2's first child is its internal RecyclerView. It returns null for a page that
        // is not laid out or for index -1, so callers treat a missing holder as nothing to pause
        // or resume.
        return (viewFragmentPager[0] as? RecyclerView)?.findViewHolderForAdapterPosition(
            index,
        ) as? ContentPageViewHolder
    }

    /**
     * Entered from ContentDetailPageCallback and after programmatic jumps. tabs[index] is read
     * before the emptiness check, so an index outside the list throws there.
     */
    internal fun selectPage(index: Int) {
        /** Only pauses or resumes pages whose view holders have been created **/
        updatePageState(index)

        tabSelectionListener?.onTabSelected(tabs[index])

        if (tabs.isNotEmpty()) {
            currentTab = tabs[index]
            // A tab that replaces the toolbar menu gets the activity toolbar's menu cleared and
            // its content rebuilds it through refreshMenu.
            if (currentTab?.replacesToolbarMenu == true) {
                this.toolbarLazy?.menu?.let { menu ->
                    menu.clear()
                    currentTab?.content?.refreshMenu()
                }
            }

            toolbar.title = currentTab?.title
            toolbarLazy?.title = currentTab?.title
            toolbarLazy?.subtitle = currentTab?.subtitle
            updateBottomBarMenu()
            requireActivity().invalidateOptionsMenu()
            selectedKey = tabs[index].content.key
        }
    }

    /**
     * Linear scan returning the first matching position, so duplicate keys resolve to the earliest
     * tab; -1 when no tab has the key.
     */
    private fun indexOfKey(key: String): Int {
        tabs.forEachIndexed { index, it ->
            if (it.content.key == key) {
                return index
            }
        }
        return -1
    }

    /**
     * Any error snackbar is dismissed before progress shows. With progress 40, the bar is set to
     * 40 and 40 is formatted into the label string as the title.
     */
    override fun updateDownloadProgress(progress: Int) {
        if (secondarySnackbarHolder.snackbar.isShown) {
            secondarySnackbarHolder.snackbar.dismiss()
        }

        if (!primarySnackbarHolder.isShown()) {
            primarySnackbarHolder.snackbar.show()
        }
        primarySnackbarHolder.snackbar.view.findViewById<ProgressBar>(R.id.viewSnackbarProgress).progress =
            progress
        val text = String.format(
            getString(R.string.content_detail_download_progress_label),
            progress,
        )
        primarySnackbarHolder.setTitle(text)
    }

    /**
     * With the selected page at 1 and newIndex 3, holder 1 is paused and holder 3 resumed; when
     * both indexes are equal, only resume runs.
     */
    private fun updatePageState(newIndex: Int) {
        // Pause the previously selected page before resuming the new one
        if (newIndex != indexOfKey(selectedKey)) {
            getPageViewHolder(indexOfKey(selectedKey))?.pause()
        }
        getPageViewHolder(newIndex)?.resume()
    }

    /**
     * A started or cancelled download no longer needs the progress snackbar.
     */
    override fun onItemStarted(item: DownloadContent) {
        primarySnackbarHolder.dismiss()
    }

    override fun onItemCancelled(item: DownloadContent) {
        primarySnackbarHolder.dismiss()
    }

    /**
     * Cleared first because it is called on every selection and update, so items would pile up
     * otherwise. Every item is placed in the overflow, never shown as an action.
     */
    internal fun updateBottomBarMenu() {
        viewContentDetailBottomAppBar.menu
            .clear()
        currentTab?.bottomActions?.forEach {
            viewContentDetailBottomAppBar
                .menu.add(0, it.itemId, 0, it.title)
                .apply {
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                }
            requireActivity().invalidateOptionsMenu()
        }
        viewContentDetailBottomAppBar
            .setOnMenuItemClickListener { menuItem -> onOptionsItemSelected(menuItem) }

        val currentSize = viewContentDetailBottomAppBar.menu.size()
        // With no items the bar is slid away and hidden, and both snackbars are detached from it
        // so they sit at the screen bottom; otherwise they are anchored above the visible bar.
        if (currentSize == 0) {
            primarySnackbarHolder.snackbar.setAnchorView(null)
            secondarySnackbarHolder.snackbar.setAnchorView(null)
            viewContentDetailBottomAppBar.behavior.slideDown(
                viewContentDetailBottomAppBar,
            )
            viewContentDetailBottomAppBar.visibility = View.GONE
        } else {
            primarySnackbarHolder.snackbar.setAnchorView(viewContentDetailBottomAppBar)
            secondarySnackbarHolder.snackbar.setAnchorView(viewContentDetailBottomAppBar)

            viewContentDetailBottomAppBar.behavior.slideUp(
                viewContentDetailBottomAppBar,
            )
            viewContentDetailBottomAppBar.visibility = View.VISIBLE
        }
    }

    /** Looks up the page index of [item] by its key **/
    private fun indexOfContent(item: Content): Int {
        tabs.forEachIndexed { index, it ->
            if (it.content.key == item.key) {
                return index
            }
        }
        return -1
    }

    override fun onItemUpdated(item: DownloadContent) {
        // The page's index is looked up before its item is rebound, then that page is resumed; the
        // selected page is paused first if it is a different one.
        val previousIndex = indexOfContent(item)
        viewPagerAdapter.notifyItemChanged(indexOfContent(item))
        updatePageState(previousIndex)
        updateBottomBarMenu()
        primarySnackbarHolder.dismiss()
    }

    /**
     * The error snackbar replaces the progress one; retry reads contentListener when tapped, so it
     * uses whatever listener is set then.
     */
    override fun showErrorSnackbar(item: DownloadContent) {
        if (primarySnackbarHolder.isShown()) {
            primarySnackbarHolder.dismiss()
        }
        secondarySnackbarHolder.showWithRetry {
            contentListener?.retry(item)
        }
    }

    // A deep link's transfer comes after the screen: its pages, first page and retry are taken then
    override fun onOpened() {
        // Reloads the listener, key and tabs that the config and store hold once the transfer has
        // arrived. The tabs are appended to the current list without clearing it.
        contentListener = ContentDetailConfig.contentListener
        selectedKey = ContentDetailConfig.contentKey
        tabs.addAll(ContentTabStore.tabs)
        viewPagerAdapter.submitList(tabs.map { it.content })
        val openedIndex = indexOfKey(selectedKey)
        if (openedIndex != -1) {
            viewFragmentPager.setCurrentItem(openedIndex, false)
            selectPage(openedIndex)
        }
        updateBottomBarMenu()
    }

    // Save to device and share act on the selected page's downloaded file
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only a selected page whose content is a DownloadContent is handled; any other item or
        // content gets the default handling.
        val content = tabs.getOrNull(indexOfKey(selectedKey))?.content as? DownloadContent
        when {
            content == null -> return super.onOptionsItemSelected(item)
            item.itemId == R.id.menu_item_save_to_device -> {
                // Stored so that the permission launcher's result in onCreate can save the same
                // content.
                permissionCallback = content
                checkStoragePermission(content)
            }
            item.itemId == R.id.menu_item_share_content -> startActivity(contentDetailViewModel.shareIntent(requireContext(), content))
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    // Android 10 and later save through MediaStore, earlier versions into the Downloads folder
    override fun onScopedStorageGranted(callback: StorageRequest?) = save(callback as DownloadContent, 0)

    /**
     * The cast throws if the stored request is not a DownloadContent.
     */
    override fun onLegacyStorageGranted(callback: StorageRequest?) = save(callback as DownloadContent, 1)

    private fun save(content: DownloadContent, saveType: Int) {
        // Runs in the view's lifecycle scope, so the save is cancelled when the view is destroyed;
        // a SaveSuccess result shows the saved toast, and any other result shows the failure
        // toast.
        viewLifecycleOwner.lifecycleScope.launch {
            val saved = contentDetailViewModel.save(content, saveType) is SaveSuccess
            Toast.makeText(requireContext(), if (saved) R.string.content_detail_saved_label else R.string.content_detail_save_failed_label, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * Position of the first page, which the pager shows by default.
         */
        const val INITIAL_INDEX = 0
    }
}
