package contact;

import java.util.Objects;

/**
 * A phone contact as the call screen shows it: the contact id (null for a number not in the
 * contacts), name, phone number and photo uri.
 */
public class ContactInfo {
    public final String id;
    public final String name;
    public final String number;
    public final String photoUri;

    public ContactInfo(String id, String name, String number, String photoUri) {
        this.id = id;
        this.name = name;
        this.number = number;
        this.photoUri = photoUri;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContactInfo)) return false;
        ContactInfo other = (ContactInfo) o;
        return Objects.equals(id, other.id) && Objects.equals(number, other.number);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, number);
    }
}
