/*
 * Holds one shared lambda that does nothing, for dialog actions.
 */
package com.velrovan.tsongabiblegoodnews.view

internal val loginDialogsEmptyAction: () -> Unit = {}
