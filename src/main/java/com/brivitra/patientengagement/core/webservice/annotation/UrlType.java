package com.brivitra.patientengagement.core.webservice.annotation;

/**
 * Which base address of the organization a web service is called on.
 */
public enum UrlType {
    Interconnect,
    MyChart
}
