/*
 * Gives message editor fragments one refresh() hook that runs after the view is created and again
 * on each resume; subclasses that override onViewCreated must call super, or the first refresh is
 * lost.
 */
package com.obnevik.muslim.compassapp21.messageeditor.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;

public abstract class MessageEditorBaseFragment extends Fragment {
    public void refresh(){}

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh();
    }
}
