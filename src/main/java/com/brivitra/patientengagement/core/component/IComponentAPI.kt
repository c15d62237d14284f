package com.brivitra.patientengagement.core.component

/**
 * The API a component registers with ComponentAPIProvider.
 */
interface IComponentAPI
