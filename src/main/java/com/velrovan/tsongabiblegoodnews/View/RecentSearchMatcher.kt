/*
 * Predicate that matches recent-search entries with the same id and type as the given entry.
 */
package com.velrovan.tsongabiblegoodnews.View

class RecentSearchMatcher(private val newData:recentSearchList) : (recentSearchList)-> Boolean{
    override fun invoke(it: recentSearchList): Boolean {
        return (it.id == newData.id && it.type == newData.type)
    }
}
