/*
 * Shows a five-star rating panel inflated from layout_custom_rating. initView wires each star to
 * clickStar. clickStar records the pick, marks stars selected, relabels and enables the send text,
 * and replaces the send click listener. Sending logs WindowRating2Send, runs the positive or
 * negative callback, resets the panel through resetRatingLayout and then runs onRatingCompleted.
 * No star responds to taps until initView has run.
 */
package com.privovio.memeboard.ui.floatingwindow.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.privovio.memeboard.R
import com.privovio.memeboard.extension.splashAnimation
import com.privovio.memeboard.model.tracking.UserLogger
import com.privovio.memeboard.model.tracking.event.rating.WindowRating2Send

class CustomRatingView: ConstraintLayout {

    /**
     * Last star picked, from 1 to 5. clickStar sets it and resetRatingLayout clears it back to 0.
     */
    private var ratingStar: Int = 0

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.layout_custom_rating, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(context, R.layout.layout_custom_rating, this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        View.inflate(context, R.layout.layout_custom_rating, this)
    }

    /**
     * Looks up the five stars and the animated image, starts the animation, and binds the star
     * clicks. Stars 1 to 3 route to onNegativeRatingClick, and stars 4 and 5 route to
     * onPositiveRatingClick.
     */
    fun initView(
        onPositiveRatingClick: (() -> Unit)?,
        onNegativeRatingClick: (() -> Unit)?,
        onRatingCompleted: (() -> Unit)?
    ) {
        //STAR
        val star1ImageView = findViewById<ImageView>(R.id.star_1_imageView)
        val star2ImageView = findViewById<ImageView>(R.id.star_2_imageView)
        val star3ImageView = findViewById<ImageView>(R.id.star_3_imageView)
        val star4ImageView = findViewById<ImageView>(R.id.star_4_imageView)
        val star5ImageView = findViewById<ImageView>(R.id.star_5_imageView)

        //ANIM
        val animImageView = findViewById<ImageView>(R.id.star_anim_imageView)

        // List order matters, because clickStar selects stars by their index in this list.
        val starList = listOf(star1ImageView, star2ImageView, star3ImageView, star4ImageView, star5ImageView)

        animImageView.splashAnimation(250)

        star1ImageView.setOnClickListener {
            clickStar(1, starList, animImageView, onNegativeRatingClick, onRatingCompleted)
        }

        star2ImageView.setOnClickListener {
            clickStar(2, starList, animImageView, onNegativeRatingClick, onRatingCompleted)
        }

        star3ImageView.setOnClickListener {
            clickStar(3, starList, animImageView, onNegativeRatingClick, onRatingCompleted)
        }

        star4ImageView.setOnClickListener {
            clickStar(4, starList, animImageView, onPositiveRatingClick, onRatingCompleted)
        }

        star5ImageView.setOnClickListener {
            clickStar(5, starList, animImageView, onPositiveRatingClick, onRatingCompleted)
        }
    }

    /**
     * Each call replaces the send listener, so tapping send logs and reports only the most recent
     * star choice.
     */
    private fun clickStar(
        starOrder: Int,
        starList: List<ImageView>,
        animImageView: ImageView,
        onRatingClick: (() -> Unit)?,
        onRatingCompleted: (() -> Unit)?
    ) {
        val sendStarView = findViewById<TextView>(R.id.send_star_textView)
        this.ratingStar = starOrder

        // The animation stops and hides once a star is chosen; resetRatingLayout restarts it.
        animImageView.clearAnimation()
        animImageView.visibility = View.INVISIBLE
        // Stars 4 and 5 get the good-rating label, and stars 1 to 3 get the bad one.
        if (starOrder > 3)
            sendStarView.text = context.getString(R.string.rating_good_button)
        else
            sendStarView.text = context.getString(R.string.rating_bad_button)

        // On send, the log and the rating callback run before the reset, and onRatingCompleted
        // runs last, after the panel is back in its unrated state.
        sendStarView.setOnClickListener {
            UserLogger.log(WindowRating2Send(starOrder))
            onRatingClick?.invoke()
            resetRatingLayout(animImageView, sendStarView, starList)
            onRatingCompleted?.invoke()
        }

        sendStarView.isEnabled = true

        // Fills stars up to the pick: for starOrder 3, indices 0, 1 and 2 are selected and indices
        // 3 and 4 are not.
        for ((index, star) in starList.withIndex()) {
            star.isSelected = index < starOrder
        }
    }
    /**
     * Returns the panel to its unrated look: the send text is restored and disabled, the animation
     * restarts, and all stars are cleared. The old send listener stays attached, but a disabled
     * view does not deliver the click.
     */
    private fun resetRatingLayout(
        starAnimImageView: ImageView,
        sendRatingTextView: TextView,
        starImageViewList: List<ImageView>
    ) {
        ratingStar = 0
        sendRatingTextView.text = context.getString(R.string.send_star)
        sendRatingTextView.isEnabled = false
        starAnimImageView.splashAnimation(250)
        for (item in starImageViewList) {
            item.isSelected = false
        }
    }
}
