// Stand-in for FishBun (see FishBun): opens the system's image picker and hands the picked images
// back as "intent_path", leaving out the excluded MIME types and keeping within the counts.
package com.sangcomz.fishbun

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

class PickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val pick = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, intent.getIntExtra(MAX_COUNT, 1) > 1)
        startActivityForResult(Intent.createChooser(pick, intent.getStringExtra(TITLE)), PICK_IMAGES)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != PICK_IMAGES || resultCode != RESULT_OK || data == null) {
            finish()
            return
        }
        val excluded = intent.getStringArrayExtra(EXCEPT_MIME_TYPES).orEmpty()
        val picked = (data.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } }
            ?: listOfNotNull(data.data))
            .filter { contentResolver.getType(it) !in excluded }
        val maxCount = intent.getIntExtra(MAX_COUNT, Int.MAX_VALUE)
        // The system picker does not stop at the maximum, so this toast comes only after picking
        // and only the first maxCount images are handed back, whereas FishBun's own album refuses
        // a pick past the limit.
        if (picked.size > maxCount) toast(intent.getStringExtra(LIMIT_REACHED_TEXT))
        if (picked.isEmpty() || picked.size < intent.getIntExtra(MIN_COUNT, 0)) {
            toast(intent.getStringExtra(NOTHING_SELECTED_TEXT))
            finish()
            return
        }
        setResult(RESULT_OK, Intent().putParcelableArrayListExtra(INTENT_PATH, ArrayList<Uri>(picked.take(maxCount))))
        finish()
    }

    private fun toast(text: String?) {
        if (!text.isNullOrEmpty()) Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val INTENT_PATH = "intent_path"
        const val MAX_COUNT = "max_count"
        const val MIN_COUNT = "min_count"
        const val EXCEPT_MIME_TYPES = "except_mime_types"
        const val TITLE = "title"
        const val LIMIT_REACHED_TEXT = "limit_reached_text"
        const val NOTHING_SELECTED_TEXT = "nothing_selected_text"
        private const val PICK_IMAGES = 1
    }
}
