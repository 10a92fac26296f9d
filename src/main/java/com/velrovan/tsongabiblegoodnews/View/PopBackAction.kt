/*
 * Returns a handler that pops the NavHostController's back stack when invoked.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.navigation.NavHostController

fun popBackAction(navController: NavHostController): () -> Unit = {
    navController.popBackStack()
}
