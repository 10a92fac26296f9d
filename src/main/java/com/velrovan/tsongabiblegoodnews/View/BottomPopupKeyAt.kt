/*
 * Maps a list index to the key its selector gives for that item.
 */
package com.velrovan.tsongabiblegoodnews.view

private class BottomPopupKeyAt<T : Any>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
