package com.brivitra.patientengagement.core.utilities

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonUtil {
    /** A model that supplies its own Gson adapters. */
    interface IGsonTypeAdapter {
        fun modifyBuilder(builder: GsonBuilder)
    }

    @JvmStatic
    fun getGson(): Gson = GsonBuilder().create()

    /** A Gson that reads the class with the adapters it supplies, if it is an IGsonTypeAdapter. */
    @JvmStatic
    fun getGson(clazz: Class<*>): Gson {
        val builder = GsonBuilder()
        if (IGsonTypeAdapter::class.java.isAssignableFrom(clazz)) {
            (clazz.getDeclaredConstructor().newInstance() as IGsonTypeAdapter).modifyBuilder(builder)
        }
        return builder.create()
    }
}
