/*
 * Runs the home screen: it wires each card to an action (collection, tutorial, floating bubble,
 * rating, sharing, reporting, community link), logs an event on most taps, and starts the
 * floating-bubble and permanent-notification services. A notification reaches it through
 * createIntent as a Payload extra, which checkPayload hands to the view model. The observer in
 * initObserver routes the view model's targetType to the tutorial, the bubble service, a browser
 * or a custom tab. Tutorial state flows the same way through hasCompletedTutorial, which is
 * re-queried whenever the tutorial screen returns.
 */
package com.privovio.memeboard.ui.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.privovio.memeboard.BuildConfig
import com.privovio.memeboard.R
import com.privovio.memeboard.databinding.ActivityMainBinding
import com.privovio.memeboard.extension.openCustomTab
import com.privovio.memeboard.extension.openFbMessenger
import com.privovio.memeboard.extension.playStore
import com.privovio.memeboard.extension.shareApp
import com.privovio.memeboard.extension.shareText
import com.privovio.memeboard.extension.splashAnimation
import com.privovio.memeboard.model.notification.Payload
import com.privovio.memeboard.model.notification.TargetType
import com.privovio.memeboard.model.tracking.UserLogger
import com.privovio.memeboard.model.tracking.event.collection.FavoritesEnter
import com.privovio.memeboard.model.tracking.event.homepage.HomepageEnter
import com.privovio.memeboard.model.tracking.event.homepage.HomepageLineCommunityClick
import com.privovio.memeboard.model.tracking.event.homepage.HomepageRatingClick
import com.privovio.memeboard.model.tracking.event.homepage.HomepageReportClick
import com.privovio.memeboard.model.tracking.event.homepage.HomepageShareClick
import com.privovio.memeboard.model.tracking.event.homepage.HomepageWindowCall
import com.privovio.memeboard.ui.collection.CollectionActivity
import com.privovio.memeboard.ui.floatingwindow.FloatingBubbleService
import com.privovio.memeboard.ui.permanentnotification.PermanentNotificationService
import com.privovio.memeboard.ui.tutorial.TutorialActivity
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.messaging.FirebaseMessaging
import com.socks.library.KLog
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity() {

    companion object {
        const val FOREGROUND_NOTIFICATION_BUNDLE = "foreground_notification_bundle"

        const val TUTORIAL_ACTION = "com.privovio.memeboard.intent.action.TUTORIAL_ACTION"

        /**
         * Builds the launch intent for a notification tap; the payload rides under
         * FOREGROUND_NOTIFICATION_BUNDLE and is read back by checkPayload.
         */
        fun createIntent(context: Context, payload: Payload): Intent {
            val intent = Intent(context, MainActivity::class.java).apply {
                putExtra(FOREGROUND_NOTIFICATION_BUNDLE, payload)
                // NEW_TASK lets a non-activity context start this screen, and CLEAR_TASK drops any
                // existing task so this screen becomes its only activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            return intent
        }
    }

    private lateinit var binding: ActivityMainBinding

    private val TAG = "MainActivity"

    private val viewModel: MainViewModel by viewModel()

    /**
     * Registered as a property initializer so it exists before the activity starts, as the result
     * API requires. The result code is ignored; any return from the tutorial just re-reads
     * completion, which updates the button through the hasCompletedTutorial observer.
     */
    private val tutorialResultLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.hasCompleteTutorial()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        UserLogger.log(HomepageEnter())
        // Does nothing without overlay permission, so a fresh install with no permission simply
        // skips the bubble.
        startFloatingService()
        // These two steps run before initObserver, and only for a new screen: a screen recreated
        // after a configuration change has handled its intent already. The observers below attach
        // afterwards and still receive the latest observed value, so state set here is not lost.
        if (savedInstanceState == null) {
            handleIntent()
            checkPayload()
        }
        initView()
        // Tells the targetType observer whether to ignore the value it is about to replay.
        initObserver(isRecreated = savedInstanceState != null)
        startPermanentNotification()
    }

    private fun checkPayload() {
        // A missing extra yields null, and the view model is then left untouched.
        val payload = intent.getParcelableExtra<Payload>(FOREGROUND_NOTIFICATION_BUNDLE)
        KLog.d("notification", "payLoad = ${payload}")
        payload?.let {
            viewModel.setNotificationBundle(payload = it)
        }
    }

    private fun initView() {
        binding.galleryCardView.setOnClickListener {
            startActivity(CollectionActivity.createIntent(context = this, collectionFrom = FavoritesEnter.CollectionFrom.HOMEPAGE.operation))
        }
        binding.appMascotImageView.setOnClickListener {
            // Only acts in debug builds; see debugFCM.
            debugFCM()
        }
        binding.checkTutorialButton.setOnClickListener {
            tutorialResultLaunch.launch(Intent(this, TutorialActivity::class.java))
        }
        binding.createFloatingViewCardView.setOnClickListener {
            UserLogger.log(HomepageWindowCall())
            startFloatingServiceWithAnime()
        }
        binding.ratingCardView.setOnClickListener {
            UserLogger.log(HomepageRatingClick())
            playStore()
        }
        binding.shareCardView.setOnClickListener {
            UserLogger.log(HomepageShareClick())
            shareApp()
        }
        binding.reportCardView.setOnClickListener {
            UserLogger.log(HomepageReportClick())
            openFbMessenger()
        }
        binding.lineGroupCardView.setOnClickListener {
            UserLogger.log(HomepageLineCommunityClick())
            val uri: Uri = Uri.parse(getString(R.string.line_group_uri))
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        // The installed versionName is read from the package manager and formatted into the
        // version string resource.
        binding.versionTextView.text = getString(R.string.version_name, packageManager.getPackageInfo(this.packageName, 0).versionName)
        // initView runs on every onCreate, including recreation, so the view model's rating check
        // is consulted each time.
        if (viewModel.checkRatingCondition()) {
            launchReviewFlow()
        }
    }

    private fun initObserver(isRecreated: Boolean) {
        // Not gated by isRecreated: the button text must be restored after a rotation, so
        // replaying the last value is wanted here.
        viewModel.hasCompletedTutorial.observe(this) { hasCompleteTutorial ->
            if (hasCompleteTutorial) {
                binding.checkTutorialButton.text = getString(R.string.tutorial_entrance_description_after_review)
                binding.tutorialReviewImageView.visibility = View.GONE
            } else {
                binding.checkTutorialButton.text = getString(R.string.tutorial_entrance_description_before_review)
                binding.tutorialReviewImageView.visibility = View.VISIBLE
                // Only the not-yet-completed branch draws attention to the review image;
                // completion hides it.
                binding.tutorialReviewImageView.splashAnimation()
            }
        }
        viewModel.targetType.observe(this) { targetType ->
            // The view model outlives a recreated screen and hands it the target handled before.
            if (isRecreated) return@observe
            when (targetType) {
                TargetType.HomePage -> Unit
                TargetType.TutorialPage -> {
                    tutorialResultLaunch.launch(Intent(this, TutorialActivity::class.java))
                }
                // Starts the bubble without an action, the same as startup.
                TargetType.WindowService -> startFloatingService()
                is TargetType.Browser -> {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(targetType.url)
                    }
                    startActivity(intent)
                }
                is TargetType.WebView -> {
                    openCustomTab(Uri.parse(targetType.url))
                }
                TargetType.WindowServicePage -> startFloatingServiceWithExpandAction()
                else -> KLog.i(TAG, "argument error.$targetType")
            }
        }
    }

    private fun handleIntent() {
        // Lets an external intent with TUTORIAL_ACTION open the tutorial directly; launching
        // through tutorialResultLaunch keeps the completion refresh.
        if (intent.action == TUTORIAL_ACTION) {
            tutorialResultLaunch.launch(Intent(this, TutorialActivity::class.java))
        }
    }

    private fun startPermanentNotification() {
        Intent(this, PermanentNotificationService::class.java).also {
            // ContextCompat uses startForegroundService where the platform needs it and plain
            // startService on older versions; on newer versions the service must call
            // startForeground promptly or the system stops it.
            ContextCompat.startForegroundService(this, it)
        }
    }

    /**
     * 開啟浮動視窗
     */
    private fun startFloatingServiceWithAnime() {
        // Without overlay permission the tap is silently ignored; nothing prompts for the
        // permission here.
        if (Settings.canDrawOverlays(this)) {
            Intent(this, FloatingBubbleService::class.java).also {
                // The action tells the service which start effect to play; the three starters
                // differ only in this action.
                it.action = FloatingBubbleService.ANIM_EFFECT_ACTION
                startService(it)
            }
        }
    }

    /**
     * 開啟浮動視窗
     */
    private fun startFloatingService() {
        if (Settings.canDrawOverlays(this)) {
            Intent(this, FloatingBubbleService::class.java).also {
                startService(it)
            }
        }
    }

    /**
     * 開啟並且直接直接展開
     */
    private fun startFloatingServiceWithExpandAction() {
        if (Settings.canDrawOverlays(this)) {
            Intent(this, FloatingBubbleService::class.java).also {
                // Used by the WindowServicePage target to open the bubble already expanded.
                it.action = FloatingBubbleService.FLOATING_VIEW_EXPAND_ACTION
                startService(it)
            }
        }
    }

    /**
     * 跳出好評介面
     */
    private fun launchReviewFlow() {
        val manager = ReviewManagerFactory.create(this)
        // requestReviewFlow is asynchronous; the listener runs once the ReviewInfo request
        // finishes.
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = task.result
                // Whether the review dialog actually appears is up to Play, so completion carries
                // no information about the user's choice.
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener {
                    // The flow has finished; nothing to do.
                }
            } else {
                // A failed request is only logged; the screen carries on unchanged.
                KLog.e(TAG, task.exception)
            }
        }
    }

    private fun debugFCM() {
        // Release builds return here, so tapping the mascot has no effect for users.
        if (!BuildConfig.DEBUG) {
            return
        }
        // The token fetch is asynchronous; onDebugFcmComplete receives the outcome.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(::onDebugFcmComplete)
    }

    private fun onDebugFcmComplete(task: com.google.android.gms.tasks.Task<String>) {
        if (!task.isSuccessful) {
            KLog.w("getInstanceId failed", task.exception)
            return
        }
        // A null result becomes an empty string, so the share sheet still opens with no text.
        shareText(task.result ?: "")
        KLog.d(TAG, "FirebaseMessaging push token:" + (task.result ?: ""))
    }
}
