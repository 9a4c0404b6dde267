/*
 * Shows a full-width, non-cancelable dialog with a text block, a checkbox and one button. The
 * caller obtains it through createInstance and shows it via showWithListener, which keeps the
 * listener before showing. onViewCreated finds the views and wires the button. A tap on the button
 * passes the activity and the checkbox state to a_2.c, dismisses the dialog and then calls the
 * listener's a if one was given. onStart makes the window background transparent and sizes the
 * window to full width and content height.
 */
package com.obnevik.muslim.compassapp21.admost;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class AdMostConsentDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Set only by showWithListener; it stays null when the dialog is shown with plain show, and
     * onClick then skips the callback.
     */
    private a_2.b_2 mListener;
    private TextView mainText;
    private TextView btn;
    private CheckBox consent;


    public AdMostConsentDialogFragment() {
    }

    public static AdMostConsentDialogFragment createInstance() {
        AdMostConsentDialogFragment frag = new AdMostConsentDialogFragment();
        // setCancelable(false) means back presses do not close the dialog, and onViewCreated also
        // ignores outside touches.
        frag.setCancelable(false);
        return frag;
    }


    private static void storeUserConsentInfo(Activity activity, Boolean isConsentYes) {
        a_2.c(activity, isConsentYes);

    }

    @Override
    public void onClick(View view) {
        // btn is assigned in onViewCreated, which runs before any click can reach this listener.
        if (view.getId() == btn.getId()) {
            // The checkbox state is handed over before dismiss, so it is passed on even if dismiss
            // throws.
            storeUserConsentInfo(getActivity(), consent.isChecked());
            try {

                dismiss();

                if (null != mListener) {
                    mListener.a();
                }

            } catch (Exception e) {
            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.custom_gdpr_dialog, container, false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // A transparent window background means only the inflated layout's own drawing is
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(width, height);

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Outside touches are ignored as well, on top of setCancelable(false).
        getDialog().setCanceledOnTouchOutside(false);
        mainText = view.findViewById(R.id.txt_dialog);
        btn = view.findViewById(R.id.btn_yes);
        consent = view.findViewById(R.id.consent);

        // Linkify turns every link kind it knows in the text into spans, and LinkMovementMethod
        // makes those spans respond to taps.
        Linkify.addLinks(mainText, Linkify.ALL);
        mainText.setMovementMethod(LinkMovementMethod.getInstance());

        btn.setOnClickListener(this);


    }

    /**
     * The listener is stored before show, because show only commits the fragment and the click
     * that reads mListener comes later.
     */
    public void showWithListener(FragmentManager fragment, String tag, a_2.b_2 listener) {
        mListener = listener;
        show(fragment, tag);
    }

}
