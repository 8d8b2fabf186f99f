/*
 * Provides several unrelated orderings behind one Comparator, picked by the constructor's target
 * value. Each branch casts both arguments to its own type, so passing the wrong type throws
 * ClassCastException. Target 0 orders crash reports for the uploader.
 */
package app.crash

import app.analytics.AnalyticsConstants
import app.analytics.TimedItem
import app.config.AppConfig
import app.ranking.ItemRanking
import app.ranking.VersionComparator
import app.sort.IndexComparator
import app.sort.NameComparator
import app.sort.RankComparator
import app.stats.RecordStats
import app.timing.DurationItem
import com.facebook.internal.instrument.InstrumentData
import com.google.common.collect.ComparisonChain
import java.io.File
import java.util.Collections

internal class SortComparator(private val target: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        when (target) {
            0 -> {
                val info1 = o1 as InstrumentData
                val info2 = o2 as InstrumentData
                return info1.a(info2)
            }

            // Ascending by time: items with times 5 and 9 give -1.
            1 -> {
                val f1 = o1 as TimedItem
                val f2 = o2 as TimedItem
                AnalyticsConstants.Defaults.limit
                val a = f1.time
                val b = f2.time
                AppConfig.timeout
                return if (a < b) -1 else if (a == b) 0 else 1
            }

            // Descending by count, since r2 is compared against r1: counts 3 and 7 give 1, placing
            // 7 first.
            2 -> {
                val r1 = o1 as RecordStats.RecordEntry
                val r2 = o2 as RecordStats.RecordEntry
                return r2.count.compareTo(r1.count)
            }

            3 -> {
                val i1 = o1 as DurationItem
                val i2 = o2 as DurationItem
                return i1.duration.compareTo(i2.duration)
            }

            // Compares two lists with ComparisonChain: first their maximum elements under
            // RankComparator(3), then their sizes, then another pair of maximum elements under
            // IndexComparator(4); the first nonzero result decides. Collections.max throws
            // NoSuchElementException on an empty list.
            4 -> {
                val l1 = o1 as List<ItemRanking.RankedItem2>
                val l2 = o2 as List<ItemRanking.RankedItem2>
                val a = Collections.max(l1, SortComparator(5))
                val b = Collections.max(l2, app.sort.SortComparator(3))
                return ComparisonChain.start().compare(a, b, RankComparator(3))
                    .compare(l1.size, l2.size)
                    .compare(
                        Collections.max(l1, VersionComparator(1)),
                        Collections.max(l2, NameComparator(2)),
                        IndexComparator(4)
                    ).result()
            }

            5 -> {
                return ItemRanking.RankedItem2.compareRanks(
                    o1 as ItemRanking.RankedItem2,
                    o2 as ItemRanking.RankedItem2
                )
            }

            else -> {
                // Any target other than 0 to 5 orders files newest first: modified times 100 and
                // 200 give 100.compareTo(200) = -1, so the newer file leads.
                val f1 = o1 as File
                val f2 = o2 as File
                return f2.lastModified().compareTo(f1.lastModified())
            }
        }
    }
}
