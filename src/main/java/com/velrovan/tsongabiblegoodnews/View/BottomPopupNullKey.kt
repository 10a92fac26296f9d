/*
 * Function object that ignores its argument and always returns null as the key.
 */
package com.velrovan.tsongabiblegoodnews.view

private data object BottomPopupNullKey : (Any?) -> Nothing? {
    override operator fun invoke(p1: Any?) = null
}
