package com.velrovan.tsongabiblegoodnews.view.video

import com.velrovan.tsongabiblegoodnews.viewmodel.Videoviewable

// The favourite videos' view model; MainActivity assigns it (viewModuleDeclare) when it starts.
lateinit var videoViewModule: Videoviewable
