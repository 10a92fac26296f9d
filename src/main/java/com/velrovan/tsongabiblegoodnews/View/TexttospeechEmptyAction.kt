/*
 * Callback that does nothing when invoked; usable wherever a Function0 is needed.
 */
package com.velrovan.tsongabiblegoodnews.view

internal object TexttospeechEmptyAction : Function0<Unit> {
  override fun invoke() {
  }
}
