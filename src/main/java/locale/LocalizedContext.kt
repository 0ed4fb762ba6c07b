/*
 * Gives LocaleContextWrapper, the language-configured context, the name LocalizedContext.
 */
package locale

typealias LocalizedContext = LocaleContextWrapper
