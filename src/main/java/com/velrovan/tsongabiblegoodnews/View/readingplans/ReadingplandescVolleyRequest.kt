/*
 * POST string request that sends the plan key as the form field plan_id; the URL is read from its
 * holder once, at construction, so later changes to it are ignored.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import com.android.volley.toolbox.StringRequest
import kotlin.jvm.internal.Ref

internal class ReadingplandescVolleyRequest(url: Ref.ObjectRef<String>, val planKey: String,
                                            listener: ReadingplandescVolleyResponseListener, errorListener: ReadingplandescVolleyErrorListener)
    :StringRequest(Method.POST,url.element,listener,errorListener)  {

    override fun getParams(): MutableMap<String, String> {
        val params: MutableMap<String, String> = HashMap()
        params["plan_id"] = planKey
        return params
    }

}
