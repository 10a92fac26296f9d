package com.velrovan.tsongabiblegoodnews.view

// Moves to the next verse.
internal object IncrementVerseAction : () -> Unit {
    override fun invoke() {
        istouchenable = 0
        // Unclamped; callers must ensure a next verse exists.
        verseindex = verseindex + 1
    }
}
