/*
 * Picks one of five orderings by kind and casts both arguments to the type that kind expects, so a
 * mismatched element fails with ClassCastException.
 */
package app.sort

import app.ads.AdUnitBase
import ga.c_2
import java.util.Collections
import java.util.Comparator
import ua.f_2
import wa.q_2

class SortComparator(val kind: Int) : Comparator<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun compare(o1: Any?, o2: Any?): Int {
        return when (kind) {
            // Orders loaded values from high to low: for values 5 and 3 it returns 3.compareTo(5)
            // = -1, so 5 comes first. A null first value gives -1, and a null second value gives
            // 1.
            0 -> {
                (o1 as AdUnitBase<Long>).value.let { v1 ->
                    v1 ?: return -1
                    (o2 as AdUnitBase<Long>).value?.compareTo(v1) ?: 1
                }
            }

            1 -> (o1 as c_2).c.compareTo((o2 as c_2).c)
            // Compares each list by its largest element; an empty list makes Collections.max throw
            // NoSuchElementException.
            2 -> Collections.max(o1 as List<f_2.a_2>).compareTo(Collections.max(o2 as List<f_2.a_2>))
            3 -> f_2.h_2.c(o1 as f_2.h_2, o2 as f_2.h_2)
            else -> (o1 as q_2.a_2).c.compareTo((o2 as q_2.a_2).c)
        }
    }
}
