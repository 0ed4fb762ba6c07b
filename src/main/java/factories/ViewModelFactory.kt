package factories

typealias ViewModelFactory = app.viewmodel.HiltAwareViewModelFactory
