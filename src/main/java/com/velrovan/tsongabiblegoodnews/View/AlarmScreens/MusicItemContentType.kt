package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

// Every item shares the same (null) content type.
class MusicItemContentType(private val items: Array<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Still throws for an out-of-range index, even though nothing is returned.
        items[index]
        return null
    }
}
