/*
 * Shows saved contacts as a list, each row with a name and a delete button. A delete first removes
 * the contact from AppPreferences, then drops it from the adapter's own item list and passes that
 * list back through setItems so the rows refresh.
 */
package app.callscreen;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.background.AppPreferences;
import app.recycler.BasicSectionAdapter;
import app.recycler.BindableViewHolder;

import com.obnevik.muslim.compassapp21.colorcallscreen.R;

import contact.ContactInfo;

import java.util.List;

public class ContactListAdapter extends BasicSectionAdapter<ContactInfo, ContactListAdapter.ContactViewHolder> {

    public ContactListAdapter(Activity context) {
        super(context, R.layout.ccs_item_contact_list);
    }

    @Override
    public ContactViewHolder createViewHolder(ViewGroup parent, int viewType, View view) {
        return new ContactViewHolder(view);
    }

    /**
     * Declared as an inner class so the delete handler can reach the enclosing adapter's getItems
     * and setItems.
     */
    public class ContactViewHolder extends BindableViewHolder<ContactInfo> {
        public TextView nameText;
        public ImageView deleteButton;


        public ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name);
            deleteButton = itemView.findViewById(R.id.delete);
        }

        @Override
        public void bind(final Activity activity, final ContactInfo item, int i) {
            nameText.setText(item.name);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppPreferences.getInstance(activity).removeContact(item);
                    List<ContactInfo> items = getItems();
                    // List.remove(Object) drops only the first matching entry, so a contact that
                    // appears twice leaves one row behind.
                    items.remove(item);
                    setItems(items);
                }
            });
        }
    }
}
