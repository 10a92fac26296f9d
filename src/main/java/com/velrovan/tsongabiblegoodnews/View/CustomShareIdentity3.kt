/*
 * Identity lambda on Int that returns its argument unchanged, so 7 gives 7.
 */
package com.velrovan.tsongabiblegoodnews.view

val CustomShareIdentity3 = { it: Int -> it }
