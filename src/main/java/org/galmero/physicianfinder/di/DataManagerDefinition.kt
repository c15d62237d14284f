/*
 * Binds UserAccomplishmentRepository to a new UserDataManager, so injection sites depend only on
 * the repository type's members.
 */
package org.galmero.physicianfinder.di

import org.koin.core.definition.Definition
import org.galmero.physicianfinder.data.manager.UserAccomplishmentRepository
import org.galmero.physicianfinder.data.manager.UserDataManager

val DataManagerDefinition: Definition<UserAccomplishmentRepository> = { UserDataManager() }
