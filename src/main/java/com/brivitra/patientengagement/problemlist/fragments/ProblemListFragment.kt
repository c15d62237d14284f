package com.brivitra.patientengagement.problemlist.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IComponentHost
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI
import com.brivitra.patientengagement.core.session.EncounterContext
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.OrganizationContext
import com.brivitra.patientengagement.problemlist.R
import com.brivitra.patientengagement.problemlist.viewadapters.EncounterProblemListAdapter

/*
* A simple [Fragment] subclass
* Use the [ProblemListFragment.newInstance] factory method to
* create an instance of this fragment.
*/
class ProblemListFragment : Fragment() {
    private var encounterContext: EncounterContext? = null

    // view elements
    private var adapter: EncounterProblemListAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var emptyView: View? = null
    private var problems: ArrayList<Any>? = null

    private fun readEncounterContext(): EncounterContext? {
        if (arguments?.containsKey(KEY_ENCOUNTER_CONTEXT) == true) {
            // Returns null when there are no arguments or the key is absent.
            return requireArguments().getParcelable<EncounterContext>(KEY_ENCOUNTER_CONTEXT)
        }
        return null
    }

    private fun setupList(theme: IPETheme?) {
        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        val iMyChartNowComponentAPI = ComponentAPIProvider.getComponentAPIProvider()
            .get(ComponentAPIKey.MyChartNow, IMyChartNowComponentAPI::class.java)
        if (iMyChartNowComponentAPI != null) {
            val encounterContext = readEncounterContext()
            // If the MyChartNow API is not available, problems stays null and the adapter still
            // receives that null list.
            problems = iMyChartNowComponentAPI.getListOfProblems(encounterContext?.encounter)
        }
        adapter = EncounterProblemListAdapter(context, encounterContext, problems, theme)
        recyclerView?.adapter = adapter

        // If an EncounterContext was provided, it will have an org context, so set the background color
        if (theme != null) {
            // setupList is only called from onCreateView, after recyclerView has been bound from
            // the layout.
            recyclerView!!.setBackgroundColor(theme.getBrandedColor(context, IPETheme.BrandedColor.BACKGROUND_COLOR))
        }
    }

    private fun readActivityTitle(): String? {
        if (arguments?.containsKey(KEY_ENCOUNTER_CONTEXT) == true) {
            // newInstance always stores both keys, so a fragment built there returns the stored
            // title, which may be null.
            return requireArguments().getString(KEY_ACTIVITY_TITLE)
        }
        return null
    }

    private fun findComponentHost(): IComponentHost? {
        var componentHost: IComponentHost? = null
        // The parent fragment is checked before the activity context, so a hosting parent takes
        // precedence.
        if (parentFragment is IComponentHost) {
            // try to retrieve a component host from our parent if there is one
            componentHost = parentFragment as IComponentHost?
        } else if (context is IComponentHost) {
            // try to retrieve a component host from the activity
            componentHost = context as IComponentHost?
        }
        return componentHost
    }

    private fun updateTitle() {
        val componentHost = findComponentHost()
        if (componentHost != null) {
            // if we found a componentHost, tell it to update our title using the component title returned from readActivityTitle()
            componentHost.setComponentTitle(readActivityTitle())
        } else if (activity != null) {
            // Without a component host, the title goes directly on the activity.
            requireActivity().title = readActivityTitle()
        }
    }

    // Fragment lifecycle methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once here. onCreateView takes the theme from this field, while setupList reads the
        // arguments again for the problems.
        encounterContext = readEncounterContext()
    }

    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(
            R.layout.wp_problemlist_edproblem_fragment,
            container,
            false)

        var theme: IPETheme? = null
        // A theme exists only for an OrganizationContext with an organization. Otherwise theme
        // stays null and neither view gets a branded background.
        if(encounterContext is OrganizationContext && (encounterContext as OrganizationContext).organization != null){
            val organization = (encounterContext as OrganizationContext).organization
            theme = organization.theme
            // Set the background color from the theme
            view.setBackgroundColor(theme.getBrandedColor(context, IPETheme.BrandedColor.BACKGROUND_COLOR))
        }

        // Bind recycler view element from the layout inflated
        recyclerView = view.findViewById(R.id.wp_problemlist_recyclerview)
        recyclerView?.visibility = View.GONE
        setupList(theme)
        // The list is hidden while it is configured and shown afterwards. The empty view is only
        // looked up and never toggled here.
        recyclerView?.visibility = View.VISIBLE
        emptyView = view.findViewById(R.id.wp_problemlist_emptylist_textview)
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title is reapplied when returning to this fragment.
        updateTitle()
    }

    companion object {
        private const val KEY_ACTIVITY_TITLE = "com.brivitra.patientengagement.problemlist.ed.ProblemListFragment.KEY_ACTIVITY_TITLE"
        private const val KEY_ENCOUNTER_CONTEXT = "com.brivitra.patientengagement.problemlist.ed.ProblemListFragment.KEY_ENCOUNTER_CONTEXT"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         * @param encounterContext The context for this Problem List
         * @param activityTitle The title that this Problem List should display
         * @return A new instance of fragment ProblemListFragment.
         */
        @JvmStatic
        fun newInstance(encounterContext: EncounterContext?, activityTitle: String?): ProblemListFragment {
            val fragment = ProblemListFragment()
            val bundle = Bundle()
            bundle.putParcelable(KEY_ENCOUNTER_CONTEXT, encounterContext)
            bundle.putString(KEY_ACTIVITY_TITLE, activityTitle)
            // Values go through the arguments bundle so they are available again when the fragment
            // is recreated.
            fragment.arguments = bundle
            return fragment
        }
    }
}
