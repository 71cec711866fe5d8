/*
 * Forwards an initialization callback into a Task: zzc passes the status and InitResult to
 * TaskUtil, which completes the TaskCompletionSource `a` with the result on a successful status or
 * with an ApiException otherwise, while zzb ignores any execute result.
 */
package com.google.android.gms.internal.recaptchabase

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.recaptchabase.ExecuteResult
import com.google.android.gms.recaptchabase.InitResult
import com.google.android.gms.tasks.TaskCompletionSource

class zzk(
    @JvmField val a: TaskCompletionSource<InitResult?>
) : zzd() {
    override fun zzc(
        status: Status,
        result: InitResult?
    ) {
        TaskUtil.setResultOrApiException(
            status,
            result,
            a
        )
    }

    override fun zzb(
        status: Status?,
        result: ExecuteResult?
    ) {
    }
}
