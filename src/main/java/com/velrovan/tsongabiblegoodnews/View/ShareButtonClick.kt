/*
 * A no-argument click callback that sets opendailyversepopup.value to true.
 */
package com.velrovan.tsongabiblegoodnews.view

object ShareButtonClick: Function0<kotlin.Unit>
{
    override operator fun invoke() {
        opendailyversepopup.value=true
    }

}
