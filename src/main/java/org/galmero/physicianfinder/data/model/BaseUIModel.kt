package org.galmero.physicianfinder.data.model

/** Base of the models that the home and portal screens list. */
abstract class BaseUIModel
