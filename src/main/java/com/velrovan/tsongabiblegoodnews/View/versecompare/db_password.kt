package com.velrovan.tsongabiblegoodnews.view.versecompare

import com.velrovan.tsongabiblegoodnews.Utils.Development

// First part of the password of the downloaded Bible databases, one of the app's hidden strings;
// each Bible's db_password_android is the second part.
val db_password: String get() = Development().getPasswordDB() ?: ""
