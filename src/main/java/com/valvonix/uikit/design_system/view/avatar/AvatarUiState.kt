/*
 * Describes an avatar's display inputs as one of two immutable variants, a letter or an icon. Both
 * variants carry the modifier, enabled state, size, skeleton flag and optional click callback
 * through the sealed base.
 */
package com.valvonix.uikit.design_system.view.avatar

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/**
 * Being sealed, a when over it is exhaustive with just the two variants. Each variant overrides
 * these open properties and forwards them to this constructor.
 */
sealed class AvatarUiState(
    open val modifier: Modifier = Modifier,
    open val enabled: Boolean,
    open val avatarSize: AvatarSize,
    open val isSkeleton: Boolean = false,
    open val onClick: (() -> Unit)? = null,
) {
    data class AvatarWithLatter(
        override val modifier: Modifier = Modifier,
        override val enabled: Boolean,
        override val avatarSize: AvatarSize,
        val avatarLetter: String,
        override val isSkeleton: Boolean = false,
        override val onClick: (() -> Unit)? = null
    ) : AvatarUiState(modifier, enabled, avatarSize, isSkeleton, onClick)

    /**
     * Both image sources default to null and may both stay null. onClick stays last so that a
     * trailing lambda binds to it.
     */
    data class AvatarWithIcon(
        override val modifier: Modifier = Modifier,
        override val enabled: Boolean,
        override val avatarSize: AvatarSize,
        override val isSkeleton: Boolean = false,
        val avatarIcon: Painter? = null,
        val avatarIconUrl: String? = null,
        override val onClick: (() -> Unit)? = null,
    ) : AvatarUiState(modifier, enabled, avatarSize, isSkeleton, onClick)
}
