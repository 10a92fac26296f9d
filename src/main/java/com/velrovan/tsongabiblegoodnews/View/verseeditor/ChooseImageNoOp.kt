/*
 * A singleton zero-argument callback whose invoke has no effect.
 */
package com.velrovan.tsongabiblegoodnews.view.verseeditor

private object ChooseImageNoOp: Function0<Unit> {
    override fun invoke() {

    }


}
