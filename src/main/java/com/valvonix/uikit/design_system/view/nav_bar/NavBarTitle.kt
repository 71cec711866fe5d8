/*
 * Renders the title area of a navigation bar inside a Row, picking the layout from a
 * NavBarTitleState. A Texts state becomes a column that takes the row's leftover width, and its
 * flags choose the order of title and subtitle, a big or regular title style, and an optional GOLD
 * badge beside the title. When a subtitle opacity is set, it drives both the subtitle's alpha and
 * its height. A Custom state hands rendering to its own function, so hasPlaceholder and
 * subTitleHeight are ignored there.
 */
package com.valvonix.uikit.design_system.view.nav_bar

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.badge.Badge
import com.valvonix.uikit.design_system.view.badge.state.BadgeColor
import com.valvonix.uikit.design_system.view.badge.state.BadgeUiState
import com.valvonix.uikit.utils.testTagAndId

/**
 * Extends RowScope so the column can use weight; it can only be called from inside a Row's
 * content.
 */
@Composable
fun RowScope.NavBarTitle(
    navBarTitleState: NavBarTitleState,
    hasPlaceholder: Boolean,
    subTitleHeight: Dp = 20.dp,
) {
    // The when is exhaustive over the two shown state kinds, and each branch emits exactly one
    // top-level element into the row.
    when (navBarTitleState) {
        is NavBarTitleState.Texts -> {
            // weight(1f) makes the column fill whatever width the row's other children leave, so
            // long titles are clipped instead of pushing those children out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // When titlesDirection is true the title sits above the subtitle, and when false
                // the order is reversed.
                if (navBarTitleState.titlesDirection) {
                    // In the badge branch only the title and the badge are drawn; the subtitle,
                    // the placeholder and the test tags are not applied here.
                    if (navBarTitleState.isShowGoldStateBadge) {
                        // IntrinsicSize.Max sizes the row to its children's widest intrinsic
                        // width, and the title's weight then takes what remains after the 8.dp
                        // spacer and the badge.
                        Row(
                            modifier = Modifier
                                .width(IntrinsicSize.Max),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            Text(
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxWidth(),
                                text = navBarTitleState.title,
                                overflow = TextOverflow.Ellipsis,
                                textAlign = navBarTitleState.textAlign,
                                color = AppThemeParam.colors.textHeadline,
                                style = if (navBarTitleState.isTitleTextBig) {
                                    // The big title style is used only when isTitleTextBig is
                                    // true.
                                    AppThemeParam.typography.title2SemiBold
                                } else {
                                    AppThemeParam.typography.headlineSemiBold
                                },
                                maxLines = 1,
                            )
                            Spacer(modifier = Modifier.width(8.dp))

                            // The badge text and brand color are fixed here and do not depend on
                            // the state.
                            Badge(
                                BadgeUiState(
                                    text = "GOLD",
                                    badgeColor = BadgeColor.BRAND
                                )
                            )
                        }
                    } else {
                        // The placeholder modifier comes before fillMaxWidth, so it wraps the
                        // full-width text, and each text line gets its own placeholder.
                        Text(
                            modifier = Modifier
                                .placeholder(hasPlaceholder)
                                .fillMaxWidth()
                                .testTagAndId("NavBar.Title"),
                            text = navBarTitleState.title,
                            overflow = TextOverflow.Ellipsis,
                            textAlign = navBarTitleState.textAlign,
                            color = AppThemeParam.colors.textHeadline,
                            style = if (navBarTitleState.isTitleTextBig) {
                                AppThemeParam.typography.title2SemiBold
                            } else {
                                AppThemeParam.typography.headlineSemiBold
                            },
                            maxLines = 1,
                        )
                        // The subtitle shrinks in height along with its opacity
                        val heightSubtitle by animateDpAsState(
                            targetValue = (navBarTitleState.opacitySubTitle ?: 1f) * subTitleHeight,
                            animationSpec = tween(0, 0),
                        )
                        // A blank subtitle, including whitespace only, draws nothing, so the
                        // animated height is computed but never used.
                        if (navBarTitleState.subTitleText.isNotBlank()) {
                            // The height scales with the opacity, so with the default 20.dp and an
                            // opacity of 0.5 the line is 10.dp tall, and a null opacity keeps the
                            // full 20.dp. Because the tween has a zero duration, the height snaps
                            // to the target without animating.
                            Text(
                                modifier = Modifier
                                    .graphicsLayer {
                                        // Alpha is set in the graphics layer, so fading changes
                                        // only drawing, while the height modifier below is what
                                        // changes layout.
                                        alpha = navBarTitleState.opacitySubTitle ?: 1f
                                    }
                                    .height(heightSubtitle)
                                    .placeholder(hasPlaceholder)
                                    .fillMaxWidth()
                                    .testTagAndId("NavBar.SubTitle"),
                                text = navBarTitleState.subTitleText,
                                overflow = TextOverflow.Ellipsis,
                                textAlign = navBarTitleState.textAlign,
                                style = AppThemeParam.typography.caption1,
                                color = AppThemeParam.colors.textSecondary,
                                maxLines = 1,
                            )
                        }
                    }
                } else {
                    // In the reversed order, the subtitle ignores opacitySubTitle and keeps full
                    // height and alpha.
                    if (navBarTitleState.subTitleText.isNotBlank()) {
                        Text(
                            modifier = Modifier
                                .placeholder(hasPlaceholder)
                                .fillMaxWidth()
                                .testTagAndId("NavBar.SubTitle"),
                            text = navBarTitleState.subTitleText,
                            overflow = TextOverflow.Ellipsis,
                            textAlign = navBarTitleState.textAlign,
                            color = AppThemeParam.colors.textSecondary,
                            style = AppThemeParam.typography.caption1,
                            maxLines = 1,
                        )
                    }

                    // This 3.dp gap is added even when the subtitle is blank, so the title still
                    // starts 3.dp lower.
                    Spacer(modifier = Modifier.height(3.dp))

                    // Unlike the other title texts, this one sets no maxLines, so it can wrap onto
                    // several lines, and the ellipsis applies only once wrapping runs out of room.
                    Text(
                        modifier = Modifier
                            .placeholder(hasPlaceholder)
                            .fillMaxWidth()
                            .testTagAndId("NavBar.Title"),
                        text = navBarTitleState.title,
                        overflow = TextOverflow.Ellipsis,
                        textAlign = navBarTitleState.textAlign,
                        color = AppThemeParam.colors.textHeadline,
                        style = if (navBarTitleState.isTitleTextBig) {
                            AppThemeParam.typography.title2SemiBold
                        } else {
                            AppThemeParam.typography.headlineSemiBold
                        },
                    )
                }
            }
        }
        is NavBarTitleState.Custom -> navBarTitleState._func()
    }
}
