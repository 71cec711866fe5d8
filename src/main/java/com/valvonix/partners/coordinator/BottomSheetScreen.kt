/*
 * Defines every bottom sheet destination as a variant of one sealed type, so each variant carries
 * the data and callbacks its sheet needs. Variants also implementing IDontClosableBottomSheet or
 * IDesignSystemBottomSheet can be picked out with an `is` check, and one variant may carry both.
 */
package com.valvonix.partners.coordinator

import androidx.compose.material3.DatePickerDefaults
import com.valvonix.partners.domain.model.ButtonStyle
import com.valvonix.partners.domain.onboarding.entity.DisplayType
import com.valvonix.uikit.design_system.view.bottom_sheet.model.SelectableItem
import java.time.LocalDate
import java.util.Date

/**
 * Being sealed, all subtypes are known at compile time, so a `when` over BottomSheetScreen without
 * `else` must handle every variant listed here.
 */
sealed interface BottomSheetScreen : INavigation {

    /**
     * The equality generated for a data class compares lambdas by reference, so two instances with
     * the same list but separately created onClick lambdas are unequal.
     */
    data class SelectableListBottomSheet(
        val title: String? = null,
        val list: List<SelectableItem>,
        val onClick: (SelectableItem) -> Unit,
    ) : BottomSheetScreen

    /**
     * actionUrl defaults to null, so callers may build a sheet with only title, body and close
     * handler.
     */
    data class NotificationBottomSheet(
        val title: String,
        val body: String,
        val actionUrl: String? = null,
        val onClickClose: () -> Unit
    ) : BottomSheetScreen

    data class HistoryWillBeSoon(val onClickAction: () -> Unit) : BottomSheetScreen

    data class ReportsWillBeSoon(val onClickAction: () -> Unit) : BottomSheetScreen

    data class TechnicalWork(val onClose: () -> Unit) : BottomSheetScreen,
        IDontClosableBottomSheet

    /**
     * intRage defaults to the Material 3 year range, while every other bound is nullable and unset
     * by default. The selection can be given both as a LocalDate and as millis, and nothing here
     * checks that the two agree.
     */
    data class DataPickerBottomSheet(
        val intRage: IntRange = DatePickerDefaults.YearRange,
        val selectedDate: LocalDate?,
        val maxDateMillis: Long? = null,
        val maxYear: Int? = null,
        val initialDisplayedMonthMillis: Long? = null,
        val selectedDateMillis: Long? = null,
        val onChangeDate: (Date) -> Unit
    ) : BottomSheetScreen

    /**
     * A data object has no payload and a single instance, so every navigation to it is equal to
     * every other.
     */
    data object AgentTradeVolume : BottomSheetScreen

    data object AgentNewClients : BottomSheetScreen

    data class RecaptchaBottomSheet(val onClick: () -> Unit) : BottomSheetScreen,
        IDesignSystemBottomSheet

    /**
     * Both button labels are optional, and each click handler defaults to an empty lambda, so
     * leaving out a button needs no callback.
     */
    data class SimpleBottomSheet(
        val title: String,
        val subtitle: String? = null,
        val buttonStyle: ButtonStyle = ButtonStyle.FILL,
        val buttonLabel1: String? = null,
        val onClickBtn1: () -> Unit = {},
        val buttonLabel2: String? = null,
        val onClickBtn2: () -> Unit = {}
    ) : BottomSheetScreen

    data object WebMasterLevel : BottomSheetScreen

    data class RestrictCountryBottomSheet(
        val onConfirmClick: () -> Unit,
    ) : BottomSheetScreen, IDontClosableBottomSheet, IDesignSystemBottomSheet

    data object ChangeDocumentVerification : BottomSheetScreen

    data class TitleMessageBottomSheet(
        val title: String,
        val message: String,
    ) : BottomSheetScreen, IDesignSystemBottomSheet

    /**
     * All three force-update variants carry only the IDontClosableBottomSheet marker.
     */
    data object ForceUpdateApk : BottomSheetScreen, IDontClosableBottomSheet

    data object ForceUpdateGooglePlay : BottomSheetScreen, IDontClosableBottomSheet

    data object ForceUpdateOtherStore : BottomSheetScreen, IDontClosableBottomSheet

    data object ExtraVerification : BottomSheetScreen, IDesignSystemBottomSheet

    data object SharePartnerCodeLink : BottomSheetScreen

    data class SimpleWithIcon(
        val title: String,
        val btnTitle: String,
        val iconRes: Int? = null,
        val btnAction: () -> Unit
    ) : BottomSheetScreen, IDesignSystemBottomSheet

    /**
     * Of the onboarding variants, only this one takes a separate close callback alongside the main
     * action.
     */
    data class OnBoardingHomeStart(
        val displayType: DisplayType,
        val onClickAction: () -> Unit,
        val onClickClose: () -> Unit
    ) : BottomSheetScreen, IDesignSystemBottomSheet, IDontClosableBottomSheet

    data class OnBoardingHomeEnd(val onClickAction: () -> Unit) : BottomSheetScreen,
        IDesignSystemBottomSheet, IDontClosableBottomSheet

    data object SelectLanguage : BottomSheetScreen, IDesignSystemBottomSheet

    data object SelectCountryCode : BottomSheetScreen, IDesignSystemBottomSheet

    data object SearchClient : BottomSheetScreen, IDesignSystemBottomSheet

    data object SelectPhoneCountryCode : BottomSheetScreen, IDesignSystemBottomSheet

    data object VerifyForSecurityBottomSheet : BottomSheetScreen, IDesignSystemBottomSheet

    data object PartnershipRequestInfoBottomSheet : BottomSheetScreen, IDesignSystemBottomSheet

    data object SelectLanguageForBanner : BottomSheetScreen, IDesignSystemBottomSheet,
        IDontClosableBottomSheet
}
