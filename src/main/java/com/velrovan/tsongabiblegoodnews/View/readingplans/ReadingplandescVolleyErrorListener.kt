/*
 * Handles a failed Volley request by setting the shared progress state to false; the error details
 * are not used.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import androidx.compose.runtime.MutableState
import com.android.volley.Response
import com.android.volley.VolleyError

internal class ReadingplandescVolleyErrorListener( val circularprogresstrue: MutableState<Boolean>)
    :Response.ErrorListener {

    override fun onErrorResponse(error: VolleyError) {
        circularprogresstrue.value=false
    }
}
