/*
 * Routes a click on a link annotation to one of two handlers in BlockerUserScreenKt. Each handler
 * receives the held BlockerUserScreenUiState and the clicked LinkAnnotation, and lambdaId picks
 * which handler runs.
 */
package com.valvonix.partners.blocked_user.presentation;

import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;

public final class BlockerUserLinkListener implements LinkInteractionListener {
    // Selects which click handler onClick() runs
    public final int lambdaId;
    public final BlockerUserScreenUiState state;

    public BlockerUserLinkListener(BlockerUserScreenUiState blockerUserScreenUiState, int lambdaId) {
        this.lambdaId = lambdaId;
        this.state = blockerUserScreenUiState;
    }

    @Override // androidx.compose.ui.text.LinkInteractionListener
    public final void onClick(LinkAnnotation linkAnnotation) {
        switch (this.lambdaId) {
            case 0:
                BlockerUserScreenKt.onSupportLinkClick(this.state, linkAnnotation);
                break;
            // Every id other than 0, not only 1, reaches onTermsLinkClick, so a click is never
            // dropped whatever id was given.
            default:
                BlockerUserScreenKt.onTermsLinkClick(this.state, linkAnnotation);
                break;
        }
    }
}
