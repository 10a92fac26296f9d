// Stand-in for the Facebook SDK's LoginBehavior (outside service that can't be had here).
package com.facebook.login

enum class LoginBehavior { NATIVE_WITH_FALLBACK, NATIVE_ONLY, WEB_ONLY }
