/*
 * Adapts a Kotlin (Any?) -> Boolean function to a Java Predicate by forwarding every test call.
 */
package com.velrovan.tsongabiblegoodnews.View

import java.util.function.Predicate

class SamPredicate(private val function: (Any?) -> Boolean) : Predicate<Any?> {
    override fun test(item: Any?): Boolean = function(item)
}
