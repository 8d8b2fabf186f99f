/*
 * Describes one media photo, and its equality and hashing use only its id.
 */
package com.bratatro.plantdetect.plantidentifier.model.photo

data class PhotoModel(
    val id: Long,
    val path: String,
    val name: String,
    val size: Long,
    val dateModifier: Long,
    val bucketId: String,
    val bucketName: String
){
    /**
     * It sits outside the constructor, so copy, toString and equals ignore it, and it starts
     * empty.
     */
    var cropPath: String = ""

    // Two photos are the same when their media ids match.
    override fun equals(other: Any?): Boolean {
        if(other == null){
            return false
        }

        // The exact class match rejects subclass instances.
        if (other::class.java != PhotoModel::class.java) {
            return false
        }

        other as PhotoModel

        return (other.id == this.id)
    }

    /**
     * Hashes by id alone to match equals, so sets dedupe photos by id.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "PhotoModel(id=$id, path=$path, name=$name, size=$size, dateModifier=$dateModifier, bucketId=$bucketId, bucketName=$bucketName)"
    }
}
