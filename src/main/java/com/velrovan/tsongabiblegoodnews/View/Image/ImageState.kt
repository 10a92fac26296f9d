package com.velrovan.tsongabiblegoodnews.view.Image

import com.velrovan.tsongabiblegoodnews.model.imagecatergories

// The images of the category on display; the image viewer pages through them.
var imageshown: imagecatergories? = null
// Set while an image of the list is open in the viewer.
var imshow = false
