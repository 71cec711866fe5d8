/*
 * Defines fixed sample articles for the preview block: a single stub marked as a skeleton, and the
 * three-item list that ArticleUiState uses as its default articleList. Those three entries match
 * the pager's fixed three pages in ArticlesPreview, so every page has a card to show before real
 * data replaces the list. The file-level JvmName fixes the name of the Java class that holds these
 * top-level values.
 */
@file:JvmName("ArticleUiStateKt")

package com.valvonix.partners.articles.presentation.preview

import com.valvonix.partners.front_page.entity.Article

import java.util.Date

/**
 * Unlike the entries in emptyState, this one sets isSkeleton to true. Each Date() here is taken
 * once, when the top-level values are first initialised.
 */
val articleStub = Article(
    id = 1,
    title = "wqeqweqewqew",
    excerpt = "",
    content = "lkmjnbhgvyufctdyfuvygbuhnijmk",
    date = Date(),
    formattedDate = "",
    url = "",
    imageUrl = "",
    categories = emptyList(),
    isMonthlyAnalytics = false,
    idAll = "",
    isSkeleton = true,
)

// Placeholder articles used as the default list while the real one is loading.
val emptyState: List<Article> = listOf(
    Article(
        id = 1,
        title = "wqeqweqewqew",
        excerpt = "",
        content = "lkmjnbhgvyufctdyfuvygbuhnijmk",
        date = Date(),
        formattedDate = "",
        url = "",
        imageUrl = "",
        categories = emptyList(),
        isMonthlyAnalytics = false,
        idAll = "",
    ),
    Article(
        id = 2,
        title = "asdadsasdadsdasadsasd",
        excerpt = "",
        content = "iuoyivtcufvgbuhinblugkvcfjyjgvybuhnij",
        date = Date(),
        formattedDate = "",
        url = "",
        imageUrl = "",
        categories = emptyList(),
        isMonthlyAnalytics = false,
        idAll = "",
    ),
    Article(
        id = 3,
        title = "zxczcxzczxzcx",
        excerpt = "",
        content = "dxcfghvbjkn;hbgkvcfjdvygubhinjhblgkvfj",
        date = Date(),
        formattedDate = "",
        url = "",
        imageUrl = "",
        categories = emptyList(),
        isMonthlyAnalytics = false,
        idAll = "",
    ),
)
