package com.brivitra.patientengagement.core.mychartweb

/** A query parameter of a portal page request. */
data class Parameter(val name: String, val value: String?)
