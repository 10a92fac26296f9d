/*
 * Stateless action object whose invoke does nothing, for callbacks that need no effect.
 */
package com.velrovan.tsongabiblegoodnews.view

object NoOpAction : () -> Unit { override fun invoke() {} }
