package languagescreen

typealias LanguageComponentOwner = app.di.provider.ActivityComponentBuilder
