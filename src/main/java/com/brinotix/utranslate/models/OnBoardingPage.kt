/*
 * Onboarding page described by three Int values: an image, a title and a description.
 */
package com.brinotix.utranslate.models

data class OnBoardingPage(val image: Int, val title: Int, val description: Int)
