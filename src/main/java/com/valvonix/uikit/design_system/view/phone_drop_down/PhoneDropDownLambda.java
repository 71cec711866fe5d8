/*
 * Delegates each invoke call to createBooleanState and returns its result; the class holds no
 * fields.
 */
package com.valvonix.uikit.design_system.view.phone_drop_down;

import kotlin.jvm.functions.Function0;

public final class PhoneDropDownLambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return PhoneDropDownKt$PhoneDropDown$1.createBooleanState();
    }
}
