package org.galmero.physicianfinder.compose;

/**
 * This module's binding mapper: like the portal module's, it has no binding layouts, so it knows no layout and no
 * variable.
 */
public class DataBinderMapperImpl extends com.galmero.mychart.DataBinderMapperImpl {
}
