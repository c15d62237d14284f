package epic.mychart.android.library.general

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivitra.patientengagement.core.general.CoreActivity
import com.brivitra.patientengagement.core.session.theme.models.ThemeAssetProvider
import com.brivitra.patientengagement.core.utilities.SystemBarsUtils
import com.brivitra.patientengagement.core.utilities.ToastUtil
import com.brivitra.patientengagement.svgrasterizer.SVGRasterizerResponse

import epic.mychart.android.library.R
import epic.mychart.android.library.general.theme.BrandedTheme
import epic.mychart.android.library.general.theme.BrandingPaths
import epic.mychart.android.library.prelogin.WebServer

/**
 * An activity that lets you view all the SVGs preloaded into the app.
 */
@Keep
class SVGLibraryViewerActivity : CoreActivity() {
    /////////////////////////////////    Private Fields    /////////////////////////////////

    // The text component that stores how many valid SVGS there are.
    private lateinit var overallText: TextView

    // The text component that is the filter for the SVG Library.
    private lateinit var filterText: EditText

    // This contains the number of valid SVGs that we found
    private var validCount = 0

    /////////////////////////////////    Android Stuff    /////////////////////////////////

    // The keys that grabs the images.
    private lateinit var keys: List<String>

    // The adapter that stores all the valid/invalid SVGs.
    private lateinit var customAdapter: SvgAdapter

    /**
     * Called when the activity is starting.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wp_svg_activity_svg_library_viewer)
        title = "SVG Library Viewer"

        // Making sure they are running the correct theme and then show a toast if they are not.
        val theme = WebServer.getCurrentTheme()
        // Plain let runs even without a branded theme; both safe casts then yield null. The debug
        // loader is preferred over the BrandingPaths one.
        val loader = (theme as? BrandedTheme)?.assetsProvider.let {
            (it as? com.brivitra.patientengagement.core.session.theme.models.ThemeAssetProvider)?.imageLoaderDebug
                ?: (it as? BrandingPaths)?.imageLoader
        }
        // Returning here leaves the lateinit fields unset, so nothing after this point may run for
        // an unsupported theme.
        if (loader == null) {
            ToastUtil.makeText(this, "Current theme does not support SVG Library", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        ToastUtil.makeText(this, "Show SVG Library", Toast.LENGTH_SHORT).show()

        // Setting up the recycler view adapter.
        val list = findViewById<RecyclerView>(R.id.svg_list)

        keys = loader.getAllKeys();

        // The adapter starts with empty lists and no filter; rows are filled in as each load
        // result arrives.
        customAdapter = SvgAdapter(loader, mutableListOf(), mutableListOf(), "")
        list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        list.adapter = customAdapter

        // Must be assigned before the loads start, since each result updates this text and a
        // callback may fire right away.
        overallText = findViewById(R.id.svg_overall_info)

        // Loads every image and records whether it loaded without errors.
        keys.forEach {
            // Each key yields one result, so the count ends at most at keys.size, e.g. 40 loaded
            // out of 42 shows "Valid SVGS: 40/42".
            loader.getImageForKeyFromLocalWithError(it) { res -> handleImageResult(this, res) }
        }

        // All the filter text logic.
        filterText = findViewById(R.id.svg_filter)
        filterText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The whole field text is reapplied on every edit, so the filter always matches
                // what is shown.
                customAdapter.setFilter(filterText.text.toString())
            }
        })

        SystemBarsUtils.configureEdgeToEdge(
                this,
                findViewById(R.id.wp_sudo_status_bar),
                findViewById(R.id.wp_sudo_action_bar),
                findViewById(R.id.wp_root_component_view),
                findViewById(R.id.wp_main_layout_view),
                findViewById(R.id.svg_container)
        )
    }


    // Updates the overall text, which is just the text that stores the valid svgs.
    private fun updateOverallText() {
        overallText.text = "Valid SVGS: ${validCount}/${keys.size}"
    }

    companion object {
        /**
         * Handles the error when getting SVG.
         *
         * @param imageResult The result that we got from local/remote.
         */
        private fun handleImageResult(activity: SVGLibraryViewerActivity, imageResult: SVGRasterizerResponse) {
            if(imageResult.errors.isEmpty()) {
                activity.customAdapter.addKey(imageResult.key ?: "")
                activity.validCount += 1
            } else {
                // A failed load still gets its row, at the top, but is not counted as valid.
                activity.customAdapter.addKey(imageResult.key ?: "", 0)
            }
            activity.updateOverallText()
        }
    }
}
