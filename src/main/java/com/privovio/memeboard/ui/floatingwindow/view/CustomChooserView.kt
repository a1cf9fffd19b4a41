/*
 * A floating overlay panel that previews a meme image and offers edit, collect, download, share
 * and cancel actions. The host adds it to a WindowManager with initCustomChooserParams and binds
 * its buttons and callbacks with initView. It then feeds images through setRawImage,
 * setShareImageInfo and setShareImage. The raw Uri and MemeImage drive editing, collecting and the
 * logged URL, while shareImageUri drives sharing and downloading. Every share or download click
 * that goes through hides the panel, clears the sharing flag and then calls back the host.
 */
package com.privovio.memeboard.ui.floatingwindow.view

import android.content.Context
import android.graphics.ImageDecoder
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.privovio.memeboard.R
import com.privovio.memeboard.extension.getNavigationBarHeight
import com.privovio.memeboard.extension.getStatusBarHeight
import com.privovio.memeboard.extension.setCollectionRoundedImage
import com.privovio.memeboard.extension.floatHorizontalAnim
import com.privovio.memeboard.extension.toast
import com.privovio.memeboard.model.tracking.UserLogger
import com.privovio.memeboard.model.tracking.event.window.WindowDownloadClick
import com.privovio.memeboard.model.tracking.event.window.WindowEditClick
import com.privovio.memeboard.model.tracking.event.window.WindowIgShare
import com.privovio.memeboard.model.tracking.event.window.WindowLineShare
import com.privovio.memeboard.model.tracking.event.window.WindowMessengerShare
import com.privovio.memeboard.model.tracking.event.window.WindowOtherShare
import com.privovio.memeboard.model.tracking.event.window.WindowWechatShare
import com.privovio.memeboard.ui.memepicker.MemeImage
import com.privovio.memeboard.util.downloadImage
import com.privovio.memeboard.util.shareInstagram
import com.privovio.memeboard.util.shareLine
import com.privovio.memeboard.util.shareMessenger
import com.privovio.memeboard.util.shareWeChat
import com.privovio.memeboard.util.openNativeChooser
import com.privovio.memeboard.util.dpToPixels
import com.privovio.memeboard.util.getDefaultWindowParams

/**
 * All constructors inflate the same layout into this view, so the child ids that initView looks up
 * exist as soon as the view is built.
 */
class CustomChooserView : ConstraintLayout {
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.layout_custom_chooser, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.layout_custom_chooser, this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.layout_custom_chooser, this)
    }

    /** 是否在分享中(是否應該自己處理重設邏輯 default: false) */
    var isSharingState = false
        /**
         * Only setIsVisible writes this flag. initCustomChooserParams reads it to pick the
         * visibility at the moment the view is added.
         */
        private set

    /** 原始圖片Uri */
    private var rawImageUri: Uri? = null

    /** 原始圖片資訊 */
    private var rawImageInfo: MemeImage = MemeImage("", "")

    /** 顯示分享圖片 */
    private var shareImageView: ImageView? = null

    /** 分享圖片Uri (分享、下載時使用) */
    private var shareImageUri: Uri? = null

    /** 收藏 Success 動畫 */
    private var collectionSuccessAnimImageView: ImageView? = null

    /** 收藏 Fail 動畫 */
    private var collectionFailAnimImageView: ImageView? = null

    /**
     * 初始化 CustomChooserView 陳列的 Params
     *
     * @param windowManager WindowManager
     * @param windowSize Point
     * @param isLandscape Boolean
     */
    fun initCustomChooserParams(windowManager: WindowManager, windowSize: Point, isLandscape: Boolean) {
        // The panel is pushed down by this amount and shortened by it, leaving room for the bubble
        // icon strip at the top of the window.
        val bubbleIconSize = context.dpToPixels(BUBBLE_ICON_SIZE)

        // In landscape no bar heights are subtracted, so the panel fills the full window height
        // minus the bubble strip.
        val statusBarHeightAndNavigationBarHeight = if (isLandscape) {
            0
        } else {
            context.getStatusBarHeight() + context.getNavigationBarHeight()
        }

        val params = getDefaultWindowParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            .apply {
                gravity = Gravity.START or Gravity.TOP
                // For example, if windowSize.y is 2000, the status and navigation bars are 60 and
                // 120 and dpToPixels returns 240, the height is 2000 - 180 - 240 = 1580 and the
                // panel starts 240 px from the top.
                height = windowSize.y - statusBarHeightAndNavigationBarHeight - bubbleIconSize
                y = bubbleIconSize
            }
        windowManager.addView(this, params)

        // When the flag is true before the view is added, the panel shows at once. Otherwise it
        // starts hidden until setIsVisible shows it.
        visibility = if (!isSharingState) View.GONE else View.VISIBLE
    }

    /**
     * 初始化 CustomChooserView
     *
     * @param context Context
     * @param collapseAction (() -> Unit)? 收合 Layout
     * @param openEditor ((Uri?) -> Unit)? 開啟編輯後傳值
     * @param saveImageClick ((MemeImage) -> Unit)? 收藏圖片 Click
     * @param shareImageClick (() -> Unit)? 分享圖片通知
     */
    fun initView(
        context: Context,
        collapseAction: (() -> Unit)?,
        openEditor: ((Uri?) -> Unit)?,
        saveImageClick: ((MemeImage) -> Unit)?,
        shareImageClick: (() -> Unit)?,
    ) {
        val textEditorView = findViewById<ConstraintLayout>(R.id.text_editor_constraintLayout)
        val downloadImageView = findViewById<AppCompatButton>(R.id.download_button)
        val messengerImageView = findViewById<ImageView>(R.id.messenger_imageView)
        val moreAppImageView = findViewById<ImageView>(R.id.more_app_imageView)
        val wechatImageView = findViewById<ImageView>(R.id.we_chat_imageView)
        val lineImageView = findViewById<ImageView>(R.id.line_imageView)
        val cancelImageView = findViewById<ImageView>(R.id.cancel_imageView)
        val instagramImageView = findViewById<ImageView>(R.id.ins_imageView)
        val collectionImageView = findViewById<AppCompatButton>(R.id.collection_button)
        // These three views are kept in fields because later methods use them. Until initView
        // runs, showCollectionSuccessAnim, showCollectionFailAnim and setShareImageInfo's preview
        // update do nothing, because the fields are still null.
        collectionSuccessAnimImageView = findViewById(R.id.collection_success_anim_imageView)
        collectionFailAnimImageView = findViewById(R.id.collection_fail_anim_imageView)
        shareImageView = findViewById(R.id.share_imageView)

        // 收藏圖片
        collectionImageView.setOnClickListener {
            // The callback gets a new MemeImage holding the thumbnail and URL current at click
            // time, so later changes to rawImageInfo do not reach it.
            saveImageClick?.invoke(MemeImage(rawImageInfo.thumbnail, rawImageInfo.rawUrl))
        }
        // 編輯圖片
        textEditorView.setOnClickListener {
            // The event is logged even when no raw Uri is set, in which case the editor is not
            // opened.
            UserLogger.log(WindowEditClick(rawImageInfo.rawUrl))
            rawImageUri?.let {
                openEditor?.invoke(it)
            }
        }
        // 分享 Line
        lineImageView.setOnClickListener {
            UserLogger.log(WindowLineShare(rawImageInfo.rawUrl))
            // Without a share Uri the click only logs. Otherwise the order is: share, then hide
            // with sharing cleared, then collapse, then notify the host. The other share buttons
            // below follow the same order.
            shareImageUri?.let {
                context.shareLine(it)
                setIsVisible(isVisible = false, isSharing = false)
                collapseAction?.invoke()

                shareImageClick?.invoke()
            }
        }
        // 分享 Messengers
        messengerImageView.setOnClickListener {
            UserLogger.log(WindowMessengerShare(rawImageInfo.rawUrl))
            shareImageUri?.let {
                context.shareMessenger(it)
                setIsVisible(isVisible = false, isSharing = false)
                collapseAction?.invoke()

                shareImageClick?.invoke()
            }
        }
        // 分享 Instagram
        instagramImageView.setOnClickListener {
            UserLogger.log(WindowIgShare(rawImageInfo.rawUrl))
            shareImageUri?.let {
                context.shareInstagram(it)
                setIsVisible(isVisible = false, isSharing = false)
                collapseAction?.invoke()

                shareImageClick?.invoke()
            }
        }
        //分享 Wechat
        wechatImageView.setOnClickListener {
            UserLogger.log(WindowWechatShare(rawImageInfo.rawUrl))
            shareImageUri?.let {
                context.shareWeChat(it)
                setIsVisible(isVisible = false, isSharing = false)
                collapseAction?.invoke()

                shareImageClick?.invoke()
            }
        }
        // 目前安裝的第三方軟體分享
        moreAppImageView.setOnClickListener {
            UserLogger.log(WindowOtherShare(rawImageInfo.rawUrl))
            shareImageUri?.let {
                context.openNativeChooser(it)
                setIsVisible(isVisible = false, isSharing = false)
                collapseAction?.invoke()

                shareImageClick?.invoke()
            }
        }
        // 下載圖片 && 提示
        downloadImageView.setOnClickListener {
            UserLogger.log(WindowDownloadClick(rawImageInfo.rawUrl))
            // On API 28 and above the image is decoded with ImageDecoder. Below that the
            // MediaStore call is used, and a missing Uri likewise ends the click after logging.
            val bitmap = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                    // A missing share Uri ends the click right after the log entry, with no
                    // download, toast or hiding.
                    val uri = shareImageUri ?: return@setOnClickListener
                    val source = ImageDecoder.createSource(context.contentResolver, uri)
                    ImageDecoder.decodeBitmap(source)
                }
                else -> {
                    @Suppress("DEPRECATION")
                    MediaStore.Images.Media.getBitmap(context.contentResolver, shareImageUri ?: return@setOnClickListener)
                }
            }
            // The decoded bitmap is saved and a hint is shown. Unlike the share buttons,
            // shareImageClick is not invoked here.
            context.downloadImage(bitmap)
            context.toast(context.getString(R.string.image_download_hint))
            setIsVisible(isVisible = false, isSharing = false)
            collapseAction?.invoke()
        }
        // 關閉
        cancelImageView.setOnClickListener {
            // Cancel only hides the panel and clears the sharing flag. It neither collapses the
            // layout nor notifies the host.
            setIsVisible(isVisible = false, isSharing = false)
            visibility = View.GONE
        }
    }

    /** 顯示收藏成功動畫 */
    fun showCollectionSuccessAnim() {
        collectionSuccessAnimImageView?.apply {
            // The view is made visible before the float animation starts, using the shared
            // DURATION and FLOAT_TIME constants.
            visibility = View.VISIBLE
            floatHorizontalAnim(DURATION, FLOAT_TIME)
        }
    }

    /** 顯示收藏失敗動畫 */
    fun showCollectionFailAnim() {
        collectionFailAnimImageView?.apply {
            visibility = View.VISIBLE
            floatHorizontalAnim(DURATION, FLOAT_TIME)
        }
    }

    /**
     * 設定分享圖片資訊
     *
     * @param imageInfo Uri 分享圖片Uri
     * @param isImageEdited Boolean 設定原始圖片Uri是否等於分享圖片Uri
     * @param editedUrl String 網路圖庫圖片網址
     */
    fun setShareImageInfo(imageInfo: Uri?, isImageEdited: Boolean = false, editedUrl: String = "") {
        this.shareImageUri = imageInfo
        // Setting null first makes the ImageView reload even when the new Uri equals the previous
        // one, since ImageView skips reloading an identical Uri.
        shareImageView?.setImageURI(null)
        shareImageView?.setImageURI(shareImageUri)

        // After an edit the raw Uri follows the shared one, so pressing edit again reopens the
        // edited image instead of the original.
        if (isImageEdited) {
            rawImageUri = shareImageUri
        }

        // The default empty URL keeps the previous rawImageInfo. A non-empty one becomes both the
        // thumbnail and the raw URL, and those are used by logging and collecting.
        if (editedUrl.isNotEmpty()) {
            rawImageInfo = MemeImage(editedUrl, editedUrl)
        }
    }

    /** 設定原始圖片 */
    fun setRawImage(imageUri: Uri?, imageInfo: MemeImage) {
        // Both fields are replaced as given. A null Uri turns the edit button into a log-only
        // click.
        rawImageUri = imageUri
        rawImageInfo = imageInfo
    }

    /** 設定分享圖片 */
    fun setShareImage(context: Context, imageUrl: String) {
        // The preview is loaded from a URL, but shareImageUri is left unchanged, so sharing and
        // downloading still use the last Uri set through setShareImageInfo.
        shareImageView?.setCollectionRoundedImage(context, imageUrl, 5)
    }

    /** 設定CustomChooserView顯示狀態 */
    fun setIsVisible(isVisible: Boolean, isSharing: Boolean) {
        // Visibility and the sharing flag are always set together here. Callers pass sharing false
        // when the panel closes after an action.
        this.visibility = if (isVisible) View.VISIBLE else View.GONE
        this.isSharingState = isSharing
    }

    companion object {
        private const val FLOAT_TIME = 4
        private const val DURATION = 500L
        /**
         * Converted to pixels in initCustomChooserParams for the panel's top offset and height
         * reduction.
         */
        private const val BUBBLE_ICON_SIZE = 80 //dp
    }
}
