/*
 * Sorts verse rows by ascending verse_num; equal numbers compare as 0 and keep their order in
 * stable sorts.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse

private object BottomPopupVerseComparator1: Comparator<verse> {
    override fun compare(a: verse, b: verse) = compareValues(a.verse_num, b.verse_num)
}
