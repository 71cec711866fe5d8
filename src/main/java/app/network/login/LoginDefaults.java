/*
 * Fills in the version argument of ApiLogin.auth when a caller left it out, using the
 * mask-and-marker form of Kotlin default arguments, then forwards every argument unchanged. The
 * two methods differ only in whether an int is passed on to auth.
 */
package app.network.login;

import com.valvonix.partners.services.network.api.ApiLogin;
import com.valvonix.partners.services.network.request.LoginRequest;

import kotlin.coroutines.Continuation;

public abstract class LoginDefaults {
    // Bit 2 of the mask means the version was not given and defaults to "v3".
    public static Object authWithDefaultVersionAndContinuation(ApiLogin apiLogin, String str, String str2, LoginRequest loginRequest, int i2, Continuation continuation, int i3, Object obj) {
        // A non-null marker marks a super call, which this form cannot serve, so the method throws
        // before reaching the api.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: auth");
        }
        // Only bit 2 is read. A mask of 2 or 6 replaces str2 with "v3" even when the caller passed
        // one; a mask of 0 or 1 keeps it.
        if ((i3 & 2) != 0) {
            str2 = "v3";
        }
        return apiLogin.auth(str, str2, loginRequest, i2, continuation);
    }

    public static Object authWithDefaultVersion(ApiLogin apiLogin, String str, String str2, LoginRequest loginRequest, Continuation continuation, int i2, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: auth");
        }
        // Here the mask is i2, unlike the overload above, where i2 is the int forwarded to auth.
        if ((i2 & 2) != 0) {
            str2 = "v3";
        }
        return apiLogin.auth(str, str2, loginRequest, continuation);
    }
}
