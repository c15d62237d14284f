package com.evvera;

/**
 * Stand-in for the wayfinding SDK's binding mapper: the SDK's views bind no layouts here, so it maps as the app's
 * empty module mappers do.
 */
public class DataBinderMapperImpl extends com.galmero.mychart.DataBinderMapperImpl {
}
