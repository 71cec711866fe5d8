/*
 * Renders one article as a clickable list card, with an image strip on top and the formatted date
 * and title below. While the article is a skeleton, the placeholder modifier masks the image box
 * and both texts, so the same layout also serves as the loading shape. Tapping anywhere on the
 * card calls the article's own onClick.
 */
package com.valvonix.partners.articles.presentation.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.valvonix.partners.R
import com.valvonix.partners.front_page.entity.Article
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun ArticleItem(item: Article) {
    // Passing onClick to Surface makes the whole card one tap target, and the bottom padding
    // spaces consecutive cards apart.
    Surface(
        modifier = Modifier
            .padding(bottom = 12.dp)
            .testTagAndId("NewsOrArticleItem"),
        shape = RoundedCornerShape(12.dp),
        color = AppThemeParam.colors.backgroundPrimaryElevated,
        shadowElevation = 1.dp,
        onClick = { item.onClick() }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // The box is clipped only at its top-end corner, while the image inside clips all four
            // corners at 12dp. Its height is fixed at 116dp whatever the image size.
            Box(
                modifier = Modifier
                    .placeholder(visible = item.isSkeleton, shape = RoundedCornerShape(12.dp))
                    .fillMaxWidth(1f)
                    .clip(RoundedCornerShape(topEnd = 12.dp))
                    .height(116.dp),
            ) {
                AsyncImage(
                    modifier = Modifier
                        .matchParentSize()
                        .clip(RoundedCornerShape(12.dp)),
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(item.ogImage?.getOrNull(0)?.url)
                        .decoderFactory(SvgDecoder.Factory())
                        .build(),
                    placeholder = painterResource(id = R.drawable.no_image_idea),
                    error = painterResource(id = R.drawable.no_image_idea),
                    fallback = painterResource(id = R.drawable.no_image_idea),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .background(AppThemeParam.colors.backgroundPrimaryElevated)
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                // The date may wrap to two lines before it is ellipsized, while the title below is
                // cut to one.
                Text(
                    text = item.formattedDate,
                    modifier = Modifier.placeholder(visible = item.isSkeleton),
                    style = AppThemeParam.typography.caption1,
                    color = AppThemeParam.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = item.title,
                    modifier = Modifier.placeholder(visible = item.isSkeleton),
                    style = AppThemeParam.typography.subhead,
                    color = AppThemeParam.colors.textHeadline,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
