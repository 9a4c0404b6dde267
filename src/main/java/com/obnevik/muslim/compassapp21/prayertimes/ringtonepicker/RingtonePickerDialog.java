/*
 * Builds an ordered map of sound names to URIs, shows it as a single-choice dialog and passes the
 * checked pair to a RingtonePickerListener on OK. The Builder stores the current URI in the
 * arguments and starts RingtoneLoaderTask, whose callback hands the loaded map to the dialog and
 * shows it. Each tap plays through one RingtonePlayer, which the dialog closes when it is
 * destroyed.
 */
package com.obnevik.muslim.compassapp21.prayertimes.ringtonepicker;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.obnevik.muslim.compassapp21.prayertimes.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import sound.RingtonePlayer;

/**
 * Lists the sounds that RingtoneLoaderTask loads (the adhans, silent and the system defaults; the
 * device's sounds when recreated without them), plays the tapped one as a preview and hands the
 * chosen one to the listener on OK.
 */
public class RingtonePickerDialog extends DialogFragment {
    /**
     * Argument key for the current sound's URI string; the value is null when there is none, and
     * then no row starts checked.
     */
    private static final String ARG_URI = "uri";

    private RingtonePickerListener listener;
    private RingtonePlayer player;
    private final List<String> names = new ArrayList<>();
    private final List<Uri> uris = new ArrayList<>();
    /**
     * Index into names and uris; -1 means nothing is checked, and OK then does nothing.
     */
    private int checked = -1;
    /**
     * Set by the loader callback before show; when it is null, onCreateDialog loads the list
     * itself on the calling thread.
     */
    private LinkedHashMap<String, Uri> items;

    /**
     * Silent comes first with a null URI, then each system default that exists, then every sound
     * the device lists. The LinkedHashMap keeps that order, but a repeated title keeps its first
     * position and takes the later URI, so two device sounds with the same title leave one row.
     */
    public static LinkedHashMap<String, Uri> loadRingtones(Context context) {
        LinkedHashMap<String, Uri> list = new LinkedHashMap<>();
        list.put(context.getString(R.string.mym_pt_title_silent_list_item), null);
        addDefault(context, list, R.string.mym_pt_title_default_list_item, RingtoneManager.TYPE_RINGTONE);
        addDefault(context, list, R.string.mym_pt_title_alarm_list_item, RingtoneManager.TYPE_ALARM);
        addDefault(context, list, R.string.mym_pt_title_notification_list_item, RingtoneManager.TYPE_NOTIFICATION);
        RingtoneManager manager = new RingtoneManager(context);
        manager.setType(RingtoneManager.TYPE_ALL);
        Cursor cursor;
        try {
            cursor = manager.getCursor();
        } catch (RuntimeException noMediaProvider) {
            cursor = null; // no media store to list: the defaults above remain
        }
        if (cursor != null) {
            while (cursor.moveToNext()) {
                list.put(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX), manager.getRingtoneUri(cursor.getPosition()));
            }
            cursor.close();
        }
        return list;
    }

    private static void addDefault(Context context, LinkedHashMap<String, Uri> list, int nameResId, int type) {
        // A type with no default URI adds no row.
        Uri uri = RingtoneManager.getDefaultUri(type);
        if (uri != null)
            list.put(context.getString(nameResId), uri);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        String current = getArguments() == null ? null : getArguments().getString(ARG_URI);
        for (java.util.Map.Entry<String, Uri> e : (items != null ? items : loadRingtones(requireContext())).entrySet()) {
            // names.size() before the add is the index this entry will get; for example, a match
            // on the third entry sets checked to 2. Entries with a null value, such as silent,
            // never match.
            if (current != null && e.getValue() != null && current.equals(e.getValue().toString()))
                checked = names.size();
            names.add(e.getKey());
            uris.add(e.getValue());
        }
        return new AlertDialog.Builder(requireContext())
                .setSingleChoiceItems(names.toArray(new String[0]), checked, (d, which) -> {
                    checked = which;
                    preview(uris.get(which));
                })
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    // The listener receives the name and the URI, which is null for the silent
                    // row.
                    if (checked >= 0 && listener != null)
                        listener.onRingtoneSelected(names.get(checked), uris.get(checked));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private void preview(@Nullable Uri uri) {
        if (player == null)
            player = new RingtonePlayer();
        try {
            // Choosing silent stops any preview by closing the player instead of playing.
            if (uri == null)
                player.close();
            else
                player.play(requireContext(), uri);
        } catch (Exception e) {
            // A failed preview is only printed; the dialog stays open and keeps the choice.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null)
            player.close();
    }

    public static class Builder {
        private Uri uri;
        private RingtonePickerListener listener;

        public Builder setUri(@Nullable Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder setListener(RingtonePickerListener listener) {
            this.listener = listener;
            return this;
        }

        /** Shows the dialog once the loader has built its list. */
        public RingtonePickerDialog show(FragmentActivity activity) {
            RingtonePickerDialog dialog = new RingtonePickerDialog();
            Bundle args = new Bundle();
            args.putString(ARG_URI, uri == null ? null : uri.toString());
            dialog.setArguments(args);
            // The listener is kept only in this field, not in the arguments, so a dialog the
            // system recreates has none.
            dialog.listener = listener;
            FragmentManager fm = activity.getSupportFragmentManager();
            new RingtoneLoaderTask(new WeakReference<>(activity.getApplicationContext()), loaded -> {
                dialog.items = loaded;
                // Showing after the state is saved would throw, so in that case, or once the
                // manager is destroyed, the dialog is not shown.
                if (!fm.isDestroyed() && !fm.isStateSaved())
                    dialog.show(fm, "RingtonePickerDialog");
            }).execute();
            return dialog;
        }
    }
}
