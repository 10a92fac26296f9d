package com.velrovan.tsongabiblegoodnews.view

// Moves to the previous verse.
internal object DecrementVerseAction : () -> Unit {
    override fun invoke() {
        istouchenable = 0
        // Unclamped; callers must ensure verseindex is above 0.
        verseindex = verseindex - 1
    }
}
