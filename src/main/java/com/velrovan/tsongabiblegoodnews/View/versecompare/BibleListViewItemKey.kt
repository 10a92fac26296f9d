/*
 * Turns a list index into a key by applying key to items[index].
 */
package com.velrovan.tsongabiblegoodnews.view.versecompare

class BibleListViewItemKey(
    private val key: (itemVal: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(p1: Int): Any {
        return key(items[p1])
    }
}
