/*
 * Supplies the main screen's view binding on demand, inflating a new ActivityMainBinding from the
 * activity's layout inflater on every call.
 */
package org.galmero.physicianfinder.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.galmero.physicianfinder.databinding.ActivityMainBinding

class ActivityMainBindingFactory(
    private val activity: AppCompatActivity
) : () -> ViewBinding {
    override fun invoke(): ViewBinding = ActivityMainBinding.inflate(activity.layoutInflater)
}
