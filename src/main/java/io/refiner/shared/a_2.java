/*
 * Packs many unrelated two-argument callbacks into one class: an instance holds only an int index,
 * and invoke switches on it, casts its arguments and delegates to one static target, returning
 * that target's result. The targets form groups: two take a Koin Scope and ParametersHolder,
 * several take a coroutine-context accumulator and element, two feed a weak map, four are
 * composable content lambdas, and the rest are text-style getters for medium and small dimension
 * sets. No state exists beyond the index.
 */
package io.refiner.shared;

import androidx.compose.runtime.Composer;

import com.valvonix.partners.home.presentation.view.ComposableSingletons$PartnerInfoViewKt;
import com.valvonix.partners.home.presentation.view.ComposableSingletons$SearchClientsViewKt;
import com.valvonix.partners.notifications.presentation.bottom_sheet.ComposableSingletons$NotificationBottomSheetKt;
import com.valvonix.partners.start_screen.presentation.dimensions.DimensionMediumKt;
import com.valvonix.partners.start_screen.presentation.dimensions.DimensionSmallKt;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap;
import kotlinx.coroutines.flow.internal.SafeCollector;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/* Shared two-argument lambda; the index selects which body runs. */
public final class a_2 implements Function2 {
    public final int a;

    /**
     * The index never changes after this, so each instance always runs the same case, and each
     * needed case needs its own instance.
     */
    public a_2(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casts happen per case, so a mismatched argument throws ClassCastException only in the
        // case that expects a different type.
        switch (this.a) {
            case 0:
                return KoinAndroidKt.c((Scope) obj, (ParametersHolder) obj2);
            case 1:
                return KoinKt.b((Scope) obj, (ParametersHolder) obj2);
            // Cases 2 to 5 and 8 take a value and a CoroutineContext.Element, the (accumulator,
            // element) shape that CoroutineContext.fold passes to its operation. Only the
            // accumulator type differs: String, CoroutineContext, Boolean, CoroutineContext again,
            // and Integer.
            case 2:
                return CombinedContext.b((String) obj, (CoroutineContext.Element) obj2);
            case 3:
                return CoroutineContext.DefaultImpls.a((CoroutineContext) obj, (CoroutineContext.Element) obj2);
            case 4:
                return CoroutineContextKt.c((Boolean) obj, (CoroutineContext.Element) obj2);
            case 5:
                return CoroutineContextKt.b((CoroutineContext) obj, (CoroutineContext.Element) obj2);
            // Both weak-map cases pass the arguments on uncast, so objects of any type reach
            // ConcurrentWeakMap.
            case 6:
                return ConcurrentWeakMap.a(obj, obj2);
            case 7:
                return ConcurrentWeakMap.b(obj, obj2);
            case 8:
                return SafeCollector.a((Integer) obj, (CoroutineContext.Element) obj2);
            // From here on obj2 is passed as a boxed Integer rather than unboxed, so a null second
            // argument is forwarded as is instead of failing in this class.
            case 9:
                return ComposableSingletons$PartnerInfoViewKt.partnerInfoContent((Composer) obj, (Integer) obj2);
            case 10:
                return ComposableSingletons$SearchClientsViewKt.searchClientsContent((Composer) obj, (Integer) obj2);
            case 11:
                return ComposableSingletons$NotificationBottomSheetKt.contentLambda((Composer) obj, (Integer) obj2);
            case 12:
                return ComposableSingletons$NotificationBottomSheetKt.itemContentLambda((Composer) obj, (Integer) obj2);
            // Cases 13 to 22 call DimensionMediumKt getters, and cases 23 to 28 plus the default
            // call DimensionSmallKt ones. Both sets have a title1SemiBoldStyle and a
            // caption2SemiBoldStyle, so only the index tells which set is used.
            case 13:
                return DimensionMediumKt.subheadStyle((Composer) obj, (Integer) obj2);
            case 14:
                return DimensionMediumKt.caption2SemiBoldStyle((Composer) obj, (Integer) obj2);
            case 15:
                return DimensionMediumKt.caption2Style((Composer) obj, (Integer) obj2);
            case 16:
                return DimensionMediumKt.footnoteSemiBoldStyle((Composer) obj, (Integer) obj2);
            case 17:
                return DimensionMediumKt.footnoteStyle((Composer) obj, (Integer) obj2);
            case 18:
                return DimensionMediumKt.largeTitleSemiBoldStyle((Composer) obj, (Integer) obj2);
            case 19:
                return DimensionMediumKt.title3SemiBoldStyle((Composer) obj, (Integer) obj2);
            case 20:
                return DimensionMediumKt.footnoteStyleAlt((Composer) obj, (Integer) obj2);
            case 21:
                return DimensionMediumKt.title1SemiBoldStyle((Composer) obj, (Integer) obj2);
            case 22:
                return DimensionMediumKt.bodyStyle((Composer) obj, (Integer) obj2);
            case 23:
                return DimensionSmallKt.caption1Style((Composer) obj, (Integer) obj2);
            case 24:
                return DimensionSmallKt.caption2SemiBoldSmallStyle((Composer) obj, (Integer) obj2);
            case 25:
                return DimensionSmallKt.caption2SmallStyle((Composer) obj, (Integer) obj2);
            case 26:
                return DimensionSmallKt.caption2SemiBoldStyle((Composer) obj, (Integer) obj2);
            case 27:
                return DimensionSmallKt.caption2PlainStyle((Composer) obj, (Integer) obj2);
            case 28:
                return DimensionSmallKt.title1SemiBoldStyle((Composer) obj, (Integer) obj2);
            // Index 29 and any value outside 0 to 28 end here.
            default:
                return DimensionSmallKt.calloutSemiBoldStyle((Composer) obj, (Integer) obj2);
        }
    }
}
