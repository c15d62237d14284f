package com.brivitra.patientengagement.authentication.login.models

/**
 * A feature a server may support: one bit of the server's "services available" flags of its year.
 */
sealed interface IFeatureBit {
    val value: Long
}
