package com.valvonix.partners.profile.domain.entity

enum class PhoneVerifyState {
    ORDER,          // Верифицировать для заявки
    IDENTITY,       // Подтвердить телефон для учетной записи
    /**
     * Covers the ORDER and IDENTITY cases together in one state.
     */
    IDENTITY_AND_ORDER,
    NONE            // Не требуется подтверждение
}
