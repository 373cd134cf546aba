/*
 * Opens the language picker screen directly and passes the caller's language slot on to the
 * navigation graph's language fragment.
 */
package com.brinotix.utranslate.ui

import androidx.navigation.Navigation
import android.os.Bundle
import androidx.core.os.bundleOf
import com.brinotix.utranslate.R
import androidx.appcompat.app.AppCompatActivity

class LanguageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)
        // A missing "lang" extra falls back to 1, and "service" is always true here, as in
        // MainActivity's own language routes.
        Navigation.findNavController(this, R.id.fragment).navigate(
                R.id.languageFragment,
                bundleOf("lang" to intent.getIntExtra("lang", 1),"service" to true),
                null,
                null
        )
    }
}
