/*
 * Common type for every entry the conversation chat adapter can display.
 */
package com.brinotix.utranslate.ui.fragments.conversation

interface TranslateData
