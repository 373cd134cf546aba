/*
 * Inflates the learning layout and fails fast if it lacks the learning_container child.
 */
package com.brinotix.utranslate.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.brinotix.utranslate.R

class LearningFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_learning, container, false)
        // A missing container throws NullPointerException naming the ID's resource; the final cast
        // throws ClassCastException if the layout root is not a ConstraintLayout.
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.learning_container) == null) {
            val resourceName = view.resources.getResourceName(R.id.learning_container)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return view as ConstraintLayout
    }
}
