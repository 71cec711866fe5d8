/*
 * Bundles an article type and a flags value into a Compose Function2 so that one of two
 * composables can be run again later. Id 0 goes to ArticlesScreenKt and any other id to the
 * preview in ArticlesPreviewKt. Each receives the captured type and flags, plus the Composer and
 * changed value supplied at call time.
 */
package com.valvonix.partners.articles.presentation.list;

import androidx.compose.runtime.Composer;

import com.valvonix.partners.articles.presentation.preview.ArticlesPreviewKt;
import com.valvonix.partners.front_page.entity.ArticleType;

import kotlin.jvm.functions.Function2;

public final class ArticleTypeItemContentLambda implements Function2 {
    public final int lambdaId;
    public final ArticleType articleType;
    /**
     * Passed to the target unchanged; this class does not alter its bits.
     */
    public final int flags;

    public ArticleTypeItemContentLambda(ArticleType articleType, int flags, int id) {
        this.lambdaId = id;
        this.articleType = articleType;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.lambdaId;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        switch (id) {
            case 0:
                return ArticlesScreenKt.articlesScreenRecompose(this.articleType, this.flags, composer, intValue);
            default:
                return ArticlesPreviewKt.renderArticlesPreview(this.articleType, this.flags, composer, intValue);
        }
    }
}
