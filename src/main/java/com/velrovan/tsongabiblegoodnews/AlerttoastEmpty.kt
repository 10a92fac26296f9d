/*
 * Singleton no-op callback for slots that require a () -> Unit action.
 */
package com.velrovan.tsongabiblegoodnews

object AlerttoastEmpty : () -> Unit {
    override fun invoke() {
        //do nothing
    }
}
