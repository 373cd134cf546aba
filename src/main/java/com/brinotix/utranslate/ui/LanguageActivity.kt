package com.brinotix.utranslate.ui

import B0.H_2
import android.os.Bundle
import androidx.core.os.bundleOf
import com.brinotix.utranslate.R
import i.d_2

class LanguageActivity : d_2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)
        // If the launching intent has no "lang" extra, 1 is used. "service" is always true, the
        // same as the language routes in MainActivity.
        H_2.s(this).h(
                R.id.languageFragment,
                bundleOf("lang" to intent.getIntExtra("lang", 1),"service" to true),
                null,
                null
        )
    }
}
