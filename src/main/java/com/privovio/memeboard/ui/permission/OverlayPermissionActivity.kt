/*
 * Lets the user grant draw-over-other-apps permission by opening the system overlay settings page
 * and checking the state when it returns. The result launcher is created as a field, because
 * activity result launchers must be registered before the activity starts. On return the user goes
 * on to MainActivity if the permission was granted, or sees a toast and stays here.
 */
package com.privovio.memeboard.ui.permission

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.privovio.memeboard.R
import com.privovio.memeboard.databinding.ActivityOverlayPermissionBinding
import com.privovio.memeboard.extension.toast
import com.privovio.memeboard.model.tracking.UserLogger
import com.privovio.memeboard.model.tracking.event.permission.PermissionWindowEnter
import com.privovio.memeboard.model.tracking.event.permission.PermissionWindowSet
import com.privovio.memeboard.ui.main.MainActivity

/**
 * 懸浮窗權限
 */
class OverlayPermissionActivity : AppCompatActivity() {

    private lateinit var binding: ActivityOverlayPermissionBinding

    private val overlayResultLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            if (Settings.canDrawOverlays(this)) {
                val intent = Intent(this, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                this.startActivity(intent)
            } else {
                toast(getString(R.string.overlay_permission_deny))
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserLogger.log(PermissionWindowEnter())
        binding = ActivityOverlayPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.allowButton.setOnClickListener {
            UserLogger.log(PermissionWindowSet())
            getOverlayPermission()
        }
    }

    private fun getOverlayPermission() {
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:$packageName")
        )
        overlayResultLaunch.launch(intent)
    }
}
