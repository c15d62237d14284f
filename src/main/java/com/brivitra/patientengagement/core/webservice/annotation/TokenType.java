package com.brivitra.patientengagement.core.webservice.annotation;

/**
 * Which session token of the user a web service request carries.
 */
public enum TokenType {
    MyChart
}
