/*
 * Serves as the app's entry screen. It logs an app-open event, asks LaunchViewModel for the remote
 * app config, and routes the user by the status that config reports. The maintenance and
 * forced-update statuses stop at a dialog that can't be cancelled. CanUse, IsUnderReview and a
 * suggested update the user postpones all go through checkPermission, which sends the user to a
 * media or overlay permission screen, or else to startMainActivity. That method prefers a
 * notification payload, then a Firebase dynamic link, before opening MainActivity. The launching
 * intent is shared state, so its extras and data are cleared once they have been consumed.
 */
package com.privovio.memeboard.ui.launch

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.privovio.memeboard.R
import com.privovio.memeboard.databinding.ActivityLaunchBinding
import com.privovio.memeboard.extension.playStore
import com.privovio.memeboard.model.notification.NotificationHelper
import com.privovio.memeboard.model.notification.Payload
import com.privovio.memeboard.model.tracking.UserLogger
import com.privovio.memeboard.model.tracking.event.other.AppOpen
import com.privovio.memeboard.ui.main.MainActivity
import com.privovio.memeboard.ui.permission.MediaPermissionActivity
import com.privovio.memeboard.ui.permission.OverlayPermissionActivity
import com.privovio.remoteconfig_library.model.config.AppStatus
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.socks.library.KLog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class LaunchActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLaunchBinding
    private val TAG = "LaunchActivity"
    /**
     * Resolved through Koin as a ViewModel, so it outlives configuration changes, while onCreate
     * and the observer run again on each recreation.
     */
    private val viewModel: LaunchViewModel by viewModel()
    private val notificationHelper: NotificationHelper by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserLogger.log(AppOpen())
        binding = ActivityLaunchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The observer is registered after the fetch starts, and no result is lost, because
        // LiveData hands its latest value to an observer as soon as it starts observing.
        viewModel.fetchAppConfig()
        initObserver()
    }

    private fun initObserver() {
        // Runs on every emission, including the value replayed after recreation, so the routing
        // below can run more than once for a single fetch.
        viewModel.appConfig.observe(this) { appConfig ->
            when (appConfig.appStatus) {
                is AppStatus.CanUse -> {
                    checkPermission()
                }

                is AppStatus.IsInMaintain -> {
                    // The announcement may be null, in which case the dialog shows no message. The
                    // button only closes the dialog, which leaves the user on this screen.
                    showMaintainDialog(appConfig.appStatus.announcement)
                }

                is AppStatus.IsUnderReview -> {
                    checkPermission()
                }

                is AppStatus.NeedUpdate -> {
                    showForceUpdateDialog(appConfig.appStatus.announcement)
                }

                is AppStatus.SuggestUpdate -> {
                    showUpdateDialog(appConfig.appStatus.announcement)
                }
            }
        }
    }

    private fun showMaintainDialog(message: String?) {
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(getString(R.string.maintain_status_title))
            .setMessage(message)
            .setPositiveButton(R.string.i_know) { _, _ -> }
            .show()
    }

    /**
     * The only exit is the store button, so after returning from the store the user stays on this
     * screen with no path forward.
     */
    private fun showForceUpdateDialog(message: String?) {
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(getString(R.string.force_update_status_title))
            .setMessage(message)
            .setPositiveButton(R.string.update_app) { _, _ ->
                playStore()
            }.show()
    }

    /**
     * The positive button is "later" and continues the normal launch, while the negative button
     * opens the store.
     */
    private fun showUpdateDialog(message: String?) {
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(getString(R.string.update_status_title))
            .setMessage(message)
            .setPositiveButton(R.string.later) { _, _ ->
                checkPermission()
            }
            .setNegativeButton(R.string.update_app) { _, _ ->
                playStore()
            }
            .show()
    }

    /**
     * EasyPermissions calls this method again once request code MEDIA_PERMISSION is granted.
     */
    @AfterPermissionGranted(MediaPermissionActivity.MEDIA_PERMISSION)
    private fun checkPermission() {
        // Write-storage permission is only demanded on API 30 (R) and below. On newer versions
        // this branch is skipped even when the permission is not granted.
        if (!EasyPermissions.hasPermissions(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.R
        ) {
            Intent(this, MediaPermissionActivity::class.java)
                .apply {
                    // NEW_TASK together with CLEAR_TASK wipes the current task, so this activity
                    // does not stay on the back stack behind the permission screen.
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                .also {
                    startActivity(it)
                }
        } else {
            // The overlay permission is checked only after the storage check has passed or does
            // not apply.
            if (Settings.canDrawOverlays(this)) {
                startMainActivity()
            } else {
                Intent(this, OverlayPermissionActivity::class.java)
                    .apply {
                        flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    .also {
                        startActivity(it)
                    }
            }
        }
    }

    private fun startMainActivity() {
        KLog.i(TAG, "startMainActivity")
        // A payload stored directly in the extras under FOREGROUND_NOTIFICATION_BUNDLE takes
        // priority over the other sources.
        val payload: Payload? = intent.getParcelableExtra(MainActivity.FOREGROUND_NOTIFICATION_BUNDLE)
        if (payload != null) {
            startActivity(
                MainActivity.createIntent(this, payload)
            )
            // Clearing the intent stops a later pass through checkPermission from delivering the
            // same payload a second time.
            clearIntentExtra()
            return
        } else {
            KLog.d("notification", "startMainActivity intent.extras = ${intent.extras}")
            // This path is tried only when no foreground payload is present. NotificationHelper
            // extracts the payload from the raw intent.
            val payloadFromBackground = notificationHelper.getPayloadFromBackground(intent)
            if (payloadFromBackground != null) {
                startActivity(MainActivity.createIntent(this, payloadFromBackground))
                clearIntentExtra()
                return
            }
        }
        // Reached only when neither notification source produced a payload.
        handlerDynamicLink()
    }


    private fun clearIntentExtra() {
        // The cast picks the Bundle overload of replaceExtras, since a bare null would be
        // ambiguous. Action, data and flags are then reset so later reads of this intent find
        // nothing to act on.
        intent.replaceExtras(null as Bundle?)
        intent.setAction("")
        intent.setData(null)
        intent.setFlags(0)

    }

    private fun handlerDynamicLink() {
        // The link is resolved asynchronously. Because the listeners are bound to this activity,
        // they are dropped if the activity stops before the result arrives.
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                intent.data = null
                // Data was nulled just before this, so the same link is not resolved again. A link
                // that is present becomes a MainActivity payload through NotificationHelper.
                pendingDynamicLinkData?.link?.let { link ->
                    val shareIntentPayload = notificationHelper.getShareIntentPayload(link)
                    startActivity(
                        MainActivity.createIntent(
                            this,
                            shareIntentPayload
                        )
                    )
                    finish()
                    return@addOnSuccessListener
                }
                // With no link, MainActivity opens in a fresh task that has no payload.
                Intent(this, MainActivity::class.java)
                    .apply {
                        flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }.also {
                        startActivity(it)
                        finish()
                    }
            }
            .addOnFailureListener(this) { e ->
                KLog.e(TAG, e)
                // A failed lookup falls back to the same plain launch as the no-link case, so the
                // user still reaches MainActivity.
                Intent(this, MainActivity::class.java)
                    .apply {
                        flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }.also {
                        startActivity(it)
                        finish()
                    }
            }
    }
}
