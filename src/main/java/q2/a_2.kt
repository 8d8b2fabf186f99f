package q2

/**
 * The view binding interface under its obfuscated name: AndroidX ViewBinding itself, so every binding (view
 * binding or data binding) fits where a_2 is asked for.
 */
typealias a_2 = androidx.viewbinding.ViewBinding
