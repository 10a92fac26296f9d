package com.velrovan.tsongabiblegoodnews.view

/**
 * Each call hands the current result to onPostExecute again, so calling it twice delivers it
 * twice.
 */
fun utils.Companion.AsyncTaskCoroutine.notifyPostExecute() {
    onPostExecute(result)
}
