package com.brivitra.patientengagement.core.webservice.annotation;

/**
 * How a web service request sends its values: in the address of a GET, or as a posted form.
 */
public enum RequestFormat {
    Get,
    Post
}
