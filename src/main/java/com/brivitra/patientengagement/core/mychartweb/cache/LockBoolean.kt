package com.brivitra.patientengagement.core.mychartweb.cache

/**
 * A flag that is also the lock its readers and writers synchronize on.
 */
class LockBoolean(@JvmField var lock: Boolean)
