package di

typealias ActivityComponentImpl = app.di.provider.ActivityComponentBuilder
