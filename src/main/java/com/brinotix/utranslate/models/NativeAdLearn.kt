/*
 * LearnItem with no fields, so a learning list can hold a native ad row.
 */
package com.brinotix.utranslate.models

class NativeAdLearn() : LearnItem
