/*
 * Runs a set of overlay windows from a started service: a draggable bubble, a remove target, an
 * expandable panel with meme search and a saved collection, a share chooser, a monitor view and an
 * app status view, all placed through the WindowManager. onStartCommand and orientation changes
 * both tear down the current windows, rebuild every view and then attach a new
 * FloatingBubbleTouchImpl, which gets this service as its collapseListener so expandView and
 * collapseView are its entry points. The collection is kept in memory and written through
 * CollectionUseCase. Local broadcasts from EditorActivity hide and restore the bubble and reopen
 * the chooser. Coroutines run on a main-dispatched scope that onDestroy cancels.
 */
package com.privovio.memeboard.ui.floatingwindow

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Point
import android.net.Uri
import android.os.IBinder
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.privovio.memeboard.R
import com.privovio.memeboard.extension.getNavigationBarHeight
import com.privovio.memeboard.extension.getStatusBarHeight
import com.privovio.memeboard.extension.floatVerticalAnim
import com.privovio.memeboard.extension.isNetworkAvailable
import com.privovio.memeboard.extension.openBrowser
import com.privovio.memeboard.extension.openCollection
import com.privovio.memeboard.extension.openEditor
import com.privovio.memeboard.extension.openFloatingWindowNotification
import com.privovio.memeboard.extension.openPlayStore
import com.privovio.memeboard.extension.toast
import com.privovio.memeboard.model.tracking.UserLogger
import com.privovio.memeboard.model.tracking.event.collection.WindowFavoritesAddFail
import com.privovio.memeboard.model.tracking.event.collection.WindowFavoritesAddSuccess
import com.privovio.memeboard.model.tracking.event.other.NotificationClick
import com.privovio.memeboard.model.tracking.event.rating.WindowRating2Enter
import com.privovio.memeboard.model.tracking.event.window.NotificationShareClick
import com.privovio.memeboard.model.tracking.event.window.WindowClose
import com.privovio.memeboard.model.tracking.event.window.WindowFavoriteEnter
import com.privovio.memeboard.model.tracking.event.window.WindowSearchResultEnter
import com.privovio.memeboard.model.usecase.CollectionUseCase
import com.privovio.memeboard.model.usecase.MemeUseCase
import com.privovio.memeboard.model.usecase.RatingUseCase
import com.privovio.memeboard.model.usecase.RemoteConfigUseCase
import com.privovio.memeboard.model.usecase.ToolUseCase
import com.privovio.memeboard.ui.editor.editor.EditorActivity
import com.privovio.memeboard.ui.floatingwindow.notification.FloatingWindowBroadcastReceiverHelper
import com.privovio.memeboard.ui.floatingwindow.touchlistener.FloatingBubbleTouchImpl
import com.privovio.memeboard.ui.floatingwindow.touchlistener.FloatingBubbleTouchListener
import com.privovio.memeboard.ui.floatingwindow.view.AppStatusView
import com.privovio.memeboard.ui.floatingwindow.view.BubbleView
import com.privovio.memeboard.ui.floatingwindow.view.CustomChooserView
import com.privovio.memeboard.ui.floatingwindow.view.CustomRatingView
import com.privovio.memeboard.ui.floatingwindow.view.ExpandableView
import com.privovio.memeboard.ui.floatingwindow.view.MonitorView
import com.privovio.memeboard.ui.floatingwindow.view.RecommendMemeView
import com.privovio.memeboard.ui.floatingwindow.view.RemoveBubbleView
import com.privovio.memeboard.ui.memepicker.MemeAdapter
import com.privovio.memeboard.ui.memepicker.MemeImage
import com.privovio.memeboard.util.getRawImageUri
import com.privovio.memeboard.util.getShareImageUri
import com.privovio.memeboard.util.dpToPixels
import com.privovio.memeboard.util.getMonitorWindowParams
import com.privovio.memeboard.util.setupWindowManager
import com.privovio.memeboard.util.hideKeyboard
import com.privovio.memeboard.util.showKeyboard
import com.privovio.remoteconfig_library.model.config.AppStatus
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

/**
 * Implements FloatingCollapseListener so it can be passed as collapseListener to the touch handler
 * built in setTouchListener.
 */
class FloatingBubbleService : Service(), FloatingCollapseListener {

    internal val TAG = "FloatingBubbleService"

    /**
     * SupervisorJob keeps a failing child, such as one search, from cancelling the other launched
     * coroutines; onDestroy cancels the whole job.
     */
    private val job: CompletableJob = SupervisorJob()
    /**
     * The Main dispatcher lets launched blocks update views directly; blocking work is moved out
     * with withContext(Dispatchers.IO).
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Set on every onStartCommand, so WindowClose reports the milliseconds since the most recent
     * start, not since onCreate.
     */
    private var startServiceTime = 0L

    internal val memeUseCase by inject<MemeUseCase>()
    internal val toolUseCase by inject<ToolUseCase>()
    private val ratingUseCase by inject<RatingUseCase>()
    private val collectionUseCase by inject<CollectionUseCase>()
    private val remoteConfigUseCase by inject<RemoteConfigUseCase>()

    /**
     * Replaced on every rebuild in setTouchListener. Callers use ?. so calls made before the first
     * build do nothing.
     */
    internal var floatingBubbleTouchImpl: FloatingBubbleTouchImpl? = null
    /**
     * Filled by setupWindowManager and then used as the display size for window params and for the
     * touch builder.
     */
    private val windowSize = Point()

    /**
     * Created in setupViews on every rebuild; removeAllViews removes the previous instance first.
     */
    private lateinit var bubbleView: BubbleView
    private lateinit var removeBubbleView: RemoveBubbleView
    /**
     * Nullable because removeAllViews sets it to null after removing the window, so a second
     * removal is skipped.
     */
    private var monitorView: MonitorView? = null
    private var expandableView: ExpandableView? = null

    private var editText: EditText? = null
    private var backCollectionImageView: ImageView? = null

    private var memeSearchLayout: ConstraintLayout? = null
    private var memeRecyclerView: RecyclerView? = null
    private var memeLoadingLayout: ConstraintLayout? = null
    private var memeKeywordTextView: TextView? = null

    private var emptyCollectionTextView: TextView? = null
    private var collectionLayout: CoordinatorLayout? = null
    private var memeNoResultLayout: ConstraintLayout? = null
    private var customRatingView: ConstraintLayout? = null
    private var unableUseMaskView: View? = null

    private var recommendMemeImageView: RecommendMemeView? = null
    private var collectionTitle: TextView? = null
    private var appbarLayout: AppBarLayout? = null

    /**
     * Lazily created once per service, so both adapters outlive rebuilds and are attached to the
     * new RecyclerViews in initImageListView.
     */
    private val memeAdapter: MemeAdapter by lazy {
        MemeAdapter(MemeAdapterItemClick(this))
    }

    private val collectionAdapter: MemeAdapter by lazy {
        MemeAdapter(CollectionAdapterItemClick(this))
    }

    internal var customChooserView: CustomChooserView? = null
    internal var loadingView: LinearLayout? = null
    private var appStatusView: AppStatusView? = null

    /**
     * Changed only in onConfigurationChanged and starts as false, so the first start uses portrait
     * sizing whatever the real orientation.
     */
    private var isLandscape = false

    private lateinit var inflater: LayoutInflater
    private lateinit var windowManager: WindowManager

    /**
     * Fetched on the first focus of the search field and reused after that.
     */
    private var inputMethodManager: InputMethodManager? = null

    /**
     * In-memory copy of the saved collection, newest entry last. updateCollection reloads it from
     * CollectionUseCase and setCollectionMemeList writes it back.
     */
    private val collectionMemeList = mutableListOf<MemeImage>()

    /**
     * One callback instance, reused by every FloatingBubbleTouchImpl built in setTouchListener.
     */
    private val floatingBubbleTouchListener: FloatingBubbleTouchListener by lazy {
        FloatingBubbleTouchCallback(this)
    }

    internal var ratingCompletedAnim: LottieAnimationView? = null

    /**
     * Set when the rating flow completes; the next expandView clears it and plays the completion
     * animation once.
     */
    private var hasCompletedRating = false

    /**
     * Registered in onCreate and unregistered in onDestroy, once for each service instance.
     */
    private val editorActionBroadcastReceiver: EditorActionBroadcastReceiver by lazy {
        EditorActionBroadcastReceiver()
    }

    override fun onCreate() {
        super.onCreate()
        openFloatingWindowNotification()
        // The receiver is registered once here, not in onStartCommand, so repeated start commands
        // do not register it again.
        initEditorCallback()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Reset on every start command, so the WindowClose duration restarts as well.
        startServiceTime = System.currentTimeMillis()
        // Repeated start commands reuse the same service, so the windows from the previous start
        // are removed before new ones are added.
        removeAllViews()

        // The saved list is loaded only while the in-memory list is empty. A persisted empty
        // collection is therefore read again on every start.
        if (collectionMemeList.isEmpty()) {
            collectionMemeList.addAll(collectionUseCase.getCollectionMemeList())
        }

        // Must run before setupViews, because each init method passes windowManager to its view.
        windowManager = setupWindowManager(windowSize)
        setLayoutInflater()
        // Only one action arrives per intent, so a start can expand the panel or animate the
        // bubble, but not both. A missing URL becomes an empty string.
        setupViews(
            isExpanded = intent?.action == FLOATING_VIEW_EXPAND_ACTION,
            hasAnime = intent?.action == ANIM_EFFECT_ACTION,
            recommendUrl = intent?.extras?.getString(FloatingWindowBroadcastReceiverHelper.RECOMMEND_MEME_URL) ?: ""
        )

        (intent?.extras?.getString(FloatingWindowBroadcastReceiverHelper.RECOMMEND_MEME_TITLE) ?: "").also {
            // A non-empty title means the start came from a recommendation notification, and that
            // share click is logged.
            if (it.isNotEmpty()) {
                UserLogger.log(NotificationShareClick(it))
            }
        }

        // Runs after setupViews because the builder needs the new bubble, remove and expandable
        // views.
        setTouchListener()
        // Positions the bubble from the current isLandscape and windowSize.
        resetBubblePosition()

        val action = intent?.action
        // This repeats the expand request, now on the touch handler built just above. During
        // setupViews that handler did not exist yet.
        if (action == FLOATING_VIEW_EXPAND_ACTION) {
            UserLogger.log(NotificationClick())
            floatingBubbleTouchImpl?.apply {
                setExpandableState(true)
            }
        }

        return super.onStartCommand(intent, flags, START_STICKY)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Orientations other than portrait and landscape leave the windows as they are.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                isLandscape = false
                // Rebuild with the default setupViews arguments, so after rotation the panel is
                // collapsed, the bubble is not animated and the recommend URL is empty. The
                // collection list is not reloaded here.
                resetViewOrientationConfig()
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                isLandscape = true
                resetViewOrientationConfig()
            }
        }
    }

    /**
     * The service is only started, never bound, so binding gets no binder.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Listens for the open, close and cancel actions that EditorActivity sends through
     * LocalBroadcastManager; handling is in EditorActionBroadcastReceiver.
     */
    private fun initEditorCallback() {
        val filters = IntentFilter().apply {
            addAction(EditorActivity.EDITOR_OPEN_ACTION)
            addAction(EditorActivity.EDITOR_CLOSE_ACTION)
            addAction(EditorActivity.EDITOR_CANCEL_ACTION)
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(
            editorActionBroadcastReceiver, filters
        )
    }

    /**
     * The same teardown-and-rebuild order as onStartCommand, without reloading the collection or
     * reading intent extras.
     */
    private fun resetViewOrientationConfig() {
        removeAllViews()
        windowManager = setupWindowManager(windowSize)
        setLayoutInflater()
        setupViews()
        setTouchListener()
        resetBubblePosition()
    }

    /**
     * Hides the keyboard, shows the loading view and sets the thumbnail preview at once. The full
     * image is then loaded off the main thread and its URIs are given to the chooser before it is
     * revealed. Without an expandable view it returns before changing any state.
     */
    internal fun showShareView(memeImage: MemeImage) {
        val view = expandableView ?: return
        view.hideKeyboard()
        loadingView?.isVisible = true
        // Every share attempt counts toward the rating condition, even one whose image later fails
        // to load.
        ratingUseCase.updateRatingCondition()
        customChooserView?.setShareImage(this, memeImage.thumbnail)
        scope.launch {
            // The thumbnail stands in when the raw image fails; when both fail the loading view is
            // hidden and the coroutine ends without opening the chooser.
            val rawBitmap = withContext(Dispatchers.IO) { loadShareBitmap(memeImage) } ?: run {
                loadingView?.isVisible = false
                return@launch
            }
            // Back on Main here because the scope's dispatcher is Main, so the chooser is updated
            // on the UI thread.
            customChooserView?.setRawImage(getRawImageUri(rawBitmap), memeImage)
            customChooserView?.setShareImageInfo(getShareImageUri(rawBitmap, MEME_SHARE_IMAGE_NAME))

            withContext(Dispatchers.Main) {
                revealShareChooser()
            }
        }
    }

    /**
     * Moves the image to the newest position. An existing entry is dropped if it matches the new
     * image by thumbnail or by raw URL. Example: with [A(t1,r1), B(t2,r2)] and new C(t1,r3), A
     * shares t1 and is dropped, giving [B, C].
     */
    private fun setCollectionMemeList(memeImage: MemeImage) {
        val successFilterList = collectionMemeList.filter {
            memeImage.thumbnail != it.thumbnail &&
            memeImage.rawUrl != it.rawUrl
        }
        collectionMemeList.apply {
            clear()
            addAll(successFilterList)
            add(memeImage)
        }

        if (collectionMemeList.size > COLLECTION_STORAGE_LIMIT) {
            collectionMemeList.drop(
                collectionMemeList.size - COLLECTION_STORAGE_LIMIT
            )
        }

        // Persists the in-memory list as it stands after the merge.
        collectionUseCase.setCollectionMemeList(collectionMemeList)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The job is cancelled before the windows are removed, so suspended searches and share
        // loads are cancelled.
        job.cancel()
        // If onStartCommand never ran, startServiceTime is still 0 and the logged value equals the
        // current epoch time in milliseconds.
        UserLogger.log(WindowClose(System.currentTimeMillis() - startServiceTime))

        LocalBroadcastManager.getInstance(this).unregisterReceiver(
            editorActionBroadcastReceiver
        )
        removeAllViews()
    }

    /**
     * windowManager is assigned only in onStartCommand, so onDestroy can run before there is
     * anything to remove. The expandable, monitor and status views are nulled so a later call does
     * not remove them twice.
     */
    private fun removeAllViews() {
        if (::windowManager.isInitialized) {
            windowManager.apply {
                removeView(bubbleView)
                removeView(removeBubbleView)
                removeView(customChooserView)
                expandableView?.let { view ->
                    removeView(view)
                    expandableView = null
                }
                monitorView?.let { view ->
                    removeView(view)
                    monitorView = null
                }
            }
            // Also removes the app status window if one is showing.
            closeAppStatusView()
        }
    }

    /**
     * Assigns the inflater field as a side effect; callers ignore the returned value.
     */
    private fun setLayoutInflater() =
        (applicationContext.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).also {
            inflater = it
        }

    /**
     * All parameters default to false or empty, which is the orientation-change rebuild.
     * initExpandableView must run before initBubbleView's caller builds the touch handler, because
     * the builder reads expandableView.
     */
    private fun setupViews(
        isExpanded: Boolean = false,
        hasAnime: Boolean = false,
        recommendUrl: String = ""
    ) {
        initMonitorView()
        initExpandableView(
            isExpanded = isExpanded,
            recommendUrl = recommendUrl
        )
        initBubbleView(hasAnime)
        initRemoveView()
        initShareView()
    }

    private fun initBubbleView(hasAnime: Boolean = false) {
        bubbleView = BubbleView(this).apply {
            initBubbleParams(windowManager)
            if (hasAnime) {
                // Runs the float animation once, at 100 ms per cycle.
                floatVerticalAnim(animDuration = 100, animRepeatCount = 1)
            }
        }
    }

    private fun resetBubblePosition() {
        bubbleView.resetBubblePosition(this, isLandscape, windowSize, windowManager)
    }

    /**
     * The remove target starts hidden and is created with the display size for its placement.
     */
    private fun initRemoveView() {
        removeBubbleView = RemoveBubbleView(this).apply {
            initRemoveBubbleParams(windowManager, windowSize)
            isVisible = false
        }
    }

    private fun initExpandableView(
        isExpanded: Boolean = false,
        recommendUrl: String = ""
    ) {
        // A new panel is created on every rebuild; the old one was removed and set to null in
        // removeAllViews.
        expandableView = ExpandableView(this)
        expandableView?.apply {
            initExpandableViewParams(this@FloatingBubbleService, windowManager, windowSize, isLandscape)

            val expandConstraintLayout = findViewById<ConstraintLayout>(R.id.expand_constraintLayout)
            // A tap on the panel background outside the card collapses the panel.
            expandConstraintLayout.setOnClickListener {
                floatingBubbleTouchImpl?.setExpandableState(false)
            }

            // Swallow clicks so they don't reach the collapsing layout behind
            val expandCard = findViewById<CardView>(R.id.expand_cardView)
            expandCard.setOnClickListener { }

            // The mask takes clicks while the app status says the panel must not be used.
            // showAppStatusView shows it and expandView hides it for CanUse.
            unableUseMaskView = findViewById(R.id.unable_use_mask_view)
            unableUseMaskView?.setOnClickListener { }

            // Shown by showShareView while the share image loads.
            loadingView = findViewById(R.id.loading_linearLayout)

            // Order matters: initImageListView sets collectionLayout, and the two calls after it
            // look views up inside it. Their `!!` throws if collectionLayout is still null.
            initImageListView()
            initRatingView()
            initRecommendMemeImageView(recommendUrl)

            // Called before setTouchListener in the same rebuild, so it reaches the handler from
            // the previous build, or nothing on the first start.
            floatingBubbleTouchImpl?.setExpandableState(isExpanded)
        }
    }

    private fun initRecommendMemeImageView(memeUrl: String) {
        // This app bar is set to expanded on every expandView.
        appbarLayout = collectionLayout!!.findViewById(R.id.appbarLayout)

        recommendMemeImageView = collectionLayout!!.findViewById<RecommendMemeView>(
            R.id.recommendMemeImageView
        ).apply {
            // The URL is resolved through memeUseCase. A tap shares that URL, used as both the
            // thumbnail and the raw URL.
            initView(
                context = this@FloatingBubbleService,
                memeImageUrl = memeUseCase.getRecommendMemeUrl(memeUrl)
            ) { urlString ->
                showShareView(MemeImage(urlString, urlString))
            }
        }

        // Its text is set with the saved count in updateCollection.
        collectionTitle = collectionLayout?.findViewById(R.id.collection_textView)

        collectionLayout!!.findViewById<TextView>(R.id.open_collection_textView).apply {
            setOnClickListener {
                // Opens the collection screen and collapses the panel behind it.
                openCollection()
                floatingBubbleTouchImpl?.setExpandableState(false)
            }
        }
    }

    private fun initRatingView() {
        customRatingView = expandableView!!.findViewById(R.id.custom_rating_constraintLayout)

        // Positive rating opens the store and negative opens the feedback URL, each resetting the
        // rating condition with its score. Completion hides the card, collapses the panel and sets
        // the flag that expandView reads.
        expandableView!!.findViewById<CustomRatingView>(R.id.customRatingView).initView(
            onPositiveRatingClick = {
                ratingUseCase.resetRatingCondition(isPositiveScore = true)
                openPlayStore()
            }, onNegativeRatingClick = {
                ratingUseCase.resetRatingCondition(isPositiveScore = false)
                openBrowser(getString(R.string.feedback_url))
            },
            onRatingCompleted = {
                hasCompletedRating = true
                customRatingView?.isVisible = false
                floatingBubbleTouchImpl?.setExpandableState(false)
            }
        )

        // Found inside collectionLayout and played by expandView after a completed rating.
        ratingCompletedAnim = collectionLayout!!.findViewById(R.id.rating_completed_lottieAnimationView)

        // The card's visibility follows the rating condition each time the panel is built, and its
        // display is logged.
        customRatingView?.isVisible = ratingUseCase.checkRatingCondition()

        if (customRatingView?.isVisible == true) {
            UserLogger.log(WindowRating2Enter())
        }
    }

    /**
     * Finds the search and collection views, binds both lazy adapters to two-column grids and
     * wires the search field. The panel starts in collection mode.
     */
    private fun initImageListView() {
        expandableView?.apply {
            editText = findViewById(R.id.search_editText)
            val clearEditImageView = findViewById<ImageView>(R.id.clear_text_imageView)
            backCollectionImageView = findViewById<ImageView>(R.id.back_imageView)
            val collectionRecyclerView = findViewById<RecyclerView>(R.id.collection_recyclerView)
            val collapseFrameLayout = findViewById<FrameLayout>(R.id.collapse_window_frameLayout)

            collectionLayout = findViewById(R.id.history_record_layout)
            memeNoResultLayout = findViewById(R.id.no_result_constraintLayout)
            memeSearchLayout = findViewById(R.id.meme_search_layout)
            emptyCollectionTextView = findViewById(R.id.empty_history_textView)

            memeSearchLayout?.apply {
                memeKeywordTextView = findViewById(R.id.no_result_textView)
                memeRecyclerView = findViewById(R.id.meme_recyclerView)
                memeLoadingLayout = findViewById(R.id.loading_anim_layout)
            }

            memeRecyclerView?.apply {
                layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                adapter = memeAdapter
                // With no item animator, list swaps between searches and the collection redraw
                // without change animations.
                itemAnimator = null
            }

            collectionRecyclerView.apply {
                layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                adapter = collectionAdapter
                itemAnimator = null
            }

            // Shows the collection and clears any old search results in the adapter.
            showCollectionMode()

            // The clear and back buttons act the same: return to the collection, log its size and
            // empty the search text.
            clearEditImageView.setOnClickListener {
                showCollectionMode()
                UserLogger.log(WindowFavoriteEnter(collectionMemeList.size))
                editText?.text?.clear()
            }

            backCollectionImageView?.setOnClickListener {
                showCollectionMode()
                UserLogger.log(WindowFavoriteEnter(collectionMemeList.size))
                editText?.text?.clear()
            }

            collapseFrameLayout.setOnClickListener {
                floatingBubbleTouchImpl?.setExpandableState(false)
            }

            editText?.apply {
                // On focus the input method manager is fetched if needed and the keyboard is
                // shown.
                setOnFocusChangeListener { _, focus ->
                    if (focus) {
                        if (inputMethodManager == null) {
                            inputMethodManager = this@FloatingBubbleService.getSystemService(
                                Context.INPUT_METHOD_SERVICE
                            ) as InputMethodManager
                        }
                        inputMethodManager?.showKeyboard()
                    }
                }

                setOnKeyListener { _, keyCode, event ->
                    when {
                        // Only the key-down of Enter is consumed. An empty field shows a hint;
                        // otherwise the keyboard is hidden and a search starts only when the
                        // network is available.
                        event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER -> {
                            if (editText?.text.isNullOrEmpty()) {
                                toast(getString(R.string.empty_keyword_hint))
                            } else {
                                hideKeyboard()
                                if (this@FloatingBubbleService.isNetworkAvailable()) {
                                    searchImage(editText?.text.toString())
                                } else {
                                    toast(getString(R.string.meme_network_error))
                                }
                            }
                            true
                        }

                        // In this overlay, Back reaches the focused search field as a key event
                        // and is routed to backPressed.
                        event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK -> {
                            backPressed()
                            true
                        }

                        else -> false
                    }
                }

                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        // The clear icon needs non-blank text while a search needs only non-empty
                        // text. With "  " typed, the clear icon stays hidden but Enter still
                        // searches.
                        clearEditImageView.isVisible = p0.isNullOrBlank().not()
                    }

                    override fun afterTextChanged(editable: Editable?) {
                        // The search icon shows only while the field is empty; resource 0 removes
                        // the left drawable.
                        val resource = if (editText?.text.isNullOrEmpty()) {
                            R.drawable.ic_search
                        } else {
                            0
                        }
                        editText?.setCompoundDrawablesWithIntrinsicBounds(
                            resource,
                            0,
                            0,
                            0
                        )
                    }
                })
            }
        }
    }

    /**
     * Handles Back in this order: close the chooser, leave search for the collection, collapse an
     * open panel, and otherwise show the bubble.
     */
    private fun backPressed() {
        when {
            customChooserView?.isVisible == true -> {
                customChooserView?.setIsVisible(false, false)
            }

            memeSearchLayout?.isVisible == true -> {
                showCollectionMode()
                UserLogger.log(WindowFavoriteEnter(collectionMemeList.size))
                editText?.text?.clear()
            }

            collectionLayout?.isVisible == true || expandableView?.isVisible == true -> {
                floatingBubbleTouchImpl?.setExpandableState(false)
            }

            else -> {
                bubbleView.isVisible = true
            }
        }
    }

    /**
     * Added to the window at once with monitor params and kept hidden until expandView shows it
     * for a CanUse status.
     */
    private fun initMonitorView() {
        monitorView = BubbleMonitorView(this).apply {
            windowManager.addView(this, getMonitorWindowParams())
        }
        monitorView?.isVisible = false
    }

    /**
     * Wires the chooser's actions: collapse, open the editor, save to the collection and count
     * shares.
     */
    private fun initShareView() {
        customChooserView = CustomChooserView(this).apply {
            initCustomChooserParams(windowManager, windowSize, isLandscape)
            initView(
                context = this@FloatingBubbleService,
                collapseAction = {
                    floatingBubbleTouchImpl?.setExpandableState(false)
                },
                openEditor = { uri ->
                    openEditor(uri)
                },
                saveImageClick = { rawImageInfo ->
                    when {
                        // The cap is checked before merging. Example: with 49 saved a save is
                        // allowed and the list reaches 50; at 50 any save fails, even of an image
                        // already in the list.
                        collectionMemeList.size < COLLECTION_STORAGE_LIMIT -> {
                            when {
                                // A hot-search image changes behind its URL, so a copy is uploaded
                                // and the copy is collected. That work runs after this callback
                                // returns and is skipped if the scope is cancelled first. Other
                                // images are collected right away.
                                rawImageInfo.rawUrl.contains("SearchMeme/hot/image/") -> {
                                    scope.launch {
                                        uploadShareImage(rawImageInfo)
                                    }
                                }

                                else -> {
                                    UserLogger.log(WindowFavoritesAddSuccess(rawImageInfo.rawUrl))
                                    collectSuccess(rawImageInfo)
                                }
                            }
                        }

                        else -> {
                            // At the cap the failure is logged and the chooser plays its fail
                            // animation; nothing is stored.
                            UserLogger.log(WindowFavoritesAddFail(rawImageInfo.rawUrl))
                            customChooserView?.showCollectionFailAnim()
                        }
                    }
                },
                shareImageClick = {
                    collectionUseCase.recordShareImageCount()
                }
            )
        }
    }

    /**
     * Plays the success animation, merges and persists the image, then reloads the grid from
     * storage.
     */
    internal fun collectSuccess(rawImageInfo: MemeImage) {
        customChooserView?.showCollectionSuccessAnim()
        setCollectionMemeList(rawImageInfo)
        updateCollection()
    }

    /**
     * The mask blocks the panel and the status view is created once and reused until
     * closeAppStatusView clears it.
     */
    private fun showAppStatusView(appStatus: AppStatus?) {
        unableUseMaskView?.isVisible = true
        if (appStatusView == null) {
            appStatusView = AppStatusView(this@FloatingBubbleService).apply {
                initAppStatusView(
                    context = this@FloatingBubbleService,
                    windowManager = windowManager,
                    windowSize = windowSize
                )
            }
        }

        // The first callback opens the store, collapses the panel, hides the mask and closes the
        // view. The second hides the mask and closes. The third only closes, leaving the mask
        // shown.
        appStatusView?.showWaringDialog(
            appStatus,
            {
                openPlayStore()
                floatingBubbleTouchImpl?.setExpandableState(false)
                unableUseMaskView?.isVisible = false
                closeAppStatusView()
            },
            {
                unableUseMaskView?.isVisible = false
                closeAppStatusView()
            },
            {
                closeAppStatusView()
            }
        )
    }

    /**
     * Returns early when nothing is showing, so repeated calls from collapse and teardown remove
     * the window at most once.
     */
    internal fun closeAppStatusView() {
        val view = appStatusView ?: return
        windowManager.removeView(view)
        appStatusView = null
    }

    /**
     * Switches to search mode with its loader, then fetches results in the scope and hands them
     * back with the keyword and the start time.
     */
    private fun searchImage(keyword: String) {
        showSearchMode()
        val start = System.currentTimeMillis()
        scope.launch {
            val memeList = memeUseCase.getMemeImageList(keyword)
            withContext(Dispatchers.Main) {
                updateSearchResult(memeList, keyword, start)
            }
        }
    }

    /**
     * A null or empty result list still shows the grid, empty, with the no-result layout over it.
     * The grid is scrolled to the top after the list is submitted.
     */
    internal fun showHasSearchResultView(searchResult: List<MemeImage>?) {
        memeLoadingLayout?.isVisible = false
        memeRecyclerView?.isVisible = true
        memeAdapter.submitList(searchResult) {
            memeRecyclerView?.scrollToPosition(0)
        }
        memeNoResultLayout?.isVisible = searchResult.isNullOrEmpty()
    }

    internal fun showNoSearchResultView(keyword: String) {
        memeLoadingLayout?.isVisible = false
        memeNoResultLayout?.isVisible = true
        // The keyword is formatted into the no-result message.
        memeKeywordTextView?.text = getString(R.string.no_keyword_result, keyword)
    }

    /**
     * Loads a fresh recommendation, hides the chooser, panel and monitor, and repositions the
     * bubble. The keyboard hide and status close run only while an expandable view exists.
     */
    override fun collapseView() {
        recommendMemeImageView?.resetImageUrl(this, memeUseCase.getRecommendMemeUrl())
        customChooserView?.apply {
            setIsVisible(false, isVisible)
        }
        expandableView?.isVisible = false
        monitorView?.isVisible = false
        resetBubblePosition()
        val view = expandableView ?: return
        view.hideKeyboard()
        closeAppStatusView()
    }

    override fun expandView() {
        scope.launch {
            // The app config is fetched on every expand. A failed fetch gives null, which is not
            // CanUse and so shows the status view with null.
            val shouldShowNotice = remoteConfigUseCase.fetchAppConfig().getOrNull()?.appStatus

            if (shouldShowNotice is AppStatus.CanUse) {
                unableUseMaskView?.isVisible = false
                monitorView?.isVisible = true
                appbarLayout?.setExpanded(true)
                customChooserView?.apply {
                    // The chooser reappears only if it was in the middle of a share.
                    isVisible = isSharingState
                }

                // Reloads the collection from storage so that saves made elsewhere show up.
                updateCollection()

                if (hasCompletedRating) {
                    // Cleared before the animation plays, so it plays once for each completed
                    // rating.
                    hasCompletedRating = false
                    ratingCompletedAnim?.apply {
                        isVisible = true
                        addAnimatorListener(ExpandViewAnimationEndListener(this@FloatingBubbleService))
                        playAnimation()
                    }
                }

                // Logs which page the panel reopened on, with the collection size when it is the
                // collection.
                if (collectionLayout?.isVisible == true) {
                    UserLogger.log(WindowFavoriteEnter(collectionMemeList.size))
                } else {
                    UserLogger.log(WindowSearchResultEnter())
                }
            } else {
                showAppStatusView(shouldShowNotice)
            }
        }
    }

    /**
     * Hides search, shows the collection, empties the search grid and reloads the collection. The
     * rating card is checked again each time.
     */
    private fun showCollectionMode() {
        memeSearchLayout?.isVisible = false
        collectionLayout?.isVisible = true
        backCollectionImageView?.isVisible = false
        memeAdapter.submitList(emptyList())
        updateCollection()

        customRatingView?.isVisible = ratingUseCase.checkRatingCondition()
        if (customRatingView?.isVisible == true) {
            UserLogger.log(WindowRating2Enter())
        }
    }

    /**
     * Reloads the saved list and shows it reversed, newest first. reversed() makes a new list, so
     * the adapter gets a snapshot. The title count comes from a second read of storage.
     */
    private fun updateCollection() {
        collectionMemeList.apply {
            clear()
            addAll(collectionUseCase.getCollectionMemeList())
        }

        collectionAdapter.submitList(collectionMemeList.reversed())

        when {
            collectionMemeList.isNotEmpty() -> {
                emptyCollectionTextView?.isVisible = false
            }
            else -> {
                emptyCollectionTextView?.isVisible = true
            }
        }
        collectionTitle?.text = getString(
            R.string.recent_meme,
            collectionUseCase.getCollectionMemeList().size
        )
    }

    /**
     * Hides the collection and old results and shows the loader until the search returns.
     */
    private fun showSearchMode() {
        backCollectionImageView?.isVisible = true
        collectionLayout?.isVisible = false
        memeNoResultLayout?.isVisible = false
        memeRecyclerView?.isVisible = false
        memeSearchLayout?.isVisible = true
        memeLoadingLayout?.isVisible = true
        UserLogger.log(WindowSearchResultEnter())
    }

    /**
     * Inner, so it can reach this service's bubble, touch handler and chooser.
     */
    inner class EditorActionBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts without an action are ignored.
            when (intent?.action ?: return) {
                EditorActivity.EDITOR_OPEN_ACTION -> {
                    // Opening the editor collapses the panel and hides the bubble while editing.
                    floatingBubbleTouchImpl?.setExpandableState(false)
                    bubbleView.isVisible = false
                }

                EditorActivity.EDITOR_CANCEL_ACTION -> {
                    bubbleView.isVisible = true
                }

                EditorActivity.EDITOR_CLOSE_ACTION -> {
                    // An edited image URI replaces the chooser's share image, with its URL or an
                    // empty string. In every case the panel is reopened with the bubble and
                    // chooser visible.
                    if (!intent.getStringExtra(EDITED_IMAGE_URI).isNullOrEmpty()) {
                        val uri = Uri.parse(intent.getStringExtra(EDITED_IMAGE_URI)) ?: return
                        val url = intent.getStringExtra(EDITED_IMAGE_URL) ?: ""
                        customChooserView?.setShareImageInfo(uri, isImageEdited = true, editedUrl = url)
                    }
                    floatingBubbleTouchImpl?.setExpandableState(true)
                    bubbleView.isVisible = true
                    customChooserView?.setIsVisible(true, true)
                }
            }
        }
    }

    /**
     * Builds the handler from the current windows: an 80 dp bubble at the right edge, landscape
     * border padding equal to status bar plus navigation bar height, and a start top of both bar
     * heights plus 30 dp.
     */
    private fun setTouchListener() {
        val builder = FloatingBubbleTouchImpl.Builder(
            displayWidth = windowSize.x,
            displayHeight = windowSize.y,
            bubbleView = bubbleView,
            removeView = removeBubbleView,
            expandableView = expandableView,
            bubbleViewWidth = dpToPixels(80),
            bubbleViewHeight = dpToPixels(80),
            screenBorderPadding = if (isLandscape) getStatusBarHeight() + getNavigationBarHeight() else 0,
            windowManager = windowManager,
            touchListener = floatingBubbleTouchListener,
            collapseListener = this,
            removeBubbleSize = dpToPixels(REMOVE_ICON_SIZE),
            gravity = Gravity.END,
            expandPadding = EXPANDABLE_VIEW_PADDING,
            startTop = getNavigationBarHeight() + getStatusBarHeight() + dpToPixels(REMOVE_VIEW_BOTTOM_MARGIN)
        )
        // Replaces the previous handler; the new bubble view gets it as its touch listener.
        floatingBubbleTouchImpl = FloatingBubbleTouchImpl(builder = builder)
        bubbleView.setTouchListener(impl = floatingBubbleTouchImpl)
    }

    companion object {
        /**
         * Intent actions that onStartCommand checks to expand the panel or animate the bubble.
         */
        const val FLOATING_VIEW_EXPAND_ACTION = "com.privovio.memeboard.intent.action.FLOATING_VIEW_EXPAND_ACTION"
        const val ANIM_EFFECT_ACTION = "com.privovio.memeboard.intent.action.ANIM_EFFECT_ACTION"
        /**
         * Extra keys read from the editor close broadcast.
         */
        const val EDITED_IMAGE_URI = "EDITED_IMAGE_URI"
        const val EDITED_IMAGE_URL = "EDITED_IMAGE_URL"

        /**
         * File name passed to getShareImageUri for the image handed to the chooser.
         */
        const val MEME_SHARE_IMAGE_NAME = "share_meme_image"
        const val RAW_MEME_IMAGE = "raw_meme_image"

        private const val EXPANDABLE_VIEW_PADDING = 0

        /**
         * Size in dp of the remove target, converted with dpToPixels for the touch builder.
         */
        private const val REMOVE_ICON_SIZE = 65

        /**
         * Added in dp to both bar heights to give the handler's start top.
         */
        private const val REMOVE_VIEW_BOTTOM_MARGIN = 30

        /**
         * Maximum number of saved memes; checked before each save in the chooser.
         */
        private const val COLLECTION_STORAGE_LIMIT = 50
    }
}
