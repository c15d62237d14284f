package com.brivitra.patientengagement.core.utilities

/**
 * Helper function for a list of boolean statements. Should only be used for writing readable
 * conditions in the if-else flow.
 * Returns null if all statements are true.
 * Returns false if any statement is false.
 * The result indicates to the developer to exit the workflow.
 */
fun guard(vararg statements:Boolean):Boolean?{
    // Never returns true, only null or false. With no statements, all() is true, so the result is
    // null.
    return if(statements.all{it}) null else false
}

/**
 * Helper function for a list of boolean statements. Should only be used for writing readable
 * conditions in the if-else flow.
 * The function will execute statement-by-statement and execution stops on the first false.
 * Returns null if all statements are true.
 * Returns false after a failure occurs.
 * The result indicates to the developer to exit the workflow.
 */
inline fun guard(vararg statements:() -> Boolean):Boolean?{
    // all() stops at the first lambda that returns false, so the lambdas after it are never
    // invoked.
    return if(statements.all{it()}) null else false
}
