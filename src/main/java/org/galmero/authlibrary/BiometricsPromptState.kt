package org.galmero.authlibrary

/** Whether the biometric prompt may be offered at sign-in. */
enum class BiometricsPromptState { ENABLED, DISABLED, TEMP_DISABLED }
