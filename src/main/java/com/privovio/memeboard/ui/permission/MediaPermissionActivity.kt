/*
 * Asks for storage write permission and then sends the user on, to MainActivity if overlay
 * permission is also held and to OverlayPermissionActivity if not. The allow button logs an event
 * and calls checkPermission. EasyPermissions receives the system result through
 * onRequestPermissionsResult and calls onPermissionsGranted or onPermissionsDenied. After a grant
 * it also re-runs checkPermission through the annotation. A permanent denial hands the user to
 * PermissionSettingActivity. An ordinary denial keeps them here and reveals an animated card.
 */
package com.privovio.memeboard.ui.permission

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.privovio.memeboard.databinding.ActivityMediaPermissionBinding
import com.privovio.memeboard.extension.splashAnimation
import com.privovio.memeboard.model.tracking.UserLogger
import com.privovio.memeboard.model.tracking.event.permission.PermissionMediaEnter
import com.privovio.memeboard.model.tracking.event.permission.PermissionMediaSet
import com.privovio.memeboard.ui.main.MainActivity
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class MediaPermissionActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    companion object {
        const val MEDIA_PERMISSION = 108
    }

    private lateinit var binding: ActivityMediaPermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserLogger.log(PermissionMediaEnter())
        binding = ActivityMediaPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.allowButton.setOnClickListener {
            UserLogger.log(PermissionMediaSet())
            checkPermission()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without this forwarding, neither the callbacks below nor the annotated method would ever
        // run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * EasyPermissions calls this again once every permission requested with MEDIA_PERMISSION is
     * granted. PermissionSettingActivity requests with the same code.
     */
    @AfterPermissionGranted(MEDIA_PERMISSION)
    private fun checkPermission() {
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The request is only made on API 30 and lower. On newer versions, or once the permission
        // is granted, control falls through to the overlay check. For example, on API 33 without
        // the permission, the user goes straight on.
        if (!EasyPermissions.hasPermissions(this, *permissions) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            requestPermissions(permissions, MEDIA_PERMISSION)
        } else if (Settings.canDrawOverlays(this)) {
            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TASK with NEW_TASK empties the task, so Back cannot return to this screen.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            this.startActivity(intent)
        } else {
            val intent = Intent(this, OverlayPermissionActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            this.startActivity(intent)
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Runs the check again, which now passes the storage test and moves on to the overlay or
        // main screen.
        if (perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            checkPermission()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // After a permanent denial the system dialog no longer appears, so the permission can only
        // be granted from the app's settings page.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                val intent = Intent(this, PermissionSettingActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                this.startActivity(intent)
            }
        } else {
            if (perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // After an ordinary denial the user stays here, and the animated card prompts them
                // to tap allow again.
                binding.splashCardView.visibility = View.VISIBLE
                binding.splashCardView.splashAnimation()
            }
        }
    }
}
