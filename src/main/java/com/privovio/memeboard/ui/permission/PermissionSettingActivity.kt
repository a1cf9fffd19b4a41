/*
 * Appears after storage permission is permanently denied. It guides the user to this app's system
 * settings page and re-checks when they come back. The first button press swaps the explanation
 * for a tutorial animation and relabels the button, and later presses open settings. When settings
 * closes, checkPermission routes the same way MediaPermissionActivity does: it requests again if
 * the permission is still missing on API 30 and lower, and otherwise goes to MainActivity or
 * OverlayPermissionActivity depending on overlay permission.
 */
package com.privovio.memeboard.ui.permission

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.privovio.memeboard.R
import com.privovio.memeboard.databinding.ActivityPermissionSettingBinding
import com.privovio.memeboard.extension.floatVerticalAnim
import com.privovio.memeboard.model.tracking.UserLogger
import com.privovio.memeboard.model.tracking.event.permission.PermissionMediaReset2Enter
import com.privovio.memeboard.model.tracking.event.permission.PermissionMediaResetClick
import com.privovio.memeboard.model.tracking.event.permission.PermissionMediaResetEnter
import com.privovio.memeboard.ui.main.MainActivity
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class PermissionSettingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPermissionSettingBinding

    /**
     * Registered as a field so it exists before the activity starts. Its callback ignores the
     * result and just re-checks the current permission state.
     */
    private val settingResultLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        checkPermission()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserLogger.log(PermissionMediaResetEnter())
        binding = ActivityPermissionSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBarColor()

        binding.arrowImageView.floatVerticalAnim()

        binding.settingButton.setOnClickListener {
            // The description group's visibility is the only state that tells the first button
            // step from the second.
            if (binding.permissionDescriptionGroup.visibility == View.VISIBLE) {
                UserLogger.log(PermissionMediaReset2Enter())
                binding.permissionDescriptionGroup.visibility = View.GONE
                binding.settingTutorialGroup.visibility = View.VISIBLE
                binding.settingTutorialLottieAnimationView.isVisible = true
                binding.settingButton.text = getString(R.string.open_permission_setting_page)
            } else {
                UserLogger.log(PermissionMediaResetClick())
                openPermissionSetting()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result is what runs the @AfterPermissionGranted method once granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    private fun openPermissionSetting() {
        // Opens the app details page, where a permanently denied permission can still be switched
        // on.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        settingResultLaunch.launch(intent)
    }

    /**
     * Requests with MediaPermissionActivity's MEDIA_PERMISSION, the code the annotation names, so
     * that it fires.
     */
    @AfterPermissionGranted(MediaPermissionActivity.MEDIA_PERMISSION)
    private fun checkPermission() {
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // If the permission is still denied after settings, the system answers this request at
        // once without a dialog. This class does not implement PermissionCallbacks, so nothing
        // handles the denial and the user stays on this screen.
        if (!EasyPermissions.hasPermissions(this, *permissions) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            requestPermissions(permissions, MediaPermissionActivity.MEDIA_PERMISSION)
        } else if (Settings.canDrawOverlays(this)) {
            val intent = Intent(this, MainActivity::class.java)
            // The clear-task flags leave none of the permission screens on the back stack.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            this.startActivity(intent)
        } else {
            val intent = Intent(this, OverlayPermissionActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            this.startActivity(intent)
        }
    }

    /**
     * 設定狀態列顏色
     */
    private fun setStatusBarColor() {
        window.run {
            // The status bar color only takes effect once the window draws the system bar
            // backgrounds and translucent status is cleared.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = Color.parseColor("#FF82A0")
        }
    }
}
