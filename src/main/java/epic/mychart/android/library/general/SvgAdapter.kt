/*
 * Shows a filterable RecyclerView list of SVG image keys, each row comparing a locally rasterized
 * bitmap with the same symbol rendered from a sprite sheet in a WebView. allImageKeys is the full
 * list and visibleKeys is the filtered view. setFilter and addKey change state, then applyFilter
 * rebuilds visibleKeys, then the whole list is redrawn. Each bind asks imageLoader for the bitmap
 * and its errors, and the row's remake button asks again for that key.
 */
package epic.mychart.android.library.general

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivitra.patientengagement.core.session.theme.ThemeImageLoader
import com.brivitra.patientengagement.svgrasterizer.SVGRasterizerResponse
import com.fullstory.FS
import epic.mychart.android.library.R
import java.util.Locale

/**
 * Both lists are the caller's own MutableList objects, so addKey and applyFilter change them in
 * place. showKeys is shown as given until the first setFilter or addKey call.
 */
class SvgAdapter(private val imageLoader: ThemeImageLoader, private val allImageKeys:MutableList<String>, showKeys: MutableList<String>, private var filter: String): RecyclerView.Adapter<SvgAdapter.SvgViewHolder>() {
    // Holds the filtered list of image keys to display
    private var visibleKeys:MutableList<String> = showKeys

    /**
     * Looks up the four row views once per holder so binding does not repeat findViewById.
     */
    class SvgViewHolder(view: View): RecyclerView.ViewHolder(view) {
        private val textView: TextView = itemView.findViewById(R.id.svg_text)
        private val imageView: ImageView = itemView.findViewById(R.id.svg_image)
        private val webView: WebView = itemView.findViewById(R.id.svg_webview)
        private val remakeButton: Button = itemView.findViewById(R.id.svg_remake)

        fun getRemakeButton(): Button = remakeButton

        fun getImageView(): ImageView = imageView

        fun getTextView(): TextView = textView

        fun getWebView(): WebView = webView
    }

    // Sets the filter text and updates the visible list
    fun setFilter(newFilter: String) {
        filter = newFilter
        applyFilter()
        // The whole list is redrawn because filtering can add, remove or reorder any row.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: SvgViewHolder, position: Int) {
        val imageKey = visibleKeys[position]
        // The result callback checks that the response key matches before it touches the holder.
        imageLoader.getImageForKeyFromLocalWithError(imageKey) {
            imageResult -> this.bindImageResult(imageKey, viewHolder, imageResult)
        }
        // host serves as both the WebView base URL and the prefix of the sprite reference, so the
        // relative load and the SVG use element point at the same place.
        val host = "https://images.example/instance/"
        // The use element draws the symbol whose fragment id equals imageKey from the sprite
        // sheet, in a 150 by 150 box with no body margin.
        val html = "" +
                "<html><head></head><body style=\"margin: 0px;\">" +
                "<svg width=\"150\" height=\"150\">" +
                "<use xlink:href=\"${host}en-US/images/library.svg#${imageKey}\"></use>" +
                "    </svg></body></html>"
        val wv = viewHolder.getWebView()

        FS.trackWebView(wv)
        wv.loadDataWithBaseURL(host, html, "text/html", "UTF-8", null)
        // The listener captures this row's key, so a recycled holder gets a new listener on its
        // next bind.
        viewHolder.getRemakeButton().setOnClickListener { view ->refreshImage(this, imageKey, view) }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SvgViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.wp_svg_item_svg_row, viewGroup, false)
        return SvgViewHolder(view)
    }
    // Adds a new key at the given index, or at the end, and updates the visible list
    fun addKey(key: String, integer: Int? = null){
        // A non-null index must be within 0..size of allImageKeys, or the list throws.
        if (integer != null) {
            allImageKeys.add(integer, key) // adds 'key' at the specified index
        } else {
            allImageKeys.add(key)
        }
        // Filtering runs after the insert, so a key that does not match the current filter is
        // stored but not shown.
        applyFilter()
        notifyDataSetChanged()
    }
    // Recomputes the visible rows based on the current filter
    private fun applyFilter() {
        // A blank filter, including spaces only, shows every key.
        if (filter.isBlank()) {
            visibleKeys.clear()
            visibleKeys.addAll(allImageKeys)
        } else {
            visibleKeys.clear()
            for (k in allImageKeys) {
                // Matching is a case-insensitive substring test, so "Arrow" matches "left_arrow".
                if (k.lowercase(Locale.ROOT).contains(filter.lowercase(Locale.ROOT))) {
                    visibleKeys.add(k)
                }
            }
        }
    }

    private fun bindImageResult(key: String,
                                viewHolder: SvgViewHolder,
                                imageResult: SVGRasterizerResponse) {
        // A response for a different key is ignored, leaving the row unchanged.
        if ( key == imageResult.key ) {
            viewHolder.getImageView().setImageBitmap(imageResult.bitmap)
            // With no errors the text is just "key: " in black. Any error turns the text red and
            // lists the errors separated by commas.
            viewHolder.getTextView().text = "$key: " + imageResult.errors.joinToString(", ")
            if ( imageResult.errors.isEmpty() ) {
                viewHolder.getTextView().setTextColor(Color.BLACK)
            } else {
                viewHolder.getTextView().setTextColor(Color.RED)
            }
        }
    }
    private fun ignoreResponse(response: SVGRasterizerResponse) {
    }
    /**
     * Requests the image again but discards the result, so the row only changes on its next bind.
     */
    private fun refreshImage(adapter:SvgAdapter, imageKey:String, v:View ) {
        adapter.imageLoader.getImageForKeyFromLocalWithError(imageKey){
                imageResult -> this.ignoreResponse(imageResult)
        }
    }

    override fun getItemCount(): Int {
        // The count follows the filtered list, not allImageKeys.
        return this.visibleKeys.size
    }
}
