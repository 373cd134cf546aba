/*
 * Declares the app's Koin dependency module, which supplies object detection navigation, shared
 * preferences, localization, language and speech utilities, image picking and the main view model.
 * Most bindings are singletons built from the application context. The navigation object is a
 * factory, so each request gets a new instance. Definitions that call get() resolve their
 * constructor arguments by type from the Koin graph, so those types must be registered before the
 * dependent singleton is first requested.
 */
package com.brinotix.utranslate.di

import android.speech.SpeechRecognizer
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import com.brinotix.base.LanguagesUtil
import com.brinotix.mylibraryobject_detection.ObjectDetectionFragment
import com.brinotix.translate.SpeechTranslatorUtil
import com.brinotix.utranslate.R
import com.brinotix.utranslate.ui.MainViewModel
import com.brinotix.utranslate.ui.dialogs.RateDialogWhenLoseAppHandler
import com.brinotix.utranslate.ui.languageoffline.OfflineLanguagesUtil
import com.brinotix.utranslate.utils.ContextLocalization
import com.brinotix.utranslate.utils.GMailSender
import com.brinotix.utranslate.utils.LanguagesUtilImpl
import com.brinotix.utranslate.utils.Options
import org.koin.android.ext.koin.androidApplication
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import pl.aprilapps.easyphotopicker.EasyImage

val mainModule: Module = module {
    // Both navigation methods open the same language chooser and map transitionView to the shared
    // element name "languageBack". They differ only in the "lang" argument: navigateFirstLang
    // passes 1 and navigateSecondLang passes 2.
    factory<ObjectDetectionFragment.ObjectDetectionFragmentNavigation> { object : ObjectDetectionFragment.ObjectDetectionFragmentNavigation {
        override fun navigateFirstLang(fragment: Fragment, transitionView: View) {
            val extras = FragmentNavigatorExtras(transitionView to "languageBack")
            fragment.findNavController().navigate(R.id.action_objectDetectionFragment_to_chooseLanguageFragment,
                bundleOf("lang" to 1), null, extras)
        }

        override fun navigateSecondLang(fragment: Fragment, transitionView: View) {
            val extras = FragmentNavigatorExtras(transitionView to "languageBack")
            fragment.findNavController().navigate(R.id.action_objectDetectionFragment_to_chooseLanguageFragment,
                bundleOf("lang" to 2), null, extras)
        }
    }}
    single { PreferenceManager.getDefaultSharedPreferences(androidApplication()) }
    single { ContextLocalization(androidApplication()) }
    single { RateDialogWhenLoseAppHandler(androidApplication(), get()) }
    // Each of these two definitions builds its own LanguagesUtilImpl, so the LanguagesUtil and
    // OfflineLanguagesUtil bindings resolve to distinct instances.
    single { LanguagesUtilImpl(androidApplication(), get()) as LanguagesUtil }
    single { LanguagesUtilImpl(androidApplication(), get()) as OfflineLanguagesUtil }
    single { Options(androidApplication()) }
    single { GMailSender(androidApplication()) }
    single { SpeechRecognizer.createSpeechRecognizer(androidApplication()) }
    single { SpeechTranslatorUtil(androidApplication(), get()) }
    // One EasyImage instance is shared. It allows picking several images and does not copy
    // pictures to the public gallery.
    single { EasyImage.Builder(androidApplication())
            // Setting to true will cause taken pictures to show up in the device's gallery.
                .setCopyImagesToPublicGalleryFolder(false)

            // Sets the name for images stored if setCopyImagesToPublicGalleryFolder = true.
               .setFolderName("tempImgToCrop")

            // Allow multiple picking
            .allowMultiple(true)
                .build()
    }
    // The viewModel DSL ties MainViewModel to the Android ViewModel lifecycle. Its two arguments
    // are resolved by type.
    viewModel {
        MainViewModel(get(), get())
    }
}
