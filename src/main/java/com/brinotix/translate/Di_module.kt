/*
 * Koin module for the translate package; it registers no definitions.
 */
package com.brinotix.translate

import org.koin.dsl.module

val translatorModule = module {
}
