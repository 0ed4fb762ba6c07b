package homescreen

typealias HomeActivityComponentOwner = app.di.provider.ActivityComponentBuilder
