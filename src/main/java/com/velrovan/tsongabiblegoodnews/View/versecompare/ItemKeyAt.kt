/*
 * Turns a per-item key function into a lookup by index over items.
 */
package com.velrovan.tsongabiblegoodnews.view.versecompare

class ItemKeyAt(
    private val key: Function1<Any, Any>,
    private val items: List<Any>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(items[index])
}
