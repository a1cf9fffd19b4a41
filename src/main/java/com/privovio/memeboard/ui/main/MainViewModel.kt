/*
 * Drives the main screen: on creation it schedules notifications, reads the tutorial flag from
 * preferences and refreshes the push token, then exposes the tutorial state and a
 * notification-derived navigation target as LiveData. Background work runs in viewModelScope
 * coroutines, so it is cancelled when the ViewModel is cleared.
 */
package com.privovio.memeboard.ui.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privovio.memeboard.model.notification.NotificationHelper
import com.privovio.memeboard.model.notification.Payload
import com.privovio.memeboard.model.notification.TargetType
import com.privovio.memeboard.model.persistence.LocalSharedPreferences
import com.privovio.memeboard.model.usecase.NotificationUseCase
import com.privovio.memeboard.model.usecase.ToolUseCase
import com.socks.library.KLog
import kotlinx.coroutines.launch

class MainViewModel constructor(
    private val context: Application,
    private val toolUseCase: ToolUseCase,
    private val notificationHelper: NotificationHelper,
    private val notificationUseCase: NotificationUseCase,
    private val localSharedPreferences: LocalSharedPreferences
) : AndroidViewModel(context) {
    private val TAG = "MainViewModel"
    /**
     * Starts as false, but init replaces it with the stored flag before any observer can attach.
     */
    private val _hasCompletedTutorial = MutableLiveData(false)
    val hasCompletedTutorial: LiveData<Boolean>
        get() = _hasCompletedTutorial

    /**
     * Stays empty until setNotificationBundle is called, so observers get nothing on a normal
     * launch.
     */
    private val _targetType = MutableLiveData<TargetType>()
    val targetType: LiveData<TargetType>
        get() = _targetType


    init {
        reserveNotification()
        hasCompleteTutorial()
        updateToken()
    }

    /**
     * 更新token
     */
    private fun updateToken(){
        viewModelScope.launch {
            toolUseCase.updateFcmToken()
        }
    }

    /**
     * 預約推播
     */
    private fun reserveNotification() {
        // The three calls run in this order inside one coroutine, so the image info update is
        // invoked before either reservation.
        viewModelScope.launch {
            //更新推播圖片資訊
            notificationUseCase.updateNotificationImageInfo()

            //推播預約
            notificationUseCase.reserveNotification(context)

            //推薦推播預約
            notificationUseCase.reserveRecommendNotification(context)
        }
    }

    fun hasCompleteTutorial() {
        _hasCompletedTutorial.value = localSharedPreferences.hasCompleteTutorial
    }

    fun setNotificationBundle(payload: Payload) {
        val type = notificationHelper.convertPayloadToTargetType(payload)
        KLog.i(TAG, "setNotificationBundle:$type")
        // A payload the helper cannot map gives null, which falls back to the home page.
        _targetType.value = type ?: TargetType.HomePage
    }

    /**
     * True once the stored click count reaches 3: a count of 2 gives false, and 3 gives true.
     */
    fun checkRatingCondition(): Boolean =
        localSharedPreferences.clickMemeCount >= 3
}
