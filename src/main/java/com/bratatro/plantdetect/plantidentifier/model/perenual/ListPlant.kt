/*
 * Holds one page of Data entries with paging counters: the from and to item range, page size,
 * current and last page, and total.
 */
package com.bratatro.plantdetect.plantidentifier.model.perenual

data class ListPlant(
    val data: List<Data>,
    val to: Long,
    val per_page: Long,
    val current_page: Long,
    val from: Long,
    val last_page: Long,
    val total: Long
){
    override fun toString(): String {
        return "ListPlant(data=$data, to=$to, per_page=$per_page, current_page=$current_page, from=$from, last_page=$last_page, total=$total)"
    }
}
