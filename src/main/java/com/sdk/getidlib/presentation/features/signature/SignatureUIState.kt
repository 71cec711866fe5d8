/*
 * The states the signature screen can be in, set by the presenter through view.signatureState.
 */
package com.sdk.getidlib.presentation.features.signature

sealed class SignatureUIState {
    object Empty : SignatureUIState()
    object SignInProgress : SignatureUIState()
    object SignComplete : SignatureUIState()
    object EmptyWarning : SignatureUIState()
    object RotateInfo : SignatureUIState()
}
