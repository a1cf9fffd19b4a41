// Stand-in for FishBun (see FishBun): the MIME types an album can leave out.
package com.sangcomz.fishbun

enum class MimeType(val type: String) {
    GIF("image/gif")
}
