/*
 * Adapts a key function of index and item into one of index alone.
 */
package com.velrovan.tsongabiblegoodnews.view

class BookmarkListItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(index, items[index])
}
