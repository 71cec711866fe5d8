/*
 * Handles taps on annotated links in styled text for three screens. Compose calls onClick with the
 * tapped LinkAnnotation. The id chooses which screen's handler gets it, together with the captured
 * target cast to that screen's UI state: full registration for 0, registration for 1, and the
 * disable screen for any other id.
 */
package com.valvonix.partners.auth.ui.full_registration;

import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;

import com.valvonix.partners.auth.ui.registration.RegistrationScreenKt;
import com.valvonix.partners.auth.ui.registration.RegistrationScreenUiState;
import com.valvonix.partners.disable.presentation.DisableScreenKt;
import com.valvonix.partners.disable.presentation.DisableScreenUiState;

public final class FullRegistrationLinkClickListener implements LinkInteractionListener {
    public final int lambdaId;
    public final Object target;

    public FullRegistrationLinkClickListener(Object target, int id) {
        this.lambdaId = id;
        this.target = target;
    }

    @Override // androidx.compose.ui.text.LinkInteractionListener
    public final void onClick(LinkAnnotation linkAnnotation) {
        switch (this.lambdaId) {
            case 0:
                FullRegistrationScreenKt.onTermsLinkClick((FullRegistrationScreenUiState) this.target, linkAnnotation);
                return;
            case 1:
                RegistrationScreenKt.onTermsLinkClick((RegistrationScreenUiState) this.target, linkAnnotation);
                return;
            default:
                DisableScreenKt.onLinkClick((DisableScreenUiState) this.target, linkAnnotation);
                return;
        }
    }
}
