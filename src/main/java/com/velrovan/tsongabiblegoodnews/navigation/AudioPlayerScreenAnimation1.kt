/*
 * Returns its integer argument unchanged, so every input maps to itself.
 */
package com.velrovan.tsongabiblegoodnews.navigation

val AudioPlayerScreenAnimation1: (Int) -> Int = { it }
