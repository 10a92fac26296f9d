/*
 * Adapts a key function that needs the item into the index-only key lookup a lazy list takes.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

class MusicItemKey<T>(private val key: (Int, T) -> Any, private val items: Array<T>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
