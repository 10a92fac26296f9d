/*
 * Passes any integer straight through, returning exactly the value it received.
 */
package com.velrovan.tsongabiblegoodnews.navigation

val AudioPlayerScreenAnimation2: (Int) -> Int = { it }
