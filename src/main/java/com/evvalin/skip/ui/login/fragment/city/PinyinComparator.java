/*
 * Orders DataDTO entries by their initials. Entries whose first character, upper-cased, is A to Z
 * come before all others. Within each group the order is String.compareTo on the initials as
 * stored.
 */
package com.evvalin.skip.ui.login.fragment.city;

import com.evvalin.skip.ui.login.Cityschoolbean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<Cityschoolbean.DataDTO> {
    @Override
    public int compare(Cityschoolbean.DataDTO o1, Cityschoolbean.DataDTO o2) {
        return sort(o1, o2);

    }

    private int sort(Cityschoolbean.DataDTO o1, Cityschoolbean.DataDTO o2) {

        // Initials must be non-null and non-empty, or charAt(0) throws.
        char char1 = o1.getInitials().toUpperCase().charAt(0);
        char char2 = o2.getInitials().toUpperCase().charAt(0);


        if (!(char1 >= 'A' && char1 <= 'Z')) {
            if (!(char2 >= 'A' && char2 <= 'Z')) {
                // Both sides are non-letters, so natural String order applies. Case is not folded
                // here: "a" against "B" gives 97 - 66 = 31, which puts "a" after "B".
                return o1.getInitials().compareTo(o2.getInitials());
            }
            // Only o1 is a non-letter, so it sorts after o2; for example "#" goes after "b".
            return 1;
        } else {
            if (!(char2 >= 'A' && char2 <= 'Z')) {
                return -1;
            } else {
                return o1.getInitials().compareTo(o2.getInitials());
            }
        }


    }
}
