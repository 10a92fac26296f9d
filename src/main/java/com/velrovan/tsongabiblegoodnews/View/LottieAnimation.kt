package com.velrovan.tsongabiblegoodnews.view

// The animation a login form shows; the forms take it but draw their own dots (LoginAnim).
class LottieAnimation
