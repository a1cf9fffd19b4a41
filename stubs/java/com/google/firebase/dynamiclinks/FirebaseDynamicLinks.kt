// Stand-in for Firebase Dynamic Links, whose service has been shut down: a link is read from the
// intent's data alone, with no server behind it.
package com.google.firebase.dynamiclinks

import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object FirebaseDynamicLinks {
    /**
     * Completes with the intent's data link, or with null when the intent carries none.
     */
    fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData?> {
        return Tasks.forResult(intent.data?.let { PendingDynamicLinkData(it) })
    }
}
