/*
 * Tells blog list entries apart as hot-topic or for-you items.
 */
package com.bratatro.plantdetect.plantidentifier.ui.blog

enum class BlogItemType {
    HOT_TOPIC,
    FOR_YOU
}
