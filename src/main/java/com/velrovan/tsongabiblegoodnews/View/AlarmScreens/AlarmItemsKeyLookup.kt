/*
 * Maps a list index to the key that key returns for the item there.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

internal class AlarmItemsKeyLookup(private val key: (Any) -> Any, private val items: List<Any>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
