/*
 * Defers a call that needs two captured values. The constructor stores classId and two untyped
 * objects; invoke casts them to the types the chosen target expects and returns its result.
 * Targets span the disable-2FA screen, a design system cell and several libraries, so the caller
 * must pair each id with values of the matching types.
 */
package com.valvonix.partners.two_fa.presentation.disable2fa;

import android.content.Context;

import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.window.reflection.ReflectionUtils;

import com.valvonix.uikit.design_system.view.active_cell.state.CellEndUiState;
import com.valvonix.uikit.design_system.view.active_cell.view.cell_end.CellEndSelectorIconKt;

import io.ktor.http.Url;
import io.ktor.websocket.WebSocketExtensionFactory;
import io.ktor.websocket.WebSocketExtensionsConfig;
import io.refiner.Refiner;

import java.lang.reflect.Method;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonNamingStrategy;
import kotlinx.serialization.json.internal.JsonNamesMapKt;

public final class MultiArgCallback implements Function0 {
    // Selects which callback this instance runs.
    public final int classId;
    /**
     * Cast at invoke time, not at construction, so a value of the wrong type fails with
     * ClassCastException only when the callback runs.
     */
    public final Object first;
    public final Object second;

    public MultiArgCallback(int i, Object obj, Object obj2) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Which slot feeds which parameter varies: cases 5 and 7 take first as the String and
        // second as the serializer, while case 6 takes the serializer from first.
        switch (this.classId) {
            case 0:
                // Id 0 hands the keyboard controller and the Disable2FaUiState to the screen's
                // submit helper.
                return Disable2FaScreenKt.hideKeyboardAndSubmit((SoftwareKeyboardController) this.first, (Disable2FaUiState) this.second);
            case 1:
                return CellEndSelectorIconKt.toggleChecked((Function1) this.first, (CellEndUiState.SelectorIcon) this.second);
            case 2:
                Object obj = this.first;
                return Url.g((List) obj, (Url) this.second);
            case 3:
                Object obj2 = this.first;
                return WebSocketExtensionsConfig.b((WebSocketExtensionFactory) obj2, (Function1) this.second);
            case 4:
                Object obj3 = this.first;
                return Refiner.f((Context) obj3, (String) this.second);
            case 5:
                Object obj4 = this.first;
                return SealedClassSerializer.c((String) obj4, (SealedClassSerializer) this.second);
            case 6:
                Object obj5 = this.first;
                return EnumSerializer.a((EnumSerializer) obj5, (String) this.second);
            case 7:
                Object obj6 = this.first;
                return ObjectSerializer.b((String) obj6, (ObjectSerializer) this.second);
            case 8:
                Object obj7 = this.second;
                return JsonNamesMapKt.a((SerialDescriptor) this.first, (Json) obj7);
            case 9:
                Object obj8 = this.second;
                return JsonNamesMapKt.b((SerialDescriptor) this.first, (JsonNamingStrategy) obj8);
            // Id 10 and any other unlisted value take this branch, so first must be a Class and
            // second a Method.
            default:
                return ReflectionUtils.a((Class) this.first, (Method) this.second);
        }
    }
}
