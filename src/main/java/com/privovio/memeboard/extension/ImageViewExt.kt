/*
 * Glide wrappers that load a URL into an ImageView, with or without rounded corners and caching.
 * The collection variants choose a loader by URL. A URL containing SearchMeme/hot/image/ bypasses
 * both memory and disk caches, so it is fetched again each time, while any other URL goes through
 * the caching loaders.
 */
package com.privovio.memeboard.extension

import android.content.Context
import android.widget.ImageView
import androidx.annotation.Px
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.privovio.memeboard.R

fun ImageView.setCollectionImage(context: Context, imageUrl: String) {
    if (imageUrl.contains("SearchMeme/hot/image/")) {
        setImageSkipCache(context, imageUrl)
    } else {
        setImageWithCache(context, imageUrl)
    }
}

fun ImageView.setCollectionRoundedImage(
    context: Context,
    imageUrl: String,
    @Px radius: Int
) {
    if (imageUrl.contains("SearchMeme/hot/image/")) {
        setRoundedImageSkipCache(context, imageUrl, radius)
    } else {
        setRoundedImage(context, imageUrl, radius)
    }
}

/**
 * Skips only the memory cache; disk caching stays at Glide's default.
 */
fun ImageView.setRoundedImage(
    context: Context,
    imageUrl: String,
    @Px radius: Int
) {
    Glide.with(context)
        .load(imageUrl)
        .skipMemoryCache(true)
        .apply(bitmapTransform(RoundedCorners(radius)))
        .into(this)
}

fun ImageView.setRoundedImageSkipCache(
    context: Context,
    imageUrl: String,
    @Px radius: Int
) {
    Glide.with(context)
        .load(imageUrl)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .apply(bitmapTransform(RoundedCorners(radius)))
        .into(this)
}

/**
 * Nothing is cached, and the preload_img placeholder shows until the image arrives; the rounded
 * loaders set no placeholder.
 */
fun ImageView.setImageSkipCache(context: Context, imageUrl: String) {
    Glide.with(context)
        .load(imageUrl)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .placeholder(R.drawable.preload_img)
        .into(this)
}

/**
 * Uses Glide's default memory and disk caching.
 */
fun ImageView.setImageWithCache(context: Context, imageUrl: String) {
    Glide.with(context)
        .load(imageUrl)
        .placeholder(R.drawable.preload_img)
        .into(this)
}
