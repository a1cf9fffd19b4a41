// Stand-in for Firebase Dynamic Links (see FirebaseDynamicLinks): the link a launch intent carried.
package com.google.firebase.dynamiclinks

import android.net.Uri

class PendingDynamicLinkData(val link: Uri?)
