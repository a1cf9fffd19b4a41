/*
 * Shows one recommended meme image with a hint that fades in and fades out about a second later.
 * initView binds the views, loads the first URL and wires the click, which logs WindowHotMemeClick
 * and hands the stored URL to onMemeClick. resetImageUrl swaps the image and restarts the hint.
 * Call it only after initView: before that the view fields are null, so it just stores the URL.
 */
package com.privovio.memeboard.ui.floatingwindow.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.privovio.memeboard.R
import com.privovio.memeboard.extension.fadeInAnimation
import com.privovio.memeboard.extension.fadeOutAnimation
import com.privovio.memeboard.extension.setImageSkipCache
import com.privovio.memeboard.model.tracking.UserLogger
import com.privovio.memeboard.model.tracking.event.window.WindowHotMemeClick

class RecommendMemeView : ConstraintLayout {

    /**
     * URL passed to the click callback. Every resetImageUrl call updates it, so a click reports
     * the latest image.
     */
    private var imageUrl = ""

    private var hintTextView: TextView? = null
    private var recommendMemeImageView: ImageView? = null

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.layout_recommend_meme, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(context, R.layout.layout_recommend_meme, this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        View.inflate(context, R.layout.layout_recommend_meme, this)
    }

    fun initView(context: Context, memeImageUrl: String, onMemeClick: ((String) -> Unit)?) {
        hintTextView = findViewById(R.id.share_hint_textView)
        recommendMemeImageView = findViewById(R.id.recommend_meme_imageView)
        resetImageUrl(context, memeImageUrl)

        hintTextView?.fadeInAnimation {
            showHintAnim()
        }

        recommendMemeImageView?.setOnClickListener {
            UserLogger.log(WindowHotMemeClick())
            onMemeClick?.invoke(imageUrl)
        }
    }

    fun resetImageUrl(context: Context, memeImageUrl: String) {
        // Clearing first drops the old picture before the new one loads from the URL.
        recommendMemeImageView?.setImageURI(null)
        recommendMemeImageView?.setImageSkipCache(context, memeImageUrl)
        imageUrl = memeImageUrl
        hintTextView?.fadeInAnimation {
            showHintAnim()
        }
    }

    private fun showHintAnim() {
        // Only onFinish matters: after 1000 ms the hint fades out, and the 500 ms ticks do
        // nothing.
        object : CountDownTimer(1000, 500) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                hintTextView?.fadeOutAnimation()
            }
        }.start()

    }
}
