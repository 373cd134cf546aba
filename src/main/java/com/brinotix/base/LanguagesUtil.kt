package com.brinotix.base

/** The language store under this version's name. */
typealias LanguagesUtil = settings.SettingsStore
