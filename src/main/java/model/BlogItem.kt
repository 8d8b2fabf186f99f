package model

/**
 * One part of an article: a picture with a title and text; the first part of an article also
 * carries its read time, date and introduction.
 */
data class BlogItem(
    val resourceImage: Int = 0,
    val readTime: String? = null,
    val title: String? = null,
    val date: String? = null,
    val description: String? = null,
    val content: String? = null
)
