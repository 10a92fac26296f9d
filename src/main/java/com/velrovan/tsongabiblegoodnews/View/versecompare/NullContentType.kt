/*
 * Content-type function that returns null for every item and ignores its argument.
 */
package com.velrovan.tsongabiblegoodnews.view.versecompare

object NullContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
