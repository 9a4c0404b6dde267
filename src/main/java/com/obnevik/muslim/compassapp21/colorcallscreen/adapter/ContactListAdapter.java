/*
 * Lists contacts of type b_2 from z4, showing each item's field d as the name next to a delete
 * icon. A delete tap first passes the item to b5.d.p(activity).j. It then removes the item from
 * the adapter's data and hands the shortened list back through setData.
 */
package com.obnevik.muslim.compassapp21.colorcallscreen.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obnevik.muslim.compassapp21.colorcallscreen.R;
import com.obnevik.muslim.compassapp21.recyclerview.BaseAdapter;
import com.obnevik.muslim.compassapp21.recyclerview.BindableViewHolder;

import java.util.List;

import z4.b_2;

public class ContactListAdapter extends BaseAdapter<b_2, ContactListAdapter.ContactListViewHolder> {


    public ContactListAdapter(Activity activity) {
        super(activity, R.layout.ccs_item_contact_list);
    }

    @Override
    public ContactListViewHolder createViewHolder(View convertView) {
        return new ContactListViewHolder(convertView);
    }

    public class ContactListViewHolder extends BindableViewHolder<b_2> {
        public TextView name;
        public ImageView delete;

        public ContactListViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            delete = itemView.findViewById(R.id.delete);
        }

        @Override
        public void bindTo(Activity activity, b_2 item, int position) {
            // The delete listener is set anew on each bind and captures the current item, so a
            // recycled row deletes the contact it now shows.
            name.setText(item.d);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This call runs before the list update, so the item is handed over even if
                    // the later removal finds nothing to remove.
                    b5.d.p(activity).j(item);
                    List<b_2> db = ContactListAdapter.this.getData();
                    // List.remove(Object) deletes only the first element equal to the item, so
                    // with duplicate entries one row goes per tap.
                    db.remove(item);
                    ContactListAdapter.this.setData(db);
                }
            });
        }
    }
}
