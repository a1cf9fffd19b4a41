/*
 * Supplies the launch screen's app config. fetchAppConfig runs the use case in viewModelScope and
 * publishes either the fetched config or, on failure, the use case's default config to appConfig,
 * so observers receive a config either way.
 */
package com.privovio.memeboard.ui.launch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privovio.memeboard.model.usecase.RemoteConfigUseCase
import com.privovio.remoteconfig_library.model.config.AppConfig
import com.socks.library.KLog
import kotlinx.coroutines.launch

class LaunchViewModel(private val remoteConfigUseCase: RemoteConfigUseCase) : ViewModel() {
    private val TAG = "LaunchViewModel"

    private val _appConfig = MutableLiveData<AppConfig>()
    val appConfig: LiveData<AppConfig> = _appConfig

    fun fetchAppConfig() {
        viewModelScope.launch {
            val result = remoteConfigUseCase.fetchAppConfig()
            result.onSuccess {
                KLog.i(TAG, it)
                // Setting value directly is valid because viewModelScope runs on the main
                // dispatcher.
                _appConfig.value = it
            }.onFailure {
                KLog.e(TAG, it)
                // The fallback makes sure the launch routing still gets a status when the fetch
                // fails.
                val defaultAppConfig = remoteConfigUseCase.getDefaultAppConfig()
                _appConfig.value = defaultAppConfig
            }
        }
    }
}
