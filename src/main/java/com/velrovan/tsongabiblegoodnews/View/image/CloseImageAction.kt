/*
 * Closes the image view by clearing the shared imshow flag and then popping the navigation back
 * stack.
 */
package com.velrovan.tsongabiblegoodnews.view.image

import androidx.navigation.NavHostController

import com.velrovan.tsongabiblegoodnews.view.Image.imshow

class CloseImageAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        imshow = false
        navController.popBackStack()
    }
}
