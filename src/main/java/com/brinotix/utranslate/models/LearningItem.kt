/*
 * Learning list row made of an id plus two Int fields, resId and text.
 */
package com.brinotix.utranslate.models

data class LearningItem(val id:Int, val resId: Int, val text:Int): LearnItem
