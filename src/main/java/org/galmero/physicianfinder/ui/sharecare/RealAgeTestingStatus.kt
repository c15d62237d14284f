package org.galmero.physicianfinder.ui.sharecare

/**
 * Enumeration representing the current status of a RealAge testing process.
 *
 * This enum is used to model and expose the testing state within the application, allowing UI components
 * and view models to observe and react to changes in the RealAge testing lifecycle. The possible statuses are:
 *
 * - [NONE]: No RealAge test has been started or is relevant in the current context.
 * - [INITIATED]: The RealAge testing process has started but is not yet complete.
 * - [COMPLETED]: The RealAge test has finished successfully.
 */
enum class RealAgeTestingStatus {
    /** Represents the absence of a RealAge testing process or state. */
    NONE,

    /** Indicates that the RealAge test has been initiated but is not yet complete. */
    INITIATED,

    /** Indicates that the RealAge test has been completed successfully. */
    COMPLETED
}
