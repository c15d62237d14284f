/*
 * Shows one SDK fragment full screen. makeIntent parks the fragment in a static map under a random
 * key and puts that key in the intent. onCreate then takes the fragment out once and adds it as
 * the content. The IComponentHost calls let the fragment set the title, show or hide the action
 * bar, and close the screen.
 */
package epic.mychart.android.library.components

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import com.brivitra.patientengagement.core.component.IComponentHost
import java.util.UUID

/**
 * Hosts one SDK component fragment full screen.
 */
open class ComponentActivity : AppCompatActivity(), IComponentHost {

    override fun setComponentTitle(title: String?) {
        this.title = title
    }

    override fun closeComponentFragment() {
        finish()
    }

    override fun setToolBarVisibility(visible: Boolean) {
        supportActionBar?.let { if (visible) it.show() else it.hide() }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, so the map is read only
        // on first creation.
        if (savedInstanceState == null) {
            // remove makes each key good for one launch; if the key is already gone, this finds
            // null and the activity closes.
            val fragment = pendingFragments.remove(intent.getStringExtra(EXTRA_FRAGMENT_KEY))
            if (fragment == null) {
                finish()
                return
            }
            // commitNow adds the fragment at once, before onCreate returns.
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }
    }

    companion object {
        private const val EXTRA_FRAGMENT_KEY = "ComponentActivity.fragment"
        private val pendingFragments = HashMap<String, Fragment>()

        /** An intent that opens the given fragment in a ComponentActivity. */
        @JvmStatic
        fun makeIntent(context: Context, fragment: Fragment): Intent {
            // A random key keeps two pending launches from overwriting each other's fragment.
            val key = UUID.randomUUID().toString()
            pendingFragments[key] = fragment
            return Intent(context, ComponentActivity::class.java).putExtra(EXTRA_FRAGMENT_KEY, key)
        }
    }
}
