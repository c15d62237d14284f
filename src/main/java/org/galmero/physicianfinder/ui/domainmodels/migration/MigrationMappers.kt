/*
 * Turns the parcelable session types back into their UI models: toUserSession maps the user with
 * toUserUI, which maps a nested links or address value with toLinksUI or toAddressUI only when it
 * is present. All arguments are positional, so field order must match each target constructor.
 */
package org.galmero.physicianfinder.ui.domainmodels.migration

import org.galmero.physicianfinder.compose.uimodels.auth.AddressUI
import org.galmero.physicianfinder.compose.uimodels.auth.LinksUI
import org.galmero.physicianfinder.compose.uimodels.auth.UserUI
import org.galmero.physicianfinder.ui.domainmodels.UserSession

fun LinksUIObfuscated.toLinksUI(): LinksUI =
    LinksUI(a, b, c, d, e, f, g, h, i, j, k, l, m)

fun PingAddressUIObfuscated.toAddressUI(): AddressUI =
    AddressUI(a, b, c, d, e)

fun UserUIObfuscated.toUserUI(): UserUI {
    // The eleventh argument is always null and comes from no source field, and the last four come
    // from the calls fetchA through fetchD.
    return UserUI(
        a?.toLinksUI(),
        b,
        c,
        d,
        e,
        f,
        g,
        h,
        i,
        j,
        null,
        k,
        l,
        m,
        n,
        o,
        p,
        q,
        r,
        s?.toAddressUI(),
        t,
        u,
        v,
        w,
        x,
        y,
        z,
        fetchA(),
        fetchB(),
        fetchC(),
        fetchD()
    )
}

fun UserSessionObfuscated.toUserSession(): UserSession =
    UserSession(a?.toUserUI(), b)
