/*
 * Checks how Utils.parseJwtAudArray reads the aud claim from a token's payload. An array gives its
 * strings in order, while a single string, or input that is not a token, gives null.
 */
package com.valvonix.partners.common.util

import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The JWT `aud` roles that CoordinatorInteractor routes by. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UtilsTest {

    /**
     * Builds a three-part token around the payload, with a fixed header and a placeholder
     * signature. The payload is encoded URL-safe with no padding or line breaks, as token segments
     * are.
     */
    private fun jwt(payload: String): String {
        val flags = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        return "e30." + Base64.encodeToString(payload.toByteArray(), flags) + ".sig"
    }

    @Test
    fun audRolesAreReadFromThePayload() {
        assertEquals(listOf("pre_trader", "partner"), Utils.parseJwtAudArray(jwt("""{"aud":["pre_trader","partner"]}""")))
    }

    @Test
    fun aSingleAudStringOrABrokenTokenGivesNoRoles() {
        assertNull(Utils.parseJwtAudArray(jwt("""{"aud":"partner"}""")))
        assertNull(Utils.parseJwtAudArray("not-a-token"))
    }
}
