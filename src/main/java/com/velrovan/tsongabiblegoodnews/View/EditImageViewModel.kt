package com.velrovan.tsongabiblegoodnews.view

import androidx.lifecycle.ViewModel

/**
 * Held by the activity and handed by SetUpNavigation to the image editor destination.
 */
class EditImageViewModel : ViewModel()
