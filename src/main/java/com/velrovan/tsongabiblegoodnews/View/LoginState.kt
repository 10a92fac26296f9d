package com.velrovan.tsongabiblegoodnews.view

// How the user logs in, as sent to the server: "1" e-mail, "3" Facebook, "4" Apple, "6" guest.
var loginType = ""
