/*
 * Keeps an editable list of message texts as a JSON array string in its own SharedPreferences, and
 * shows the preset string resources while nothing is saved. refresh rebuilds the adapter from
 * storage after each change. Adding puts the trimmed text first and deleting asks first; both save
 * the whole list and call refresh. The binding exists only between onCreateView and onDestroyView.
 */
package com.obnevik.muslim.compassapp21.messageeditor.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.DeletableListAdapter
import androidx.appcompat.app.AlertDialog
import app.messageeditor.binding.MessageEditorTextsBinding
import com.obnevik.muslim.compassapp21.messageeditor.R
import org.json.JSONArray

/**
 * Lists the message texts (the presets until the user changes the list), adds the typed one and
 * deletes one after asking. A tapped text goes to onTextSelected.
 */
class MessageEditorTextsFragment : MessageEditorBaseFragment() {

    private var _binding: MessageEditorTextsBinding? = null
    /**
     * Throws outside the view's lifetime, so refresh and the click handlers may only run while the
     * view exists.
     */
    private val binding get() = _binding!!

    /**
     * Assigned only by newInstance, like MessageEditorBgSelectionFragment.onImageSelected.
     */
    var onTextSelected: ((String) -> Unit) = {}

    private val presetTexts = listOf(
        R.string.mym_medit_message_text_1, R.string.mym_medit_message_text_2,
        R.string.mym_medit_message_text_3, R.string.mym_medit_message_text_4,
        R.string.mym_medit_message_text_5, R.string.mym_medit_message_text_6,
        R.string.mym_medit_message_text_7, R.string.mym_medit_message_text_8,
        R.string.mym_medit_message_text_9, R.string.mym_medit_message_text_10,
        R.string.mym_medit_message_text_11, R.string.mym_medit_message_text_12,
        R.string.mym_medit_message_text_13, R.string.mym_medit_message_text_15,
        R.string.mym_medit_message_text_16
    )

    private fun loadTexts(): MutableList<String> {
        // The presets are written to storage only with the first add or delete; until then they
        // are read fresh from resources each time.
        val saved = requireContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TEXTS, null)
            ?: return presetTexts.map { getString(it) }.toMutableList()
        val array = JSONArray(saved)
        // Example: a saved ["a","b"] gives a mutable list of two items, "a" then "b".
        return MutableList(array.length()) { array.getString(it) }
    }

    private fun saveTexts(texts: List<String>) {
        requireContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_TEXTS, JSONArray(texts).toString()).apply()
    }

    override fun refresh() {
        val texts = loadTexts()
        // The delete dialog removes from the same list that was given to the adapter, then saves
        // it and rebuilds from storage; removal is by value, so of two equal texts only the first
        // goes.
        binding.textsRV.adapter = DeletableListAdapter(texts, { onTextSelected.invoke(it) }) { text ->
            AlertDialog.Builder(requireContext()).setMessage(getString(R.string.mym_medit_do_u_wanto_delete))
                .setPositiveButton(getString(R.string.mym_medit_delete)) { d, _ ->
                    texts.remove(text)
                    saveTexts(texts)
                    d.dismiss()
                    refresh()
                }
                .setNegativeButton(getString(R.string.mym_medit_remind_cancel)) { d, _ -> d.dismiss() }
                .show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MessageEditorTextsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.addIV.setOnClickListener {
            val text = binding.messageET.text.toString().trim()
            if (text.isNotEmpty()) {
                // The new text goes first; since loadTexts falls back to the presets, the first
                // addition also saves all presets after it. Empty or whitespace-only input is
                // ignored.
                saveTexts(listOf(text) + loadTexts())
                binding.messageET.text.clear()
                refresh()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to the destroyed view.
        _binding = null
    }

    companion object {
        private const val PREFS = "mym_medit_texts"
        private const val KEY_TEXTS = "texts"

        fun newInstance(onTextSelected: ((String) -> Unit)) =
            MessageEditorTextsFragment().apply {
                // An empty arguments Bundle is attached; the callback is set directly on the
                // instance.
                arguments = Bundle()
                this.onTextSelected = onTextSelected
            }
    }
}
