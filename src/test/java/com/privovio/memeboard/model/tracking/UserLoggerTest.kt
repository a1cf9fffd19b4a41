/*
 * Checks that one WindowSearchSuccess event fans out to each analytics SDK. UserLogger.log must
 * reach Flurry's static API, mocked with mockStatic. The Firebase, Facebook and Mixpanel adapters
 * each get mocks whose calls are captured and compared against the event's name and parameters.
 */
package com.privovio.memeboard.model.tracking

import com.privovio.memeboard.RunningApp
import android.os.Bundle
import com.privovio.memeboard.model.tracking.event.window.WindowSearchSuccess
import com.facebook.appevents.AppEventsLogger
import com.flurry.android.FlurryAgent
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentCaptor
import org.mockito.Mockito.mock
import org.mockito.Mockito.mockStatic
import org.mockito.Mockito.times
import org.mockito.Mockito.verify
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserLoggerTest {

    @get:Rule
    val runningApp = RunningApp()

    private val event = WindowSearchSuccess("cat", 2)
    /**
     * time is given as the Int 2 but expected as "2", so parameters is a map of strings.
     */
    private val expected = mapOf("keyword" to "cat", "time" to "2")

    @Test
    fun `an event reaches Flurry with its parameters`() {
        // Static mocking lasts only until use closes it, so other tests see the real FlurryAgent.
        mockStatic(FlurryAgent::class.java).use { flurry ->
            UserLogger.log(event)

            // The call must carry the event's own name and parameter map.
            flurry.verify { FlurryAgent.logEvent(event.name, event.parameters) }
        }
        // Checked after log, so logging leaves the parameters as they were.
        assertEquals(expected, event.parameters)
    }

    @Test
    fun `each SDK adapter passes the name and parameters on, once`() {
        val firebase = mock(FirebaseAnalytics::class.java)
        val facebook = mock(AppEventsLogger::class.java)
        val mixpanel = mock(MixpanelAPI::class.java)

        // The Firebase adapter takes the name and parameters; the other two take the event itself.
        FirebaseAdapter(firebase).log(event.name, event.parameters)
        FacebookAdapter(facebook).log(event)
        MixpanelAdapter(mixpanel).log(event)

        // One captor serves both bundles; after the second verify its value is the Facebook
        // bundle.
        val bundle = ArgumentCaptor.forClass(Bundle::class.java)
        verify(firebase).logEvent(org.mockito.ArgumentMatchers.eq(event.name), bundle.capture())
        // Reads every key back as a String, so a value of another type shows as null and fails the
        // map comparison.
        assertEquals(expected, bundle.value.keySet().associateWith { bundle.value.getString(it) })
        // times(1) requires exactly one call.
        verify(facebook, times(1)).logEvent(org.mockito.ArgumentMatchers.eq(event.name), bundle.capture())
        assertEquals(expected, bundle.value.keySet().associateWith { bundle.value.getString(it) })
        val properties = ArgumentCaptor.forClass(JSONObject::class.java)
        verify(mixpanel).track(org.mockito.ArgumentMatchers.eq(event.name), properties.capture())
        // On Mixpanel only keyword is checked, from the captured JSONObject.
        assertEquals("cat", properties.value.getString("keyword"))
    }
}
