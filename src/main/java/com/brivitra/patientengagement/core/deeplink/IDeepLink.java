package com.brivitra.patientengagement.core.deeplink;

import java.util.Map;
import java.util.Set;

/**
 * A deep link with what it is opened with: its address (epichttp://feature?query), its parameters
 * and its launch options.
 */
public interface IDeepLink {
    String getUrl();

    Map<DeepLinkParam, Object> getParams();

    Set<DeepLinkOption> getLaunchOptions();

    /** The same link (parameters and options) to another address. */
    IDeepLink copyWithNewUrl(String url);
}
