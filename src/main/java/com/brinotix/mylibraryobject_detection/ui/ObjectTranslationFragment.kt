package com.brinotix.mylibraryobject_detection.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import compose.ObjectTranslationContent
import i2.p_2
import W0.f0_2

class ObjectTranslationFragment : p_2(){
    override fun I(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?, ): View =
        f0_2(a0()).apply {
            // The view's content comes from ObjectTranslationContent.content, not from an XML
            // layout inflated here.
            setContent(ObjectTranslationContent.content)
        }


}
