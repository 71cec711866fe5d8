/*
 * Stores each composable lambda once as a value, so the phone confirmation screen's previews and
 * icon slot reuse the same instances. Each screen lambda renders PhoneConfirmScreen with one fixed
 * test state. Each surface lambda wraps its matching screen lambda in a Surface. The screen lambda
 * is read only when the surface content runs.
 */
package com.valvonix.partners.profile.presentation.phone.confirm

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R

/**
 * Shared composable lambdas of the phone confirmation screen and its previews.
 */
internal object ComposableSingletonsPhoneConfirmScreen {
    // Both flags are ignored: the icon looks the same in every state.
    internal val messageIconLambda: @Composable (Boolean, Boolean) -> Unit = { _, _ ->
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.Companion,
        ) {
            // Color.Unspecified keeps the drawable's own colors; the icon is centered both by the
            // Box alignment and by its own align, at a fixed 44dp.
            Icon(
                painter = painterResource(id = R.drawable.ic_ds_message),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(44.dp),
                tint = Color.Unspecified,
            )
        }
    }

    /**
     * Renders testPhoneConfirmScreenUiStateSms unchanged.
     */
    internal val smsScreenLambda: @Composable () -> Unit = {
        PhoneConfirmScreen(testPhoneConfirmScreenUiStateSms)
    }

    /**
     * Passes the stored screen lambda as content rather than a new lambda, so the same instance is
     * reused.
     */
    internal val smsSurfaceLambda: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.Companion,
            content = smsScreenLambda,
        )
    }

    /**
     * Same pattern as the SMS pair, with testPhoneConfirmScreenUiStatePhone.
     */
    internal val phoneScreenLambda: @Composable () -> Unit = {
        PhoneConfirmScreen(testPhoneConfirmScreenUiStatePhone)
    }

    internal val phoneSurfaceLambda: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.Companion,
            content = phoneScreenLambda,
        )
    }

    /**
     * Keeps the support test state as is, with whatever skeleton and error flags it already
     * carries.
     */
    internal val supportScreenLambda: @Composable () -> Unit = {
        PhoneConfirmScreen(testPhoneConfirmScreenUiStatePhoneSupport)
    }

    internal val supportSurfaceLambda: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.Companion,
            content = supportScreenLambda,
        )
    }

    /**
     * Support state with only isSkeleton off and isError on, so this preview differs from the support one
     * in those two flags.
     */
    internal val modifiedScreenLambda: @Composable () -> Unit = {
        PhoneConfirmScreen(
            testPhoneConfirmScreenUiStatePhoneSupport.copy(
                isSkeleton = false,
                isError = true,
            ),
        )
    }

    /**
     * Wraps the copied support state the same way supportSurfaceLambda wraps the unmodified one.
     */
    internal val modifiedSurfaceLambda: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.Companion,
            content = modifiedScreenLambda,
        )
    }
}
