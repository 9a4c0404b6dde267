/*
 * Backs a translation spinner whose closed view always shows one fixed title and whose drop-down
 * rows are checkboxes, one per translation, checked when that translation's id is in the selected
 * set. The string array supplies the row labels and the info list supplies the ids, both indexed
 * by the same position, so the two must stay parallel. Tapping a checkbox adds or removes its id
 * in the shared set, which is changed in place, and then hands that same set to the listener. The
 * last remaining selection cannot be removed.
 */
package app.belralin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garvalix.reader.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import model.TranslationInfo;

public class TranslationAdapter extends ArrayAdapter<String> {

    public interface SelectionListener {
        void onSelectionChanged(Set<String> selectedTranslations);
    }

    public List<TranslationInfo> translationInfos;
    public String[] translations;
    /**
     * The set passed in by the caller is mutated directly, so the caller sees every toggle.
     */
    public Set<String> selectedIds;
    public SelectionListener selectionListener;

    public final LayoutInflater inflater;

    public TranslationAdapter(Context context, int resource, String[] translations, List<TranslationInfo> translationInfos, Set<String> selectedIds, SelectionListener mListener) {

        super(context, resource, new ArrayList<>());

        this.inflater = LayoutInflater.from(context);
        this.translations = translations;
        this.translationInfos = translationInfos;
        this.selectedIds = selectedIds;

        this.selectionListener = mListener;

        // Items come only from this array, so the row count equals translations.length, and each
        // position also indexes translationInfos.
        addAll(translations);

    }

    public View.OnClickListener checkClickListener = v -> onItemChecked(v);

    private void onItemChecked(View v) {

        // Assumes the checkbox's direct parent is the row root tagged in getDropDownView; its
        // holder gives the position bound when the row was last shown.
        DropDownViewHolder dropDownViewHolder = (DropDownViewHolder) ((View) v.getParent()).getTag();
        TranslationInfo translationInfo = translationInfos.get(dropDownViewHolder.position);

        boolean doCallback = false;

        if (selectedIds.contains(translationInfo.id)) {

            // The CheckBox has already toggled itself before this listener runs, so with one id
            // left it is forced back on and no callback fires. For example, with {a,b} selected,
            // tapping a leaves {b} and notifies the listener.
            if (selectedIds.size() > 1) {
                doCallback = true;
                selectedIds.remove(translationInfo.id);
            } else {
                // keep at least one translation selected
                dropDownViewHolder.checkBox.setChecked(true);
            }

        } else {
            doCallback = true;
            selectedIds.add(translationInfo.id);
        }

        if (doCallback && selectionListener != null) {
            selectionListener.onSelectionChanged(selectedIds);
        }

    }

    /**
     * Swaps all three sources at once; callers must pass labels and infos of equal length in
     * matching order.
     */
    public void updateTranslations(String[] translations, List<TranslationInfo> translationInfos, Set<String> selectedIds) {
        clear();
        this.translations = translations;
        this.translationInfos = translationInfos;
        this.selectedIds = selectedIds;

        addAll(translations);
        notifyDataSetChanged();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        View view;
        DropDownViewHolder holder;

        if (convertView == null) {
            view = this.inflater.inflate(R.layout.mym_qr_translation_ab_spinner_item, parent, false);
            holder = new DropDownViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (DropDownViewHolder) view.getTag();
        }

        // Recycled rows move between positions, so the holder position and the checkbox state are
        // rebound on every call.
        holder.position = position;
        holder.checkBox.setText(translations[position]);

        // check the box if this translation is selected
        TranslationInfo translationInfo = translationInfos.get(position);
        holder.checkBox.setChecked(selectedIds.contains(translationInfo.id));
        holder.checkBox.setOnClickListener(checkClickListener);

        return view;

    }


    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view;
        SelectedViewHolder selectedViewHolder;
        if (convertView == null) {
            selectedViewHolder = new SelectedViewHolder();
            view = this.inflater.inflate(R.layout.mym_qr_translation_ab_spinner_selected, parent, false);
            selectedViewHolder.title = (TextView) view.findViewById(R.id.title);
            selectedViewHolder.subtitle = (TextView) view.findViewById(R.id.subtitle);
            view.setTag(selectedViewHolder);
        } else {
            view = convertView;
            selectedViewHolder = (SelectedViewHolder) view.getTag();
        }
        // Every position shows the same title; the chosen translations are not listed in the
        // closed view.
        selectedViewHolder.title.setText(R.string.mym_qr_translations);
        selectedViewHolder.subtitle.setVisibility(View.GONE);
        return view;
    }

    public static class DropDownViewHolder {

        public final CheckBox checkBox;
        public int position;

        public DropDownViewHolder(View view) {
            checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        }

    }


    public static class SelectedViewHolder {
        public TextView title;
        public TextView subtitle;
    }


}
