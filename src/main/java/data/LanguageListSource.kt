package data

/** A language the app offers: its code (stored in the preferences) and its name as shown. */
data class LanguageItem(val code: String, val displayName: String)

/** The languages of the language screen and of Settings' language row (also named NativeAdViewPopulator). */
object LanguageListSource {
    private val list = listOf(
        LanguageItem("en", "English"),
        LanguageItem("es", "Español"),
        LanguageItem("fr", "Français"),
        LanguageItem("de", "Deutsch"),
        LanguageItem("pt", "Português"),
        LanguageItem("it", "Italiano"),
        LanguageItem("ru", "Русский"),
        LanguageItem("tr", "Türkçe"),
        LanguageItem("ar", "العربية"),
        LanguageItem("hi", "हिन्दी"),
        LanguageItem("in", "Bahasa Indonesia")
    )

    @JvmStatic
    fun languages(): List<LanguageItem> = list
}
