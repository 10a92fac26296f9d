/*
 * Returns null as the content type for any item, including null.
 */
package com.velrovan.tsongabiblegoodnews.view.versecompare

object BibleListViewNullContentType : (Any?) -> Void? {
    override fun invoke(p1: Any?): Void?  = null
}
