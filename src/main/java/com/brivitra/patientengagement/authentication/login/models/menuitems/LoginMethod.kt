package com.brivitra.patientengagement.authentication.login.models.menuitems

import com.brivitra.patientengagement.authentication.login.models.configparser.ConfigFeature

/**
 * A way of signing in that an organization's login screen offers besides the password (such as
 * another identity provider): a label and the page that signs in.
 */
class LoginMethod : LoginFeature {
    constructor() : super()

    constructor(method: ConfigFeature, language: String) : super(method, language)
}
