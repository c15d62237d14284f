package com.evvera.model.domain

/** Empty class with no members. */
class DomainPlaceholder
