/*
 * Maps a list index to the content type its selector gives for the item at that position.
 */
package com.velrovan.tsongabiblegoodnews.view

private class BottomPopupContentTypeAt<T : Any>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override operator fun invoke(index: Int) = contentType(items[index])
}
