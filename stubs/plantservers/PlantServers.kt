// Stand-in launcher for the app's two outside services: the PlantNet identification API
// (PlantNetServer) and the Perenual plant-data API (PerenualServer), both on this machine.
package plantservers

/**
 * Arguments: the PlantNet port and the Perenual port (0 or none = any free port). Prints the system
 * properties that point the app at the servers; they accept any non-empty key.
 */
object PlantServers {

    @JvmStatic
    fun main(args: Array<String>) {
        val plantNet = PlantNetServer().start(args.getOrNull(0)?.toInt() ?: 0)
        val perenual = PerenualServer().start(args.getOrNull(1)?.toInt() ?: 0)
        println("-Dplantnet.url=$plantNet -Dperenual.url=$perenual")
    }
}
