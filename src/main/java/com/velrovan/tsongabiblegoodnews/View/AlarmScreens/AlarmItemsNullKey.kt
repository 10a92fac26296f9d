/*
 * Key function that ignores its argument and always returns null.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

internal object AlarmItemsNullKey : (Any?) -> Nothing? {
    override fun invoke(obj: Any?): Nothing? {
        return null
    }
}
