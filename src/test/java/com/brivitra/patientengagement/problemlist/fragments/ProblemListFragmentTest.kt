package com.brivitra.patientengagement.problemlist.fragments

import android.app.Application
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brivitra.patientengagement.problemlist.R
import epic.mychart.android.library.api.classes.PortalStandIn
import epic.mychart.android.library.api.classes.WPAPIActivity
import epic.mychart.android.library.api.classes.signIn
import epic.mychart.android.library.components.ComponentActivity
import org.galmero.standin.mychart.MyChartStandIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProblemListFragmentTest {
    @get:Rule
    val portal = PortalStandIn()

    @Test
    fun showsTheProblemsOfThePatientsStayFromItsDeepLink() {
        signIn(MyChartStandIn.TEST_USERNAME, MyChartStandIn.TEST_PASSWORD)
        // This activity only serves as the context for makeIntentForActivity.
        val context = Robolectric.setupActivity(FragmentActivity::class.java)

        // The !! fails the test here if the link resolves to no intent.
        val intent = WPAPIActivity.makeIntentForActivity("epichttp://problemlist", context)!!
        val activity = Robolectric.buildActivity(ComponentActivity::class.java, intent).setup().get()

        assertEquals("Principal problems", activity.title)
        val list = activity.findViewById<RecyclerView>(R.id.wp_problemlist_recyclerview)
        val adapter = list.adapter!!
        val rows = (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            // The adapter is typed with a wildcard, and bindViewHolder needs its own holder type,
            // so the adapter is cast.
            @Suppress("UNCHECKED_CAST")
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, position)
            (holder.itemView as TextView).text.toString()
        }
        // The first row repeats the title as a header, ahead of the two problems.
        assertEquals(listOf("Principal problems", "Community-acquired pneumonia", "Type 2 diabetes"), rows)
    }
}
