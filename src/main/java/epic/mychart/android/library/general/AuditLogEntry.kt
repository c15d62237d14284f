package epic.mychart.android.library.general

import com.brivitra.patientengagement.core.utilities.AuditUtil

/**
 * One entry of the server's audit trail; [identifiesPatient] marks an entry whose text names a
 * patient by an identifier.
 */
class AuditLogEntry @JvmOverloads constructor(
    val logType: AuditUtil.LogType,
    val actionType: AuditUtil.CommandActionType,
    val info: String,
    val identifiesPatient: Boolean = false,
)
