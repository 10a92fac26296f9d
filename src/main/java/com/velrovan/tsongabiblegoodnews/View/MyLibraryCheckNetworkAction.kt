/*
 * Sets network_status to the result of checkForInternet for mainActivity on each invocation.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.MainActivity

internal class MyLibraryCheckNetworkAction(val mainActivity: MainActivity):Function0<Unit> {
  
    override fun invoke() {

        network_status.value =  checkForInternet(mainActivity)
    }
}
