package app.ui.viewmodel

import androidx.lifecycle.ViewModel
import app.session.ScreenDependencies

/** The view model AppModules(29) builds from a screen's dependencies. */
class ScreenViewModel(val dependencies: ScreenDependencies) : ViewModel()
