/*
 * Builds the bottom popup row's content by emitting one BottompopupItem for each entry in
 * listofbottompopup. Every item gets the same activity, dark-mode flag, view models and navigation
 * controller, plus its own index.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavController
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.Bookmark_viewModel

internal class BottompopupLazyRowLambda(private val mainActivity: MainActivity, private val darkmode: Boolean, private val `$dirty`: Int, private val vm: BibleViewModel, private val bookmarkObj: Bookmark_viewModel, private val navController: NavController) : Function1<LazyListScope, Unit> {
  override fun invoke(lazy: LazyListScope) {
    with(lazy) {
      // The item count is read from listofbottompopup on each invocation, and an empty list yields
      // no items.
      items(listofbottompopup.size) { i ->
        BottompopupItem(mainActivity=mainActivity, darkmode=darkmode, `$dirty`=`$dirty`, vm=vm,
            bookmarkObj=bookmarkObj, navController=navController, i=i)
      }
    }
  }
}
