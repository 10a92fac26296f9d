/*
 * Builds, from the global list of audio version names, a list of the versions tagged BoldChar and
 * shows it in a white rounded panel through Content_Audio. Each matching name is split into a
 * language label and a formal language string. The formal string starts from the part before the
 * first dash of the entry under key 1 in AppConstants.audioLanIDhmap. When that part is English, a
 * dash in the language and the label that replaces BoldChar are handled differently. The list is a
 * plain ArrayList that is not remembered, so it is rebuilt on every recomposition.
 */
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


@Composable
fun PremiumAudioBible_boldChar(it: String,loginpageBottom:MutableTransitionState<Boolean>, activity: MainActivity, navC:NavController){

    // Filled fresh on each call, in the order of audioVersionNameList.
    val audioTranslationModelLst = ArrayList<AudioTranslationModel>()
    AppConstants.audioVersionNameList.forEach {

        // Only names containing BoldChar are kept, and that same substring is later replaced to
        // make the display label.
        if(it.contains("BoldChar")){

            // Takes the text before the first tilde, uppercased, so any bracketed or dashed suffix
            // split off below is also uppercase. A name without a tilde is used whole.
            var language = it.substringBefore("~").uppercase()
            // The !! throws if key 1 is absent. For example, an entry "English-x" gives the base
            // "English".
            var formalLang = AppConstants.audioLanIDhmap.get(1)!!.split("-")[0]
            when {
                // For example, "ABC(DE)" appends " DE" to formalLang and leaves language as "ABC".
                language.contains("(")-> {
                    formalLang = formalLang+ " ${language.substringAfter("(").replace(")","")}"
                    language = language.substringBefore("(")
                }
                // Reached only when ")" appears without "(". In that case substringBefore("(")
                // returns the whole string, so language is unchanged.
                language.contains(")")-> {
                    formalLang = formalLang+ " ${language.substringAfter(")")}"
                    language = language.substringBefore("(")
                }
                else-> formalLang
            }
            // Checks the same base value again with a case-sensitive match.
            if(AppConstants.audioLanIDhmap.get(1)!!.split("-")[0].equals("English")){

                // With the English base, "ABC-DE" gives formalLang "English DE" and the name
                // "English ABC".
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
                    // English entries without a dash get the label Double Voice instead of Bold
                    // Character.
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
        // in an effect, so the toast is shown once rather than on each recomposition while the
        // list stays empty.
        if(audioTranslationModelLst.size > 0){

            // The size check guarantees that index 0 exists. The first model's name is passed
            // along with the full list.
            Content_Audio("Bold_Character",audioTranslationModelLst,PaddingValues(top = 10.dp, bottom = 10.dp,start = 6.dp,end = 6.dp), activity, navC,audioTranslationModelLst[0].name)
        }
        else{

            // Keyed on Unit, so the effect does not relaunch until this branch leaves composition
            // and enters it again.
            LaunchedEffect(Unit) {
                // Setting targetState starts the shared transition toward false.
                loginpageBottom.targetState = false
                Toast.makeText(activity, "Item is not available, Select another item", Toast.LENGTH_SHORT).show()
            }
        }

    }
}
