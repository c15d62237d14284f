package org.galmero.authlibrary

/** Outcome of restoring a saved sign-in at start: restored, nothing to restore, or not yet known. */
enum class RestoredAuthStateCheck { RESTORED, NONE, UNKNOWN }
