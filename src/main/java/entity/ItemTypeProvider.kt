/*
 * Lets a single adapter pick a row layout per item from one integer.
 */
package entity

/**
 * A row of a mixed list (plants, date headers) tells its view type through itemType.
 */
interface ItemTypeProvider {
    val itemType: Int
}
