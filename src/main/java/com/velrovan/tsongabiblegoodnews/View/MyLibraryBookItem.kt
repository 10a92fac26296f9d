/*
 * Renders one downloaded chapter file from the `sample` list as a card in a lazy list. It strips
 * the extension from the file name and splits the rest on "_", using part 1 as the book number and
 * part 2 as the zero-based chapter index. It looks up the book title in `biblebooks` and shows it
 * with a 1-based chapter number. A tap on the card goes to `bookClick`. The delete icon instead
 * stores the file's path in `filepaths` and sets `commonpopupvariable` to
 * `utils.audioDeletePopup`.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.os.Environment
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.nonScaledSp
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * Requires `sample.value` to be non-null, `index` to be in range, and the name to contain a "."
 * and at least three "_" parts whose parts 1 and 2 are integers; otherwise `substring`, list
 * indexing or `toInt` throws.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
internal fun MyLibraryBookItem(
    scope: LazyItemScope,
    index: Int,
    sample: MutableState<List<File>?>,
    coroutineScope: CoroutineScope,
    filepaths: MutableState<String>,
    mainActivity: MainActivity,
    bottomSheetState: ModalBottomSheetState
) {
    // File names are split on "_": index 1 holds the book number, index 2 the chapter index
    val item = sample.value!![index].name.substring(0,sample.value!![index].name.lastIndexOf(".")).split("_")
    // For example, "x_3_4.mp3" gives ["x","3","4"], so the book number is 3 and the chapter shows
    // as 5. `find` returns the first match, or null if no book has that number.
    val book = biblebooks.find {
        it.book_num == item[1].trim().toInt()
    }
    // When no book matches, this is null and the title text falls back to an empty string.
    val book_name = book?.title
    Card(
        modifier = with(scope) {
            Modifier
                .fillMaxWidth()
                .clickable(onClick = bookClick(item, coroutineScope, filepaths, mainActivity, sample, index, bottomSheetState))
                .animateItemPlacement(animationSpec = tween(600))
        }.height(100.dp)
            . padding(10.dp),
        shape = RoundedCornerShape(10.dp),
        elevation = 10.dp
    )
    {
        // The border uses the theme colour only when both numbers match the current library
        // selection. `mylibrary_chapternum` is 1-based, so "x_3_4" is highlighted when it equals
        // 5. `parseColor` throws if the stored theme string is not a valid colour.
        Row(
            modifier = Modifier.fillMaxSize().
            then(
                if (mylibrary_booknum == item[1].toInt() && mylibrary_chapternum == item[2].toInt().plus(1))
                    Modifier.border(
                        4.dp,
                        Color(
                            android.graphics.Color.parseColor(
                                utils.sharedHelper.getString(
                                    mainActivity,
                                    utils.theme
                                )
                            )
                        ),
                        RoundedCornerShape(10.dp)
                    )
                else Modifier.border(
                    4.dp,
                    Color.White,
                    RoundedCornerShape(10.dp)
                )
            )
            , horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically)
        {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top)
            {
                Text(
                    text = book_name ?: "",
                    fontSize = utils.default_fontSize.nonScaledSp,
                    fontWeight = FontWeight.ExtraBold
                )
                // A `Spacer` with no size and 10 dp padding on every side leaves a 20 dp gap.
                Spacer(Modifier.padding(10.dp))
                Text(
                    text = (item[2].toInt() + 1).toString(), // Chapter index begins with 0
                    fontSize = utils.default_fontSize.nonScaledSp,
                    fontWeight = FontWeight.Bold
                )
            }
            // This icon has its own `clickable`, so a tap on it is handled here rather than by the
            // card's `bookClick`.
            Icon(
                painterResource(id = R.drawable.ic_baseline_delete_24),
                contentDescription = null,
                modifier = Modifier
                    .clickable {
                        var pathFilter =Environment.getExternalStorageDirectory().absolutePath.toString(). plus("/${Environment.DIRECTORY_DOWNLOADS}/"+mainActivity.resources.getString(
                            R.string.app_name).replace(" ","")+"/"+sample.value!![index].name)
                        filepaths.value = File(pathFilter).toString()
                        // `filepaths` is set before this line, so the delete popup can already
                        // read the chosen file's path.
                        commonpopupvariable.value = utils.audioDeletePopup
                         }
            )

        }
    }
}
