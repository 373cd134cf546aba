/*
 * Groups the given FontListItem entries by name in first-seen order and throws
 * IllegalArgumentException if any name has more than one entry. Otherwise it stores the items, in
 * that order, in fonts. Equality and hash code are decided only from the fonts list.
 */
package app.font;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FontFamily {
    public final ArrayList fonts;

    public FontFamily(FontListItem... items) {
        // LinkedHashMap keeps names in the order they first appear, so items A then B end up in
        // fonts as [A, B].
        LinkedHashMap map = new LinkedHashMap<>();
        int index = 0;
        for (FontListItem item : items) {
            String name = item.getName();
            Object group = map.get(name);
            if (group == null) {
                group = new ArrayList<>();
                map.put(name, group);
            }
            ((List) group).add(item);
        }
        ArrayList list = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            List value = (List) entry.getValue();
            // A group is only created when an item is added to it, so it never has size zero here
            // and only a repeated name reaches the throw. For example, two items both named "Sans"
            // produce a message quoting 'Sans'.
            if (value.size() != 1) {
                String message = E0.e_2.h(D8.g_2.d("'", key, "' must be unique. Actual [ ["),
                        wa.u_2.O((Iterable) value, null, null, null, null, 63), ']');
                throw new IllegalArgumentException(message.toString());
            }
            wa.s_2.A(list, (Iterable) value);
        }
        // With no items, both loops are skipped and fonts is an empty list; no exception is
        // thrown.
        this.fonts = new ArrayList<>(list);
        int size = this.fonts.size();
        // Looks up the first default font; the index is not kept.
        for (; index < size && !((FontListItem) this.fonts.get(index)).isDefault(); index++) {
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FontFamily)) {
            return false;
        }
        if (!Ja.m_2.a(this.fonts, ((FontFamily) other).fonts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This uses the list's hash, so it depends on item order and on each item's own hashCode.
        return this.fonts.hashCode();
    }
}
