/*
 * Composes both daily verse dialogs from one private layout. Each public function puts its plain
 * values and the open state into kotlin.jvm.internal.Ref holders. It then builds the close
 * handler, the read handler and the button label, and passes them to dailyversealertBody together
 * with an image slot. Both dialogs use Dailyversealert6111Action for close; they differ in the
 * image, the read action class and its label. The body shows the verse and its reference only when
 * verseviewmodel.checkverse accepts the three indexes.
 */
package com.velrovan.tsongabiblegoodnews

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.VerseDisplay
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.BibleViewModel
import com.velrovan.tsongabiblegoodnews.viewModel.popupimageEntity_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Body of the first daily verse dialog (dailyversealert): the popup image, today's verse and the
 * read-chapter button, which opens the verse's chapter.
 */
@Composable
fun dailyversealertContent3(
    mainActivity: MainActivity,
    open: MutableState<Boolean>,
    date1: String,
    popupImageViewmodel: popupimageEntity_viewmodel,
    listofdailyverse: VerseDisplay?,
    verseviewmodel: verse_viewModel,
    newbooknum: Int,
    newchapernum: Int,
    newversenum: Int,
    bibleViewModel: BibleViewModel,
    bcolor: Int,
    booknum: MutableState<Int>,
    chapernum: MutableState<Int>,
    scope: CoroutineScope,
    versenum: MutableState<Int>,
    themefiveLazyRowstate: LazyListState,
    pagerStateforlazycolumn: LazyListState
) {
    // One holder is shared by the close and read actions, so both act on the same open state.
    val openRef = Ref.ObjectRef<MutableState<Boolean>>().apply { element = open }
    // The arguments are positional and follow the body's parameter order: verseviewmodel,
    // bibleViewModel, then book, chapter and verse. Swapping two of the Int arguments would still
    // compile but would show the wrong verse.
    dailyversealertBody(
        mainActivity, verseviewmodel, bibleViewModel, newbooknum, newchapernum, newversenum, bcolor,
        image = {
            imagechangeforAlertDailyverse(Modifier.fillMaxWidth().height(250.dp), mainActivity, popupImageViewmodel)
        },
        close = Dailyversealert6111Action(openRef, mainActivity, date1),
        read = Dailyversealert3114Action(
            Ref.ObjectRef<VerseDisplay?>().apply { element = listofdailyverse },
            mainActivity,
            Ref.IntRef().apply { element = newbooknum },
            Ref.IntRef().apply { element = newchapernum },
            booknum, chapernum, date1,
            Ref.ObjectRef<CoroutineScope>().apply { element = scope },
            versenum,
            Ref.IntRef().apply { element = newversenum },
            openRef, themefiveLazyRowstate, pagerStateforlazycolumn
        ),
        readLabel = { with(Dailyversealert3114Content(mainActivity)) { dailyverseAlert3114DialogV1() } }
    )
}

/**
 * Body of the daily verse dialog shown again on a later day; like dailyversealertContent3 with the
 * other popup image and a read action that always stores the book.
 */
@Composable
fun dailyversealertContent6(
    mainActivity: MainActivity,
    open: MutableState<Boolean>,
    date1: String,
    entity_viewmodel: popupimageEntity_viewmodel,
    listofdailyverse: VerseDisplay?,
    verseviewmodel: verse_viewModel,
    newbooknum: Int,
    newchapernum: Int,
    newversenum: Int,
    bibleViewModel: BibleViewModel,
    bcolor: Int,
    booknum: MutableState<Int>,
    chapernum: MutableState<Int>,
    scope: CoroutineScope,
    versenum: MutableState<Int>,
    themefiveLazyRowstate: LazyListState,
    pagerStateforlazycolumn: LazyListState
) {
    // As in dailyversealertContent3, the close and read actions share this single holder of the
    // open state.
    val openRef = Ref.ObjectRef<MutableState<Boolean>>().apply { element = open }
    // Unlike the first dialog, this read action gets no VerseDisplay; it works only from the book,
    // chapter and verse indexes.
    dailyversealertBody(
        mainActivity, verseviewmodel, bibleViewModel, newbooknum, newchapernum, newversenum, bcolor,
        image = {
            dailyversePopupImage(mainActivity, Modifier.fillMaxWidth().height(250.dp), entity_viewmodel)
        },
        close = Dailyversealert6111Action(openRef, mainActivity, date1),
        read = Dailyversealert6114Action(
            mainActivity,
            Ref.IntRef().apply { element = newbooknum },
            Ref.IntRef().apply { element = newchapernum },
            booknum, chapernum, date1,
            Ref.ObjectRef<CoroutineScope>().apply { element = scope },
            versenum,
            Ref.IntRef().apply { element = newversenum },
            openRef, themefiveLazyRowstate, pagerStateforlazycolumn
        ),
        readLabel = { with(Dailyversealert6114Content(mainActivity)) { dailyverseAlert6114DialogV1() } }
    )
}

// The layout both daily verse dialogs share; the verse indexes are 0-based.
@Composable
private fun dailyversealertBody(
    mainActivity: MainActivity,
    verseviewmodel: verse_viewModel,
    bibleViewModel: BibleViewModel,
    newbooknum: Int,
    newchapernum: Int,
    newversenum: Int,
    bcolor: Int,
    image: @Composable () -> Unit,
    close: () -> Unit,
    read: () -> Unit,
    readLabel: @Composable RowScope.() -> Unit
) {
    // There is no vertical arrangement, so the verse text's weight(1f) takes the spare height and
    // pushes the reference and the button to the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Box keeps the title centred while the close icon sits at the end of the same row.
        Box(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = mainActivity.getString(R.string.daily_verse),
                modifier = Modifier.align(Alignment.Center),
                color = Color(bcolor),
                fontSize = getNonScaledSp(utils.fontsizefortoppar),
                fontWeight = FontWeight.Bold
            )
            // Tapping the icon runs the close handler passed in by the caller.
            Icon(
                Icons.Filled.Close,
                contentDescription = "",
                tint = Color.Black,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable(onClick = close)
            )
        }
        // The image slot is supplied by the caller, so each dialog shows its own popup image.
        image()
        // When checkverse fails, both the verse and its reference are left out, and only the
        // title, the image and the button remain.
        if (verseviewmodel.checkverse(newbooknum, newchapernum, newversenum)) {
            // The weight applies in the Column's scope, so this text grows to fill the space left
            // over.
            Text(
                text = verseviewmodel.getverse(newbooknum, newchapernum, newversenum),
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 10.dp),
                color = Color.Black,
                fontSize = getNonScaledSp(utils.default_fontSize),
                textAlign = TextAlign.Center
            )
            // The indexes are zero-based, so one is added for display: chapter 2 and verse 15
            // appear as the book name followed by 3:16.
            Text(
                text = bibleViewModel.getBookname(newbooknum) + " " + (newchapernum + 1) + ":" + (newversenum + 1),
                color = Color(bcolor),
                fontSize = getNonScaledSp(utils.default_fontSize),
                fontWeight = FontWeight.Bold
            )
        }
        // readLabel runs in the button's RowScope, so the caller's label is laid out inside the
        // button's row.
        Button(
            onClick = read,
            modifier = Modifier.padding(top = 10.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color(bcolor)),
            content = readLabel
        )
    }
}
