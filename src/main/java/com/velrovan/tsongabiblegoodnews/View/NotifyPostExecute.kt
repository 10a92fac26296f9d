/*
 * Extension that passes the task's stored result to its own onPostExecute callback.
 */
package com.velrovan.tsongabiblegoodnews.view

fun <Params, Result> utils.Companion.AsyncTaskCoroutine<Params, Result>.notifyPostExecute() {
    onPostExecute(result)
}
