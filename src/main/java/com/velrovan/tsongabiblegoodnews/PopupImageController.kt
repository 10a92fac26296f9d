/*
 * Picks and draws a popup image for several screens, and every composable here follows the same
 * flow. Each one first calls workWithImageDownload, then reads the string stored under
 * utils.POPUP_IMAGE_APPID. If that string is null or empty, or the view model's
 * checkIfTheImageIsHere returns false, the bundled popup_backupimage drawable is drawn. Otherwise
 * one popupimageentity is picked from the lists that getNonLoadedANDLoadedImage returns for true
 * and for false, kept with remember, and loaded through Coil's SubcomposeAsyncImage, with the
 * backup drawable shown while it loads or after it fails. Once it shows, the entry's id goes to
 * updateLoadedImage(true, id). The shared adchanger flag, when true, blocks the remote image and
 * several of the backup branches.
 */
package com.velrovan.tsongabiblegoodnews

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.popupimageentity
import com.velrovan.tsongabiblegoodnews.view.adchanger
import com.velrovan.tsongabiblegoodnews.view.checkForInternet
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.view.workWithImageDownload
import com.velrovan.tsongabiblegoodnews.viewModel.popupimageEntity_viewmodel

/**
 * Draws the popup image with the caller's modifier. The loading and error backup uses that same
 * modifier unchanged, so it takes whatever size the caller gives.
 */
@Composable
fun imagechangeforAlert(
    modifier: Modifier,
    mainActivity: MainActivity,
    popupImageViewmodelObj: popupimageEntity_viewmodel) {


// Called on every composition, before the stored options are read. Nothing it returns is used
// here.
workWithImageDownload(mainActivity)
    // A null or empty value sends this composable down the backup-only branch, whatever the view
    // model holds.
    val popupimagesOptions = utils.sharedHelper.getString(mainActivity,
        utils.POPUP_IMAGE_APPID
    )
    if(popupimagesOptions.isNullOrEmpty()) {
        // With no stored options and no connection, the backup is drawn even when adchanger is
        // true. Online, the same case draws it only while adchanger is false.
        if(!checkForInternet(mainActivity)){
            Image(
                painter = painterResource(R.drawable.popup_backupimage),
                contentDescription = "",
                modifier = modifier
            )
        }else{
            if(!adchanger.value){
                Image(
                    painter = painterResource(R.drawable.popup_backupimage),
                    contentDescription = "",
                    modifier = modifier
                )
            }
        }
    }else{
        // When this returns false, the backup is drawn only while adchanger is false. With
        // adchanger true, this composable emits nothing.
        if(popupImageViewmodelObj.checkIfTheImageIsHere()==false){
            if(!adchanger.value){
                Image(
                    painter = painterResource(R.drawable.popup_backupimage),
                    contentDescription = "",
                    modifier = modifier
                )
            }
        }else{
            // This list for true is the offline pool. It is fetched here only to test whether it
            // is empty, and the value is fetched again below.
            val popupImages = popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)

            val selectedPopupImageForLoaded = if(!popupImages.isNullOrEmpty() ){
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
            }else {
                // A one-entry list with id -1 keeps the pool non-empty, because random() throws
                // NoSuchElementException on an empty list. The id -1 is later kept out of
                // updateLoadedImage.
                listOf<popupimageentity>(popupimageentity(-1,"","","","",false))
            }

            // loadedPopupImages holds the list returned for false, which is the first choice for
            // the online pool.
            val loadedPopupImages = popupImageViewmodelObj.getNonLoadedANDLoadedImage(false)

            // The online pool is chosen in order: the list for false, else the list for true, else
            // the one-entry id -1 list. Example: false gives 0 entries and true gives 2, so the
            // online pick is one of those 2. If both are empty, the id -1 entry is picked.
            val selectedPopupImageForUnLoaded = if(!loadedPopupImages.isNullOrEmpty() ){
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(false)
            }else if(!popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty()){
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
            }else {
                listOf<popupimageentity>(popupimageentity(-1,"","","","",false))
            }

            // Online: prefer images not shown yet; offline: only already loaded ones
            val selectedImage = remember { if(checkForInternet(mainActivity) ){
                // selectedImage is remembered, so recomposition keeps the entry picked first.
                selectedPopupImageForUnLoaded!!.random()
            }else {
                // Offline, the pick comes from the true pool; shuffling first still gives each
                // entry the same chance. checkForInternet runs only when the remember block first
                // executes, so a later loss of connection keeps the online pick.
                selectedPopupImageForLoaded!!.shuffled().random()
            } }

            // While adchanger is true, this branch draws neither the chosen image nor the backup.
            if(!adchanger.value){
                // Coil loads selectedImage.image. The content lambda is recomposed as the
                // painter's state changes, and that is how the backup gives way to the loaded
                // image. The 5 dp start and end padding is added after the caller's modifier.
                SubcomposeAsyncImage(
                    model = selectedImage.image,
                    contentDescription = "",
                    modifier = modifier.padding(start = 5.dp, end = 5.dp),
                    contentScale = ContentScale.Fit,
                    content = {
                        val state = painter.state
                        if (state is AsyncImagePainter.State.Loading || state is AsyncImagePainter.State.Error) {
                            // Loading and Error both show the bundled backup, so a failed download
                            // looks the same as one still in progress. The Empty and Success
                            // states fall through to the else branch.
                            Image(
                                painter = painterResource(R.drawable.popup_backupimage),
                                contentDescription = "",
                                modifier = modifier
                            )
                        }else{
                            // The id -1 entry from the fallback lists is never recorded. Any other
                            // entry is passed to updateLoadedImage each time this branch composes.
                            if(selectedImage.id!=-1){
                                popupImageViewmodelObj.updateLoadedImage(true,selectedImage.id)
                            }
                            // Draws the painter Coil resolved, inside the padded modifier.
                            SubcomposeAsyncImageContent()
                        }
                    })
            }


        }
    }
}




/**
 * Draws the same flow as imagechangeforAlert. The only difference is that the loading and error
 * backup is given a 300 by 300 dp size on top of the caller's modifier.
 */
@Composable
fun imagechangeforAlertJesus(
    modifier: Modifier,
    mainActivity: MainActivity,
    popupImageViewmodelObj: popupimageEntity_viewmodel) {


    // Called before anything is read, on every composition, just as in the other composables here.
    workWithImageDownload(mainActivity)
    val popupimagesOptions = utils.sharedHelper.getString(mainActivity,
        utils.POPUP_IMAGE_APPID
    )
    // No stored options means only the backup drawable can appear. Whether it appears depends on
    // connectivity and adchanger.
    if(popupimagesOptions.isNullOrEmpty()) {
        if(!checkForInternet(mainActivity)){
            Image(
                painter = painterResource(R.drawable.popup_backupimage),
                contentDescription = "",
                modifier = modifier
            )
        }else{
            if(!adchanger.value){
                Image(
                    painter = painterResource(R.drawable.popup_backupimage),
                    contentDescription = "",
                    modifier = modifier
                )
            }
        }
    }else{
        // A false result keeps the remote path closed. The backup then shows only while adchanger
        // is false.
        if(popupImageViewmodelObj.checkIfTheImageIsHere()==false){
            if(!adchanger.value){
                Image(
                    painter = painterResource(R.drawable.popup_backupimage),
                    contentDescription = "",
                    modifier = modifier
                )
            }
        }else{
            // Fetched only for the emptiness test on the next line.
            val popupImages = popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)

            val selectedPopupImageForLoaded = if(!popupImages.isNullOrEmpty() ){
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
            }else {
                // The id -1 entry guarantees random() below has something to pick, and it is
                // skipped when recording.
                listOf<popupimageentity>(popupimageentity(-1,"","","","",false))
            }

            val loadedPopupImages = popupImageViewmodelObj.getNonLoadedANDLoadedImage(false)

            // Same order as above: the list for false first, then the list for true, then the id
            // -1 entry.
            val selectedPopupImageForUnLoaded = if(!loadedPopupImages.isNullOrEmpty() ){
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(false)
            }else if(!popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty()){
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
            }else {
                listOf<popupimageentity>(popupimageentity(-1,"","","","",false))
            }

            // Online: prefer images not shown yet; offline: only already loaded ones
            val selectedImage = remember { if(checkForInternet(mainActivity) ){
                // The pick is made once per entry into composition. Later recompositions reuse it
                // even if the lists change.
                selectedPopupImageForUnLoaded!!.random()
            }else {
                // Offline, the pick is limited to the list for true, or to the id -1 entry if that
                // list was empty.
                selectedPopupImageForLoaded!!.shuffled().random()
            } }

            // adchanger true suppresses the whole async image, including its backup.
            if(!adchanger.value){
                SubcomposeAsyncImage(
                    model = selectedImage.image,
                    contentDescription = "",
                    modifier = modifier.padding(start = 5.dp, end = 5.dp),
                    contentScale = ContentScale.Fit,
                    content = {
                        val state = painter.state
                        if (state is AsyncImagePainter.State.Loading || state is AsyncImagePainter.State.Error) {
                            // The 300 dp height and width follow the caller's modifier in the
                            // chain, so they apply only to this backup and not to the loaded
                            // image.
                            Image(
                                painter = painterResource(R.drawable.popup_backupimage),
                                contentDescription = "",
                                modifier = modifier.height(300.dp).width(300.dp)
                            )
                        }else{
                            // Recording happens only for real entries. An Empty state also reaches
                            // this branch, since only Loading and Error are tested.
                            if(selectedImage.id!=-1){
                                popupImageViewmodelObj.updateLoadedImage(true,selectedImage.id)
                            }
                            SubcomposeAsyncImageContent()
                        }
                    })
            }
        }
    }
}


/**
 * Runs the same flow, but takes the view model before the activity in its parameter list. The
 * loading and error backup here gets a fixed 300 dp square with ContentScale.Fit.
 */
@Composable
fun imagechangeforAlertBookmark(
    modifier: Modifier,
    popupImageViewmodelObj: popupimageEntity_viewmodel,
    mainActivity: MainActivity) {


    // Runs first on each composition. The options string is read only after it returns.
    workWithImageDownload(mainActivity)

    val popupimagesOptions = utils.sharedHelper.getString(mainActivity,
        utils.POPUP_IMAGE_APPID
    )
    // A null or empty options string skips the view model entirely.
    if(popupimagesOptions.isNullOrEmpty()) {
        if(!checkForInternet(mainActivity)){
            Image(
                painter = painterResource(R.drawable.popup_backupimage),
                contentDescription = "",
                modifier = modifier
            )
        }else{
            if(!adchanger.value){
                Image(
                    painter = painterResource(R.drawable.popup_backupimage),
                    contentDescription = "",
                    modifier = modifier
                )
            }
        }
    }else{
        // When checkIfTheImageIsHere is false, the backup shows only while adchanger is false.
        if(popupImageViewmodelObj.checkIfTheImageIsHere()==false){
            if(!adchanger.value){
                Image(
                    painter = painterResource(R.drawable.popup_backupimage),
                    contentDescription = "",
                    modifier = modifier
                )
            }
        }else{
            // Used only to test whether the true list is empty.
            val popupImages = popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)

            val selectedPopupImageForLoaded = if(!popupImages.isNullOrEmpty() ){
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
            }else {
                // A fallback with id -1 so the offline pick never runs on an empty list.
                listOf<popupimageentity>(popupimageentity(-1,"","","","",false))
            }

            val loadedPopupImages = popupImageViewmodelObj.getNonLoadedANDLoadedImage(false)

            // Online preference: the false list, then the true list, then the id -1 entry.
            val selectedPopupImageForUnLoaded = if(!loadedPopupImages.isNullOrEmpty() ){
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(false)
            }else if(!popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty()){
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
            }else {
                listOf<popupimageentity>(popupimageentity(-1,"","","","",false))
            }

            // Online: prefer images not shown yet; offline: only already loaded ones
            val selectedImage = remember { if(checkForInternet(mainActivity) ){
                // The online branch of the remembered pick, taken from the pool built above.
                selectedPopupImageForUnLoaded!!.random()
            }else {
                // The offline branch, limited to the true list or the id -1 entry.
                selectedPopupImageForLoaded!!.shuffled().random()
            } }

            // Nothing is drawn here while adchanger is true.
            if(!adchanger.value){
                SubcomposeAsyncImage(
                    model = selectedImage.image,
                    contentDescription = "",
                    modifier = modifier.padding(start = 5.dp, end = 5.dp),
                    contentScale = ContentScale.Fit,
                    content = {
                        val state = painter.state
                        if (state is AsyncImagePainter.State.Loading || state is AsyncImagePainter.State.Error) {
                            // Here ContentScale.Fit keeps the backup's aspect ratio inside the 300
                            // dp square.
                            Image(
                                painter = painterResource(R.drawable.popup_backupimage),
                                contentDescription = "",
                                modifier = modifier.height(300.dp).width(300.dp),
                                contentScale = ContentScale.Fit
                            )
                        }else{
                            // Skips recording for the id -1 entry. Real entries are recorded on
                            // each composition of this branch.
                            if(selectedImage.id!=-1){
                                popupImageViewmodelObj.updateLoadedImage(true,selectedImage.id)
                            }
                            // Shows the image Coil loaded for the picked entry.
                            SubcomposeAsyncImageContent()
                        }
                    })
            }
        }
    }
}


/**
 * Repeats the imagechangeforAlertJesus flow line for line, including the 300 by 300 dp loading and
 * error backup without an explicit content scale.
 */
@Composable
fun imagechangeforAlertDailyverse(
    modifier: Modifier,
    mainActivity: MainActivity,
    popupImageViewmodelObj: popupimageEntity_viewmodel) {


    // Called on every composition before the stored options are read.
    workWithImageDownload(mainActivity)
    val popupimagesOptions = utils.sharedHelper.getString(mainActivity,
        utils.POPUP_IMAGE_APPID
    )
    // An empty or null options string leads only to the bundled backup.
    if(popupimagesOptions.isNullOrEmpty()) {
        if(!checkForInternet(mainActivity)){
            Image(
                painter = painterResource(R.drawable.popup_backupimage),
                contentDescription = "",
                modifier = modifier
            )
        }else{
            if(!adchanger.value){
                Image(
                    painter = painterResource(R.drawable.popup_backupimage),
                    contentDescription = "",
                    modifier = modifier
                )
            }
        }
    }else{
        // When this returns false, the backup is drawn only if adchanger is false.
        if(popupImageViewmodelObj.checkIfTheImageIsHere()==false){
            if(!adchanger.value){
                Image(
                    painter = painterResource(R.drawable.popup_backupimage),
                    contentDescription = "",
                    modifier = modifier
                )
            }
        }else{
            // Fetched for the emptiness test; the pool value comes from a second call below.
            val popupImages = popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)

            val selectedPopupImageForLoaded = if(!popupImages.isNullOrEmpty() ){
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
            }else {
                listOf<popupimageentity>(popupimageentity(-1,"","","","",false))
            }

            val loadedPopupImages = popupImageViewmodelObj.getNonLoadedANDLoadedImage(false)

            // Preference order for the online pool: the false list, the true list, then the id -1
            // entry.
            val selectedPopupImageForUnLoaded = if(!loadedPopupImages.isNullOrEmpty() ){
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(false)
            }else if(!popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty()){
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
            }else {
                listOf<popupimageentity>(popupimageentity(-1,"","","","",false))
            }

            // Online: prefer images not shown yet; offline: only already loaded ones
            val selectedImage = remember { if(checkForInternet(mainActivity) ){
                // Online pick, kept by remember for the life of this composition entry.
                selectedPopupImageForUnLoaded!!.random()
            }else {
                // Offline pick from the true list.
                selectedPopupImageForLoaded!!.shuffled().random()
            } }

            // adchanger true leaves this branch empty.
            if(!adchanger.value){
                SubcomposeAsyncImage(
                    model = selectedImage.image,
                    contentDescription = "",
                    modifier = modifier.padding(start = 5.dp, end = 5.dp),
                    contentScale = ContentScale.Fit,
                    content = {
                        val state = painter.state
                        if (state is AsyncImagePainter.State.Loading || state is AsyncImagePainter.State.Error) {
                            // This backup is sized 300 dp square after the caller's modifier.
                            Image(
                                painter = painterResource(R.drawable.popup_backupimage),
                                contentDescription = "",
                                modifier = modifier.height(300.dp).width(300.dp)
                            )
                        }else{
                            // id -1 is never passed on. Other ids are marked with
                            // updateLoadedImage(true, id).
                            if(selectedImage.id!=-1){
                                popupImageViewmodelObj.updateLoadedImage(true,selectedImage.id)
                            }
                            // Draws the loaded image with the padded caller modifier and
                            // ContentScale.Fit.
                            SubcomposeAsyncImageContent()
                        }
                    })
            }
        }
    }
}




/**
 * Takes no modifier and builds its own layout with a bare Modifier. It also obtains the view model
 * itself instead of receiving it from the caller.
 */
@Composable
fun menuScreenHomePopupVerse(
    mainActivity: MainActivity
) {


    // ViewModelProvider on mainActivity returns the instance held in the activity's
    // ViewModelStore. Every recomposition, and every other lookup of this class through the same
    // activity, gets the same object back.
    val popupImageViewmodelObj =
        ViewModelProvider(mainActivity).get(popupimageEntity_viewmodel::class.java)

    // Runs after the view model lookup and before the options read, on every composition.
    workWithImageDownload(mainActivity)
    val popupimagesOptions = utils.sharedHelper.getString(mainActivity,
        utils.POPUP_IMAGE_APPID
    )
    // With no stored options, the backup uses a bare Modifier, so it takes the drawable's own
    // size.
    if(popupimagesOptions.isNullOrEmpty()) {
        if(!checkForInternet(mainActivity)){
            Image(
                painter = painterResource(R.drawable.popup_backupimage),
                contentDescription = "",
                modifier = Modifier
            )
        }else{
            if(!adchanger.value){
                Image(
                    painter = painterResource(R.drawable.popup_backupimage),
                    contentDescription = "",
                    modifier = Modifier
                )
            }
        }
    }else{
        // Writes to standard output. The next print carries the same text, so "Verse count 1"
        // appears twice whenever the check below returns false.
        System.out.println("Verse count 1")
        if(popupImageViewmodelObj.checkIfTheImageIsHere()==false){
            System.out.println("Verse count 1")
            // Unlike the earlier composables, this backup is drawn even when adchanger is true,
            // stretched with ContentScale.FillBounds.
            Image(
                painter = painterResource(R.drawable.popup_backupimage),
                contentDescription = "",
                modifier = Modifier,
                contentScale = ContentScale.FillBounds
            )}else{
            // The true list, fetched here to test whether it is empty.
            val popupImages = popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)

            val selectedPopupImageForLoaded = if(!popupImages.isNullOrEmpty() ){
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
            }else {
                listOf<popupimageentity>(popupimageentity(-1,"","","","",false))
            }

            val loadedPopupImages = popupImageViewmodelObj.getNonLoadedANDLoadedImage(false)

            // The online pool follows the same order: the false list, the true list, then the id
            // -1 entry.
            val selectedPopupImageForUnLoaded = if(!loadedPopupImages.isNullOrEmpty() ){
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(false)
            }else if(!popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty()){
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
            }else {
                listOf<popupimageentity>(popupimageentity(-1,"","","","",false))
            }

            // Online: prefer images not shown yet; offline: only already loaded ones
            val selectedImage = remember { if(checkForInternet(mainActivity) ){
                // The remembered online pick.
                selectedPopupImageForUnLoaded!!.random()
            }else {
                // The remembered offline pick from the true list.
                selectedPopupImageForLoaded!!.shuffled().random()
            } }

            // With adchanger true, nothing from the remote path is drawn.
            if(!adchanger.value){
                // The loaded image gets only 5 dp horizontal padding and no fixed size.
                SubcomposeAsyncImage(
                    model = selectedImage.image,
                    contentDescription = "",
                    modifier = Modifier.padding(start = 5.dp, end = 5.dp),
                    contentScale = ContentScale.Fit,
                    content = {
                        val state = painter.state
                        if (state is AsyncImagePainter.State.Loading || state is AsyncImagePainter.State.Error) {
                            // The loading and error backup is fixed to 300 dp square with Fit.
                            Image(
                                painter = painterResource(R.drawable.popup_backupimage),
                                contentDescription = "",
                                modifier = Modifier.height(300.dp).width(300.dp),
                                contentScale = ContentScale.Fit
                            )
                        }else{
                            // Records the shown entry unless it is the id -1 fallback.
                            if(selectedImage.id!=-1){
                                popupImageViewmodelObj.updateLoadedImage(true,selectedImage.id)
                            }
                            // Draws the loaded image in the padded bare modifier.
                            SubcomposeAsyncImageContent()
                        }
                    })
            }
        }
    }
}


/**
 * Runs the same flow with bare Modifiers. The loaded image is given a fixed 360 by 360 dp box and
 * stretched to fill it.
 */
@Composable
fun readingplanOneDayCompleted(
    mainActivity: MainActivity,
    popupImageViewmodelObj: popupimageEntity_viewmodel
) {
    // Called first on every composition.
    workWithImageDownload(mainActivity)

    val popupimagesOptions = utils.sharedHelper.getString(mainActivity,
        utils.POPUP_IMAGE_APPID
    )
    // Missing options lead only to the backup, sized by the drawable itself.
    if(popupimagesOptions.isNullOrEmpty()) {
        if(!checkForInternet(mainActivity)){
            Image(
                painter = painterResource(R.drawable.popup_backupimage),
                contentDescription = "",
                modifier = Modifier
            )
        }else{
            if(!adchanger.value){
                Image(
                    painter = painterResource(R.drawable.popup_backupimage),
                    contentDescription = "",
                    modifier = Modifier
                )
            }
        }
    }else{
        // A false result draws the backup with ContentScale.Fit regardless of adchanger.
        if(popupImageViewmodelObj.checkIfTheImageIsHere()==false){
            Image(
                painter = painterResource(R.drawable.popup_backupimage),
                contentDescription = "",
                modifier = Modifier,
                contentScale = ContentScale.Fit
            )}else{
            // Only the emptiness of this true list is used.
            val popupImages = popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)

            val selectedPopupImageForLoaded = if(!popupImages.isNullOrEmpty() ){
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
            }else {
                // The id -1 entry lets the offline random() run when the true list is empty.
                listOf<popupimageentity>(popupimageentity(-1,"","","","",false))
            }

            val loadedPopupImages = popupImageViewmodelObj.getNonLoadedANDLoadedImage(false)

            // Online order: the false list, the true list, then the id -1 entry.
            val selectedPopupImageForUnLoaded = if(!loadedPopupImages.isNullOrEmpty() ){
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(false)
            }else if(!popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty()){
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
            }else {
                listOf<popupimageentity>(popupimageentity(-1,"","","","",false))
            }

            // Online: prefer images not shown yet; offline: only already loaded ones
            val selectedImage = remember { if(checkForInternet(mainActivity) ){
                // The remembered online pick.
                selectedPopupImageForUnLoaded!!.random()
            }else {
                // The remembered offline pick from the true list.
                selectedPopupImageForLoaded!!.shuffled().random()
            } }

            // adchanger true hides the whole 360 dp image.
            if(!adchanger.value){
                // FillBounds stretches the loaded image to the 360 dp square, so the aspect ratio
                // is not kept. The 5 dp side padding comes after the size, so it sits inside that
                // square.
                SubcomposeAsyncImage(
                    model = selectedImage.image,
                    contentDescription = "",
                    modifier = Modifier.height(360.dp).width(360.dp)
                        .padding(start = 5.dp, end = 5.dp),
                    contentScale = ContentScale.FillBounds,
                    content = {
                        val state = painter.state
                        if (state is AsyncImagePainter.State.Loading || state is AsyncImagePainter.State.Error) {
                            // While loading, or on error, a 300 dp square with Fit is drawn, which
                            // is smaller than the 360 dp box of the loaded image.
                            Image(
                                painter = painterResource(R.drawable.popup_backupimage),
                                contentDescription = "",
                                modifier = Modifier.height(300.dp).width(300.dp),
                                contentScale = ContentScale.Fit
                            )
                        }else{
                            // The id -1 fallback is never recorded.
                            if(selectedImage.id!=-1){
                                popupImageViewmodelObj.updateLoadedImage(true,selectedImage.id)
                            }
                            // Draws the loaded image in the 360 dp box.
                            SubcomposeAsyncImageContent()
                        }
                    })
            }
        }
    }
}



/**
 * Runs the same flow with the caller's modifier, passed between the activity and the view model. A
 * false checkIfTheImageIsHere still draws the backup when adchanger is true.
 */
@Composable
fun dailyversePopupImage(
    mainActivity: MainActivity,
    modifier: Modifier, popupImageViewmodelObj: popupimageEntity_viewmodel
) {


    // Called first on each composition.
    workWithImageDownload(mainActivity)
    val popupimagesOptions = utils.sharedHelper.getString(mainActivity,
        utils.POPUP_IMAGE_APPID
    )
    // A null or empty options string limits the output to the backup drawable.
    if(popupimagesOptions.isNullOrEmpty()) {
        if(!checkForInternet(mainActivity)){
            Image(
                painter = painterResource(R.drawable.popup_backupimage),
                contentDescription = "",
                modifier = modifier
            )
        }else{
            if(!adchanger.value){
                Image(
                    painter = painterResource(R.drawable.popup_backupimage),
                    contentDescription = "",
                    modifier = modifier
                )
            }
        }
    }else{
        // The backup is drawn with Fit here whatever adchanger holds.
        if(popupImageViewmodelObj.checkIfTheImageIsHere()==false){
            Image(
                painter = painterResource(R.drawable.popup_backupimage),
                contentDescription = "",
                modifier = modifier,
                contentScale = ContentScale.Fit
            )}else{
            // The true list, fetched only for the emptiness test.
            val popupImages = popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)

            val selectedPopupImageForLoaded = if(!popupImages.isNullOrEmpty() ){
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
            }else {
                listOf<popupimageentity>(popupimageentity(-1,"","","","",false))
            }

            val loadedPopupImages = popupImageViewmodelObj.getNonLoadedANDLoadedImage(false)

            // The online pool prefers the false list, then the true list, then the id -1 entry.
            val selectedPopupImageForUnLoaded = if(!loadedPopupImages.isNullOrEmpty() ){
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(false)
            }else if(!popupImageViewmodelObj.getNonLoadedANDLoadedImage(true).isNullOrEmpty()){
                popupImageViewmodelObj.getNonLoadedANDLoadedImage(true)
            }else {
                listOf<popupimageentity>(popupimageentity(-1,"","","","",false))
            }

            // Online: prefer images not shown yet; offline: only already loaded ones
            val selectedImage = remember { if(checkForInternet(mainActivity) ){
                // The remembered online pick.
                selectedPopupImageForUnLoaded!!.random()
            }else {
                // The remembered offline pick from the true list.
                selectedPopupImageForLoaded!!.shuffled().random()
            } }

            // With adchanger true, neither the image nor its backup is drawn.
            if(!adchanger.value){
                SubcomposeAsyncImage(
                    model = selectedImage.image,
                    contentDescription = "",
                    modifier = modifier.padding(start = 5.dp, end = 5.dp),
                    contentScale = ContentScale.Fit,
                    content = {
                        val state = painter.state
                        if (state is AsyncImagePainter.State.Loading || state is AsyncImagePainter.State.Error) {
                            // The 300 dp square with Fit is added to the caller's modifier for the
                            // loading and error backup only.
                            Image(
                                painter = painterResource(R.drawable.popup_backupimage),
                                contentDescription = "",
                                modifier = modifier.height(300.dp).width(300.dp),
                                contentScale = ContentScale.Fit
                            )
                        }else{
                            // Marks the shown entry unless its id is -1.
                            if(selectedImage.id!=-1){
                                popupImageViewmodelObj.updateLoadedImage(true,selectedImage.id)
                            }
                            // Draws the loaded image with the caller's padded modifier.
                            SubcomposeAsyncImageContent()
                        }
                    })
            }
        }
    }
}
