/*
 * Routes the fixed classId values 0 to 28, plus a fallback for any other value, to stateless
 * two-argument functions, so one Function2 class serves many call sites. Most cases take a
 * Composer and Integer flags and run a composable singleton of the phone-confirm, phone-new,
 * phone-verify, start-screen step 2, web-view or no-internet screens. The others forward list
 * item-key, banner click and phone-change callbacks, Ktor URL and retry callbacks, and Koin
 * definition callbacks. Instances share no state beyond their classId.
 */
package com.valvonix.partners.profile.presentation.phone.confirm;

import androidx.compose.runtime.Composer;

import com.valvonix.partners.common.ui.ComposableSingletons$NoInternetScreenKt;
import com.valvonix.partners.profile.presentation.phone.new_.ComposableSingletons$PhoneNewScreenKt;
import com.valvonix.partners.profile.presentation.phone.new_.PhoneNewScreenUiStateKt;
import com.valvonix.partners.profile.presentation.phone.verify.ComposableSingletons$PhoneVerifyScreenKt;
import com.valvonix.partners.start_screen.presentation.step2.ComposableSingletons$StartScreenStep2Kt;
import com.valvonix.partners.webview.presentation.webview.ComposableSingletons$WebViewScreenKt;
import com.valvonix.uikit.design_system.view.banner.BannersContainerStateUI;
import com.valvonix.uikit.view.list.dragdroplist.DragDropListKt;
import com.valvonix.uikit.view.list.item.LazyListItemContainerWithRoundedCorner2Kt;
import com.valvonix.uikit.view.list.item.LazyListItemContainerWithRoundedCornerKt;

import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.HttpRetryModifyRequestContext;
import io.ktor.client.plugins.websocket.BuildersKt;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.URLBuilder;
import io.refiner.Refiner;
import io.refiner.shared.KoinAndroidKt;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class PhoneConfirmSingletonDispatch implements Function2 {
    /**
     * Set at construction; 0 to 28 select the numbered cases, and any other value, negative
     * included, reaches the Koin fallback in default.
     */
    public final int classId;

    /**
     * Nothing is captured except the selector, so two instances built with the same classId behave
     * the same way.
     */
    public PhoneConfirmSingletonDispatch(int classId) {
        this.classId = classId;
    }

    /**
     * Both arguments are cast to the types the chosen case expects, so passing the wrong pair for
     * the classId throws ClassCastException before anything is forwarded. The result is whatever
     * the target function returns.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.classId) {
            // Any classId outside 0 to 28 lands here and treats the pair as a Koin Scope and
            // ParametersHolder.
            default: {
                Scope scope = (Scope)object;
                ParametersHolder parametersHolder = (ParametersHolder)object2;
                return KoinAndroidKt.b(scope, parametersHolder);
            }
            // Cases 25 to 28 share the Scope and ParametersHolder shape, which is the pair Koin
            // passes to a definition. They differ only in which Refiner member they forward to.
            case 28: {
                Scope scope = (Scope)object;
                ParametersHolder parametersHolder = (ParametersHolder)object2;
                return Refiner.j(scope, parametersHolder);
            }
            case 27: {
                Scope scope = (Scope)object;
                ParametersHolder parametersHolder = (ParametersHolder)object2;
                return Refiner.i(scope, parametersHolder);
            }
            case 26: {
                Scope scope = (Scope)object;
                ParametersHolder parametersHolder = (ParametersHolder)object2;
                return Refiner.a(scope, parametersHolder);
            }
            case 25: {
                Scope scope = (Scope)object;
                ParametersHolder parametersHolder = (ParametersHolder)object2;
                return Refiner.d(scope, parametersHolder);
            }
            // Cases 23 and 24 both take two URLBuilder arguments and hand them, in order, to a
            // member of the Ktor websocket builders.
            case 24: {
                URLBuilder urlBuilder = (URLBuilder)object;
                URLBuilder it = (URLBuilder)object2;
                return BuildersKt.p(urlBuilder, it);
            }
            case 23: {
                URLBuilder urlBuilder = (URLBuilder)object;
                URLBuilder it = (URLBuilder)object2;
                return BuildersKt.o(urlBuilder, it);
            }
            // The retry context comes first and the request builder second, the argument order
            // Ktor uses when it lets a retry change the outgoing request.
            case 22: {
                HttpRetryModifyRequestContext httpRetryModifyRequestContext = (HttpRetryModifyRequestContext)object;
                HttpRequestBuilder request = (HttpRequestBuilder)object2;
                return HttpRequestRetryConfig.g(httpRetryModifyRequestContext, request);
            }
            // The composable singleton cases all take a Composer first and flags second and differ
            // only in their target. A wrong classId among them passes every cast and silently
            // draws different content instead of failing.
            case 21: {
                Composer composer = (Composer)object;
                Integer flags = (Integer)object2;
                return ComposableSingletons$NoInternetScreenKt.invokeLambda1122474427(composer, flags);
            }
            // Cases 18 to 20 cast only the first argument to Integer and pass the second on as an
            // untyped Object, so any item object is accepted there.
            case 20: {
                Integer value = (Integer)object;
                return LazyListItemContainerWithRoundedCornerKt.itemKey(value, object2);
            }
            case 19: {
                Integer value = (Integer)object;
                return LazyListItemContainerWithRoundedCorner2Kt.itemKey(value, object2);
            }
            case 18: {
                Integer index = (Integer)object;
                return DragDropListKt.itemKey(index, object2);
            }
            // Both arguments must be Strings; a null for either still passes the cast, since
            // casting null always succeeds in Java.
            case 17: {
                String key = (String)object;
                String url = (String)object2;
                return BannersContainerStateUI.ignoreClick(key, url);
            }
            case 16: {
                Composer composer = (Composer)object;
                Integer flags = (Integer)object2;
                return ComposableSingletons$WebViewScreenKt.invokeLambda248174624(composer, flags);
            }
            case 15: {
                Composer composer = (Composer)object;
                Integer flags = (Integer)object2;
                return ComposableSingletons$WebViewScreenKt.invokeLambda1972800418(composer, flags);
            }
            case 14: {
                Composer composer = (Composer)object;
                Integer flags = (Integer)object2;
                return ComposableSingletons$StartScreenStep2Kt.invokeLambda889655587(composer, flags);
            }
            case 13: {
                Composer composer = (Composer)object;
                Integer flags = (Integer)object2;
                return ComposableSingletons$PhoneVerifyScreenKt.invokeLambda352718569(composer, flags);
            }
            case 12: {
                Composer composer = (Composer)object;
                Integer flags = (Integer)object2;
                return ComposableSingletons$PhoneVerifyScreenKt.invokeLambda1401776288(composer, flags);
            }
            case 11: {
                Composer composer = (Composer)object;
                Integer flags = (Integer)object2;
                return ComposableSingletons$PhoneVerifyScreenKt.invokeLambda700129005(composer, flags);
            }
            case 10: {
                Composer composer = (Composer)object;
                Integer flags = (Integer)object2;
                return ComposableSingletons$PhoneVerifyScreenKt.invokeLambda1422059950(composer, flags);
            }
            case 9: {
                Composer composer = (Composer)object;
                Integer flags = (Integer)object2;
                return ComposableSingletons$PhoneVerifyScreenKt.invokeLambda1811411294(composer, flags);
            }
            case 8: {
                Composer composer = (Composer)object;
                Integer flags = (Integer)object2;
                return ComposableSingletons$PhoneVerifyScreenKt.invokeLambda379475584(composer, flags);
            }
            // The phone text comes first and the validity flag second, each passed on as cast
            // without unboxing the Boolean.
            case 7: {
                String phone = (String)object;
                Boolean isValid = (Boolean)object2;
                return PhoneNewScreenUiStateKt.defaultOnPhoneChanged(phone, isValid);
            }
            case 6: {
                Composer composer = (Composer)object;
                Integer flags = (Integer)object2;
                return ComposableSingletons$PhoneNewScreenKt.invokeLambda2106001988(composer, flags);
            }
            case 5: {
                Composer composer = (Composer)object;
                Integer flags = (Integer)object2;
                return ComposableSingletons$PhoneNewScreenKt.invokeLambda1314461560(composer, flags);
            }
            case 4: {
                Composer composer = (Composer)object;
                Integer flags = (Integer)object2;
                return ComposableSingletons$PhoneConfirmScreenKt.invokeLambda403360180(composer, flags);
            }
            case 3: {
                Composer composer = (Composer)object;
                Integer flags = (Integer)object2;
                return ComposableSingletons$PhoneConfirmScreenKt.invokeLambda1909341267(composer, flags);
            }
            case 2: {
                Composer composer = (Composer)object;
                Integer flags = (Integer)object2;
                return ComposableSingletons$PhoneConfirmScreenKt.invokeLambda1019642019(composer, flags);
            }
            case 1: {
                Composer composer = (Composer)object;
                Integer flags = (Integer)object2;
                return ComposableSingletons$PhoneConfirmScreenKt.invokeLambda703407048(composer, flags);
            }
            // Case 0 is empty and falls out of the switch to the call after it.
            case 0:
        }
        // Only classId 0 reaches this phone-confirm singleton, because every other value has
        // already returned inside the switch.
        Composer composer = (Composer)object;
        Integer flags = (Integer)object2;
        return ComposableSingletons$PhoneConfirmScreenKt.invokeLambda380734329(composer, flags);
    }
}
