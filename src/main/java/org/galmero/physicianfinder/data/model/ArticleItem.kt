package org.galmero.physicianfinder.data.model

/**
 * One article of the home screen's latest updates: its image, title, category, age, page and id.
 */
data class ArticleItem(
    val imageUrl: String? = null,
    val title: String? = null,
    val category: String? = null,
    val date: String? = null,
    val url: String? = null,
    val id: String? = null,
    val subTitle: String? = null
) {
    /** The category under the name the article row shows it. */
    val source: String? get() = category
}
