package org.galmero.physicianfinder.data.model

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Flags are read and set by their exact names; anything else reads as off and changes nothing. */
class EnvironmentFlagsTest {
    @Test
    fun flagsAreSetAndReadByExactName() {
        val flags = EnvironmentFlags()
        flags.setFlagByName("MyChart", true)
        assertTrue(flags.fetchFlagBooleanByName("MyChart"))
        assertFalse(flags.fetchFlagBooleanByName("mychart"))
        assertFalse(flags.fetchFlagBooleanByName("NoSuchFlag"))

        flags.setFlagByName("MyChart", "1")
        assertTrue(flags.fetchFlagBooleanByName("MyChart"))
        flags.setFlagByName("IDP", false)
        assertFalse(flags.IDP)
    }
}
