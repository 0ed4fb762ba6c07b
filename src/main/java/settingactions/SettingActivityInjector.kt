package settingactions

typealias SettingActivityInjector = app.di.provider.ActivityComponentBuilder
