/*
 * Builds the partnership screen state by watching partner changes, deriving how many accepted
 * partners are still needed out of three and how many days remain of a 30-day window since the
 * latest acceptance. It publishes both numbers through a StateFlow of UiState. The state's text
 * lambda is built once, from two string resources, and the caller renders it with a color and the
 * current numbers. Back navigation goes to the coordinator.
 */
package com.valvonix.partners.partnership.presentation.screen.main

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvonix.partners.R
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.partnership.domain.interactor.PartnerInteractor
import com.valvonix.partners.partnership.domain.model.PartnerStatus
import com.valvonix.partners.partnership.domain.repository.Result
import java.time.Duration
import java.time.Instant
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PartnershipVM : ViewModel() {
    private val coordinatorInteractor = CoordinatorInteractor()
    private val resourceInteractor = ResourceInteractor()
    private val partnerInteractor = PartnerInteractor()

    /**
     * init() runs during construction and reads resourceInteractor, so the interactor fields must
     * stay declared above this line; the init block below likewise runs only after this field is
     * set.
     */
    internal val _uiState = MutableStateFlow(init())
    val uiState: MutableStateFlow<UiState> = _uiState

    private fun init(): UiState {
        return UiState(
            detailText = getDetailText(),
            onBack = ::onBack
        )
    }

    init {
        // collectLatest cancels handling of an older emission when a new one arrives, and
        // non-Success results are skipped, so the last published numbers stay.
        viewModelScope.launch(Dispatchers.Default) {
            partnerInteractor.getPartnerChanges().collectLatest {
                if (it is Result.Success) {
                    // Subtracts the number of accepted partners from three, floored at zero: one
                    // accepted gives 2, and five give 0.
                    val countApproved = max(3 - it.data.count { it.attributes.status == PartnerStatus.ACCEPTED }, 0)
                    val lastPartner = it.data.filter {
                        it.attributes.status == PartnerStatus.ACCEPTED
                    }.maxByOrNull {
                        it.attributes.timestamp
                    }

                    // With no accepted partner, the full 30 days are shown.
                    var days = 30
                    lastPartner?.let {
                        // Timestamp is in seconds; days left are never negative
                        days = max(30 - full24hDaysBetween(lastPartner.attributes.timestamp * 1000), 0L).toInt()
                    }

                    // copy keeps detailText and onBack unchanged.
                    _uiState.update {
                        it.copy(
                            countApproved = countApproved,
                            days = days
                        )
                    }
                }
            }
        }
    }

    /**
     * Duration.toDays truncates to whole 24-hour periods, so a timestamp 36 hours ago gives 1.
     */
    fun full24hDaysBetween(timestampMillis: Long): Long {
        val start = Instant.ofEpochMilli(timestampMillis)
        val now = Instant.now()
        val duration = Duration.between(start, now)
        return duration.toDays()
    }

    internal fun onBack() {
        coordinatorInteractor.onBack()
    }

    private fun getDetailText(): (color: Color, countApproved: Int?, days: Int?) -> AnnotatedString {
        val detailPattern1 = resourceInteractor.getStringResource(R.string.partner_details1)
        val detailPattern2 = resourceInteractor.getStringResource(R.string.partner_details2)

        // The two patterns are read once, when the state is first built, and the returned lambda
        // reuses them on each render.
        return { color: Color, countApproved: Int?, days: Int? ->
            buildAnnotatedString {
                val targetString1 = "##QUANTITY##"
                val startIndex1 = detailPattern1.indexOf(targetString1)

                // Only the first placeholder is replaced, and if it is missing, none of that
                // pattern's text is appended.
                if (startIndex1 >= 0) {
                    val endIndex1 = startIndex1 + targetString1.length

                    append(detailPattern1.substring(0, startIndex1))
                    withStyle(style = SpanStyle(color)) {
                        append(countApproved.toString())
                    }
                    append(detailPattern1.substring(endIndex1))
                }

                val targetString2 = "##DAYS##"
                val startIndex2 = detailPattern2.indexOf(targetString2)

                if (startIndex2 >= 0) {
                    val endIndex2 = startIndex2 + targetString2.length

                    // The newline is added only when the second pattern contains its placeholder.
                    append("\n")
                    append(detailPattern2.substring(0, startIndex2))
                    withStyle(style = SpanStyle(color)) {
                        append(days.toString())
                    }
                    append(detailPattern2.substring(endIndex2))
                }
            }
        }
    }
}
