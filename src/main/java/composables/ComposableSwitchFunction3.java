/*
 * Bundles twenty-five unrelated three-argument functions behind one Function3, picking the target
 * from an int fixed at construction. Most cases forward to functions in ComposableSingletons
 * classes. They cast the first argument to a layout or item scope and the second to Composer, and
 * pass the third as a boxed Integer. The rest forward to Compose tooling, the Compose runtime,
 * Ktor retry configuration and a survey fragment, each with its own argument types. No cast is
 * checked until invoke runs, so whoever builds an instance with a given kind must also supply
 * exactly the types that case expects.
 */
package composables;

import androidx.compose.foundation.contextmenu.ComposableSingletons$ContextMenuUiKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.changelist.Operation;
import androidx.compose.runtime.tooling.CompositionInstance;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.compose.ui.tooling.ViewInfo;
import androidx.navigation3.scene.ComposableSingletons$SceneSetupNavEntryDecoratorKt;

import com.valvonix.partners.articles.presentation.ui.ComposableSingletons$PagingSceneKt;
import com.valvonix.partners.common.country.presentation.ComposableSingletons$SelectCountryCodeScreenKt;
import com.valvonix.partners.common.phonecard.presentation.ui.dialog.ComposableSingletons$SelectPhoneCountryCodeScreenScreenKt;
import com.valvonix.partners.common.select_language.presentation.ComposableSingletons$SelectLanguageScreenKt;
import com.valvonix.partners.common.ui.ComposableSingletons$NoInternetScreenKt;
import com.valvonix.partners.common.ui.menuitem.ComposableSingletons$MenuItemsBlockKt;
import com.valvonix.partners.home.presentation.view.partner_code.select_language.ComposableSingletons$SelectLanguageBottomSheetKt;
import com.valvonix.partners.more.custom.ComposableSingletons$MoreCustomScreenKt;
import com.valvonix.partners.notifications.presentation.ComposableSingletons$NotificationsScreenKt;
import com.valvonix.partners.pin.presentation.ComposableSingletons$PinBlockKt;
import com.valvonix.partners.profile.presentation.email.confirm.ComposableSingletons$EmailConfirmScreenKt;
import com.valvonix.partners.reports.presentation.ComposableSingletons$ReportsScreenKt;
import com.valvonix.partners.security.presentation.ComposableSingletons$SecurityScreenKt;

import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.HttpRetryShouldRetryContext;
import io.ktor.client.request.HttpRequest;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.statement.HttpResponse;
import io.refiner.ui.RefinerSurveyFragment;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSwitchFunction3 implements Function3 {
    /**
     * Fixed at construction. Values 0 to 23 select a named case, and every other value, 24
     * included, reaches reportsBoxContent.
     */
    public final int kind;

    public ComposableSwitchFunction3(int i) {
        this.kind = i;
    }

    // Dispatches to the three-argument lambda body selected by kind.
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // No case unboxes p3; where it is an Integer it is passed boxed, so a null p3 is forwarded
        // rather than throwing here.
        switch (this.kind) {
            case 0:
                // Cases 0, 3 to 9, 13, 14, 20 and 21 share one shape: a LazyItemScope, a Composer
                // and an Integer.
                return ComposableSingletons$PagingSceneKt.pagingItemContent((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 1:
                return ComposableSingletons$ContextMenuUiKt.a((ContextMenuColors) p1, (Composer) p2, (Integer) p3);
            case 2:
                // No Composer is involved here. The arguments are a CompositionInstance, a
                // ViewInfo and a raw List, forwarded in the same order.
                return ComposeViewAdapter.h((CompositionInstance) p1, (ViewInfo) p2, (List) p3);
            case 3:
                return ComposableSingletons$SelectCountryCodeScreenKt.countryCodeItemContent((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 4:
                return ComposableSingletons$SelectPhoneCountryCodeScreenScreenKt.phoneCountryCodeItemContent((LazyItemScope) p1, (Composer) p2,
                        (Integer) p3);
            case 5:
                return ComposableSingletons$SelectLanguageScreenKt.languageItemContent((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 6:
                return ComposableSingletons$SelectLanguageBottomSheetKt.bottomSheetLanguageItemContent((LazyItemScope) p1, (Composer) p2,
                        (Integer) p3);
            case 7:
                return ComposableSingletons$MoreCustomScreenKt.firstMoreCustomItemContent((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 8:
                return ComposableSingletons$MoreCustomScreenKt.secondMoreCustomItemContent((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 9:
                return ComposableSingletons$NotificationsScreenKt.notificationsItemContent((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 10:
                // Cases 10, 11, 12, 15 and the default take a BoxScope, RowScope or PaddingValues
                // where the list cases take a LazyItemScope, so a LazyItemScope passed to them
                // fails the cast.
                return ComposableSingletons$PinBlockKt.pinBoxContent((BoxScope) p1, (Composer) p2, (Integer) p3);
            case 11:
                return ComposableSingletons$PinBlockKt.pinRowContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 12:
                return ComposableSingletons$EmailConfirmScreenKt.emailConfirmRowContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 13:
                return ComposableSingletons$SecurityScreenKt.firstSecurityItemContent((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 14:
                return ComposableSingletons$SecurityScreenKt.secondSecurityItemContent((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 15:
                return ComposableSingletons$NoInternetScreenKt.noInternetScaffoldContent((PaddingValues) p1, (Composer) p2, (Integer) p3);
            case 16:
                // Cases 16 and 18 take a retry context, the HttpRequest and the HttpResponse,
                // while 17 takes the HttpRequestBuilder and a Throwable instead. All three return
                // whatever the HttpRequestRetryConfig member returns.
                return HttpRequestRetryConfig.f((HttpRetryShouldRetryContext) p1, (HttpRequest) p2, (HttpResponse) p3);
            case 17:
                return HttpRequestRetryConfig.h((HttpRetryShouldRetryContext) p1, (HttpRequestBuilder) p2,
                        (Throwable) p3);
            case 18:
                return HttpRequestRetryConfig.c((HttpRetryShouldRetryContext) p1, (HttpRequest) p2, (HttpResponse) p3);
            case 19:
                // Argument order is rotated: p1 must be a String and goes last, while p2 and p3
                // are passed first and uncast.
                return RefinerSurveyFragment.j(p2, p3, (String) p1);
            case 20:
                return ComposableSingletons$MenuItemsBlockKt.firstMenuItemContent((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 21:
                return ComposableSingletons$MenuItemsBlockKt.secondMenuItemContent((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 22:
                // Casts to Applier, SlotWriter and RememberManager and forwards them in that
                // order.
                return Operation.TestOperation.c((Applier) p1, (SlotWriter) p2, (RememberManager) p3);
            case 23:
                {
                    Function2 function = (Function2) p1;
                    // Also rotated: the Function2 given as p1 is moved to the last position, after
                    // the Composer and the Integer.
                    return ComposableSingletons$SceneSetupNavEntryDecoratorKt.a((Composer) p2, (Integer) p3, function);
                }
            // Reached for kind 24 and for any value outside 0..23.
            default:
                return ComposableSingletons$ReportsScreenKt.reportsBoxContent((BoxScope) p1, (Composer) p2, (Integer) p3);
        }
    }
}
