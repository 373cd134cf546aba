/*
 * Common type that lets learning lists hold both LearningItem and NativeAdLearn rows.
 */
package com.brinotix.utranslate.models

interface LearnItem
