/*
 * Shows a preview screen whose close button navigates up and whose share button navigates to
 * R.id.open_onboard. On every view creation it also fires an ACTION_VIEW intent for the bundled
 * privacy policy PDF.
 */
package com.brinotix.utranslate.ui.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.binding.PreviewBinding
import com.brinotix.utranslate.R

class PreviewFragment : Fragment() {

    private lateinit var binding: PreviewBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.closeButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.shareButton.setOnClickListener {
            findNavController().navigate(R.id.open_onboard)
        }

        val pdf = "file:///android_asset/privacy_policy.pdf"

        // Flags are assigned, not added, so FLAG_ACTIVITY_CLEAR_TOP is the only flag set on this
        // new intent.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(Uri.parse(pdf), "application/pdf")
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // If no installed app handles application/pdf, startActivity throws
        // ActivityNotFoundException and a short toast is shown instead; the fragment stays open
        // either way.
        try {
            startActivity(intent)
        } catch (activityNotFoundException: ActivityNotFoundException) {
            Toast.makeText(
                requireContext(),
                "No Application Available to View PDF",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
