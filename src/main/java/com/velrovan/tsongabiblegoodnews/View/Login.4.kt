package com.velrovan.tsongabiblegoodnews.view

import android.annotation.SuppressLint
import android.os.Build
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Slider composable: an auto-advancing horizontal pager of subscription blurbs, with a row of
// page indicator dots and a heading below them.
@RequiresApi(Build.VERSION_CODES.R)
@OptIn(ExperimentalPagerApi::class)
@ExperimentalAnimationApi
@ExperimentalComposeUiApi
@ExperimentalMaterialApi
@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun Slider(
    activity: MainActivity,
    navController: NavController,
    modifiers: CoroutineScope,
    loginpageBottom: MutableTransitionState<Boolean>
){

    val pagerState = rememberPagerState()
    // Keyed on Unit, so the loop starts once when Slider enters composition and is cancelled only
    // when it leaves.
    LaunchedEffect(key1 = Unit){
        // The first page stays up for two seconds before the first advance, and each later page
        // does the same after its 600 ms scroll.
        delay(2000)
        while (true){
            // Wraps from the last page back to the first; with six entries, page 5 gives (5 + 1) %
            // 6 = 0, so the carousel loops forever.
            var nextPag = (pagerState.currentPage+1) % pagerState.pageCount
            pagerState.animateScrollToPage(nextPag, animationSpec = tween(600))
            delay(2000)
        }
    }
    // Rebuilt on every recomposition. The insertion order is the page order, and each index here
    // must match an indicator dot below.
    val subscriptionModelLiist  = ArrayList<SubscriptionModel>()
    subscriptionModelLiist.add(
        SubscriptionModel(stringResource(R.string.works_offline), stringResource(R.string.Read_offline_even)))
    subscriptionModelLiist.add(
        SubscriptionModel(stringResource(R.string.audio_bible), stringResource(R.string.listen_the_bible_with_good_quality_audio)))
    subscriptionModelLiist.add(
        SubscriptionModel(stringResource(R.string.reading_plan), stringResource(R.string.best_custmized_reading_plan)))
    subscriptionModelLiist.add(
        SubscriptionModel(stringResource(R.string.Bible_Quiz), stringResource(R.string.Sharpen_your_biblical_knowledge_by_playing)))
    subscriptionModelLiist.add(
        SubscriptionModel(stringResource(R.string.Bible_Quotes), stringResource(R.string.Get_category_wise_Bible_Quotes_to_shape)))
    subscriptionModelLiist.add(
        SubscriptionModel(stringResource(R.string.Bible_Dictionary), stringResource(R.string.Learn_new_biblical_words_everyday_with)))

    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalPager(count = subscriptionModelLiist.size, state = pagerState) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .height(utils.size90Helight.dp)
                .padding(top = 20.dp),
                verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Text(text = subscriptionModelLiist[it].subTittle, color = Color.Black, modifier = Modifier.padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 6.dp), fontSize = utils.size14.sp, textAlign = TextAlign.Center)
            }
        }

        // The six dots are tied to page indexes 0 to 5. Adding or removing an entry above needs a
        // matching dot here.
        Row(modifier = Modifier.padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 6.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
            val color1 = if (pagerState.currentPage == 0) Color.Blue else Color.LightGray
            Image(painter = painterResource(id = R.drawable.ic_baseline_circle_24), "",
                    modifier = Modifier.size(15.dp), colorFilter = ColorFilter.tint(color1))
            val color2 = if (pagerState.currentPage == 1) Color.Blue else Color.LightGray
            Image(painter = painterResource(id = R.drawable.ic_baseline_circle_24), "",
                    modifier = Modifier.size(15.dp), colorFilter = ColorFilter.tint(color2))
            val color3 = if (pagerState.currentPage == 2) Color.Blue else Color.LightGray
            Image(painter = painterResource(id = R.drawable.ic_baseline_circle_24), "",
                    modifier = Modifier.size(15.dp), colorFilter = ColorFilter.tint(color3))
            val color4 = if (pagerState.currentPage == 3) Color.Blue else Color.LightGray
            Image(painter = painterResource(id = R.drawable.ic_baseline_circle_24), "",
                    modifier = Modifier.size(15.dp), colorFilter = ColorFilter.tint(color4))
            val color5 = if (pagerState.currentPage == 4) Color.Blue else Color.LightGray
            Image(painter = painterResource(id = R.drawable.ic_baseline_circle_24), "",
                    modifier = Modifier.size(15.dp), colorFilter = ColorFilter.tint(color5))
            val color6 = if (pagerState.currentPage == 5) Color.Blue else Color.LightGray
            Image(painter = painterResource(id = R.drawable.ic_baseline_circle_24), "",
                    modifier = Modifier.size(15.dp), colorFilter = ColorFilter.tint(color6))

        }

        Text(text = stringResource(R.string.Login_with), color = Color.Black, modifier = Modifier.padding(top = 10.dp), fontSize = 26.sp, fontWeight = FontWeight.Bold)

    }
}

@Composable
fun PremiumAudioBible_boldChar(it: String,loginpageBottom:MutableTransitionState<Boolean>, activity: MainActivity, navC:NavController){

    val audioTranslationModelLst = ArrayList<AudioTranslationModel>()
    AppConstants.audioVersionNameList.forEach {

        // Only version names containing "BoldChar" become entries; all others are skipped.
        if(it.contains("BoldChar")){

            // The text before "~" is uppercased. For "ABC(DEF)~BoldChar" this gives "ABC(DEF)".
            // The first branch below then gives the base label plus " DEF" and leaves language as
            // "ABC".
            var language = it.substringBefore("~").uppercase()
            // Base label is the part before the first "-" of the entry for key 1. The !! throws if
            // that key is absent.
            var formalLang = AppConstants.audioLanIDhmap.get(1)!!.split("-")[0]
            when {
                language.contains("(")-> {
                    formalLang = formalLang+ " ${language.substringAfter("(").replace(")","")}"
                    language = language.substringBefore("(")
                }
                // With no "(" present, substringBefore returns the whole string, so language is
                // kept as is.
                language.contains(")")-> {
                    formalLang = formalLang+ " ${language.substringAfter(")")}"
                    language = language.substringBefore("(")
                }
                else-> formalLang
            }
            // For an English base, a hyphenated language such as "ABC-DEF" is shown as "English
            // ABC", with " DEF" added to formalLang.
            if(AppConstants.audioLanIDhmap.get(1)!!.split("-")[0].equals("English")){

                if(language.contains("-")){
                    formalLang = formalLang+ " ${language.substringAfter("-")}"
                    language = language.substringBefore("-")
                    audioTranslationModelLst.add(
                        AudioTranslationModel(
                            AppConstants.audioLanIDhmap.get(1)!!.split("-")[0]+" "+language,
                            it.replace("BoldChar", "Bold Character"),
                            it,
                            AppConstants.audioLanIDhmap.get(1)!!.split("-")[0]+" "+language,
                            formalLang
                        )
                    )
                }
                else{
                    // Non-hyphenated English entries are labelled "Double Voice" instead of "Bold
                    // Character".
                    audioTranslationModelLst.add(
                        AudioTranslationModel(
                            language,
                            it.replace("BoldChar", "Double Voice"),
                            it,
                            language,
                            formalLang
                        )
                    )
                }
            }
            else
                audioTranslationModelLst.add(AudioTranslationModel(language, it.replace("BoldChar","Bold Character"), it, language, formalLang))

        }
    }

    Column(modifier = Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(5.dp)), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally){

        // With no matching versions, the bottom panel is closed and a toast is shown. This runs
        // during composition, so the toast repeats on each recomposition while the list stays
        // empty.
        if(audioTranslationModelLst.size > 0){

            // The first entry's name is passed as the initial selection, so this call is reached
            // only when the list is non-empty.
            Content_Audio("Bold_Character",audioTranslationModelLst,PaddingValues(top = 10.dp, bottom = 10.dp,start = 6.dp,end = 6.dp), activity, navC,audioTranslationModelLst[0].name)
        }
        else{

            loginpageBottom.targetState = false
            Toast.makeText(activity, "Item is not available, Select another item", Toast.LENGTH_SHORT).show()
        }

    }
}
