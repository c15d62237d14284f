package org.galmero.physicianfinder.util.json

import com.google.gson.Gson

/** The one Gson that the stored wayfinding and gamification JSON is read with. */
object GsonProvider {
    val gson = Gson()
}
