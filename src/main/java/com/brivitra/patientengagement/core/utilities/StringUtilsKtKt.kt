/*
 * Lets a URL string drop a query parameter by calling WebUtil.removeQueryParamFromUrl.
 */
@file:JvmName("StringUtilsKtKt")

package com.brivitra.patientengagement.core.utilities

fun String.removeQueryParamFromUrl(param: String): String = WebUtil.removeQueryParamFromUrl(this, param)
