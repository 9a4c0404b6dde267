/*
 * Shows a full-screen dialog whose title, message and two button labels come from string resource
 * ids in the arguments. onCreate turns those ids into strings held in public fields, onCreateView
 * inflates the binding and wires every control to dismiss, onViewCreated copies the fields into
 * the views, and onStart stretches the window. The binding lives only between onCreateView and
 * onDestroyView.
 */
package com.obnevik.muslim.compassapp21.core.dialogfragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.obnevik.muslim.compassapp21.base.R
import dialog.DialogBaseBinding

class BaseDialogFragment : DialogFragment() {
    companion object

    /**
     * Backing field for the binding; it is non-null only while the view exists, and the binding
     * getter throws if read outside that window.
     */
    private var _binding: DialogBaseBinding? = null
    private val binding get() = _binding!!

    var title: String? = null
    var message: String = ""
    var leftButtonText: String = ""
    var rightButtonText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            context?.run {
                val titleRes = getInt("titleRes", 0)
                // A titleRes of 0 or an absent key leaves title null, which onViewCreated uses to
                // hide the title row.
                if (titleRes > 0) {
                    title = requireContext().getString(titleRes)
                }
                message = requireContext().getString(requireArguments().getInt("messageRes"))
                leftButtonText =
                    requireContext().getString(requireArguments().getInt("leftButtonTextRes"))
                rightButtonText =
                    requireContext().getString(requireArguments().getInt("rightButtonTextRes"))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBaseBinding.inflate(inflater, container, false)
        // The left, right and close controls all just dismiss the dialog; no result is passed back
        // to the caller.
        binding.leftButton.setOnClickListener {
            dialog?.dismiss()
        }
        binding.rightButton.setOnClickListener {
            dialog?.dismiss()
        }
        binding.closeImage.setOnClickListener {
            dialog?.dismiss()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so it does not outlive the destroyed view.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The dialog window exists by onStart, so it is sized here: full screen, centered,
            // over the dialog background drawable.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(R.drawable.base_bg_dialog_fragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (title != null) {
            true -> {
                binding.titleText.apply {
                    visibility = View.VISIBLE
                    text = title
                }
            }

            false -> {
                binding.titleText.visibility = View.GONE
                // INVISIBLE rather than GONE hides the top image but keeps its space in the
                // layout.
                binding.topImage.visibility = View.INVISIBLE
            }
        }
        binding.messageText.text = message
        binding.leftButton.text = leftButtonText
        binding.rightButton.text = rightButtonText
    }
}
