/*
 * Turns a per-item contentType function into a lookup by index, returning
 * contentType(items[index]).
 */
package com.velrovan.tsongabiblegoodnews.view.versecompare

class ItemContentTypeAt(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = contentType(items[index])
}
