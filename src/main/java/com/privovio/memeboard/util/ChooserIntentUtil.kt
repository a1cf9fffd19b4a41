/*
 * Sends an image URI to a specific messaging app through ACTION_SEND, falling back step by step
 * when that app cannot take it. Each share function first asks the package manager whether the
 * target package is installed, and if not goes straight to the system chooser. If it is installed,
 * it starts an intent aimed at that package, and except in shareMessenger also at a fixed
 * component. An ActivityNotFoundException there leads to openAppChooser, which retries with the
 * package alone, and a failure there leads to openNativeChooser, which shows the system chooser
 * and ends in a toast on any error.
 */
package com.privovio.memeboard.util

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import com.privovio.memeboard.R
import com.privovio.memeboard.extension.Exception
import com.privovio.memeboard.ui.floatingwindow.data.AppInfo

fun Context.shareLine(photoUri: Uri) {
    val lineComponentName =
        ComponentName(
            AppInfo.LINE.packageName,
            AppInfo.LINE.componentName
        )
    if (isPackageInstalled(AppInfo.LINE.packageName)) {
        val lineShareIntent = Intent()
        lineShareIntent.action = Intent.ACTION_SEND
        lineShareIntent.putExtra(Intent.EXTRA_STREAM, photoUri)
        lineShareIntent.type = "image/*"
        lineShareIntent.setPackage(AppInfo.LINE.packageName)
        // With both package and component set, only that exact activity can receive the intent; if
        // it is missing, startActivity throws and the catch below retries by package only.
        lineShareIntent.component = lineComponentName
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity Context such as a service.
        lineShareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        try {
            startActivity(lineShareIntent)
        } catch (e: ActivityNotFoundException) {
            openAppChooser(photoUri, AppInfo.LINE)
        }
    } else {
        openNativeChooser(photoUri)
    }
}

fun Context.shareMessenger(photoUri: Uri) {
    if (isPackageInstalled(AppInfo.MESSENGER.packageName)) {
        val messengerIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, "Meme")
            putExtra(Intent.EXTRA_STREAM, photoUri)
            type = "image/*"
            setPackage(AppInfo.MESSENGER.packageName)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }
        try {
            startActivity(messengerIntent)
        } catch (e: ActivityNotFoundException) {
            openAppChooser(photoUri, AppInfo.MESSENGER)
        }

    } else {
        openNativeChooser(photoUri)
    }
}

fun Context.shareInstagram(photoUri: Uri) {
    val instangramComponentName =
        ComponentName(
            AppInfo.INSTAGRAM.packageName,
            AppInfo.INSTAGRAM.componentName
        )
    if (isPackageInstalled(AppInfo.INSTAGRAM.packageName)) {
        val instaShareIntent = Intent(Intent.ACTION_SEND)
        instaShareIntent.putExtra(Intent.EXTRA_STREAM, photoUri)
        instaShareIntent.type = "image/*"
        instaShareIntent.component = instangramComponentName
        instaShareIntent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        instaShareIntent.setPackage(AppInfo.INSTAGRAM.packageName)
        try {
            startActivity(instaShareIntent)
        } catch (e: ActivityNotFoundException) {
            openAppChooser(photoUri, AppInfo.INSTAGRAM)
        }
    } else {
        openNativeChooser(photoUri)
    }
}

fun Context.shareWeChat(photoUri: Uri) {
    val wechatComponentName =
        ComponentName(
            AppInfo.WE_CHAT.packageName,
            AppInfo.WE_CHAT.componentName
        )
    if (isPackageInstalled(AppInfo.WE_CHAT.packageName)) {
        val wechatShareIntent = Intent(Intent.ACTION_SEND)
        wechatShareIntent.putExtra("Kdescription", "content")
        wechatShareIntent.putExtra(Intent.EXTRA_STREAM, photoUri)
        // This path also puts the URI string in EXTRA_TEXT and grants write as well as read access
        // on the URI.
        wechatShareIntent.putExtra(Intent.EXTRA_TEXT, photoUri.toString())
        wechatShareIntent.type = "image/*"
        wechatShareIntent.component = wechatComponentName
        wechatShareIntent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
        wechatShareIntent.setPackage(AppInfo.WE_CHAT.packageName)
        try {
            startActivity(wechatShareIntent)
        } catch (e: ActivityNotFoundException) {
            openAppChooser(photoUri, AppInfo.WE_CHAT)
        }
    } else {
        openNativeChooser(photoUri)
    }
}

private fun Context.isPackageInstalled(packageName: String): Boolean {
    // Any outcome other than NameNotFoundException counts as installed; flags 0 asks only for
    // basic package info.
    var found = true
    try {
        packageManager.getPackageInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        found = false
    }
    return found
}

internal fun Context.openAppChooser(photoUri: Uri, appInfo: AppInfo) {
    Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_STREAM, photoUri)
        type = "image/*"
        setPackage(appInfo.packageName)
        addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
    }.let {
        try {
            startActivity(it)
        } catch (e: ActivityNotFoundException) {
            openNativeChooser(photoUri)
        }
    }
}

fun Context.openNativeChooser(photoUri: Uri) {
    Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_STREAM, photoUri)
        type = "image/*"
        addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
    }.let {
        // The grant flags are set on both the inner send intent and the chooser wrapper that
        // carries it.
        Intent.createChooser(it, getString(R.string.share_title)).apply {
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }
    }
        .let {
            // One catch covers both grantUriPermission and startActivity, so a failure in either
            // shows the unknown_error toast instead of crashing; this is the last step of the
            // fallback chain.
            try {
                grantUriPermission(
                    AppInfo.WE_CHAT.packageName,
                    photoUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                startActivity(it)
            } catch (e: java.lang.Exception) {
                Toast.makeText(this, getString(R.string.unknown_error), Toast.LENGTH_SHORT).show()
            }
        }
}
