/*
 * Routes a (Composer, Int) call to one composable from a fixed set of screens and previews, chosen
 * by classId. The constructor stores a changed value once. Each invoke passes that value, the
 * Composer from its first argument and the int from its second to the chosen function, then
 * returns that function's result. One dispatcher serves composables from the two-factor,
 * update-app, web view and design system packages. Adding a target means giving it an unused id
 * and its own case.
 */
package com.valvonix.partners.two_fa.presentation.disable2fa;

import androidx.compose.runtime.Composer;

import com.valvonix.partners.update_app.presentation.UpdateAppScreenKt;
import com.valvonix.partners.update_app.presentation.view.apk.ForceUpdateApkBottomSheetKt;
import com.valvonix.partners.update_app.presentation.view.google_play.ForceUpdateGpBottomSheetKt;
import com.valvonix.partners.update_app.presentation.view.other_store.ForceUpdateOtherStoreBottomSheetKt;
import com.valvonix.partners.webview.presentation.webview.WebViewScreenKt;
import com.valvonix.uikit.design_system.view.account_card.AccountCardFullKt;
import com.valvonix.uikit.design_system.view.account_card.AccountCardSmallKt;
import com.valvonix.uikit.design_system.view.account_card.AccountEmptyCardKt;
import com.valvonix.uikit.design_system.view.account_card.AccountErrorCardKt;
import com.valvonix.uikit.design_system.view.account_card.AccountRowKt;
import com.valvonix.uikit.design_system.view.account_card.view.RowActionViewKt;
import com.valvonix.uikit.design_system.view.action_sheet.ActionSheetKt;
import com.valvonix.uikit.design_system.view.active_cell.ActiveCellKt;
import com.valvonix.uikit.design_system.view.alert.AlertKt;
import com.valvonix.uikit.design_system.view.avatar.AvatarKt;
import com.valvonix.uikit.design_system.view.badge.BadgeKt;
import com.valvonix.uikit.design_system.view.bottom_sheet.view.IconTitleMessageButtonKt;
import com.valvonix.uikit.design_system.view.bottom_sheet.view.TitleSubtitleMessageTwoButtonKt;
import com.valvonix.uikit.design_system.view.card.CardKt;

import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher implements Function2 {
    // Selects which composable this instance recomposes.
    public final int classId;
    /**
     * Stored at construction and forwarded unchanged as the first argument of every target; the
     * dispatcher never reads or alters it.
     */
    public final int changed;

    /**
     * Argument order is changed first and classId second, so new ComposableDispatcher(5, 2) sets
     * changed to 5 and runs case 2, the APK force-update sheet.
     */
    public ComposableDispatcher(int i, int i2) {
        this.classId = i2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        int i2 = this.changed;
        // A first argument that is not a Composer, or a second that is null or not an Integer,
        // throws here before any target runs.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Ids 0 to 28 each name one target. Every other id, including negative ones, falls through
        // to the card preview in the default branch, so an id outside that range renders the card
        // rather than throwing.
        switch (i) {
            case 0:
                // Id 0 is the only target in this package; ids 1 to 6 reach update-app and web
                // view composables.
                return Disable2FaScreenKt.recomposeDisable2FaScreen(i2, composer, intValue);
            case 1:
                return UpdateAppScreenKt.recomposeUpdateAppScreen(i2, composer, intValue);
            case 2:
                return ForceUpdateApkBottomSheetKt.runForceUpdateApkBottomSheet(i2, composer, intValue);
            case 3:
                return ForceUpdateApkBottomSheetKt.runCheckState(i2, composer, intValue);
            case 4:
                return ForceUpdateGpBottomSheetKt.forceUpdateGpBottomSheetScope(i2, composer, intValue);
            case 5:
                return ForceUpdateOtherStoreBottomSheetKt.ForceUpdateOtherStoreBottomSheetContent(i2, composer, intValue);
            case 6:
                return WebViewScreenKt.recomposeTestWebViewScreen(i2, composer, intValue);
            // From id 7 on, the targets are design system composables from the uikit packages,
            // grouped by component.
            case 7:
                return AccountCardFullKt.rerunTestAccountCardFullPositiveMargin(i2, composer, intValue);
            case 8:
                return AccountCardFullKt.rerunTestAccountCardFullNegativeMargin(i2, composer, intValue);
            case 9:
                return AccountCardFullKt.rerunTestAccountCardFull(i2, composer, intValue);
            case 10:
                return AccountCardSmallKt.recomposeTestAccountCard(i2, composer, intValue);
            case 11:
                return AccountCardSmallKt.previewAccountCardPositiveMargin(i2, composer, intValue);
            case 12:
                return AccountCardSmallKt.recomposeTestAccountCardNegativeMargin(i2, composer, intValue);
            case 13:
                return AccountEmptyCardKt.testAccountEmptyCardContent(i2, composer, intValue);
            case 14:
                return AccountErrorCardKt.recomposeTestAccountErrorCard(i2, composer, intValue);
            case 15:
                return AccountRowKt.rerunTestAccountRow(i2, composer, intValue);
            case 16:
                return AccountRowKt.rerunTestAccountRow2(i2, composer, intValue);
            case 17:
                return AccountRowKt.rerunTestAccountRow3(i2, composer, intValue);
            case 18:
                return RowActionViewKt.invokeTestRowActionView(i2, composer, intValue);
            case 19:
                return ActionSheetKt.callTestAlert(i2, composer, intValue);
            case 20:
                return ActiveCellKt.composeTestActiveCell(i2, composer, intValue);
            case 21:
                return AlertKt.recomposeTestAlert2(i2, composer, intValue);
            case 22:
                return AlertKt.recomposeTestAlert(i2, composer, intValue);
            case 23:
                return AvatarKt.testAvatarWithIcon2Scope(i2, composer, intValue);
            case 24:
                return AvatarKt.testAvatarWithIconScope(i2, composer, intValue);
            case 25:
                return AvatarKt.testAvatarWithLatterScope(i2, composer, intValue);
            case 26:
                return BadgeKt.invokeTestBadge(i2, composer, intValue);
            case 27:
                return IconTitleMessageButtonKt.invokeTestTitleSubtitleMessageTwoButton(i2, composer, intValue);
            case 28:
                return TitleSubtitleMessageTwoButtonKt.invokeTestTitleSubtitleMessageTwoButton(i2, composer, intValue);
            // Id 29 and any higher or unlisted value land here.
            default:
                return CardKt.invokeTestCardLambda(i2, composer, intValue);
        }
    }
}
