/*
 * The back-end environments a build can select, each with a lowercase short name.
 */
package org.galmero.physicianfinder.data.environment

enum class EnvironmentType(val shortName: String) {
    QA6("qa6"),
    QA7("qa7"),
    STAGE("stage"),
    PRODUCTION("production")
}
