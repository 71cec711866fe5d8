/*
 * Lists the two article kinds, NEWS and BLOG.
 */
package com.valvonix.partners.front_page.entity

enum class ArticleType {
    NEWS, BLOG
}
