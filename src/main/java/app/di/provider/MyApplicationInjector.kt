package app.di.provider

import app.appopen.AppOpenAdManager
import com.renviria.metalscanner.MyApplication

/** Fills the application's injected fields from the singleton component. */
fun AppComponentImpl.injectMyApplication(application: MyApplication) {
    application.appOpenAdManager = AppOpenAdManager(
        appExecutorsProvider.get(),
        consentCheckerProvider.get(),
        handlerProvider.get()
    )
    application.localeHelper = consentCheckerProvider.get()
}
