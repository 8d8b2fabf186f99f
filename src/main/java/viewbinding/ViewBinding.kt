package viewbinding

/**
 * AndroidX ViewBinding under the name the code imports.
 */
typealias ViewBinding = androidx.viewbinding.ViewBinding
