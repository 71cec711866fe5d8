// Stands in for the content the partner backend, its WordPress site and the ID-verification service
// are given by their editors: banners, the More menu, articles, verification flows and documents.
package stub.backend

import java.time.Instant
import java.time.temporal.ChronoUnit

class Seed {
    class Post(val id: Long, val section: String, val categories: List<Long>, val title: String, val date: Instant)

    val verificationFlows = mapOf("document" to "v7-World-Photo", "address" to "v7-World-Address")
    val restrictedCountries = setOf("US", "IR", "KP")

    private val sections = mapOf(
        "news" to (10L to listOf(11L to "Markets", 12L to "Company")),
        "blog" to (20L to listOf(21L to "Guides", 22L to "Stories")),
        "promo" to (30L to listOf(31L to "Contests")),
    )

    private val allPosts: List<Post> = sections.flatMap { (section, cats) ->
        (1..12).map { i ->
            val tab = cats.second[i % cats.second.size].first
            Post(cats.first * 100 + i, section, listOf(cats.first, tab), "${section.replaceFirstChar(Char::uppercase)} article $i",
                Instant.parse("2026-11-01T09:00:00Z").plus(i.toLong() * 2, ChronoUnit.DAYS))
        }
    }

    /** Newest first; every language gets the same (English) posts. */
    val posts: List<Post> = allPosts.sortedByDescending { it.date }

    fun frontPage(url: String): Map<String, Any?> = mapOf(
        "categories" to sections.mapValues { (section, cats) ->
            mapOf("home" to mapOf("id" to cats.first, "name" to section.replaceFirstChar(Char::uppercase)),
                "tabs" to cats.second.map { mapOf("id" to it.first, "name" to it.second) })
        },
        "data" to sections.keys.associateWith { section ->
            posts.filter { it.section == section }.take(3).map {
                mapOf("id" to it.id, "content" to body(it), "date" to Store.fmt(it.date), "title" to it.title,
                    "featured_image" to "static/post-${it.id}.png", "url" to "${url}web/articles/${it.id}",
                    "categories" to it.categories, "tags" to listOf(it.section))
            }
        },
    )

    private fun body(p: Post) = "<p>${p.title}: what partners should know this week.</p>"

    /**
     * Unlike WordPress core, where a post's tags field lists numeric term IDs, this stub puts the
     * section name there as a string.
     */
    fun wpPost(p: Post, url: String) = mapOf(
        "id" to p.id, "date" to Store.fmt(p.date), "title" to mapOf("rendered" to p.title), "content" to mapOf("rendered" to body(p)),
        "excerpt" to mapOf("rendered" to "<p>${p.title}</p>"), "link" to "${url}web/articles/${p.id}", "categories" to p.categories,
        "tags" to listOf(p.section), "featured_image" to "${url}static/post-${p.id}.png",
        "yoast_head_json" to mapOf("og_image" to listOf(mapOf("url" to "${url}static/post-${p.id}.png", "width" to 64, "height" to 64, "type" to "image/png"))),
    )

    fun banners(url: String) = listOf(
        mapOf("title" to "Invite clients", "subtitle" to "Share your partner code", "background" to "#1E3A8A", "title_color" to "#FFFFFF",
            "priority" to 1, "mobile_image_url" to "${url}static/banner-1.png", "url_android" to "com.valvonix.partners://partnership",
            "banner_places" to listOf(mapOf("key" to "PARTNER_MAIN_SCREEN"))),
        mapOf("title" to "Read the news", "subtitle" to "Market updates every day", "background" to "#FDE68A", "title_color" to "#111827",
            "priority" to 2, "mobile_image_url" to null, "url_android" to "com.valvonix.partners://news",
            "banner_places" to listOf(mapOf("key" to "PARTNER_MAIN_SCREEN"))),
    )

    fun menus(url: String): Map<String, List<Map<String, Any?>>> {
        fun item(key: String, title: String, link: String, children: List<Map<String, Any?>> = emptyList(), isNew: Boolean = false) =
            mapOf("type" to "menu_items", "key" to key, "attributes" to mapOf("title" to title, "subtitle" to "", "url_ios" to link,
                "url_android" to link, "is_new" to isNew, "icon_url" to "${url}static/${key.lowercase()}.svg"), "children" to children)
        return mapOf("App_More_Partner" to listOf(
            item("PROFILE", "Profile", "com.valvonix.partners://profile"),
            item("SECURITY", "Security", "com.valvonix.partners://security"),
            item("PARTNERSHIP", "Partnership", "com.valvonix.partners://partnership"),
            item("NEWS", "News", "com.valvonix.partners://news"),
            item("BLOG", "Blog", "com.valvonix.partners://blog"),
            item("SUPPORT", "Support", "com.valvonix.partners://support"),
            item("LANGUAGE", "Language", "com.valvonix.partners://more/change_lang"),
            item("UPDATES", "Updates", "com.valvonix.partners://more/update_app", isNew = true),
            item("ONBOARDING", "Tour of the main screen", "com.valvonix.partners://onboarding_main_page"),
        ))
    }

    val locales = listOf(mapOf("label" to "English", "default" to true, "locale" to "en"), mapOf("label" to "Русский", "default" to false, "locale" to "ru"))

    /** The countries the flow accepts (lower-case ISO alpha-3), each document type with its side composition. */
    val getIdCountries = listOf("cyp" to mapOf("passport" to "single", "id-card" to "front-back"),
        "gbr" to mapOf("passport" to "single", "driving-licence" to "front-back"))

    /** The ID-verification flow: consent, a document, a selfie (its passive liveness checked by the service), the form, then thanks. */
    fun getIdConfiguration(flow: String, livenessServer: String, livenessJwt: String) = mapOf(
        "name" to flow, "dictionary" to "en", "responseCode" to 200,
        "flow" to listOf(
            mapOf("component" to "Consent", "fields" to emptyList<Any>()),
            mapOf("component" to "Document", "fields" to emptyList<Any>(), "showDocumentChoice" to true, "allowFromGallery" to true,
                "countriesDocumentTypes" to getIdCountries.map { (country, types) ->
                    mapOf("country" to country, "documentTypes" to types.keys.toList(), "sideCompositions" to types.mapValues { listOf(it.value) }) }),
            mapOf("component" to "Selfie", "fields" to emptyList<Any>()),
            mapOf("component" to "Form", "fields" to listOf("first-name", "last-name", "sex", "document-number").map { mapOf("fieldType" to it, "required" to true) }),
            mapOf("component" to "ThankYou", "fields" to emptyList<Any>()),
        ),
        "platformSpecific" to mapOf("android" to mapOf("integrationLang" to "kotlin", "installation" to null, "initialization" to null),
            "settings" to mapOf("botLens" to mapOf("enabled" to false))),
        "styles" to null, "settings" to mapOf("logo" to mapOf("isHidden" to true)),
    )

    val svg = """<svg xmlns="http://www.w3.org/2000/svg" width="24" height="24"><rect width="24" height="24" fill="#2563EB"/></svg>"""

    /** A 1x1 blue PNG. */
    val png: ByteArray = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkaPhfDwAEhAHq3YSUjQAAAABJRU5ErkJggg==")
}
