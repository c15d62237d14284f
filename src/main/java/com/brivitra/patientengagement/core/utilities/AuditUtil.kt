package com.brivitra.patientengagement.core.utilities

/**
 * The kinds of entries the server's audit trail records for what the user does.
 */
object AuditUtil {
    enum class LogType {
        ProxyEnter,
        ProxyExit,
        SwitchContext,
    }

    enum class CommandActionType {
        Get,
    }
}
