package factories

typealias ActivityEntryPoint = app.di.provider.ActivityComponentBuilder
