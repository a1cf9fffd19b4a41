/*
 * Fixed table of target apps, where each constant pairs an Android package name with a fully
 * qualified activity class name inside that package.
 */
package com.privovio.memeboard.ui.floatingwindow.data

/**
 * AppInfo 記錄著各個 app 對應的 [packageName] 與 [componentName]
 */
internal enum class AppInfo(
    val packageName: String,
    val componentName: String
) {
    /**
     * The activity name has to belong to the package given beside it so that both together
     * identify one component.
     */
    LINE(
        packageName = "jp.naver.line.android",
        componentName = "com.linecorp.line.share.common.view.FullPickerLaunchActivity"
    ),
    MESSENGER(
        packageName = "com.facebook.orca",
        componentName = ""
    ),
    INSTAGRAM(
        packageName = "com.instagram.android",
        componentName = "com.instagram.direct.share.handler.DirectExternalMediaShareActivityPhoto"
    ),
    WE_CHAT(
        packageName = "com.tencent.mm",
        componentName = "com.tencent.mm.ui.tools.ShareImgUI"
    )
}
