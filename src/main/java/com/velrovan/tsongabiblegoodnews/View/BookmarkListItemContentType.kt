/*
 * Returns null as every item's content type, though items[index] still throws for an out-of-range
 * index.
 */
package com.velrovan.tsongabiblegoodnews.view

class BookmarkListItemContentType(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
