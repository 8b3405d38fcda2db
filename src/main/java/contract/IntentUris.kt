package contract

import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract as ActivityContract

abstract class IntentUris : ActivityContract<Intent, List<@JvmSuppressWildcards Uri>>() {

    companion object {
        /**
         * Extracts URIs from the intent. This handles both data uri and clip data
         *
         * @receiver The intent to extract from
         * @return list of URIs
         */
        fun Intent.extractUris(): List<Uri> {
            // LinkedHashSet drops a clip item that repeats the data URI and keeps insertion order,
            // so the data URI comes first.
            val results = LinkedHashSet<Uri>()
            val data = this.data
            if (data != null) {
                results.add(data)
            }
            val clipData = this.clipData
            // With neither data nor clip data, return early without building a list.
            if (clipData == null && results.isEmpty()) {
                return emptyList()
            }
            if (clipData != null) {
                for (i in 0 until clipData.itemCount) {
                    val uri = clipData.getItemAt(i).uri
                    if (uri != null) {
                        results.add(uri)
                    }
                }
            }
            // Copied into a new list so callers receive a List rather than the set.
            return ArrayList(results)
        }
    }
}
