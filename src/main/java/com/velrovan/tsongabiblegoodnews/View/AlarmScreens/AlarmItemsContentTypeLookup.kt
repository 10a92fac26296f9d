/*
 * Maps a list index to its item's content type by calling contentType on that item.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

internal class AlarmItemsContentTypeLookup(private val contentType: (Any) -> Any, private val items: List<Any>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
