/*
 * Turns a list index into a content type by applying contentType to items[index]; an out-of-range
 * index throws.
 */
package com.velrovan.tsongabiblegoodnews.view.versecompare

class BibleListViewItemContentType(
    private val contentType: (itemVal: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(p1: Int): Any {
        return contentType(items[p1])
    }

}
