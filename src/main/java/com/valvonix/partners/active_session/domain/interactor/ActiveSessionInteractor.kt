/*
 * Hands session listing and closing of other sessions to a repository it creates itself, returning
 * the repository's flows unchanged, and turns UTC timestamps into display text.
 */
package com.valvonix.partners.active_session.domain.interactor

import com.valvonix.partners.active_session.domain.repository.ActiveSessionRepository
import com.valvonix.partners.services.network.response.ActiveSessionResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow

class ActiveSessionInteractor {
    private val activeSessionRepository = ActiveSessionRepository()

    fun getAllSessions(userUid: String?): Flow<ActiveSessionResponse> {
        return activeSessionRepository.getAllSessions(userUid)
    }

    fun closeAllOtherSessions(userUid: String?): Flow<ActiveSessionResponse> {
        return activeSessionRepository.closeAllOtherSessions(userUid)
    }

    fun convertDate(inputDate:String): String {
        return try {
            // Input is read as UTC and output uses the device zone, so 14:30 in the input shows as
            // 16:30 on a UTC+2 device.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")

            // Trailing text after the seconds is ignored; any parse failure returns an empty
            // string.
            val date = inputFormat.parse(inputDate)!!
            val outputFormat = SimpleDateFormat("HH:mm, dd.MM.yyyy", Locale.getDefault())
            outputFormat.format(Date(date.time))
        } catch (e: Exception) {
            ""
        }
    }
}
